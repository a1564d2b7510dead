/*
 * Dagger-marked raw Factory whose get() throws NullPointerException each time instead of returning
 * an object.
 */
package com.selrivo.user.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RemoteRepoModule_SearchEngineFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
