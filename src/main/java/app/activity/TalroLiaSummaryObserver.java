/*
 * Feeds a report ViewState into a TalroLiaModel. A success passes the report overview's orders to
 * loadVolumes. Loading and error states are written to volumeLiveData through the LiveDataResultKt
 * helpers.
 */
package app.activity;

import app.report.ReportOverview;
import tr.TalroLiaModel;
import network.ErrorState;
import network.LiveDataResultKt;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import androidx.lifecycle.Observer;

/**
 * The poured-volume (TalroLia) report rows from the report summary. (Taken out of the shared MultiTypeObserver, where it was kind 26.)
 */
public final class TalroLiaSummaryObserver implements Observer {
    public final Object target;
    public final int kind;

    public TalroLiaSummaryObserver(TalroLiaModel target) { this.target = target; this.kind = 26; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            default:
                // Only kind 26, the TalroLiaModel target, arrives here.
                handleDefaultResult(data);
        }
    }

    private void handleDefaultResult(Object result) {
        TalroLiaModel volumeModel = (TalroLiaModel) this.target;
        ViewState reportResult = (ViewState) result;
        // A null result or any other state type matches none of the checks and changes nothing.
        if (reportResult instanceof SuccessResult) {
            // The success payload is cast to ReportOverview, so any other result type throws
            // ClassCastException here.
            volumeModel.loadVolumes(((ReportOverview) ((SuccessResult) reportResult).result).orders);
        } else if (reportResult instanceof LoadingState) {
            LiveDataResultKt.setLoading(volumeModel.volumeLiveData, true);
        } else if (reportResult instanceof ErrorState) {
            Throwable error = ((ErrorState) reportResult).error;
            LiveDataResultKt.setError(volumeModel.volumeLiveData, error, true);
        }
    }
}
