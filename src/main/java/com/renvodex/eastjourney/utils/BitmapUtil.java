package com.renvodex.eastjourney.utils;

import android.graphics.Bitmap;

/**
 * 图片处理工具：毛玻璃（模糊）效果，用于音乐播放页和专辑详情的背景。
 */
public class BitmapUtil {

    /**
     * Blurs a bitmap with a triangle (stack) kernel of the given radius, first along the rows and
     * then along the columns. Pixels past an edge repeat the edge pixel, and alpha is kept as it was.
     *
     * @param sentBitmap       the picture to blur
     * @param radius           blur radius in pixels; below 1 the picture is returned unchanged
     * @param canReuseInBitmap true blurs sentBitmap itself (it must be mutable), false blurs a copy
     * @return the blurred bitmap
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] rows = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            blurLine(pixels, rows, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            blurLine(rows, pixels, x, w, h, radius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One line of n pixels, starting at offset and stride apart, from src into dst. The kernel
     * weighs a pixel at distance d by radius + 1 - d, so the weights add up to (radius + 1)^2.
     * Moving one pixel on adds the pixels right of the centre once and takes away those from the
     * far left up to the centre once, so each pixel costs the same whatever the radius.
     */
    private static void blurLine(int[] src, int[] dst, int offset, int stride, int n, int radius) {
        int div = (radius + 1) * (radius + 1);
        long[] sum = new long[3];
        long[] in = new long[3];
        long[] out = new long[3];
        for (int k = -radius; k <= radius + 1; k++) {
            int p = src[offset + clamp(k, n) * stride];
            int weight = radius + 1 - Math.abs(k);
            for (int c = 0; c < 3; c++) {
                int v = (p >> (16 - 8 * c)) & 0xff;
                sum[c] += (long) weight * v;
                if (k <= 0) {
                    out[c] += v;
                } else {
                    in[c] += v;
                }
            }
        }
        for (int i = 0; i < n; i++) {
            int index = offset + i * stride;
            dst[index] = (src[index] & 0xff000000)
                    | ((int) (sum[0] / div) << 16) | ((int) (sum[1] / div) << 8) | (int) (sum[2] / div);
            int leaving = src[offset + clamp(i - radius, n) * stride];
            int centre = src[offset + clamp(i + 1, n) * stride];
            int entering = src[offset + clamp(i + radius + 2, n) * stride];
            for (int c = 0; c < 3; c++) {
                int shift = 16 - 8 * c;
                sum[c] += in[c] - out[c];
                out[c] += ((centre >> shift) & 0xff) - ((leaving >> shift) & 0xff);
                in[c] += ((entering >> shift) & 0xff) - ((centre >> shift) & 0xff);
            }
        }
    }

    private static int clamp(int i, int n) {
        return i < 0 ? 0 : (i >= n ? n - 1 : i);
    }
}
