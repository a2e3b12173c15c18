/*
 * Runs the app's main screen: four bottom tab layouts and a center button, with four fragments
 * sharing one content frame. Each tab click builds one transaction that adds its fragment on first
 * use or just shows it, hides the other three, and then marks only that tab's icon and label as
 * selected. The center button passes the anchor view and itself to PopWindowAnimationUtil to open
 * a popup. A second popup path inflates a full-width panel, dims the window while it is open and
 * restores it on dismiss. Back presses go through a two-press timer that closes every activity
 * through ActivityManager.
 */
package com.peldenia.anaunt.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.fragment.HelperFragment;
import com.peldenia.anaunt.fragment.HomeFragment;
import com.peldenia.anaunt.fragment.ManagerFragment;
import com.peldenia.anaunt.fragment.YouWoFragment;
import com.peldenia.anaunt.utils.ActivityManager;
import com.peldenia.anaunt.utils.KickBackAnimator;
import com.peldenia.anaunt.utils.PopWindowAnimationUtil;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Time in milliseconds of the last back press that showed the exit prompt. Starting at zero
     * makes the first press always show the prompt, because the current time minus zero is far
     * above 2000.
     */
    private long exitTime = 0;
    public static FragmentTabHost fragmentTabHost;
    private LayoutInflater inflater;
    private ImageView center_btn;
    private RelativeLayout layout_home, layout_manager, layout_youwo,
            layout_helper;
    private ImageView image_home, image_manager, image_yw, image_helper;
    private TextView tv_home, tv_manager, tv_yw, tv_helper;
    private View view1, view2, view3, view4, view5;
    private String[] tagArray = {"tab1", "tab2", "center", "tab3", "tab4"};
    private Class<?>[] fragments = {HomeFragment.class, ManagerFragment.class, YouWoFragment.class,
            HelperFragment.class};

    /**
     * Created once in onCreate and reused for the activity's whole life. The click methods depend
     * on these exact instances when they call isAdded, hide and show.
     */
    private ManagerFragment managerFragment;
    private HelperFragment helperFragment;
    private YouWoFragment youWoFragment;
    private HomeFragment homeFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: the four tabs below are made anew, and restored ones
        // would stay in frame_content beside them.
        super.onCreate(null);
        // Must come before initViews, because findViewById only finds views in the inflated
        // layout.
        setContentView(R.layout.activity_main);
        initViews();
        // All four fragments must exist before clickHomeBtn runs, since its transaction hides the
        // other three.
        homeFragment = new HomeFragment();
        managerFragment= new ManagerFragment();
        youWoFragment  = new YouWoFragment();
        helperFragment = new HelperFragment();

        // Home is the tab shown first.
        clickHomeBtn();
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        layout_home = (RelativeLayout) findViewById(R.id.layout_home);
        layout_manager = (RelativeLayout) findViewById(R.id.layout_manager);
        layout_youwo = (RelativeLayout) findViewById(R.id.layout_youwo);
        layout_helper = (RelativeLayout) findViewById(R.id.layout_helper);
        center_btn = (ImageView) findViewById(R.id.center_btn);

        // The view with id v serves as the anchor that clickCenterBtn passes to the popup utility.
        anchor  = findViewById(R.id.v);

        /* 设置菜单点击监听事件 */
        center_btn.setOnClickListener(this);
        layout_home.setOnClickListener(this);
        layout_manager.setOnClickListener(this);
        layout_youwo.setOnClickListener(this);
        layout_helper.setOnClickListener(this);

        /* 初始化imageView */
        image_home = (ImageView) findViewById(R.id.image_home);
        image_manager = (ImageView) findViewById(R.id.image_manager);
        image_yw = (ImageView) findViewById(R.id.image_yw);
        image_helper = (ImageView) findViewById(R.id.image_helper);

        /* 初始化textView */
        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_manager = (TextView) findViewById(R.id.tv_manager);
        tv_yw = (TextView) findViewById(R.id.tv_yw);
        tv_helper = (TextView) findViewById(R.id.tv_helper);
    }


    /**
     * 点击首页显示内容
     */
    private void clickHomeBtn() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // The first call attaches home to frame_content. Later calls only show it again, so its
        // view and state survive switches between tabs.
        if (!homeFragment.isAdded()) {
            fragmentTransaction.hide(managerFragment).hide(youWoFragment).hide(helperFragment);
            fragmentTransaction.add(R.id.frame_content,homeFragment).show(homeFragment);
        } else {
            fragmentTransaction.hide(managerFragment).hide(youWoFragment).hide(helperFragment);
            fragmentTransaction.show(homeFragment);
        }
        // Commit only schedules the transaction. The selection flags below are set at once,
        // without waiting for it to run.
        fragmentTransaction.commit();
        // Only the home icon and label are set selected and the other six views are cleared, so
        // exactly one tab looks active.
        image_home.setSelected(true);
        tv_home.setSelected(true);
        tv_manager.setSelected(false);
        image_manager.setSelected(false);
        tv_yw.setSelected(false);
        image_yw.setSelected(false);
        tv_helper.setSelected(false);
        image_helper.setSelected(false);

    }


    /**
     * 点击物业显示
     */
    private void clickManagerBtn() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Same add-or-show pattern as clickHomeBtn, with the manager fragment as the visible one.
        if (!managerFragment.isAdded()) {
            fragmentTransaction.hide(homeFragment).hide(youWoFragment).hide(helperFragment);
            fragmentTransaction.add(R.id.frame_content,managerFragment).show(managerFragment);
        } else {
            fragmentTransaction.hide(homeFragment).hide(youWoFragment).hide(helperFragment);
            fragmentTransaction.show(managerFragment);
        }
        fragmentTransaction.commit();
        // Only the manager pair ends up selected.
        image_home.setSelected(false);
        tv_home.setSelected(false);
        tv_manager.setSelected(true);
        image_manager.setSelected(true);
        tv_yw.setSelected(false);
        image_yw.setSelected(false);
        tv_helper.setSelected(false);
        image_helper.setSelected(false);
    }

    /**
     * 点击友窝显示
     */
    private void clickYwBtn() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Same add-or-show pattern, with youWoFragment shown and the other three hidden.
        if (!youWoFragment.isAdded()) {
            fragmentTransaction.hide(homeFragment).hide(managerFragment).hide(helperFragment);
            fragmentTransaction.add(R.id.frame_content,youWoFragment).show(youWoFragment);
        } else {
            fragmentTransaction.hide(managerFragment).hide(homeFragment).hide(helperFragment);
            fragmentTransaction.show(youWoFragment);
        }
        fragmentTransaction.commit();
        // Only the youwo pair ends up selected.
        image_home.setSelected(false);
        tv_home.setSelected(false);
        tv_manager.setSelected(false);
        image_manager.setSelected(false);
        tv_yw.setSelected(true);
        image_yw.setSelected(true);
        tv_helper.setSelected(false);
        image_helper.setSelected(false);
    }

    /**
     * 点击工作显示
     */
    private void clickHelperBtn() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Same add-or-show pattern, with helperFragment shown.
        if (!helperFragment.isAdded()) {
            fragmentTransaction.hide(homeFragment).hide(youWoFragment).hide(managerFragment);
            fragmentTransaction.add(R.id.frame_content,helperFragment).show(helperFragment);
        } else {
            fragmentTransaction.hide(homeFragment).hide(youWoFragment).hide(managerFragment);
            fragmentTransaction.show(helperFragment);
        }
        fragmentTransaction.commit();
        // Only the helper pair ends up selected.
        image_home.setSelected(false);
        tv_home.setSelected(false);
        tv_manager.setSelected(false);
        image_manager.setSelected(false);
        tv_yw.setSelected(false);
        image_yw.setSelected(false);
        tv_helper.setSelected(true);
        image_helper.setSelected(true);
    }


    private View anchor;

    //中间按钮功能
    private void clickCenterBtn() {
        // All popup work here is delegated to the utility, which gets the activity, the anchor
        // view and the center button.
        PopWindowAnimationUtil.showCenterPopupWindow(MainActivity.this,anchor,center_btn);
    }


    private DisplayMetrics dm;
    private PopupWindow popWindow;

    /**
     * Builds a popup anchored below parent. Its width is the full display width and its height
     * wraps the inflated panel.
     */
    protected void showPopupWindow(final ImageView parent){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.layout_center_popwindow, null);
        dm = new DisplayMetrics();
        // The display width read here becomes the popup width. On a display 1080 px wide, the
        // popup is 1080 px wide.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置窗口大小
        popWindow = new PopupWindow(view,dm.widthPixels,WindowManager.LayoutParams.WRAP_CONTENT);
        // 加载popupWindow的显示和隐藏动画
        PopWindowAnimationUtil.showAnimation(view);
        // A focusable popup with a background drawable and outside touch enabled is dismissed by a
        // tap outside it or by the back key.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // This ARGB value is translucent black, used as the popup's backing.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popWindow.setBackgroundDrawable(dw);
        /*展示在底部*/
        popWindow.showAsDropDown(parent,0,0);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The whole activity window is dimmed to 0.7 alpha while the popup is open. onDismiss sets
        // it back to 1.0.
        lp.alpha=0.7f;
        getWindow().setAttributes(lp);

        // Every dismissal runs this listener, however it happens. It clears the center button's
        // selected state, restores full window opacity and starts the close animation.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                center_btn.setSelected(false);
                //设置背景不透明
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha=1.0f;
                getWindow().setAttributes(lp);

                PopWindowAnimationUtil.closeAnimation(view,popWindow);
            }
        });
        TextView tv_login = (TextView) view.findViewById(R.id.tv_login);
        TextView tv_tousu = (TextView) view.findViewById(R.id.tv_tousu);
        TextView tv_order = (TextView) view.findViewById(R.id.tv_order);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent =new Intent(MainActivity.this,LoginActivity.class);
                startActivity(intent);
                // The close animation starts first, and dismiss then fires onDismiss as well.
                PopWindowAnimationUtil.closeAnimation(view,popWindow);
                popWindow.dismiss();

            }
        });
    }
    /**
     * Created on the thread that builds the activity. Its postDelayed calls stagger the per-child
     * animations below.
     */
    private Handler mHandler = new Handler();
    /**
     * 控件进入动画
     *
     * @param layout
     */
    private void showAnimation(final ViewGroup layout) {
        // Each child is hidden at once and revealed after i * 50 ms. It then slides up from 600 px
        // below to 0 over 300 ms, using KickBackAnimator as the evaluator. With three children,
        // the slides start at 0, 50 and 100 ms.
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    final ValueAnimator fadeAnim = ObjectAnimator.ofFloat(
                            child, "translationY", 600, 0);
                    fadeAnim.setDuration(300);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(150);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.start();
                }
            }, i * 50);
        }
    }

    /**
     * 控件退出动画
     *
     * @param layout
     */
    private void closeAnimation(final ViewGroup layout) {
        // The children leave in reverse order, with a delay of (count - i - 1) * 30 ms. With three
        // children, child 2 starts at 0 ms, child 1 at 30 ms and child 0 at 60 ms. Each slides
        // from 0 down to 600 px over 200 ms.
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            child.setOnClickListener(this);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    final ValueAnimator fadeAnim = ObjectAnimator.ofFloat(
                            child, "translationY", 0, 600);
                    fadeAnim.setDuration(200);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(100);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.start();
                    fadeAnim.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator arg0) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator arg0) {
                        }

                        @Override
                        public void onAnimationEnd(Animator arg0) {
                            // Once its slide ends, the child is hidden so it no longer shows at
                            // its shifted position.
                            child.setVisibility(View.INVISIBLE); // 设置View的可见性
                        }

                        @Override
                        public void onAnimationCancel(Animator arg0) {

                        }
                    });
                }
            }, (layout.getChildCount() - i - 1) * 30);

            // 退出动画结束后关闭
            if (child.getId() == R.id.tv_order) {
                // The child with id tv_order also schedules dismiss at (count - i) * 30 + 80 ms.
                // For example, with three children and tv_order at index 2, dismiss runs at 1 * 30
                // + 80 = 110 ms.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.this.dismiss();
                    }
                }, (layout.getChildCount() - i) * 30 + 80);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is never called, so the default back handling does not run. exit
        // decides what happens instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Two presses within 2000 ms close the app. For example, a press at 10000 shows the toast
        // and stores that time. A press at 11500 gives 1500, which is not above 2000, so all
        // activities finish. A press at 12500 instead gives 2500 and shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            ActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // The click is dispatched on the view id. Ids not matched here fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.layout_home:// 切换首页内容
                clickHomeBtn();
                break;
            case R.id.layout_manager:// 切换物业内容
                clickManagerBtn();
                break;
            case R.id.layout_youwo:// 切换友窝内容
                clickYwBtn();
                break;
            case R.id.layout_helper:// 切换工作内容
                clickHelperBtn();
                break;
            case R.id.center_btn:// 中间按钮功能
                clickCenterBtn();

            default:
                break;
        }
    }
}
