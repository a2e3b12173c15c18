package com.peldenia.anaunt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UiUtilsTest extends AppTestCase {

    @Test
    public void amountsReadInChineseCapitals() {
        assertEquals("贰仟肆佰元整", NumberToCN.number2CNMontrayUnit(new BigDecimal(2400)));
        assertEquals("陆拾元伍角", NumberToCN.number2CNMontrayUnit(new BigDecimal("60.5")));
        assertEquals("零元整", NumberToCN.number2CNMontrayUnit(BigDecimal.ZERO));
        assertEquals("壹万零伍拾元零柒分", NumberToCN.number2CNMontrayUnit(new BigDecimal("10050.07")));
    }

    @Test
    public void captchaCodeIsTheLastOneDrawn() {
        Code.getInstance().getBitmap();
        String first = Code.getInstance().getCode();
        assertTrue(first.matches("[0-9a-z]{4}"));
        assertEquals(first, Code.getInstance().getCode());
        Code.getInstance().getBitmap();
        assertNotEquals(first, Code.getInstance().getCode());
    }

    @Test
    public void dateDialogStartsTodayAndWritesTheDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView tv = new TextView(activity);
        SelectDateDialogUtils.createTimeDialog(activity, "请选择服务时间", tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker date = (NumberPicker) dialog.findViewById(R.id.wv_birth_date);
        // no day before today can be picked
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), date.getMinValue());
        click(dialog.findViewById(R.id.ok));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), tv.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hourDialogsWriteAnHourAndEndAfterStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView start = new TextView(activity);
        SelectDateDialogUtils.createStartEndTimeDialog(activity, "请选择服务开始时间", "s", start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker hour = (NumberPicker) dialog.findViewById(R.id.wv_birth_date);
        assertEquals("7:00", hour.getDisplayedValues()[0]);
        hour.setValue(2);
        click(dialog.findViewById(R.id.ok));
        assertEquals("9:00", start.getText().toString());

        TextView end = new TextView(activity);
        SelectDateDialogUtils.createEndTimeDialog(activity, "请选择服务结束时间", end, "9:00");
        dialog = ShadowDialog.getLatestDialog();
        String[] hours = ((NumberPicker) dialog.findViewById(R.id.wv_birth_date)).getDisplayedValues();
        assertEquals("10:00", hours[0]);
        assertEquals("21:00", hours[hours.length - 1]);
        click(dialog.findViewById(R.id.ok));
        assertEquals("10:00", end.getText().toString());
    }

    @Test
    public void logOutDialogCallsOnOkOnlyOnOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] calls = {0};
        DialogUtils.OnOkListener listener = new DialogUtils.OnOkListener() {
            @Override
            public void onClick() {
                calls[0]++;
            }
        };
        DialogUtils.createLoginOutDialog(activity, listener);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertEquals(0, calls[0]);
        DialogUtils.createLoginOutDialog(activity, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ok));
        assertEquals(1, calls[0]);
        assertFalse(dialog.isShowing());
    }
}
