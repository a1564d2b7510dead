/*
 * Publishes the app's launcher shortcuts on API 25 and later, in four fixed sets: visitor invite
 * with delivery, all four actions, visitor with cab and alert, and visitor with alert. Each update
 * method builds its ShortcutInfo objects from the application context, replaces the whole dynamic
 * shortcut set in one call, then re-enables every shortcut the user has pinned. Each shortcut's
 * intent action is the same string as its id. Manager errors are logged rather than thrown.
 * reportShortcutUsed queues its usage report as a task on the shared BusinessExecutor executor
 * instead of calling the manager directly.
 */
package com.selrivo.user.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppShortCutUtils {

    /**
     * Sets exactly two dynamic shortcuts, visitor invite and delivery approval, removing any other
     * dynamic ones, such as cab or alert, left by another update method.
     */
    public static void updateShortcutsVisitorDelivery() {
        // ShortcutManager was added in API 25, so on older versions the method does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            Context context = AppController.getAppContext();
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            // The invite intent carries no flags, unlike the delivery, cab and alert intents,
            // which all add FLAG_ACTIVITY_CLEAR_TOP.
            ShortcutInfo shortcut1 = new ShortcutInfo.Builder(context, "shortcut_invite_visitor")
                    .setLongLabel(context.getString(R.string.invite_visitors))
                    .setShortLabel("Guest")
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_add_visitor))
                    .setIntent(new Intent("shortcut_invite_visitor"))
                    .build();

            Intent shortIntent = new Intent("shortcut_preapprove_delivery");
            // With CLEAR_TOP, if the target activity already runs in the task, the activities
            // above it are closed and the intent goes to that instance instead of stacking a new
            // copy.
            shortIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShortcutInfo shortcut3 = new ShortcutInfo.Builder(context, "shortcut_preapprove_delivery")
                    .setLongLabel(context.getString(R.string.delivery_approval))
                    .setShortLabel("Delivery")
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_delivery))
                    .setIntent(shortIntent)
                    .build();
            // getSystemService can return null, in which case the built shortcuts are dropped
            // without any log entry.
            if (null != shortcutManager) {
                try {
                    // setDynamicShortcuts replaces the whole dynamic set, so calling a different
                    // update method later swaps shortcuts rather than adding to them.
                    shortcutManager.setDynamicShortcuts(Arrays.asList(
                            shortcut1, shortcut3));

                    // Every pinned shortcut's id is collected and re-enabled, so any pinned
                    // shortcut that had been disabled becomes launchable again.
                    List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();
                    if (shortcuts != null && !shortcuts.isEmpty()) {
                        List<String> ids = new ArrayList<>();
                        for (ShortcutInfo shortcutInfo : shortcuts) {
                            ids.add(shortcutInfo.getId());
                        }
                        shortcutManager.enableShortcuts(ids);
                    }
                } catch (IllegalStateException e) {
                    // Either manager failure is logged and ends the update, so when
                    // setDynamicShortcuts throws, the pinned shortcuts are not re-enabled.
                    Log.instance.error("AppShortCutUtils",e.getMessage(),e);
                } catch (IllegalArgumentException e) {
                    Log.instance.error("AppShortCutUtils",e.getMessage(),e);
                }
            }
        }
    }
    /**
     * Sets all four dynamic shortcuts, the largest set this class publishes, listed as invite,
     * delivery, cab, alert.
     */
    public static void updateShortcutsAll() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            Context context = AppController.getAppContext();
            ShortcutManager shortcutManager =
                    context.getSystemService(ShortcutManager.class);

            // Short labels are fixed English strings while long labels come from string resources,
            // so only the long labels follow the device language.
            ShortcutInfo shortcut1 = new ShortcutInfo.Builder(context, "shortcut_invite_visitor")
                    .setLongLabel(context.getString(R.string.invite_visitors))
                    .setShortLabel("Guest")
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_add_visitor))
                    .setIntent(new Intent("shortcut_invite_visitor")).build();

            Intent shortIntent = new Intent("shortcut_preapprove_delivery");
            shortIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShortcutInfo shortcut2 = new ShortcutInfo.Builder(context, "shortcut_preapprove_delivery")
                    .setLongLabel(context.getString(R.string.delivery_approval))
                    .setShortLabel("Delivery")
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_delivery))
                    .setIntent(shortIntent).build();

            Intent shortIntent2 = new Intent("shortcut_preapprove_cab");
            shortIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShortcutInfo shortcut3 = new ShortcutInfo.Builder(context, "shortcut_preapprove_cab")
                    .setLongLabel(context.getString(R.string.cab_approval))
                    .setShortLabel("Cab")
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_cab))
                    .setIntent(shortIntent2).build();

            Intent shortIntent3 = new Intent("shortcut_send_alert");
            shortIntent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The alert shortcut is named sendAlert rather than numbered, and it is listed last.
            ShortcutInfo sendAlert = new ShortcutInfo.Builder(context, "shortcut_send_alert")
                    .setLongLabel(context.getString(R.string.security_alert))
                    .setShortLabel("Alert")
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_alert))
                    .setIntent(shortIntent3)
                    .build();
            if (null != shortcutManager) {
                try {
                    // Passing four shortcuts replaces whatever set an earlier call left; for
                    // example, after updateShortcutsVisitorAlert the delivery and cab entries come
                    // back.
                    shortcutManager.setDynamicShortcuts(Arrays.asList(
                            shortcut1, shortcut2, shortcut3, sendAlert));

                    // Runs only once setDynamicShortcuts has returned without throwing.
                    List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();
                    if (shortcuts != null && !shortcuts.isEmpty()) {
                        List<String> ids = new ArrayList<>();
                        for (ShortcutInfo shortcutInfo : shortcuts) {
                            ids.add(shortcutInfo.getId());
                        }
                        shortcutManager.enableShortcuts(ids);
                    }
                } catch (IllegalStateException e) {
                    Log.instance.error("AppShortCutUtils",e.getMessage(),e);
                } catch (IllegalArgumentException e) {
                    Log.instance.error("AppShortCutUtils",e.getMessage(),e);
                }
            }
        }
    }

    /**
     * Sets three dynamic shortcuts, visitor invite, cab and security alert, leaving out delivery
     * approval.
     */
    public static void updateShortcutsVisitorCabAlert() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            Context context = AppController.getAppContext();

            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

            // Here the short label is set before the long one; the order of builder setters does
            // not change the built shortcut.
            ShortcutInfo shortcut1 = new ShortcutInfo.Builder(context, "shortcut_invite_visitor")
                    .setShortLabel("Guest")
                    .setLongLabel(context.getString(R.string.invite_visitors))
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_add_visitor))
                    .setIntent(new Intent("shortcut_invite_visitor"))
                    .build();

            Intent shortIntent3 = new Intent("shortcut_send_alert");
            shortIntent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The alert shortcut is built before the cab one but listed after it, because
            // shortcut2 is cab and shortcut3 is alert, so the published order is invite, cab,
            // alert.
            ShortcutInfo shortcut3 = new ShortcutInfo.Builder(context, "shortcut_send_alert")
                    .setShortLabel("Alert")
                    .setLongLabel(context.getString(R.string.security_alert))
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_alert))
                    .setIntent(shortIntent3)
                    .build();

            Intent shortIntent2 = new Intent("shortcut_preapprove_cab");
            shortIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShortcutInfo shortcut2 = new ShortcutInfo.Builder(context, "shortcut_preapprove_cab")
                    .setShortLabel("Cab")
                    .setLongLabel(context.getString(R.string.cab_approval))
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_cab))
                    .setIntent(shortIntent2)
                    .build();

            // No shortcut is published when the manager is null, as in the other update methods.
            if (null != shortcutManager) {
                try {
                    shortcutManager.setDynamicShortcuts(Arrays.asList(
                            shortcut1, shortcut2, shortcut3));

                    List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();
                    if (shortcuts != null && !shortcuts.isEmpty()) {
                        List<String> ids = new ArrayList<>();
                        for (ShortcutInfo shortcutInfo : shortcuts) {
                            ids.add(shortcutInfo.getId());
                        }
                        // enableShortcuts gets every pinned id, including ids this method never
                        // publishes, such as delivery.
                        shortcutManager.enableShortcuts(ids);
                    }
                } catch (IllegalStateException e) {
                    Log.instance.error("AppShortCutUtils",e.getMessage(),e);
                } catch (IllegalArgumentException e) {
                    Log.instance.error("AppShortCutUtils",e.getMessage(),e);
                }

            }
        }
    }

    /**
     * Sets the smallest set that includes the alert, two dynamic shortcuts: visitor invite and
     * security alert.
     */
    public static void updateShortcutsVisitorAlert() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            Context context = AppController.getAppContext();

            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

            ShortcutInfo shortcut1 = new ShortcutInfo.Builder(context, "shortcut_invite_visitor")
                    .setShortLabel("Guest")
                    .setLongLabel(context.getString(R.string.invite_visitors))
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_add_visitor))
                    .setIntent(new Intent("shortcut_invite_visitor"))
                    .build();

            Intent shortIntent3 = new Intent("shortcut_send_alert");
            shortIntent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShortcutInfo shortcut3 = new ShortcutInfo.Builder(context, "shortcut_send_alert")
                    .setShortLabel("Alert")
                    .setLongLabel(context.getString(R.string.security_alert))
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_alert))
                    .setIntent(shortIntent3)
                    .build();

            if (null != shortcutManager) {
                try {
                    // Any cab or delivery shortcut from an earlier update drops out of the dynamic
                    // set here, though a pinned copy of it stays pinned and is re-enabled below.
                    shortcutManager.setDynamicShortcuts(Arrays.asList(
                            shortcut1, shortcut3));

                    List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();
                    if (shortcuts != null && !shortcuts.isEmpty()) {
                        List<String> ids = new ArrayList<>();
                        for (ShortcutInfo shortcutInfo : shortcuts) {
                            ids.add(shortcutInfo.getId());
                        }
                        shortcutManager.enableShortcuts(ids);
                    }
                } catch (IllegalStateException e) {
                    Log.instance.error("AppShortCutUtils",e.getMessage(),e);
                } catch (IllegalArgumentException e) {
                    Log.instance.error("AppShortCutUtils",e.getMessage(),e);
                }
            }
        }
    }

    /**
     * Reports use of the shortcut with the given id by queueing the call as a task on the
     * BusinessExecutor executor rather than making it directly.
     */
    public static void reportShortcutUsed(final String shortcutId) {
        // shortcutId is final so the anonymous Runnable can capture it.
        BusinessExecutor.instance.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The version check runs inside the task, so below API 25 the task is still queued
                // but does nothing.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                    Context context = AppController.getAppContext();
                    ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                    if (null != shortcutManager) {
                        try {
                            // A failure reported as IllegalStateException is logged and the usage
                            // report is dropped.
                            shortcutManager.reportShortcutUsed(shortcutId);
                        } catch (IllegalStateException e) {
                            Log.instance.error("AppShortCutUtils",e.getMessage(),e);
                        }
                    }
                }
            }
        });
    }
}
