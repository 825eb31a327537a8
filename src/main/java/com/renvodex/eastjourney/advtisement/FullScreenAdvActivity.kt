/*
 * Shows a full-screen image downloaded from a URL passed in the launching intent, sized to the
 * screen by its aspect ratio inside either a vertical or a horizontal scroll view. onCreate reads
 * the "from_login" flag, then initView binds the views and starts the download. The download
 * callback decodes the saved file into a bitmap and picks a layout branch by comparing the image's
 * width-to-height ratio with the screen's. When launched with "from_login", the back view is
 * hidden and a delayed handler message returns RESULT_OK and closes the activity three seconds
 * after the image is shown.
 */
package com.renvodex.eastjourney.advtisement

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.utils.DensityUtil
import com.renvodex.eastjourney.utils.ILog
import com.renvodex.eastjourney.utils.MyHandler
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File
import java.io.FileInputStream

import okhttp3.Call

class FullScreenAdvActivity : BaseActivity() {
    private var mUrl = ""
    private lateinit var mVerticalImg: ImageView
    private lateinit var mHorizontalImg: ImageView
    private lateinit var mVerticalScrollView: ScrollView
    private lateinit var mHorizontalScrollView: HorizontalScrollView
    private lateinit var mVerticalLayout: LinearLayout
    private lateinit var mHorizontalLayout: LinearLayout
    private lateinit var mBackView: View
    /**
     * Set once in onCreate from the intent extra and read only by setFromLogin.
     */
    private var mIsFromLogin = false

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recomment)
        // Read before initView starts the download, because the download callback reaches
        // setFromLogin, which checks this flag.
        mIsFromLogin = intent.getBooleanExtra("from_login", false)
        initView()
    }

    private fun initView() {
        // The "url" extra is required: the !! throws if the intent lacks it. The request at the
        // download step is built from mUrl, not from dowloadFile's parameter, and both hold this
        // same value.
        mUrl = intent.getStringExtra("url")!!
        mVerticalImg = findViewById(R.id.verticalImg)
        mHorizontalImg = findViewById(R.id.horizontalImg)
        mVerticalScrollView = findViewById(R.id.verticalScrollView)
        mHorizontalScrollView = findViewById(R.id.horizontalScrollView)
        mVerticalLayout = findViewById(R.id.verticalLayout)
        mHorizontalLayout = findViewById(R.id.horizontalLayout)
        mBackView = findViewById(R.id.ll_back_guide)
        mBackView.setOnClickListener {
            finish()
        }
        dowloadFile(mUrl)
    }

     private fun dowloadFile(url: String) {
        showLoadingDialog(true)
        ILog.i("FullScreenAdvActivity", "begin download $url")
         // Any earlier file with the same fixed name at the external storage root is deleted
         // first; the download below writes to that same path.
         var externalFile = File(Environment.getExternalStorageDirectory().absolutePath, "banner_test.jpg")
         if (externalFile.exists()) {
             externalFile.delete()
         }
        val call = OkHttpUtils.get().url(mUrl).build()
        val path = Environment.getExternalStorageDirectory().absolutePath
        // FileCallBack saves the response body as path/banner_test.jpg and passes that file to
        // onResponse.
        call.execute(object : FileCallBack(path , "banner_test.jpg") {
            override fun onError(call: Call, e: Exception, id: Int) {
                dismissLoadingDialog()
                ILog.i("FullScreenAdvActivity", "onError:" + e.message)
                Toast.makeText(this@FullScreenAdvActivity, R.string.loading_img_error, Toast.LENGTH_SHORT).show()
            }

            override fun inProgress(progress: Float, total: Long, id: Int) {
                super.inProgress(progress, total, id)
                ILog.i("FullScreenAdvActivity", "progress:" + progress + "    total：" + total)
            }


            override fun onResponse(file: File?, id: Int) {
                dismissLoadingDialog()
                // An empty download is deleted and nothing is shown; the loading dialog has
                // already been dismissed above.
                if (file != null && file.length() == 0L) {
                    file.delete()
                    return
                }
                ILog.i("FullScreenAdvActivity", "onResponse")
                if (!file!!.exists()) {
                    ILog.i("FullScreenAdvActivity", "file not exist")
                    return;
                }
                val opt = BitmapFactory.Options()
                opt.inPreferredConfig = Bitmap.Config.RGB_565 // 表示16位位图
                // Integer division gives whole kilobytes: 614400 bytes gives 600 and decodes at
                // full size, while 615424 bytes gives 601 and decodes at half width and half
                // height.
                if ((file.length()) / 1024 <= 600) {
                    opt.inSampleSize = 1
                } else {
                    opt.inSampleSize = 2
                }
                opt.inJustDecodeBounds = false
                val inputStream = FileInputStream(file)
                val bitmap = BitmapFactory.decodeStream(inputStream, null, opt)// 把流转化为Bitmap图片
                inputStream.close()
                if (bitmap == null) {
                    ILog.i("FullScreenAdvActivity", "decode failed")
                    return
                }
                val width = bitmap.width.toFloat()
                val height = bitmap.height.toFloat()
                // Compared with the screen's width/height ratio to choose among the three layout
                // branches below.
                val rate = width / height
                val screenRate = DensityUtil.getWidth().toFloat() / DensityUtil.getHeight().toFloat()
                ILog.d(FullScreenAdvActivity::class.java.simpleName, "width=> $width  height=>$height")
                when {
                    // Image is relatively wider than the screen, so its height is fixed to the
                    // screen height and it scrolls sideways. Example: a 2000x1000 bitmap (rate
                    // 2.0) on a 1080x1920 screen (about 0.5625) gets heightSize 1920 and widthSize
                    // 1920*2000/1000 = 3840.
                    rate > screenRate -> {
                        mHorizontalScrollView.visibility = View.VISIBLE
                        mVerticalScrollView.visibility = View.GONE
                        val heightSize = DensityUtil.getHeight()
                        val widthSize = (heightSize.toFloat() * width / height).toInt()
                        mHorizontalImg.layoutParams.width = widthSize
                        mHorizontalImg.layoutParams.height = heightSize
                        mHorizontalImg.scaleType = ImageView.ScaleType.FIT_XY
                        mHorizontalImg.setImageBitmap(bitmap)
                        setFromLogin()
                    }
                    // Image is relatively taller, so its width is fixed to the screen width and it
                    // scrolls vertically; a 1000x4000 bitmap on a 1080-wide screen gets height
                    // 1080*4000/1000 = 4320.
                    rate < screenRate -> {
                        mHorizontalScrollView.visibility = View.GONE
                        mVerticalScrollView.visibility = View.VISIBLE
                        val widthSize = DensityUtil.getWidth()
                        val heightSize = (widthSize.toFloat() * height / width).toInt()
                        mVerticalImg.layoutParams.width = widthSize
                        mVerticalImg.layoutParams.height = heightSize
                        mVerticalImg.scaleType = ImageView.ScaleType.FIT_XY
                        mVerticalImg.setImageBitmap(bitmap)
                        setFromLogin()
                    }
                    else -> {
                        mHorizontalScrollView.visibility = View.GONE
                        mVerticalScrollView.visibility = View.VISIBLE
                        mVerticalLayout.layoutParams.width = DensityUtil.getWidth()
                        mVerticalLayout.layoutParams.height = DensityUtil.getHeight()
                        mVerticalImg.scaleType = ImageView.ScaleType.FIT_XY
                        mVerticalImg.setImageBitmap(bitmap)
                        setFromLogin()
                    }
                }
            }
        })

    }

    /**
     * Does nothing unless the activity was opened with "from_login"; then it hides the back view
     * and schedules message 11 for 3000 ms later.
     */
    private fun setFromLogin() {
        if (mIsFromLogin) {
            mHandler.sendEmptyMessageDelayed(11, 3000)
            mBackView.visibility = View.GONE
        }
    }
    
    /**
     * Built by MyHandler with this activity; only message 11 is acted on, and any other message is
     * ignored.
     */
    private val mHandler: Handler = object : MyHandler(this) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                11 -> {
                    // Returns the launching intent itself as the result data.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

            }
        }
    }

}
