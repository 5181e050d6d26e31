package com.eltara.k.customer.payloads.details.paper.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.annotation.IntValueAnnotation;
import app.telnorio.flow.TelnoRioPresenterContract;
import app.telnorio.flow.TelnoRioView;
import app.telnorio.header.PayloadHeaderModel;

import com.eltara.k.common.payload.ticket.paper.TelnoRioFragment;
import com.eltara.k.customer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import ui.feedback.SnackbarHelper;

/**
 * The customer's paper view of one delivery ticket, shown as a page of the ticket details.
 * It is created by CustomerTicketsFragment.newTelnoRioFragment with a TelnoRioInput under
 * PAPER_TICKET_INPUT; the items come from the injected presenter.
 */
@IntValueAnnotation(R.layout.fragment_customer_paper_ticket)
public final class CustomerTelnoRioFragment extends TelnoRioFragment implements TelnoRioView {
    public static final Companion Companion = new Companion(null);

    /**
     * Entry 2 is the snackbar property that SelectedPayloadSnackbarHandler reads through
     * snackbar$delegate; entries 0 and 1 are the parent's lists binding and the presenter.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{
            TelnoRioFragment.$$delegatedProperties[0],
            new PropertyReference1Impl(CustomerTelnoRioFragment.class, "presenter", "getPresenter()Lapp/telnorio/flow/TelnoRioPresenterContract;", 0),
            new PropertyReference1Impl(CustomerTelnoRioFragment.class, "snackbar", "getSnackbar()Lcom/google/android/material/snackbar/Snackbar;", 0)
    };

    public TelnoRioPresenterContract presenter;
    public SnackbarHelper snackbarUtils;
    /**
     * Holds the snackbar shown for the selected payload, if any, in its value field.
     */
    public final SnackbarRef snackbar$delegate = new SnackbarRef();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Throws when the presenter has not been injected before first use.
     */
    @Override
    public TelnoRioPresenterContract getPresenter() {
        TelnoRioPresenterContract telnoRioPresenterContract = this.presenter;
        if (telnoRioPresenterContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return telnoRioPresenterContract;
    }

    @Override
    public View getTicketView() {
        return requireView().findViewById(R.id.paperTicket);
    }

    @Override
    public View getHeaderView() {
        return requireView().findViewById(R.id.paperTicketHeader);
    }

    @Override
    public View getFooterView() {
        return requireView().findViewById(R.id.paperTicketFooter);
    }

    /**
     * One line of position, status (or ETA) and truck, the volumes below it and the latest
     * notification last, next to the truck icon on the status colour or pattern.
     */
    @Override
    public void updateHeaderView(PayloadHeaderModel header) {
        Intrinsics.checkNotNullParameter(header, "header");
        TextView headerView = requireView().findViewWithTag("paperTicketPayloadHeader");
        headerView.setCompoundDrawablesRelativeWithIntrinsicBounds(header.icon, 0, 0, 0);
        Integer background = header.backgroundColorRes != null ? header.backgroundColorRes : header.backgroundRes;
        headerView.setBackgroundResource(background != null ? background : 0);
        headerView.setTextColor(ContextCompat.getColor(requireContext(), header.textColorRes));
        StringBuilder text = new StringBuilder(header.positionText).append(' ').append(header.statusText);
        if (header.truckNumberText != null) {
            text.append(" \u00b7 ").append(header.truckNumberText);
        }
        if (header.payloadVolumeText != null || header.quantityText != null) {
            text.append('\n').append(header.payloadVolumeText != null ? header.payloadVolumeText : "");
            if (header.quantityText != null) {
                text.append(header.payloadVolumeText != null ? " / " : "").append(header.quantityText);
            }
        }
        if (header.notificationText != null) {
            text.append('\n').append(header.notificationText);
        }
        headerView.setText(text);
        headerView.setVisibility(View.VISIBLE);
    }
}
