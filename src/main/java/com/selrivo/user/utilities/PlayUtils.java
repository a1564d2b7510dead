package com.selrivo.user.utilities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.selrivo.user.utilities.logging.Log;

/**
 * Hands work to other apps: the Play Store page of this app, the share sheet, the browser and the
 * download manager.
 */
public final class PlayUtils {

    private static final String STORE_ID = "com.selrivo.user";
    private static final String STORE_WEB = "https://play.google.com/store/apps/details?id=" + STORE_ID;

    private PlayUtils() {
    }

    /** Opens the app's page in the Play Store app, or on the web when no store app is there. */
    public static void openPlayStore(Context context) {
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + STORE_ID)));
        } catch (ActivityNotFoundException e) {
            openPlayStoreFallback(context);
        }
    }

    public static void openPlayStoreFallback(Context context) {
        openInBrowser(STORE_WEB, context);
    }

    /** Opens the share sheet with this text; empty text opens nothing. */
    public static void shareText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(send, null));
    }

    public static void share(Context context, String text) {
        shareText(context, text);
    }

    public static void shareContent(Context context, String text) {
        shareText(context, text);
    }

    /** Shares an invitation to install the app. */
    public static void shareApp(Context context) {
        shareText(context, "Join me on Selrivo, the app for our society: " + STORE_WEB);
    }

    public static void launchInvite(Context context) {
        shareApp(context);
    }

    /** A url without a scheme gets https://. */
    public static String getValidUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return "https://" + url;
    }

    public static String formatUrl(String url) {
        return getValidUrl(url);
    }

    public static void openInBrowser(String url, Context context) {
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(getValidUrl(url))));
        } catch (ActivityNotFoundException e) {
            Log.instance.error("PlayUtils", "No browser for " + url, e);
        }
    }

    public static void openUrl(String url, Context context) {
        openInBrowser(url, context);
    }

    public static void open(String url, Context context) {
        openInBrowser(url, context);
    }

    /** Downloads the file into the public Downloads folder, with the download manager's notification. */
    public static void startDownload(String url, Context context) {
        String fileName = URLUtil.guessFileName(url, null, null);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    public static void downloadFile(String url, Context context) {
        startDownload(url, context);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
