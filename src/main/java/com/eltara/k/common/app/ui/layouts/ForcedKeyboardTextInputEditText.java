/*
 * TextInputEditText that consumes the back-key release before the input method sees it, so back
 * does not close the keyboard.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ForcedKeyboardTextInputEditText extends TextInputEditText {

    public ForcedKeyboardTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
    }

    // Swallows the release of the back key so the keyboard is not closed by it.
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Other events go to dispatchKeyEvent, and any it handles never reach the input method,
        // since a true return consumes them.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP ? true : this.dispatchKeyEvent(event);
    }
}
