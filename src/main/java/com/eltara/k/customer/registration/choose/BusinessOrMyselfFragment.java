package com.eltara.k.customer.registration.choose;

import android.os.Bundle;
import android.view.View;

import app.annotation.IntValueAnnotation;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import signup.choice.BusinessNameStep;
import signup.choice.BusinessOrMyselfContract;
import signup.choice.BusinessOrMyselfView;
import signup.choice.MyselfNameStep;

/**
 * First step of the sign-up: the account is for a business or for the user. Either choice opens
 * the name step with its own texts (BusinessNameStep, MyselfNameStep).
 */
@IntValueAnnotation(R.layout.fragment_business_or_myself)
public final class BusinessOrMyselfFragment extends BaseFragment implements BusinessOrMyselfView {
    public BusinessOrMyselfContract presenter;

    public final BusinessOrMyselfContract getPresenter() {
        return this.presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View businessButton = view.findViewById(R.id.businessButton);
        if (businessButton != null) {
            ExtensionKt.setOnClick(businessButton, new BusinessNameStep(this));
        }
        View myselfButton = view.findViewById(R.id.myselfButton);
        if (myselfButton != null) {
            ExtensionKt.setOnClick(myselfButton, new MyselfNameStep(this));
        }
    }
}
