package com.calretec.lw16.liwang;

import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import static org.junit.Assert.assertTrue;

/**
 * The server stand-in called over HTTP at the app's own API paths, and the accounts the tests make
 * on it: a new phone, its SMS code, a registration or an SMS-code login, and a login kept as the
 * app keeps it.
 */
public final class StandInCalls {
    private static final Random RANDOM = new Random();

    private StandInCalls() {
    }

    /** A fresh random phone number, so tests sharing the stand-in don't meet. */
    public static String newPhone() {
        return "138" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /**
     * Calls the stand-in at the app's API path and answers its JSON: a GET when body is null, else a
     * POST of the body, as JSON when it starts with '{', else as a form.
     */
    public static JsonObject call(String path, String body) throws Exception {
        return JsonParser.parseString(new String(fetch(path, body), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** {@link #call}, for a call that has to succeed: the answer's Status is true. */
    public static JsonObject ok(String path, String body) throws Exception {
        JsonObject answer = call(path, body);
        assertTrue(answer.toString(), answer.get("Status").getAsBoolean());
        return answer;
    }

    /** The bytes the stand-in answers at the path (JSON, or a picture under upload/); body as for {@link #call}. */
    public static byte[] fetch(String path, String body) throws Exception {
        AppHost.startStandIn();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.PORT + "/" + path)
                .openConnection(Proxy.NO_PROXY);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    /** The last SMS code the stand-in sent to the phone, waiting while the app's request is on its way. */
    public static String smsCode(String phone) throws Exception {
        AppHost.waitFor(() -> call("standin/sms?Phone=" + phone, null).get("Status").getAsBoolean());
        return ok("standin/sms?Phone=" + phone, null).get("Result").getAsString();
    }

    /** Registers the phone with the password by SMS code; answers the new user's id. */
    public static String register(String phone, String password) throws Exception {
        ok("api/Users/SendCode", "Phone=" + phone);
        return ok("api/Users/Register", "{\"Phone\":\"" + phone + "\",\"Password\":\"" + password
                + "\",\"VerifyCode\":\"" + smsCode(phone) + "\"}").get("Result").getAsString();
    }

    /** Logs a new phone in by SMS code (QuickLogin), without keeping it in the app. */
    public static Account login() throws Exception {
        return login(newPhone());
    }

    /** Logs the phone in by SMS code (QuickLogin), without keeping it in the app. */
    public static Account login(String phone) throws Exception {
        ok("api/Users/SendCode", "Phone=" + phone);
        JsonObject answer = ok("api/Users/QuickLogin", "{\"Phone\":\"" + phone + "\",\"VerifyCode\":\"" + smsCode(phone) + "\"}");
        return new Account(phone, answer.get("Token").getAsString(), answer.get("UserId").getAsString());
    }

    /** Logs a new phone in and keeps it as the app's login screens do. */
    public static Account signIn() throws Exception {
        return signIn(newPhone());
    }

    /** Logs the phone in and keeps it as the app's login screens do: phone, token and UserId in PreferenceUtil. */
    public static Account signIn(String phone) throws Exception {
        Account account = login(phone);
        PreferenceUtil prefs = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveString("phone", account.phone);
        prefs.saveString("token", account.token);
        prefs.saveString("UserId", account.userId);
        return account;
    }

    /** An account logged in on the stand-in. */
    public static final class Account {
        public final String phone;
        public final String token;
        public final String userId;

        Account(String phone, String token, String userId) {
            this.phone = phone;
            this.token = token;
            this.userId = userId;
        }
    }
}
