package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import collections.CollectionUtils;
import collections.EmptyLists;

import java.util.LinkedHashMap;
import java.util.List;

import intrinsics.Intrinsics;

public final class RSMTextInputEditText extends TextInputEditText {

    /**
     * Only grows: every added watcher is appended in order, duplicates included, and removal does
     * not touch this list.
     */
    public List<? extends TextWatcher> watchers;

    public RSMTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.e(context, "context");
        // attrs must be non-null, so this view cannot be built in code with null attributes.
        Intrinsics.e(attrs, "attrs");
        new LinkedHashMap<>();
        this.watchers = EmptyLists.EMPTY;
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        Intrinsics.e(watcher, "watcher");
        this.watchers = CollectionUtils.plus(this.watchers, watcher);
        super.addTextChangedListener(watcher);
    }
}
