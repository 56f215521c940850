/*
 * Declares the content server's endpoints for Retrofit, each wrapping its payload in ResultData.
 * All are suspend functions except fetchTopSticker, which returns a Call. Pages are addressed by
 * dataset name, sections by key with offset and pageSize paging, and single resources by key.
 */
package com.bralerix.data.source

import com.bralerix.data.model.ResStickerData
import com.bralerix.data.model.ResultData
import com.bralerix.data.model.dataset.PageDataset
import com.bralerix.data.model.dataset.ResourceThemeData
import com.bralerix.data.model.dataset.ResourceWallpaperData
import com.bralerix.data.model.pack.ThemePackData
import com.bralerix.data.model.pack.ThemePackDetail
import com.bralerix.ui.britenix.data.BritenixResData
import com.bralerix.ui.britenix.data.BritenixSectionData
import com.bralerix.zallerio.model.ZalleRioData
import com.quaberia.diy.theme.res.model.DiyResourceApiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The content server (DatasetRemoteDataSource): pages of sections ("datasets"), sections of items
 * and single resources, per resource type.
 */
interface DatasetApiService {

    /**
     * Generic page endpoint: the type path segment picks the resource family. For example,
     * "keyboard" gives api/v1/keyboard/page.
     */
    @GET("api/v1/{type}/page")
    suspend fun getPageData(@Path("type") dataType: String, @Query("dataset") dataSet: String): ResultData<PageDataset>

    /**
     * Same path as the generic call with type keyboard, without paging.
     */
    @GET("api/v1/keyboard/page")
    suspend fun getKeyboardPageData(@Query("dataset") dataSet: String): ResultData<PageDataset>

    /**
     * Overload that adds offset and pageSize to the keyboard page request.
     */
    @GET("api/v1/keyboard/page")
    suspend fun getKeyboardPageData(
        @Query("dataset") dataSet: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<PageDataset>

    /**
     * One keyboard section by key; offset and pageSize choose the slice.
     */
    @GET("api/v1/keyboard/section")
    suspend fun getKeyboardSectionData(
        @Query("key") sectionKey: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<PageDataset>

    @GET("api/v1/keyboard/resource")
    suspend fun getKeyboardResource(@Query("key") key: String): ResultData<ResourceThemeData>

    @GET("api/v1/wallpaper/page")
    suspend fun getWallpaperPageData(@Query("dataset") dataSet: String): ResultData<PageDataset>

    @GET("api/v1/wallpaper/section")
    suspend fun getWallpaperSectionData(
        @Query("key") sectionKey: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<PageDataset>

    /**
     * Detail and resource are separate endpoints that return the same ResourceWallpaperData shape.
     */
    @GET("api/v1/wallpaper/detail")
    suspend fun getWallpaperDetail(@Query("key") key: String): ResultData<ResourceWallpaperData>

    @GET("api/v1/wallpaper/resource")
    suspend fun getWallpaperResource(@Query("key") key: String): ResultData<ResourceWallpaperData>

    /**
     * Theme packs by category key, paged. The answer is ThemePackData, not a PageDataset.
     */
    @GET("api/v1/pack/section")
    suspend fun getThemePackData(
        @Query("key") categoryKey: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<ThemePackData>

    /**
     * One pack's full detail, by resource key.
     */
    @GET("api/v1/pack/resource")
    suspend fun getThemePackDetail(@Query("key") resKey: String): ResultData<ThemePackDetail>

    /**
     * Cool-font section, paged, answered as ZalleRioData.
     */
    @GET("api/v1/zalleRio/section")
    suspend fun getZalleRioData(
        @Query("key") categoryKey: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<ZalleRioData>

    @GET("api/v1/britenix/section")
    suspend fun getBritenixSectionData(
        @Query("key") sectionKey: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<BritenixSectionData>

    @GET("api/v1/britenix/resource")
    suspend fun getBritenixResourceData(@Query("key") resKey: String): ResultData<BritenixResData>

    @GET("api/v1/sticker/page")
    suspend fun getStickerPageData(@Query("dataset") dataSet: String): ResultData<ResStickerData>

    @GET("api/v1/sticker/section")
    suspend fun getStickerList(
        @Query("key") category: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<ResStickerData>

    /**
     * Not suspend: it returns a Retrofit Call, so nothing is sent until execute or enqueue is
     * called on it.
     */
    @GET("api/v1/sticker/top")
    fun fetchTopSticker(@Query("offset") offset: Int, @Query("pageSize") pageSize: Int): Call<ResultData<ResStickerData>>

    /**
     * DIY resources for a dataset, with offset and pageSize paging, answered as
     * DiyResourceApiData.
     */
    @GET("api/v1/diy/page")
    suspend fun getDiyResources(
        @Query("dataset") dataSet: String,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<DiyResourceApiData>
}
