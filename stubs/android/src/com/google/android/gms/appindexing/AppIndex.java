// Stand-in for com.google.android.gms.appindexing.AppIndex of Google Play services (not served by any
// registry; app indexing is not rebuilt): the indexing API to build a client with, and its calls.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api API = new Api();
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }
}
