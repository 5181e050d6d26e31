/*
 * Success callback for state building that follows the same steps as the error callback. It calls
 * e0 on the owning a_2 and hands the view still held by the owner's weak reference to c0. It then
 * logs completion and clears the static DeviceRepository.stateBuilder.
 */
package app.reporting.ui;

import com.instabug.bug.view.reporting.a_2;
import com.instabug.library.model.State;

import lanvalin.DeviceRepository;
import callback.ServiceProvider;
import app.logging.Logger2;

import java.lang.ref.WeakReference;

public class StateBuildSuccessCallback implements ServiceProvider {

    public final a_2 owner;

    public StateBuildSuccessCallback(a_2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object t) {
        // The result must be a State.Action, or the cast throws; apart from the cast, the value is
        // not used.
        final State.Action build = (State.Action) t;
        a_2.e0(owner);
        WeakReference<ReportingFragmentView> mView = (WeakReference<ReportingFragmentView>) owner.q;
        if (mView != null) {
            ReportingFragmentView WVReportView = mView.get();
           a_2.c0(owner, WVReportView);
        }
        Logger2.log(this, "State Building finished action");
        // Cleared last, after the view has been updated.
        DeviceRepository.stateBuilder = null;
    }
}
