// Stand-in for cn.jpush.android.api.JPushInterface (JPush push SDK, not served here). init gives
// this install a registration id (a random UUID kept in the stand-in's own preferences); no
// pushes arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /**
     * Registers this install: the first call makes its registration id, later calls keep it.
     */
    public static void init(Context context) {
        SharedPreferences preferences = prefs(context);
        if (preferences.getString(KEY_REGISTRATION_ID, "").length() == 0) {
            String id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
    }

    /**
     * The registration id of this install; "" before init has run, as with the SDK before it has
     * registered.
     */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
