package app.ui.events;

import r2.BasePresenter;

/**
 * Presenter for ViewContract. It adds nothing beyond BasePresenter.
 */
public class ContractPresenter extends BasePresenter {

    public ContractPresenter(ViewContract view) {
        super(view);
    }

}
