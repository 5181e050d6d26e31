/*
 * Holds the app update state and the request error live data for an activity, and answers whether
 * the client must be updated. The nested factory keeps both live data objects and passes the same
 * pair to each view model it creates, so every instance observes the same sources.
 */
package app.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.module.RequestErrorLiveData;

import appupdate.AppUpdateLiveData;
import appupdate.AppUpdateState;
import appupdate.AppUpdateStateHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateViewModel extends ViewModel {

    public final AppUpdateLiveData appUpdateStateLiveData;

    public final RequestErrorLiveData requestErrorLiveData;

    public static final class AppUpdateViewModelFactory implements ViewModelProvider.Factory {

        public final AppUpdateLiveData appUpdateStateLiveData;

        public final RequestErrorLiveData requestErrorLiveData;

        public AppUpdateViewModelFactory(AppUpdateLiveData appUpdateStateLiveData, RequestErrorLiveData requestErrorLiveData) {
            Intrinsics.checkNotNullParameter(appUpdateStateLiveData, "appUpdateStateLiveData");
            Intrinsics.checkNotNullParameter(requestErrorLiveData, "requestErrorLiveData");
            this.appUpdateStateLiveData = appUpdateStateLiveData;
            this.requestErrorLiveData = requestErrorLiveData;
        }

        /**
         * Builds the view model from the two live data objects that were given to this factory's
         * constructor.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new AppUpdateViewModel(this.appUpdateStateLiveData, this.requestErrorLiveData);
        }
    }

    public AppUpdateViewModel(AppUpdateLiveData notificationUpdateAppNeeded, RequestErrorLiveData requestErrorLiveData) {
        Intrinsics.checkNotNullParameter(notificationUpdateAppNeeded, "notificationUpdateAppNeeded");
        Intrinsics.checkNotNullParameter(requestErrorLiveData, "requestErrorLiveData");
        this.appUpdateStateLiveData = notificationUpdateAppNeeded;
        this.requestErrorLiveData = requestErrorLiveData;
    }

    /**
     * Reads the current value without observing it. Before any state has been posted the value is
     * null and the answer is false, so only an explicit CLIENT_OUT_OF_DATE state returns true.
     */
    public final boolean isClientOutOfDate() {
        AppUpdateStateHolder appUpdateStateHolder = (AppUpdateStateHolder) this.appUpdateStateLiveData.getValue();
        if (appUpdateStateHolder != null) {
            return AppUpdateState.CLIENT_OUT_OF_DATE == appUpdateStateHolder.state;
        }
        return false;
    }
}
