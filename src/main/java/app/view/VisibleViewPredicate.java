package app.view;

import android.view.View;

import ys.f_2;

public class VisibleViewPredicate implements f_2 {
    @Override
    public boolean a(Object view) throws Exception {
        // Only VISIBLE passes; INVISIBLE and GONE both fail, and non-View input throws.
        return ((View) view).getVisibility() == View.VISIBLE;
    }
}
