/*
 * Parses a JSON token reply and keeps an ID token, a refresh token, an expiresIn number, an
 * mfaInfo list and a pending MFA credential, then exposes them through getters. B must run before
 * the getters return anything but defaults. Each call overwrites all five fields, and B returns
 * the same object so calls can chain. The localId, email, displayName and photoUrl keys are read
 * but not kept.
 */
package firebase.auth.api.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponse implements ml {
   private static final String TAG;
   /**
    * Null until B has run, and set again on every call to B.
    */
   private String idToken;
   private long expiresIn;
   private String refreshToken;
   private List<xn> mfaInfo;
   private String mfaPendingCredential;

   @Override
   public final ml B(String json) throws mi {
      try {
         JSONObject object = new JSONObject(json);
         // optString with a null fallback yields null for a missing key. The results for localId,
         // email, displayName and photoUrl go through r.a and are then dropped, not stored.
         com.google.android.gms.common.util.r.a(object.optString("localId", null));
         com.google.android.gms.common.util.r.a(object.optString("email", null));
         com.google.android.gms.common.util.r.a(object.optString("displayName", null));
         this.idToken = com.google.android.gms.common.util.r.a(object.optString("idToken", null));
         com.google.android.gms.common.util.r.a(object.optString("photoUrl", null));
         this.refreshToken = com.google.android.gms.common.util.r.a(object.optString("refreshToken", null));
         // A missing expiresIn gives 0; optLong also accepts a numeric string, so "3600" reads as
         // 3600.
         this.expiresIn = object.optLong("expiresIn", 0L);
         // optJSONArray returns null when the key is missing or is not an array, and that value is
         // passed straight to xn.D1.
         this.mfaInfo = xn.D1(object.optJSONArray("mfaInfo"));
         // Stored directly from optString without going through r.a, unlike idToken and
         // refreshToken.
         this.mfaPendingCredential = object.optString("mfaPendingCredential", null);
         return this;
      } catch (JSONException | NullPointerException e) {
         // A JSONException from malformed text, or a NullPointerException raised while parsing, is
         // handed to hp.b with TAG and the raw json, and whatever hp.b returns is thrown.
         throw hp.b(e, TAG, json);
      }
   }

   public final boolean hasMfaPendingCredential() {
      // TextUtils.isEmpty is true for both null and "", so this is false when the key was missing
      // or held an empty string.
      return !TextUtils.isEmpty(this.mfaPendingCredential);
   }

   @NonNull
   public final String getIdToken() {
      return this.idToken;
   }

   @NonNull
   public final String getRefreshToken() {
      return this.refreshToken;
   }

   public final long getExpiresIn() {
      return this.expiresIn;
   }

   public final List<xn> getMfaInfo() {
      return this.mfaInfo;
   }

   public final String getMfaPendingCredential() {
      return this.mfaPendingCredential;
   }

   static {
      // Passed to hp.b along with the input whenever parsing fails.
      TAG = "cp";
   }
}
