package com.selrivo.user.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.selrivo.user.common.di.module.LocalRepoModule;
import com.selrivo.user.common.di.module.RemoteRepoModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated
 * class: it builds the singleton component on first use and injects the application in onCreate.
 */
public abstract class Hilt_AppController extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The component is found by name, so the application class builds apart from the screens
      // and view models that the component names.
      try {
        return Class.forName("com.selrivo.user.app.DaggerAppController_HiltComponents_SingletonC$SingletonCImpl")
            .getConstructor(LocalRepoModule.class, RemoteRepoModule.class)
            .newInstance(new LocalRepoModule(), new RemoteRepoModule());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("The app's Hilt component is missing", e);
      }
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // This is a known unsafe cast, but is safe in the only correct use case:
    // AppController extends Hilt_AppController
    ((AppController_GeneratedInjector) generatedComponent()).injectAppController(UnsafeCasts.<AppController>unsafeCast(this));
    super.onCreate();
  }
}
