/*
 * Abstract base of TestNotificationTroubleshootingFragment that gives it a component-aware Context
 * and injects it once on attach. initContextWrapper wraps the first base context, which
 * getContext, both onAttach overloads and the cloned inflater then use. generatedComponent lazily
 * creates the FragmentComponentManager, and injectIfNeeded casts its component to the injector
 * interface.
 */
package com.selrivo.user.modules.testnotification.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.common.ui.CommonBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TestNotificationTroubleshootingFragment extends CommonBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once from the first base context and reused for the life of this fragment.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set only together with contextWrapper; when it is true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean hasFixedContext;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null when detached unless hasFixedContext is true; since that flag only exists
        // alongside the wrapper, initContextWrapper then reuses the wrapper.
        if (super.getContext() == null && !hasFixedContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasFixedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so that when both onAttach overloads run on one
            // attach, the fragment is injected only once.
            injected = true;
            ((TestNotificationTroubleshootingFragment_GeneratedInjector) generatedComponent()).injectTestNotificationTroubleshootingFragment((TestNotificationTroubleshootingFragment) this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that wraps this fragment rather than
        // only the activity.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock after the first call, and the inner check ensures only
        // one manager is created under a race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; attaching to another
        // activity fails here instead of keeping a wrapper bound to the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
