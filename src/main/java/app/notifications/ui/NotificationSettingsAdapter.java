/*
 * Picks a layout for each notification settings row and uses that layout id as the row's view
 * type. It then inflates that layout and wraps it in the matching view holder. getItemViewType and
 * onCreateViewHolder must stay in step, because onCreateViewHolder only recognises the four ids
 * that getItemViewType returns. Filling in the views is left to the ViewBinder passed to the
 * constructor. An unknown row class or view type throws IllegalArgumentException; there is no
 * default view.
 */
package app.notifications.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import adapters.ViewInflater;
import app.notifications2.NotificationSettingsHeaderItem;
import app.notifications2.NotificationSettingsItem;
import app.notifications2.NotificationSettingsRow;
import app.notifications2.NotificationSettingsSpacing;
import app.notifications2.NotificationSettingsSubItem;

import com.eltara.k.customer.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsAdapter extends SimpleListAdapter {

    public NotificationSettingsAdapter(List<NotificationSettingsRow> list, ViewBinder<NotificationSettingsRow> viewBinder) {
        super(list, viewBinder);

    }

    /**
     * The layout id is also the view type, so onCreateViewHolder can inflate it directly. The
     * instanceof checks run in order, so a row that matches more than one class gets the first
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        NotificationSettingsRow notificationSettingsRow = (NotificationSettingsRow) getItems().get(position);
        if (notificationSettingsRow instanceof NotificationSettingsHeaderItem) {
            return R.layout.view_holder_notification_settings_header;
        }
        if (notificationSettingsRow instanceof NotificationSettingsItem) {
            return R.layout.view_holder_notification_settings_item;
        }
        if (notificationSettingsRow instanceof NotificationSettingsSubItem) {
            return R.layout.view_holder_notification_settings_sub_item;
        }
        if (notificationSettingsRow instanceof NotificationSettingsSpacing) {
            return R.layout.view_holder_notification_settings_spacing;
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("No view type found for: ", getItems().get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the layout resource id that getItemViewType returned, so the same value
        // picks both the layout and the holder.
        View view = ViewInflater.inflate(viewGroup, "parent", viewType, viewGroup, false);
        if (viewType == R.layout.view_holder_notification_settings_header) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new NotificationSettingsHeaderItem.HeaderViewHolder(view);
        }
        if (viewType == R.layout.view_holder_notification_settings_item) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new NotificationSettingsItem.ItemViewHolder(view);
        }
        if (viewType == R.layout.view_holder_notification_settings_sub_item) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new NotificationSettingsSubItem.NotificationSettingsViewHolder(view);
        }
        if (viewType == R.layout.view_holder_notification_settings_spacing) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new NotificationSettingsSpacing.SpacingViewHolder(view);
        }
        // This is reached only when a view type was not produced by getItemViewType.
        throw new IllegalArgumentException(Intrinsics.stringPlus("No view found for view type: ", Integer.valueOf(viewType)));
    }
}
