/*
 * Checks two routes into FreeTaxActivity: the home page's duty-free icon, and an ad given to
 * MyApplication.gotoPage. Each test takes the intent that was started, builds the screen from it
 * with follow, then reads the guide title and the WebView's last loaded URL through the two
 * helpers. The icon test also watches the server's visit log.
 */
package com.renvodex.eastjourney.ireader;

import android.webkit.WebView;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.activity.freetax.FreeTaxActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import stubserver.CoreModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The duty-free page and the plain web ads it also shows. */
public class FreeTaxTest extends ReaderTest {

    private static String title(FreeTaxActivity page) {
        return ((TextView) page.findViewById(R.id.tv_guide)).getText().toString();
    }

    private static String loaded(FreeTaxActivity page) {
        // Robolectric's WebView shadow only records the URL passed to loadUrl, so this compares
        // addresses and does not fetch any page.
        return shadowOf((WebView) page.findViewById(R.id.wv_freeTax)).getLastLoadedUrl();
    }

    /** The home page's duty-free icon opens the shop's page, and the visit is logged. */
    @Test
    public void dutyFreeIconOpensTheShop() {
        // The visit list is shared across the whole run, so only entries from index before onward
        // count, and an older 1100 visit cannot satisfy the wait.
        List<JsonObject> visits = server.module(CoreModule.class).visits;
        int before = visits.size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home page", () -> main.findViewById(R.id.iv_freeTax_homeFragment) != null);
        tap(main.findViewById(R.id.iv_freeTax_homeFragment));
        FreeTaxActivity page = follow(main, FreeTaxActivity.class);

        assertEquals(text(R.string.free_tax), title(page));
        assertEquals(Constants.url.FREETAX_URL, loaded(page));
        // This is a wait rather than an immediate assert because server threads add the record
        // after the request arrives.
        waitFor("the visit", () -> recorded(visits, before, v -> "1100".equals(v.get("module").getAsString())));
    }

    /** An ad with no link_table and is_ad set opens its url here, titled as an ad. */
    @Test
    public void plainWebAdOpensAsAnAd() {
        MyApplication.getInstance().gotoPage(new AdvertisementBean("", "", "", 0, 1, 0, "http://ads.example/spring/", "", "", 0, 0, 0, 0));
        // A null start makes follow take the intent started on the application, where gotoPage's
        // start is recorded.
        FreeTaxActivity page = follow(null, FreeTaxActivity.class);
        assertEquals(text(R.string.advertisement), title(page));
        assertEquals("http://ads.example/spring/", loaded(page));
    }
}
