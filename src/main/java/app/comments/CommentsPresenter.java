/*
 * Builds and shows the comments list for the current payload in a RecyclerView owned by the ticket
 * fragment. bindObservers wires four sources: the payload flow, the zoom level flow driving the
 * list's alpha, and the connecting and failed comment maps, which trigger renderComments through
 * CommentsObserver. renderComments merges the payload's customer, driver and dispatcher comments,
 * tags each as sent, connecting or failed from the shared CommentsStateHelper, and maps it to
 * icons, colours and status text. It then submits a header, the sorted comments and a new-comment
 * row, and records the rendered payload id in the model.
 */
package app.comments;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.flow.StateFlow;

import app.model3.Payload;
import app.model3.PayloadComment;
import app.comments2.CommentItemComparator;
import app.comments2.CommentListItem;
import app.comments2.CommentsDependencies;
import app.comments2.CommentsHeaderListItem;
import app.comments2.NewCommentListItem;
import app.jobsite.User;
import app.jobsite.UserType;
import app.ticket.observe.TicketsDataSource;
import app.util2.AppLogger;
import app.util2.ServiceImplS;
import app.utils.AnnouncementDao;
import app.ssd.CollectionUtilsKt;
import adapters.CommonListAdapter;
import signin.coroutines2.CollectWhenStartedContinuation;

import com.eltara.k.common.payload.ticket.TicketsFragment;
import com.eltara.k.common.payload.ui.list.NoScrollLinearLayoutManager;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import app.customer.tickets.TicketAction;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.text.StringsKt;

/**
 * The view is cast to TicketsFragment throughout, so any other TicketAction implementation fails
 * with a ClassCastException at bind or render time.
 */
public abstract class CommentsPresenter implements CommentsActions {
    public final CommentsDataSource model;
    public final TicketsDataSource ticketsModel;
    public final TicketAction view;
    public final CommentsDependencies resourceHelper;
    public final CommentsStateHelper commentsState;
    public final ServiceImplS clock;

    public CommentsPresenter(
            CommentsDataSource commentsDataSource,
            TicketsDataSource ticketsDataSource,
            TicketAction ticketAction,
            CommentsDependencies commentsDependencies,
            CommentsStateHelper commentsState,
            ServiceImplS clock
    ) {
        this.model = commentsDataSource;
        this.ticketsModel = ticketsDataSource;
        this.view = ticketAction;
        this.resourceHelper = commentsDependencies;
        this.commentsState = commentsState;
        this.clock = clock;
    }

    @Override
    public void submitComment(String message) {
        // Empty and whitespace-only messages are dropped before reaching the model.
        if (!StringsKt.isBlank(message)) {
            model.sendComment(message);
        }
    }

    @Override
    public void bindObservers() {
        // Both flows are collected through launchWhenStarted on the fragment's view lifecycle
        // owner.
        StateFlow<Payload> stateFlowSource = model.getPayloadState();
        LifecycleOwner lifecycleOwner = ((TicketsFragment) view).getViewLifecycleOwner();
        final PayloadRenderer payloadRenderer = new PayloadRenderer(this, null);
        ExtensionKt.launchWhenStarted(lifecycleOwner, new CollectWhenStartedContinuation(stateFlowSource, payloadRenderer, null));

        StateFlow<Float> stateFlowSource2 = ticketsModel.getZoomLevel();
        LifecycleOwner lifecycleOwner2 = ((TicketsFragment) view).getViewLifecycleOwner();
        final ScrollAlphaCollector scrollAlphaCollector = new ScrollAlphaCollector(this, null);
        ExtensionKt.launchWhenStarted(lifecycleOwner2, new CollectWhenStartedContinuation(stateFlowSource2, scrollAlphaCollector, null));

        // Any change to either pending map re-renders the whole list, since a comment's status
        // comes from these maps.
        commentsState.connectingComments.observe(((TicketsFragment) view).getViewLifecycleOwner(), new CommentsObserver(this, 1));
        commentsState.failedComments.observe(((TicketsFragment) view).getViewLifecycleOwner(), new CommentsObserver(this, 0));
    }

    @Override
    public void refresh() {
        // Unlike renderComments(null), a null payload here is a no-op and leaves the current list
        // on screen.
        Payload value = model.getPayloadState().getValue();
        if (value != null) {
            renderComments(value);
        }
    }

    /**
     * A null payload produces an empty list, which is still submitted to the adapter and clears
     * selectedPayloadId.
     */
    public final void renderComments(Payload payload) {
        List obj = null;
        if (payload != null) {
            CommentsDependencies commentsDependencies = resourceHelper;
            Iterable<PayloadComment> iterable = payload.customerComments;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (PayloadComment payloadComment : iterable) {
                // Customer-list entries written by a driver user are rebuilt with a copy of that
                // user whose userType is CUSTOMER, so they render with customer icons and role
                // text.
                if ((payloadComment.user == null ? null : payloadComment.user.userType) == UserType.DRIVER) {

                    User user = payloadComment.user;
                    User copyRevert = user == null ? null : User.copy$default(user, "",
                            null,
                            null,
                            null,
                            null,
                            null,
                            UserType.CUSTOMER,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            130622);
                    String commentId = payloadComment.id;
                    String commentText = payloadComment.text;
                    ZonedDateTime timestamp = payloadComment.updatedAt;
                    PayloadComment payloadComment2 = new PayloadComment(commentId, commentText, timestamp, copyRevert);
                    payloadComment = payloadComment2;
                }
                arrayList.add(payloadComment);
            }
            Collection collection = arrayList;
            // Order before sorting: customer comments, then driver comments, then dispatcher
            // comments.
            List<PayloadComment> plus = CollectionsKt.plus(CollectionsKt.plus(collection, payload.driverComments), payload.dispatcherComments);
            // The pending maps only set the status of comments already in the payload lists,
            // matched with equals; they add no rows of their own.
            Map<String, List<PayloadComment>> connectingByPayload = commentsState.connectingComments.getValue();
            List<PayloadComment> map = connectingByPayload == null ? null : connectingByPayload.get(payload.id);
            if (map == null) {
                map = EmptyList.INSTANCE;
            }
            Map<String, List<PayloadComment>> failedByPayload = commentsState.failedComments.getValue();
            List<PayloadComment> map2 = failedByPayload == null ? null : failedByPayload.get(payload.id);
            if (map2 == null) {
                map2 = EmptyList.INSTANCE;
            }
            ZonedDateTime deliveredAt = payload.deliveredAt;
            final boolean wasDeliveredMoreThatNMinutesAgo;
            // Doubles as the enabled flag of the new-comment field. No delivery time counts as
            // enabled; otherwise the field is enabled once five minutes have passed: delivered
            // 10:00 UTC gives false at 10:03 and true at 10:06.
            if (deliveredAt == null) {
                wasDeliveredMoreThatNMinutesAgo = true;
            } else {
                ChronoZonedDateTime deadline = deliveredAt.plusMinutes(5L);
                wasDeliveredMoreThatNMinutesAgo = deadline.isBefore(ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC));
            }
            AppLogger.debug("BUSINESS", Intrinsics.stringPlus("New comment field isEnabled :", Boolean.valueOf(wasDeliveredMoreThatNMinutesAgo)));
            String currentUserName = model.getCurrentUserName();
            // Comment rows are built here and sorted later by CommentItemComparator, so their
            // insertion order does not decide display order.
            List<CommentListItem> _commentList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plus, 10));
            for (PayloadComment payloadComment3 : plus) {
                // Unboxed send state: 1 = sent, 2 = connecting, 3 = failed
                int status;
                // Connecting is checked first, so a comment present in both maps shows as
                // connecting.
                if (map.contains(payloadComment3)) {
                    status = 2;
                } else {
                    if (map2.contains(payloadComment3)) {
                        status = 3;
                    } else {
                        status = 1;
                    }
                }

                String commentId = payloadComment3.id;
                // A generated id changes on every render, so a comment without an id is never
                // matched to its previous row.
                if (commentId == null) {
                    commentId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(commentId, "randomUUID().toString()");
                }
                UserType userType = payloadComment3.user == null ? null : payloadComment3.user.userType;
                int userTypeCase;
                if (userType == null) {
                    userTypeCase = -1;
                } else {
                    // Ordinals 0 to 2 become cases 1 to 3, higher ordinals become 0 and a missing
                    // user type becomes -1; cases 0 and -1 both get the generic grey icon.
                    userTypeCase = userType.ordinal() < 3 ? userType.ordinal() + 1 : 0;
                }
                int icon;
                // Case 1 uses driver icons and case 3 customer icons, matching the ordinals
                // sendComment sends as driver (0) and as customer (2); case 2 always uses the
                // dispatcher icon.
                if (userTypeCase != 1) {
                    if (userTypeCase != 2) {
                        if (userTypeCase != 3) {
                            icon = R.drawable.ic_user_light_grey;
                        } else {
                            // For status 1 (sent) this is 0 and picks the light grey icon;
                            // connecting and failed pick the middleweight icon.
                            int iconOrdinal = (status - 1);
                            if (iconOrdinal != 0) {
                                if (iconOrdinal != 1 && iconOrdinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                icon = R.drawable.ic_user_customer_middleweight;
                            } else {
                                icon = R.drawable.ic_user_customer_light_grey;
                            }
                        }
                    } else {
                        icon = R.drawable.ic_user_dispatcher_light_gray;
                    }
                } else {
                    int iconOrdinal = (status - 1);
                    if (iconOrdinal != 0) {
                        if (iconOrdinal != 1 && iconOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        icon = R.drawable.ic_user_driver_middleweight;
                    } else {
                        icon = R.drawable.ic_user_driver_light_grey;
                    }
                }

                String displayName = AnnouncementDao.getUserName(payloadComment3.user);
                // A user with no resolvable name shows the localized unknown-user text.
                String string = displayName == null ? commentsDependencies.strings.getString(R.string.common_text_unknownUserName) : displayName;
                User user2 = payloadComment3.user;
                String role;
                if (user2 != null) {
                    UserType senderType = user2.userType;
                    if (senderType != null) {
                        // The role label comes from the sender type's own string resource; no user
                        // or no type leaves it empty.
                        int nameRes = senderType.stringResId;
                        role = commentsDependencies.strings.getString(nameRes);
                        if (role == null) {
                            role = "";
                        }
                    } else {
                        role = "";
                    }
                } else {
                    role = "";
                }
                String text = payloadComment3.text == null ? "" : payloadComment3.text;

                int statusOrdinal = (status - 1);
                String statusText;
                if (statusOrdinal != 0) {
                    if (statusOrdinal != 1) {
                        if (statusOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        statusText = commentsDependencies.strings.getString(R.string.common_errorText_ticketCommentsCantBeSent);
                    } else {
                        statusText = commentsDependencies.strings.getString(R.string.common_text_ticketCommentConnecting);
                    }
                } else {
                    // Only sent comments show a timestamp: date, four spaces, then time, formatted
                    // with the value from getCurrentUserName. A missing updatedAt falls back to
                    // ZonedDateTime.now().
                    ZonedDateTime sentAt = payloadComment3.updatedAt;
                    if (sentAt == null) {
                        sentAt = ZonedDateTime.now();
                    }
                    statusText = commentsDependencies.formatter.formatDateTime(sentAt, currentUserName) + "    " + commentsDependencies.formatter.formatTime(sentAt, currentUserName);
                }

                // Sent comments use the dark font colours; connecting and failed comments draw
                // name, role and body in the disabled colour.
                int primaryOrdinal = (status - 1);
                int primaryColor;
                if (primaryOrdinal != 0) {
                    if (primaryOrdinal != 1 && primaryOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    primaryColor = R.color.fontDisabled;
                } else {
                    primaryColor = R.color.fontPrimaryDark;
                }
                int secondaryOrdinal = (status - 1);
                int secondaryColor;
                if (secondaryOrdinal != 0) {
                    if (secondaryOrdinal != 1 && secondaryOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    secondaryColor = R.color.fontDisabled;
                } else {
                    secondaryColor = R.color.fontSecondaryDark;
                }
                int bodyOrdinal = (status - 1);
                int bodyColor;
                if (bodyOrdinal != 0) {
                    if (bodyOrdinal != 1 && bodyOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    bodyColor = R.color.fontDisabled;
                } else {
                    bodyColor = R.color.fontPrimaryDark;
                }
                // Only a failed comment (status 3) gets the attention colour on its status text.
                int statusColorOrdinal = (status - 1);
                int statusColor;
                if (statusColorOrdinal != 0 && statusColorOrdinal != 1) {
                    if (statusColorOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    statusColor = R.color.app_attentionLight;
                } else {
                    statusColor = R.color.fontSecondaryDark;
                }
                // Feeds the row's time value; a missing updatedAt falls back to the current time,
                // as the status text does.
                ZonedDateTime updatedAt = payloadComment3.updatedAt;
                if (updatedAt == null) {
                    updatedAt = ZonedDateTime.now();
                }
                _commentList.add(new CommentListItem(commentId, icon, string, role, text, statusText,
                        primaryColor, secondaryColor, bodyColor, statusColor, updatedAt));
            }
            // The header text is formatted with the comment count, e.g. three rows pass 3; with no
            // rows the header is dropped.
            CommentsHeaderListItem commentsHeaderListItem = new CommentsHeaderListItem(commentsDependencies.strings.formatString(R.string.common_deliveryTicket_subHeader_ticketComments, _commentList.size()));
            if (_commentList.isEmpty()) {
                commentsHeaderListItem = null;
            }
            List commentListItem;
            if (commentsHeaderListItem == null) {
                commentListItem = null;
            } else {
                commentListItem = CollectionUtilsKt.singletonListOf(commentsHeaderListItem);
            }
            if (commentListItem == null) {
                commentListItem = EmptyList.INSTANCE;
            }
            int newCommentIcon;
            int newCommentBackground;
            // The new-comment icon follows the app flavour and the delivery window; an app that is
            // neither customer nor driver falls through to the driver middleweight icon.
            if (commentsDependencies.appHelper.isCustomerApp() && wasDeliveredMoreThatNMinutesAgo) {
                newCommentIcon = R.drawable.ic_user_customer_light_grey;
            } else if (commentsDependencies.appHelper.isCustomerApp() && !wasDeliveredMoreThatNMinutesAgo) {
                newCommentIcon = R.drawable.ic_user_customer_middleweight;
            } else if (commentsDependencies.appHelper.isDriverApp() && wasDeliveredMoreThatNMinutesAgo) {
                newCommentIcon = R.drawable.ic_user_driver_light_grey;
            } else {
                newCommentIcon = R.drawable.ic_user_driver_middleweight;
            }
            if (wasDeliveredMoreThatNMinutesAgo) {
                newCommentBackground = R.color.backgroundPrimaryLight;
            } else {
                newCommentBackground = R.color.backgroundTertiaryLight;
            }
            // Padding is applied only when there is no header, i.e. when the payload has no
            // comments and the new-comment row stands alone.
            NewCommentListItem newCommentListItem = new NewCommentListItem("", newCommentIcon, newCommentBackground, !commentListItem.isEmpty() ? null : Integer.valueOf(R.dimen.padding), wasDeliveredMoreThatNMinutesAgo);
            // Final layout: optional header, sorted comment rows, then the new-comment row last.
            obj = CollectionsKt.plus(CollectionsKt.plus(commentListItem, CollectionsKt.sortedWith(_commentList, new CommentItemComparator<>())), CollectionUtilsKt.singletonListOf(newCommentListItem));
        }
        if (obj == null) {
            obj = EmptyList.INSTANCE;
        }
        TicketsFragment ticketsView = (TicketsFragment) view;
        // Must be computed before setSelectedPayloadId below: switching from payload A to B
        // animates, while re-rendering B with new comment states does not.
        boolean shouldAnimateChanges = !Intrinsics.areEqual(model.getSelectedPayloadId(), payload == null ? null : payload.id);
        Objects.requireNonNull(ticketsView);
        RecyclerView recyclerView = ticketsView.getRecyclerView();
        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
        // The adapter and layout manager are created once; later renders only submit the new item
        // list.
        if (adapter2 instanceof CommonListAdapter) {
            ((CommonListAdapter) adapter2).submitItems(obj, shouldAnimateChanges);
        } else {
            recyclerView.setAdapter(new CommonListAdapter<>(obj, ticketsView.getPresenter(), CommentsHeaderListItem.factory,
                    CommentListItem.factory, NewCommentListItem.factory));
            recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(recyclerView.getContext()));
        }
        // Records the payload just shown; moving this above the comparison would make
        // shouldAnimateChanges always false.
        model.setSelectedPayloadId(payload == null ? null : payload.id);
    }
}
