/*
 * Plays a looping loading animation for two seconds, then passes the fromWhere code and type label
 * from its Intent on to NurserySortActivity and closes itself. onCreate injects views before
 * setDateUp, which reads img_loading. It also creates myHandler before setDateUp, because
 * startAnim_Lalian posts through it. A delayed message with what 100, sent to handle, drives the
 * hand-off. onDestroy removes that message.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.peldenia.anaunt.R;

public class AllAuntMatchingActivity extends BaseActivity {


    @InjectView(R.id.img_loading)
    ImageView img_loading;
    @InjectView(R.id.tv_matching)
    TextView tv_matching;

    /**
     * 类型:1 保姆
     * 2育婴师
     * 3孕检陪诊
     * 4月嫂
     * 5催乳师
     * 6钟点工
     * 7陪伴式家教
     */
    private int fromWhere;
    /**
     * Label string taken from the Intent and forwarded unchanged to the next screen.
     */
    private String type;

    /**
     * Created in onCreate on the main thread, so runnables that the helper threads post to it run
     * on the main thread, where the AnimationDrawable and views may be touched.
     */
    private Handler myHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching);
        ButterKnife.inject(this);
        // Must be set before setDateUp, because startAnim_Lalian's background thread posts to it;
        // a null here would throw on that thread.
        myHandler = new Handler();
        setDateUp();
        // After 2000 ms, what 100 reaches handle and triggers the forward. handle is a field
        // initialised at construction, so it already exists here.
        handle.sendEmptyMessageDelayed(100, 2000);
    }

    private void setDateUp() {
        // Defaults to 0 when the extra is missing. 0 matches no case in handle, so only finish
        // runs and no screen is opened.
        fromWhere = getIntent().getIntExtra("fromWhere", 0);
        type = getIntent().getStringExtra("type");
        // getBackground then returns the drawable built from matching_loading, which replaces the
        // empty AnimationDrawable assigned at declaration. The cast assumes that resource is an
        // animation list.
        img_loading.setBackgroundResource(R.drawable.matching_loading);
        animDown = (AnimationDrawable) img_loading.getBackground();
        startAnim_Lalian();
    }

    @OnClick(R.id.tv_matching)
    void matching() {
    }

    @Override
    protected void onDestroy() {
        // Left before the 2000 ms: the sort screen is not opened.
        handle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private AnimationDrawable animDown = new AnimationDrawable();

    /**
     * The new thread only posts a runnable, so the animation itself is driven on the main thread.
     * A running animation is stopped first so that start begins again from the first frame, and
     * setOneShot(false) makes it loop.
     */
    private void startAnim_Lalian() {
        new Thread() {
            public void run() {
                super.run();
                myHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (animDown.isRunning()) {
                            animDown.stop();
                        }
                        animDown.start();
                        animDown.setOneShot(false);
                    }
                });
            }
        }.start();
    }

    private void stopAnim_Lalian() {
        new Thread() {
            public void run() {
                super.run();
                myHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        animDown.stop();
                        img_loading.clearAnimation();
                        img_loading.destroyDrawingCache();

                    }
                });

            }
        }.start();
    }

    /**
     * Overrides dispatchMessage, so the switch runs after normal dispatch for every message this
     * handler receives.
     */
    Handler handle = new Handler() {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 100:
                    // Codes 1 to 7 all open NurserySortActivity with the same two extras. Any
                    // other code falls to default and opens nothing.
                    switch (fromWhere) {
                        case 1:
                            //保姆
                            startActivity(new Intent(AllAuntMatchingActivity.this, NurserySortActivity.class).putExtra("fromWhere", fromWhere).putExtra("type", type));
                            break;
                        case 2:
                            //育婴师
                            startActivity(new Intent(AllAuntMatchingActivity.this, NurserySortActivity.class).putExtra("fromWhere", fromWhere).putExtra("type", type));
                            break;
                        case 3:
                            //孕检陪诊
                            startActivity(new Intent(AllAuntMatchingActivity.this, NurserySortActivity.class).putExtra("fromWhere", fromWhere).putExtra("type", type));
                            break;
                        case 4:
                            //月嫂
                            startActivity(new Intent(AllAuntMatchingActivity.this, NurserySortActivity.class).putExtra("fromWhere", fromWhere).putExtra("type", type));
                            break;
                        case 5:
                            //催乳师
                            startActivity(new Intent(AllAuntMatchingActivity.this, NurserySortActivity.class).putExtra("fromWhere", fromWhere).putExtra("type", type));
                            break;
                        case 6:
                            //钟点工
                            startActivity(new Intent(AllAuntMatchingActivity.this, NurserySortActivity.class).putExtra("fromWhere", fromWhere).putExtra("type", type));
                            break;
                        case 7:
                            //陪伴式家教
                            startActivity(new Intent(AllAuntMatchingActivity.this, NurserySortActivity.class).putExtra("fromWhere", fromWhere).putExtra("type", type));
                            break;
                        default:
                            break;
                    }

                    break;
            }
            // Runs for any message, not only 100, so the activity closes after starting the next
            // screen, or closes alone when fromWhere is unknown.
            finish();

        }

        ;
    };
}
