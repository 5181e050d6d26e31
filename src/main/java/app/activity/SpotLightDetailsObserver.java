/*
 * Renders a ViewState of announcements into the spotlight details screen, reached through the
 * presenter's activity. Loading hides the page dots and shows the retry option. An error hides the
 * dots and shows an error state whose retry action depends on connectivity. Success maps each
 * announcement to a SpotLightItem and chooses a start page. It then resizes the row of dots to the
 * item count and either gives the items to the existing adapter or installs a new one. An empty
 * list, or an unmatched intent id absent from the presenter's spotlight refs, leaves for current
 * orders instead.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import announcement2.Announcement;
import announcement2.AnnouncementRef;
import adapters.CommonListAdapter;
import adapters.ViewHolderFactory;
import kotlin.ranges.RangesKt;
import app.spotlight.LocalizedStringResolver;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import spotlight.details.SpotLightDetailsPresenter;
import spotlight.details.SpotLightDotsRunnable;
import spotlight.details.SpotLightItem;
import spotlight.details.SpotLightItemFactory;
import spotlight.details.SpotLightPageListener;
import spotlight.details.SpotLightRetryAction;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import org.threeten.bp.ZonedDateTime;
import androidx.lifecycle.Observer;

/**
 * Fills the spotlight (announcement) details pages. (Taken out of the shared MultiTypeObserver, where it was kind 9.)
 */
public final class SpotLightDetailsObserver implements Observer {
    public final Object target;
    public final int kind;

    public SpotLightDetailsObserver(SpotLightDetailsPresenter target) { this.target = target; this.kind = 9; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 9: {
                SpotLightDetailsPresenter presenter4 = (SpotLightDetailsPresenter) this.target;
                ViewState announcementsResult = (ViewState) data;
                if (announcementsResult instanceof LoadingState) {
                    announcementsResult.getValue();
                    announcementsResult.getError();
                    View dots = ((SpotLightDetailsActivity) presenter4.activity).getBinding().dots;
                    dots.setVisibility(View.GONE);
                    ((SpotLightDetailsActivity) presenter4.activity).getBinding().loadingIndicator.showRetryOption();
                }
                // These are separate ifs rather than else-if, so a state that matched several of
                // the checked types would run each matching branch.
                if (announcementsResult instanceof SuccessResult) {
                    List announcements = (List) ((SuccessResult) announcementsResult).result;
                    ((SpotLightDetailsActivity) presenter4.activity).getBinding().loadingIndicator.hideProgressBar();
                    View dots = ((SpotLightDetailsActivity) presenter4.activity).getBinding().dots;
                    dots.setVisibility(View.VISIBLE);
                    // An empty result skips all page setup and goes straight to
                    // openCurrentOrders(null) in the else branch.
                    if (!announcements.isEmpty()) {
                        LocalizedStringResolver stringResolver = presenter4.stringResolver;
                        Objects.requireNonNull(stringResolver);
                        // The list's size is used as the initial capacity, since announcements is
                        // a Collection.
                        List<SpotLightItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(announcements, 10));
                        for (Announcement announcement : (List<Announcement>) announcements) {
                            String id = announcement.id;
                            // The title is resolved with no arguments, while the message gets the
                            // announcement's messageArgs. Each call also receives the
                            // announcement's default text.
                            String title = stringResolver.resolveString(announcement.titleKey, EmptyList.INSTANCE, announcement.titleDefault);
                            String message = stringResolver.resolveString(announcement.messageKey, announcement.messageArgs, announcement.messageDefault);
                            Integer drawable = announcement.type.getDrawableResId();
                            // A type with no drawable resource falls back to
                            // R.drawable.ic_message.
                            int drawableRes = drawable == null ? R.drawable.ic_message : drawable.intValue();
                            String categoryName = announcement.type.name();
                            ZonedDateTime timestamp = announcement.timestamp;
                            // time stays null when the announcement has no timestamp.
                            String time = timestamp == null ? null : stringResolver.dateUtils.format(timestamp);
                            items.add(new SpotLightItem(id, title, message, drawableRes, categoryName, time));
                        }
                        // position of the message requested by the intent, or -1
                        Iterator<SpotLightItem> iterator = items.iterator();
                        // A linear search for the intent's KEY_SPOTLIGHT_MESSAGE_ID among item
                        // ids. For ids [a,b,c] and extra "b" it ends at 1; with no match it ends
                        // at -1. A null intent or missing extra compares as null, and that would
                        // equal a null item id.
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            String id = iterator.next().id;
                            Intent intent = ((SpotLightDetailsActivity) presenter4.activity).getIntent();
                            if (Intrinsics.areEqual(id,
                                    intent == null ? null : intent.getStringExtra("KEY_SPOTLIGHT_MESSAGE_ID"))) {
                                break;
                            }
                            index++;
                        }
                        Integer position = index;
                        // -1 becomes null so that the fallback branch below handles the "not
                        // found" case.
                        if (!(position.intValue() != -1)) position = null;
                        int startPosition;
                        if (position == null) {
                            // If the id was not among the items, it is looked up in the view
                            // model's spotlight refs. If that value is null,
                            // matchesNoDismissedAnnouncement stays false and the saved position is
                            // used.
                            List<AnnouncementRef> dismissed = presenter4.viewModel.getSpotlights().getValue();
                            boolean matchesNoDismissedAnnouncement = false;
                            if (dismissed != null) {
                                boolean found = false;
                                if (!dismissed.isEmpty()) {
                                    for (AnnouncementRef ref : dismissed) {
                                        String id = ref.id;
                                        Intent intent = ((SpotLightDetailsActivity) presenter4.activity).getIntent();
                                        if (Intrinsics.areEqual(id,
                                                intent == null ? null : intent.getStringExtra("KEY_SPOTLIGHT_MESSAGE_ID"))) {
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                                // True when the refs list exists, including when it is empty, and
                                // no ref has the intent's id.
                                matchesNoDismissedAnnouncement = !found;
                            }
                            if (matchesNoDismissedAnnouncement) {
                                ((SpotLightDetailsActivity) presenter4.activity).openCurrentOrders(null);
                                // Returning here skips the dot and adapter setup entirely.
                                return;
                            }
                            // The saved position is clamped into [0, size-1]; the list is
                            // non-empty here, so the range is valid. With 3 items, a saved 5
                            // becomes 2 and -1 becomes 0.
                            startPosition = RangesKt.coerceIn(presenter4.viewModel.getPosition(), 0, items.size() - 1);
                        } else {
                            startPosition = position;
                        }
                        SpotLightDetailsActivity detailsActivity = (SpotLightDetailsActivity) presenter4.activity;
                        Objects.requireNonNull(detailsActivity);
                        int newSize = items.size();
                        ConstraintLayout dotsLayout = detailsActivity.getBinding().dots;
                        // The current dot count is taken as the layout's child count minus one.
                        int oldSize = dotsLayout.getChildCount() - 1;
                        if (newSize != oldSize) {
                            int dotSize = dotsLayout.getResources().getDimensionPixelOffset(R.dimen.spotlightDetailsDotSize);
                            int diff = newSize - oldSize;
                            int added = 0;
                            // Runs only when the list grew. For example, oldSize 2 and newSize 5
                            // adds three dots, each with a fresh generated id.
                            while (added < diff) {
                                added++;
                                Context ctx = dotsLayout.getContext();
                                View dotView = new View(ctx);
                                dotView.setLayoutParams(new ConstraintLayout.LayoutParams(dotSize, dotSize));
                                dotView.setBackgroundResource(R.drawable.background_grey_border_rounded);
                                dotView.setId(View.generateViewId());
                                dotsLayout.addView(dotView);
                            }
                            // The children are listed after the additions, so takeLast works on
                            // the full, current set.
                            List dotViews = SequencesKt.toList(ViewGroupKt.getChildren(dotsLayout));
                            int surplus = oldSize - newSize;
                            // When shrinking, the surplus is removed from the end. For example,
                            // oldSize 5 and newSize 3 removes the last two children. When growing,
                            // a negative surplus is clamped to 0, so nothing is removed.
                            Iterator dotIterator = CollectionsKt.takeLast(dotViews, surplus < 0 ? 0 : surplus).iterator();
                            while (dotIterator.hasNext()) {
                                dotsLayout.removeView((View) dotIterator.next());
                            }
                            // Only a changed dot count posts the runnable with startPosition. When
                            // the count is unchanged, this step is skipped.
                            dotsLayout.post(new SpotLightDotsRunnable(dotsLayout, detailsActivity, startPosition));
                        }
                        ViewPager2 viewPager = detailsActivity.getBinding().viewPager;
                        RecyclerView.Adapter adapter = viewPager.getAdapter();
                        CommonListAdapter listAdapter = adapter instanceof CommonListAdapter ? (CommonListAdapter) adapter : null;
                        // With an existing adapter only the items are replaced. The page listener,
                        // offscreen limit and current page are not set again.
                        if (listAdapter != null) { listAdapter.submitItems(items, false); }
                        if (listAdapter == null) {
                            SpotLightItemFactory factory = detailsActivity.getItemFactory();
                            ViewHolderFactory[] factories = { SpotLightItem.FACTORY };
                            // On the first success the adapter is created from the items, and the
                            // page listener is registered once. The pager then jumps to
                            // startPosition without smooth scrolling.
                            viewPager.setAdapter(new CommonListAdapter<>(items, factory, factories));
                            SpotLightPageListener listener = new SpotLightPageListener(detailsActivity);
                            viewPager.registerOnPageChangeCallback(listener);
                            viewPager.setOffscreenPageLimit(1);
                            viewPager.setCurrentItem(startPosition, false);
                        }
                    } else {
                        ((SpotLightDetailsActivity) presenter4.activity).openCurrentOrders(null);
                    }
                }
                if (announcementsResult instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) announcementsResult;
                    View dots = ((SpotLightDetailsActivity) presenter4.activity).getBinding().dots;
                    dots.setVisibility(View.GONE);
                    // Online and offline errors differ only in the SpotLightRetryAction argument
                    // (0 or 1) and the flag passed to showErrorState.
                    if (presenter4.connectivity.get().isOnline()) {
                        SpotLightDetailsActivity detailsActivity = (SpotLightDetailsActivity) presenter4.activity;
                        BackgroundLoadingIndicator indicator = detailsActivity.getBinding().loadingIndicator;
                        SpotLightRetryAction retry = new SpotLightRetryAction(detailsActivity, 0);
                        Objects.requireNonNull(indicator);
                        indicator.showErrorState(retry, true);
                    } else {
                        SpotLightDetailsActivity detailsActivity = (SpotLightDetailsActivity) presenter4.activity;
                        BackgroundLoadingIndicator indicator = detailsActivity.getBinding().loadingIndicator;
                        SpotLightRetryAction retry = new SpotLightRetryAction(detailsActivity, 1);
                        Objects.requireNonNull(indicator);
                        indicator.showErrorState(retry, false);
                    }
                }
                break;
            }
        }
    }
}
