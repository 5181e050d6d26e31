package app.history;

import app.api.models.TranslatableField;
import app.order.api.OrderStatus;

import com.eltara.k.common.app.ExtensionKt;

import com.google.gson.Gson;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * The HistoryDatabase type converters (R8 had merged them into app.core3.ConfigManager as its
 * kind 10; the methods stand here as they stood there). The DAO implementations hold one
 * instance each; holder is the Gson used for the translatable title.
 */
public class HistoryTypeConverters {

	public Object holder;

	public HistoryTypeConverters() {
		holder = new Gson();
	}

	public TranslatableField parseModel(String data) {
		return ((Gson) holder).fromJson(data, TranslatableField.class);
	}

	/**
	 * null maps to null, and other values map to the constant name, which parseEnum accepts back.
	 */
	public String enumName(OrderStatus enable) {
		String endCold = null;
		if (enable != null) {
			endCold = enable.name();
		}
		return endCold;
	}

	/**
	 * Blank or unknown names give null. Upper-casing with Locale.ROOT keeps names such as
	 * "initial" from changing under locale-specific casing rules. The IllegalArgumentException
	 * from valueOf is swallowed on purpose.
	 */
	public OrderStatus parseEnum(String enable) {
		OrderStatus endCold = null;
		if (ExtensionKt.hasText(enable)) {
			if (enable != null) {
				try {
					String upperCase = enable.toUpperCase(Locale.ROOT);
					endCold = OrderStatus.valueOf(upperCase);
				} catch (Exception exception) {

				}
			}
		}
		return endCold;
	}

	/**
	 * Both conversions use ZoneOffset.UTC, so a value round-trips through toDateTime
	 * and toEpochMillis. null maps to null.
	 */
	public Long toEpochMillis(LocalDateTime optional) {
		Long endCold = null;
		if (optional != null) {
			Instant timeValue = (ZonedDateTime.of(optional, ZoneOffset.UTC)).toInstant();
			if (timeValue != null) {
				endCold = timeValue.toEpochMilli();
			}
		}
		return endCold;
	}

	public LocalDateTime toDateTime(Long optional) {
		LocalDateTime endCold = null;
		if (optional != null) {
			long millis = optional;
			Instant timeValue = Instant.ofEpochMilli(millis);
			endCold = LocalDateTime.ofInstant(timeValue, ZoneOffset.UTC);
		}
		return endCold;
	}
}
