/*
 * Focuses the given EditText and asks the input method to show the soft keyboard implicitly; it is
 * the object form of the step that CommonUtility.requestFocusAndShowKeyboard posts.
 */
package com.selrivo.user.utilities;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selrivo.user.app.AppController;

public class ShowKeyboardRunnable implements Runnable {
    public final EditText editText;
    public final Context context;

    public ShowKeyboardRunnable(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void run() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.requestFocus();
            Context context = this.context;
            // A null context falls back to the application context's input service, and a null
            // EditText makes the run do nothing.
            InputMethodManager inputMethodManager = context != null
                    ? (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    : (InputMethodManager) AppController.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
