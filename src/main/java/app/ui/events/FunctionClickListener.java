package app.ui.events;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs a function, e.g. a snackbar action. (Taken out of the shared
 * MultiClickListener, where it was type 2.)
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final Object target;

    public FunctionClickListener(Function0 target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
            Function0 onActionClicked = (Function0) this.target;
            onActionClicked.invoke();
    }
}
