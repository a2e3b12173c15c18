/*
 * Shows a reply list. onCreate sets the layout with a label string, hides the view returned by
 * getDoingView, and then initView finds the ListView and attaches a new AllReplayAdapter built
 * with this activity.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.AllReplayAdapter;

public class AllReplayActivity extends BaseActivity{

    private ListView listView;

    private AllReplayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_reply,"全部回复");
        getDoingView().setVisibility(View.GONE);
        initView();
    }
    /**
     * Must run after setContentView, because findViewById searches that layout.
     */
    private void initView(){
        listView = (ListView)findViewById(R.id.listView);
        adapter=new AllReplayAdapter(this);
        listView.setAdapter(adapter);
    }

}
