// Stand-in for jzxiang's TimePickerDialog Type: which fields the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY, HOURS_MINS
}
