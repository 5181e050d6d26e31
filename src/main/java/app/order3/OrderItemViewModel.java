/*
 * Keeps the editable state of one order item as LiveData holders stored in a SavedStateHandle
 * under fixed keys. Each holder is seeded from orderItem and, where that is missing, from the last
 * cart item's start time, a saved preference or the current user's region. The setters only push
 * values into the holders. isEditing compares the holders with the original item to report unsaved
 * changes, and uses isValid for the delivery rate. reset, setEndDate and filterAdditives drop a
 * mix or additives that no longer fit the chosen mix or site.
 */
package app.order3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.eltara.k.customer.R;

import app.di3.ViewModelFactory;
import app.display.MixDisplayHelper;
import app.display.QuantityFormatter;
import app.jobsite.User;
import app.order.create.CreateOrderViewModel;
import app.order.create.OrderUiUtils;
import app.orders.request.OrderItem;
import app.orders.request.OrderItemAddition;
import app.orders.request.PourElement;
import app.orders.request.PourMethod;
import app.orders.request.PourSpacing;
import app.orders.request.Product2;
import app.preferences.DeliveryRateSettingsPreference;
import app.preferences.PreferencesStore;
import app.region.Region;
import app.survey.source.IntegerRange;
import app.user.UserRepository;
import order.RegionPourMethods;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import measure.UnitOfMeasure;
import site.model.ItemFilterEntry;
import site.model.Site;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Holds the editable state of one order item. Each field starts from orderItem when one is given
 * and otherwise from a fallback. The setters only push new values into the live holders.
 */
public final class OrderItemViewModel extends ViewModel implements OrderItemViewModelApi {
    public static final OrderItemViewModel Companion = null;
    /**
     * Set to 07:00 by the static initializer at the end of the class.
     */
    public static final org.threeten.bp.LocalTime DEFAULT_TIME;
    /**
     * Set to BigDecimal.ONE by the static initializer at the end of the class.
     */
    public static final BigDecimal DEFAULT_QUANTITY;
    public final androidx.lifecycle.MutableLiveData<List<Product2>> additivesData;
    public final OrderItem orderItem;
    public final androidx.lifecycle.MutableLiveData<org.threeten.bp.LocalTime> timeData;
    public final androidx.lifecycle.MutableLiveData<BigDecimal> volumeData;
    public final androidx.lifecycle.MutableLiveData<Boolean> estimatedQuantityData;
    public final androidx.lifecycle.MutableLiveData<Product2> mixData;
    public final androidx.lifecycle.MutableLiveData<Boolean> isSlumpLockedData;
    public final androidx.lifecycle.MutableLiveData<String> slumpData;
    public final UserRepository userRepository;
    public final PreferencesStore preferencesManager;
    public final MixDisplayHelper productUtils;
    public final androidx.lifecycle.MutableLiveData<BigDecimal> deliveryRateData;
    public final androidx.lifecycle.MutableLiveData<PourMethod> pouringModeData;
    public final androidx.lifecycle.MutableLiveData<PourElement> elementsToPourData;
    public final androidx.lifecycle.MutableLiveData<PourSpacing> deliveryRateTypeData;
    /**
     * Returned by getCurrency. It is not put into the handle, so each new instance built for a new
     * item gets a fresh random id.
     */
    public final String orderItemId;

    /**
     * userRepository must be assigned before the first getRepository call, because the slump lock,
     * pouring mode and element lookups below all read the current user through it. mainModel is
     * read only for the last cart item's start time, and deliveryRateUtils only for the initial
     * rate.
     */
    public OrderItemViewModel(CreateOrderViewModel mainModel, OrderItem orderItem, UserRepository userRepository, PreferencesStore preferencesManager, MixDisplayHelper productUtils, QuantityFormatter deliveryRateUtils, SavedStateHandle handle) {

        org.threeten.bp.LocalTime lastStartDate;

        List<Product2> additives;

        this.orderItem = orderItem;
        this.userRepository = userRepository;
        this.preferencesManager = preferencesManager;
        this.productUtils = productUtils;
        // An existing item keeps its id. A new one gets a random UUID that stays fixed for the
        // life of this object.
        String uid = orderItem == null ? null : orderItem.id;
        // Also reached when an existing item has a null id, which then gets a random id too.
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uid, "randomUUID().toString()");
        }
        this.orderItemId = uid;
        // Without a start on the item, the start of the last item in the main model's list is
        // used. With no such item, it stays null.
        org.threeten.bp.LocalTime time = orderItem == null || orderItem.startTime == null ? null : orderItem.startTime.toLocalTime();
        if (time == null) {
            // The cart list may not be loaded yet (null) or may be empty; lastOrNull returns null
            // in both cases and no start time is suggested.
            List<OrderItem> orderItems = mainModel.getCartItems().getValue();
            OrderItem lastOrderItem = orderItems == null ? null : kotlin.collections.CollectionsKt.lastOrNull(orderItems);
            lastStartDate = lastOrderItem == null || lastOrderItem.startTime == null ? null : lastOrderItem.startTime.toLocalTime();
            if (lastStartDate != null) {
                // Seconds and nanos are cleared before rounding, so 10:07:42 becomes 10:07 and
                // then 10:10. For 23:58 the rounding adds 2 minutes and LocalTime wraps to 00:00.
                // A start taken from the item itself is used unrounded.
                lastStartDate = lastStartDate.withSecond(0);
                lastStartDate = lastStartDate.withNano(0);
                // Round the minutes up to the next multiple of five
                byte leftTime = (byte) lastStartDate.getMinute();
                // With r = 7 the call is J((11 / 5 * 5) - 7) = J(3). With r = 10 it is J(0).
                time = lastStartDate.plusMinutes(((leftTime + 4) / 5 * 5) - leftTime);
            }
        }
        // getLiveData uses the given value only when the handle has nothing stored under the key,
        // so restored state wins over these seeds.
        this.timeData = handle.getLiveData("KEY_TIME", time);
        // A new item, or one without settings, starts with a null volume.
        BigDecimal volume = orderItem == null || orderItem.settings == null ? null : orderItem.settings.amount;
        this.volumeData = handle.getLiveData("KEY_VOLUME", volume);
        // A new item starts as estimated. An existing one stores the opposite of settings.exact.
        boolean checkEstimated = true;
        if (orderItem != null && orderItem.settings != null) {
            checkEstimated = !orderItem.settings.exact;
        }
        this.estimatedQuantityData = handle.getLiveData("KEY_ESTIMATED_QUANTITY", Boolean.valueOf(checkEstimated));
        this.mixData = handle.getLiveData("KEY_MIX", orderItem == null ? null : orderItem.product);
        // No fallback exists for mix or slump, so both start null for a new item.
        this.slumpData = handle.getLiveData("KEY_SLUMP", orderItem == null ? null : orderItem.slump);

        // Starts locked when the current user has an alert. setSaved can lock it later.
        this.isSlumpLockedData = handle.getLiveData("KEY_IS_SLUMP_LOCKED", Boolean.valueOf(OrderUiUtils.hasAlert(this.getRepository())));
        Iterable<OrderItemAddition> additions = orderItem == null ? null : orderItem.additions;
        if (additions != null) {
            ArrayList<Product2> products = new ArrayList<>();
            // Additions without a product are dropped. A missing list becomes empty, so this
            // holder starts non-null.
            for (OrderItemAddition addition : additions) {
                if (addition.product != null) {
                    products.add(addition.product);
                }
            }
            additives = products;
        } else {
            additives = null;
        }
        if (additives == null) {
            additives = CollectionsKt.emptyList();
        }
        this.additivesData = handle.getLiveData("KEY_ADDITIVES", additives);
        // Fallback order is the item's own type, then the saved preference, then
        // QuantityFormatter.defaultSpacingUnit. Gson returns null for a null string, so a missing
        // preference reaches the last step.
        PourSpacing pourSpacing = orderItem == null ? null : orderItem.spacingType;
        if (pourSpacing == null) {
            PreferencesStore preferencesManager2 = this.preferencesManager;
            // setUnit reads and compares against the same preference key.
            String str3 = preferencesManager2.preferences.getString("delivery_rate_settings", null);
            Object nullable = preferencesManager2.gson.fromJson(str3, PourSpacing.class);
            pourSpacing = (PourSpacing) nullable;
            if (pourSpacing == null) {
                pourSpacing = QuantityFormatter.defaultSpacingUnit;
            }
        }
        this.deliveryRateTypeData = handle.getLiveData("KEY_DELIVERY_RATE_TYPE", pourSpacing);
        BigDecimal deliveryRate;
        // The rate follows the item's own type, not the fallback above. A new item therefore
        // starts with a null rate even though a type is selected.
        if (orderItem != null && orderItem.spacingType != null) {
            // Reads the rate stored for the item's own spacing type from deliveryRateUtils, so the
            // field edited matches the type the item was saved with.
            switch (orderItem.spacingType) {
                case QTY_PER_HOUR:
                    deliveryRate = deliveryRateUtils.getQuantity(orderItem);
                    break;
                case SPACING_IN_MINUTES:
                    deliveryRate = deliveryRateUtils.getSpacingMinutes(orderItem);
                    break;
                default:
                    // Reached only by a PourSpacing constant with no case here. A new constant
                    // needs a case here and in isValid.
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            deliveryRate = null;
        }
        this.deliveryRateData = handle.getLiveData("KEY_DELIVERY_RATE", deliveryRate);
        User user = this.getRepository();
        PourMethod pouringMode;
        // Without a user or region there is nothing to pick from, so the mode stays null.
        if (user == null) {
            pouringMode = null;
        } else {
            Region repo1 = user.region;
            if (repo1 == null) {
                pouringMode = null;
            } else {
                // Takes the first region pour method whose key equals the item's key.
                Iterator<PourMethod> iterator = repo1.pourMethods.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        PourMethod mode = iterator.next();
                        // Matches on the item's pouringModeId. With no item the id is null, so
                        // only a mode whose id is null would match. Otherwise the region's
                        // selected entry is used.
                        if (Intrinsics.areEqual(mode.key, orderItem == null ? null : orderItem.pourMethodKey)) {
                            pouringMode = mode;
                            break;
                        }
                    } else {
                        pouringMode = null;
                        break;
                    }
                }
                if (pouringMode == null) {
                    // getSelected reads the user again and asks
                    // RegionPourMethods.findSelectedEntry for the region's preselected method.
                    pouringMode = this.getSelected();
                }
            }
        }
        this.pouringModeData = handle.getLiveData("KEY_POURING_MODE", pouringMode);
        User user2 = this.getRepository();
        PourElement elementToPour = null;
        if (user2 != null) {
            Region repo2 = user2.region;
            if (repo2 != null) {
                Iterator<PourElement> iterator2 = repo2.pourElements.iterator();
                while (iterator2.hasNext()) {
                    PourElement element = iterator2.next();
                    // Same lookup as for pouring modes, with AppUtils.findSelectedItem as the
                    // fallback.
                    if (Intrinsics.areEqual(element.key, orderItem == null ? null : orderItem.pourElementKey)) {
                        elementToPour = element;
                        break;
                    }
                }
                if (elementToPour == null) {
                    // Used when no element key matched, including for a new item whose key is
                    // null.
                    elementToPour = RegionPourMethods.findSelectedItem(repo2);
                }
            }
        }
        this.elementsToPourData = handle.getLiveData("KEY_ELEMENTS_TO_POUR", elementToPour);
    }

    /**
     * Returns true only when the item exists, has a spacing type, and the current rate differs
     * from the value stored for that type. The type holder is not consulted, so changing only the
     * type is not seen here.
     */
    @Override
    public final boolean isValid() {
        boolean changed = false;
        if (orderItem != null) {
            if (orderItem.spacingType != null) {
                switch (orderItem.spacingType) {
                    case QTY_PER_HOUR: {
                        BigDecimal reviewedQuantity = orderItem.qtyPerHour;
                        if (reviewedQuantity != null) {
                            // BigDecimal.equals also compares scale, so both sides are stripped
                            // first: a stored 10.0 and a typed 10 both become 1E+1 and count as
                            // equal.
                            reviewedQuantity = reviewedQuantity.stripTrailingZeros();
                        }
                        BigDecimal rate = this.deliveryRateData.getValue();
                        if (Intrinsics.areEqual(reviewedQuantity, rate == null ? null : rate.stripTrailingZeros())) {
                            return changed;
                        }
                        break;
                    }
                    case SPACING_IN_MINUTES: {
                        BigDecimal rate = this.deliveryRateData.getValue();
                        // The rate is truncated by intValue, so a typed 15.7 compares as 15 with
                        // the stored minutes. Two nulls also count as equal.
                        if (Intrinsics.areEqual(orderItem.spacingMinutes, rate == null ? null : Integer.valueOf(rate.intValue()))) {
                            return changed;
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final String getCurrency() {
        // Returns the item id fixed in the constructor.
        return this.orderItemId;
    }

    @Override
    public final void setEditable(boolean loading) {
        // The parameter is stored as the estimated flag, which is the inverse of settings.exact.
        this.estimatedQuantityData.setValue(Boolean.valueOf(loading));
    }

    @Override
    public final void setQuantityUnit(PourSpacing unit) {
        this.deliveryRateTypeData.setValue(unit);
    }

    @Override
    public final void setQuantity(BigDecimal details) {
        this.volumeData.setValue(details);
    }

    @Override
    public final void setPrice(BigDecimal value) {
        this.deliveryRateData.setValue(value);
    }

    /**
     * Writes the preference only when the new unit differs from the stored one. With nothing
     * stored, any non-null unit is written, and a null unit is not.
     */
    @Override
    public final void setUnit(PourSpacing newValue) {
        PreferencesStore preferencesManager2 = this.preferencesManager;
        DeliveryRateSettingsPreference preference = DeliveryRateSettingsPreference.INSTANCE;
        String str3 = preferencesManager2.preferences.getString("delivery_rate_settings", null);
        Object nullable = preferencesManager2.gson.fromJson(str3, PourSpacing.class);
        PourSpacing savedSpacing = (PourSpacing) nullable;
        if (newValue != savedSpacing) {
            this.preferencesManager.save(preference, newValue);
        }
    }

    /**
     * Returns true as soon as any holder differs from the value the original item had. With no
     * item every original is null, while the additive holder starts as an empty list, so a new
     * item normally reports a change.
     */
    @Override
    public final boolean isEditing() {
        org.threeten.bp.LocalTime time = orderItem == null || orderItem.startTime == null ? null : orderItem.startTime.toLocalTime();
        BigDecimal volume = orderItem == null || orderItem.settings == null || orderItem.settings.amount == null ? null : orderItem.settings.amount.stripTrailingZeros();
        Boolean exact = orderItem == null || orderItem.settings == null ? null : orderItem.settings.exact;
        List<Product2> additives = null;
        if (orderItem != null && orderItem.additions != null) {
            additives = new ArrayList<>();
            for (OrderItemAddition addition : orderItem.additions) {
                if (addition.product != null) {
                    additives.add(addition.product);
                }
            }
        } else if (orderItem != null) {
            additives = CollectionsKt.emptyList();
        }
        PourMethod pouringMode = this.pouringModeData.getValue();
        PourElement elementToPour = this.elementsToPourData.getValue();
        // The estimated holder stores the inverse of exact, hence the negation. Additives are
        // compared with List.equals, so order matters. Pour method and element are compared by
        // key, not as objects.
        return (Intrinsics.areEqual(time, this.timeData.getValue())
                && Intrinsics.areEqual(volume, this.volumeData.getValue())
                && !Intrinsics.areEqual(exact, this.estimatedQuantityData.getValue())
                && Intrinsics.areEqual(orderItem == null ? null : orderItem.product, this.mixData.getValue())
                && Intrinsics.areEqual(orderItem == null ? null : orderItem.slump, this.slumpData.getValue())
                && Intrinsics.areEqual(additives, this.additivesData.getValue())
                && !isValid()
                && Intrinsics.areEqual(orderItem == null ? null : orderItem.pourMethodKey, pouringMode == null ? null : pouringMode.key)
                && Intrinsics.areEqual(orderItem == null ? null : orderItem.pourElementKey, elementToPour == null ? null : elementToPour.key)) ? false : true;
    }

    @Override
    public final void addItemPrice(Product2 x0) {
        this.mixData.setValue(x0);
    }

    @Override
    public final void setSaved(boolean zzz) {
        androidx.lifecycle.MutableLiveData<Boolean> h0_2 = this.isSlumpLockedData;
        User repo1 = this.getRepository();
        // The lock is the OR of the user's alert and the argument, so passing false cannot unlock
        // while the user has an alert.
        h0_2.setValue(Boolean.valueOf(OrderUiUtils.hasAlert(repo1) || zzz));
    }

    @Override
    public final void setItems(List<Product2> x0) {
        this.additivesData.setValue(x0);
    }

    @Override
    public final OrderItem getOrderItem() {
        return this.orderItem;
    }

    @Override
    public final void setStartTime(org.threeten.bp.LocalTime localTime) {
        this.timeData.setValue(localTime);
    }

    @Override
    public final void setName(String string) {
        this.slumpData.setValue(string);
    }

    @Override
    public final List<PourMethod> getItems() {
        // Returns the region's pour methods, or an empty list when no user, region or list is
        // available.
        User repo1 = this.getRepository();
        Region region = repo1 != null ? repo1.region : null;
        if (region != null) {
            List<PourMethod> modes = region.pourMethods;
            if (modes != null) {
                return modes;
            }
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public final User getRepository() {
        // The user LiveData holds no value until a user is loaded, which is why this can return
        // null.
        UserRepository repo1 = this.userRepository;
        // May be null, and every caller here handles that case.
        return repo1.getUserLiveData().getValue();
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<List<Product2>> getItemsLive() {
        return this.additivesData;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<Boolean> getLoading() {
        return this.estimatedQuantityData;
    }

    @Override
    public final void removeItem(PourMethod x0) {
        this.pouringModeData.setValue(x0);
    }

    @Override
    public final LiveData<String> getNameLive() {
        return this.slumpData;
    }

    /**
     * The mix the additives were chosen for (see reset).
     */
    private String additivesMixId;

    /**
     * Runs each time the item step shows a mix that takes additives, also when its view comes back
     * from the additive chooser. The additives are cleared only when the mix changed, so the ones
     * just chosen (or those of an edited or duplicated item) stay.
     */
    @Override
    public final void reset() {
        Product2 mix = getOrderItemLive().getValue();
        String mixId = mix == null ? null : mix.id;
        // additivesMixId starts null, so the first call only records the mix. Trace: mix A is
        // recorded; then mix B differs, the additives are cleared and B is recorded. If the mix
        // turns null, the additives are cleared and null is recorded, so a following mix C does
        // not clear them.
        if (this.additivesMixId != null && !this.additivesMixId.equals(mixId)) {
            this.additivesData.setValue(new ArrayList());
        }
        // This id is kept only in this object, not in the handle, so after recreation the next
        // call records the mix again without clearing.
        this.additivesMixId = mixId;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<PourMethod> getSelectedItemLive() {
        return this.pouringModeData;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<org.threeten.bp.LocalTime> getTimeLive() {
        return this.timeData;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<BigDecimal> getTotalLive() {
        return this.volumeData;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<Product2> getOrderItemLive() {
        return this.mixData;
    }

    @Override
    public final LiveData<BigDecimal> getTotalPrice() {
        return this.deliveryRateData;
    }

    @Override
    public final LiveData<PourSpacing> getUnitLive() {
        return this.deliveryRateTypeData;
    }

    @Override
    public final void setDiscount(PourElement discount) {
        this.elementsToPourData.setValue(discount);
    }

    @Override
    public final void setEndDate(Site site2) {
        androidx.lifecycle.MutableLiveData<Product2> discount = this.mixData;
        Product2 mix = discount.getValue();
        // Keeps the mix only while OrderUiUtils.isEditable accepts it for the given site with
        // productUtils; otherwise the mix is cleared to null.
        discount.setValue((mix != null && OrderUiUtils.isEditable(mix, site2, this.productUtils)) ? mix : null);
    }

    @Override
    public final void filterAdditives(Site site) {
        androidx.lifecycle.MutableLiveData<List<Product2>> additives = this.additivesData;
        // A null list stays null; otherwise each additive is searched linearly in the site's
        // associated products.
        List<Product2> current = additives.getValue();
        ArrayList<Product2> filtered = null;
        if (current != null) {
            filtered = new ArrayList<>();
            for (Product2 additive : current) {
                // Keep only additives that the site offers and that are available there
                ItemFilterEntry match = null;
                for (ItemFilterEntry entry : site.associatedProducts) {
                    Product2 product = entry.product;
                    // Matches by product id. An additive with a null id can match an entry without
                    // a product, but such an entry is rejected by the next check.
                    if (Intrinsics.areEqual(product == null ? null : product.id, additive.id)) {
                        match = entry;
                        break;
                    }
                }
                if (match != null && match.product != null && OrderUiUtils.isActiveAdditive(match.product)) {
                    // The additive object from the holder is kept, not the site's product, and the
                    // original order is preserved.
                    filtered.add(additive);
                }
            }
        }
        additives.setValue(filtered);
    }

    /**
     * Returns the unit from the item's settings, otherwise the region's default product unit,
     * otherwise null.
     */
    @Override
    public final UnitOfMeasure getPricing() {
        UnitOfMeasure pricing = null;
        UnitOfMeasure unitOfMeasure;
        if (orderItem != null && orderItem.settings != null) {
            unitOfMeasure = orderItem.settings.unit;
        } else {
            unitOfMeasure = null;
        }
        if (unitOfMeasure == null) {
            User repo2 = this.getRepository();
            if (repo2 != null) {
                Region region = repo2.region;
                if (region != null) {
                    pricing = region.defaultProductItemUom;
                }
            }
        } else {
            pricing = unitOfMeasure;
        }
        return pricing;
    }

    @Override
    public final LiveData<PourElement> getSelectedItem() {
        return this.elementsToPourData;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<Boolean> getSaveEnabled() {
        return this.isSlumpLockedData;
    }

    /**
     * Null when no user is loaded or the user has no region.
     */
    @Override
    public final PourMethod getSelected() {
        User repo1 = this.getRepository();
        PourMethod selected;
        if (repo1 == null) {
            selected = null;
        } else {
            Region repo2 = repo1.region;
            if (repo2 == null) {
                selected = null;
            } else {
                selected = RegionPourMethods.findSelectedEntry(repo2);
            }
        }
        return selected;
    }

    /**
     * Returns a string resource id for the app bar title. addOrder wins over editOrder, so when
     * both are true the add title is used.
     */
    @Override
    public final int computeSpacing(boolean editOrder, boolean addOrder) {
        if (addOrder) {
            return R.string.kMCapp_addOrderItem_appBar_title;
        }
        if (editOrder) {
            return R.string.kMCapp_editOrderItem_appBar_title;
        }
        return R.string.kMCapp_createNewOrderSecondScreen_appBar_title;
    }

    @Override
    public final IntegerRange createTimeSlot(org.threeten.bp.LocalTime startTime) {
        // A new provider is built for each call from the given start time; nothing is cached.
        TimeValueProvider repo1 = new TimeValueProvider(startTime);
        return repo1;
    }

    static {
        org.threeten.bp.LocalTime localTime = org.threeten.bp.LocalTime.of(7, 0);
        DEFAULT_TIME = localTime;
        BigDecimal bigDecimal = BigDecimal.ONE;
        DEFAULT_QUANTITY = bigDecimal;
    }

    /**
     * Factory contract that ties ViewModelFactory to this view model type.
     */
    public interface OrderItemViewModelFactoryContract extends ViewModelFactory<OrderItemViewModel> {
    }
}
