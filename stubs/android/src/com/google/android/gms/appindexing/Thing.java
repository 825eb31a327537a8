// Stand-in for com.google.android.gms.appindexing.Thing of Google Play services (not served by any
// registry; app indexing is not rebuilt): the indexed content an Action is about; nothing reads it here.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {
    private Thing() {
    }

    public static class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
