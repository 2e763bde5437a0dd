/*
 * Shows a date in a header or footer bar and lets the user step it back or forward, or pick a day
 * from a dialog. Every new value is reported to an OnSelectDate callback. The displayed text is
 * the only state: each step reads it, shifts it by a day or a month through StringUtil, writes it
 * back and passes it to reloadDatas.
 */
package cn.velnorex.mobile.owner.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velnorex.mobile.owner.util.StringUtil;

import com.minodex.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 用日历的形式选择日期
 * 
 */
public class ViewSelectDate extends LinearLayout implements View.OnClickListener {
	
	private Context mContext;
	private OnSelectDate onSelectDate;
	/**
	 * True shows and steps whole days; false shows and steps yyyy-MM months and stops the date
	 * text from opening the picker.
	 */
	private boolean isDayFormat=true;
	private boolean isHeader=true;

	ImageButton ib_pre_date, ib_next_date;
	private TextView tv_current_date;
	static final int DATE_DIALOG_ID = 0;
	
	/**
	 * Inflates nothing and sets no callback, so this form shows no date controls.
	 */
	public ViewSelectDate(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * isHeader picks the header layout; otherwise isCommon chooses between the two footer layouts.
	 */
	public ViewSelectDate(Context context, OnSelectDate onSelectDate, boolean isDayFormat, boolean isHeader,boolean isCommon) {

		super(context);
		mContext = context;
		this.isHeader=isHeader;
		View view;
		if(this.isHeader){
			view= LayoutInflater.from(mContext).inflate(R.layout.layout_date_select, null);
		} else {
			if(isCommon) {
				view=LayoutInflater.from(mContext).inflate(R.layout.layout_date_select_footer_with_common, null);
			} else {
				view=LayoutInflater.from(mContext).inflate(R.layout.layout_date_select_footer, null);
			}
		}
		
		this.isDayFormat=isDayFormat;
		this.onSelectDate = onSelectDate;
		ib_pre_date = (ImageButton) view.findViewById(R.id.ib_pre_date);
		ib_pre_date.setOnClickListener(this);
		ib_next_date = (ImageButton) view.findViewById(R.id.ib_next_date);
		ib_next_date.setOnClickListener(this);
		tv_current_date = (TextView) view.findViewById(R.id.tv_current_date);
		tv_current_date.setOnClickListener(this);
		
		// The starting text is today, either as StringUtil's current date or as the year and
		// month.
		if(this.isDayFormat) {
			tv_current_date.setText(StringUtil.getCurrentDate());
		} else {
			final Date curDate = new Date(System.currentTimeMillis());
			tv_current_date.setText(StringUtil.getDate(curDate, "yyyy-MM"));
		}
		addView(view);
	}
	
	public ViewSelectDate(Context context, OnSelectDate onSelectDate, boolean isDayFormat, boolean isHeader) {
		this(context,onSelectDate,isDayFormat,isHeader,false);
	}

	@Override
	public void onClick(View v) {
		String d;
		switch (v.getId()) {
		// Reads the shown date rather than a stored field, so the picker and both buttons share
		// one value.
		case R.id.ib_pre_date://上一个
			d = tv_current_date.getText().toString();
			if(isDayFormat) {
				d =  StringUtil.dayCalculate(d,-1);
			} else {
				d = StringUtil.monthCalculate(d,-1);
			}
			tv_current_date.setText(d);
			onSelectDate.reloadDatas(d);
			break;
		case R.id.tv_current_date:
			// Only the day format opens the picker, and it starts at today's date, not at the date
			// shown.
			if(isDayFormat) {
				//通过Calendar获取系统时间
				Calendar c = Calendar.getInstance();
				//显示日期选择框
				DatePickerDialog dpd = new DatePickerDialog(mContext, mDateSetListener, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				dpd.show();
			}
			break;
		case R.id.ib_next_date:
			d = tv_current_date.getText().toString();
			if(isDayFormat) {
				d = StringUtil.dayCalculate(d,1);
			} else {
				d = StringUtil.monthCalculate(d,1);
			}
			tv_current_date.setText(d);
			onSelectDate.reloadDatas(d);
			break;
		}

	}

	//回调
	private DatePickerDialog.OnDateSetListener mDateSetListener =
		new DatePickerDialog.OnDateSetListener() {
		
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Picker months start at 0, so 1 is added; months and days below 10 get a leading
				// zero, so monthOfYear 2 and day 5 give -03-05.
				int month=monthOfYear+1;
				String selectMonth=month<10?"0"+month:StringUtil.valueOf(month);
				String selectDate=year+"-"+selectMonth+"-"+(dayOfMonth<10?"0"+dayOfMonth:StringUtil.valueOf(Integer.valueOf(dayOfMonth)));
				tv_current_date.setText(selectDate);
				onSelectDate.reloadDatas(selectDate);
			}
		};

	/**
	 * Receives the new date string after each change, in the same format as the shown text.
	 */
	public interface OnSelectDate {

		public void reloadDatas(String date);
	}

}
