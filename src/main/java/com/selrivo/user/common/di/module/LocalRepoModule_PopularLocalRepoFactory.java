/*
 * Dagger-marked raw Factory; its get() throws NullPointerException on each call and returns
 * nothing.
 */
package com.selrivo.user.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LocalRepoModule_PopularLocalRepoFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
