package app.legal;

import android.view.View;

import adapters.ViewBinder;

/**
 * Click on a legal document row (kind 0 of the merged ItemClickListener, moved here): hands the
 * row to the list's binder.
 */
public final class TermsClickListener implements View.OnClickListener {
    public final Object listener;
    public final Object item;

    @Override
    public final void onClick(View view) {
            ViewBinder binder = (ViewBinder) this.listener;
            TermsListItem termsItem = (TermsListItem) this.item;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(termsItem, "$item");
            // A null listener makes the click do nothing. The item check still runs first.
            if (binder != null) {
                binder.bindViews(termsItem);
            }
            return;
    }

    public TermsClickListener(ViewBinder listener, TermsListItem item) {
        this.listener = listener;
        this.item = item;
    }
}
