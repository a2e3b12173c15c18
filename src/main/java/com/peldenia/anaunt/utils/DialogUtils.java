/*
 * Builds two title-less dialogs through createDialog, which also wires the layout's cancel button
 * to dismiss. One is a logout confirmation whose ok dismisses the dialog and then calls the
 * listener. The other is a hospital picker whose ok maps the NumberPicker value back into the same
 * list. The picker casts context to SelectHospitalCallBack, so callers must pass something
 * implementing it, or the ok tap throws ClassCastException.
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
import android.widget.Toast;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.HospitalBean;

import java.util.List;

/**
 * 退出登录、选择医院的对话框。
 */
public class DialogUtils {

    /** 点击"确定"时回调 */
    public interface OnOkListener {
        void onClick();
    }

    /** 选择医院后，把医院的经纬度交给调用的 Activity（context 须实现此接口） */
    public interface SelectHospitalCallBack {
        /**
         * The picker calls this first and then getHospitalLat, each with the chosen hospital's
         * value.
         */
        void getHospitalLng(double lng);

        void getHospitalLat(double lat);
    }

    /**
     * 退出登录确认框：确定关闭对话框并调用 listener，取消只关闭对话框。
     */
    public static void createLoginOutDialog(Context context, final OnOkListener listener) {
        // Inflating against a throwaway FrameLayout with attach false keeps the root's layout
        // params, which createDialog hands on to the window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loginout, new FrameLayout(context), false);
        final Dialog dialog = createDialog(context, view);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the dialog is already closed whatever the
                // listener does.
                dialog.dismiss();
                listener.onClick();
            }
        });
        dialog.show();
    }

    /**
     * 选择医院：确定后 tv 显示医院名称，并把经纬度交给 context 的 SelectHospitalCallBack。
     * The list is still empty while hospitalList is loading (or when it failed): a picker needs
     * at least one value, so a toast says so instead.
     */
    public static void selectHospitalDialog(final Context context, final List<HospitalBean> list,
                                            final TextView tv) {
        // list must not be null; an empty one stops here with a toast.
        if (list.isEmpty()) {
            Toast.makeText(context, "暂无医院信息，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_hospital, new FrameLayout(context), false);
        final Dialog dialog = createDialog(context, view);
        final NumberPicker wv_hospital = (NumberPicker) view.findViewById(R.id.wv_hospital);
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        wv_hospital.setMinValue(0);
        // Values run 0 to size-1, so the picker value is the list index; with three hospitals the
        // values are 0-2, and value 2 picks list.get(2).
        wv_hospital.setMaxValue(names.length - 1);
        // NumberPicker needs max-min+1 displayed values, which names has exactly.
        wv_hospital.setDisplayedValues(names);
        wv_hospital.setWrapSelectorWheel(false);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so the list must still hold the hospitals the names were built
                // from.
                HospitalBean hospital = list.get(wv_hospital.getValue());
                tv.setText(hospital.getName());
                SelectHospitalCallBack callBack = (SelectHospitalCallBack) context;
                callBack.getHospitalLng(hospital.getLng());
                callBack.getHospitalLat(hospital.getLat());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** A title-less Dialog around view whose cancel closes it. */
    private static Dialog createDialog(Context context, View view) {
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout's own width (inflated against a parent), not the window's wrap_content.
        dialog.setContentView(view, view.getLayoutParams());
        // Every layout passed in must contain R.id.cancel, or findViewById returns null here.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
