/*
 * Shows or hides a branding banner inside a given view. showPoweredBy finds the container by id,
 * makes it visible and paints it with the theme's background colour, then fills in a logo and a
 * localized caption tinted for the current dark or light Instabug theme. hidePoweredBy sets the
 * same container to GONE. Both methods are static and keep no state, and each does nothing when
 * the view is null or lacks the container.
 */
package app.review2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.InstabugColorTheme;
import com.eltara.k.customer.R;

public class PoweredByBanner {

    /**
     * shows powered by banner for surveys
     *
     * @param context caller context
     * @param view    caller view
     */
    public static void showPoweredBy(final Context context, final View view) {
        if (view != null && view.findViewById(R.id.instabug_pbi_container) != null) {
            view.findViewById(R.id.instabug_pbi_container).setVisibility(View.VISIBLE);

            final TypedValue currentBackgroundColor = new TypedValue();
            // The resolved attribute's data holds the colour int; passing true follows references
            // through to the final colour value.
            context.getTheme().resolveAttribute(R.attr.instabug_background_color,
                    currentBackgroundColor, true);
            view.findViewById(R.id.instabug_pbi_container)
                    .setBackgroundColor(currentBackgroundColor.data);

            final TextView powerText = (TextView) view.findViewById(R.id.text_view_pb);
            final ImageView poweredByImage = (ImageView) view.findViewById(R.id.image_instabug_logo);

            // The logo and caption are filled only when both child views exist; the container
            // stays visible either way.
            if (poweredByImage != null && powerText != null) {
                poweredByImage.setImageResource(R.drawable.ibg_core_ic_instabug_logo);
                powerText.setText(common.LocalizedStrings.getString(com.instabug.library.Instabug.getLocale(context)
                        , R.string.instabug_str_powered_by_instabug, context));

                if (com.instabug.library.core.InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
                    // SRC_ATOP tints only the logo's drawn pixels, so the dark theme shows a white
                    // logo beside white text.
                    poweredByImage.setColorFilter(Color.parseColor("#FFFFFF"),
                            PorterDuff.Mode.SRC_ATOP);
                    powerText.setTextColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.white));
                } else {
                    poweredByImage.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.instabug_survey_pbi_color),
                            PorterDuff.Mode.SRC_ATOP);

                    powerText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.instabug_survey_pbi_color));
                }
            }
        }
    }

    /**
     * hides powered by banner from surveys
     *
     * @param view caller view
     */
    public static void hidePoweredBy(View view) {
        if (view != null) {
            View container = view.findViewById(R.id.instabug_pbi_container);

            if (container != null) {
                // GONE, unlike INVISIBLE, removes the container from layout so it takes no space.
                container.setVisibility(View.GONE);
            }
        }
    }
}
