package com.bririnor.njread.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.model.local.AppDatabase;
import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.ui.home.HomeActivity;
import com.bririnor.njread.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a user would: the stand-in server on this machine, the
 * launcher intent, the start permissions granted, and each started activity brought up in turn.
 */
public final class AppHost {

    private static StubServer server;
    /** Activities brought up by this host, closed when the next test's app starts. */
    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    public static final String[] START_PERMISSIONS = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};

    private AppHost() {
    }

    /** Starts the stand-in server once and points the app's base URL at it. */
    public static synchronized String startServer() throws IOException {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("njread.api.base", server.getBaseUrl());
        }
        return server.getBaseUrl();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each test gets a new Application in the same class loader, where a device has one per
     * process: close the last test's activities and let ARouter and the database start over.
     */
    public static void newProcess() throws Exception {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        controllers.clear();
        ARouter.getInstance().destroy();
        ARouter.init(app());
        AppDatabase.setInstance(null);
        java.lang.reflect.Field repository = LocalBookRepository.class.getDeclaredField("instance");
        repository.setAccessible(true);
        repository.set(null, null);
    }

    /** Launches the launcher intent with the start permissions granted. */
    public static Activity launch() throws Exception {
        startServer();
        shadowOf(app()).grantPermissions(START_PERMISSIONS);
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(launcher);
    }

    /** Brings up the activity an intent names, through its whole start. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /** Lets the main looper, its delayed tasks and the background work run until they go quiet. */
    public static void settle() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, brought up, or null when it started none. */
    public static Activity next() throws ClassNotFoundException {
        settle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /** Follows started activities until one of the given class is up. */
    public static <T extends Activity> T nextOf(Class<T> type) throws ClassNotFoundException {
        for (int i = 0; i < 5; i++) {
            Activity activity = next();
            if (type.isInstance(activity)) {
                return type.cast(activity);
            }
        }
        return null;
    }

    /** Starts the app as a user who has seen the guide, up to its home screen. */
    public static HomeActivity home() throws Exception {
        AppPrefs.setInitGuide(false);
        launch();
        return nextOf(HomeActivity.class);
    }

    /** The shown view under root whose text is exactly the given one, or null. */
    public static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees: shown TextViews of the activity and of a showing dialog. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager lays its pages side by side; only the current one is on the screen.
                if (!(view instanceof ViewPager) || child.getLeft() == ((ViewPager) view).getCurrentItem() * view.getWidth()) {
                    collect(child, out);
                }
            }
        }
    }
}
