/*
 * Dagger-marked raw Factory; get() throws NullPointerException on every call and never returns an
 * object.
 */
package com.selrivo.user.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LocalRepoModule_SearchLocalRepoFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
