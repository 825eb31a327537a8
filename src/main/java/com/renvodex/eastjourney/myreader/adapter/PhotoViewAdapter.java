/*
 * A ViewPager adapter for a page-image magazine. It builds one zoomable PhotoView per image URL,
 * in list order, and loads it with Glide. Each page's taps go to the hosting activity.
 */
package com.renvodex.eastjourney.myreader.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.myreader.photoview.PhotoviewActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * The pages of a page-image magazine: one PhotoView per image URL, in list order. A tap on a page
 * goes to the activity's OnViewTapListener.
 */
public class PhotoViewAdapter extends PagerAdapter {

    private PhotoviewActivity activity;
    /**
     * The page count comes from this list, so it must not change while the pager is showing it.
     */
    private ArrayList<String> imageUrls;

    public PhotoViewAdapter(PhotoviewActivity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        // The activity is the tap listener, so the activity handles every page's taps.
        photoView.setOnViewTapListener(activity);
        Glide.with(activity).load(imageUrls.get(position))
                .placeholder(R.drawable.bg_home_zhuanti)
                .error(R.drawable.bg_home_zhuanti)
                .into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view, so removing it from the container is all the cleanup needed.
        container.removeView((View) object);
    }
}
