/*
 * Shows an expandable text-input dialog whose content is driven by an EditDialogController.
 * onCreate hands the controller inputDataSource as its submit callback. onViewCreated reads the
 * controller's EditDialogState (hint, initial text, icon, maximum length) and pushes it into the
 * inflated views, then wires the send button, editor action, outside-tap area and keyboard. Every
 * view lookup goes through findCachedView, whose id-keyed cache lives only as long as the
 * fragment's view. presenter and alertDialogBuilderWrapper must be assigned before use, since
 * reading them throws when they are unassigned.
 */
package com.eltara.k.common.app.ui.dialogs.expandable;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.editdialog.CharacterCountWatcher;
import app.editdialog.DialogButtonListener;
import app.editdialog.EditDialogController;
import app.editdialog.EditDialogState;
import app.editdialog.EditDialogView;
import app.editdialog.FocusRequestRunnable;
import app.editdialog.KeyboardVisibilityListener;
import app.editdialog.SubmitTextAction;
import app.ui.activity.StatusListener;
import app.editdialog.DiscardOnOutsideTapListener;
import app.core4.DoneEditorActionListener;
import app.ui.text.TextFormatter;
import app.util2.DialogFactory;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.dialogs.InputDialogFragment;
import com.eltara.k.customer.R;

import dagger.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextDialogExpandableFragment extends InputDialogFragment implements EditDialogView {
    public static final Companion Companion = new Companion(null);

    /**
     * Filled lazily by findCachedView; it holds views of the current fragment view only, so it is
     * emptied whenever that view goes away.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public EditDialogController presenter;

    public Lazy<DialogFactory> alertDialogBuilderWrapper;
    public StatusListener inputDataSource;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Does nothing without an activity. The alert cannot be cancelled by back or outside taps, so
     * the user must pick a button. Both buttons share DialogButtonListener, told apart by 0 on the
     * keep button and 1 on the discard button; textRes is resolved with the builder's context.
     */
    public void showDiscardConfirmation(int textRes) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Lazy<DialogFactory> wrapper = alertDialogBuilderWrapper;
        if (wrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
            throw null;
        }
        Object instance = wrapper.get();
        Intrinsics.checkNotNullExpressionValue(instance, "alertDialogBuilderWrapper.get()");
        DialogFactory factory = (DialogFactory) instance;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        builder.setCancelable(false);
        CharSequence text = builder.getContext().getText(textRes);
        builder.setMessage(text);
        builder.setNegativeButton(R.string.kMapp_discardCommentDialog_button_keepComment, new DialogButtonListener(this, 0));
        builder.setPositiveButton(R.string.kMapp_discardCommentDialog_button_discardComment, new DialogButtonListener(this, 1));
        builder.show();
    }

    /**
     * Throws instead of returning null, so onCreate and onViewCreated fail at once if no
     * controller was assigned.
     */
    public final EditDialogController getPresenter() {
        EditDialogController controller = this.presenter;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return controller;
    }

    /**
     * Does nothing until the dialog and its window exist. Focus is requested through post, so it
     * runs after the work already queued on the UI thread rather than inside this call.
     */
    public void showKeyboard() {
        Dialog localDialog = getDialog();
        if (localDialog != null) {
            Window localWindow = localDialog.getWindow();
            if (localWindow != null) {
                localWindow.setSoftInputMode(16);
                EditText localEditText = (EditText) findCachedView(R.id.textInput);
                if (localEditText != null)
                    localEditText.post(new FocusRequestRunnable(this, 0));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // and not later.
        setStyle(0, R.style.edittext_dialog_theme);
        EditDialogController localEditDialogController = this.getPresenter();
        StatusListener localStatusListener = this.inputDataSource;
        // The controller must really be an EditDialogState for this cast; inputDataSource is read
        // now, so assigning it after onCreate never reaches the controller.
        EditDialogState controllerPresenter = (EditDialogState) localEditDialogController;
        controllerPresenter.submitCallback = localStatusListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The window may not exist yet when the view is created; showKeyboard sets the same mode
        // again once it does.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(16);
            }
        }
        View view = inflater.inflate(R.layout.fragment_dialog_edit_text_expandable, container, false);
        if (view != null) {
            // The listener is called on every global layout of the inflated view and keeps
            // references to both the view and this fragment.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(view, this));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears after super so cached views of the destroyed view cannot be returned for the next
        // one.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout backgroundLayout = (ConstraintLayout) findCachedView(R.id.backgroundLayout);
        if (backgroundLayout != null) {
            LayoutTransition layoutTransition = backgroundLayout.getLayoutTransition();
            if (layoutTransition != null) {
                layoutTransition.enableTransitionType(4);
            }
        }

        EditDialogController controller = this.getPresenter();

        EditDialogState controllerPresenter = (EditDialogState) controller;
        Integer hintRes = controllerPresenter.hintResource;
        // A null or 0 hint resource leaves whatever hint the layout defines.
        if (hintRes != null && hintRes.intValue() != 0) {
            EditDialogView hintView = controllerPresenter.view;
            String hint = controllerPresenter.strings.getString(controllerPresenter.hintResource);

            // The controller's view is cast to this class here and in each step below, so the
            // controller's view must be an EditTextDialogExpandableFragment whose own view is
            // already created.
            EditTextDialogExpandableFragment localEditTextDialogFragment = (EditTextDialogExpandableFragment) hintView;
            Objects.requireNonNull(localEditTextDialogFragment);
            Intrinsics.checkNotNullParameter(hint, "hint");
            EditText localEditText = (EditText) localEditTextDialogFragment.findCachedView(R.id.textInput);
            if (localEditText != null) {
                localEditText.setHint(hint);
            }

        }

        EditDialogView textView = controllerPresenter.view;
        String text = controllerPresenter.initialText;

        EditTextDialogExpandableFragment textFragment = (EditTextDialogExpandableFragment) textView;
        Objects.requireNonNull(textFragment);
        // initialText must be non-null, else this check throws.
        Intrinsics.checkNotNullParameter(text, "text");
        EditText textInput = (EditText) textFragment.findCachedView(R.id.textInput);
        if (textInput != null) {
            textInput.setText(text);
        }

        EditDialogView selectionView = controllerPresenter.view;
        // The cursor goes to the end of the initial text, e.g. "Hi there" gives length 8 and
        // selection 8, after the last character; this must follow setText, since a selection
        // beyond the current text is out of range.
        int textLength = controllerPresenter.initialText.length();
        EditTextDialogExpandableFragment selectionFragment = (EditTextDialogExpandableFragment) selectionView;
        EditText selectionInput = (EditText) selectionFragment.findCachedView(R.id.textInput);
        if (selectionInput != null) {
            selectionInput.setSelection(textLength);
        }

        Integer iconRes = controllerPresenter.drawableResource;
        // The icon is set and shown only for a non-null, non-zero resource; otherwise the icon
        // view keeps its layout state.
        if (iconRes != null && iconRes.intValue() != 0) {
            int icon = controllerPresenter.drawableResource;

            EditTextDialogExpandableFragment iconFragment = (EditTextDialogExpandableFragment) controllerPresenter.view;
            ImageView iconView = (ImageView) iconFragment.findCachedView(R.id.icon);
            if (iconView != null) {
                iconView.setImageResource(icon);
            }

            EditTextDialogExpandableFragment visibilityFragment = (EditTextDialogExpandableFragment) controllerPresenter.view;
            iconView = (ImageView) visibilityFragment.findCachedView(R.id.icon);
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
        }

            // These listeners and the keyboard request are set up on every view creation, whatever
            // the hint or icon state.
            EditTextDialogExpandableFragment dialogFragment = (EditTextDialogExpandableFragment) controllerPresenter.view;
            ImageButton sendButton = (ImageButton) dialogFragment.findCachedView(R.id.sendButton);
            if (sendButton != null) {
                ExtensionKt.setOnClick(sendButton, new SubmitTextAction(dialogFragment));
            }

            EditText editorInput = (EditText) dialogFragment.findCachedView(R.id.textInput);
            if (editorInput != null) {
                // DoneEditorActionListener handles the input method's editor actions for the same
                // fragment.
                editorInput.setOnEditorActionListener(new DoneEditorActionListener(dialogFragment));
            }

            View halfTransparentView = dialogFragment.findCachedView(R.id.halfTransparentView);
            if (halfTransparentView != null) {
                halfTransparentView.setOnClickListener(new DiscardOnOutsideTapListener(dialogFragment));
            }

            EditTextDialogExpandableFragment keyboardFragment = (EditTextDialogExpandableFragment) controllerPresenter.view;
            // Needs the fragment's dialog window; before the dialog exists this does nothing.
            keyboardFragment.showKeyboard();


        Integer maxCharacterCount = controllerPresenter.maxCharacterCount;
        // With no maximum, no watcher, counter text or length filter is installed, and input
        // length is not limited here.
        if (maxCharacterCount != null) {
            EditDialogView counterView = controllerPresenter.view;
            EditTextDialogExpandableFragment counterFragment = (EditTextDialogExpandableFragment) counterView;
            EditText counterInput = (EditText) counterFragment.findCachedView(R.id.textInput);
            if (counterInput != null) {
                // A watcher is added on each view creation, but onCreateView inflates a new view
                // each time, so watchers do not pile up on one field.
                counterInput.addTextChangedListener(new CharacterCountWatcher(counterFragment));
            }

            counterView = controllerPresenter.view;
            // The counter starts from the initial text so it is right before the first keystroke;
            // setTextOrHide gets the string from remainingCountText.
            String remainingText = controllerPresenter.remainingCountText(controllerPresenter.initialText);
            TextView characterCounter = (TextView) ((EditTextDialogExpandableFragment) counterView).findCachedView(R.id.characterCounter);
            if (characterCounter != null) {
                TextFormatter.setTextOrHide(characterCounter, remainingText);
            }

            counterView = controllerPresenter.view;
            // A LengthFilter of maxCharacterCount drops characters beyond it, e.g. with a maximum
            // of 100 and 98 typed, pasting 5 characters keeps only the first 2. setFilters
            // replaces the layout's filters rather than adding to them.
            InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(maxCharacterCount)};
            EditTextDialogExpandableFragment filterFragment = (EditTextDialogExpandableFragment) counterView;
            Objects.requireNonNull(filterFragment);
            Intrinsics.checkNotNullParameter(inputFilters, "inputFilters");
            EditText filterInput = (EditText) filterFragment.findCachedView(R.id.textInput);
            if (filterInput != null) {
                filterInput.setFilters(inputFilters);
            }
        }
    }



    @Override
    public void clearViews() {
        // Called through EditDialogView; only the cache is emptied, the views themselves stay in
        // the layout.
        viewCache.clear();
    }

    // Looks the view up once in the fragment's root view and caches it by id.
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        // Only hits are cached, so an id missing from the view, or a call before the view exists,
        // returns null and is looked up again next time.
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }
}
