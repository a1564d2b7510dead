/*
 * Shows a dialog that offers to dial the main gate security number. A close button dismisses it,
 * and a call button opens the phone dialer with that number. The number arrives as the
 * KEY_MAINGATE_SECURITY_NUM argument and is written back to the saved state, so after recreation
 * onCreate reads the saved copy instead of the arguments. ButterKnife attaches the view fields and
 * both click handlers in onCreateView. On dismissal, a host activity that implements
 * DialogCloseListener is notified.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.modules.vehicles.ui.DialogCloseListener;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public class MainGateCallAlertFragment extends CommonBaseDialogFragment {

    @BindView(R.id.constraint)
    public CoordinatorLayout parent;
    @BindView(R.id.closeCL)
    public ImageView closeCL;
    public String securityNumber;

    // enables vector drawables loaded from resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @OnClick({R.id.closeCL, R.id.btnCall})
    public void onViewClicked(View view) {
        // Both ids reach this one method, and view.getId() picks the action. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.closeCL:
                dismissSafely();
                break;
            case R.id.btnCall:
                String number = securityNumber;
                // A null number, or one equal to the literal 9999999999, shows the invalid-number
                // toast instead of dialing. Any other string goes to the dialer as a tel: URI, for
                // example "tel:0123456789".
                if (number != null && !"9999999999".equals(number)) {
                    // ACTION_DIAL only fills the dialer with the number, so no call permission is
                    // needed and the user still presses call.
                    Intent callIntent = new Intent(android.content.Intent.ACTION_DIAL);
                    callIntent.setData(android.net.Uri.parse("tel:" + number));
                    // resolveActivity returns null when no installed app handles dialing.
                    // startActivity would then throw ActivityNotFoundException, so a toast is
                    // shown instead.
                    if (callIntent.resolveActivity(AppController.getAppContext().getPackageManager()) != null) {
                        startActivity(callIntent);
                    } else {
                        CommonUtility.showCompleteToast(getString(R.string.callingFeatureNotAvailable));
                    }
                } else {
                    CommonUtility.showCompleteToast(getString(R.string.invalidPhoneNumber));
                }

                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NavigationViewModel navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.logger.d("MainGateCallAlertFragment", "onCreate");
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo);
        // Saved state takes precedence, so the value written in onSaveInstanceState is the one
        // used after recreation. With neither source present, securityNumber stays null and
        // tapping call shows the invalid-number toast.
        if (savedInstanceState != null) {
            securityNumber = savedInstanceState.getString("KEY_MAINGATE_SECURITY_NUM");
        } else if (getArguments() != null && getArguments().containsKey("KEY_MAINGATE_SECURITY_NUM")) {
            securityNumber = getArguments().getString("KEY_MAINGATE_SECURITY_NUM");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.logger.d("MainGateCallAlertFragment", "onCreateView");
        // getDialog is null when the fragment is not shown as a dialog, and the window setup is
        // then skipped. Otherwise the window's background color is set to 0 through AppHelpers,
        // the window resizes for the soft keyboard, and the status bar turns black.
        Dialog dialog = getDialog();
        if (dialog != null) {
            AppHelpers.setWindowBackgroundColor(0, dialog.getWindow());
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setStatusBarColor(Color.BLACK);
        }
        View view = inflater.inflate(R.layout.fragment_maingate_call_alert, container, false);
        // Binding must follow inflation. It assigns parent and closeCL and hooks the close and
        // call taps to onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The close callback and keyboard hiding run only when the host activity implements
        // DialogCloseListener.
        if (getActivity() instanceof DialogCloseListener) {
            ((DialogCloseListener) getActivity()).onDialogClosed();
            if (getActivity() != null) CommonUtility.hideKeyboard(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null number may be saved. getString then returns null on restore, which matches the
        // unset case.
        outState.putString("KEY_MAINGATE_SECURITY_NUM", securityNumber);
    }
}
