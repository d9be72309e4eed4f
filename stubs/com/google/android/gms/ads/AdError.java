// Stand-in for the AdMob public API (com.google.android.gms:play-services-ads-api is not served here; ads are an
// outside service): it loads no ad. Every load fails with "no fill", so the app goes on without an ad.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ")";
    }
}
