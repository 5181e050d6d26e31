/*
 * Reapplies dismissal filtering to the repository's announcement result each time this observer
 * fires. It reads the current ViewState from getAnnouncementResult() and gathers the ids of the
 * AnnouncementRef list held in the repository's announcements value. It then drops each
 * Announcement whose id is among them and sets a state of the same kind back into that result,
 * keeping the error where one exists.
 */
package app.activity;

import announcement2.AnnouncementRepository;
import announcement2.Announcement;
import announcement2.AnnouncementRef;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.Observer;

/**
 * When the dismissed announcements change, filters the current announcement state again. (Taken out of the shared MultiTypeObserver, where it was kind 8.)
 */
public final class DismissedAnnouncementsObserver implements Observer {
    /**
     * Holds the repository given to the constructor, stored as Object and cast back on each
     * change.
     */
    public final Object target;
    /**
     * Always 8, set by the only constructor, so the single case of the switch runs on every
     * change.
     */
    public final int kind;

    public DismissedAnnouncementsObserver(AnnouncementRepository repository) { this.target = repository; this.kind = 8; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 8: {
                AnnouncementRepository repository2 = (AnnouncementRepository) this.target;
                List changedRefs = (List) data;
                // The state is read when the callback runs, so the filter applies to whatever the
                // repository holds at that moment.
                ViewState<List<Announcement>> announcementState = repository2.getAnnouncementResult().getValue();
                // The dismissed list changed, so the current announcement state is filtered again.
                // Nothing happens until a state exists.
                if (announcementState != null) {
                    ViewState newState;
                    if (announcementState instanceof SuccessResult) {
                        // The cast assumes a success holds a List of Announcement; any other
                        // element type fails with ClassCastException at the id check below.
                        Iterable announcements = (List) ((SuccessResult) announcementState).result;
                        Iterable dismissedRefs = repository2.announcements.getValue();
                        List dismissedIds = null;
                        if (dismissedRefs != null) {
                            // collectionSizeOrDefault returns the size for a Collection and 10
                            // otherwise, so it only presizes the list. Example: refs with ids a, b
                            // and c give [a, b, c].
                            List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dismissedRefs, 10));
                            for (AnnouncementRef dismissedRef : (Iterable<AnnouncementRef>) dismissedRefs) {
                                ids.add(dismissedRef.id);
                            }
                            dismissedIds = ids;
                        }
                        // No dismissed list means nothing is filtered out.
                        if (dismissedIds == null) dismissedIds = EmptyList.INSTANCE;
                        List<Object> filteredAnnouncements = new ArrayList<>();
                        for (Object announcement : announcements) {
                            // List.contains is a linear scan, so the cost grows with announcements
                            // times dismissed ids. Against [a, b, c], an announcement with id b is
                            // dropped and one with id d is kept, and the original order is kept.
                            if (!dismissedIds.contains(((Announcement) announcement).id)) filteredAnnouncements.add(announcement);
                        }
                        // The state keeps its kind after filtering. A success stays a success
                        // holding only announcements that were not dismissed.
                        newState = new SuccessResult<>(filteredAnnouncements, null, 2);
                    } else if (announcementState instanceof ErrorState) {
                        // Error and loading repeat the success branch's id gathering and
                        // filtering, but they work on getValue(), which can be null.
                        Object announcements = announcementState.getValue();
                        List<Object> currentAnnouncements = null;
                        if (announcements != null) {
                            Iterable dismissedRefs = repository2.announcements.getValue();
                            List dismissedIds = null;
                            if (dismissedRefs != null) {
                                List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dismissedRefs, 10));
                                for (AnnouncementRef dismissedRef : (Iterable<AnnouncementRef>) dismissedRefs) {
                                    ids.add(dismissedRef.id);
                                }
                                dismissedIds = ids;
                            }
                            if (dismissedIds == null) dismissedIds = EmptyList.INSTANCE;
                            currentAnnouncements = new ArrayList<>();
                            // The data is cast to List, so a value that is not a list throws
                            // ClassCastException.
                            for (Object announcement : (List) announcements) {
                                if (!dismissedIds.contains(((Announcement) announcement).id)) currentAnnouncements.add(announcement);
                            }
                        }
                        // Reads the error straight from the ErrorState field, so it carries over
                        // unchanged.
                        Throwable error = ((ErrorState) announcementState).error;
                        // An error keeps its error and its last data, minus dismissed entries.
                        // Missing data stays null.
                        newState = new ErrorState<>(error, currentAnnouncements);
                    } else {
                        // Only success, error and loading are expected. Any other state throws.
                        if (!(announcementState instanceof LoadingState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Object announcements = announcementState.getValue();
                        List<Object> currentAnnouncements = null;
                        if (announcements != null) {
                            Iterable dismissedRefs = repository2.announcements.getValue();
                            List dismissedIds = null;
                            if (dismissedRefs != null) {
                                List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dismissedRefs, 10));
                                for (AnnouncementRef dismissedRef : (Iterable<AnnouncementRef>) dismissedRefs) {
                                    ids.add(dismissedRef.id);
                                }
                                dismissedIds = ids;
                            }
                            if (dismissedIds == null) dismissedIds = EmptyList.INSTANCE;
                            currentAnnouncements = new ArrayList<>();
                            for (Object announcement : (List) announcements) {
                                if (!dismissedIds.contains(((Announcement) announcement).id)) currentAnnouncements.add(announcement);
                            }
                        }
                        // A loading state may or may not carry an error; whatever getError()
                        // returns is passed on, null included.
                        Throwable error = announcementState.getError();
                        // Loading keeps any partial data, filtered the same way, and any error it
                        // carries.
                        newState = new LoadingState<>(currentAnnouncements, error);
                    }
                    // Setting the value notifies every observer of the result. Filtered data is
                    // always a newly built list, so observers get a new list even when nothing was
                    // removed.
                    repository2.getAnnouncementResult().setValue(newState);
                }
                break;
            }
        }
    }
}
