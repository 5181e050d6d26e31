/*
 * Base activity that hosts a fragment container layout and shows the calendar menu. It answers
 * both confirming and cancelling a calendar selection with onBackPressed.
 */
package app.orders.ui;

import android.view.Menu;
import android.view.View;

import app.annotation.IntValueAnnotation;
import app.calendar.presenter.CalendarSelectionListener;
import app.jalbevel.JalbeVelActivity;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

@IntValueAnnotation(R.layout.simple_activity_with_fragment_container)
public abstract class SimpleFragmentActivity extends JalbeVelActivity implements CalendarSelectionListener
{
	public Map<Integer, View> viewCache = new LinkedHashMap();

	@Override
	public void onSelectionConfirmed()
	{
		onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_calendar, menu);
		return true;
	}

	@Override
	public void onSelectionCancelled()
	{
		onBackPressed();
	}

	@Override
	public View findCachedView(int resid)
	{
		Map<Integer, View> self = viewCache;
		View view = (View) self.get(resid);
		View view2 = view;

		if(view2 == null)
		{
			View localView = findViewById(resid);
			View view3 = localView;

			// Only views that are found get cached, so an id with no view is looked up again on
			// every call.
			if(localView == null)
				view3 = null;
			else{
				self.put(resid, localView);
				view3 = localView;
			}

			view2 = view3;
		}

		return view2;
	}
}
