/*
 * Builds picker dialogs that write the chosen value into a TextView. createDialog wraps an
 * inflated layout in a title-less Dialog with a title and a cancel button. Each public method then
 * sets up NumberPickers and an ok button that writes the text and dismisses. The date dialog keeps
 * year, month and day consistent through updateDateRange, which runs at start and on every year or
 * month change. The hour dialogs share createHourDialog, which lists whole hours from a first to a
 * last hour.
 */
package com.peldenia.anaunt.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peldenia.anaunt.R;

import java.util.Calendar;

/**
 * 选择日期、时间的对话框，选中的值写入传入的 TextView。
 */
public class SelectDateDialogUtils {
    /** Service hours run from 7:00 to 21:00. */
    private static final int FIRST_HOUR = 7;
    /**
     * The last hour any picker offers; start times stop one hour before it.
     */
    private static final int LAST_HOUR = 21;

    /**
     * 选择日期（今天起到明年年底），确定后 tv 显示 "yyyy-MM-dd"。
     */
    public static void createTimeDialog(Context context, String title, final TextView tv) {
        // Inflating against a throwaway FrameLayout without attaching keeps the root's XML layout
        // params, which createDialog passes to setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_send_time, new FrameLayout(context), false);
        final Dialog dialog = createDialog(context, view, title);
        final NumberPicker wv_year = (NumberPicker) view.findViewById(R.id.wv_birth_year);
        final NumberPicker wv_month = (NumberPicker) view.findViewById(R.id.wv_birth_month);
        final NumberPicker wv_date = (NumberPicker) view.findViewById(R.id.wv_birth_date);
        Calendar today = Calendar.getInstance();
        // Only two years are offered, this one and the next.
        wv_year.setMinValue(today.get(Calendar.YEAR));
        wv_year.setMaxValue(today.get(Calendar.YEAR) + 1);
        wv_year.setValue(today.get(Calendar.YEAR));
        // The lowest month and day of this year are today's, so the pickers start at today.
        updateDateRange(wv_year, wv_month, wv_date);
        // One listener serves year and month; a day change never alters the allowed ranges, so the
        // day picker gets none.
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDateRange(wv_year, wv_month, wv_date);
            }
        };
        wv_year.setOnValueChangedListener(listener);
        wv_month.setOnValueChangedListener(listener);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month and day are zero-padded; for example, month 3 and day 7 become "03" and
                // "07".
                tv.setText(String.format("%d-%02d-%02d", wv_year.getValue(), wv_month.getValue(),
                        wv_date.getValue()));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 选择服务开始时间，确定后 tv 显示整点，如 "9:00"。type "s" 是开始时间：
     * 21:00 后再没有结束时间可选，所以开始时间只到 20:00。
     */
    public static void createStartEndTimeDialog(Context context, String title, String type,
                                                TextView tv) {
        // Type "s" offers 7:00–20:00, 14 entries; any other type offers 7:00–21:00, 15 entries.
        int last = "s".equals(type) ? LAST_HOUR - 1 : LAST_HOUR;
        createHourDialog(context, title, tv, FIRST_HOUR, last);
    }

    /**
     * 选择服务结束时间：只能选开始时间 start（如 "9:00"）之后的整点，到 21:00 为止。
     */
    public static void createEndTimeDialog(Context context, String title, TextView end,
                                           String start) {
        // start must hold a picked hour, since the "" that getStartValue returns for an empty
        // start makes parseInt throw NumberFormatException.
        int startHour = Integer.parseInt(StringUtils.getStartValue(start));
        // Only hours after start are listed; for example, "9:00" gives 10:00 to 21:00, 12 entries.
        // A start of 20:00, the latest the "s" dialog offers, still leaves 21:00.
        createHourDialog(context, title, end, startHour + 1, LAST_HOUR);
    }

    private static void createHourDialog(Context context, String title, final TextView tv,
                                         int first, int last) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_service_time, new FrameLayout(context), false);
        final Dialog dialog = createDialog(context, view, title);
        final NumberPicker wv_hour = (NumberPicker) view.findViewById(R.id.wv_birth_date);
        // There are last − first + 1 labels; for example, 7 to 20 gives 14, from "7:00" to
        // "20:00".
        final String[] hours = new String[last - first + 1];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = (first + i) + ":00";
        }
        // The picker's values are indices 0 to n − 1, and setDisplayedValues shows the hour labels
        // in their place.
        wv_hour.setMinValue(0);
        wv_hour.setMaxValue(hours.length - 1);
        wv_hour.setDisplayedValues(hours);
        // Without wrapping, scrolling past 21:00 does not roll back to the first hour.
        wv_hour.setWrapSelectorWheel(false);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label itself is written, e.g. "9:00"; StringUtils turns it back into "9".
                tv.setText(hours[wv_hour.getValue()]);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** A title-less Dialog around view; its tv_title shows title and its cancel closes it. */
    private static Dialog createDialog(Context context, View view, String title) {
        final Dialog dialog = new Dialog(context);
        // The platform requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout's own width (inflated against a parent), not the window's wrap_content.
        dialog.setContentView(view, view.getLayoutParams());
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        // Cancel closes without writing to the TextView.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Keeps the date from today on: in the current year the months start at this month, in the
     * current month the days start today; the days end at the month's last day.
     */
    private static void updateDateRange(NumberPicker wv_year, NumberPicker wv_month,
                                        NumberPicker wv_date) {
        // Calendar.MONTH counts from 0, hence the + 1 to match the picker's months 1 to 12.
        Calendar today = Calendar.getInstance();
        boolean thisYear = wv_year.getValue() == today.get(Calendar.YEAR);
        // For example, if today is in month 5 of this year, months 5 to 12 are offered; in the
        // next year, 1 to 12.
        wv_month.setMinValue(thisYear ? today.get(Calendar.MONTH) + 1 : 1);
        wv_month.setMaxValue(12);
        // The month is read after setMinValue has clamped it. Switching back to this year from an
        // earlier month therefore lands on the current month, and the days then start today.
        boolean thisMonth = thisYear && wv_month.getValue() == today.get(Calendar.MONTH) + 1;
        Calendar month = Calendar.getInstance();
        month.clear();
        // Clearing and then setting day 1 of the picked year and month makes getActualMaximum give
        // that month's length, for example 29 for February in a leap year.
        month.set(wv_year.getValue(), wv_month.getValue() - 1, 1);
        wv_date.setMinValue(thisMonth ? today.get(Calendar.DAY_OF_MONTH) : 1);
        // Lowering the maximum clamps a picked day that no longer exists; for example, day 31
        // becomes 30 when the month changes to one with 30 days.
        wv_date.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
