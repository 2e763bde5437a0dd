/*
 * Builds a centred dialog that is 80% of the screen wide from a layout holding yes, no and title
 * views, with ButterKnife binding those views and their clicks. Subclasses supply what yes() and
 * no() do, and onClick picks between them by the clicked view's id. setMessage writes into the
 * title view, so it works only once the constructor has finished binding.
 */
package com.minodex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.minodex.R;

public abstract class YesNoDialog extends Dialog implements View.OnClickListener {

	private static int default_width = 160;
    private static int default_height = 120;
    
	@InjectView(R.id.yes)TextView tv_yes;
	@InjectView(R.id.no)TextView tv_no;
	@InjectView(R.id.title)TextView tv_title;
	
	public YesNoDialog(Context context, int theme) {
		// Falls back to the stock yes/no layout, which must contain the yes, no and title ids.
		this(context, R.layout.layout_dialog_yesno, theme);
	}

	public YesNoDialog(Context context, int layout, int theme) {
		super(context, theme);
		// The content must be set before ButterKnife.inject, or the views it binds would not exist
		// yet.
		setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float density = getDensity(context);
        WindowManager wm = (WindowManager) context .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Width is 80% of the display's pixel width, so a 1080-pixel-wide screen gives 864.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ButterKnife.inject(this);
	}
	
    /**
     * Returns the screen density.
     */
    private float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.density;
    }

    public void setMessage(String message) {
    	// The message goes into the title view; no separate body text is set.
    	tv_title.setText(message);
    }

    @OnClick({R.id.yes, R.id.no})
	@Override
	public void onClick(View v) {
		// Any other view id falls through the switch and nothing happens.
		switch (v.getId()) {
		case R.id.yes:
			yes();
			break;
		case R.id.no:
			no();
			break;
		}
	}

    /**
     * do when click yes button
     */
	public abstract void yes();

	/**
     * do when click no button
     */
	public abstract void no();
	
}
