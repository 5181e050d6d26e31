/*
 * Defines two ViewHolderFactory constants for the summary list. Each claims items by their runtime
 * class in isSameItem and names its row layout. Each creates an anonymous holder whose bind looks
 * up jobsiteFieldText and sets the row's text. Both layouts must therefore contain a TextView with
 * that id. The payload and last-item arguments are not used by either bind.
 */
package itemspecs;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import adapters.BaseViewHolder;
import adapters.Diffable;
import adapters.ViewHolderFactory;

import com.eltara.k.customer.R;

import customfields.CustomFieldErrorRow;
import customfields.CustomFieldRow;

/**
 * Row factories of the job-site fields list on the order summary: one "key: value" line per field
 * (a missing mandatory value in the attention colour) and the error line after the last missing one.
 */
public final class ItemSpec {
    private ItemSpec() {
    }

    public static final ViewHolderFactory<CustomFieldRow, Object> JOBSITE_FIELD = new ViewHolderFactory<CustomFieldRow, Object>() {
        @Override
        public boolean isSameItem(Diffable item) {
            // Decides which factory serves an item by its class alone.
            return item instanceof CustomFieldRow;
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_holder_summary_jobsite_field;
        }

        @Override
        public BaseViewHolder<CustomFieldRow, Object> createViewHolder(View root) {
            return new BaseViewHolder<CustomFieldRow, Object>(root) {
                @Override
                public void bind(CustomFieldRow data, Object payload, boolean isLastItem) {
                    // The view is looked up again on every bind. A layout without this id would
                    // make the setText call below fail.
                    TextView text = itemView.findViewById(R.id.jobsiteFieldText);
                    text.setText(data.getText());
                    // Activation is set on every bind, both to true and to false. A recycled
                    // holder therefore never keeps a previous row's missing state. How an
                    // activated row looks is left to the layout.
                    text.setActivated(data.isMissing());
                }
            };
        }
    };

    public static final ViewHolderFactory<CustomFieldErrorRow, Object> JOBSITE_FIELD_ERROR = new ViewHolderFactory<CustomFieldErrorRow, Object>() {
        @Override
        public boolean isSameItem(Diffable item) {
            return item instanceof CustomFieldErrorRow;
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_holder_summary_jobsite_field_error;
        }

        @Override
        public BaseViewHolder<CustomFieldErrorRow, Object> createViewHolder(View root) {
            return new BaseViewHolder<CustomFieldErrorRow, Object>(root) {
                @Override
                public void bind(CustomFieldErrorRow data, Object payload, boolean isLastItem) {
                    // The error layout reuses the field row's text id.
                    TextView text = itemView.findViewById(R.id.jobsiteFieldText);
                    text.setText(data.getText());
                    // The colour is resolved from the row's context and set on every bind. Unlike
                    // the field row, this does not depend on any state of the data.
                    text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.app_attentionHighlight));
                }
            };
        }
    };
}
