/*
 * Draws a tooltip bubble, a rounded pill with a downward triangle tip, from settings collected in
 * BubbleViewBuilder. Builder.show stores the anchor point and calls BubbleView.show. That call
 * resets the geometry fields, creates the paint and runs measure, which sizes and places the pill
 * around the anchor. onDraw then paints the shadowed pill, the triangle, the pill again without
 * shadow, then the text and the optional icon. A touch anywhere hides the view, notifies the
 * dismiss listener and, inside the pass-through rectangle, lets the event go on to views
 * underneath.
 */
package com.bralerix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.bralerix.utils.app.DensityUtil;

public class BubbleView extends View {

    private int mWidth;
    private float mRadius;
    private float mX;
    private float mY;
    private float mAnchorWidth;
    private BubbleViewBuilder mBuilder;
    private TextPaint mPaint;

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The triangle's flat top edge spans from (anchorX - w/2, anchorY - w/2) to (anchorX + w/2,
     * anchorY - w/2), where w is mAnchorWidth. Its tip is at exactly (anchorX, anchorY). That top
     * edge lies on the pill's bottom, which measure sets to anchorY - w/2.
     */
    private void drawAnchor(Canvas canvas) {
        Path path = new Path();
        float anchorCenterX = mBuilder.mAnchorX - mAnchorWidth / 2;
        float anchorCenterY = mBuilder.mAnchorY - mAnchorWidth / 2;
        int background = mBuilder.mBackground;
        // A background of 0 means it was never set and falls back to white; this also makes fully
        // transparent black impossible to request.
        if (background == 0) {
            background = Color.WHITE;
        }
        Paint anchorPaint = new Paint();
        anchorPaint.setColor(background);
        anchorPaint.setStyle(Paint.Style.FILL);
        // Shadow layers on shapes need the software layer type that show sets.
        anchorPaint.setShadowLayer(10, 5, 5, Color.parseColor("#eaeaea"));
        // 给定第一个点位置
        path.moveTo(anchorCenterX, anchorCenterY);
        // 生成第二个点
        path.lineTo(anchorCenterX + mAnchorWidth, anchorCenterY);
        // 生成第三个点
        path.lineTo(anchorCenterX + mAnchorWidth / 2, anchorCenterY + mAnchorWidth / 2);
        canvas.drawPath(path, anchorPaint);
    }

    /**
     * The pill is two full circles of radius mRadius joined by a rectangle mWidth wide. Its total
     * size is mWidth + 2·mRadius by 2·mRadius, with its top-left at (mX, mY).
     */
    private void drawBackground(Canvas canvas, boolean shadow) {
        int background = mBuilder.mBackground;
        if (background == 0) {
            background = Color.WHITE;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(background);
        if (shadow) {
            //param1:有效距离  param2和param3:x轴和y轴的偏移量
            paint.setShadowLayer(10, 5, 5, Color.parseColor("#eaeaea"));
        }
        //左侧半圆
        canvas.drawCircle(mX + mRadius, mY + mRadius, mRadius, paint);
        //中间矩形
        canvas.drawRect(mX + mRadius, mY,
                mX + mRadius + mWidth, mY + mRadius * 2, paint);
        //右侧半圆
        canvas.drawCircle(mX + mRadius + mWidth, mY + mRadius, mRadius, paint);

    }

    /**
     * A font color of 0 falls back to black, and a font size of 0 keeps the size that show set.
     */
    private void drawContent(Canvas canvas, TextPaint paint) {
        int fontColor = mBuilder.mFontColor;
        if (fontColor != 0) {
            paint.setColor(fontColor);
        } else {
            paint.setColor(Color.BLACK);
        }

        if (!TextUtils.isEmpty(mBuilder.mContent)) {
            if (mBuilder.mFontSize != 0) {
                paint.setTextSize(mBuilder.mFontSize);
            }

            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // Adding this to the vertical center makes the text box centered on it. For example,
            // with top -20 and bottom 5, dis = 12.5 - 5 = 7.5, so the baseline sits 7.5 px below
            // the pill's center line.
            float dis = (fontMetrics.bottom - fontMetrics.top) / 2
                    - fontMetrics.bottom;
            //基线中间点的y轴计算公式
            float baseLineY = mY + mRadius + dis;
            // The text starts at the left circle's center plus left padding, so the left padding
            // is measured from there and not from the pill's edge.
            canvas.drawText(mBuilder.mContent, 0, mBuilder.mContent.length(), mX + mRadius + mBuilder.mPaddingLeft, baseLineY, paint);
        }
    }

    private void drawIcon(Canvas canvas) {
        if (mBuilder.mIconResId != 0) {
            // The bitmap is decoded again on every draw, and a resource that fails to decode is
            // skipped.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), mBuilder.mIconResId);
            if (bmp != null) {
                Rect rectSrc = new Rect();

                rectSrc.left = 0;
                rectSrc.top = 0;
                rectSrc.right = bmp.getWidth();
                rectSrc.bottom = bmp.getHeight();

                Rect rectDest = new Rect();
                // With right layout the icon starts at the right circle's center (mX + mRadius +
                // mWidth); otherwise it starts at the pill's left edge. The builder offsets are
                // then added in both cases.
                rectDest.left = (int) ((mBuilder.mIconLayoutRight ? mWidth + mRadius + mX : mX) + mBuilder.mIconOffsetX);
                rectDest.top = (int) mY + mBuilder.mIconOffsetY;
                rectDest.right = rectDest.left + mBuilder.mIconWidth;
                rectDest.bottom = rectDest.top + mBuilder.mIconHeight;

                canvas.drawBitmap(bmp, rectSrc, rectDest, new Paint(Paint.ANTI_ALIAS_FLAG));
            }
        }
    }

    /**
     * Expects the geometry fields to be zero on entry, since mWidth is added to; show resets them
     * first.
     */
    private void measure(TextPaint paint) {
        String content = mBuilder.mContent;
        if (!TextUtils.isEmpty(content)) {
            mWidth += paint.measureText(content) + mBuilder.mPaddingLeft + mBuilder.mPaddingRight;
        }

        // The width of two "A" characters in the current paint sets both the triangle's width and
        // the pill's base height, so both scale with font size.
        String anchor = "AA";
        float anchorWidth = paint.measureText(anchor);
        // For example, if "AA" measures 20 px and top and bottom padding are 4 each, then mRadius
        // = 14 and the pill is 28 px tall.
        mRadius = (anchorWidth + mBuilder.mPaddingTop + mBuilder.mPaddingBottom) / 2;
        mAnchorWidth = anchorWidth;
        if (mBuilder.mIconLayoutRight) { //右侧
            // With right layout the right circle's center lands on the triangle's right corner
            // (anchorX + w/2). With left layout the left circle's center lands on its left corner
            // (anchorX - w/2).
            mX = mBuilder.mAnchorX + mAnchorWidth / 2 - mWidth - mRadius;
        } else { //左侧
            mX = mBuilder.mAnchorX - anchorWidth / 2 - mRadius;
        }
        // The pill's bottom edge sits w/2 above the anchor. With anchorY 200, r 14 and w 20, mY =
        // 200 - 28 - 10 = 162, the pill ends at 190 and the tip reaches 200.
        mY = mBuilder.mAnchorY - mRadius * 2 - anchorWidth / 2;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until show has been called there is nothing to draw.
        if (mBuilder == null) {
            return;
        }

        drawBackground(canvas, true);
        drawAnchor(canvas);
        // The second, shadowless pass repaints the pill over the triangle's shadow where the two
        // overlap, leaving one joined shape.
        drawBackground(canvas, false);
        drawContent(canvas, mPaint);
        drawIcon(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch dismisses the bubble, whether or not it lands inside it.
        setVisibility(View.GONE);
        if (mBuilder.mDismissListener != null) {
            mBuilder.mDismissListener.onDismiss(this);
        }

        // 穿透坐标内的点击事件
        boolean consume = true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The rectangle is checked in this view's local coordinates. A touch inside it returns
        // false so the event reaches views below, while touches elsewhere are consumed.
        Rect rect = mBuilder.mTouchPenetrateRect;
        if (rect != null) {
            consume = !rect.contains(x, y);
        }
        return consume;
    }

    /**
     * Can be called again with a new builder, because every derived field is recomputed here.
     */
    public void show(BubbleViewBuilder builder) {
        mBuilder = builder;
        mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        if (mBuilder.mFontSize != 0) {
            mPaint.setTextSize(mBuilder.mFontSize);
        } else {
            // The default text size is 13 dp, converted to pixels.
            mPaint.setTextSize(DensityUtil.dp2px(getContext(), 13.0f));
        }

        mWidth = 0;
        mRadius = 0;
        mX = 0;
        mY = 0;
        mAnchorWidth = 0;
        measure(mPaint);
        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        requestLayout();
    }

    public interface DismissListener {
        void onDismiss(BubbleView bubbleView);
    }

    /**
     * Collects settings through chained setters, and show(x, y) applies them to the view passed to
     * the constructor. Zero values for background, font color and font size select the defaults in
     * the draw methods.
     */
    public static class BubbleViewBuilder {
        private BubbleView mBubbleView;

        //icon
        protected int mIconResId;
        protected int mIconWidth;
        protected int mIconHeight;
        protected int mIconOffsetX;
        protected int mIconOffsetY;
        protected boolean mIconLayoutRight;

        //字体
        protected float mFontSize;
        protected int mFontColor;

        //content
        protected String mContent;

        //padding
        protected int mPaddingLeft;
        protected int mPaddingTop;
        protected int mPaddingRight;
        protected int mPaddingBottom;

        //定位
        protected float mAnchorX;
        protected float mAnchorY;

        //背景色
        protected int mBackground;

        //监听
        protected DismissListener mDismissListener;

        protected Rect mTouchPenetrateRect;

        public BubbleViewBuilder(BubbleView bubbleView) {
            mBubbleView = bubbleView;
        }

        public BubbleViewBuilder setBackground(@ColorInt int color) {
            mBackground = color;
            return this;
        }

        public BubbleViewBuilder setContent(String content) {
            mContent = content;
            return this;
        }

        public BubbleViewBuilder setDismissListener(DismissListener listener) {
            mDismissListener = listener;
            return this;
        }

        public BubbleViewBuilder setFontColor(@ColorInt int color) {
            mFontColor = color;
            return this;
        }

        public BubbleViewBuilder setFontSize(float size) {
            mFontSize = size;
            return this;
        }

        public BubbleViewBuilder setIconResId(int resId, int width, int height, int offsetX, int offsetY, boolean layoutRight) {
            mIconResId = resId;
            mIconWidth = width;
            mIconHeight = height;
            mIconOffsetX = offsetX;
            mIconOffsetY = offsetY;
            mIconLayoutRight = layoutRight;
            return this;
        }

        public BubbleViewBuilder setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
            mPaddingLeft = paddingLeft;
            mPaddingTop = paddingTop;
            mPaddingRight = paddingRight;
            mPaddingBottom = paddingBottom;
            return this;
        }

        public BubbleViewBuilder setTouchPenetrateRect(Rect rect) {
            mTouchPenetrateRect = rect;
            return this;
        }

        /**
         * The anchor is the point of the triangle's tip, in the bubble view's own coordinates.
         */
        public void show(float anchorX, float anchorY) {
            mAnchorX = anchorX;
            mAnchorY = anchorY;
            mBubbleView.show(this);
        }
    }
}
