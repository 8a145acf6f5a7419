package com.briravik.easylearningforkidslearningapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, not a test (the suite skips it; the README's start command runs
 * it): builds the launcher activity, follows each activity that the app starts, and idles the
 * main looper while the app's own requests finish. It then prints the screen that is up and
 * saves a screenshot of it under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private static final long QUIET_MILLIS = 3000;
    private static final long LIMIT_MILLIS = 60000;

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(launch);
        long started = System.currentTimeMillis();
        long lastStart = started;
        while (System.currentTimeMillis() - lastStart < QUIET_MILLIS
                && System.currentTimeMillis() - started < LIMIT_MILLIS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                current = start(next);
                lastStart = System.currentTimeMillis();
            }
        }
        String screen = current.getClass().getSimpleName();
        File png = new File("target/screenshots/" + screen + ".png");
        png.getParentFile().mkdirs();
        View decor = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen up: " + screen + "; screenshot: " + png.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
