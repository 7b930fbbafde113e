package com.calretec.lw16.liwang;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Robolectric as the app's host: starts the server stand-in, launches activities the way the
 * system would, follows the ones they start, reads what a screen shows and taps it as a user does.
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

    /** Launches the app ({@link #start}) and turns to the home screen's tab with this tag. */
    public static Activity startOnTab(String tab) throws Exception {
        Activity home = start();
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tab);
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /**
     * Creates, starts and resumes the activity that the intent names. ButterKnife's click guard is
     * turned back on first: it is a static flag that a posted runnable sets back, so a test that ends
     * right after a click leaves it off for the next test (the looper is reset in between).
     */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        enableClicks();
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

    private static void enableClicks() throws ClassNotFoundException {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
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

    /** A tap as a user makes it: the looper runs before and after (ButterKnife lets one tap through per pass). */
    public static void click(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the visible text view under root that shows exactly this text; there has to be one. */
    public static void clickText(View root, String text) {
        TextView found = findText(root, text);
        assertNotNull(text, found);
        click(found);
    }

    /** Taps the choice of the dialog on top (IOSDialogView's rows and the like). */
    public static void choose(String choice) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
    }

    /** The first visible text view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The text of the text view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
