/*
 * Mutable holder for a width, a height and a pixel width-to-height ratio.
 */
package exoplayer.util;

public final class VideoSize2 {
    public int width;
    public int height;
    public float pixelWidthHeightRatio;
}
