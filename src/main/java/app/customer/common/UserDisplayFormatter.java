/*
 * Formatting helper built from a user repository, a date-time formatter and a string provider,
 * each rejected if null. Its one method looks up the not-available abbreviation resource through
 * the string provider.
 */
package app.customer.common;

import app.activity.StringProvider;
import app.display.DateTimeFormatter;
import app.user.UserRepository;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

public final class UserDisplayFormatter {
    public final UserRepository userRepository;
    public final DateTimeFormatter dateUtils;
    public final StringProvider strings;

    public UserDisplayFormatter(UserRepository userRepository, DateTimeFormatter dateUtils, StringProvider strings) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.userRepository = userRepository;
        this.dateUtils = dateUtils;
        this.strings = strings;
    }

    public final String getNotAvailableText() {
        return strings.getString(R.string.common_notAvailableAbbreviation);
    }
}
