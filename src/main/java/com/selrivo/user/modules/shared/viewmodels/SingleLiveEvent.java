/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * wrapping observer forwards a change only if it can clear that flag. This stops LiveData from
 * replaying the last value to an observer that re-subscribes or becomes active again.
 */
package com.selrivo.user.modules.shared.viewmodels;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selrivo.user.utilities.logging.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    // Set when a value is waiting to be delivered once to the observer.
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull
    final Observer<? super T> observer) {
        // This only warns, and the extra observer is still registered. Whichever observer clears
        // the flag first receives the value, and the others get nothing.
        if (hasActiveObservers()) {
            Log.instance.warn("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T value) {
                // compareAndSet atomically swaps true to false, so only one wrapped observer
                // forwards a given value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T value) {
        // The flag must be raised before super.setValue, because that call dispatches
        // synchronously to active observers. Set afterwards, they would find it false and drop the
        // value. postValue also ends up here on the main thread.
        pending.set(true);
        super.setValue(value);
    }
}
