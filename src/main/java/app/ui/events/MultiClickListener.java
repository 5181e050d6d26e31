/*
 * Runs a click action chosen by a type code fixed at construction. The sole constructor sets code
 * 0, the only case handled. That case reads an item and a listener from the target dialog. When
 * both are set, it calls the listener twice: first with the item, then with the item and two
 * values the dialog resolves from resource ids.
 */
package app.ui.events;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.device.legal.LegalAgreementsFragment;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.filter.FilterActivity;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;
import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;
import com.eltara.k.customer.report.ReportActivity;

import java.util.Objects;

import app.activity.BaseActivity;
import app.editdialog.EditDialogController;
import app.editdialog.EditDialogState;
import app.editdialog.EditDialogView;
import app.notifications2.NotificationSettingsItem;
import app.orders.fields.CreateOrderFieldsPresenter;
import app.jalbevel.JalbeVelActivity;
import app.jalbevel.JalbeVelView;
import z1.PostalCodePresenter;

/**
 * Click listener shared by several screens; {@link #type} selects which action runs on {@link #target}.
 */
public final class MultiClickListener implements View.OnClickListener {
  /**
   * Action code: the constructor sets 0, and any other value makes onClick do nothing because the
   * switch has no default.
   */
  public final int type;
  /**
   * For code 0 this must be the dialog type cast in onClick.
   */
  public final Object target;

  @Override
  public final void onClick(View view) {
    int type = this.type;
    switch (type) {
        case 0: {
            com.instabug.library.invocation.invocationdialog.f_2 dialog =
                    (com.instabug.library.invocation.invocationdialog.f_2) this.target;
            InvocationDialogItem item = dialog.v;
            // With no item or no listener set, the click is silently ignored.
            if (item != null) {
                com.instabug.library.invocation.invocationdialog.f_2.b_2 listener = dialog.w;
                if (listener != null) {
                    listener.K0(item);
                    // The second call uses the same item together with two values the dialog
                    // resolves from resource ids.
                    dialog.w.L0(dialog.v, dialog.R1(R.id.instabug_main_prompt_container),
                            dialog.R1(R.id.instabug_pbi_container));
                }
            }
            return;
        }
    }
  }

  /**
   * Binds the listener to action 0 with the given dialog as its target.
   */
  public MultiClickListener(com.instabug.library.invocation.invocationdialog.f_2 target) {
    type = 0;
    this.target = target;
  }

}
