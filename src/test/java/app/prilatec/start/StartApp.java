/*
 * Runs as a single Robolectric test with native graphics, so drawing a View produces real pixels.
 * The order of steps matters. The preference is written before the launcher activity is built. The
 * main looper is then pumped while real time passes, so answers that the server's own threads
 * produce get posted back. Only after that is the decor view measured, laid out and drawn.
 */
package app.prilatec.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.ContentServer;

/**
 * Starts the app the way it runs here: the content server stand-in (stubs/server) comes up on a free
 * port and the base URL setting (prefs "app", "base_url") points at it; Robolectric creates App from
 * the manifest, then the launcher activity comes up; its screen is drawn to target/screen.png. Run it
 * with the README's start command (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl() reads back the port it chose.
        ContentServer server = ContentServer.start(0);
        // commit() is synchronous, so the URL is stored before the activity below is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit()
                .putString("base_url", server.baseUrl()).commit();
        System.out.println("Content server at " + server.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher activity from the manifest. If none is declared, get(0) throws
        // IndexOutOfBoundsException; if several are declared, the first one is taken.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> home = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(home, launcher).setup().get();
        // Let the first answers of the server arrive and show.
        for (int i = 0; i < 20; i++) {
            // 20 rounds of 100 ms give about two seconds of real time. Sleeping lets background
            // threads finish, and idling runs what they posted to the main thread.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        View root = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        // EXACTLY forces the full 1080×1920 size whatever the window reports. The layout call is
        // also needed, because an unlaid view draws at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory. FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
    }
}
