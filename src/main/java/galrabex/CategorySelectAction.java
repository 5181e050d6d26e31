/*
 * Click action for a category row: when invoked, it tells the presenter to select the row item's
 * category as the filter.
 */
package galrabex;

import app.galrabex.presenter.GalraBexPresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CategorySelectAction extends Lambda implements Function0 {
    public final GalraBexPresenter presenter;
    public final GalraBexCategoryListItem item;

    @Override
    public Object invoke() {
        GalraBexPresenter galraBexPresenter = presenter;
        // The presenter comes from an unchecked cast in the list item's bind and may be null. In
        // that case the click does nothing and Unit is still returned.
        if (galraBexPresenter != null) {
            galraBexPresenter.selectFilter(item.category);
        }
        return Unit.INSTANCE;
    }

    public CategorySelectAction(GalraBexPresenter galraBexPresenter, GalraBexCategoryListItem galraBexCategoryListItem) {
        super(0);
        this.presenter = galraBexPresenter;
        this.item = galraBexCategoryListItem;
    }
}
