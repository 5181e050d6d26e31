/*
 * Error callback for state building. It calls e0 on the owning a_2, prints the throwable's stack
 * trace, and passes the view held by the owner's weak reference to c0. It then logs an error and
 * clears the static DeviceRepository.stateBuilder.
 */
package app.reporting.ui;

import com.instabug.bug.view.reporting.a_2;

import lanvalin.DeviceRepository;
import callback.ServiceProvider;
import app.logging.Logger2;

import java.lang.ref.WeakReference;

public class StateBuildErrorCallback implements ServiceProvider {

    public final a_2 owner;

    public StateBuildErrorCallback(a_2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object t) {
       // The argument must be a Throwable, or this cast throws ClassCastException.
       Throwable throwable = (Throwable) t;
       a_2.e0(owner);
        throwable.printStackTrace();
        WeakReference<ReportingFragmentView> mView = (WeakReference<ReportingFragmentView>) owner.q;
        if (mView != null) {
            // get() returns null once the view has been collected, and c0 then receives null.
            ReportingFragmentView WVReportView = mView.get();
           a_2.c0(owner,WVReportView);
        }
        Logger2.logError(this, "State Building finished error");
        DeviceRepository.stateBuilder = null;
    }
}
