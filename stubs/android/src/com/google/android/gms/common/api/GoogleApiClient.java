// Stand-in for com.google.android.gms.common.api.GoogleApiClient of Google Play services (not served by
// any registry; app indexing is not rebuilt): a client whose connect and disconnect reach no service.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    private GoogleApiClient() {
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
