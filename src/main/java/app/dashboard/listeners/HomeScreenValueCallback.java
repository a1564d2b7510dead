package app.dashboard.listeners;

import android.webkit.ValueCallback;

import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment;

public final class HomeScreenValueCallback implements ValueCallback {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final HomeScreenValueCallback INSTANCE = new HomeScreenValueCallback();

    @Override
    public final void onReceiveValue(Object result) {
        // A result that is not a String or null throws ClassCastException here.
        String resultStr = (String) result;
        int requestCode = HomeScreenFragment.requestCode;
    }
}
