/*
 * Shows a searchable address list with no toolbar, built on the shared search fragment base.
 * getAdapter returns whatever bindItems last built, and bindItems and getPresenter both need the
 * injected presenter, so injection must come before either call. Views looked up by id are cached
 * for the current view hierarchy, and the cache is emptied when that hierarchy is destroyed. A
 * retry dialog can be raised with a caller-supplied title, message and retry action.
 */
package com.eltara.app.customer.orders.create.address.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.address.list.AddressItemCallbacks;
import app.address.list.AddressItemListener;
import app.address.list.AddressSearchAdapter;
import app.annotation.IntValueAnnotation;
import app.navigation.menu.DismissDialogListener;
import app.search2.SearchPresenter;
import app.util2.DialogClickListener;
import app.util2.DialogFactory;

import adapters.SimpleListAdapter;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.api.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@IntValueAnnotation(R.layout.fragment_simple_search_with_loading)
public final class AddressListFragment extends SearchFragment<app.address.list.AddressListItem, adapters.ListViewHolder<app.address.list.AddressListItem>> implements AddressItemListener {

	/**
	 * Injected after construction; getPresenter and bindItems throw a Kotlin
	 * uninitialized-property exception while it is still null.
	 */
	public AddressItemCallbacks presenter;

	public Provider<DialogFactory> alertDialogBuilderWrapper;

	/**
	 * Stays null until bindItems runs, so getAdapter returns null before then; each bindItems call
	 * replaces it with a new adapter.
	 */
	public AddressSearchAdapter adapter;
	/**
	 * Id-to-view cache filled by findCachedView and emptied in onDestroyView.
	 */
	public Map<Integer, View> viewCache7;

	public AddressListFragment() {
		this.viewCache7 = new LinkedHashMap<Integer, View>();
	}

	@Override
	public SimpleListAdapter getAdapter() {
		return this.adapter;
	}

	@Override
	public SearchPresenter getPresenter() {
		final AddressItemCallbacks presenter = this.presenter;
		if (presenter != null) {
			return presenter;
		}
		// This call always throws, so the throw null after it is never reached.
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	@Override
	public void bindItems(final List adapter) {
		final AddressItemCallbacks presenter = this.presenter;
		if (presenter != null) {
			// The presenter is passed into the adapter along with the items.
			this.adapter = new AddressSearchAdapter(adapter, presenter);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	/**
	 * Does nothing when the fragment has no context, for example once it is detached; otherwise it
	 * throws if alertDialogBuilderWrapper was never injected. Title and message are string
	 * resource ids.
	 */
	public void showRetryDialog(final int title, final int message, final Function0<Unit> function0) {
		final Context context = this.getContext();
		if (context != null) {
			final Provider<DialogFactory> alertDialogBuilderWrapper = this.alertDialogBuilderWrapper;
			if (alertDialogBuilderWrapper != null) {
				final DialogFactory value = alertDialogBuilderWrapper.get();
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, 0);
				alertDialog.setTitle(title);
				alertDialog.setMessage(message);
				// The retry callback goes to DialogClickListener for the positive button, while
				// cancel uses a shared dismiss listener.
				alertDialog.setPositiveButton(R.string.common_offlineScreenRetry, new DialogClickListener(function0, 4));
				alertDialog.setNegativeButton(R.string.common_dialog_button_cancel, DismissDialogListener.DISMISS_ADDRESS_LIST);
				alertDialog.create();
				alertDialog.show();
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
			throw null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Emptying the cache here stops findCachedView from returning views of the destroyed
		// hierarchy after the view is recreated.
		this.clearCachedViews();
	}

	@Override
	public void onViewCreated(final View view, final Bundle bundle) {
		super.onViewCreated(view, bundle);
		final Activity activity = this.getActivity();
		if (activity != null) {
			final Window window = activity.getWindow();
			if (window != null) {
				// 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes around the keyboard
				// instead of covering the list. It changes the host activity's window, not just
				// this fragment.
				window.setSoftInputMode(16);
			}
		}
	}

	@Override
	public void clearCachedViews() {
		this.viewCache7.clear();
	}

	@Override
	public View findCachedView(final int n) {
		final Map<Integer, View> viewCache7 = this.viewCache7;
		Object value;
		if ((value = viewCache7.get(n)) == null) {
			final View view = this.getView();
			if (view != null) {
				final View viewById = view.findViewById(n);
				if ((value = viewById) != null) {
					viewCache7.put(n, viewById);
				}
			} else {
				value = null;
			}
		}
		return (View)value;
	}

	@Override
	public boolean shouldShowToolbar() {
		return false;
	}
}
