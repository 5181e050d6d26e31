/*
 * Stateless static helpers turn payload, order item, product, job site and user data into display
 * text, resource ids and yes/no decisions, and set the enabled state, opacity and visibility of
 * view lists. The payload helpers switch on BatchStatus and return a string or resource id, or
 * null where no resource applies. The product checks search the job site's associatedProducts for
 * an entry that matches a product by id and details, then test its type and status. The user
 * checks read permissions, customer settings and region, and treat a null link anywhere in the
 * chain as absent.
 */
package app.order.create;

import android.view.View;

import api.dto.CustomerSettings;
import api.dto.UserPermission;
import api.dto.UserSettings;
import app.activity.StringProvider;
import app.order.api.OrderStatus;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import app.display.MixDisplayHelper;
import order.OrderDisplayFormatter;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import app.orders.request.OrderItemAddition;
import app.orders.request.PourSpacing;
import app.orders.request.Product2;
import app.orders.request.ProductStatus;
import app.orders.request.ProductType;
import app.model3.BatchStatus;
import app.model3.Payload;
import app.model3.PayloadEvent;
import app.region.Region;
import site.model.ItemFilterEntry;
import site.model.Site;
import app.cart.TimeQuality;
import app.cart.CalculationType;
import app.jobsite.User;
import app.vehicle2.Vehicle;
import org.threeten.bp.ZonedDateTime;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class OrderUiUtils {
  /**
   * Maps the payload's batch status to a label: fixed strings for TICKETED, LOADING, ON_SITE,
   * POURING and DELIVERED, and a minutes-to-arrival text for EN_ROUTE. Statuses without a case
   * return null, and a null status throws NullPointerException at the switch.
   */
  public static final String statusText(Payload payload, OrderDisplayFormatter orderWithPayloadDetailUiMapper, StringProvider strings) {
    BatchStatus status = payload.status;
    String text = null;
    switch (status) {
      case TICKETED:
        text = strings.getString(R.string.common_loadStatus_ticketed);
        break;
      case LOADING:
        text = strings.getString(R.string.common_loadStatus_loading);
        break;
      case EN_ROUTE: {
        ZonedDateTime arrival = payload.eta;
        if (arrival != null) {
          boolean showEta;
          // The ETA is shown when its quality is TRACKING; otherwise it is hidden only when the
          // last payload event reports departureTimeQuality STATE_TRANSITION, so a missing event
          // still shows it.
          if (payload.payloadETAQuality != CalculationType.TRACKING) {
            PayloadEvent lastEvent = payload.payloadEvent;
            showEta = (lastEvent == null ? null : lastEvent.departureTimeQuality) != TimeQuality.STATE_TRANSITION;
          } else {
            showEta = true;
          }

          if (showEta) {
            ZonedDateTime now = ZonedDateTime.now();
            // Whole minutes until arrival, rounded up and never negative
            int minutes = (int) Math.ceil((double) now.until(arrival, org.threeten.bp.temporal.ChronoUnit.SECONDS) / 60);
            // For example, 61 seconds left gives ceil(1.02) = 2 minutes, and an eta 30 seconds in
            // the past gives ceil(-0.5), which casts to 0.
            Integer minutesLeft = minutes < 0 ? 0 : minutes;
            String prefix;
            if (payload.status != BatchStatus.EN_ROUTE) {
              prefix = "";
            } else {
              CalculationType trackingMode = payload.payloadETAQuality;
              // A null or TRACKING quality takes the formatter's approximate prefix, and any other
              // quality marks the time as estimated with "~".
              if (trackingMode == null) {
                prefix = orderWithPayloadDetailUiMapper.getApproximatePrefix(payload);
              } else {
                switch (trackingMode) {
                  case TRACKING:
                    prefix = orderWithPayloadDetailUiMapper.getApproximatePrefix(payload);
                    break;
                  default:
                    prefix = "~";
                    break;
                }
              }
            }

            text = prefix + orderWithPayloadDetailUiMapper.strings.formatString(R.string.kMCapp_minUntilArrival, minutesLeft);
          }
        }

        // A missing eta, or an ETA hidden above, leaves text null, so the formatter's
        // not-available text is used instead.
        if (text == null) {
          text = orderWithPayloadDetailUiMapper.getNotAvailableText();
        }
        break;
      }
      case ON_SITE:
        text = strings.getString(R.string.kMCapp_orderDetail_payloadArrived);
        break;
      case POURING:
        text = strings.getString(R.string.common_loadStatus_pouring);
        break;
      case DELIVERED:
        text = strings.getString(R.string.kDapp_loadStatus_delivered);
        break;
      default:
        break;
    }

    return text;
  }

  /**
   * Only delivered loads get the off-grey background; null tells the caller to keep its default.
   */
  public static final Integer statusBackgroundColor(Payload payload) {
    return payload.status == BatchStatus.DELIVERED ? R.color.app_offGrey : null;
  }

  /**
   * TICKETED gets the squares pattern and the four in-progress states get lines. DELIVERED and any
   * other status get null, meaning no pattern.
   */
  public static final Integer statusPatternDrawable(Payload payload) {
    BatchStatus status = payload.status;
    Integer drawable;
    switch (status) {
      case TICKETED:
        drawable = R.drawable.ic_pattern_squares_black;
        break;
      case LOADING:
      case EN_ROUTE:
      case ON_SITE:
      case POURING:
        drawable = R.drawable.ic_pattern_lines_black;
        break;
      default:
        drawable = null;
        break;
    }

    return drawable;
  }

  /**
   * Picks the truck icon by load stage: ticketed, loaded for the four in-progress states, or
   * delivered; any other status gives null.
   */
  public static final Integer truckDrawable(Payload payload) {
    BatchStatus status = payload.status;
    Integer drawable;
    switch (status) {
      case TICKETED:
        drawable = R.drawable.ic_payload_truck_ticketed;
        break;
      case LOADING:
      case EN_ROUTE:
      case ON_SITE:
      case POURING:
        drawable = R.drawable.ic_payload_truck_loaded;
        break;
      case DELIVERED:
        drawable = R.drawable.ic_payload_truck_delivered;
        break;
      default:
        drawable = null;
        break;
    }

    return drawable;
  }

  /**
   * Finds the first associated product of the job site that matches the addition and reports
   * whether that entry's product is an active additive. The search stops at the first match, so a
   * matching entry that is not an active additive gives false even when a later entry would
   * qualify.
   */
  public static final boolean hasMatchingJobSiteItem(OrderItemAddition addition, Site jobSite) {
    Iterator<ItemFilterEntry> iterator = jobSite.associatedProducts.iterator();
    ItemFilterEntry match = null;
    while (iterator.hasNext()) {
      ItemFilterEntry entry = iterator.next();
      Product2 entryProduct = entry.product;
      String entryId = entryProduct == null ? null : entryProduct.id;
      Product2 product = addition.product;
      String productId;
      if (product == null) {
        productId = null;
      } else {
        productId = product.id;
      }

      // The addition's own productId is the fallback when it has no product or its product has no
      // id. For example, an entry with a null product matches an addition with no id at all, since
      // null equals null, but matchedProduct is then null and the result is false.
      if (productId == null) {
        productId = addition.productId;
      }

      boolean matches;
      if (Objects.equals(entryId, productId)) {
        // With a product attached, description and external id must match as well
        boolean detailsDiffer;
        if (product != null) {
          boolean sameDetails = Objects.equals(entryProduct == null ? null : entryProduct.description, product.description)
              && Objects.equals(entryProduct == null ? null : entryProduct.externalId, product.externalId);
          detailsDiffer = !sameDetails;
        } else {
          detailsDiffer = false;
        }

        matches = !detailsDiffer;
      } else {
        matches = false;
      }

      if (matches) {
        match = entry;
        break;
      }
    }

    if (match != null) {
      Product2 matchedProduct = match.product;
      if (matchedProduct != null && isActiveAdditive(matchedProduct)) {
        return true;
      }
    }

    return false;
  }

  /**
   * True only when the type is ADDITIVE and the status is ACTIVE.
   */
  public static final boolean isActiveAdditive(Product2 product) {
    boolean isAdditive = product.type == ProductType.ADDITIVE;
    boolean result;
    if (isAdditive && product.status == ProductStatus.ACTIVE) {
      result = true;
    } else {
      result = false;
    }

    return result;
  }

  /**
   * A null user or a null permission list gives false.
   */
  public static final boolean hasDestinationWrite(User user) {
    if (user != null) {
      List<UserPermission> permissions = user.permissions;
      if (permissions != null && permissions.contains(UserPermission.DESTINATION_WRITE)) {
        return true;
      }
    }

    return false;
  }

  /**
   * True only when the item has a spacing type and its rate is set. SPACING_IN_MINUTES needs
   * spacingMinutes to be non-null and not 0, QTY_PER_HOUR needs isNullOrZero to report false for
   * qtyPerHour, and any other spacing type gives false.
   */
  public static final boolean isQuantityLimited(OrderItem orderItem) {
    PourSpacing spacing = orderItem.spacingType;
    if (spacing == null) {
      return false;
    }

    switch (spacing) {
      case SPACING_IN_MINUTES:
        Integer minutes = orderItem.spacingMinutes;
        if (minutes == null || minutes == 0) {
          return false;
        }
        break;
      case QTY_PER_HOUR:
        if (ExtensionKt.isNullOrZero(orderItem.qtyPerHour)) {
          return false;
        }
        break;
      default:
        return false;
    }

    return true;
  }

  /**
   * A product stays editable when it belongs to the job site, belongs to the current region, is
   * the default grout item or is linked on the job site as an active concrete mix; the result
   * turns false only when all four checks fail.
   */
  public static final boolean isEditable(Product2 product, Site jobSite, MixDisplayHelper productUtils) {
    String siteId = jobSite.siteId;
    Boolean isActiveMix = null;
    boolean isMember = productUtils.isJobSiteMember(siteId, product == null ? null : product.id);
    boolean editable = true;
    if (!isMember && !productUtils.isCurrentRegion(product == null ? null : product.id)) {
      String productId;
      if (product == null) {
        productId = null;
      } else {
        productId = product.id;
      }

      // The job site's default grout item wins; the region's default is the fallback
      String defaultGroutItemId = jobSite.defaultGroutItemId;
      Boolean isDefaultGrout;
      if (defaultGroutItemId == null) {
        isDefaultGrout = null;
      } else {
        isDefaultGrout = Objects.equals(defaultGroutItemId, productId);
      }

      // A non-null site default decides alone: site default A and product B give false, and the
      // region default is never consulted.
      if (isDefaultGrout == null) {
        String regionDefault = productUtils.regionSettings.getUserName();
        if (regionDefault == null) {
          isDefaultGrout = null;
        } else {
          isDefaultGrout = Objects.equals(regionDefault, productId);
        }
      }

      // Only a confirmed TRUE counts here; false, or null when no default is configured, moves on
      // to the linked-mix check.
      if (!Objects.equals(isDefaultGrout, Boolean.TRUE)) {
        boolean isLinkedActiveMix;
        if (product != null) {
          Iterator<ItemFilterEntry> iterator = jobSite.associatedProducts.iterator();
          ItemFilterEntry match = null;
          while (iterator.hasNext()) {
            ItemFilterEntry entry = iterator.next();
            Product2 entryProduct = entry.product;
            // Unlike hasMatchingJobSiteItem, the entry must match the product's id, description
            // and external id, with no productId fallback.
            if (Objects.equals(entryProduct == null ? null : entryProduct.id, product.id)
                && Objects.equals(entryProduct == null ? null : entryProduct.description, product.description)
                && Objects.equals(entryProduct == null ? null : entryProduct.externalId, product.externalId)) {
              match = entry;
              break;
            }
          }

          if (match != null) {
            Product2 matchedProduct = match.product;
            if (matchedProduct != null) {
              isActiveMix = matchedProduct.type == ProductType.CONCRETE_MIX && matchedProduct.status == ProductStatus.ACTIVE;
            }
          }

          // isActiveMix stays null when no entry matches or the matched entry has no product, and
          // that counts as not linked.
          isLinkedActiveMix = Objects.equals(isActiveMix, Boolean.TRUE);
        } else {
          isLinkedActiveMix = false;
        }

        if (!isLinkedActiveMix) {
          editable = false;
        }
      }
    }

    return editable;
  }

  /**
   * The same check as hasDestinationWrite, applied to QTY_PER_HOUR_WRITE.
   */
  public static final boolean hasQtyPerHourWrite(User user) {
    if (user != null) {
      List<UserPermission> permissions = user.permissions;
      if (permissions != null && permissions.contains(UserPermission.QTY_PER_HOUR_WRITE)) {
        return true;
      }
    }

    return false;
  }

  /**
   * True when the user's customer settings have slump turned off, or otherwise when the user's
   * region uses the European business model. A null user, null settings or a null region at any
   * step counts as neither.
   */
  public static final boolean hasAlert(User user) {
    UserSettings userSettings;
    CustomerSettings customerSettings;
    boolean slumpDisabled = user != null
        && (userSettings = user.userSettings) != null
        && (customerSettings = userSettings.customerSettings) != null
        && !customerSettings.slump;
    if (!slumpDisabled) {
      Region region;
      boolean isEuropean = user != null
          && (region = user.region) != null
          && region.isEuropeanBusinessModelRegion;
      if (!isEuropean) {
        return false;
      }
    }

    return true;
  }

  /**
   * Falls back to the not-available abbreviation for a null vehicle or for a vehicle without an
   * external id.
   */
  public static final String getDisplayValue(Vehicle vehicle, StringProvider strings) {
    String value;
    if (vehicle == null) {
      value = null;
    } else {
      value = vehicle.externalId;
    }

    if (value == null) {
      value = strings.getString(R.string.common_notAvailableAbbreviation);
    }

    return value;
  }

  /**
   * Disables every view whatever alpha is; alpha only picks the opacity, 0.5 when true and 1.0
   * when false. enableViews undoes both changes.
   */
  public static final void setViewsEnabled(List<? extends View> views, boolean alpha) {
    for (View view : views) {
      view.setEnabled(false);
      view.setAlpha(alpha ? 0.5F : 1.0F);
    }
  }

  public static final void enableViews(List<? extends View> views) {
    for (View view : views) {
      view.setEnabled(true);
      view.setAlpha(1.0F);
    }
  }

  /**
   * True only for a user whose region uses the European business model, which is also one of the
   * cases where hasAlert returns true.
   */
  public static final boolean hasEntryFlag(User user) {
    if (user != null) {
      Region region = user.region;
      if (region != null && region.isEuropeanBusinessModelRegion) {
        return true;
      }
    }

    return false;
  }

  /**
   * Hides every view of the list (GONE).
   */
  public static final void hide(List<? extends View> views) {
    for (View view : views) {
      view.setVisibility(View.GONE);
    }
  }

  /**
   * Shows (VISIBLE) or hides (GONE) every view of the list.
   */
  public static final void setVisible(List<? extends View> views, boolean visible) {
    for (View view : views) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
