/*
 * Gives AllContactsFragment Hilt field injection and a component-aware context. The first onAttach
 * overload that runs wraps the host context via ensureContextWrapper and calls inject, which asks
 * the lazily built FragmentComponentManager for the component and injects the subclass once.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all route through Hilt so
 * that views and view models inside the fragment can reach fragment-scoped bindings.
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

public abstract class Hilt_AllContactsFragment extends CommonBaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once per attachment by ensureContextWrapper; getContext returns it instead of the raw
   * host context.
   */
  public ContextWrapper contextWrapper;

  public boolean isContextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_AllContactsFragment() {
    super();
  }

  @Override
  public Context getContext() {
    // Returns null when the fragment is detached and isContextFixed is false; otherwise it builds
    // the wrapper if needed and returns it.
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
      // The flag is read from the host context at the moment the wrapper is created.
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
    // Double-checked locking: the volatile field lets later callers skip the lock, and the
    // re-check inside the lock ensures two threads never create two managers.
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
    // Fails if the fragment is attached again to a different activity while it still holds a
    // wrapper built for the first one.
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
    // The injected flag ensures members are injected only once, even though both onAttach
    // overloads call inject.
    if (!injected) {
      injected = true;
      ((AllContactsFragment_GeneratedInjector) generatedComponent()).inject((AllContactsFragment)this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware context, so views inflated by this fragment can
    // reach its Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public boolean injected = false;
}
