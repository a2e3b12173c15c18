/*
 * Shows a circle list under a row of six category tabs, each an image plus a label. Tapping a tab
 * image passes a count to the adapter and marks that tab's image and label selected, while
 * clearing the other five. initView looks up the views before initData builds the adapter, and
 * onClick uses both, so taps depend on that order. The screen starts on the img_yunqian tab with
 * count 2. Only the six images get click listeners here.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.AllCircleAdapter;

/**
 * 全部圈子
 */
public class AllCircleActivity extends BaseActivity implements View.OnClickListener{



    private EditText et_search;
    private ListView listView;
    private AllCircleAdapter adapter;

    /**
     * Each ImageView pairs with the TextView of the same suffix. onClick always sets both halves
     * of a pair together, so their selected states stay equal.
     */
    private ImageView img_yunqian,img_yunzhong,img_yunhou,img_yuer,img_near,img_other;
    private TextView tv_yuer,tv_yunhou,tv_yunzhong,tv_yunqian,tv_other,tv_near;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_circle,"全部圈子");
        getDoingView().setVisibility(View.GONE);
        initView();
        initData();
    }
    /**
     * Must run after setContentView, because findViewById searches the layout set there; looking
     * up earlier returns null and the setSelected calls below would throw.
     */
    private void initView(){
        et_search= (EditText)findViewById(R.id.et_search);
        listView= (ListView)findViewById(R.id.listView);
        img_yunqian=(ImageView)findViewById(R.id.img_yunqian);
        img_yunzhong=(ImageView)findViewById(R.id.img_yunzhong);
        img_yunhou=(ImageView)findViewById(R.id.img_yunhou);
        img_yuer=(ImageView)findViewById(R.id.img_yuer);
        img_near =(ImageView)findViewById(R.id.img_near);
        img_other=(ImageView)findViewById(R.id.img_other);

        tv_yuer = (TextView)findViewById(R.id.tv_yuer);
        tv_yunhou=(TextView)findViewById(R.id.tv_yunhou);
        tv_yunzhong=(TextView)findViewById(R.id.tv_yunzhong);
        tv_yunqian=(TextView)findViewById(R.id.tv_yunqian);
        tv_other=(TextView)findViewById(R.id.tv_other);
        tv_near=(TextView)findViewById(R.id.tv_near);


        // The starting selection matches the count of 2 set in initData, so the first screen looks
        // the same as after tapping img_yunqian.
        img_yunqian.setSelected(true);
        tv_yunqian.setSelected(true);
        img_yunqian.setOnClickListener(this);
        img_yunzhong.setOnClickListener(this);
        img_yunhou.setOnClickListener(this);
        img_yuer.setOnClickListener(this);
        img_near.setOnClickListener(this);
        img_other.setOnClickListener(this);
    }
    /**
     * setCount(2) here equals the img_yunqian branch in onClick, so the tab shown as selected and
     * the adapter state agree from the start.
     */
    private void initData(){
        adapter=new AllCircleAdapter(this);
        adapter.setCount(2);
        listView.setAdapter(adapter);
    }

    /**
     * Counts per tab are yunqian 2, yunzhong 3, yunhou 4, yuer 1, near 3 and other 5. Each branch
     * sets exactly one pair to selected and the other five pairs to unselected. For example,
     * tapping img_yunhou passes 4, selects img_yunhou and tv_yunhou, and clears the rest.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_yunqian:
                adapter.setCount(2);
                // notifyDataSetChanged after setCount makes the ListView query the adapter again,
                // so the list reflects the new count; every branch repeats this pair of calls.
                adapter.notifyDataSetChanged();
                img_yunqian.setSelected(true);
                tv_yunqian.setSelected(true);
                img_yunzhong.setSelected(false);
                tv_yunzhong.setSelected(false);
                img_yuer.setSelected(false);
                tv_yuer.setSelected(false);
                img_yunhou.setSelected(false);
                tv_yunhou.setSelected(false);
                img_near.setSelected(false);
                tv_near.setSelected(false);
                img_other.setSelected(false);
                tv_other.setSelected(false);
                break;
            case R.id.img_yunzhong:
                adapter.setCount(3);
                adapter.notifyDataSetChanged();
                img_yunzhong.setSelected(true);
                tv_yunzhong.setSelected(true);
                img_yunqian.setSelected(false);
                tv_yunqian.setSelected(false);
                img_yuer.setSelected(false);
                tv_yuer.setSelected(false);
                img_yunhou.setSelected(false);
                tv_yunhou.setSelected(false);
                img_near.setSelected(false);
                tv_near.setSelected(false);
                img_other.setSelected(false);
                tv_other.setSelected(false);
                break;
            case R.id.img_yunhou:
                adapter.setCount(4);
                adapter.notifyDataSetChanged();
                img_yunhou.setSelected(true);
                tv_yunhou.setSelected(true);
                img_yunzhong.setSelected(false);
                tv_yunzhong.setSelected(false);
                img_yuer.setSelected(false);
                tv_yuer.setSelected(false);
                img_yunqian.setSelected(false);
                tv_yunqian.setSelected(false);
                img_near.setSelected(false);
                tv_near.setSelected(false);
                img_other.setSelected(false);
                tv_other.setSelected(false);
                break;
            case R.id.img_yuer:
                adapter.setCount(1);
                adapter.notifyDataSetChanged();
                img_yuer.setSelected(true);
                tv_yuer.setSelected(true);
                img_yunzhong.setSelected(false);
                tv_yunzhong.setSelected(false);
                img_yunqian.setSelected(false);
                tv_yunqian.setSelected(false);
                img_yunhou.setSelected(false);
                tv_yunhou.setSelected(false);
                img_near.setSelected(false);
                tv_near.setSelected(false);
                img_other.setSelected(false);
                tv_other.setSelected(false);
                break;
            case R.id.img_near:
                adapter.setCount(3);
                adapter.notifyDataSetChanged();
                img_near.setSelected(true);
                tv_near.setSelected(true);
                img_yunzhong.setSelected(false);
                tv_yunzhong.setSelected(false);
                img_yuer.setSelected(false);
                tv_yuer.setSelected(false);
                img_yunhou.setSelected(false);
                tv_yunhou.setSelected(false);
                img_yunqian.setSelected(false);
                tv_yunqian.setSelected(false);
                img_other.setSelected(false);
                tv_other.setSelected(false);
                break;
            case R.id.img_other:
                adapter.setCount(5);
                adapter.notifyDataSetChanged();
                img_other.setSelected(true);
                tv_other.setSelected(true);
                img_yunzhong.setSelected(false);
                tv_yunzhong.setSelected(false);
                img_yuer.setSelected(false);
                tv_yuer.setSelected(false);
                img_yunhou.setSelected(false);
                tv_yunhou.setSelected(false);
                img_near.setSelected(false);
                tv_near.setSelected(false);
                img_yunqian.setSelected(false);
                tv_yunqian.setSelected(false);
                break;
            // Only the six images register this listener, so any other id does nothing.
            default:
                break;
        }

    }
}
