// Stand-in for org.litepal.LitePalApplication of LitePal (not served by any registry): an Application
// that keeps itself where getContext() finds it, the context that DataSupport opens its database with.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
