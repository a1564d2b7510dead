package com.selrivo.user.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point on the singleton component that Hilt_AppController casts it to. */
@OriginatingElement(
    topLevelClass = AppController.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
