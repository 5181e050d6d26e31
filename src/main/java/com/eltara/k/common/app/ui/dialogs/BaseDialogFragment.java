/*
 * Base dialog fragment that takes its layout from a screen annotation and binds its views with
 * ButterKnife. onCreateView picks the layout, onViewCreated binds the views and keeps the
 * Unbinder, and onDestroyView releases it.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.annotation.IntValueAnnotation;

import app.ui.ScreenAnnotations;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout given by the fragment's annotation, if there is one
        IntValueAnnotation annotation = ScreenAnnotations.findScreenAnnotation(this);
        // Without an annotation the superclass supplies the view. If it returns none,
        // onViewCreated isn't called and unbinder stays null.
        if (annotation == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(annotation.value(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Null when no view was created, so there is nothing to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
    }

}
