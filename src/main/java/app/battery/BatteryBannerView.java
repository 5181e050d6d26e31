/*
 * A collapsible banner that inflates the battery banner layout into itself and animates its height
 * open and shut. showBanner and hideBanner flip the expanded flag first, so a repeated call in the
 * same state does nothing. Each one then starts ExpandBannerAnimation or CollapseBannerAnimation
 * for the system short animation time. Both animations use the height measured just before they
 * start. The close button gets a HideBannerClickListener built with this view.
 */
package app.battery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.eltara.k.customer.R;


public final class BatteryBannerView extends ConstraintLayout {
    public boolean expanded;

    public BatteryBannerView(Context context, AttributeSet attributeSet, int i, int i2) {
        // The attribute set is not passed on, and when bit 4 of i2 is set the default style
        // attribute becomes 0 instead of i.
        super(context, null, (i2 & 4) != 0 ? 0 : i);
        View.inflate(context, R.layout.banner_battery, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundSecondaryLight));
        setClickable(true);
        ((Button) this.findViewById(R.id.bannerCloseButton)).setOnClickListener(new HideBannerClickListener(this));
    }

    public final void hideBanner() {
        if (this.expanded) {
            this.expanded = false;
            // The current measured height is where the collapse starts, and it shrinks from there
            // to zero.
            int height = getMeasuredHeight();
            CollapseBannerAnimation collapseAnimation = new CollapseBannerAnimation(this, height);
            collapseAnimation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            startAnimation(collapseAnimation);
        }
    }

    public final void showBanner() {
        if (!this.expanded) {
            this.expanded = true;
            // A view that has never been measured has no height to grow to, so it is only made
            // visible, without animation.
            if (getMeasuredHeight() == 0) {
                setVisibility(View.VISIBLE);

            } else {
                int height = getMeasuredHeight();
                // The layout height is forced to 0 before the view becomes visible, so the
                // expansion starts from nothing rather than flashing at full size. The height
                // captured just above is the target.
                getLayoutParams().height = 0;
                setVisibility(View.VISIBLE);
                requestLayout();
                ExpandBannerAnimation expandAnimation = new ExpandBannerAnimation(this, height);
                expandAnimation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
                startAnimation(expandAnimation);
            }
        }
    }
}
