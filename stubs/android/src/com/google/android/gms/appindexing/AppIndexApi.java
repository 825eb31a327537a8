// Stand-in for com.google.android.gms.appindexing.AppIndexApi of Google Play services (not served by any
// registry; app indexing is not rebuilt): start and end of a user action, which index nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndexApi {
    AppIndexApi() {
    }

    public void start(GoogleApiClient client, Action action) {
    }

    public void end(GoogleApiClient client, Action action) {
    }
}
