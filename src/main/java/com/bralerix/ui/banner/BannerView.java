/*
 * Hosts a ViewPager2 that it creates itself, and forwards adapter, page and listener calls to it.
 * setPageChangeListener wraps the caller's listener in a pager callback that also tells it which
 * selections came from a drag. The gallery and padding methods reach into the pager's inner
 * RecyclerView so that neighbour pages show, and page transformers decide how pages scale.
 * setBannerGalleryEffect and addPageTransformer each replace the pager's transformer, so whichever
 * runs last wins.
 */
package com.bralerix.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.ui.banner.adapter.BannerAdapter;
import com.bralerix.ui.banner.listener.OnPageChangeListener;

/** A paged banner: a ViewPager2 filling the frame; callers reach the pager and its current page. */
public class BannerView extends FrameLayout {

    private final ViewPager2 viewPager2;
    /**
     * Grows with each addPageTransformer call and is never cleared. The gallery transformer is
     * kept apart from it.
     */
    private final CompositePageTransformer transformers = new CompositePageTransformer();

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public int getCurrentItem() {
        return viewPager2.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager2.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager2.setCurrentItem(item, smoothScroll);
    }

    public void setAdapter(BannerAdapter<?, ?> adapter) {
        viewPager2.setAdapter(adapter);
    }

    public void setPageChangeListener(OnPageChangeListener listener) {
        // Each call registers one more callback and earlier ones stay, so calling twice reports
        // every event twice.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // True from a drag start until the pager goes idle. SETTLING leaves it alone, so a
            // page selected while a drag settles still counts.
            private boolean dragged;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
                // A drag from page 1 to 2 gives onPageSelected(2) and then onUserSelected(2).
                // setCurrentItem(2) from code never enters DRAGGING, so only onPageSelected fires.
                if (dragged) listener.onUserSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) dragged = true;
                else if (state == ViewPager2.SCROLL_STATE_IDLE) dragged = false;
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Gallery look: the neighbouring pages peek in by leftItemWidth / rightItemWidth, pages are
     * pageMargin apart and the side pages shrink to scale. The pages do not loop, so loop has no effect.
     */
    public void setBannerGalleryEffect(int leftItemWidth, int rightItemWidth, int pageMargin, float scale, boolean loop) {
        // Relies on the pager's internal RecyclerView being its first child.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        // With leftItemWidth 40 and pageMargin 10, the left padding is 50 px, which leaves room
        // for the neighbour and the gap.
        recyclerView.setPadding(leftItemWidth + pageMargin, 0, rightItemWidth + pageMargin, 0);
        recyclerView.setClipToPadding(false);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
        transformer.addTransformer((page, position) -> {
            // With scale 0.8, the centred page (position 0) keeps 1.0, and a page half off (0.5)
            // gets 0.9. Any page one or more pages away gets 0.8, and only the height scales.
            float factor = scale + (1 - scale) * (1 - Math.min(1f, Math.abs(position)));
            page.setScaleY(factor);
        });
        viewPager2.setPageTransformer(transformer);
    }
    public void addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        viewPager2.setPageTransformer(transformers);
    }

    /** Insets the pages so the neighbours show at both edges. */
    public void setRecyclerViewPadding(int left, int right) {
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        recyclerView.setPadding(left, 0, right, 0);
        recyclerView.setClipToPadding(false);
    }

    /** Lets go of the adapter when the owner is destroyed. */
    public void addLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                viewPager2.setAdapter(null);
            }
        });
    }

    /** Sets the pages; they run from the first to the last card ({@code loop} is not supported). */
    public void setAdapter(RecyclerView.Adapter<?> adapter, boolean loop) {
        viewPager2.setAdapter(adapter);
    }
}
