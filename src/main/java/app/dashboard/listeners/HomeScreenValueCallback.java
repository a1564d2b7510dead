/*
 * A single stateless ValueCallback<String> instance, shared through INSTANCE, whose onReceiveValue
 * reads the delivered string and the static HomeScreenFragment.requestCode into locals.
 */
package app.dashboard.listeners;

import android.webkit.ValueCallback;

import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment;

public final class HomeScreenValueCallback implements ValueCallback<String> {

    public static final HomeScreenValueCallback INSTANCE = new HomeScreenValueCallback();

    @Override
    public final void onReceiveValue(String result) {
        String resultStr = result;
        int requestCode = HomeScreenFragment.requestCode;
    }
}
