/*
 * Gives SecurityGuardsFragment Hilt field injection and a component-aware context. Whichever
 * onAttach overload runs wraps the host context through ensureContextWrapper and calls inject,
 * which gets the component from a lazily built FragmentComponentManager and injects the subclass a
 * single time. getContext, onGetLayoutInflater and the default view model factory are all routed
 * through Hilt so that the fragment's views and view models can use fragment-scoped bindings.
 */
package com.selrivo.user.modules.apartment.ui;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SecurityGuardsFragment extends CommonBaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and returned by getContext in place of the raw host
   * context.
   */
  public ContextWrapper contextWrapper;

  public boolean isContextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_SecurityGuardsFragment() {
    super();
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null unless isContextFixed is true; otherwise the wrapper is
    // built if needed and returned.
    if (super.getContext() == null && !isContextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
    this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is taken from the host context at the same moment the wrapper is created.
      isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The component manager, built on first use by generatedComponent.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    generatedComponent();
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read avoids the lock after the first call, and the re-check inside the lock
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    ContextWrapper wrappedActivity = contextWrapper;
    // Rejects a re-attach to a different activity while a wrapper built for the first one is still
    // held.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    // Because both onAttach overloads call this method, the flag is what limits injection to one
    // run.
    if (!injected) {
      injected = true;
      ((SecurityGuardsFragment_GeneratedInjector) generatedComponent()).injectSecurityGuardsFragment((SecurityGuardsFragment)this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context cloned from this fragment's Hilt wrapper, which lets them
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public boolean injected = false;
}
