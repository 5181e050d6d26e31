/*
 * AppCompatEditText that records, in order, each TextWatcher added through addTextChangedListener
 * in watchers while still registering it with the base view.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RSMAppCompatEditText extends AppCompatEditText {

    public List<? extends TextWatcher> watchers;

    public RSMAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs must be non-null or construction throws.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        new LinkedHashMap<>();
        // Assigned after super returns, so a watcher added during the super constructor stays
        // registered but is not in the list.
        this.watchers = EmptyList.INSTANCE;
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // plus returns a new list, so the field is replaced, never mutated in place.
        Intrinsics.checkNotNullParameter(watcher, "watcher");
        // The super constructor (AppCompat's emoji helper) adds one before the list exists.
        this.watchers = CollectionsKt.plus(this.watchers != null ? this.watchers : EmptyList.INSTANCE, watcher);
        super.addTextChangedListener(watcher);
    }
}
