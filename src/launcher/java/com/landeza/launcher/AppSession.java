/*
 * Runs the app's start-up inside Robolectric as the start command. It starts a local Backend and
 * points the JVM's HTTP and HTTPS proxy ports at it, then sets up the activity named by the
 * package's launch intent. It calls settle to run each started service and follow each started
 * activity, then applies the start.tap names one at a time, settling after each. It ends by
 * printing the visible texts of the front activity's view tree and writing a PNG of it. The
 * controller field holds the front activity: start replaces it, and settle moves the replaced one
 * down its lifecycle.
 */
package com.landeza.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.Backend;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the body of the start command. Creates the Application from the manifest, starts the
 * launcher activity and follows every activity the app starts, then prints the front activity and
 * its texts and saves a PNG of its screen. -Dstart.tap=id1,id2 taps those views (by resource name)
 * in the front activity once it has settled, as a person would; a pager is swiped to its next page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    /**
     * Simulated looper time advanced per settle step; with the default settle time that is up to
     * 50 steps of 100 ms.
     */
    private static final long STEP_MS = 100;
    /**
     * Total looper time settle advances with no new activity started, from system property
     * start.settleMs, 5000 ms by default.
     */
    private static final long SETTLE_MS = Long.getLong("start.settleMs", 5_000);
    /**
     * Wall-clock time settle then sleeps in 50 ms steps, for work on real threads such as Timer
     * tasks; start.realWaitMs, 4000 ms by default, so up to 80 sleeps.
     */
    private static final long REAL_WAIT_MS = Long.getLong("start.realWaitMs", 4_000);

    /**
     * Controller of the front activity, set by start and read after each settle.
     */
    private ActivityController<? extends Activity> controller;
    /**
     * Gives each service start its own start id: 1, then 2, then 3.
     */
    private int serviceStarts;

    /**
     * JUnit runs this as the one test of the class, so Robolectric has created the Application
     * from the manifest before the body runs.
     */
    @Test
    public void run() throws Exception {
        // the replacement backend; the app's HTTP traffic reaches it through the JVM's proxy setting
        Backend backend = Backend.start(Integer.getInteger("start.port", 0));
        // Both schemes use the port the backend reports, not the start.port value, which defaults
        // to 0.
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        System.setProperty("https.proxyPort", String.valueOf(backend.port()));
        System.out.println("backend: 127.0.0.1:" + backend.port());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // start needs the intent's component to be set, which the launch intent provides for the
        // launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle(app);
        // An absent start.tap splits into one empty name, and ",a,,b" gives empty names between
        // the commas; the loop skips them all.
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("start.tap", "").split(",")));
        while (!taps.isEmpty()) {
            String name = taps.poll().trim();
            if (name.isEmpty()) {
                continue;
            }
            // Each name is looked up in the current front activity, so after a tap that opens a
            // new activity the next name is resolved there.
            Activity front = controller.get();
            // Resolves the name as an id resource of the app's package; when no view matches, the
            // tap is only reported.
            View view = front.findViewById(front.getResources().getIdentifier(name, "id", app.getPackageName()));
            System.out.println("tap: " + name + (view == null ? " (not shown)" : ""));
            // A pager gets its next page instead of a click, as a swipe would give.
            if (view instanceof ViewPager) {
                ViewPager pager = (ViewPager) view;
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                settle(app);
            } else if (view != null) {
                view.performClick();
                settle(app);
            }
        }
        Activity front = controller.get();
        System.out.println("front activity: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        printTexts(front, root);
        // Output path from start.screenshot, target/screenshot.png by default, relative to the
        // working directory.
        File png = new File(System.getProperty("start.screenshot", "target/screenshot.png"));
        screenshot(front, root, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    /** Follows started activities until nothing new starts, by looper time then by wall-clock time (Timer delays). */
    private void settle(Application app) throws Exception {
        // Looper time and wall-clock time spent since the last new activity; both reset when one
        // starts, so each new activity gets the whole 5000 + 4000 ms budget.
        long idle = 0;
        long real = 0;
        while (true) {
            // Services run before activities, and the loop continues without advancing time, so
            // all queued services run first.
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                // the host runs the services the app starts
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                // Each service is created and started once with flags 0; its controller is not
                // kept.
                Robolectric.buildService(cls, service).create().startCommand(0, ++serviceStarts);
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // Kept so the activity being left is moved down its lifecycle only after the new
                // one is set up.
                ActivityController<? extends Activity> previous = controller;
                start(next);
                // An activity that called finish is destroyed; any other is only stopped, like one
                // left on the back stack.
                if (previous.get().isFinishing()) {
                    previous.pause().stop().destroy();
                } else {
                    previous.pause().stop();
                }
                idle = 0;
                real = 0;
            } else if (idle < SETTLE_MS) {
                // Runs main-looper tasks due within the next 100 ms of simulated time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                idle += STEP_MS;
            } else if (real < REAL_WAIT_MS) {
                // Reached only after the looper budget is spent: the sleep lets other threads post
                // to the main looper, and idle runs what they posted.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                real += 50;
            } else {
                // With the defaults, returns after 5000 ms of looper time and 4000 ms of
                // wall-clock time pass with no new activity.
                return;
            }
        }
    }

    /**
     * Replaces controller with an activity built from the intent and taken by setup through
     * create, start, postCreate, resume and visible.
     */
    private void start(Intent intent) throws ClassNotFoundException {
        ComponentName cn = intent.getComponent();
        // A class missing from the classpath or not an Activity throws here and ends the run.
        Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        System.out.println("starting: " + cls.getName());
        controller = Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Depth-first walk; a view that is not shown is skipped with its whole subtree, since isShown
     * is false below a hidden parent.
     */
    private static void printTexts(Activity activity, View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            // A view without an id prints no suffix; an id with no resource name throws
            // Resources.NotFoundException, a RuntimeException, and the suffix stays empty.
            if (view.getId() != View.NO_ID) {
                try {
                    id = "#" + activity.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException ignored) {
                    // an id without a resource name
                }
            }
            // Prints a line such as "  TextView#title: Hello", indented two spaces.
            System.out.println("  " + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(activity, group.getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, View root, File file) throws Exception {
        // A root not yet laid out is measured and laid out at the display size, so createBitmap
        // does not get a zero width or height.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Taking the absolute file first gives a bare file name a parent directory, and missing
        // directories are created.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
