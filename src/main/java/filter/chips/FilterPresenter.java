/*
 * Turns the view model's selected profile chips, job site users and per-site badge data into one
 * flat list of rows for the filter screen, and handles the screen's select and reset actions. The
 * action methods only change view model state, such as search text, profile chips or reset
 * filters; they never build rows themselves. onFinished subscribes PresenterObserver instances to
 * four view model streams, and each change leads to rebuildItems. rebuildItems rereads every
 * stream's current value and pushes a fresh list to the fragment, so nothing is drawn until
 * selected profiles, order details and job site results all have values.
 */
package filter.chips;

import app.activity.StringProvider;

import app.database.ForemenSiteWithBadgeCount;
import app.database.ForemenWithDigitalBadge;

import app.filter.FilterViewModel;

import app.jobsite.User;

import app.jobsite.view.ChipItem;
import app.jobsite.view.SelectableFilter;
import app.jobsite.view.SelectableItemsHeader;
import app.jobsite.view.SelectedItems;
import app.jobsite.view.UnknownProfileItem;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;


import app.utils.ChipPresentation;

import adapters.Diffable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.eltara.k.customer.R;
import com.eltara.k.customer.filter.base.FilterFragment;


import network.NetworkStateMonitor;
import network.ViewState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the filter list from the view model's selected profiles, job site results and site and
 * solbeza badge data. Every view call casts the view to FilterFragment.
 */
public final class FilterPresenter   implements FilterActions
{

    /**
     * Sorts the selected chips when not everything is selected; rebuildItems makes a separate
     * ChipLabelComparator instance for the per-letter list.
     */
    public static final Comparator<ChipItem> CHIP_COMPARATOR = new ChipLabelComparator<>();

    public final StringProvider strings;
    public final NetworkStateMonitor networkState;
    public final FilterViewModel viewModel;

    public final FilterView view;

    public FilterPresenter( final FilterViewModel viewModel, final FilterView view, final StringProvider strings, NetworkStateMonitor networkStateHelper) {

        this.viewModel = viewModel;
        this.view = view;
        this.strings = strings;
        this.networkState = networkStateHelper;
    }

    /**
     * Handles picking a job site user by id. If a selected chip already carries that id, the id
     * becomes the search text. Otherwise the matching user from the job site results is turned
     * into a chip for the order details user, and that chip is added.
     */
    @Override
    public void selectJobSite(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        final List<ChipItem> list = (List) viewModel.getSelectedProfiles().getValue();
        // Set to 1 at the first selected chip whose id equals the given one; a null or empty
        // selection leaves it 0.
        int n = 0;

        if (list != null && !list.isEmpty()) {
            for (ChipItem item : list) {
                if (Intrinsics.areEqual(item.id, id)) {
                    n = 1;
                    break;
                }
            }
        }
        if (n != 0) {
            viewModel.setSearchText(id);
        } else {

            // Each missing piece (order details, results state, its value, or a user with this id)
            // ends the call silently with no change.
            final User user = viewModel.getOrderDetails().getValue();
            if (user == null) {
                return;
            }

            final ViewState<List<User>> state = (ViewState)viewModel.getJobSiteResults().getValue();
            if (state == null) {
                return;
            }

            final List<User> it2;
            if ((it2 = state.getValue()) == null) {
                return;
            }

            User user2 = null;
            for (User next : it2) {
                if (Intrinsics.areEqual(next.userId, id)) {
                    user2 = next;
                    break;
                }
            }

            if (user2 == null) {
                return;
            }

            // The chip is built relative to the order details user, the same way ChipMapperLambda
            // builds chips in rebuildItems.
            final ChipItem e = ChipPresentation.toPresentationForUser(user2, strings, user);
            viewModel.addProfileChip(e);
        }
    }

    /**
     * Tapping the everything-selected chip that rebuildItems produces resets all filters; tapping
     * any other chip puts its id into the search text.
     */
    @Override
    public void showChip(final ChipItem chipItem) {
        Intrinsics.checkNotNullParameter(chipItem, "chipItem");
        if (Intrinsics.areEqual(chipItem.id, "ALL_PROFILES_SELECTED_ID")) {
            viewModel.resetFilters();
        }

         else {
            viewModel.setSearchText(chipItem.id);
        }

    }

    /**
     * Registers four observers against the fragment's view lifecycle owner. The integer picks the
     * handler in PresenterObserver: 0 for selected profiles, 1 for job site results, 2 for job
     * site filters and 3 for solbeza filters.
     */
    @Override
    public void onFinished() {

        viewModel.getSelectedProfiles().observe(((FilterFragment) view).getViewLifecycleOwner(), new PresenterObserver(this, 0));
        viewModel.getJobSiteResults().observe(((FilterFragment) view).getViewLifecycleOwner(), new PresenterObserver(this, 1));
        viewModel.getJobSiteFilters().observe(((FilterFragment) view).getViewLifecycleOwner(), new PresenterObserver(this, 2));
        viewModel.getSolbezaFilters().observe(((FilterFragment) view).getViewLifecycleOwner(), new PresenterObserver(this, 3));
    }

    /**
     * The value is passed to scrollBy as the vertical offset, with a horizontal offset of zero.
     */
    @Override
    public void scrollBy(int position) {
        ((FilterFragment) view).getBinding().list.scrollBy(0, position);
    }

    /**
     * Works as a select-all / deselect-all toggle. With any filter selected, it resets them.
     * Otherwise it replaces the profile chips with one chip per job site user plus the
     * unknown-profiles chip, so 3 users give 4 chips, which is the count that rebuildItems treats
     * as everything selected.
     */
    @Override
    public void showFilterList() {


        if (viewModel.hasSelectedFilters()) {
            viewModel.resetFilters();
        } else {

            final User user;
            if ((user = viewModel.getOrderDetails().getValue()) == null) {
                // Without order details nothing changes.
                return;
            }


            ViewState<List<User>> value;
            List o;
            List<User> value2;
            value = (ViewState)viewModel.getJobSiteResults().getValue();
            o = null;
            if ((value2 = (value != null)? value.getValue(): null) != null) {

                Collection<ChipItem> collection = new ArrayList<ChipItem>(CollectionsKt.collectionSizeOrDefault(value2, 10));
                for (final User user2 : value2) {
                    final ChipItem e = ChipPresentation.toPresentationForUser(user2, strings, user);
                    collection.add(e);
                }
                // The unknown-profiles chip goes after all the user chips.
                final ChipItem e2 = new ChipItem("UNKNOWN_PROFILES_ID", strings.getString(R.string.kMCapp_visibleJalbevel_chip_unknownProfiles), false, 4);
                o = CollectionsKt.plus(collection, e2);
            }
            // With no job site results, the profile chips are set to an empty list rather than
            // left as they were.
            if (o == null) {
                o = EmptyList.INSTANCE;
            }
            viewModel.setProfileChips(o);
        }
    }

    /**
     * Mirrors selectJobSite for the unknown-profiles entry: if it is already selected, its id
     * becomes the search text; otherwise a chip for it is added, with the same label and arguments
     * that showFilterList uses.
     */
    @Override
    public void selectUnknownProfiles() {
        final List<ChipItem> it = (List) viewModel.getSelectedProfiles().getValue();
        int n = 0;
        if (!(it == null || it.isEmpty())) {
            for (ChipItem e : it) {
                if (Intrinsics.areEqual(e.id, "UNKNOWN_PROFILES_ID")) {
                    n = 1;
                    break;
                }
            }
        }
        if (n != 0) {
            viewModel.setSearchText("UNKNOWN_PROFILES_ID");
        } else {
            ChipItem e2 = new ChipItem("UNKNOWN_PROFILES_ID", strings.getString(R.string.kMCapp_visibleJalbevel_chip_unknownProfiles), false, 4);
            viewModel.addProfileChip(e2);
        }
    }


    /**
     * Rebuilds the whole list from current values: a selected-items block, a '?' header with the
     * unknown-profiles row, then one letter header per group of user chips followed by those
     * chips. It stops without touching the view if selected profiles, order details or job site
     * results are null. Missing site or solbeza data only makes badge counts 0 and flags false.
     */
    public final void rebuildItems() {

        List it = (List) viewModel.getSelectedProfiles().getValue();

        if ((it == null)) {
            return;
        } else {
            final User user;
            if ((user = viewModel.getOrderDetails().getValue()) == null) {
                return;
            }

            // Ids of the selected chips, used below for the everything-selected test and for each
            // row's checked state.
            final List<String> selectedIds = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(it, 10));
            for (final Object next : it) {
                selectedIds.add(((ChipItem) next).id);
            }

            ViewState<List<User>> viewState = (ViewState) viewModel.getJobSiteResults().getValue();

            final List<User> it3;
            if (viewState == null) {
                it3 = null;
            } else {
                it3 = viewState.getValue();
            }
            if (it3 == null) {
                return;
            }

            // every profile plus the unknown-profiles entry is selected
            final boolean allSelected = selectedIds.size() == it3.size() + 1;
            // Example: with 4 job site users and 5 selected ids, the selected block shows only the
            // everything-selected chip; with 2 selected ids, it shows those 2 chips sorted by
            // label.
            final String string = strings.getString(R.string.kMCapp_visibleJalbevel_chip_everythingSelected);
            final ChipItem e3 = new ChipItem("ALL_PROFILES_SELECTED_ID", string, false, 4);
            List chips = CollectionsKt.listOf(e3);
            if (!allSelected) {
                chips = null;
            }
            if (chips == null) {
                chips = CollectionsKt.sortedWith(it, CHIP_COMPARATOR);
            }

            // The link offers deselect-all while any filter is selected and select-all otherwise,
            // matching what showFilterList does when tapped.
            final String linkText = strings.getString(viewModel.hasSelectedFilters()
                    ? R.string.kMCapp_visibleJalbevel_textLink_deselectAll
                    : R.string.kMCapp_visibleJalbevel_textLink_selectAll);
            final Object[] args = new Object[2];
            // The sub-header gets the selected count as text and the total including the
            // unknown-profiles entry, for example "2" and 5 with 4 users. The total falls back to
            // 1 if the results have no value on this read.
            args[0] = String.valueOf(it.size());
            final ViewState<List<User>> currentState = (ViewState) viewModel.getJobSiteResults().getValue();
            List<User> currentUsers;
            final int profileCount;
            if (currentState != null && (currentUsers = currentState.getValue()) != null) {
                profileCount = currentUsers.size() + 1;
            } else {
                profileCount = 1;
            }
            args[1] = profileCount;
            final String subHeader = strings.formatString(R.string.kMCapp_visibleJalbevel_subHeader_selectedProfiles, args);
            final List selectedItems = CollectionsKt.listOf(new SelectedItems(chips, subHeader, linkText,
                    R.string.kMCapp_visibleJalbevel_chip_amountOfAdditionalSelectedProfiles));

            // badge count of the sites without a profile
            final List<ForemenSiteWithBadgeCount> siteCounts = (List) viewModel.getJobSiteFilters().getValue();
            int unknownCount = 0;
            if (siteCounts != null) {
                for (ForemenSiteWithBadgeCount site : siteCounts) {
                    // Only the first site entry with no ordering user counts; any later ones are
                    // ignored.
                    if (site.orderedByUserId == null) {
                        unknownCount = site.badgeCount;
                        break;
                    }
                }
            }
            // The solbeza flag is looked up only when the badge count is zero, so any nonzero
            // count leaves it false.
            boolean unknownSolbeza = false;
            if (unknownCount == 0) {
                final List<ForemenWithDigitalBadge> badges = (List) viewModel.getSolbezaFilters().getValue();
                if (badges != null && !badges.isEmpty()) {
                    for (ForemenWithDigitalBadge badge : badges) {
                        if (badge.orderedByUserId == null && badge.hasDigitalBadge) {
                            unknownSolbeza = true;
                            break;
                        }
                    }
                }
            }

            // Fixed rows that sit between the selected block and the letter groups.
            final Diffable[] headerItems = new Diffable[2];
            headerItems[0] = new SelectableItemsHeader("?");
            // The selected state comes from whether UNKNOWN_PROFILES_ID is among the selected ids;
            // the badge shows only when the count is above 0.
            headerItems[1] = new UnknownProfileItem(
                    selectedIds.contains("UNKNOWN_PROFILES_ID"),
                    unknownCount > 0,
                    String.valueOf(unknownCount),
                    unknownSolbeza,
                    true);
            final List headerList = CollectionsKt.plus(selectedItems, CollectionsKt.listOf(headerItems));

            // The sequence is lazy, so each user is mapped to a chip only when it is copied into
            // the mutable list below.
            final Sequence jobSiteSequence = CollectionsKt.asSequence(it3);
            final TransformingSequence chipSequence = new TransformingSequence(jobSiteSequence, new ChipMapperLambda(this, user));

            ChipLabelComparator comparator = new ChipLabelComparator();
            LinkedHashMap<Character, List<ChipItem>> result = new LinkedHashMap<>();
            final List sortedChips = SequencesKt.toMutableList(chipSequence);
            // Because chips are sorted before grouping, letters appear in the order of their first
            // chip, and chips stay sorted within each letter.
            CollectionsKt.sortWith(sortedChips, comparator);

            // group the sorted chips by the upper-cased first letter of their label
            for (Object element : sortedChips) {
                final String label = ((ChipItem) element).text;
                // An empty label gives a null key; that group is skipped below, so such chips get
                // no row.
                final Character first = label.length() == 0 ? null : label.charAt(0);
                final Character key = first == null ? null : Character.toUpperCase(first.charValue());
                // The LinkedHashMap keeps keys in first-seen order, which is the sorted order.
                List<ChipItem> list = result.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    result.put(key, list);
                }
                list.add((ChipItem) element);
            }

            ArrayList<List> items = new ArrayList<>();

            for (final Map.Entry<Character, List<ChipItem>> next2 : result.entrySet()) {
                final Character key = next2.getKey();
                final List<ChipItem> list2 = next2.getValue();
                List list;

                if (key == null) {
                    list = null;
                } else {
                    key.charValue();
                    final SelectableItemsHeader e6 = new SelectableItemsHeader(key.toString());

                    final List<SelectableFilter> collection4 = new ArrayList<SelectableFilter>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    int n2 = 0;
                    for (final ChipItem chipItem : list2) {
                        final int index = n2++;
                        // Guards against int overflow of the running index, which would turn it
                        // negative.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        // The chip's badge count comes from the first site entry whose ordering
                        // user id equals the chip id, and is 0 if there is none.
                        final List<ForemenSiteWithBadgeCount> filters = (List) this.viewModel.getJobSiteFilters().getValue();
                        int n4 = 0;
                        if (filters != null) {
                            for (ForemenSiteWithBadgeCount site : filters) {
                                if (Intrinsics.areEqual(site.orderedByUserId, chipItem.id)) {
                                    n4 = site.badgeCount;
                                    break;
                                }
                            }
                        }

                        // As with the unknown row, solbeza is checked only when the chip's badge
                        // count is zero.
                        boolean b3 = false;
                        if (n4 == 0) {
                            final List<ForemenWithDigitalBadge> iterable5 = (List) this.viewModel.getSolbezaFilters().getValue();
                            if (iterable5 != null && !iterable5.isEmpty()) {
                                for (final ForemenWithDigitalBadge next3 : iterable5) {
                                    if (Intrinsics.areEqual(next3.orderedByUserId, chipItem.id) && next3.hasDigitalBadge) {
                                        b3 = true;
                                        break;
                                    }
                                }
                            }
                        }

                        final String id2 = chipItem.id;
                        final String label = chipItem.text;
                        final boolean contains = selectedIds.contains(id2);
                        // Marks the last chip in its letter group; in a group of 3 chips, only
                        // index 2 is true.
                        final boolean isLast = index == list2.size() - 1;

                        final SelectableFilter e7 = new SelectableFilter(id2,
                                label,
                                contains,
                                R.drawable.ic_eye,
                                n4 > 0,
                                String.valueOf(n4),
                                b3,
                                isLast);
                        collection4.add(e7);
                    }

                    // The letter header comes first, followed by that letter's filters.
                    list = CollectionsKt.plus(CollectionsKt.listOf(e6), collection4);
                }

                if (list != null) {
                    items.add(list);
                }
            }

            // Final order is the selected block, the '?' header, the unknown-profiles row, then
            // the letter groups. The loading indicator is hidden before the list is handed to the
            // fragment.
            final List diffableItems = CollectionsKt.plus(headerList, CollectionsKt.flatten((Iterable) items));
            ((FilterFragment) view).getBinding().loadingIndicator.hideProgressBar();
            ((FilterFragment) view).updateList(diffableItems);
        }

    }

}
