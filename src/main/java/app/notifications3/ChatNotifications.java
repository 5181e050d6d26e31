package app.notifications3;

import android.content.Context;

import com.instabug.library.d_2;
import com.instabug.library.h_2;
import com.eltara.k.customer.R;

import common.AppNameProvider;
import common.Localization;

public final class ChatNotifications {
    public static String buildTitle() {
        Context context = d_2.c;
        // Stays empty when no context is available, and that empty text is what Localization.get
        // receives as the fallback.
        String str = "";
        if (context != null) {
            AppNameProvider nameProvider = new AppNameProvider(context);
            str = String.format(context.getString(R.string.instabug_str_notification_title), nameProvider.getAppName());
        }

        h_2.a_2 stringType = h_2.a_2.CHATS_TEAM_STRING_NAME;
        return Localization.get(stringType, str);
    }
}
