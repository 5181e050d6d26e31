package app.notifications3;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.eltara.k.customer.R;

import common.AppNameProvider;
import helpers.Localization;

public final class ChatNotifications {
    public static String buildTitle() {
        Context context = Instabug.getApplicationContext();
        // Stays empty when no context is available, and that empty text is what Localization.getPlaceholder
        // receives as the fallback.
        String str = "";
        if (context != null) {
            AppNameProvider nameProvider = new AppNameProvider(context);
            str = String.format(context.getString(R.string.instabug_str_notification_title), nameProvider.getAppName());
        }

        InstabugCustomTextPlaceHolder.Key stringType = InstabugCustomTextPlaceHolder.Key.CHATS_TEAM_STRING_NAME;
        return Localization.getPlaceholder(stringType, str);
    }
}
