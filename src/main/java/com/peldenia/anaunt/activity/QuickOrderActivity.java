/*
 * Runs a quick-order screen with two input fields that carry left icons, a pair of mutually
 * exclusive gender toggles, and a grid of seven service types that each open
 * AllAuntMatchingActivity. onCreate sets the layout, injects the views, then sets up the icons and
 * fills the grid. The grid's entries live in the data field, which getData refills in place. The
 * tapped grid position decides which fromWhere code and type label are put into the Intent.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.AllAuntAdapter;
import com.peldenia.anaunt.view.wheelview.XEditText;

import java.util.ArrayList;
import java.util.List;

public class QuickOrderActivity extends BaseActivity {
    @InjectView(R.id.tv_woman)
    TextView tv_woman;
    @InjectView(R.id.gv_allaunt)
    GridView gv_allaunt;
    @InjectView(R.id.et_address)
    XEditText et_address;
    @InjectView(R.id.et_userName)
    XEditText et_userName;
    @InjectView(R.id.tv_men)
    TextView tv_men;
    @InjectView(R.id.tv_matching)
    TextView tv_matching;
    @InjectView(R.id.img_location)
    ImageView img_location;
    private AllAuntAdapter adapter;
    private List<String> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_order, "快捷下单");
        getDoingView().setText("");
        getDoingView().setBackground(getResources().getDrawable(R.drawable.share));
        // Injection has to follow setContentView so the ids exist in the view hierarchy, and
        // precede setUpView and setUpData, which dereference the injected fields.
        ButterKnife.inject(this);
        setUpView();
        setUpData();
    }

    private void setUpView() {
        setUpDrawablesizeAndSpacing(et_userName, R.drawable.user_name, 0, 0, 0);
        setUpDrawablesizeAndSpacing(et_address, R.drawable.address, 0, 0, 0);
    }

    private void setUpData() {
        adapter = new AllAuntAdapter(this);
        // getData clears the list held in data before filling it, so data must already be non-null
        // here; without this allocation getData would throw a NullPointerException. getData
        // returns that same list object, so the reassignment keeps the same reference.
        data = new ArrayList<String>();
        data = getData();
        adapter.setList(data);
        gv_allaunt.setAdapter(adapter);
        gv_allaunt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to fromWhere codes that do not follow grid order. For example,
                // position 0 sends 3 and position 5 sends 1. Positions outside 0 to 6 start
                // nothing.
                if (position == 0) {
                    startActivity(new Intent(QuickOrderActivity.this, AllAuntMatchingActivity.class).putExtra("fromWhere",
                            3).putExtra("type", "孕检陪诊"));
                } else if (position == 1) {
                    startActivity(new Intent(QuickOrderActivity.this, AllAuntMatchingActivity.class).putExtra("fromWhere",
                            4).putExtra("type", "月嫂"));
                } else if (position == 2) {
                    startActivity(new Intent(QuickOrderActivity.this, AllAuntMatchingActivity.class).putExtra("fromWhere",
                            2).putExtra("type", "育婴师"));
                } else if (position == 3) {
                    startActivity(new Intent(QuickOrderActivity.this, AllAuntMatchingActivity.class).putExtra("fromWhere",
                            7).putExtra("type", "陪伴式家教"));
                } else if (position == 4) {
                    startActivity(new Intent(QuickOrderActivity.this, AllAuntMatchingActivity.class).putExtra("fromWhere",
                            6).putExtra("type", "钟点工"));
                } else if (position == 5) {
                    startActivity(new Intent(QuickOrderActivity.this, AllAuntMatchingActivity.class).putExtra("fromWhere",
                            1).putExtra("type", "保姆"));
                } else if (position == 6) {
                    startActivity(new Intent(QuickOrderActivity.this, AllAuntMatchingActivity.class).putExtra("fromWhere",
                            5).putExtra("type", "催乳师"));
                }
            }
        });
    }

    private List<String> getData() {
        // Clearing first means a repeated call still leaves exactly seven entries instead of
        // appending duplicates.
        data.clear();
        String[] typeList = new String[]{"孕检陪产", "月嫂", "育婴师", "陪伴式家教", "钟点工", "保姆", "催乳师"};
        for (int i = 0; i < typeList.length; i++) {
            data.add(typeList[i]);
        }
        return data;
    }

    @OnClick(R.id.tv_men)
    void selectMen() {
        // A tap on an already selected tv_men does nothing. Otherwise tv_men turns white and
        // becomes selected, while tv_woman turns green and is deselected, so after any tap that
        // changes state exactly one of the two is selected.
        if (!tv_men.isSelected()) {
            tv_men.setTextColor(getResources().getColor(R.color.white));
            tv_woman.setTextColor(getResources().getColor(R.color.green));
            tv_woman.setSelected(false);
            tv_men.setSelected(true);
        }
    }

    @OnClick(R.id.tv_woman)
    void selectWoman() {
        // Mirror of selectMen with the two views' roles swapped.
        if (!tv_woman.isSelected()) {
            tv_woman.setTextColor(getResources().getColor(R.color.white));
            tv_men.setTextColor(getResources().getColor(R.color.green));
            tv_men.setSelected(false);
            tv_woman.setSelected(true);
        }
    }

    @OnClick(R.id.tv_matching)
    void matching() {

    }

    @OnClick(R.id.img_location)
    void location() {

    }

    private void setUpDrawablesizeAndSpacing(XEditText et, int pictureDirectLeft, int pictureDirectTop, int pictureDirectRight, int pictureDirectBottom) {
        et.setCompoundDrawablePadding(5);
        Drawable leftDrawable = judgeDrawableEmpty(null, pictureDirectLeft);
        Drawable topDrawable = judgeDrawableEmpty(null, pictureDirectTop);
        Drawable rightDrawable = judgeDrawableEmpty(null, pictureDirectRight);
        Drawable bottomDrawable = judgeDrawableEmpty(null, pictureDirectBottom);
        // setCompoundDrawables uses the bounds already set on each drawable rather than its
        // intrinsic size, which is why judgeDrawableEmpty sets the bounds itself.
        et.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    private Drawable judgeDrawableEmpty(Drawable drawable, int pictureDirect) {
        // A resource id of 0 means no icon in that slot and yields null. The drawable argument is
        // always overwritten. An icon with an intrinsic size of 24×24 gets bounds from 0,0 to
        // 34,34, so it grows by 10 pixels in each direction.
        if (pictureDirect != 0) {
            drawable = getResources().getDrawable(pictureDirect);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 10,
                    drawable.getIntrinsicHeight() + 10);
        } else {
            drawable = null;
        }
        return drawable;
    }
}
