/*
 * Base class that lets HomeScreenFragment receive injected dependencies. A
 * FragmentComponentManager is created lazily under a lock. On attach, the fragment's context is
 * wrapped once and injection runs once; getContext then returns that wrapper, and cloned layout
 * inflaters use it. The ViewModel factory is wrapped so Hilt's defaults apply, with the superclass
 * factory as the fallback.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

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

public abstract class Hilt_HomeScreenFragment
      extends CommonBaseFragment
      implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean contextFixApplied;
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  /** The component manager, built on first use by generatedComponent. */
  @Override
  public final FragmentComponentManager componentManager() {
    generatedComponent();
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Checked again inside the lock so that two threads racing here create only one manager.
    if (componentManager == null) {
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                componentManager = new FragmentComponentManager(this);
            }
        }
      }
    return componentManager.generatedComponent();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if a wrapper already exists for a different activity, which
    // rejects a fragment reattached to a new host.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The framework's onAttach(Context) also calls onAttach(Activity) when there is a host
    // activity, so both overloads can run. The guards in ensureContextWrapper and injectOnce make
    // sure the work happens only once.
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, null is returned instead of a wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context that carries this fragment's component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context createdContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(createdContext, this);
      // The flag is read once, at the same time the wrapper is created.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a failed injection is not retried. The casts require
      // this instance to be a HomeScreenFragment, or a ClassCastException is thrown.
      injected = true;
      ((HomeScreenFragment_GeneratedInjector) generatedComponent()).inject((HomeScreenFragment) this);
    }
  }
}
