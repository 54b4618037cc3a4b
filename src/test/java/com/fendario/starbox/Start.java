package com.fendario.starbox;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game: AndroidLauncher under Robolectric at 1280x720, its main Looper idled for
 * args[0] seconds (default 10) so the game's frames run. Run with
 * mvn -q test-compile exec:java -Dexec.mainClass=com.fendario.starbox.Start -Dexec.classpathScope=test -Dexec.args=SECONDS
 */
public class Start {
    static final String SECONDS = "starbox.seconds";

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.setProperty(SECONDS, args.length > 0 ? args[0] : "10");
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader());
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Run by main only (not a *Test class, so surefire leaves it alone). */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w1280dp-h720dp-land")
    public static class Run {
        @Test
        public void run() {
            long millis = (long) (Double.parseDouble(System.getProperty(SECONDS, "10")) * 1000);
            Robolectric.buildActivity(AndroidLauncher.class).setup();
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        }
    }
}
