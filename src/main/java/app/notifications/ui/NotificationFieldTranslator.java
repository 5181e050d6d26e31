package app.notifications.ui;

import com.google.gson.Gson;

import kotlin.text.StringsKt;

/**
 * Reads the translatable title and body fields of a push (R8 had merged it into
 * app.core3.ConfigManager as its kind 15; the members stand here as they stood there). holder is
 * the Gson that parses the fields, value the TranslationResolver that turns them into text.
 */
public class NotificationFieldTranslator {

	public Object holder;
	public Object value;

	public NotificationFieldTranslator(Gson gson, TranslationResolver translationResolver) {
		this.holder = gson;
		this.value = translationResolver;
	}

	/**
	 * An empty-string "parameters" value becomes an empty object. The match is case-sensitive, and
	 * a blank result becomes null.
	 */
	public String removeEmptyParams(String json) {
		String encodedUrl = StringsKt.replace(json, "\"parameters\":\"\"", "\"parameters\":{}", false);
		return StringsKt.isBlank(encodedUrl) ? null : encodedUrl;
	}
}
