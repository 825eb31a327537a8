/*
 * Crops the image whose URI arrives as the launching intent's data and saves the cropped result as
 * a JPEG file. initData reads the URI and the "pciPadType" extra, picks a timestamped target file
 * once, and wires the accept, cancel and back-guide views. Accept clips the crop layout, writes
 * the bitmap to that file, and returns the file's path with RESULT_OK. If writing fails, it
 * returns RESULT_CANCELED. Cancel goes through onBackPressed, and the guide simply finishes
 * without setting a result.
 */
package com.renvodex.eastjourney.headicon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 自定义图片裁剪编辑页面
 */
public class ImageCropActivity extends BaseActivity
{
    private ClipImageLayout cropLayout; //裁剪编辑页面

    /**
     * Chosen once in initData and reused by every press of accept, so a second accept overwrites
     * the same file.
     */
    private File myCaptureFile; //目标文件
    private String mCurrentPhotoPath; //添加的图片目标

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.croplayout); //裁剪编辑主页面
        initData();
    }

    private void initData()
    {
        Uri imageUri = getIntent().getData();
        cropLayout = (ClipImageLayout)findViewById(R.id.cropLayout);
        TextView textview_accept = (TextView)findViewById(R.id.accept);
        TextView textview_cancel = (TextView)findViewById(R.id.cancel);
        TextView tvGuide = (TextView)findViewById(R.id.tv_guide);
        LinearLayout llGuide = (LinearLayout)findViewById(R.id.ll_back_guide);
        tvGuide.setText(getString(R.string.edit_photo));

        // The padding type defaults to 0 when the extra is absent and is handed to the crop layout
        // unchanged.
        int pciType = getIntent().getIntExtra("pciPadType", 0);
        cropLayout.setPaddingType(pciType);
        int photo_type = getIntent().getIntExtra("photo_type", -1);

        // 创建 图片源文件目录
        if (photo_type == -1)
        {
            myCaptureFile = createImageSaveFile(this);
        }
        else
        {
            myCaptureFile = createImageSaveFile(this);
        }

        // 处理相应的监听事件
        textview_accept.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The bitmap comes from the crop layout's current view of the image, set by
                // setImageUri at the end of initData.
                Bitmap clip = cropLayout.clip();
                BufferedOutputStream bos = null;

                try
                {
                    // The directories are created again here because the files-directory fallback
                    // is never created in createImageSaveFile. createNewFile just returns false
                    // when the file already exists, and FileOutputStream then truncates it.
                    myCaptureFile.getParentFile().mkdirs();
                    myCaptureFile.createNewFile();
                    bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
                    // JPEG at quality 80. The stream is flushed and closed on success, and closed
                    // in the catch block when a write fails.
                    clip.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    bos.flush();
                    bos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    if (bos != null)
                    {
                        try
                        {
                            bos.close();
                        }
                        catch (IOException ignored)
                        {
                        }
                    }
                    // Any IOException while creating or writing the file ends the screen with
                    // RESULT_CANCELED and no data.
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }

                // Reuses the launching intent, so the caller gets its own extras back. "bitmap"
                // carries the absolute file path, not image data. This runs only when the save
                // above succeeded.
                Intent intent = getIntent();
                intent.putExtra("bitmap", myCaptureFile.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        textview_cancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Delegates to back navigation, so any back handling in the base activity applies.
                // No result is set here.
                ImageCropActivity.this.onBackPressed();
            }
        });

        llGuide.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Closes the screen without calling setResult.
                finish();
            }
        });

        // 设置相应的裁剪Image
        cropLayout.setImageUri(imageUri);
    }

    //创建本地的文件
    private File createImageSaveFile(Context ctx)
    {
        // Builds a timestamped path and records it in mCurrentPhotoPath. The name has one-second
        // resolution, so two saves in the same second map to the same file. Only the Pictures
        // directory is created here. The app files-directory fallback is used as is.
        File cacheDir;
        File tmpFile;
        // Util.isStorageEnable chooses between the public Pictures directory and the app's private
        // files directory.
        if (Util.isStorageEnable())
        {
            cacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!cacheDir.exists())
            {
                cacheDir.mkdirs();
            }
            // The pattern yields names such as IMG_ followed by eight date digits, an underscore,
            // six time digits and ".jpg".
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp;
            tmpFile = new File(cacheDir, imageFileName + ".jpg");
            mCurrentPhotoPath = tmpFile.getAbsolutePath();
        }
        else
        {
            cacheDir = ctx.getFilesDir();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp;
            tmpFile = new File(cacheDir, imageFileName + ".jpg");
            mCurrentPhotoPath = tmpFile.getAbsolutePath();
        }
        return tmpFile;
    }

}
