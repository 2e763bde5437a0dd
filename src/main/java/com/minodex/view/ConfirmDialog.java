/*
 * Dialog with a message and a relabelled confirm button, whose yes and no presses are passed on to
 * one listener.
 */
package com.minodex.view;

import android.content.Context;

import com.minodex.R;

/**
 * Confirm / cancel dialog showing a message; the buttons call the ClickListenerInterface, which
 * closes the dialog itself.
 */
public class ConfirmDialog extends YesNoDialog {

    private ClickListenerInterface mClickListener;

    public ConfirmDialog(Context context, String message, String confirmText) {
        super(context, R.style.customDialog);
        setMessage(message);
        // Only the confirm label is changed; the cancel button keeps what YesNoDialog gives it.
        tv_yes.setText(confirmText);
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void yes() {
        // With no listener set, pressing either button does nothing here.
        if (mClickListener != null)
            mClickListener.doConfirm();
    }

    @Override
    public void no() {
        if (mClickListener != null)
            mClickListener.doCancel();
    }

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
