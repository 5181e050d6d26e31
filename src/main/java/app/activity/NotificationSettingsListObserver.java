/*
 * Handles the settings view state. On success it puts the list of rows into the settings
 * fragment's RecyclerView; on loading or error it only logs. The RecyclerView is looked up in the
 * fragment's viewCache map, with a fallback to findViewById on the fragment's root that stores any
 * hit. The first success installs a NotificationSettingsAdapter and a LinearLayoutManager, and
 * later successes reuse that adapter through updateList.
 */
package app.activity;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.k.common.notifications.NotificationSettingsFragment;
import com.eltara.k.customer.R;
import app.notifications.ui.NotificationSettingsAdapter;
import app.notifications.ui.NotificationSettingsPresenter;
import app.util2.AppLogger;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import androidx.lifecycle.Observer;

/**
 * Shows the notification settings rows, or loading / error, on the settings screen. (Taken out of the shared MultiTypeObserver, where it was kind 3.)
 */
public final class NotificationSettingsListObserver implements Observer {
    public final Object target;
    public final int kind;

    public NotificationSettingsListObserver(NotificationSettingsPresenter target) { this.target = target; this.kind = 3; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 3: {
                NotificationSettingsPresenter presenter = (NotificationSettingsPresenter) this.target;
                ViewState settingsResult = (ViewState) data;
                if (settingsResult instanceof SuccessResult) {
                    AppLogger.info("UI", "Successfully loaded notification settings");
                    // The result is cast to a raw List with no check of its elements and is handed
                    // to the adapter as it is.
                    List items = (List) ((SuccessResult) settingsResult).result;
                    NotificationSettingsFragment fragment = (NotificationSettingsFragment) presenter.view;
                    // The presenter's view must be set; if it is null, this throws
                    // NullPointerException right here.
                    Objects.requireNonNull(fragment);
                    // cached lookup of the settings list view
                    Map<Integer, View> viewCache = fragment.viewCache;
                    View cachedView = viewCache.get(R.id.notificationSettings);
                    // On a cache miss the view is looked up and stored if found, so later
                    // emissions skip findViewById; a lookup that finds nothing is not cached and
                    // is tried again on the next emission.
                    if (cachedView == null) {
                        // getView is null before the fragment's view exists or after it has been
                        // destroyed, and then nothing is shown for this emission.
                        View root = fragment.getView();
                        if (root != null) {
                            cachedView = root.findViewById(R.id.notificationSettings);
                            if (cachedView != null) {
                                viewCache.put(R.id.notificationSettings, cachedView);
                            } else {
                                cachedView = null;
                            }
                        } else {
                            cachedView = null;
                        }
                    }
                    RecyclerView recyclerView = (RecyclerView) cachedView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        // An existing NotificationSettingsAdapter is updated in place; if the
                        // adapter is missing or of another type, it is replaced.
                        if (adapter instanceof NotificationSettingsAdapter) {
                            ((NotificationSettingsAdapter) adapter).updateList(items);
                        } else {
                            // The new adapter gets the presenter returned by the fragment, not the
                            // presenter this observer is bound to.
                            NotificationSettingsPresenter represent = fragment.getPresenter();
                            recyclerView.setAdapter(new NotificationSettingsAdapter(items, represent));
                            Context context = recyclerView.getContext();
                            // A LinearLayoutManager built with only a context lays the rows out
                            // vertically.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        }
                    }
                } else if (settingsResult instanceof LoadingState) {
                    AppLogger.info("UI", "Loading notification settings");
                } else if (settingsResult instanceof ErrorState) {
                    // The error is logged with its throwable, and the list on screen is left
                    // unchanged.
                    AppLogger.errorWithThrowable("UI", ((ErrorState) settingsResult).error, "Somehow an unexpected failure came up");
                }
                break;
            }
        }
    }
}
