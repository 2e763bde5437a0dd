package com.minodex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.minodex.R;

/**
 * Message dialog on view_jihuo; the caller wires its close view.
 */
public class MessegeDialog_4 extends Dialog {

    public View close;

    public MessegeDialog_4(Context context) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.view_jihuo);
        close = findViewById(R.id.close);
    }
}
