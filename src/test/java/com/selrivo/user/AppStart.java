package com.selrivo.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.common.GoogleApiAvailability;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.ServerAddresses;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, under Robolectric: the manifest's Application, its launcher
 * activity, then each activity the app starts. Test classes that use it carry
 * {@code @RunWith(AppStart.Runner.class)} and {@code @LazyApplication(LazyLoad.ON)}, so that
 * serve() points the app at the stub server before the Application is created.
 */
public final class AppStart {
    private AppStart() {
    }

    /**
     * Robolectric's runner, with the manifest's content providers created before
     * Application.onCreate as Android does (WorkManager and ProcessLifecycleOwner are set up by
     * theirs).
     */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /**
     * Starts the stub server and points every server address of the app at it, keeping each
     * address's path (ServerAddresses is the app's setting for its hosts).
     */
    public static StubServer serve() {
        newProcess();
        StubServer server = StubServer.start();
        String base = server.baseUrl();
        try {
            for (Field field : ServerAddresses.class.getFields()) {
                int mod = field.getModifiers();
                if (field.getType() != String.class || !Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
                // A new process starts from the class's own values, not those a test environment
                // (TestEnvironmentSelectionActivity) or the last redirect left.
                if (!SERVER_DEFAULTS.containsKey(field.getName())) SERVER_DEFAULTS.put(field.getName(), (String) field.get(null));
                field.set(null, SERVER_DEFAULTS.get(field.getName()));
                String value = (String) field.get(null);
                if (value != null && value.matches("https?://.*")) {
                    field.set(null, base + value.replaceFirst("^https?://[^/]*/?", ""));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** ServerAddresses' settings as the class first had them in this JVM. */
    private static final Map<String, String> SERVER_DEFAULTS = new java.util.HashMap<>();

    /**
     * Each test is a new process of the app, while the JVM keeps the statics of the last one:
     * its handlers' registrations on the event bus, and the WorkManager and androidx.startup
     * initializers bound to its Application, are dropped.
     */
    private static void newProcess() {
        try {
            Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            Map<?, ?> registered = (Map<?, ?>) subscribers.get(EventbusImpl.instance.eventBus);
            for (Object subscriber : new ArrayList<>(registered.keySet())) EventbusImpl.instance.unregister(subscriber);
            // The bus's main-thread poster may still wait for a message that went with the last
            // test's main looper queue; left so, it would never deliver a MAIN event again.
            Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Field waiting = org.greenrobot.eventbus.HandlerPoster.class.getDeclaredField("handlerActive");
            waiting.setAccessible(true);
            waiting.set(poster.get(EventbusImpl.instance.eventBus), false);
            // ButterKnife's click guard, left shut by a click whose main-looper task to reopen it
            // went with the last test's queue, is open again.
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            for (Field instance : new Field[]{WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"),
                    WorkManagerImpl.class.getDeclaredField("sDefaultInstance"), AppInitializer.class.getDeclaredField("sInstance")}) {
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates the Application if needed and starts the manifest's MAIN/LAUNCHER activity, on a
     * device that has Google Play services.
     */
    public static ActivityController<? extends Activity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        installPlayServices(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
        return build(intent);
    }

    /**
     * Puts Google Play services and the Play Store on the simulated device, as a phone has them:
     * current version, signed with the certificate that the Play-services library itself checks
     * against, so the app's availability check (GoogleApiAvailability) answers SUCCESS.
     */
    public static void installPlayServices(Application app) {
        try {
            Field certs = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
            certs.setAccessible(true);
            Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
            bytes.setAccessible(true);
            byte[] googleCert = (byte[]) bytes.invoke(((Object[]) certs.get(null))[0]);
            for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
                PackageInfo info = new PackageInfo();
                info.packageName = name;
                info.setLongVersionCode(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                info.signatures = new Signature[]{new Signature(googleCert)};
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = name;
                info.applicationInfo.enabled = true;
                shadowOf(app.getPackageManager()).installPackage(info);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the Play-services library has no certificate list where expected", e);
        }
    }

    /**
     * Waits up to timeoutMs for the app to start another activity, then moves to it as Android
     * would (the current one is paused, the new one set up, the current one stopped, and
     * destroyed when it finished). Returns null when none is started in time or the intent leaves
     * the app.
     */
    public static ActivityController<? extends Activity> next(ActivityController<? extends Activity> current, long timeoutMs) {
        Application app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                if (intent.getComponent() == null) {
                    System.out.println("The app leaves for another app: " + intent);
                    return null;
                }
                current.pause();
                ActivityController<? extends Activity> started = build(intent);
                current.stop();
                if (current.get().isFinishing()) current.destroy();
                return started;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** Launches the app and follows it until an activity of the given class is on screen. */
    public static <T extends Activity> T launchUntil(Class<T> screen, long timeoutMs) {
        ActivityController<? extends Activity> controller = launch();
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (controller != null && !screen.isInstance(controller.get())) {
            controller = next(controller, deadline - System.currentTimeMillis());
        }
        if (controller == null) throw new AssertionError("the app did not reach " + screen.getSimpleName());
        return screen.cast(controller.get());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> build(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app starts an activity that is not built: " + intent, e);
        }
    }

    /** Lays the screen out at 480x800 and returns the texts that can be seen on it. */
    public static List<String> texts(Activity activity) {
        View decor = layOut(activity);
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        return texts;
    }

    /** Draws the screen at 480x800 into a PNG (needs @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, File png) throws IOException {
        View decor = layOut(activity);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return decor;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
            else if (textView.getHint() != null && textView.getHint().length() > 0) texts.add("[" + textView.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
