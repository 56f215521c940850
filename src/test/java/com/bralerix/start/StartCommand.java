/*
 * Walks the app's screens inside a JUnit test. The start method loops over at most five
 * activities, building each one from the intent the previous one started. For each activity it
 * settles the looper, reports its texts and a PNG, visits the bottom-navigation tabs and the
 * TabLayout pages, and then clicks the DIY card to produce the next intent. The static helpers
 * share no state. For every capture, settle runs before report so that the screenshot shows loaded
 * content.
 */
package com.bralerix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.bralerix.data.ai.remote.AiRemoteDataSource;
import com.bralerix.data.source.remote.DatasetRemoteDataSource;
import com.bralerix.data.source.remote.PartnerRemoteDataSource;
import com.bralerix.pushmsg.PullMsgManager;
import com.bralerix.request.RequestManager;
import com.bralerix.testing.RecordingWallpaperManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaberia.diy.theme.create.CreateThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.StandInServer;

/**
 * The start command: starts the program as Android does, with Robolectric as the host. It starts the
 * stand-in server (stubs/standin) on this machine and points every server setting at it, then
 * creates the Application named in the manifest (on a network that reaches the internet), starts the
 * launcher activity, lets the main looper run (the splash counts its progress), follows each activity
 * the current one starts (the main screen's tabs, then the Keyboard tab's DIY card opens the creator),
 * and for each screen and page prints its visible texts and saves a screenshot under target/.
 * Run: mvn -B -o test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = RecordingWallpaperManager.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartCommand {

    /** Starts the stand-in server and points every server setting at it; the Application is not created yet. */
    public static String startServer() {
        // The URL comes from a StandInServer instance; it must be handed to every remote source
        // before the Application is created.
        String url = new StandInServer().getUrl();
        RequestManager.getInstance().setBaseUrl(url);
        // This data source and the push pull setting get a suffix appended to the URL, while the
        // other settings take the bare URL.
        DatasetRemoteDataSource.INSTANCE.setBaseUrl(url + "/");
        AiRemoteDataSource.setServerUrl(url);
        PartnerRemoteDataSource.INSTANCE.setServerUrl(url);
        PullMsgManager.setServerUrl(url + "/push/pull");
        FirebaseRemoteConfig.serverUrl = url + "/remote_config";
        System.out.println("Stand-in server: " + url);
        return url;
    }

    /** The host's network reaches the internet, as a device's does (Robolectric's has no such capability). */
    public static void online(Application app) {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // A fresh capabilities object carrying only NET_CAPABILITY_INTERNET is attached to the
        // active network, so code that checks for that capability finds it.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    @Test
    public void start() throws Exception {
        startServer();
        // With LazyApplication ON, this first call is what creates the Application, after
        // startServer has already set every URL.
        Application app = RuntimeEnvironment.getApplication();
        online(app);
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops after five screens or when no activity was started; the screen number starts at 1
        // and goes into the report names.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                // asSubclass throws ClassCastException for a class that is not an Activity; only a
                // missing class ends the walk quietly.
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Next screen " + name + " is not compiled yet; intent extras: " + intent.getExtras());
                return;
            }
            // setup drives the activity through create, start, postCreate, resume and visible
            // before it is captured.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            report(screen, activity, "");
            // The DIY creator: open each of its pages (background, button, font, effect, sound).
            if (activity instanceof CreateThemeActivity) {
                pages(screen, activity, "");
            }
            // The main screen: open each tab from the bottom navigation.
            for (String tab : TABS) {
                // getIdentifier returns 0 when a tab id name is absent, so findViewById yields
                // null and the tab is skipped on screens without bottom navigation.
                View item = activity.findViewById(activity.getResources().getIdentifier(tab, "id", activity.getPackageName()));
                if (item != null) {
                    item.performClick();
                    settle();
                    report(screen, activity, "-" + tab);
                    // Customize: open each of its pages (cool fonts, stickers, text art, sounds, emoticons).
                    if (tab.equals("naviThemes")) {
                        pages(screen, activity, "-" + tab);
                    }
                }
            }
            // The Keyboard tab (opened last): its make-your-own card opens the DIY creator, the next screen.
            View diy = activity.findViewById(activity.getResources().getIdentifier("flDiy", "id", activity.getPackageName()));
            // isShown requires every ancestor to be visible, so the card is clicked only when the
            // Keyboard tab left it on screen.
            if (diy != null && diy.isShown()) {
                diy.performClick();
            }
            // Ten seconds of looper time lets delayed launches, such as the splash's timed
            // progress, fire before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // getNextStartedActivity returns null when nothing was started, and a null intent ends
            // the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Opens each page of the screen's (first shown) page tabs after the first, with a screenshot. */
    private static void pages(int screen, Activity activity, String suffix) throws Exception {
        TabLayout pages = find(activity.getWindow().getDecorView(), TabLayout.class);
        // Starts at index 1 because the first page is already showing and was captured by the
        // caller's report; a null TabLayout skips the loop entirely.
        for (int i = 1; pages != null && i < pages.getTabCount(); i++) {
            pages.getTabAt(i).select();
            settle();
            report(screen, activity, suffix + "-" + i);
        }
    }

    /** Lets the main looper run for a while in real time too, so the server's answers and images arrive. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms each advance about three seconds of wall time and three seconds
        // of looper time, so both background threads and posted delays make progress.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Resource id names, visited in this order; naviKeyboard comes last so that the DIY card is on
     * screen after the tab loop.
     */
    private static final String[] TABS = {"naviThemes", "naviWallpaper", "naviMine", "naviKeyboard"};

    private static void report(int screen, Activity activity, String suffix) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + screen + suffix + ": " + activity.getClass().getName());
        printTexts(root);
        // The bitmap matches the decor view's laid-out size; Bitmap.createBitmap throws if the
        // width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written under target relative to the working directory, for example start-2-<activity
        // simple name>-naviThemes-1.png for page 1 of the naviThemes tab on screen 2.
        File file = new File("target", "start-" + screen + "-" + activity.getClass().getSimpleName() + suffix + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }

    /**
     * Depth-first pre-order search that returns the first shown view of the type; a hidden match
     * is passed over, but its children are still searched.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, and empty texts
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
