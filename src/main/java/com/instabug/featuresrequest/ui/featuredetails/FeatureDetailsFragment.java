/*
 * Shows one feature request's details screen: title, description, owner, date, status, vote
 * controls and a comments list. onCreate reads the feature from the arguments and builds the
 * presenter. bindViews then looks up the views, fills them through bindFeature and starts a
 * background FetchCommentsTask. Results come back through the FeatureDetailsView methods:
 * showComments swaps in a new list and adapter, showNoComments reveals the empty state, and
 * onFeatureLoaded hands the feature to a FeatureUpdateRunnable. A Completed feature hides the
 * add-comment row and disables voting.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListFragment;
import com.instabug.featuresrequest.ui.custom.ActionItem;
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment;
import com.eltara.k.customer.R;

import model.CommentsData;
import model.Feature;
import model.ListItem;
import model.StatusListItem;

import app.executor.AppExecutors;
import util.ExpandableTextUtils;
import util.ListViewUtils;
import util.StatusUtils;
import format.StringUtils;
import theme.ThemeUtils;

import listener.FeaturesList;

import details.ActionCallback;
import details.CommentsAdapter;
import details.FeatureDetailsPresenter;
import details.FeatureDetailsView;
import details.FeatureUpdateRunnable;
import details.FetchCommentsTask;

import java.util.ArrayList;

public class FeatureDetailsFragment extends BaseFeatureFragment<FeatureDetailsPresenter> implements FeatureDetailsView {

    public static final int DEFAULT_FLAG = 0;
    public TextView voteCountText;
    public ImageView voteIcon;
    public TextView commentCountText;
    public TextView ownerText;
    public TextView dateText;
    public TextView statusText;
    public TextView descriptionText;
    /**
     * Toggled by the expandable-text callback, and its negation is passed on each bind, so a later
     * bindFeature keeps whatever expand state the user left.
     */
    public boolean descriptionExpanded = false;
    public TextView titleText;
    public LinearLayout noCommentsLayout;
    public ListView commentsList;
    public CommentsAdapter commentsAdapter;
    /**
     * The adapter wraps this same list object, so the list and the adapter must be replaced
     * together, as showComments does.
     */
    public ArrayList<ListItem> comments = new ArrayList<>();
    public Feature feature;
    public LinearLayout voteActionLayout;
    public FeaturesList featuresList;
    /**
     * Read only in onDestroy, where true makes the parent list's adapter redraw.
     */
    public boolean shouldRefreshList = false;
    public LinearLayout addCommentLayout;

    @Override
    public void bindViews(View view, Bundle savedInstance) {
        // TOOLBAR VIEW's
        if (toolbar != null) {
            voteActionLayout = toolbar.findViewById(R.id.ib_feature_request_toolbar_vote_action_layout);
            voteCountText = toolbar.findViewById(R.id.ib_toolbar_vote_count);
            voteIcon = toolbar.findViewById(R.id.ib_toolbar_vote_icon);
        }
        // The presenter is read once here and checked at the end, where it gates the comment
        // fetch.
        FeatureDetailsPresenter presenter = this.presenter;
        descriptionText = view.findViewById(R.id.ib_fr_tv_feature_details_desc);
        titleText = view.findViewById(R.id.ib_fr_details_title);
        statusText = view.findViewById(R.id.instabug_txt_feature_request_status);
        dateText = view.findViewById(R.id.ib_txt_feature_request_date);
        ownerText = view.findViewById(R.id.ib_txt_feature_request_owner);
        TextView addCommentText = view.findViewById(R.id.tv_add_comment);
        commentCountText = view.findViewById(R.id.ib_features_request_comment_count);
        noCommentsLayout = view.findViewById(R.id.ib_fr_details_no_comments_layout);
        ImageView noCommentsIcon = view.findViewById(R.id.ib_fr_details_no_comments_icon);
        commentsList = view.findViewById(R.id.instabug_feature_details_comments_list);
        addCommentLayout = view.findViewById(R.id.addCommentLayoutContainer);
        if (noCommentsIcon != null && getContext() != null) {
            noCommentsIcon.setColorFilter(ThemeUtils.resolveColor(getContext(), R.attr.ib_fr_no_comments_icon_color));
        }
        if (addCommentText != null) {
            addCommentText.setOnClickListener(this);
        }
        // Built even when the list view is missing, so later code that touches commentsAdapter
        // never finds it null.
        commentsAdapter = new CommentsAdapter(comments, this);
        if (commentsList != null) {
            commentsList.setAdapter(commentsAdapter);
        }

        // Without a feature from the arguments, nothing is bound and no comments are fetched. The
        // task gets the presenter and only the feature's id, and runs on AppExecutors rather than
        // in this call.
        if (presenter != null && feature != null) {
            bindFeature(feature);
            long featureId = feature.id;
            AppExecutors.execute(new FetchCommentsTask(presenter, featureId));
        }
    }

    public void bindFeature(Feature feature) {
        this.feature = feature;
        if (titleText != null) {
            titleText.setText(feature.title);
        }

        if (descriptionText != null) {
            // A description counts as missing when it is null, empty, or the literal text "null"
            // in any case; for example "NULL" hides the view.
            if (feature.description == null || feature.description.equalsIgnoreCase("null") || TextUtils.isEmpty(feature.description)) {
                descriptionText.setVisibility(View.GONE);
            } else {
                descriptionText.setVisibility(View.VISIBLE);
                ExpandableTextUtils.setExpandableText(descriptionText,
                        feature.description, getLocalizedString(R.string.feature_request_str_more),
                        getLocalizedString(R.string.feature_request_str_less), !descriptionExpanded, new Runnable() {
                            @Override
                            public void run() {
                                descriptionExpanded = !descriptionExpanded;
                            }
                        });
            }

        }

        // Both layouts must exist. With no toolbar, voteActionLayout stays null, and the
        // add-comment row keeps its layout visibility too.
        if (addCommentLayout != null && voteActionLayout != null) {
            if (feature.status == Feature.Status.Completed) {
                addCommentLayout.setVisibility(View.GONE);
                voteActionLayout.setEnabled(false);
            } else {
                addCommentLayout.setVisibility(View.VISIBLE);
                voteActionLayout.setEnabled(true);
            }
        }

        // The remaining steps need a Context for strings and formatting. On a detached fragment,
        // title, description and enablement are already set, but owner, count, status and date
        // stay unchanged and no update runnable is posted.
        if (getContext() == null) {
            return;
        }
        if (ownerText != null) {
            // The owner uses the same null, empty or "null" test as the description, and falls
            // back to the anonymous label.
            ownerText.setText(feature.ownerName == null || feature.ownerName.equalsIgnoreCase("null") || TextUtils.isEmpty(feature.ownerName) ? getLocalizedString(R.string.feature_request_owner_anonymous)
                    : getFormattedString(R.string.feature_request_owner, feature.ownerName));
        }

        if (commentCountText != null) {
            commentCountText.setText(getFormattedString(R.string.feature_request_comments_count, feature.commentCount));
        }

        StatusUtils.setStatus(feature.status, feature.statusId, statusText, getContext());

        if (dateText != null) {
            dateText.setText(StringUtils.formatDate(getContext(), feature.createdDate));
        }


        if (voteActionLayout != null) {
            // Posting queues the update on the view's UI-thread message queue instead of running
            // it inside this bind.
            voteActionLayout.post(new FeatureUpdateRunnable(this, feature));
        }
    }


    @Override
    public void onClick(View view) {
        // Only the add-comment text registers this fragment as a listener here; the id check
        // ignores any other view routed to it.
        if (view.getId() == R.id.tv_add_comment) {
            FragmentActivity activity = getActivity();
            if (activity != null && feature != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                long featureId = feature.id;
                Fragment fragment = new AddCommentFragment();
                Bundle arguments = new Bundle();
                // The new fragment receives only the feature id, under the key "featureId". It is
                // added on top rather than replacing this one, so these views stay alive, and the
                // "add_comment" back-stack entry lets Back remove it.
                arguments.putLong("featureId", featureId);
                fragment.setArguments(arguments);
                transaction.add(R.id.instabug_fragment_container, fragment);
                transaction.addToBackStack("add_comment");
                transaction.commit();
            }
        }
    }

    @Override
    public void updateCommentVisibility() {
        if (comments.size() > 0) {
            // The first StatusListItem found sets the add-comment and vote state, and the method
            // returns. If either layout is missing, the scan goes on without changing anything.
            for (int index = 0; index < comments.size() - 1; index++) {
                ListItem item = comments.get(index);
                if (item instanceof StatusListItem) {
                    if (addCommentLayout != null && voteActionLayout != null) {
                        if (((StatusListItem) item).status == Feature.Status.Completed) {
                            addCommentLayout.setVisibility(View.GONE);
                            voteActionLayout.setEnabled(false);
                        } else {
                            addCommentLayout.setVisibility(View.VISIBLE);
                            voteActionLayout.setEnabled(true);
                        }
                        return;
                    }
                }
            }

        }
    }

    @Override
    public void showComments(CommentsData commentsData) {
        // fill in the listView.
        if (commentsList != null) {
            // fresh list items
            comments = new ArrayList<>();
            // The old adapter is dropped rather than cleared, so each call starts from an empty
            // list bound to a fresh adapter.
            commentsAdapter = null;

            //fresh adapter
            commentsAdapter = new CommentsAdapter(comments, this);
            commentsList.setAdapter(commentsAdapter);

            // Items are added after setAdapter, so notifyDataSetChanged is what makes the list
            // draw them.
            comments.addAll(commentsData.items);
            commentsAdapter.notifyDataSetChanged();
            if (noCommentsLayout != null) {
                // Receiving comments always hides the no-comments state that showNoComments may
                // have shown.
                noCommentsLayout.setVisibility(View.GONE);
            }
            commentsList.invalidate();
            ListViewUtils.refresh(commentsList);
        }
    }

    @Override
    public void onFeatureLoaded(final Feature feature) {

        if (this.voteActionLayout != null) {
            // The feature is not stored here; it is handed to the runnable on the vote layout's
            // queue. With no toolbar layout, nothing happens.
            this.voteActionLayout.post(new FeatureUpdateRunnable(this, feature));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_features_details_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The argument "key_feature" must hold a serialized Feature. Without arguments,
            // feature stays null and bindViews skips binding and fetching.
            feature = (Feature) getArguments().getSerializable("key_feature");
        }
        // Created after the feature is read, and before bindViews runs, which relies on it being
        // set.
        presenter = new FeatureDetailsPresenter(this);
    }

    @Override
    public String getTitle() {
        return getLocalizedString(R.string.feature_requests_details);
    }

    @Override
    public ActionItem createBackAction() {
        // The back and vote actions share ActionCallback and are told apart by the integer passed
        // to it.
        return new ActionItem(R.drawable.ibg_core_ic_back, R.string.feature_request_go_back,
                new ActionCallback(this, 1), ActionItem.Type.ICON);
    }


    @Override
    public void addVoteAction() {
        actionItems.add(new ActionItem(-1, R.string.ib_feature_rq_str_votes,
                new ActionCallback(this, 0), ActionItem.Type.VOTE));
    }

    @Override
    public void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Does nothing once the fragment is detached from its activity.
            activity.onBackPressed();
        }
    }


    @Override
    public void refreshComments() {
        // Shares the refresh helper that showComments uses after loading items.
        ListViewUtils.refresh(commentsList);
    }

    @Override
    public void showNoComments() {
        if (noCommentsLayout != null) {
            noCommentsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (featuresList != null && shouldRefreshList) {
            // The cast requires featuresList to be a FeaturesListFragment; any other
            // implementation throws ClassCastException here.
            BaseAdapter adapter = ((FeaturesListFragment) featuresList).adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
