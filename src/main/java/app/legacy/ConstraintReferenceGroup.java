/*
 * Lets a constraint helper push its own visibility and elevation onto the views it references,
 * each only when the matching attribute was set. init turns the attributes into two flags, and
 * onAttachedToWindow applies them once the parent ConstraintLayout is reachable. setVisibility,
 * setElevation and updatePreLayout call applyLayoutFeatures, so later changes follow.
 */
package app.legacy;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class ConstraintReferenceGroup extends ConstraintHelper {
    /**
     * Set by init when attribute index 6 is present, and never cleared afterwards.
     */
    public boolean applyVisibility;
    /**
     * Set the same way for index 22.
     */
    public boolean applyElevation;


    protected ConstraintReferenceGroup() {
        super(null);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);

            int count = a.getIndexCount();
            // Only attributes actually present in attrs show up among these indexes, so a flag
            // stays false unless its attribute was written.
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == 6) {
                    applyVisibility = true;
                } else if (attr == 22) {
                    applyElevation = true;
                }
            }

            a.recycle();
        }
    }


    // Copies this helper's visibility and elevation onto the referenced views.
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (applyVisibility || applyElevation) {
            ViewParent p = getParent();
            if (p instanceof ConstraintLayout) {
                ConstraintLayout cl = (ConstraintLayout) p;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < mCount; i++) {
                    // Ids that the parent cannot resolve are skipped.
                    View view = cl.getViewById(mIds[i]);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the view's translationZ: a translationZ of 2 with
                        // elevation 4 becomes 6. Zero or negative elevation adds nothing, and each
                        // new attach adds again.
                        if (applyElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void updatePreLayout(ConstraintLayout layout) {
        applyLayoutFeatures(layout);
    }


    @Override
    public void setElevation(float elevation) {
        // The new elevation is stored before applyLayoutFeatures runs.
        super.setElevation(elevation);
        applyLayoutFeatures();
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }


}
