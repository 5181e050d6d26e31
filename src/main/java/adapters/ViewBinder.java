/*
 * Binds a holder to any number of views.
 */
package adapters;

import android.view.View;

public
interface ViewBinder<T>
{
    public void bindViews(T holder,View... view);
}
