package cn.velnorex.mobile.owner.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * The module's dialogs: a list to choose from, a confirmation, a notice, and an input box.
 */
public class AlertUtils {

	/** A list dialog; the listener gets the index chosen and dismisses the dialog itself. */
	public static AlertDialog alert(Context context, String[] items, String title,
			DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
	}

	/** A confirmation: "确定" runs ok, "取消" runs cancel (null only closes the dialog). */
	public static AlertDialog alert(String title, String msg, Context context,
			DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", ok).setNegativeButton("取消", cancel).show();
	}

	/** A notice with one "确定" button. */
	public static AlertDialog alert(String title, String msg, Context context,
			DialogInterface.OnClickListener ok) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", ok).show();
	}

	/** Two buttons: btnA (left, listenerA) and btnB (right, listenerB); a null listener only closes. */
	public static AlertDialog alert(boolean cancelable, String title, String msg, Context context,
			String btnA, String btnB, DialogInterface.OnClickListener listenerA,
			DialogInterface.OnClickListener listenerB) {
		return new AlertDialog.Builder(context).setCancelable(cancelable).setTitle(title)
				.setMessage(msg).setNegativeButton(btnA, listenerA)
				.setPositiveButton(btnB, listenerB).show();
	}

	/** A dialog holding the given EditText; "确定" hands the input to ok and closes it, unless ok set an error on the EditText. */
	public static AlertDialog editAlert(Context context, String title, final EditText editText,
			final DialogInterface.OnClickListener ok) {
		final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(editText)
				.setPositiveButton("确定", null).setNegativeButton("取消", null).show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setError(null);
				ok.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
				if (editText.getError() == null) dialog.dismiss();
			}
		});
		return dialog;
	}
}
