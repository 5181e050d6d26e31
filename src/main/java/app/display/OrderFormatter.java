/*
 * Builds locale-aware display text for payload water content, order amounts, volumes and
 * quantities, and checks whether an order item's product matches a site's default item. All
 * numbers pass through formatNumber, which uses the locale from the injected LocaleInfo, turns
 * grouping off and allows at most the given number of fraction digits. The amount and volume
 * methods then append an optional plus sign and the unit abbreviation. Missing values resolve to
 * string resources.
 */
package app.display;

import android.text.InputFilter;

import androidx.annotation.NonNull;

import app.activity.StringProvider;

import app.locale.LocaleInfo;

import app.measure.MeasuredValue;

import app.model3.BatchStatus;
import app.model3.Payload;
import app.model3.PayloadWaterContent;

import app.orders.request.OrderItem;
import app.orders.request.OrderItemSettings;
import app.orders.request.Product2;

import app.session2.UserSession;

import app.ssd.CollectionUtilsKt;

import com.eltara.k.customer.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.Objects;

import measure.UnitOfMeasure;

import site.model.Site;

public final class OrderFormatter {

	public final StringProvider strings;
	public final LocaleInfo localeProvider;

	public final UserSession regionService;

	/**
	 * Built once in the constructor from the locale returned at that moment, so a later locale
	 * change does not reach these filters.
	 */
	public final InputFilter[] inputFilters;

	public OrderFormatter(
		StringProvider strings,
		LocaleInfo localeProvider,
		UserSession regionService
	) {
		this.strings = strings;
		this.localeProvider = localeProvider;
		this.regionService = regionService;
		inputFilters = new InputFilter[] {
			new DecimalInputFilter(
				localeProvider.getLocale(),
				4,
				2
			)
		};
	}

	public final String getFullName(Payload payload) {

		// Each step tolerates a missing part: no water content, no value or no unit yields null
		// and falls through to the left-blank resource, while value "10" with unit "x" gives "10
		// x".
		PayloadWaterContent waterContent = payload.waterContent;
		String waterToAdd = (waterContent == null) ? null : waterContent.waterToAdd;
		String waterToAddUom = (waterContent == null) ? null : waterContent.waterToAddUom;
		String fullName = ((waterToAdd == null || waterToAddUom == null) ? null : (waterToAdd + " " + waterToAddUom));
		return (fullName == null) ? strings.getString(R.string.common_leftBlank) : fullName;
	}

    // when bit 2 of the mask is set, the default of two fraction digits is used
    public static String formatNumberWithDefaults(OrderFormatter orderRepository, BigDecimal number, int maxFractionDigits, int mask) {
        // Only the 2 bit of mask is tested, so mask 2 or 3 forces two fraction digits. Mask 0 or 1
        // keeps the caller's value, so a call with 5 and mask 0 formats up to five digits.
        if((mask &2) != 0)
            maxFractionDigits= 2;
        return orderRepository.formatNumber(number, maxFractionDigits);
    }

    public static String formatNumberWithDefaults$default(OrderFormatter orderFormatter, BigDecimal number, int maxFractionDigits, int mask) {
        return formatNumberWithDefaults(orderFormatter, number, maxFractionDigits, mask);
    }

    public static String formatNumber$default(OrderFormatter orderFormatter, BigDecimal number, int maxFractionDigits, int mask) {
        return formatNumberWithDefaults(orderFormatter, number, maxFractionDigits, mask);
    }

    public final String formatNumber(BigDecimal number, int maxFractionDigits) {
		// A new NumberFormat is built on each call from the locale then held by LocaleInfo. Zero
		// minimum fraction digits drops trailing zeros and grouping is off, so 1234.50 with a
		// maximum of 2 prints as 1234.5 in a dot-decimal locale.
		NumberFormat numberFormat = NumberFormat.getNumberInstance(localeProvider.getLocale());
		numberFormat.setMinimumFractionDigits(0);
		numberFormat.setMaximumFractionDigits(maxFractionDigits);
		numberFormat.setGroupingUsed(false);
		String formatted = numberFormat.format(number);
		return formatted;
	}

	public final String placeholder() {
		return strings.getString(R.string.common_notAvailableAbbreviation);
	}

	public final String getPlusSign(boolean hidePlusSign) {
		return (hidePlusSign ? "" : "+");
	}

	public final String formatPauseOrderAt(BigDecimal amount, UnitOfMeasure additionalWaterUnit) {
		// A null amount returns null rather than placeholder text; otherwise the amount is
		// formatted with the plus sign hidden.
		if(amount == null)
			return null;
		return strings.formatString(
			R.string.kMCapp_text_pauseOrderAt,
			formatAmountWithUnit(amount, additionalWaterUnit, true)
		);
	}

	public final String formatAmountWithUnit(BigDecimal amount, UnitOfMeasure unit, boolean hidePlusSign) {

		// The unit text gets a leading space only when both the unit and its abbreviation exist.
		// So amount 12.5, abbreviation "u" and a visible plus sign give "12.5+ u", and with no
		// unit the result is just "12.5+".
		String containerUnit = "";
		if(unit!=null){
			containerUnit = unit.getAbbreviatedText(strings);
			if(containerUnit!=null){
				containerUnit = " " + containerUnit;
			}
			else
				containerUnit = "";
		}
		return formatNumber(amount, 2) + getPlusSign(hidePlusSign)+containerUnit;
	}

	/**
	 * @param hidePlusSign - if not true, applies +
	 */
	public final String formatVolume(MeasuredValue volume, boolean hidePlusSign) {

		UnitOfMeasure volumeUnit = volume.getUnit();
		String unit =  "";
		if (volumeUnit!=null){
			unit = volumeUnit.getAbbreviatedText(strings);
			if(unit!=null)
				unit = " " + unit;
			else
				unit="";
		}
		return formatNumber(volume.getValue(), 2) + getPlusSign(hidePlusSign) + unit;
	}

	/**
	 * The requested amount of the settings in the given unit, with the plus sign unless the amount
	 * is exact.
	 */
	public final String formatVolume(OrderItemSettings settings, UnitOfMeasure unit) {
		return formatAmountWithUnit(settings.amount, unit, settings.exact);
	}

	/**
	 * The amount in the unit of the settings, with the plus sign unless the amount is exact.
	 */
	public final String formatQuantity(OrderItemSettings settings, BigDecimal amount) {
		return formatAmountWithUnit(amount, settings.unit, settings.exact);
	}

	public final String formatQuantity(BigDecimal amount, UnitOfMeasure unit, boolean hidePlusSign) {
		return formatAmountWithUnit(amount, unit, hidePlusSign);
	}

	public final String formatVolume(BigDecimal total, OrderItemSettings settings, String emptyText) {
		// With no total, a null emptyText means zero is shown; otherwise emptyText replaces the
		// total. For example, total null, emptyText null, amount 10, not exact and abbreviation
		// "u" give "0 / 10+ u".
		if(total == null)
			total = (emptyText == null) ? BigDecimal.ZERO : null;
		String totalStr = (total == null) ? emptyText : formatNumber(total, 2);
		String requestedStr = formatNumber(settings.amount, 2);
		UnitOfMeasure unit = settings.unit;
		String containerUnit = "";
		if(unit != null) {
			String abbreviatedText = unit.getAbbreviatedText(strings);
			if(abbreviatedText != null)
				containerUnit = abbreviatedText;
		}
		return totalStr + " / " + requestedStr + getPlusSign(settings.exact) + ' ' + containerUnit;
	}

	public final boolean isOrderItemEligible(@NonNull OrderItem orderItem, Site site) {

		Product2 product = orderItem.product;
		if(product == null){
			return false;
		}

		// The item's exact flag is passed as the enabled condition, so a non-exact item is never
		// eligible.
		return isEligibleForSite(product, orderItem.settings.exact, site);
	}

	public final boolean isEligibleForSite(Product2 product, boolean enabled, Site site) {

		// the site's default is used when present, otherwise the region service supplies it
		String eligibleGroutId = (site == null) ? null : site.defaultGroutItemId;
		eligibleGroutId = (eligibleGroutId == null) ? regionService.getUserName() : eligibleGroutId;
		// Objects.equals lets a null product id match only a null fallback id, and both the id
		// match and the flag must hold.
		return Objects.equals(product.id, eligibleGroutId) && enabled;
	}

	public static final List<BatchStatus> activeStatuses =
		CollectionUtilsKt.listOfAll(new BatchStatus[] {
			BatchStatus.SCHEDULED,
			BatchStatus.TICKETED
		});
}
