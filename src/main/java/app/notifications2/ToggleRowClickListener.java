package app.notifications2;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;

/**
 * A tap anywhere on a notification setting row flips its switch (taken out of the shared
 * app.ui.events.MultiClickListener, where it was type 5).
 */
public final class ToggleRowClickListener implements View.OnClickListener {
  public final Object target;

  public ToggleRowClickListener(NotificationSettingsItem.ItemViewHolder target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
            RecyclerView.ViewHolder holder = (NotificationSettingsItem.ItemViewHolder) this.target;
            Switch toggle = (Switch) holder.itemView.findViewById(R.id.toggle);
            // With no toggle view in the row, the click does nothing.
            if (toggle != null) {
                toggle.toggle();
            }
  }
}
