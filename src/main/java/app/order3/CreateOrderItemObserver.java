/*
 * Mirrors values observed from the create-order-item presenter into its fragment's views, with one
 * observer instance per observed value, chosen by an integer type fixed at construction. onChanged
 * dispatches on that type: types 0 to 10 each cast the value to their own kind (pour element,
 * volume, complement flag, slump text, delivery rate, slump lock, rate unit, time, pour method,
 * additive products, selected mix) and update text, styles, visibility, input behaviour or list
 * adapters. Any other type treats the value as a Site and writes it back into the presenter's
 * model instead of the view. Every branch reaches the fragment through the presenter's view field
 * and its binding. Several branches call back into the presenter (updateVolumeSuffix,
 * isMixCompatible, isDeliveryEnabled), so the presenter, its model and its view must be set up
 * before values arrive.
 */
package app.order3;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jobsite.User;
import app.additives.PlaceOrderAdditiveAdapter;
import app.catalog.CatalogFilter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.collections.ArraysKt;
import app.display.QuantityFormatter;
import app.display.OrderFormatter;
import ui.feedback.DecimalInputKeyListener;
import keys.KeyListeners;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ssd.CollectionUtilsKt;
import app.locale.LocaleInfo;
import labels.ResultKt;
import app.orders.request.PourElement;
import app.orders.request.PourMethod;
import app.orders.request.PourSpacing;
import app.orders.request.Product2;
import app.orders.request.ProductListItem;
import org.threeten.bp.LocalTime;
import app.display.DateTimeFormatter;
import app.region.Region;
import site.model.Site;
import spinner.SpinnerOption;
import kotlin.text.StringsKt;
import app.datetime.DatePatterns;
import app.review2.ValidationUtils;
import app.order.create.OrderUiUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One observer class serves many observed values of the presenter. The type picks the branch in
 * onChanged, and each branch mirrors its value into the fragment. Types 0 to 9 each have their own
 * branch, and any other type treats the value as a Site.
 */
public final class CreateOrderItemObserver implements Observer {
    // Selects which of the presenter's observed values this instance handles.
    public final int type;
    /**
     * Presenter whose view, strings, formatters and model every branch uses; its view is cast to
     * CreateOrderItemFragment in each branch, so it must hold that fragment or the cast throws.
     */
    public final CreateOrderItemPresenter presenter;

    @Override
    public final void onChanged(Object obj) {
        // unit stays null unless a branch produced text from a non-null value; a null unit
        // afterwards selects the fallback that clears the field or shows a hint, so null and
        // unformattable values end up the same way.
        Unit unit = null;
        int i = this.type;
        // Pour element: a chosen element shows its display name in the extra-bold primary style,
        // and null shows the select-elements hint in the lighter secondary style.
        if (i == 0) {
            CreateOrderItemPresenter createOrderItemPresenter = this.presenter;
            PourElement pourElement = (PourElement) obj;
            if (pourElement != null) {
                CreateOrderItemFragment createOrderItemFragment = (CreateOrderItemFragment) createOrderItemPresenter.view;
                String elementsToPour = ResultKt.displayName(pourElement, createOrderItemPresenter.strings);
                TextView textView = createOrderItemFragment.getBinding().elementsToPour;
                // The style is switched together with the text, so a chosen value and the hint
                // never share a look; setting only the text would keep whichever style was applied
                // last.
                TextViewCompat.setTextAppearance(textView, R.style.primaryLight_extraBold_size_16_lineHeight_24);
                textView.setText(elementsToPour);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                String string = createOrderItemPresenter.strings.getString(R.string.kMCapp_createNewOrderSecondScreen_hint_selectElementsToPour);
                CreateOrderItemFragment createOrderItemFragment2 = (CreateOrderItemFragment) createOrderItemPresenter.view;
                TextView textView2 = createOrderItemFragment2.getBinding().elementsToPour;
                TextViewCompat.setTextAppearance(textView2, R.style.secondaryLight_semiBold_size_14_lineHeight_24);
                textView2.setText(string);
                return;
            }
            return;
        } else if (i == 1) {
            CreateOrderItemPresenter createOrderItemPresenter2 = this.presenter;
            BigDecimal bigDecimal = (BigDecimal) obj;
            if (bigDecimal != null) {
                String quantity = OrderFormatter.formatNumberWithDefaults(createOrderItemPresenter2.mixFormatter, bigDecimal, 0, 2);
                ((CreateOrderItemFragment) createOrderItemPresenter2.view).setInputCY(quantity);
                unit = Unit.INSTANCE;
            }
            // A null volume empties the input rather than leaving the previously shown number.
            if (unit == null) {
                ((CreateOrderItemFragment) createOrderItemPresenter2.view).setInputCY("");
                return;
            }
            return;
        } else if (i == 2) {
            CreateOrderItemPresenter createOrderItemPresenter3 = this.presenter;
            Boolean bool = (Boolean) obj;
            if (bool != null) {
                boolean booleanValue = bool;
                CreateOrderItemFragment createOrderItemFragment3 = (CreateOrderItemFragment) createOrderItemPresenter3.view;
                if (createOrderItemFragment3.getBinding().switchComplement.isChecked() != booleanValue) {
                    createOrderItemFragment3.getBinding().switchComplement.setChecked(booleanValue);
                }
                // The volume suffix is refreshed on every non-null flag, even when the switch
                // already matched, so the suffix always follows the observed flag.
                createOrderItemPresenter3.updateVolumeSuffix();
                return;
            }
            return;
        } else if (i == 3) {
            CreateOrderItemPresenter createOrderItemPresenter4 = this.presenter;
            String str4 = (String) obj;
            // With delivery enabled, slump is shown in the read-only lockedSlump label as
            // formatted text, using the not-available abbreviation for null; otherwise it goes
            // into the editable slumpInput.
            if (createOrderItemPresenter4.isDeliveryEnabled()) {
                String slumpValue = str4 == null ? createOrderItemPresenter4.strings.getString(R.string.common_notAvailableAbbreviation) : str4;
                String slumpText = createOrderItemPresenter4.strings.formatString(R.string.kMapp_text_slump, slumpValue);
                CreateOrderItemFragment createOrderItemFragment4 = (CreateOrderItemFragment) createOrderItemPresenter4.view;
                createOrderItemFragment4.getBinding().lockedSlump.setText(slumpText);
                return;
            }
            // Null becomes an empty string so the editable field is cleared rather than left with
            // an old value.
            String slumpValue = str4 != null ? str4 : "";
            CreateOrderItemFragment createOrderItemFragment5 = (CreateOrderItemFragment) createOrderItemPresenter4.view;
            EditText editText = createOrderItemFragment5.getBinding().slumpInput;
            ValidationUtils.setTextIfChanged(editText, slumpValue);
            return;
        } else if (i == 4) {
            CreateOrderItemPresenter createOrderItemPresenter5 = this.presenter;
            BigDecimal bigDecimal2 = (BigDecimal) obj;
            if (bigDecimal2 != null) {
                QuantityFormatter deliveryRateFormatter = createOrderItemPresenter5.measureFormatter;
                // The rate is formatted in the unit currently held by the model, falling back to
                // the formatter's default spacing unit while none is set.
                PourSpacing pourSpacing = createOrderItemPresenter5.getModel().getUnitLive().getValue();
                if (pourSpacing == null) {
                    pourSpacing = QuantityFormatter.defaultSpacingUnit;
                }
                String rate = deliveryRateFormatter.formatQuantity(bigDecimal2, pourSpacing);
                // A null result from formatQuantity is handled like a null rate, so the field is
                // cleared.
                if (rate != null) {
                    ((CreateOrderItemFragment) createOrderItemPresenter5.view).setDeliveryRate(rate);
                    unit = Unit.INSTANCE;
                }
            }
            if (unit == null) {
                ((CreateOrderItemFragment) createOrderItemPresenter5.view).setDeliveryRate("");
                return;
            }
            return;
        } else if (i == 5) {
            CreateOrderItemPresenter createOrderItemPresenter6 = this.presenter;
            Boolean bool2 = (Boolean) obj;
            // Only an explicit TRUE locks the slump; both null and FALSE show the editable slump
            // views and hide the locked label.
            if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                for (View view : ((CreateOrderItemFragment) createOrderItemPresenter6.view).getSlumpViews()) {
                    view.setVisibility(View.GONE);
                }
                View lockedSlump = ((CreateOrderItemFragment) createOrderItemPresenter6.view).getBinding().lockedSlump;
                lockedSlump.setVisibility(View.VISIBLE);
                return;
            }
            for (View view2 : ((CreateOrderItemFragment) createOrderItemPresenter6.view).getSlumpViews()) {
                view2.setVisibility(View.VISIBLE);
            }
            View lockedSlump2 = ((CreateOrderItemFragment) createOrderItemPresenter6.view).getBinding().lockedSlump;
            lockedSlump2.setVisibility(View.GONE);
            return;
        } else if (i == 6) {
            CreateOrderItemPresenter createOrderItemPresenter7 = this.presenter;
            PourSpacing pourSpacing3 = (PourSpacing) obj;
            if (pourSpacing3 != null) {
                // Minutes spacing selects tab 0 with integer filters, a minutes suffix and a key
                // listener created with all three flags false; per-hour quantity selects tab 1
                // with decimal filters, the volume unit label for the model's pricing as suffix,
                // and the first flag true. Null leaves the input unchanged.
                switch (pourSpacing3) {
                    case SPACING_IN_MINUTES: {
                        CreateOrderItemFragment createOrderItemFragment8 = (CreateOrderItemFragment) createOrderItemPresenter7.view;
                        createOrderItemFragment8.selectDeliveryRateTab(0);
                        InputFilter[] inputFilterArr = createOrderItemPresenter7.measureFormatter.integerFilters;
                        createOrderItemFragment8.getBinding().deliveryRateInput.setFilters(inputFilterArr);
                        // The leading space keeps the unit apart from the typed number in the
                        // suffix.
                        String uom = Intrinsics.stringPlus(" ", createOrderItemPresenter7.strings.getString(R.string.common_minutesAbbreviation));
                        createOrderItemFragment8.getBinding().deliveryRateInput.setSuffix(uom);
                        DecimalInputKeyListener keyListener = KeyListeners.create(false, false, false);
                        createOrderItemFragment8.getBinding().deliveryRateInput.setKeyListener(keyListener);
                        break;
                    }
                    case QTY_PER_HOUR: {
                        CreateOrderItemFragment createOrderItemFragment9 = (CreateOrderItemFragment) createOrderItemPresenter7.view;
                        createOrderItemFragment9.selectDeliveryRateTab(1);
                        InputFilter[] inputFilterArr2 = createOrderItemPresenter7.measureFormatter.decimalFilters;
                        createOrderItemFragment9.getBinding().deliveryRateInput.setFilters(inputFilterArr2);
                        String uom2 = Intrinsics.stringPlus(" ", createOrderItemPresenter7.measureFormatter.getVolumeUnitLabel(createOrderItemPresenter7.getModel().getPricing()));
                        createOrderItemFragment9.getBinding().deliveryRateInput.setSuffix(uom2);
                        DecimalInputKeyListener keyListener2 = KeyListeners.create(true, false, false);
                        createOrderItemFragment9.getBinding().deliveryRateInput.setKeyListener(keyListener2);
                        break;
                    }
                    default:
                        break;
                }
            }
        } else if (i == 7) {
            CreateOrderItemPresenter createOrderItemPresenter8 = this.presenter;
            LocalTime localTime = (LocalTime) obj;
            if (localTime != null) {
                DateTimeFormatter timeFormatter = createOrderItemPresenter8.unitFormatter;
                LocaleInfo localeProvider = timeFormatter.localeProvider;
                org.threeten.bp.format.DateTimeFormatter formatter;
                // The pattern is chosen from the unit formatter's locale info: 24-hour locales get
                // timePattern, all others timePattern12h.
                if (localeProvider.is24HourFormat()) {
                    formatter = DatePatterns.timePattern;
                } else {
                    formatter = DatePatterns.timePattern12h;
                }
                // Throws if the chosen pattern is null instead of formatting with it.
                Intrinsics.checkNotNullExpressionValue(formatter, "formatter");
                String time = formatter.format(localTime);
                CreateOrderItemFragment createOrderItemFragment10 = (CreateOrderItemFragment) createOrderItemPresenter8.view;
                createOrderItemFragment10.getBinding().timePickerButton.setText(time);
                return;
            }
            return;
        } else if (i == 8) {
            CreateOrderItemPresenter createOrderItemPresenter9 = this.presenter;
            PourMethod pourMethod = (PourMethod) obj;
            if (pourMethod != null) {
                Spinner spinner = ((CreateOrderItemFragment) createOrderItemPresenter9.view).getBinding().pourMethodSpinner;
                Iterator it = kotlin.ranges.RangesKt.until(0, spinner.getCount()).iterator();
                // Finds the spinner position whose option has the same code as the observed pour method.
                Object found = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    int intValue = ((Number) next).intValue();
                    SpinnerAdapter adapter = spinner.getAdapter();
                    // A missing adapter or an item that is not a SpinnerOption yields a null code,
                    // which can only match when the observed pour method's key is also null.
                    Object item = adapter != null ? adapter.getItem(intValue) : null;
                    SpinnerOption spinnerOption = (SpinnerOption) (!(item instanceof SpinnerOption) ? null : item);
                    PourMethod option;
                    String code;
                    if (spinnerOption != null && (option = spinnerOption.value) != null) {
                        code = option.key;
                    } else {
                        code = null;
                    }
                    if (Intrinsics.areEqual(code, pourMethod.key)) {
                        found = next;
                        break;
                    }
                }
                Integer num = (Integer) found;
                // When no option carries the method's code, the spinner keeps its current
                // selection.
                if (num == null) {
                    return;
                }
                // A position already selected is not set again: the spinner's listener writes the
                // method back to this live data, which would call this again.
                if (num.intValue() == spinner.getSelectedItemPosition()) {
                    return;
                }
                spinner.setSelection(num.intValue());
                return;
            }
            // A null pour method leaves the spinner as it is.
            return;
        } else if (i == 9) {
            CreateOrderItemPresenter createOrderItemPresenter10 = this.presenter;
            List list = (List) obj;
            List list2 = null;
            if (list != null) {
                // Each Product2 becomes a ProductListItem, with "--" for a null or empty
                // description or external id, the default catalog filter, and the trailing flags
                // false, false, true; the list is presized to the input size.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Product2 product2 = (Product2) it2.next();
                    ProductListItem productListItem = new ProductListItem((product2.description == null || product2.description.isEmpty()) ? "--" : product2.description, (product2.externalId == null || product2.externalId.isEmpty()) ? "--" : product2.externalId, product2, CatalogFilter.DEFAULT, false, false, true);
                    arrayList.add(productListItem);
                }
                list2 = arrayList;
            }
            // A null list is shown as empty, so the adapter always receives a list.
            if (list2 == null) {
                list2 = EmptyList.INSTANCE;
            }
            CreateOrderItemFragment createOrderItemFragment11 = (CreateOrderItemFragment) createOrderItemPresenter10.view;
            RecyclerView recyclerView = createOrderItemFragment11.getBinding().additivesList;
            RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
            // An existing adapter is reused by replacing its items; only the first call creates
            // the adapter and a vertical LinearLayoutManager.
            if (adapter2 instanceof PlaceOrderAdditiveAdapter) {
                ((PlaceOrderAdditiveAdapter) adapter2).setItems(list2);
                return;
            }
            recyclerView.setAdapter(new PlaceOrderAdditiveAdapter(list2, null));
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            return;
        } else if (i == 10) {
            CreateOrderItemPresenter createOrderItemPresenter11 = this.presenter;
            final Product2 product22 = (Product2) obj;
            // The saved flag is set from mix compatibility first, for both a chosen and a cleared
            // product.
            createOrderItemPresenter11.getModel().setSaved(createOrderItemPresenter11.isMixCompatible());
            if (product22 != null) {
                String name = createOrderItemPresenter11.mixNameResolver.getDisplayName(product22);
                String str5 = product22.externalId;
                String siteName = createOrderItemPresenter11.mixNameResolver.getSiteSpecificName((Site) createOrderItemPresenter11.createOrderModel.getJobSite().getValue(), product22);
                // A site-specific name for the current job site, when one is found, becomes the
                // primary text; otherwise the general display name is used.
                String primaryText = siteName == null ? name : siteName;
                User user = createOrderItemPresenter11.getModel().getRepository();
                int i2;
                Region region;
                // A null user or region counts as outside the European business model, so such
                // users get the external-id secondary text.
                if (user != null && (region = user.region) != null && region.isEuropeanBusinessModelRegion) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                if (i2 != 0) {
                    // Joins the non-null codes with " - ": sales code A1 and classification B2
                    // give "A1 - B2", while only A1 gives "A1". A blank result falls back to the
                    // no-mix-code string.
                    String codes = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{product22.salesCode, product22.classification2}), " - ", "", "", -1, "...", null);
                    String mixCode = null;
                    if (!StringsKt.isBlank(codes)) {
                        mixCode = codes;
                    }
                    if (mixCode == null) {
                        str5 = createOrderItemPresenter11.strings.getString(R.string.common_noMixCode);
                    } else {
                        str5 = mixCode;
                    }
                } else if (siteName != null) {
                    // Outside that model, a site-specific name moves the general display name into
                    // the secondary line after the external id, as in "E12 - Name", with "--" for
                    // a missing id; without a site name the external id alone is shown.
                    str5 = (str5 == null ? "--" : str5) + " - " + name;
                }
                CreateOrderItemFragment createOrderItemFragment12 = (CreateOrderItemFragment) createOrderItemPresenter11.view;
                View chooseMixPrimary = createOrderItemFragment12.getBinding().chooseMixPrimary;
                chooseMixPrimary.setVisibility(View.VISIBLE);
                createOrderItemFragment12.getBinding().chooseMixPrimary.setText(primaryText);
                CreateOrderItemFragment createOrderItemFragment13 = (CreateOrderItemFragment) createOrderItemPresenter11.view;
                View chooseMixSecondary = createOrderItemFragment13.getBinding().chooseMixSecondary;
                chooseMixSecondary.setVisibility(View.VISIBLE);
                createOrderItemFragment13.getBinding().chooseMixSecondary.setText(str5);
                // Mixes without slump support hide the slump and additive views; supported mixes
                // show them and reset the model.
                if (!createOrderItemPresenter11.mixNameResolver.supportsSlump(product22.id)) {
                    OrderUiUtils.hide(((CreateOrderItemFragment) createOrderItemPresenter11.view).getSlumpAndAdditiveViews());
                } else {
                    OrderUiUtils.setVisible(((CreateOrderItemFragment) createOrderItemPresenter11.view).getSlumpAndAdditiveViews(), true);
                    createOrderItemPresenter11.getModel().reset();
                }
                // Compatible mixes hide the form views; otherwise all views are shown again.
                if (createOrderItemPresenter11.isMixCompatible()) {
                    for (View view5 : ((CreateOrderItemFragment) createOrderItemPresenter11.view).getFormViews()) {
                        view5.setVisibility(View.GONE);
                    }
                } else {
                    ((CreateOrderItemFragment) createOrderItemPresenter11.view).showAllViews();
                }
                createOrderItemPresenter11.updateVolumeSuffix();
            } else {
                ((CreateOrderItemFragment) createOrderItemPresenter11.view).showAllViews();
                CreateOrderItemFragment createOrderItemFragment14 = (CreateOrderItemFragment) createOrderItemPresenter11.view;
                View chooseMixSecondary2 = createOrderItemFragment14.getBinding().chooseMixSecondary;
                chooseMixSecondary2.setVisibility(View.GONE);
                View chooseMixPrimary2 = createOrderItemFragment14.getBinding().chooseMixPrimary;
                chooseMixPrimary2.setVisibility(View.GONE);
                String string2 = createOrderItemPresenter11.strings.getString(R.string.kMCapp_createNewOrderSecondScreen_hint_selectMixType);
                CreateOrderItemFragment createOrderItemFragment15 = (CreateOrderItemFragment) createOrderItemPresenter11.view;
                View chooseMixHelper = createOrderItemFragment15.getBinding().chooseMixHelper;
                chooseMixHelper.setVisibility(View.VISIBLE);
                createOrderItemFragment15.getBinding().chooseMixHelper.setText(string2);
                OrderUiUtils.setVisible(((CreateOrderItemFragment) createOrderItemPresenter11.view).getSlumpAndAdditiveViews(), true);
                // The locked slump label gets the left-blank text only when delivery is enabled,
                // the same case in which type 3 writes to that label.
                if (createOrderItemPresenter11.isDeliveryEnabled()) {
                    String string3 = createOrderItemPresenter11.strings.getString(R.string.common_leftBlank);
                    String slumpText = createOrderItemPresenter11.strings.formatString(R.string.kMapp_text_slump, string3);
                    CreateOrderItemFragment createOrderItemFragment16 = (CreateOrderItemFragment) createOrderItemPresenter11.view;
                    createOrderItemFragment16.getBinding().lockedSlump.setText(slumpText);
                }
            }
            // Runs for both a chosen and a cleared mix: the complement switch is shown only while
            // the mix is not compatible.
            if (!createOrderItemPresenter11.isMixCompatible()) {
                View switchComplement = ((CreateOrderItemFragment) createOrderItemPresenter11.view).getBinding().switchComplement;
                switchComplement.setVisibility(View.VISIBLE);
                return;
            }
            View switchComplement2 = ((CreateOrderItemFragment) createOrderItemPresenter11.view).getBinding().switchComplement;
            switchComplement2.setVisibility(View.GONE);
            return;
        } else {
            CreateOrderItemPresenter createOrderItemPresenter12 = this.presenter;
            Site site2 = (Site) obj;
            if (site2 != null) {
                // The product is read before setEndDate so that its value before and after the
                // site change can be compared.
                Product2 product23 = (Product2) createOrderItemPresenter12.getModel().getOrderItemLive().getValue();
                createOrderItemPresenter12.getModel().setEndDate(site2);
                // The selected product was cleared by the site change.
                if (product23 != null && createOrderItemPresenter12.getModel().getOrderItemLive().getValue() == null) {
                    // When the product was cleared, the item price and the additive list are
                    // cleared with it and filterAdditives is skipped.
                    createOrderItemPresenter12.getModel().addItemPrice(null);
                    createOrderItemPresenter12.getModel().setItems(EmptyList.INSTANCE);
                    return;
                }
                // Otherwise the additives are filtered for the new site; a null site changes
                // nothing.
                createOrderItemPresenter12.getModel().filterAdditives(site2);
                return;
            }
            return;
        }
    }

    /**
     * An instance handles only the branch of the type given here for its whole lifetime.
     */
    public CreateOrderItemObserver(CreateOrderItemPresenter createOrderItemPresenter, int i) {
        this.type = i;
        this.presenter = createOrderItemPresenter;
    }
}
