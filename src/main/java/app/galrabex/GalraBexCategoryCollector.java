/*
 * Turns one given triple of selected option text, filter category and catalog pre-search into the
 * rows of a selection list and pushes them to the fragment's RecyclerView. invoke builds a fresh
 * instance that holds the triple and runs invokeSuspend at once, and invokeSuspend has no
 * suspension points. invokeSuspend sorts the catalog options for the category type and builds chip
 * or text rows. It gives all chips the height of the longest label, then submits the rows. Last,
 * it reports the main model's current target type to the parent by its translated name.
 */
package app.galrabex;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingDelegate;
import adapters.Diffable;

import app.productfilter.MixCatalogPreSearch;
import app.productfilter.ProductFilterCategory;
import app.productfilter.ProductFilterCategoryOption;

import app.search4.MixProperty;

import app.ui.binding.ListBinding;
import app.ui.binding.GalraBexChipBinding;

import viewutils.StringUtils;

import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.item.mix.catalog.selection.GalraBexSelectionFragment;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import privaza.GalraBexChipItem;
import privaza.GalraBexTextItem;
import privaza.GalraBexTracker;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.item.mix.catalog.selection.GalraBexSelectionPresenter$collectSelectedCategory$2", f = "GalraBexSelectionPresenter.kt", l = {}, m = "invokeSuspend")
public final class GalraBexCategoryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
	// Set by invoke or create just before invokeSuspend runs, and read there as a Triple of
	// selected text, category and pre-search, so it must hold a Triple by then.
	public Object state;
	public final GalraBexSelectionPresenter presenter;

	@Override
	public Object invoke(Object obj, Object obj2) {
		Triple triple = (Triple) obj;
		Continuation continuation = (Continuation) obj2;
		GalraBexCategoryCollector galraBexCategoryCollector = new GalraBexCategoryCollector(this.presenter, continuation);
		galraBexCategoryCollector.state = triple;
		return galraBexCategoryCollector.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		String str;
		List list;
		// Rethrows when the value passed in is a failure; invoke passes Unit, so this check
		// passes.
		ResultKt.throwOnFailure(obj);
		Triple triple = (Triple) this.state;
		String str2 = (String) triple.getFirst();
		ProductFilterCategory productFilterCategory = (ProductFilterCategory) triple.getSecond();
		MixCatalogPreSearch mixCatalogPreSearch = (MixCatalogPreSearch) triple.getThird();
		// With no pre-search there is no catalog to take options from, so nothing is shown and the
		// parent is not notified.
		if (mixCatalogPreSearch == null) {
			return Unit.INSTANCE;
		}
		// A null category also skips everything, including the parent notification at the end.
		if (productFilterCategory != null) {
			GalraBexSelectionPresenter galraBexSelectionPresenter = this.presenter;
			GalraBexTracker galraBexTracker = galraBexSelectionPresenter.tracker;
			MixProperty mixProperty = productFilterCategory.type;
			Map<MixProperty, ProductFilterCategory> map = mixCatalogPreSearch.catalog;
			Objects.requireNonNull(galraBexTracker);
			Intrinsics.checkNotNullParameter(mixProperty, "filterType");
			Intrinsics.checkNotNullParameter(map, "available");
			// Options come from the pre-search catalog entry for the category's type, not from the
			// passed category; a type missing from the catalog gives an empty list, and an empty
			// list is then submitted.
			ProductFilterCategory productFilterCategory2 = map.get(mixProperty);
			if (productFilterCategory2 == null) {
				list = EmptyList.INSTANCE;
			} else {
				// Sorting uses the type's own comparator, so row order depends on the property and
				// not on catalog order.
				List<ProductFilterCategoryOption> sortedWith = CollectionsKt.sortedWith(productFilterCategory2.options, productFilterCategory2.type.getCompator());
				switch (productFilterCategory2.type.getDisplayType()) {
					case CHIP:
						list = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
						for (ProductFilterCategoryOption productFilterCategoryOption : sortedWith) {
							// A chip is selected when its text equals the triple's first element,
							// so a null first element selects nothing; height starts at 0 and is
							// set when the list is rebuilt below.
							list.add(new GalraBexChipItem(productFilterCategoryOption.item, Intrinsics.areEqual(str2, productFilterCategoryOption.item), productFilterCategoryOption.isSelectable, 0, 8));
						}
						break;
					case LIST:
						list = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
						int i = 0;
						for (Object obj2 : sortedWith) {
							int i2 = i + 1;
							// Stops the index from wrapping to a negative value past the largest
							// int.
							if (i < 0) {
								CollectionsKt.throwIndexOverflow();
								throw null;
							}
							ProductFilterCategoryOption productFilterCategoryOption2 = (ProductFilterCategoryOption) obj2;
							// The last-row flag compares the index with the unsorted options size;
							// sorting keeps the count, so only the final sorted row is flagged,
							// e.g. with 3 options only index 2.
							list.add(new GalraBexTextItem(productFilterCategoryOption2.item, Intrinsics.areEqual(str2, productFilterCategoryOption2.item), productFilterCategoryOption2.isSelectable, i == productFilterCategory2.options.size() - 1));
							i = i2;
						}
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}
			}
			ArrayList arrayList = new ArrayList();
			for (Object obj3 : list) {
				if (obj3 instanceof GalraBexChipItem) {
					arrayList.add(obj3);
				}
			}
			// Longest chip label, used to size all chips equally
			Object obj3;
			Iterator it2 = arrayList.iterator();
			if (!it2.hasNext()) {
				obj3 = null;
			} else {
				obj3 = it2.next();
				if (it2.hasNext()) {
					int length = ((GalraBexChipItem) obj3).text.length();
					do {
						Object next = it2.next();
						int length2 = ((GalraBexChipItem) next).text.length();
						// The strict comparison keeps the first of several equally long labels.
						if (length < length2) {
							obj3 = next;
							length = length2;
						}
					} while (it2.hasNext());
				}
			}
			GalraBexChipItem galraBexChipItem = (GalraBexChipItem) obj3;
			// With no chips (a list display type or an empty catalog) str stays null and the
			// shared height stays 0.
			if (galraBexChipItem == null || (str = galraBexChipItem.text) == null) {
				str = null;
			}
			int i3 = 0;
			if (str != null) {
				GalraBexSelectionFragment galraBexSelectionFragment = (GalraBexSelectionFragment) galraBexSelectionPresenter.view;
				Objects.requireNonNull(galraBexSelectionFragment);
				Intrinsics.checkNotNullParameter(str, "text");
				GalraBexChipBinding galraBexChipBinding = GalraBexChipBinding.inflate(LayoutInflater.from(galraBexSelectionFragment.getContext()), null, false);
				galraBexChipBinding.chipLabel.setText(str);
				TextView textView = galraBexChipBinding.rootView;
				Intrinsics.checkNotNullExpressionValue(textView, "inflate(LayoutInflater.f\u2026Chip.text = text\n\t\t}.root");
				// The width is half of the screen minus both outer margins and one small gap,
				// matching two columns: a 1080 screen with margin 32 and small margin 16 gives
				// (1080 − 64 − 16) / 2 = 500. A null measurement keeps the height at 0.
				Integer measureHeight = StringUtils.measureHeight(textView, ((((Number) galraBexSelectionFragment.screenWidth.getValue()).intValue() - (((Number) galraBexSelectionFragment.margin.getValue()).intValue() * 2)) - ((Number) galraBexSelectionFragment.marginSmall.getValue()).intValue()) / 2);
				if (measureHeight != null) {
					i3 = measureHeight.intValue();
				}
			}
			GalraBexSelectionView view = galraBexSelectionPresenter.view;
			// Rebuilds each chip with the measured height so all chips share it; text rows pass
			// through unchanged and the order is kept.
			ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
			for (Object obj4 : list) {
				GalraBexChipItem galraBexChipItem2 = obj4 instanceof GalraBexChipItem ? (GalraBexChipItem) obj4 : null;
				if (galraBexChipItem2 != null) {
					obj4 = new GalraBexChipItem(galraBexChipItem2.text, galraBexChipItem2.selected, galraBexChipItem2.enabled, i3);
				}
				arrayList2.add(obj4);
			}
			GalraBexSelectionFragment galraBexSelectionFragment2 = (GalraBexSelectionFragment) view;
			Objects.requireNonNull(galraBexSelectionFragment2);
			Intrinsics.checkNotNullParameter(arrayList2, "items");
			RecyclerView recyclerView = ((ListBinding) galraBexSelectionFragment2.binding.getValue(galraBexSelectionFragment2, GalraBexSelectionFragment.bindingProperties[0])).list;
			RecyclerView.Adapter adapter = recyclerView.getAdapter();
			CommonBindingListAdapter commonBindingListAdapter = adapter instanceof CommonBindingListAdapter ? (CommonBindingListAdapter) adapter : null;
			// An existing adapter of the expected type only receives the new items; the returned
			// value is used just to tell whether such an adapter was there.
			Boolean valueOf = commonBindingListAdapter == null ? null : Boolean.valueOf(commonBindingListAdapter.submitItems(arrayList2, false));
			if (valueOf == null) {
				// With no adapter, or one of another type, a new adapter is created with both row
				// factories and the layout is chosen from these items. Later calls reuse that
				// adapter, so the layout manager is not chosen again.
				GalraBexListener presenter = galraBexSelectionFragment2.getPresenter();
				LifecycleOwner viewLifecycleOwner = galraBexSelectionFragment2.getViewLifecycleOwner();
				Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
				BindingDelegate<?, ?, ?>[] bindingDelegateArr = {GalraBexTextItem.factory, GalraBexChipItem.factory};
				recyclerView.setAdapter(new CommonBindingListAdapter(arrayList2, presenter, viewLifecycleOwner, bindingDelegateArr));
				boolean z = false;
				if (!arrayList2.isEmpty()) {
					Iterator it3 = arrayList2.iterator();
					while (true) {
						if (!it3.hasNext()) {
							break;
						} else if (((Diffable) it3.next()) instanceof GalraBexChipItem) {
							z = true;
							break;
						}
					}
				}
				RecyclerView.LayoutManager layoutManager;
				// Any chip switches the list to a two-column grid with medium padding on the left,
				// top and right, and the bottom padding is kept; text-only lists get one column.
				if (z) {
					recyclerView.setPadding(recyclerView.getResources().getDimensionPixelOffset(R.dimen.marginMedium), recyclerView.getResources().getDimensionPixelOffset(R.dimen.marginMedium), recyclerView.getResources().getDimensionPixelOffset(R.dimen.marginMedium), recyclerView.getPaddingBottom());
					layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
				} else {
					layoutManager = new LinearLayoutManager(recyclerView.getContext());
				}
				recyclerView.setLayoutManager(layoutManager);
			}
			// Reads the main model's current target, not the category from the triple, and passes
			// its translated type name to the parent; a null target or null type skips this.
			ProductFilterCategory value = galraBexSelectionPresenter.getMainModel().observeTarget().getValue();
			if (value != null) {
				MixProperty mixProperty2 = value.type;
				if (mixProperty2 != null) {
					galraBexSelectionPresenter.parent.onMixSelected(galraBexSelectionPresenter.strings.getString(mixProperty2.getTranslationKey()));
				}
			}
		}
		return Unit.INSTANCE;
	}

	public GalraBexCategoryCollector(GalraBexSelectionPresenter presenter, Continuation continuation) {
		// Arity 2 matches the two arguments that invoke takes.
		super(2, continuation);
		this.presenter = presenter;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		GalraBexCategoryCollector galraBexCategoryCollector = new GalraBexCategoryCollector(this.presenter, continuation);
		galraBexCategoryCollector.state = obj;
		return (Continuation<Unit>) (Continuation) galraBexCategoryCollector;
	}
}
