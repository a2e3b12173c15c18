/*
 * Builds two popup menus. showCenterPopupWindow shows a screen-wide menu, dims the activity window
 * and selects centerBtn. Each of its items goes through openOnClick, which starts an activity and
 * then runs closeAnimation; its dismiss listener undoes the dimming and the selection.
 * showAnimation and closeAnimation post one delayed runnable per child on the main looper, each
 * running a translationY animator eased by KickBackAnimator, and only child 0's exit dismisses the
 * window. showOrderMenuPopupWindow is a smaller menu that relies on a window animation style and
 * has one item that opens AppointmentActivity.
 */
package com.peldenia.anaunt.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.activity.AppointmentActivity;
import com.peldenia.anaunt.activity.LoginActivity;
import com.peldenia.anaunt.activity.QuickComplaintsActivity;
import com.peldenia.anaunt.activity.QuickOrderActivity;

/**
 * 弹出窗口：首页中间按钮的弹出菜单（登录、投诉、下单）和订单的操作菜单（预约）。
 */
public class PopWindowAnimationUtil {

    /**
     * 中间按钮弹出菜单：全屏宽显示在 anchor 下方，子控件依次弹入；弹出期间 centerBtn 为选中状态，
     * 窗口变暗，关闭后恢复。
     */
    public static void showCenterPopupWindow(final Activity activity, View anchor,
                                             final ImageView centerBtn) {
        // With a null parent the layout's root params are not applied; the PopupWindow below sets
        // the size instead, screen width by wrap-content height.
        final RelativeLayout view = (RelativeLayout) LayoutInflater.from(activity)
                .inflate(R.layout.layout_center_popwindow, null);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final PopupWindow popWindow = new PopupWindow(view, dm.widthPixels,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // This only hides the children and posts their slides; when called on the main thread, the
        // slides run after this method returns, by which time the window is showing.
        showAnimation(view);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // 半透明背景：点击外部或返回键可关闭
        popWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // Offsets 0, 0 put the popup's top-left at the anchor's bottom-left corner.
        popWindow.showAsDropDown(anchor, 0, 0);
        centerBtn.setSelected(true);
        // 设置背景半透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        // The listener runs for every dismissal: a tap outside, the back key, or the dismiss at
        // the end of closeAnimation. Each way of closing therefore restores alpha 1.0 and clears
        // centerBtn's selection.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                centerBtn.setSelected(false);
                // 设置背景不透明
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
        // Each of the three items opens its own activity and then animates the menu out.
        openOnClick(activity, view, popWindow, R.id.tv_login, LoginActivity.class);
        openOnClick(activity, view, popWindow, R.id.tv_tousu, QuickComplaintsActivity.class);
        openOnClick(activity, view, popWindow, R.id.tv_order, QuickOrderActivity.class);
    }

    /** The item id of view opens target, and the menu slides out and closes. */
    private static void openOnClick(final Activity activity, final RelativeLayout view,
                                    final PopupWindow popWindow, int id, final Class<?> target) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts before the exit slides. The window stays open until the last
                // slide ends, and that dismiss fires onDismiss.
                activity.startActivity(new Intent(activity, target));
                closeAnimation(view, popWindow);
            }
        });
    }

    /**
     * 控件进入动画：子控件按布局顺序每隔 50 ms 依次从下方 600 px 处回弹滑入，每个 300 ms。
     */
    public static void showAnimation(RelativeLayout layout) {
        // The runnables are posted to the main looper, so the views are touched on the UI thread
        // whichever thread calls this.
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            // 先隐藏，免得在滑入开始前就出现在最终位置
            child.setVisibility(View.INVISIBLE);
            // Delays of i × 50 ms stagger the children. With four children, they start at 0, 50,
            // 100 and 150 ms, and the last one settles at 450 ms.
            handler.postDelayed(new Runnable() {
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    // translationY runs from 600 px below the laid-out place up to 0, the laid-out
                    // position.
                    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                    fadeAnim.setDuration(300);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    // The curve depends only on the animator's fraction, because KickBackAnimator
                    // divides this value back out; the 300 ms given to setDuration sets the real
                    // length.
                    kickAnimator.setDuration(150);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.start();
                }
            }, i * 50);
        }
    }

    /**
     * 控件退出动画：子控件按倒序每隔 30 ms 依次向下滑出 600 px，每个 200 ms，滑完隐藏；
     * 最后一个（第一个子控件）滑完后关闭 popWindow。
     */
    public static void closeAnimation(RelativeLayout layout, final PopupWindow popWindow) {
        Handler handler = new Handler(Looper.getMainLooper());
        final int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = layout.getChildAt(i);
            // Child 0 gets the longest delay, (count − 1) × 30 ms, and every slide lasts 200 ms,
            // so it ends last. With four children, they start at 90, 60, 30 and 0 ms in child
            // order, and child 0 ends at 290 ms.
            final boolean last = i == 0;
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Makes the child visible even if its entry slide has not yet shown it.
                    child.setVisibility(View.VISIBLE);
                    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                    fadeAnim.setDuration(200);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(100);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Each child ends hidden and 600 px down; showAnimation sets both
                            // again when it runs.
                            child.setVisibility(View.INVISIBLE);
                            // 退出动画结束后关闭
                            if (last) {
                                popWindow.dismiss();
                            }
                        }
                    });
                    fadeAnim.start();
                }
            }, (count - i - 1) * 30);
        }
    }

    /**
     * 订单操作菜单：显示在 anchor 下方，"预约"打开 AppointmentActivity（extra "orderId"、
     * "serviceType"）；菜单关闭时取消 status 的选中状态。
     */
    public static void showOrderMenuPopupWindow(final Context context, final String orderId,
                                                final String serviceType, View anchor,
                                                final TextView status) {
        // Inflated without a parent; the window is wrap-content in both directions, so the menu
        // takes its layout's own size.
        View view = LayoutInflater.from(context).inflate(R.layout.order_menu_popwindow, null);
        final PopupWindow popWindow = new PopupWindow(view,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // Fully transparent, so the menu shows only its layout, with no tint.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Enter and exit come from this style, not from per-child animators.
        popWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation2);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This method only clears status; it never selects it.
                status.setSelected(false);
            }
        });
        view.findViewById(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The appointment screen gets the order's id and service type as string extras
                // "orderId" and "serviceType".
                Intent intent = new Intent(context, AppointmentActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("serviceType", serviceType);
                context.startActivity(intent);
                // Dismissing here fires the listener above, which clears status.
                popWindow.dismiss();
            }
        });
        // Shown only after the dismiss and click listeners are in place.
        popWindow.showAsDropDown(anchor, 0, 0);
    }
}
