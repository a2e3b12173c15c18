/*
 * Shows a screen with a back control and a list backed by an EvaluateAdapter that is built from
 * this activity alone; no data is handed to it here.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.EvaluateAdapter;

public class TieziDetailActivity extends BaseActivity {
    private ListView listView; private EvaluateAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come after setContentView, because its findViewById calls search the
        // layout that setContentView installs.
        setContentView(R.layout.activity_tiezi_detail); hideHeadView(); initView();
    }

    private void initView() {
        back(findViewById(R.id.back));
        listView=(ListView)findViewById(R.id.listView);
        adapter=new EvaluateAdapter(this);
        listView.setAdapter(adapter);
    }
 }
