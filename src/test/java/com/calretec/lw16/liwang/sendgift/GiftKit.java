package com.calretec.lw16.liwang.sendgift;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The host's parts the gift screens lean on: the stand-in over HTTP, a login, the phone book. */
final class GiftKit {
    private GiftKit() {
    }

    /** A fresh random phone number, so tests sharing the stand-in don't meet. */
    static String phone() {
        return "138" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Calls the stand-in at the app's API path; form (or JSON when it starts with '{') as the body. */
    static JsonObject call(String path, String body) throws Exception {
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
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
    }

    /** Logs a new account in by SMS code on the stand-in and keeps it as the app does after a login. */
    static String login() throws Exception {
        AppHost.startStandIn();
        String phone = phone();
        call("api/Users/SendCode", "Phone=" + phone);
        String code = call("standin/sms?Phone=" + phone, null).get("Result").getAsString();
        JsonObject answer = call("api/Users/QuickLogin", "{\"Phone\":\"" + phone + "\",\"VerifyCode\":\"" + code + "\"}");
        PreferenceUtil prefs = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveString("token", answer.get("Token").getAsString());
        prefs.saveString("phone", phone);
        prefs.saveString("UserId", answer.get("UserId").getAsString());
        return phone;
    }

    /** Sets up this test's phone book with name/phone pairs and lets the app read it. */
    static void contacts(String... nameAndPhone) {
        Application app = RuntimeEnvironment.getApplication();
        PhoneBook.rows.clear();
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < nameAndPhone.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, nameAndPhone[i]);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, nameAndPhone[i + 1]);
            app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** The first visible view under root showing exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** A tap as a user makes it: the looper runs between taps (ButterKnife lets one tap through per pass). */
    static void click(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the choice of the dialog on top (IOSDialogView's rows). */
    static void choose(String choice) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(text(dialog.getWindow().getDecorView(), choice));
    }

    /**
     * The phone book as the device's contacts provider keeps it: phone rows with the display name,
     * the number (data1) and the sort key (the name, as for names without a phonetic key).
     */
    public static class PhoneBook extends ContentProvider {
        static final List<ContentValues> rows = Collections.synchronizedList(new ArrayList<ContentValues>());

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<ContentValues> sorted = new ArrayList<>(rows);
            Collections.sort(sorted, (a, b) -> a.getAsString("sort_key").compareTo(b.getAsString("sort_key")));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : sorted) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            row.put("sort_key", values.getAsString(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            rows.add(row);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
