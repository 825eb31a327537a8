// Stand-in for com.google.android.gms.common.api.Api of Google Play services (not served by any registry;
// app indexing is not rebuilt): the type of an API a GoogleApiClient is built with, such as AppIndex.API.
package com.google.android.gms.common.api;

public final class Api {
}
