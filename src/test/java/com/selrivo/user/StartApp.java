package com.selrivo.user;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import stubserver.StubServer;

/**
 * Starts the app as Android would, with the stub server, and shows each screen it reaches: the
 * texts on screen are printed and a PNG is written under app/target/start/. Not part of the test
 * suite (surefire's default includes skip this name); run it with
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppStart.serve();
        System.out.println("Stub server at " + server.baseUrl());
        try {
            ActivityController<? extends Activity> screen = AppStart.launch();
            int shown = 0;
            while (screen != null) {
                shown = show(screen.get(), ++shown);
                screen = AppStart.next(screen, 5000);
            }
        } finally {
            server.stop();
        }
    }

    /** Prints the screen and saves its picture; a screen of pages shows each page. */
    private static int show(Activity activity, int number) throws Exception {
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        int pages = pager == null || pager.getAdapter() == null ? 1 : pager.getAdapter().getCount();
        for (int page = 0; page < pages; page++) {
            String name = activity.getClass().getSimpleName() + (pages > 1 ? " page " + (page + 1) : "");
            if (pages > 1) {
                pager.setCurrentItem(page, false);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            File png = new File("target/start/" + String.format("%02d", number) + "-" + name.replace(' ', '-') + ".png");
            System.out.println("== " + name + " ==");
            for (String text : AppStart.texts(activity)) System.out.println("  " + text);
            AppStart.screenshot(activity, png);
            System.out.println("  (picture: " + png.getAbsolutePath() + ")");
            number++;
        }
        return number - 1;
    }

    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
