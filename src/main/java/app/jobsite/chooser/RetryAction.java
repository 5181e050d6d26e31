/*
 * A no-argument Kotlin function that asks the presenter's data source to retry loading;
 * SiteChooserObserver uses it for the list error state while online.
 */
package app.jobsite.chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda implements Function0 {

    public final SiteChooserPresenter presenter;

    public RetryAction(SiteChooserPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        this.presenter.dataSource.retry();
        return Unit.INSTANCE;
    }
}
