/*
 * Reads and writes one access token string in the private SharedPreferences file named by
 * ApiUrls.appName, under the key access_token. A read returns an empty string when nothing has
 * been stored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenStore {

    protected static final String accessTokenKey = "access_token";

    public static String getAccessToken(Context context) {
        SharedPreferences settings = context.getSharedPreferences(ApiUrls.appName, Context.MODE_PRIVATE);
        return settings.getString(accessTokenKey, "");
    }

    public static void saveAccessToken(Context context, String data) {
        SharedPreferences settings = context.getSharedPreferences(ApiUrls.appName, Context.MODE_PRIVATE);
        String oldValue = settings.getString(accessTokenKey, "");
        // The write is skipped when the value is unchanged. commit() writes synchronously on the
        // calling thread.
        if (!oldValue.equals(data)) {
            settings.edit().putString(accessTokenKey, data).commit();
        }
    }

}
