package com.selrivo.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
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
import android.widget.Toast;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.ServerAddresses;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, under Robolectric: the manifest's Application, its launcher
 * activity, then each activity the app starts. Test classes that use it carry
 * {@code @RunWith(AppStart.Runner.class)} and {@code @LazyApplication(LazyLoad.ON)}, so that
 * serve() points the app at the stub server before the Application is created.
 */
public final class AppStart {
    /** The resident that signIn signs in, her home and its society (society 101 of the stub server's catalogue). */
    public static final String USER_ID = "501";
    public static final String FLAT_ID = "7001";
    public static final String SOCIETY_ID = "101";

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

        /** Runs drain() in the test's sandbox before its Application is taken down. */
        @Override
        protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
            try {
                Class.forName(AppStart.class.getName(), true, bootstrappedMethod.getDeclaringClass().getClassLoader())
                        .getMethod("drain").invoke(null);
            } catch (java.lang.reflect.InvocationTargetException e) {
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                super.afterTest(method, bootstrappedMethod);
            }
        }
    }

    /**
     * When a test ends, the app's threads may still have work under way (a server call, whose
     * server has stopped, fails at once; the start's setup, in a short test). It ends here, and
     * what it hands the main thread runs here, in the test's own process, until none has come for
     * a while: left, it would run in the next test's start, where Robolectric idles the main looper
     * before that test has its Application, or would hand the process-wide managers this test's
     * config after the next test's.
     */
    public static void drain() {
        ThreadPoolExecutor business = (ThreadPoolExecutor) BusinessExecutor.instance.backgroundExecutor;
        long quiet = System.currentTimeMillis(), deadline = quiet + 10000;
        while (System.currentTimeMillis() - quiet < 300 && System.currentTimeMillis() < deadline) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            } else if (business.getActiveCount() > 0 || !business.getQueue().isEmpty()) {
                quiet = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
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
        // The web view opens only pages of the app's domains (ServerAddresses.domainSuffixes, a
        // setting whose elements may change): the stub's host takes the last one's place.
        String[] suffixes = ServerAddresses.domainSuffixes;
        suffixes[suffixes.length - 1] = "." + java.net.URI.create(base).getHost();
        // The ad SDK's servers are its own settings (the app's "env" property picks the region's).
        com.selrivo.adsdk.SelrivoAdSdk ads = com.selrivo.adsdk.SelrivoAdSdk.INSTANCE;
        ads.setBASE_URL(base);
        ads.setBAHRAIN_PROD_BASE_URL(base);
        ads.setMETRIC_BASE_URL(base + "metrics/v1/");
        ads.setMETRIC_PROD_BASE_URL(base + "metrics/v1/");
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
            // The last process's screens no longer count as started, and what its threads left for
            // the main thread after it ended (a late server answer posted to a screen's live data)
            // goes with it.
            AppController.startedActivities.clear();
            AppController.createdActivities.clear();
            // FileProvider keeps the folders it shares by authority: the last process's files dirs.
            Field shared = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            shared.setAccessible(true);
            ((Map<?, ?>) shared.get(null)).clear();
            shadowOf(Looper.getMainLooper().getQueue()).reset();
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
        return open(intent);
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
                ActivityController<? extends Activity> started = open(intent);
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

    /** Follows the screens the app starts, from the given one, until one of the given class is shown. */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> controller,
                                                                Class<? extends Activity> screen) {
        long deadline = System.currentTimeMillis() + 20000;
        while (controller != null && !screen.isInstance(controller.get())) {
            controller = next(controller, deadline - System.currentTimeMillis());
        }
        if (controller == null) throw new AssertionError("the app did not reach " + screen.getSimpleName());
        return controller;
    }

    /** The Intent SplashActivity.startHomeActivity sends for a signed-in user with a home. */
    public static Intent homeIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The signed-in home as the splash opens it, once its first answers are in. */
    public static ActivityController<HomeActivity> home() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup();
        settle(1000);
        return home;
    }

    /** Over the home, guest pre-approval as a call to action opens it (ScreenRedirection), once it has its flat. */
    public static com.selrivo.user.modules.visitors.ui.GuestInviteFragment preApproval(ActivityController<HomeActivity> home) {
        com.selrivo.user.utilities.ScreenRedirection.handleCallToAction("GUEST_PREAPPROVAL", FlatManager.getInstance().activeFlat,
                home.get(), null, null, null, null);
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("GuestInviteFragment") != null);
        com.selrivo.user.modules.visitors.ui.GuestInviteFragment fragment = (com.selrivo.user.modules.visitors.ui.GuestInviteFragment)
                home.get().getSupportFragmentManager().findFragmentByTag("GuestInviteFragment");
        waitFor(() -> fragment.getView() != null && fragment.flat != null);
        return fragment;
    }

    /** The home's household card, then the household screen's fragment once its household has loaded. */
    public static com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment household() {
        ActivityController<HomeActivity> home = home();
        tap(home.get().findViewById(com.selrivo.user.bah.R.id.house_hold_card));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) next(home, 5000).get()).getSupportFragmentManager();
        waitFor(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
                && ((com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment) f).getHousehold() != null));
        return (com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment) fragments.getFragments().stream()
                .filter(f -> f instanceof com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment).findFirst().get();
    }

    /** Starts a screen by the Intent the app's code sends for it. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app starts an activity that is not built: " + intent, e);
        }
    }

    /**
     * A signed-in resident (Asha Rao, USER_ID) with one home (FLAT_ID: A-101 of Tower A in society
     * SOCIETY_ID), set up the way the app's sign-in leaves it: the user-profile engine's login
     * success (UserProfileManager writes the preferences, AppController takes the profile), then the
     * user-info answer (FlatManager stores the flats). The stub server holds the same user and home,
     * so the app's own refreshes answer alike, and a neighbour (Ravi Kumar, user 702, B-102 of Tower
     * B). Returns the active flat the app was given.
     */
    public static Flat signIn(StubServer server) {
        Application app = RuntimeEnvironment.getApplication();
        installPlayServices(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        JsonObject row = resident(server, USER_ID, "Asha Rao", "9876543210", FLAT_ID, "A-101", "A");
        JsonObject user = server.table("users").get(USER_ID);
        user.addProperty("email", "asha@example.com");
        row.addProperty("occupanttype", "O"); // the owner lives in the home
        row.addProperty("mask_pii_data", "1");
        row.addProperty("passcode", "4821");
        row.addProperty("lock_user_profile", "0");
        row.addProperty("address", "A-101, Tower A, Green Park");
        row.addProperty("preapproval", "1");
        row.addProperty("restricted_ui_config", "0");
        row.addProperty("visiting_preapproval_enabled", "0");
        row.addProperty("main_gate_security_contact", "9800000099");
        resident(server, "702", "Ravi Kumar", "9800000702", "5005", "B-102", "B");
        // The managers start on the business thread (ManagerStartupTask), and the start has loaded the
        // stored (empty) profile once they hold this app's config (handed out last): a sign-in
        // before that would be wiped by the load. The managers are process-wide singletons that
        // still hold the last test's.
        AppController controller = AppController.getInstance();
        waitFor(() -> controller.managerLifeCycleController.managers != null
                && controller.managerLifeCycleController.managers.size() >= 18
                && controller.appConfig != null && UserProfileManager.instance.appConfig == controller.appConfig);
        settle(500);
        UserProfile profile = new Gson().fromJson(user, UserProfile.class);
        profile.setApiKey("key-" + USER_ID);
        profile.setUserid(USER_ID);
        profile.setActiveFlat(FLAT_ID);
        ILoginEngineSuccessEvent login = () -> profile;
        EventbusImpl.instance.post(login);
        // The managers take the new profile on the business thread (PostLoginSetupTask), where the
        // flat manager reads its active flat from the database: the user info, fetched after the
        // sign-in, comes once they have it, as it does in the app.
        waitFor(() -> FlatManager.getInstance().userProfile == profile);
        settle(300);
        // The flat as the user info sends it, with its society's location.
        JsonObject sent = row.deepCopy();
        stubserver.StartRoutes.locate(server, sent);
        Flat flat = new Gson().fromJson(sent, Flat.class);
        flat.setActiveFilters("");
        List<Flat> flats = new ArrayList<>(Collections.singletonList(flat));
        EventbusImpl.instance.post(new IUserInfoEvent() {
            public Overlay getOverlay() { return null; }
            public UserProfile getUserProfile() { return profile; }
            public List<Flat> getFlats() { return flats; }
            public Flat getActiveFlat() { return flat; }
            public String userInfo() { return null; }
            public List<NonMGFlat> getNoMGFlats() { return new ArrayList<>(); }
        });
        // The profile reaches AppController through the user-profile manager's own thread.
        waitFor(() -> controller.userProfile != null && FlatManager.getInstance().activeFlat != null);
        settle(100);
        return flat;
    }

    /** A user of the stub server who owns a home in Tower A or B of society SOCIETY_ID; returns the home's row. */
    private static JsonObject resident(StubServer server, String userId, String name, String mobile, String flatId,
                                       String flatName, String tower) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", userId);
        user.addProperty("name", name);
        user.addProperty("umobile", mobile);
        user.addProperty("country_code", "91");
        user.addProperty("api_key", "key-" + userId);
        user.addProperty("activeflat", flatId);
        server.table("users").put(userId, user);
        JsonObject home = new JsonObject();
        home.addProperty("flatId", flatId); // the key StartRoutes and ApartmentRoutes read
        home.addProperty("flatid", flatId);
        home.addProperty("flatName", flatName);
        home.addProperty("flatname", flatName);
        home.addProperty("buildingid", SOCIETY_ID + tower);
        home.addProperty("buildingname", "Tower " + tower);
        home.addProperty("societyid", SOCIETY_ID);
        home.addProperty("societyname", "Green Park");
        home.addProperty("userid", userId);
        home.addProperty("usertype", "O"); // an owner, by the app's code (O, T, E ...)
        home.addProperty("ufstatus", "5000");
        server.table("flats").put(flatId, home);
        return home;
    }

    /**
     * The resident has let the app show full-screen notifications (Android 14's setting, which
     * Robolectric's notification service answers no to); returns the service as it was.
     */
    public static Object allowFullScreenNotifications() throws Exception {
        Object service = NotificationManager.class.getMethod("getService").invoke(null);
        Class<?> type = Class.forName("android.app.INotificationManager");
        setNotificationService(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                "canUseFullScreenIntent".equals(method.getName()) ? Boolean.TRUE : method.invoke(service, args)));
        return service;
    }

    public static void setNotificationService(Object service) throws Exception {
        Field field = NotificationManager.class.getDeclaredField("sService");
        field.setAccessible(true);
        field.set(null, service);
    }

    /**
     * Runs the main looper, its clock too (layout passes wait for the next frame), until the
     * condition holds, letting the app's threads and the server answer; fails after twenty seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            settle(20);
        }
    }

    /** Runs the main looper for about ms milliseconds, letting the app's threads and the server answer. */
    public static void settle(long ms) {
        long deadline = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < deadline);
    }

    /** The view under root, shown on screen, whose text is exactly this, or null. */
    public static View shown(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for a shown text under root and taps the nearest view holding it that takes clicks (a row, a tile). */
    public static void tap(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            found[0] = shown(root, text);
            while (found[0] != null && !found[0].hasOnClickListeners()) {
                found[0] = found[0].getParent() instanceof View ? (View) found[0].getParent() : null;
            }
            return found[0] != null;
        });
        tap(found[0]);
    }

    /**
     * Taps the view as a finger would: once laid out, it is to be shown on screen with a size,
     * else the tap fails.
     */
    public static void tap(View view) {
        long deadline = System.currentTimeMillis() + 2000;
        while (!tappable(view) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        String name = view.toString();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), tappable(view));
        // Pressed, clicked, released: listeners that take only a user's taps check isPressed.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tappable(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Fails unless each wanted text is among the texts. */
    public static void shows(List<String> texts, String... wanted) {
        for (String w : wanted) assertTrue(w + " not in " + texts, texts.contains(w));
    }

    /** Whether the stub server received a request to the path that carried this part. */
    public static boolean received(StubServer server, String path, String part) {
        for (StubServer.Request r : server.received(path)) if (r.toString().contains(part)) return true;
        System.out.println("RECEIVED " + server.received);
        return false;
    }

    /** The text of the last toast, plain or on the app's own toast layout. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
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
        // A picture shows the screen as it stands once its fade-ins are over: a first draw starts
        // those that lists and cards begin as they are drawn, then all are ended before the real one.
        decor.draw(new Canvas(bitmap));
        endAnimations(decor);
        bitmap.eraseColor(0);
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

    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) endAnimations(((ViewGroup) view).getChildAt(i));
        }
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
