/*
 * Passes a ViewContract view to BasePresenter and adds no behaviour.
 */
package app.ui.events;

import app.presenter.BasePresenter;

public class ContractPresenter extends BasePresenter {

    public ContractPresenter(ViewContract view) {
        super(view);
    }

}
