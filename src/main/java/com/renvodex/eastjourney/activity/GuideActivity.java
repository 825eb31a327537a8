/*
 * Shows a swipeable pager of fixed images and reveals the start button only on the last page.
 * Tapping the button opens MainActivity and finishes this screen.
 */
package com.renvodex.eastjourney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.renvodex.eastjourney.R;

/**
 * 引导页：第一次打开应用时显示，最后一页进入首页
 */
public class GuideActivity extends BaseActivity {

    /**
     * Page order and count come from this array. getCount and the last-page check both read its
     * length, so adding an image also moves the button to the new last page.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.core_guide_1, R.drawable.core_guide_2, R.drawable.core_guide_3};

    private ViewPager vpGuide;
    private Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        btnStart = (Button) findViewById(R.id.btn_start_guide);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_IMAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for each page the pager instantiates and is removed
                // again in destroyItem, so only pages near the current one stay in the container.
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(GUIDE_IMAGES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // ViewPager does not call onPageSelected for the first page at start, so the button's
        // initial visibility comes from the layout.
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 最后一页显示“开始”
                btnStart.setVisibility(position == GUIDE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // Finishing removes the guide from the back stack, so pressing Back in
                // MainActivity does not show it again.
                finish();
            }
        });
    }
}
