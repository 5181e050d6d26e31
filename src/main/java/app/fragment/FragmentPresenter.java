/*
 * Binds a FragmentView to BasePresenter through its constructor and adds nothing else.
 */
package app.fragment;

import app.presenter.BasePresenter;

public class FragmentPresenter  extends BasePresenter {

    public FragmentPresenter(FragmentView view) {
        super(view);
    }
}
