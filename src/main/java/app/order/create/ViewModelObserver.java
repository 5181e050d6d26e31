/*
 * One Observer type serves every LiveData subscription of CreateOrderPresenterImpl. The integer
 * kind, fixed at construction, chooses the branch in onChanged. The presenter registers kind 0 for
 * the selected date, 1 for search text, 2 for search sub text, 3 for title and 4 for subtitle. It
 * registers 5 for the editable flag, which falls into the default branch.
 */
package app.order.create;

import androidx.lifecycle.Observer;

public final class ViewModelObserver implements Observer {
    // Selects which model stream this observer forwards to the view
    public final int kind;

    /**
     * Held so that each branch can reach the presenter's model or view.
     */
    public final CreateOrderPresenterImpl presenter;

    public ViewModelObserver(CreateOrderPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object value) {
        // The kind decides both the cast and the target: 0 selected date, 1 search text, 2 search
        // sub text, 3 title info, 4 subtitle, anything else the sub-text flag. A value of the wrong
        // type throws ClassCastException.
        switch (kind) {
            case 0: {
                CreateOrderPresenterImpl presenter = this.presenter;
                org.threeten.bp.LocalDate date = (org.threeten.bp.LocalDate) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Null dates are dropped, so a null in the stream never clears the model's date
                // through this path.
                if (date != null) {
                    presenter.getModel().setSelectedDate(date);
                }
                return;
            }
            case 1: {
                CreateOrderPresenterImpl presenter = this.presenter;
                String string = (String) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Search text and sub text are passed on even when null, leaving the view to deal
                // with it.
                presenter.view.setSearchText(string);
                return;
            }
            case 2: {
                CreateOrderPresenterImpl presenter = this.presenter;
                String string = (String) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.setSearchSubText(string);
                return;
            }
            case 3: {
                CreateOrderPresenterImpl presenter = this.presenter;
                String string = (String) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                if (string != null) {
                    // A non-null title is shown with a null logistics argument, and null titles
                    // are skipped.
                    presenter.view.showInfo(string, null);
                }
                return;
            }
            case 4: {
                CreateOrderPresenterImpl presenter = this.presenter;
                String string = (String) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                if (string != null) {
                    presenter.view.showSubtitle(string);
                }
                return;
            }
            default: {
                CreateOrderPresenterImpl presenter = this.presenter;
                Boolean showSubText = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                // A null flag throws here, before either branch runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(showSubText, "sowSearchSubText");
                if (showSubText) {
                    presenter.view.showSubText();
                } else {
                    presenter.view.hideSubText();
                }
                return;
            }
        }
    }
}
