package com.selrivo.user.common.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.MgBaseActivityActiveFlatObserver;
import app.ui.callbacks.ProgressStateObserver;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.common.ui.viewmodel.MGBaseViewModel;
import com.selrivo.user.common.ui.viewmodel.ActiveFlatFetchTask;
import com.selrivo.user.databinding.LayoutMgbaseBinding;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.CommonUtility;

/**
 * Base of the signed-in screens: a toolbar above a content frame (parentView), with the error and
 * loading screen of ErrorScreenHandler laid over the content. setContentLayout and setContentView
 * put the screen's own layout into the frame.
 */
public abstract class MgBaseActivity extends CommonBaseActivity implements ErrorScreenHandler.ErrorScreenCallBack {

    public LayoutMgbaseBinding baseBinding;

    /** The content frame; screens inflate their layouts against it. */
    public RelativeLayout parentView;

    public ErrorScreenHandler errorScreenHandler;

    /** The user's active flat, kept up to date by MgBaseActivityActiveFlatObserver; null until it is known. */
    public Flat activeFlat;

    /** The signed-in screens' view model: the active flat, profile updates and logout. */
    public MGBaseViewModel baseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseViewModel = new ViewModelProvider(this, UserProfileViewModelFactory.instance).get(MGBaseViewModel.class);
        getLifecycle().addObserver(baseViewModel);
        baseViewModel.activeFlat.observe(this, new MgBaseActivityActiveFlatObserver(this));
        new ViewModelProvider(this, UserProfileViewModelFactory.instance).get(CommonBaseViewModel.class)
                .getInProgress().observe(this, new ProgressStateObserver(this));
        baseViewModel.businessExecutor.execute(new ActiveFlatFetchTask(baseViewModel));
        if (shouldShowOnLockScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        baseBinding = LayoutMgbaseBinding.inflate(getLayoutInflater());
        super.setContentView(baseBinding.getRoot());
        parentView = baseBinding.baseLayout;
        // A window that already has an action bar keeps it, and the toolbar stays hidden.
        if (hasToolbar() && getSupportActionBar() == null) {
            setSupportActionBar(baseBinding.mainToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            baseBinding.toolbarTitle.setText(getTitle());
        } else {
            ((View) baseBinding.mainToolbar.getParent()).setVisibility(View.GONE);
        }
        errorScreenHandler = new ErrorScreenHandler(this, baseBinding.errorScreen);
        onExtraSetup();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (baseBinding != null) {
            baseBinding.toolbarTitle.setText(title);
        }
    }

    /** Screens whose dependencies are not injected by Hilt set them up here; none by default. */
    public void injectDependencies() {
    }

    /** Inflates layoutId into the content frame, replacing what was there. */
    public void setContentLayout(int layoutId) {
        parentView.removeAllViews();
        getLayoutInflater().inflate(layoutId, parentView, true);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (parentView == null) {
            super.setContentView(layoutResID);
        } else {
            setContentLayout(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (parentView == null) {
            super.setContentView(view);
        } else {
            parentView.removeAllViews();
            // Filling the frame, as Android's own setContentView(View) does.
            parentView.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /** show with a null message shows the loader over the content, with a message the error. */
    public void showProgress(boolean show, String message) {
        errorScreenHandler.showError(show, message);
    }

    /** The loader flag of the navigation view model shows or hides the loader over the content. */
    @Override
    public void handleBooleanUpdate(boolean show) {
        showProgress(show, null);
    }

    public void showLoading(boolean show, String message) {
        showProgress(show, message);
    }

    public void updateLoadingState(boolean show, String message) {
        showProgress(show, message);
    }

    public void showNetworkLoading(boolean show, String message) {
        showProgress(show, message);
    }

    public void showProgressView(boolean show, String message, int bgColorRes) {
        configureActionBar(show, message, bgColorRes);
    }

    public void setLayout(int layoutId) {
        setContentLayout(layoutId);
    }

    /** Shows or hides the error screen over the content, on the given background colour. */
    public void configureActionBar(boolean isVisible, String errorMessage, int bgColorRes) {
        errorScreenHandler.setBackgroundColorRes(this, bgColorRes);
        errorScreenHandler.showError(isVisible, errorMessage);
    }

    /** Retry on the error screen; screens that can reload override it. */
    @Override
    public void onRetry() {
    }

    /** Shows the user's plan under the toolbar title: the plan's name, or "Premium"; none for a free plan. */
    public void setPremiumStatus(boolean isPremium, String planName) {
        if (baseBinding != null) {
            baseBinding.mainToolbar.setSubtitle(isPremium ? (planName != null ? planName : getString(R.string.premium)) : null);
        }
    }

    /** Hook run on every return to the screen: screens that show the plan reload it (it may have been bought meanwhile). */
    public void refreshPremiumStatus() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPremiumStatus();
    }

    /** Runs initViews once the screen's own onCreate has set up its view model and views. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViews();
    }

    /** Hook: loads the screen's first data after onCreate. */
    public void initViews() {
    }

    /** Hook for screens that show something of their own when a load brings no data. */
    public void onNoDataAvailable() {
    }

    /** Hook for screens that show the signed-in user's info: it changed (hasUserInfoChanged) or was reloaded. */
    public void onUserInfoChanged(boolean hasUserInfoChanged) {
    }

    public void onUserRefresh() {
    }

    public boolean hasToolbar() {
        return true;
    }

    public boolean shouldShowOnLockScreen() {
        return false;
    }

    /** Runs at the end of onCreate, once the base layout is in place. */
    public void onExtraSetup() {
    }

    /** The logout is done: the signed-in screen gives way to sign-in. */
    @Override
    public void setupViews() {
        CommonUtility.resetAndOpenForgotPassword();
    }
}
