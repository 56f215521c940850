package com.yandex.mobile.ads.impl

import android.content.Context

public class NativeImagesLoader @JvmOverloads constructor(
    context: Context,
    private val adLoadingPhasesManager: AdLoadingPhasesManager,
    private val assetsFilter: AssetsFilter = AssetsFilter(),
    private val imageValuesFilter: ImageValuesFilter = ImageValuesFilter(),
    private val imageValuesProvider: ImageValuesProvider = ImageValuesProvider(),
    private val imageLoadManager: ImageLoadManager = ImageLoadManager(context),
) {

    /**
     * Allows user to handle event of the images load completion.
     */
    public interface ImagesLoadListener {
        public fun onImagesLoaded()
    }

    /**
     * Starts loading images for the specified native response.
     * @param nativeAdBlock the source of the images.
     * @param imageProvider the provider of the images.
     * @param nativeImagesLoadListener the listener to notify.
     */
    public fun loadImages(
        nativeAdBlock: NativeAdBlock,
        imageProvider: ImageProvider,
        nativeImagesLoadListener: ImagesLoadListener,
    ) {
        val adResponse = nativeAdBlock.getAdResponse()
        // With image loading disabled, the listener is notified at once and no loading phase is
        // started.
        if (!adResponse.isImageLoadingEnabled()) {
            nativeImagesLoadListener.onImagesLoaded()
            return
        }

        val nativeAdResponse = nativeAdBlock.getNativeAdResponse()
        // Image values from every ad's assets and additional assets, deduplicated into a set.
        val nativeAdImages = nativeAdResponse.getNativeAds()
            .flatMap { imageValuesProvider.getImageValues(it.getAssets(), it.getAdditionalAssets()) }
            .toSet()

        // Design images are merged in, and the set union means an image shared by an ad and a
        // design is requested once.
        val urls = nativeAdImages.plus(
            nativeAdResponse.getDesigns()
                .mapNotNull { it.getImages() }
                .flatten()
                .toSet()
        )

        // The phase starts before the load request, so it covers the whole load.
        adLoadingPhasesManager.startPhase(AdLoadingPhaseType.IMAGE_LOADING, null)
        imageLoadManager.loadImages(
            urls,
            NativeImagesLoadingCallback(
                this,
                nativeAdBlock,
                imageProvider,
                nativeImagesLoadListener
            )
        )
    }
}
