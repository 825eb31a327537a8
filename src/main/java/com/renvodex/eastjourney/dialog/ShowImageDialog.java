/*
 * Shows the images full screen in a ViewPager. The inner adapter builds one ImageView per page,
 * loads the image with Picasso, and removes the view when the page is destroyed. A tap on any page
 * closes the dialog. clear closes it and drops the adapter, pager and list, so the dialog must not
 * be shown again after clear.
 */
package com.renvodex.eastjourney.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 全屏查看话题回复的图片：左右滑动翻页，点击图片关闭。
 * 图片路径是服务器上的相对路径，加载时拼在 BASE_URL_RESOURCE 后面。
 */
public class ShowImageDialog extends Dialog {

    private List<String> mImageList;
    private ViewPager mViewPager;

    /**
     * @param imageList 图片相对路径列表
     * @param position  先显示第几张，从 1 开始
     */
    public ShowImageDialog(Context context, List<String> imageList, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mImageList = imageList;
        setContentView(R.layout.dialog_show_image);
        mViewPager = (ViewPager) findViewById(R.id.show_image_pager);
        mViewPager.setAdapter(new ImagePagerAdapter());
        // The 1-based position becomes the pager's 0-based index, so position 1 opens page 0;
        // ViewPager clamps an index outside the list.
        mViewPager.setCurrentItem(position - 1);
    }

    /**
     * 关闭并释放图片列表
     */
    public void clear() {
        dismiss();
        if (mViewPager != null) {
            // Detaching the adapter lets the pager drop its pages; the null check lets clear run
            // twice.
            mViewPager.setAdapter(null);
            mViewPager = null;
        }
        mImageList = null;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // After clear the list is null, so the count is 0 rather than a NullPointerException.
            return mImageList == null ? 0 : mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The stored path is relative, so the resource base URL is prepended; the same
            // drawable shows while loading and on failure.
            Picasso.with(getContext())
                    .load(Constants.url.BASE_URL_RESOURCE + mImageList.get(position))
                    .placeholder(R.drawable.bg_home_zhuanti)
                    .error(R.drawable.bg_home_zhuanti)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
