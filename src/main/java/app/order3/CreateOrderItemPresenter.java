/*
 * Presenter for the order-item screen. It reads the per-item view model and the shared
 * create-order model, checks the chosen time, volume, mix, pour spacing, pour method and element,
 * builds an OrderItem, adds it to the cart and then navigates. The item view model and the
 * job-site source come from injected dagger Lazy providers and are resolved on first use. The view
 * is cast to CreateOrderItemFragment for toasts, snackbars, dialogs and navigation, so it must be
 * that fragment. The isEdit flag decides whether a finished save pops back or moves on to the
 * order summary.
 */
package app.order3;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import analytics.AnalyticsTracker;
import app.activity.StringProvider;
import app.display.DateTimeFormatter;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import app.display.QuantityFormatter;
import app.order.create.CreateOrderViewModel;
import app.order.create.JobSiteSource;
import app.order.create.OrderUiUtils;
import app.orders.request.OrderItem;
import app.orders.request.OrderItemAddition;
import app.orders.request.OrderItemSettings;
import app.orders.request.PourElement;
import app.orders.request.PourMethod;
import app.orders.request.PourSpacing;
import app.orders.request.Product2;
import app.util2.DialogFactory;
import app.util2.AppLogger;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import dagger.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import measure.UnitOfMeasure;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import site.model.Site;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class CreateOrderItemPresenter implements CreateOrderItemModel {
  /**
   * Every use in this class casts this to CreateOrderItemFragment, so any other TicketAction
   * implementation would fail with ClassCastException.
   */
  public final TicketAction view;
  public final Lazy<OrderItemViewModelApi> lazyModel;
  public final CreateOrderViewModel createOrderModel;

  public final DateTimeFormatter unitFormatter;
  public final OrderFormatter mixFormatter;
  public final QuantityFormatter measureFormatter;
  public final AnalyticsTracker appSettings;
  public final StringProvider strings;
  public final MixDisplayHelper mixNameResolver;
  public final Lazy<JobSiteSource> lazyJobSiteProvider;
  public final boolean isEdit;

  /**
   * Kotlin lazy wrappers around the dagger providers, so each provider's get() runs at most once,
   * on the first getValue().
   */
  public final kotlin.Lazy model;
  public final kotlin.Lazy jobSite;

  public CreateOrderItemPresenter(TicketAction view, Lazy<OrderItemViewModelApi> lazyModel, CreateOrderViewModel createOrderModel,
      DateTimeFormatter unitFormatter, OrderFormatter mixFormatter, QuantityFormatter measureFormatter, AnalyticsTracker appSettings,
      StringProvider strings, MixDisplayHelper mixNameResolver, Lazy<JobSiteSource> lazyJobSiteProvider, boolean isEdit) {
    this.view = view;
    this.lazyModel = lazyModel;
    this.createOrderModel = createOrderModel;
    this.unitFormatter = unitFormatter;
    this.mixFormatter = mixFormatter;
    this.measureFormatter = measureFormatter;
    this.appSettings = appSettings;
    this.strings = strings;
    this.mixNameResolver = mixNameResolver;
    this.lazyJobSiteProvider = lazyJobSiteProvider;
    this.isEdit = isEdit;
    final class ModelInitializer extends Lambda implements Function0 {
      ModelInitializer() {
        super(0);
      }

      @Override
      public Object invoke() {
        return lazyModel.get();
      }
    }
    model = LazyKt.lazy(new ModelInitializer());
    final class JobSiteInitializer extends Lambda implements Function0 {
      JobSiteInitializer() {
        super(0);
      }

      @Override
      public Object invoke() {
        return lazyJobSiteProvider.get();
      }
    }
    jobSite = LazyKt.lazy(new JobSiteInitializer());
  }

  /**
   * All model reads in this presenter go through this accessor, which creates the item view model
   * on its first call.
   */
  public final OrderItemViewModelApi getModel() {
    return (OrderItemViewModelApi) model.getValue();
  }

  /**
   * Always false in create mode. In edit mode it is true unless the edited item's id is already in
   * the cart: with cart ids [a, b], editing b gives false; an item with a null id, or a cart whose
   * value is still null, gives true.
   */
  @Override
  public boolean isNewMix() {
    boolean isEdit = this.isEdit;
    if (isEdit) {
      OrderItem orderItem = getModel().getOrderItem();
      String externalId = orderItem == null ? null : orderItem.id;
      Boolean alreadyAdded;
      if (externalId == null) {
        alreadyAdded = false;
      } else {
        List<OrderItem> cartItems = createOrderModel.getCartItems().getValue();
        if (cartItems == null) {
          alreadyAdded = null;
        } else {
          alreadyAdded = false;
          for (OrderItem item : cartItems) {
            if (Intrinsics.areEqual(item.id, externalId)) {
              alreadyAdded = true;
              break;
            }
          }
        }
      }
      // areEqual(alreadyAdded, true) is false for both false and null, so only a confirmed match
      // makes the mix "not new".
      return !Intrinsics.areEqual(alreadyAdded, true);
    } else {
      return false;
    }
  }

  /**
   * Returns false while no product is selected; otherwise eligibility depends on the product and
   * the current job site, which may be null.
   */
  public final boolean isMixCompatible() {
    Product2 product = getModel().getOrderItemLive().getValue();
    if (product == null) {
      return false;
    } else {
      Site jobSite = this.createOrderModel.getJobSite().getValue();
      return mixFormatter.isEligibleForSite(product, true, jobSite);
    }
  }

  /**
   * A LiveData that has not emitted yet is treated as disabled.
   */
  public final boolean isDeliveryEnabled() {
    Boolean deliveryEnabled = getModel().getSaveEnabled().getValue();
    if (deliveryEnabled == null) {
      return false;
    } else {
      return deliveryEnabled;
    }
  }

  /**
   * While editing an item with changes, asks before discarding them; otherwise goes back.
   */
  @Override
  public void showDiscardDialog() {
    boolean isEdit = this.isEdit;
    if (isEdit && getModel().isEditing()) {
      CreateOrderItemFragment fragment = (CreateOrderItemFragment) view;
      Context context = fragment.getContext();
      // getContext() is null when the fragment is not attached, and then no dialog is shown and
      // nothing is discarded.
      if (context == null) {
        return;
      } else {
        AlertDialog.Builder builder =
            fragment.getDialogFactory().get().create(context);
        // A new mix gets the "discard mix" title and an edited existing item gets "discard
        // changes", both decided by isNewMix().
        builder.setTitle(((CreateOrderItemPresenter) fragment.getPresenter()).isNewMix()
            ? R.string.kMapp_dialog_title_discardMix : R.string.kMapp_dialog_discardChanges);
        // The negative button has a null listener, so it only dismisses the dialog and keeps the
        // entered values.
        builder.setPositiveButton(R.string.common_dialog_button_discard, new DiscardItemClickListener(fragment));
        builder.setNegativeButton(R.string.common_dialogButton_keepEntering, null);
        builder.create();
        builder.show();
      }
    } else {
      ((CreateOrderItemFragment) view).getNavController().popBackStack();
    }
  }

  /**
   * Checks run in a fixed order: time, volume, unit, mix, then delivery rate, pour method and
   * element for non-compatible mixes. The first failure shows one message and nothing is added to
   * the cart.
   */
  @Override
  public void saveOrderItem() {
    final LocalDateTime dateTime;
    // The item's time is combined with the order-wide selected date; if either is missing,
    // dateTime is null and the "must pick time" error is shown.
    LocalTime time = getModel().getTimeLive().getValue();
    if (time == null) {
      dateTime = null;
    } else {
      LocalDate orderDate = createOrderModel.getSelectedDateLive().getValue();
      dateTime = orderDate == null ? null : LocalDateTime.of(orderDate, time);
    }

    final OrderItem orderItem;

    if (dateTime == null) {
      showErrorMessage(R.string.kMCapp_createNewOrderFirstScreen_error_mustPickTime);
      orderItem = null;
    } else {
      // A null total leaves settings null and leads to the "no volume" error below. A total of
      // zero or less, for example 0, shows the "volume too low" toast and returns.
      BigDecimal total = getModel().getTotalLive().getValue();

      final OrderItemSettings settings;
      if (total == null) {
        settings = null;
      } else if (total.compareTo(BigDecimal.ZERO) <= 0) {
        UnitOfMeasure unit = getModel().getPricing();
        // The unit abbreviation fills the message argument and is null when no pricing unit is
        // set.
        String message = strings.formatString(
            R.string.kMCapp_createNewOrderSecondScreen_error_volumeTooLow,
            new Object[] {unit == null ? null : unit.getAbbreviatedText(strings)});
        ((CreateOrderItemFragment) view).showToast(message);
        orderItem = null;
        // An error was shown, so nothing is saved.
        return;
      } else {
        UnitOfMeasure unit = getModel().getPricing();
        if (unit == null) {
          showErrorMessage(R.string.kMCapp_createNewOrderSecondScreen_error_noVolume);
          orderItem = null;
          // An error was shown, so nothing is saved.
          return;
        } else {
          // isPricing is true only for a mix that is not compatible while the loading flag is
          // TRUE; the settings receive its negation. For example, an incompatible mix with loading
          // TRUE passes false.
          boolean isPricing = !isMixCompatible() && Intrinsics.areEqual(getModel().getLoading().getValue(), Boolean.TRUE);
          settings = new OrderItemSettings(total, unit, !isPricing);
        }
      }

      if (settings == null) {
        showErrorMessage(R.string.kMCapp_createNewOrderSecondScreen_error_noVolume);
        orderItem = null;
      } else {
        Product2 item = getModel().getOrderItemLive().getValue();
        if (item == null) {
          showErrorMessage(R.string.kMCapp_createNewOrderSecondScreen_error_noMix);
          orderItem = null;
        } else {
          Site site = createOrderModel.getJobSite().getValue();
          // A site-specific name from the resolver wins; otherwise the product description is
          // used.
          String searchName = mixNameResolver.findMatchingItemValue(site, item);
          String itemName = searchName == null ? item.description : searchName;
          String externalId = item.externalId;

          // A compatible mix is saved with no additions and the product's default slump, and skips
          // the rate, spacing, pour method and element checks that the other branch requires.
          if (isMixCompatible()) {
            String currency = getModel().getCurrency();
            List noAdditions = EmptyList.INSTANCE;
            orderItem = new OrderItem(currency, itemName, dateTime, settings, externalId, item,
                noAdditions, null, null, null, null, null, null, null,
                item.defaultSlump, null, null, null, null, null, null, null);
          } else {
            List<Product2> items = getModel().getItemsLive().getValue();
            List<OrderItemAddition> additions;
            if (items == null) {
              additions = null;
            } else {
              // One addition per selected product, each with a fresh random UUID and
              // DEFAULT_QUANTITY formatted by the OrderFormatter; the list is presized to the
              // product count.
              additions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
              for (Product2 addition : items) {
                additions.add(new OrderItemAddition(
                    UUID.randomUUID().toString(),
                    OrderFormatter.formatNumberWithDefaults(
                        mixFormatter, OrderItemViewModel.DEFAULT_QUANTITY, 0, 2),
                    addition.uom, addition.id, addition));
              }
            }
            // A null product list is saved as an empty addition list rather than null.
            List additionList = additions == null ? EmptyList.INSTANCE : additions;
            BigDecimal deliveryRate = getModel().getTotalPrice().getValue();
            // A null or zero rate blocks the save. The message asks for a delivery rate when the
            // pricing allows quantity-per-hour writes, and for spacing otherwise.
            if (ExtensionKt.isNullOrZero(deliveryRate)) {
              showErrorMessage(OrderUiUtils.hasQtyPerHourWrite(createOrderModel.getPricing())
                  ? R.string.kMCapp_createNewOrderSecondScreen_error_enterDeliveryRate
                  : R.string.kMCapp_createNewOrderSecondScreen_error_noSpacing);
              orderItem = null;
              // An error was shown, so nothing is saved.
              return;
            } else {
              Integer spacingTime = null;
              // With SPACING_IN_MINUTES, the total price value is truncated to an int, for example
              // 12.7 becomes 12. qtyPerHour is set only for QTY_PER_HOUR, so at most one of the
              // two is non-null.
              if (CreateOrderItemUtils.getOrderItemSetting(this) == PourSpacing.SPACING_IN_MINUTES) {
                BigDecimal totalPriceValue = getModel().getTotalPrice().getValue(); // get spacingTime
                if (totalPriceValue != null) {
                  spacingTime = totalPriceValue.intValue();
                }
              }
              BigDecimal qtyPerHour = CreateOrderItemUtils.getOrderItemSetting(this) == PourSpacing.QTY_PER_HOUR
                ? getModel().getTotalPrice().getValue()
                : null;

              PourMethod pourMethod = getModel().getSelectedItemLive().getValue();
              if (pourMethod == null) {
                showErrorMessage(R.string.kMCapp_createNewOrderSecondScreen_error_noPouringMode);
                orderItem = null;
              } else {
                PourElement pourElement = getModel().getSelectedItem().getValue();
                if (pourElement == null) {
                  showErrorMessage(R.string.kMCapp_createNewOrderSecondScreen_error_noElementsToPour);
                  orderItem = null;
                } else {
                  String currency = getModel().getCurrency();
                  // The spacing values are passed in pairs, and the pour method and element go in
                  // by their keys.
                  orderItem = new OrderItem(currency, itemName,
                      dateTime, settings, externalId, item,
                      additionList, // additives

                      (PourSpacing) CreateOrderItemUtils.getOrderItemSetting(this),  // spacingSetting
                      qtyPerHour, qtyPerHour,
                      spacingTime, spacingTime,
                      pourMethod.key,
                      pourElement.key,

                      getModel().getNameLive().getValue(), // name
                      null, null, null, null, null, null, null);
                }
              }
            }
          }
        }
      }
    }
    if (orderItem != null) {
      // The current spacing setting is stored back into the model only when the model is valid and
      // the setting is non-null.
      if (getModel().isValid()) {
        PourSpacing unit = (PourSpacing) CreateOrderItemUtils.getOrderItemSetting(this);
        if (unit != null) {
          getModel().setUnit(unit);
        }
      }
      // The item is added before isNewMix() runs, so that check reads the updated cart.
      createOrderModel.addCartItem(orderItem);
      // A new mix shows "added" and goes back. An edited item shows "updated" only if it was
      // changed, then goes back. Create mode moves forward to the order summary with no arguments.
      if (isNewMix()) {
        String msg = strings.getString(R.string.kMCapp_snackbar_mixAddedText);
        ((CreateOrderItemFragment) view).showSnackbar(msg);
        AppLogger.debug("UI", "open summary screen from Add order item");
        ((CreateOrderItemFragment) view).getNavController().popBackStack();
      } else {
        boolean isEdit = this.isEdit;
        if (isEdit) {
          if (getModel().isEditing()) {
            String msg = strings.getString(R.string.kMCapp_snackbar_mixUpdatedText);
            ((CreateOrderItemFragment) view).showSnackbar(msg);
          }
          AppLogger.debug("UI", "open summary screen from Edit order item");
          ((CreateOrderItemFragment) view).getNavController().popBackStack();
        } else {
          AppLogger.debug("UI", "open summary screen from create order item");
          ((CreateOrderItemFragment) view).getNavController()
              .navigate(R.id.action_createNewOrderOrderItemFragment_to_createOrderSummaryFragment, null);
        }
      }
    }
  }

  /**
   * Sets the volume field's suffix to the unit abbreviation x, as "+ x" when the loading flag is
   * TRUE and the mix is not compatible, and as " x" otherwise. Without a unit the suffix is left
   * unchanged.
   */
  public final void updateVolumeSuffix() {
    boolean hasPricingFlag = Intrinsics.areEqual(getModel().getLoading().getValue(), Boolean.TRUE);
    UnitOfMeasure unit = getModel().getPricing();
    String suffix = unit == null ? null : unit.getAbbreviatedText(strings);
    if (suffix == null) {
      return;
    }
    String text = hasPricingFlag && !isMixCompatible() ? "+ " + suffix : " " + suffix;
    ((com.eltara.k.common.app.ui.layouts.EditTextWithSuffix) ((CreateOrderItemFragment) view).getBinding().inputCY).setSuffix(text);
  }

  /**
   * Resolves the string resource through StringProvider and shows it as a toast on the fragment.
   */
  public final void showErrorMessage(int errorMessage) {
    CreateOrderItemFragment view = (CreateOrderItemFragment) this.view;
    view.showToast(strings.getString(errorMessage));
  }

}
