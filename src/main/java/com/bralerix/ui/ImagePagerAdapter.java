/*
 * ViewPager adapter that shows one full-page image for each URL in imageUrls. Each page is a new
 * ImageView that is added to the container and loaded by Glide. That view is also the key object,
 * so isViewFromObject compares by identity and destroyItem removes the same view. Callers fill
 * imageUrls directly and then call notifyDataSetChanged, as PagerAdapter requires.
 */
package com.bralerix.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
    public final ArrayList imageUrls;

    public ImagePagerAdapter() {
        this.imageUrls = new ArrayList();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // MATRIX scaling draws the image through the view's image matrix, which by default leaves
        // it unscaled at the top left.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        container.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        String imageUrl = (String) this.imageUrls.get(position);
        // A null or empty URL leaves the page blank and starts no load.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(container.getContext()).load(imageUrl).into(imageView);
        }
        return imageView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
