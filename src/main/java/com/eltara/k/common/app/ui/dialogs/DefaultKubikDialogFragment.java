/*
 * Dialog base that wraps a subclass's content layout in a common frame with title, body text, and
 * cancel and continue buttons. onCreateView inflates the frame and adds the layout named by
 * contentLayoutId. onViewCreated binds the frame's views, calls setupContent and then
 * setupButtons, and only after that sets viewCreated. Button clicks and dialog cancellation are
 * reported to the public listener field, which is cleared on detach. Subclasses set
 * contentLayoutId in their constructor.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltara.k.customer.R;

import androidx.appcompat.app.AppCompatDialog;

import callbacks.OnContinueListener;

import app.ui.clicks.DebouncedClickListener;

import app.util2.AppLogger;

/**
 * Base class for dialogs with a cancel and a continue button.
 * Notifies the OnContinueListener when one of the buttons is clicked and
 * when the dialog is cancelled.
 */
public abstract class DefaultKubikDialogFragment extends BaseDialogFragment {

    /**
     * A second binding of the same views, kept apart from BaseDialogFragment's unbinder so that
     * onDestroyView can release both.
     */
    public Unbinder unbinder2;

    @BindView(R.id.fragmentDialogBaseLayout)
    public RelativeLayout baseLayout;
    @BindView(R.id.titleImage)
    public ImageView titleImage;
    @BindView(R.id.layoutWithPadding)
    public RelativeLayout titleContainersContainer;
    @BindView(R.id.title)
    public RelativeLayout titleContainer;
    @BindView(R.id.holder_title)
    public TextView title;
    @BindView(R.id.holder_body_text)
    public TextView bodyText;
    @BindView(R.id.buttonsHolder)
    public LinearLayout buttons;
    @BindView(R.id.cancelButton)
    public Button cancelButton;
    @BindView(R.id.continueButton)
    public Button continueButton;

    /**
     * Assigned from outside; while it is null, clicks and cancels are only logged.
     */
    public OnContinueListener listener;

    /**
     * False while setupContent and setupButtons run and true afterwards; subclasses check it to
     * decide whether they can write to the views directly.
     */
    public boolean viewCreated = false;
    /**
     * A negative value means no content layout is added to the frame.
     */
    public int contentLayoutId = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup the "outer" layout first
        View v = inflater.inflate(R.layout.fragment_dialog_base, container, false);

        // Inflate the content layout if set
        if (contentLayoutId >= 0) {
            RelativeLayout dialogContent = v.findViewById(R.id.dialogContent);
            // Inflated with the container for its layout params but not attached, then added to
            // the frame's dialogContent holder.
            View content = inflater.inflate(contentLayoutId, container, false);
            dialogContent.addView(content);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inject the views
        unbinder2 = ButterKnife.bind(this, view);

        // Set up content and buttons
        setupContent();
        setupButtons();

        viewCreated = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clean up so we don't get leaks
        listener = null;
    }

    /**
     * Called when the dialog is cancelled but not when dismiss runs, so a cancel-button click,
     * which calls dismiss, is reported only once.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onCancel();
        } else {
            AppLogger.error("UI", "OnContinueListener is null, can't notify cancel. Make sure the parent fragment/activity implements an OnContinueListener.");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Make sure to use the no title theme
        Dialog dialog = new AppCompatDialog(getContext(), getTheme());
        // The title feature has to be requested before the dialog gets its content; getTheme keeps
        // any style set with setStyle.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Keep the keyboard hidden when the dialog opens.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        return dialog;
    }

    /**
     * Setup the content UI
     */
    public abstract void setupContent();

    /**
     * Both handlers notify the listener first and then dismiss. Subclasses that call super and
     * then set a new listener on a button replace that button's handler.
     */
    public void setupButtons() {
        cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onClicked(View v) {
                if (listener != null) {
                    listener.onCancel();
                } else {
                    AppLogger.error("UI", "OnContinueListener is null, can't notify cancel. Make sure the parent fragment/activity implements an OnContinueListener.");
                }

                dismiss();
            }
        });
        continueButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onClicked(View v) {
                if (listener != null) {
                    listener.onContinue();
                } else {
                    AppLogger.error("UI", "OnContinueListener is null, can't notify continue. Make sure the parent fragment/activity implements an OnContinueListener.");
                }

                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView releases BaseDialogFragment's unbinder; this releases the second
        // one.
        super.onDestroyView();

        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }
}
