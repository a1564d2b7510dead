/*
 * Infers soft keyboard visibility from layout height and the back key, keeping one keyboardVisible
 * flag so each show or hide is reported to the listener once per change.
 */
package com.selrivo.user.utilities;

import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public class ContainerViewHandler extends RelativeLayout {
    public interface onKeyboardStateChange {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    public onKeyboardStateChange keyboardListener;

    public boolean keyboardVisible;
    public void setKeyboardStateListener(onKeyboardStateChange listener) {
        this.keyboardListener = listener;
    }
    protected ContainerViewHandler() {
        super(null);
    }

    @Override
    public boolean dispatchKeyEventPreIme(@NonNull KeyEvent event) {
        // A back press while the keyboard is up is taken as the keyboard closing; this runs before
        // the input method consumes the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardVisible) {
                keyboardVisible = false;
            keyboardListener.onKeyboardHidden();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // proposedHeight is the height offered in this measure pass, compared against the current
        // height from the last layout.
        final int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A shrinking layout height is taken as the soft keyboard being shown
        if (getHeight() > proposedHeight && !keyboardVisible) {
            keyboardVisible = true;
            keyboardListener.onKeyboardShown();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
