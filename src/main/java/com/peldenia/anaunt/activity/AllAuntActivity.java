/*
 * Shows seven service types in a grid. A tap on a cell opens AllAuntMatchingActivity with a
 * numeric fromWhere code and a type label for that cell, then marks the cell selected in the
 * adapter. onCreate must set the layout and inject views before setUpData runs, because setUpData
 * uses gv_allaunt. Codes are not in position order: position 0 sends 3, and position 5 sends 1.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.AllAuntAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部阿姨
 */
public class AllAuntActivity extends BaseActivity {


    @InjectView(R.id.gv_allaunt)
    GridView gv_allaunt;

    private AllAuntAdapter adapter;

    private List<String> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_aunt, "全部阿姨");
        getDoingView().setVisibility(View.GONE);
        // Injection has to follow setContentView so that R.id.gv_allaunt exists in the view tree.
        // If it came later, gv_allaunt would still be null when setUpData calls setAdapter.
        ButterKnife.inject(this);
        setUpData();
    }

    private void setUpData() {
        adapter = new AllAuntAdapter(this);
        // The list is allocated first because getData clears and fills this same field and then
        // returns it. The assignment on the next line keeps the same instance. Without this
        // allocation, getData would call clear on null.
        data = new ArrayList<String>();
        data = getData();
        adapter.setList(data);
        gv_allaunt.setAdapter(adapter);
        // Maps each grid position to the code that AllAuntMatchingActivity reads as fromWhere. For
        // example, a tap on position 4 sends fromWhere 6 with type "钟点工".
        gv_allaunt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //孕检陪诊
                if (position == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", 3);
                    intent.putExtra("type", "孕检陪诊");
                    startActivityForIntent(AllAuntMatchingActivity.class, intent);
                }
                //月嫂
                else if (position == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", 4);
                    intent.putExtra("type", "月嫂");
                    startActivityForIntent(AllAuntMatchingActivity.class, intent);
                }
                //育婴师
                else if (position == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", 2);
                    intent.putExtra("type", "育婴师");
                    startActivityForIntent(AllAuntMatchingActivity.class, intent);
                }
                //陪伴式家教
                else if (position == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", 7);
                    intent.putExtra("type", "陪伴式家教");
                    startActivityForIntent(AllAuntMatchingActivity.class, intent);
                }
                //钟点工
                else if (position == 4) {
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", 6);
                    intent.putExtra("type", "钟点工");
                    startActivityForIntent(AllAuntMatchingActivity.class, intent);
                }
                //保姆
                else if (position == 5) {
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", 1);
                    intent.putExtra("type", "保姆");
                    startActivityForIntent(AllAuntMatchingActivity.class, intent);
                }
                //催乳师
                else if (position == 6) {
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", 5);
                    intent.putExtra("type", "催乳师");
                    startActivityForIntent(AllAuntMatchingActivity.class, intent);
                }
                // Runs after whichever branch fired, so the tapped cell is highlighted while the
                // next screen starts. notifyDataSetChanged makes the grid redraw with the new
                // selection.
                adapter.setSelect(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears the shared list and appends the seven labels in grid order. Index i of the result is
     * the position the click listener receives, so the listener's branches must follow this order.
     */
    private List<String> getData() {
        data.clear();
        String[] typeList = {"孕检陪产", "月嫂", "育婴师", "陪伴式家教", "钟点工", "保姆", "催乳师"};
        for (int i = 0; i < typeList.length; i++) {
            data.add(typeList[i]);
        }
        return data;
    }
}
