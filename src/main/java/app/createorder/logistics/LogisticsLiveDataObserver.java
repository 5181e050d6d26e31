/*
 * One Observer class serves three LiveData streams, selected by fieldType, and pushes each change
 * into the presenter's LogisticsModel and the CreateOrderLogisticsFragment behind presenter.view.
 * A Site (type 0) is synced into the model only when it differs, and the job-site name, company,
 * purchase-order info box and title are rebuilt from it; null resets the screen to a "please
 * select" state. A LocalDate (type 1) fills the date field, and any other type writes
 * purchase-order text into its input.
 */
package app.createorder.logistics;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

import org.threeten.bp.LocalDate;
import app.datetime.DateFormatter;
import site.model.Site;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.order.create.OrderUiUtils;
import app.activity.StringProvider;
import app.review2.ValidationUtils;

public final class LogisticsLiveDataObserver implements Observer {

    public final int fieldType;
    public final LogisticsPresenter presenter;

    /**
     * Observes live data updates to update the view state
     * @param fieldType 0 for the job site, 1 for the date, any other value for the purchase order text
     */
    public LogisticsLiveDataObserver(final LogisticsPresenter presenter, final int fieldType) {
        this.fieldType = fieldType;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object attribute) {
        LogisticsPresenter presenter;

        // The cast in each branch must match the stream the observer was attached to; a String
        // reaching case 0, for example, throws ClassCastException.
        switch (fieldType) {
            case 0:
                presenter = this.presenter;
                Site jobSite = (Site) attribute;
                Unit unit2 = null;
                if (jobSite != null) {
                    // Re-emitting the same site skips the model writes, so the site's
                    // defaultPurchaseOrder does not overwrite a purchase order already held for
                    // it; the UI below is still refreshed each time.
                    if (!Intrinsics.areEqual(jobSite, presenter.logisticsModel().getJobSite2())) {
                        presenter.logisticsModel().setJobSite2(jobSite);
                        presenter.logisticsModel().selectJobSite(jobSite);
                        presenter.logisticsModel().setPurchaseOrder(jobSite.defaultPurchaseOrder);
                    }

                    // Purchase-order views are enabled whenever a site is present, whether or not
                    // it changed.
                    OrderUiUtils.enableViews(((CreateOrderLogisticsFragment)presenter.view).getPurchaseOrderViews());

                    CreateOrderLogisticsFragment view = (CreateOrderLogisticsFragment)presenter.view;
                    String companyName = jobSite.name;
                    view.getBinding().jobSiteName.setText(companyName);
                    TextView textView = view.getBinding().jobSiteName;
                    textView.setVisibility(View.VISIBLE);
                    // A site without a company sets the company line to null, which a TextView
                    // shows as empty.
                    if (jobSite.company == null) {
                        companyName = null;
                    } else {
                        companyName = jobSite.company.name;
                    }

                    view.getBinding().jobSiteCompany.setText(companyName);
                    String purchaseOrderInfoText;

                    // A required purchase order shows the info box, formatted with company name
                    // (null when absent) and site name, and drops the "optional" subtitle;
                    // otherwise the box is hidden and the subtitle is added.
                    if (jobSite.requirePurchaseOrder) {
                        StringProvider strings = presenter.strings;
                        purchaseOrderInfoText = strings.formatString(R.string.kMCapp_createNewOrderFirstScreen_purchaseOrderInfo,
                                new Object[]{jobSite.company == null ? null : jobSite.company.name, jobSite.name});

                        CreateOrderLogisticsFragment view2 = (CreateOrderLogisticsFragment)presenter.view;
                        TextView textView2 = view2.getBinding().infoBoxTextPurchaseOrder;
                        textView2.setVisibility(View.VISIBLE);
                        view2.getBinding().infoBoxTextPurchaseOrder.setText(purchaseOrderInfoText);

                        String purchaseStringLabel = presenter.strings.getString(R.string.kMCapp_createNewOrderFirstScreen_label_purchaseOrder);
                        ((CreateOrderLogisticsFragment)presenter.view).setTitleWithSubtitle(purchaseStringLabel, null);
                    }  else {
                        TextView textView3 = ((CreateOrderLogisticsFragment)presenter.view).getBinding().infoBoxTextPurchaseOrder;
                        textView3.setVisibility(View.GONE);

                        String purchaseOptionalLabel = presenter.strings.getString(R.string.kMCapp_createNewOrderFirstScreen_label_purchaseOrder);
                        String optionalStringLabel = presenter.strings.getString(R.string.kMCapp_label_optional);
                        ((CreateOrderLogisticsFragment)presenter.view).setTitleWithSubtitle(purchaseOptionalLabel, optionalStringLabel);
                    }

                    // Marks that a site was handled; only a null site leaves unit2 null and
                    // reaches the reset block below.
                    unit2 = Unit.INSTANCE;
                }

                // Reset state: views enabled, title with the "optional" subtitle, name and info
                // box hidden, and the select-jobsite hint placed in the company line.
                if (unit2 == null) {
                    OrderUiUtils.setViewsEnabled(((CreateOrderLogisticsFragment)presenter.view).getPurchaseOrderViews(), true);
                    String purchaseStringLabel = presenter.strings.getString(R.string.kMCapp_createNewOrderFirstScreen_label_purchaseOrder);
                    String optionalStringLabel = presenter.strings.getString(R.string.kMCapp_label_optional);
                    ((CreateOrderLogisticsFragment)presenter.view).setTitleWithSubtitle(purchaseStringLabel, optionalStringLabel);
                    TextView textView2 = ((CreateOrderLogisticsFragment)presenter.view).getBinding().jobSiteName;
                    textView2.setVisibility(View.GONE);
                    TextView textView3 = ((CreateOrderLogisticsFragment)presenter.view).getBinding().infoBoxTextPurchaseOrder;
                    textView3.setVisibility(View.GONE);
                    purchaseStringLabel = presenter.strings.getString(R.string.kMCapp_createNewOrderFirstScreen_hint_pleaseSelectJobsite);
                    ((CreateOrderLogisticsFragment)presenter.view).getBinding().jobSiteCompany.setText(purchaseStringLabel);
                }

                break;
            case 1:
                presenter = this.presenter;
                LocalDate date = (LocalDate) attribute;
                // A null date leaves the field's current text untouched rather than clearing it.
                if (date != null) {
                    CreateOrderLogisticsFragment view = (CreateOrderLogisticsFragment)presenter.view;
                    DateFormatter dateFormatter = presenter.addressFormatter;
                    String formattedDate = dateFormatter.formatUpper(date);

                    view.getBinding().dateInput.setText(formattedDate);
                }
                break;
            default:
                presenter = this.presenter;
                String purchaseOrderText = (String) attribute;
                CreateOrderLogisticsFragment view3 = (CreateOrderLogisticsFragment)presenter.view;
                String text = purchaseOrderText;

                // Null is mapped to "" so the input is emptied instead of receiving null.
                if (purchaseOrderText == null) {
                    text = "";
                }

                EditText editText = view3.getBinding().purchaseOrderInput;
                ValidationUtils.INSTANCE.setTextIfChanged(editText, text);
                break;
        }
    }
}
