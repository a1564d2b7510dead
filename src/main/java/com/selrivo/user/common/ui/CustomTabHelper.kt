/*
 * Opens a web address in a Custom Tab when a suitable provider package can be found, and otherwise
 * hands it to PlayUtils.openInBrowser. The provider is picked by querying the package manager for
 * apps that handle a generic web VIEW intent and also expose the Custom Tabs service, then cached
 * in customTabPackage for later calls. Null or empty addresses and a null activity are ignored.
 */
package com.selrivo.user.common.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.selrivo.user.utilities.PlayUtils
import java.util.ArrayList

object CustomTabHelper {
    /**
     * Cached choice; when it is null, including after a search that found no provider, the next
     * call searches again.
     */
    private var customTabPackage: String? = null

    @JvmStatic
    fun openCustomTab(url: String?, activity: Activity?) {
        // Stays true unless an app handles web links with a specialized intent filter
        var customTabs = true
        if (url != null && !url.isEmpty() && activity != null) {
            var packageToUse: String? = customTabPackage
            if (packageToUse == null) {
                val packageManager = activity.packageManager
                val customTabPackages = ArrayList<String>()
                // A generic web address used only to discover installed browsers, not the address
                // being opened.
                val intent = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"))
                val defaultBrowserInfo = packageManager.resolveActivity(intent, 0)
                packageToUse = if (defaultBrowserInfo != null) defaultBrowserInfo.activityInfo.packageName else null
                // Keeps only handlers whose package also resolves the Custom Tabs service action;
                // three browsers with two supporting it leave two entries.
                for (info in packageManager.queryIntentActivities(intent, 0)) {
                    val serviceIntent = Intent()
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                    serviceIntent.setPackage(info.activityInfo.packageName)
                    if (packageManager.resolveService(serviceIntent, 0) != null) {
                        customTabPackages.add(info.activityInfo.packageName)
                    }
                }
                if (!customTabPackages.isEmpty()) {
                    if (customTabPackages.size == 1) {
                        packageToUse = customTabPackages.get(0)
                    } else {
                        // With several providers and a known default browser, scans the handlers
                        // for one whose filter declares both data authorities and data paths;
                        // finding one clears customTabs.
                        if (!TextUtils.isEmpty(packageToUse)) {
                            try {
                                val resolvedActivities = activity.packageManager.queryIntentActivities(
                                    intent,
                                    64
                                )
                                if (resolvedActivities.size != 0) {
                                    for (resolveInfo in resolvedActivities) {
                                        val intentFilter = resolveInfo.filter
                                        if (intentFilter == null || intentFilter
                                                .countDataAuthorities() == 0 || intentFilter.countDataPaths() == 0 ||
                                            resolveInfo.activityInfo == null
                                        ) {
                                            continue
                                        }
                                        customTabs = false
                                        break
                                    }
                                }
                            } catch (e: RuntimeException) {
                                // A failing query is treated as finding no specialized handler.
                                customTabs = true
                            }
                        }
                        // Keep the default browser only if it supports Custom Tabs and no specialized handler exists
                        if (TextUtils.isEmpty(packageToUse) || !customTabs || !customTabPackages.contains(packageToUse)) {
                            // Takes the first of four fixed package names present in the list; if
                            // none is, null routes the address to the plain browser.
                            if (customTabPackages.contains("com.android.chrome")) {
                                packageToUse = "com.android.chrome"
                            } else if (customTabPackages.contains("com.chrome.beta")) {
                                packageToUse = "com.chrome.beta"
                            } else if (customTabPackages.contains("com.chrome.dev")) {
                                packageToUse = "com.chrome.dev"
                            } else if (customTabPackages.contains("com.google.android.apps.chrome")) {
                                packageToUse = "com.google.android.apps.chrome"
                            } else {
                                packageToUse = null
                            }
                        }
                    }
                } else {
                    packageToUse = null
                }
            }
            customTabPackage = packageToUse
            if (packageToUse == null) {
                PlayUtils.openInBrowser(url, activity)
            } else {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                // Setting the package sends the intent to the chosen provider directly instead of
                // letting the system pick one.
                customTabsIntent.intent.setPackage(packageToUse)
                try {
                    customTabsIntent.intent.setData(Uri.parse(url))
                    ContextCompat.startActivity(activity, customTabsIntent.intent, null)
                } catch (e: ActivityNotFoundException) {
                    // If the chosen or cached package cannot take the intent, the plain browser
                    // opens the address; the cache still keeps that package.
                    e.printStackTrace()
                    PlayUtils.openInBrowser(url, activity)
                }
            }
        }
    }
}
