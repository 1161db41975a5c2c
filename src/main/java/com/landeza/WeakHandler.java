package com.landeza;

import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class WeakHandler extends Handler {
  private WeakReference mOwner;

  public WeakHandler(Object owner) {
    mOwner = new WeakReference(owner);
  }

  public Object getOwner() {
    return mOwner.get();
  }
}
