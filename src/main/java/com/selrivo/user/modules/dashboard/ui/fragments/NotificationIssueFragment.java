/*
 * Shows a help screen for users whose notifications may not arrive, with a device-specific message
 * and two actions. onCreateView binds the views and builds the description from
 * Build.MANUFACTURER. A recognised manufacturer gets a message that names it, and any other
 * non-null value gets a generic message. The first button opens the system notification settings
 * for this app, choosing extras by API level. The second opens a help page through CommonUtility,
 * while the background and close icon pop the back stack immediately.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public class NotificationIssueFragment extends CommonBaseFragment {

    private static final String TAG = "NotificationIssueFragment";
    @BindView(R.id.descriptionView)
    public TextView descriptionView;
    @BindView(R.id.button1View)
    public ConstraintLayout button1View;
    @BindView(R.id.button2View)
    public ConstraintLayout button2View;
    @BindView(R.id.closeImageView)
    public ImageView closeImageView;
    @BindView(R.id.baseLayout)
    public ConstraintLayout baseLayout;
    public Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.baseLayout)
    public void onBaseLayoutClicked() {
        popBackStackImmediate();
    }

    @OnClick(R.id.button1View)
    public void onButton1ViewClicked() {
        try {
            Intent intent = new Intent();
            // Above API 25, the package goes under the platform's EXTRA_APP_PACKAGE key. Older
            // releases read the "app_package" and "app_uid" extras instead, with the uid taken
            // from the application info. Both branches use the same action.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // Settings open for the package named by this literal, so it has to match the
                // app's own package name.
                intent.putExtra("android.provider.extra.APP_PACKAGE", "com.selrivo.user.bah");
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", "com.selrivo.user.bah");
                intent.putExtra("app_uid", AppController.getAppContext().getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            // When no activity handles the action, the error is logged and a long toast is shown,
            // and this screen stays open.
            Log.logger.e(TAG, anf.getMessage(), anf);
            Toast.makeText(AppController.getAppContext(), "Unable to open notification settings.", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.button2View)
    public void onButton2ViewClicked() {
        // Does nothing when the fragment has no host activity.
        if (getHostActivity() != null) {
            CommonUtility.openDeviceHelpPage(getHostActivity(), getString(R.string.notification_help));
        }
    }

    @OnClick(R.id.closeImageView)
    public void onCloseImageViewClicked() {
        popBackStackImmediate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_issue, container, false);
        // Binding must come before descriptionView is set below.
        unbinder = ButterKnife.bind(this, view);
        String manufacturer = Build.MANUFACTURER;
        // The returned builder already holds the opening phrase, so the brand name is appended
        // straight after it.
        StringBuilder stringBuilder = AppHelpers.logAndBuild(Log.logger, "CommonUtility", AppHelpers.concatTwoStrings("getManufacturer(), manufacturer: ", manufacturer), "It seems you are using ");
        // A null manufacturer skips the brand lookup, giving "It seems you are using  Phone and
        // SelriVo..." with no brand name.
        if (manufacturer != null) {

            // Each check lowercases the manufacturer and tests for a substring, in this order, so
            // the first match wins and an upper-case or mixed-case value still matches its
            // lower-case key.
            if (manufacturer.toLowerCase().contains("huawei")) {
                stringBuilder.append("Huawei");
            } else if (manufacturer.toLowerCase().contains("oneplus")) {
                stringBuilder.append("One Plus");
            } else if (manufacturer.toLowerCase().contains("xiaomi")) {
                stringBuilder.append("Xiaomi");
            } else if (manufacturer.toLowerCase().contains("asus")) {
                stringBuilder.append("Asus");
            } else if (manufacturer.toLowerCase().contains("vivo")) {
                stringBuilder.append("Vivo");
            } else if (manufacturer.toLowerCase().contains("lenovo")) {
                stringBuilder.append("Lenovo");
            } else if (manufacturer.toLowerCase().contains("lemobile")) {
                stringBuilder.append("LeMobile");
            } else {
                // An unrecognised manufacturer returns early with this generic text, so the
                // branded sentence below is not used.
                descriptionView.setText("It seems your notifications are not working. Please view the instructions to make sure your settings are correct");
                return view;
            }
        }
        descriptionView.setText(stringBuilder.append(" Phone and SelriVo notifications may not be delivered to you. Please view the instructions to make sure your settings are correct").toString());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
