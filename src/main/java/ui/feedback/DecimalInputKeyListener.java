/*
 * Forwards key handling and meta-state clearing to a DigitsKeyListener, so the delegate alone
 * decides which characters are accepted. The decimal flag only changes the input type this
 * listener reports to the keyboard.
 */
package ui.feedback;

import android.text.Editable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Decimal input based key listener.
 */
public final class DecimalInputKeyListener implements KeyListener {
    /**
     * Whether the keyboard should be for decimal input or integer.
     */
    public final boolean decimal;
    /**
     * Base filtering listener.
     */
    public final DigitsKeyListener delegate;

    /**
     * The delegate must be non-null, because every key method calls it.
     */
    public DecimalInputKeyListener(DigitsKeyListener delegate, boolean decimal) {
        this.decimal = decimal;
        this.delegate = delegate;
    }

    @Override
    public int getInputType() {
        // With decimal true this reports TYPE_CLASS_NUMBER combined with TYPE_NUMBER_FLAG_DECIMAL,
        // which lets the keyboard offer a decimal separator. With false it reports plain
        // TYPE_CLASS_NUMBER.
        return decimal
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int states) {
        delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        return delegate.onKeyDown(view, editable, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent event) {
        return delegate.onKeyOther(view, editable, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, editable, keyCode, event);
    }
}
