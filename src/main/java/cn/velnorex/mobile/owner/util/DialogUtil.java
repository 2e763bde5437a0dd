package cn.velnorex.mobile.owner.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * List and message dialogs.
 */
public class DialogUtil {

	/**
	 * Shows a titled list of items and returns the dialog, already showing (a further show() does
	 * nothing more). The prompt is not set as the dialog's message, since a message would hide
	 * the list.
	 */
	public static Dialog showDialogList(Context context, String[] items,
			DialogInterface.OnClickListener listener, String title, String prompt) {
		return new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
	}

	/** Shows a message with one "确定" button, which runs the listener (null only closes). */
	public static Dialog showAlert(Context context, DialogInterface.OnClickListener listener,
			String title, String msg) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", listener).show();
	}
}
