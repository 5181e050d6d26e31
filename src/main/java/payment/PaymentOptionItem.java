package payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A payment option row. A click on the row goes to the binder with this item (see
 * ClickDispatcher).
 */
public final class PaymentOptionItem {

    public static final class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public PaymentOptionViewHolder(View view) {
            super(view);
        }
    }
}
