package com.calretec.lw16.liwang;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Robolectric as the app's host: starts the server stand-in, launches activities the way the
 * system would, follows the ones they start, and reads what a screen shows.
 */
public final class AppHost {
    public static final int PORT = Integer.getInteger("stand-in.port", 18080);

    private AppHost() {
    }

    public static void startStandIn() throws Exception {
        StandInServer.start(PORT);
    }

    /** Launches the manifest's LAUNCHER activity and runs it to the screen it lands on. */
    public static Activity start() throws Exception {
        startStandIn();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity current = launch(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        for (int quiet = 0; quiet < 20; quiet++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Activity next = follow(current);
            if (next != null) {
                current = next;
                quiet = 0;
            }
        }
        return current;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The next app activity that {@code from} started, launched; null when it started none.
     * Intents for other apps (the permission dialog, the camera, the gallery) are passed over.
     */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) return launch(next);
        }
        return null;
    }

    /** Runs the main looper until the condition holds (answers from the stand-in come on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The texts of the visible text views of a screen, in layout order, one a line. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
