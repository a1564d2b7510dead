package com.selrivo.user.modules.visitors.ui.viewmodels;

/**
 * A Runnable whose run always throws NullPointerException, as throwing null does in Java.
 */
public class ContactPickerViewModel$1 implements Runnable {
    @Override
    public void run() {
        throw null;
    }
}
