/*
 * Dagger-marked Factory whose get() throws NullPointerException on every call, returning no
 * object.
 */
package com.selrivo.user.common.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NetworkHandler_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
