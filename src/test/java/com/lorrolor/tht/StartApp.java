package com.lorrolor.tht;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * The README's start command: starts the backend stand-in, then the app under Robolectric through its
 * launcher (or the named activity), as `am start` would, and shows what is on screen: the view tree on
 * standard output and a PNG of the window.
 * Argument (or -Dstart=...): a link such as taohuitao://search/dress (the launcher's data) or an activity class.
 * -Duser=10001: logs in that user of the backend stand-in before the start.
 * Output: target/screen.png (or -Dscreen=path).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp") // a phone's window, not Robolectric's smaller default
public class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The test runs in Robolectric's own class loader, so the argument goes over as a system property.
        if (args.length > 0) {
            System.setProperty("start", args[0]);
        }
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        try {
            AppDriver driver = new AppDriver(backend);
            if (System.getProperty("user") != null) {
                driver.login(System.getProperty("user"));
            }
            String target = System.getProperty("start");
            Activity top;
            if (target != null && !target.contains("://")) {
                top = driver.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), target));
            } else {
                top = driver.launch(target);
            }
            top = driver.follow(top);
            System.out.println("== " + top.getClass().getName());
            System.out.println(AppDriver.viewTree(top.getWindow().getDecorView()));
            String png = System.getProperty("screen", "target/screen.png");
            AppDriver.screenshot(top, png);
            System.out.println("== requests: " + backend.log);
            System.out.println("== screenshot: " + png);
        } finally {
            backend.stop();
        }
    }
}
