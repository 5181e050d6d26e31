package com.eltara.k.common.order.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The truck marker: shows the truck's number. The load's state and whether the truck's position
 * is live become the view's activated and enabled states, so the layout's drawables can show
 * them.
 */
public class TruckIcon extends AppCompatTextView {
    public PayloadState payloadState = PayloadState.TICKETED;
    public TruckStatus truckStatus = TruckStatus.ONLINE;

    public TruckIcon(Context context) {
        super(context);
    }

    public TruckIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TruckIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPayloadState(PayloadState payloadState) {
        this.payloadState = payloadState;
        setActivated(payloadState == PayloadState.DELIVERING);
    }

    public void setTruckStatus(TruckStatus truckStatus) {
        this.truckStatus = truckStatus;
        setEnabled(truckStatus == TruckStatus.ONLINE);
    }
}
