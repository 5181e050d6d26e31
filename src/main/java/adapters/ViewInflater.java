/*
 * Inflates a layout resource with the context of the given group, after a null check whose failure
 * message names paramName.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {
    public static View inflate(ViewGroup group, String paramName, int layoutRes, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(group, paramName);
        return LayoutInflater.from(group.getContext()).inflate(layoutRes, parent, attachToParent);
    }
}
