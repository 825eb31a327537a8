package com.renvodex.eastjourney.advtisement;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.ConstantsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad pages an ad opens: a full-screen image, a third-party share page (rich text: HomeTest). */
public class AdPagesTest extends AppTest {

    /** The ad of a type with this content type, once the app has loaded the ads at start. */
    private static AdvertisementBean ad(int type, int contentType) {
        MyApplication app = MyApplication.getInstance();
        waitFor("the ads", () -> {
            List ads = app.getAdList(type);
            return ads != null && !ads.isEmpty();
        });
        for (Object ad : app.getAdList(type)) {
            if (((AdvertisementBean) ad).getContent_type() == contentType) {
                return (AdvertisementBean) ad;
            }
        }
        throw new AssertionError("no type-" + type + " ad with content type " + contentType);
    }

    private static Intent opened() {
        waitFor("a page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A full-screen image ad downloads its image and shows it. */
    @Test
    public void fullScreenAdShowsItsImage() {
        MyApplication.getInstance().gotoPage(ad(3, 1));
        Intent intent = opened();
        assertEquals(FullScreenAdvActivity.class.getName(), intent.getComponent().getClassName());

        FullScreenAdvActivity activity = Robolectric.buildActivity(FullScreenAdvActivity.class, intent).setup().get();
        ImageView vertical = activity.findViewById(R.id.verticalImg);
        ImageView horizontal = activity.findViewById(R.id.horizontalImg);
        waitFor("the image", () -> vertical.getDrawable() != null || horizontal.getDrawable() != null);
        ImageView shown = vertical.getDrawable() != null ? vertical : horizontal;
        assertEquals(View.VISIBLE, ((View) shown.getParent().getParent()).getVisibility());

        // a file that is no image shows nothing (no bitmap for it, as on a device), and back is there to leave
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        FullScreenAdvActivity broken = Robolectric.buildActivity(FullScreenAdvActivity.class, new Intent(intent)
                .putExtra("url", ConstantsUtil.getInstance().getGameResourceUrl() + "1/index.html")).setup().get();
        waitFor("the download", () -> !broken.mLoadingDialog.isShowing());
        assertEquals(View.VISIBLE, broken.findViewById(R.id.ll_back_guide).getVisibility());
    }

    /** A share ad shows its page in the web view; back closes it. */
    @Test
    public void shareAdShowsItsPage() {
        String url = Constants.url.BASE_URL_STATIC_RESOURCE + "share/offer.html";
        MyApplication.getInstance().gotoPage(new AdvertisementBean("share_ad", "ad/share.png", "", 2, 1, 0, url, "", "", 0, 0, 1, 0), true);
        Intent intent = opened();
        assertEquals(ThirdShareActivity.class.getName(), intent.getComponent().getClassName());

        ThirdShareActivity activity = Robolectric.buildActivity(ThirdShareActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.wv_freeTax)).getLastLoadedUrl());
        activity.findViewById(R.id.ll_back_guide).performClick();
        assertTrue(activity.isFinishing());
    }
}
