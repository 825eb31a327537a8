/*
 * Static bitmap helpers: a grayscale copy, four scaling variants and a cache save. Two scaling
 * variants decode from a content URI with an inSampleSize worked out from pixel size or from byte
 * count. The other two rescale a bitmap already in memory with a Matrix. resolveScaledBitmap
 * repeats the byte-count sampling but returns null instead of throwing when the stream cannot be
 * opened. saveBitmap writes a quality-100 JPEG into an "imageCache" directory and returns its file
 * URI.
 */
package com.renvodex.eastjourney.headicon;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片处理工具类
 * 
 */

public class ImageUtil
{
    /**
     * Suffix counter for saveBitmap file names. Because it is atomic, saves in the same
     * millisecond, even across threads, still get different names.
     */
    private static final AtomicInteger mFileSequence = new AtomicInteger(0);

    /**
     * Draws the source through a zero-saturation colour matrix onto a new ARGB_8888 bitmap of the
     * same size. The source bitmap is left unchanged.
     */
    public static Bitmap toGrayscale(Bitmap bitmap)
    {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        // 定义预转换成的图片的宽度和高度
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bitmap, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * 根据指定的宽高和图片 Uri 来返回相应的Bitmap
     * 
     * @param uri 图片 Uri
     * @param context 执行的Context
     * @param width 实际的宽度
     * @param height 实际的高度
     * @return
     * @throws IOException
     */
    public static Bitmap getScaledBitmap(Uri uri, Context context, int width, int height) throws IOException
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 首先解析Image文件的宽高，而不至于直接解析
        options.inJustDecodeBounds = true;
        ContentResolver contentResolver = context.getContentResolver();
        InputStream inputStream = contentResolver.openInputStream(Uri.parse(uri.toString()));
        // Bounds-only pass: with inJustDecodeBounds set, decodeStream only fills outWidth and
        // outHeight and allocates no pixels.
        BitmapFactory.decodeStream(inputStream, null, options);

        int w = options.outWidth;
        int h = options.outHeight;

        // 计算应在该抽样率
        int widthRatio = w / width;
        // A width or height of 0 throws ArithmeticException here.
        int heightRatio = h / height;

        // Integer division gives 0 when the image is smaller than the target, so each ratio is
        // clamped to at least 1.
        widthRatio = widthRatio < 1 ? 1 : widthRatio;
        heightRatio = heightRatio < 1 ? 1 : heightRatio;
        int ratio = Math.max(widthRatio, heightRatio);

        // The sample size is the rounded square root of the ratio. Example: 4000x3000 to 1000x750
        // gives ratios 4 and 4, and (int)(sqrt(4.5)+0.5) = (int)2.62 = 2, so the decode is about
        // 2000x1500.
        options.inJustDecodeBounds = false;

        // 设置 抽样率
        options.inSampleSize = (int)(Math.sqrt(ratio + 0.5) + 0.5);
        // The first stream was used up by the bounds pass, so a new one is opened for the real
        // decode.
        inputStream = contentResolver.openInputStream(Uri.parse(uri.toString()));
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        if (inputStream != null)
        {
            inputStream.close();
        }
        return bitmap;
    }

    /**
     * 返回指定照片资源的抽样图
     * 
     * @param uri 图片 Uri
     * @param context 执行的Context
     * @param expectedSize 期望的图片资源的大小
     * @return
     * @throws IOException
     */
    public static Bitmap getScaledBitmap(Uri uri, Context context, int expectedSize) throws IOException
    {
        InputStream inputStream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        ContentResolver contentResolver = context.getContentResolver();
        inputStream = contentResolver.openInputStream(uri);
        // available() is taken as the byte size. A null stream gives 0, which keeps the sample
        // size at 1.
        int fileSize = (inputStream != null ? inputStream.available() : 0);
        int ratio = 1;
        // Example: 5,000,000 bytes against 1,000,000 gives left 5, then round(sqrt(5)+0.5) =
        // round(2.74) = 3. Any size above expectedSize gives at least 2, since round(sqrt(1)+0.5)
        // = 2.
        if (fileSize > expectedSize)
        {
            float left = (float)fileSize / expectedSize;
            ratio = (int)Math.round(Math.sqrt(Math.round(left)) + 0.5);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = ratio;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try
        {
            // The finally block closes the stream whether decoding returns or throws.
            return BitmapFactory.decodeStream(inputStream, null, options);
        }
        finally
        {
            if (inputStream != null)
            {
                inputStream.close();
            }
        }
    }

    /**
     * 生成期望的原图 bitmap
     * 
     * @param bitmap
     * @param width
     * @param height
     * @return
     */
    public static Bitmap getScaledBitmap(Bitmap bitmap, int width, int height)
    {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int widthRatio = w / width;
        int heightRatio = h / height;
        // Each axis is shrunk by its own whole-number factor and never enlarged. Example: 1000x500
        // to 300x300 gives factors 3 and 1, about 333x500, so the aspect ratio is not kept.
        widthRatio = widthRatio < 1 ? 1 : widthRatio;
        heightRatio = heightRatio < 1 ? 1 : heightRatio;
        Matrix m = new Matrix();
        m.postScale(1.0f / widthRatio, 1.0f / heightRatio);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, m, false);
    }

    /**
     * 创建以期望Size的原图
     * 
     * @param bitmap 原图
     * @param expectedSize 期望的尺寸
     * @return
     */
    @SuppressLint("NewApi")
    public static final Bitmap getScaledBitmap(Bitmap bitmap, int expectedSize)
    {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // 计算实际的内存块的大小
        float scale = 1.0f;
        // Scaling both sides by 1/sqrt(scale) divides the pixel count, and so the byte count, by
        // scale, bringing it near expectedSize.
        if (bitmap.getByteCount() > expectedSize)
        {
            scale = (float)bitmap.getByteCount() / expectedSize;
        }
        Matrix matrix = new Matrix();
        // Example: 4,000,000 bytes against 1,000,000 gives scale 4, so both sides scale by 0.5. At
        // or under budget, scale stays 1 and the size is kept.
        matrix.postScale((float)(1 / Math.sqrt(scale)), (float)(1 / Math.sqrt(scale)));
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
    }

    public static final Uri saveBitmap(Bitmap bitmap, Context context) throws IOException
    {
        // The cache directory is created on first use.
        File filePath = new File(FileUtil.getCacheFilePath("imageCache", context));
        if (!filePath.exists())
        {
            filePath.mkdirs();
        }
        // Names are the current milliseconds plus "_" and the sequence number, with no extension.
        File file = new File(filePath, System.currentTimeMillis() + "_" + mFileSequence.getAndIncrement());
        Uri uri = Uri.fromFile(file);
        // The file URI is opened through the content resolver in "w" mode.
        OutputStream outputStream = context.getContentResolver().openOutputStream(uri, "w");
        // JPEG at full quality 100. The caller receives only the URI.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        outputStream.close();
        return uri;
    }

    /**
     * 从一个给定Uri 中创建一个指定*sample image* 尺寸的图片
     * 
     * @param context
     * @param uri 图片Uri
     * @param thresholdSize 期望的指定尺寸
     * @return
     */
    public static final Bitmap resolveScaledBitmap(Context context, Uri uri, int thresholdSize)
    {
        BitmapFactory.Options preferedOptions = new BitmapFactory.Options();
        preferedOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        long fileSize = 0;
        int ratio = 1;
        InputStream is = null;
        Bitmap bitmap = null;
        try
        {
            is = context.getContentResolver().openInputStream(uri);
            // fileSize is a long here, compared against the int threshold.
            fileSize = is.available();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // If opening the stream threw, is stays null and the method returns null instead of
        // throwing. If only available() failed, fileSize stays 0 and the image is decoded at full
        // size.
        if (is != null)
        {
            if (fileSize > thresholdSize)
            {
                float ratioLeft = (float)fileSize / thresholdSize;
                // Same rounding as the expectedSize variant. Example: 2,400,000 bytes against
                // 1,000,000 gives 2.4, rounded to 2, then round(1.41+0.5) = 2.
                ratio = (int)Math.round(Math.sqrt(Math.round(ratioLeft)) + 0.5);
            }

            preferedOptions.inSampleSize = ratio;

            bitmap = BitmapFactory.decodeStream(is, null, preferedOptions);
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
