package com.calretec.lw16.liwang.camera;

import android.Manifest;
import android.view.View;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Accounts and gifts made on the stand-in through its own API paths, for the camera and photo tests. */
final class Accounts {
    private Accounts() {
    }

    static String newPhone() {
        return "138" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Logs the phone in by SMS code on the stand-in; returns {token, userId}. */
    static String[] login(String phone) throws Exception {
        call("GET", "api/Users/SendCode?Phone=" + phone, null);
        String code = call("GET", "standin/sms?Phone=" + phone, null).get("Result").getAsString();
        JsonObject r = call("POST", "api/Users/QuickLogin", "{\"Phone\":\"" + phone + "\",\"VerifyCode\":\"" + code + "\"}");
        return new String[]{r.get("Token").getAsString(), r.get("UserId").getAsString()};
    }

    /** Logs the phone in and saves the account as the app's login screen does. */
    static String[] loginApp(String phone) throws Exception {
        String[] account = login(phone);
        PreferenceUtil prefs = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveString("phone", phone);
        prefs.saveString("token", account[0]);
        prefs.saveString("UserId", account[1]);
        return account;
    }

    /** A new sender sends the rose with money (fen) to the phone; returns the TransmitNO. */
    static String sendRose(String to, int money) throws Exception {
        String token = login(newPhone())[0];
        return call("POST", "api/Transactions/SendGift", "{\"Token\":\"" + token + "\",\"Id\":\"g-rose\",\"Receivers\":[\""
                + to + "\"],\"Money\":" + money + ",\"Count\":1}").get("Result").getAsString();
    }

    /**
     * ButterKnife's click guard is a static flag that a posted runnable sets back; a test that ends
     * right after a click leaves it off for the next test (the looper is reset in between).
     */
    static void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap as the user makes it: the click, then the main looper runs what it posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static void grantCameraAndStorage() {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static JsonObject call(String method, String path, String json) throws Exception {
        return JsonParser.parseString(new String(fetch(method, path, json), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] fetch(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.PORT + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
            return bytes.toByteArray();
        }
    }
}
