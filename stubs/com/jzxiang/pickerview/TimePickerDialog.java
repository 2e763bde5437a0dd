// Stand-in for jzxiang's TimePickerDialog: a date or hour/minute picker built from Android's DatePicker/TimePicker.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Builds an AlertDialog around Android's TimePicker (24-hour) for HOURS_MINS, or a DatePicker for
 * any other type. The picker starts at currentMillseconds, or at the present time when that is 0,
 * clamped to the min/max bounds. The OK button passes the picked time to the callback, clamped
 * again. With a DatePicker, only the date changes, so the hour and minute stay those of the
 * starting time.
 */
@SuppressWarnings("deprecation") // setHour/getHour need API 23; the app runs from API 21
public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private String cancelString = "Cancel";
    private String sureString = "OK";
    private String titleString;
    private long minMillseconds = Long.MIN_VALUE;
    private long maxMillseconds = Long.MAX_VALUE;
    private long currentMillseconds;
    private Type type = Type.YEAR_MONTH_DAY;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(clamp(currentMillseconds == 0 ? System.currentTimeMillis() : currentMillseconds));
        final View picker;
        if (type == Type.HOURS_MINS) {
            TimePicker timePicker = new TimePicker(getActivity());
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            picker = timePicker;
        } else {
            DatePicker datePicker = new DatePicker(getActivity());
            if (minMillseconds != Long.MIN_VALUE) {
                datePicker.setMinDate(minMillseconds);
            }
            if (maxMillseconds != Long.MAX_VALUE) {
                datePicker.setMaxDate(maxMillseconds);
            }
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            picker = datePicker;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(titleString)
                .setView(picker)
                .setNegativeButton(cancelString, null)
                .setPositiveButton(sureString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (picker instanceof TimePicker) {
                            calendar.set(Calendar.HOUR_OF_DAY, ((TimePicker) picker).getCurrentHour());
                            calendar.set(Calendar.MINUTE, ((TimePicker) picker).getCurrentMinute());
                        } else {
                            DatePicker datePicker = (DatePicker) picker;
                            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        if (callBack != null) {
                            callBack.onDateSet(TimePickerDialog.this, clamp(calendar.getTimeInMillis()));
                        }
                    }
                })
                .create();
    }

    private long clamp(long millseconds) {
        return Math.max(minMillseconds, Math.min(maxMillseconds, millseconds));
    }

    /** Collects the settings; the wheel look (texts, colours, size, cycling) has no part in Android's pickers. */
    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancelString) {
            dialog.cancelString = cancelString;
            return this;
        }

        public Builder setSureStringId(String sureString) {
            dialog.sureString = sureString;
            return this;
        }

        public Builder setTitleStringId(String titleString) {
            dialog.titleString = titleString;
            return this;
        }

        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
