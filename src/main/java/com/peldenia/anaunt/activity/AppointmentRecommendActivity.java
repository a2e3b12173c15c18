/*
 * Shows a match list handed in by the previous screen and places a booking for it through a server
 * request. setUpData reads the entry code fromWhere, the list and the order id from the intent,
 * then builds the list adapter with tv_tip, tv_recommend and a matching type. Each of the seven
 * booking callbacks posts checkType, employeid and the shared orderId to one service endpoint. On
 * a zero rescode, the response is parsed with Gson and passed, with the fromWhere the callback was
 * given, to a detail screen. When the list is empty, tv_recommend starts the booking for the entry
 * code instead.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.AppointmentRecommendAdapter;
import com.peldenia.anaunt.bean.MaternityMatronCheck;
import com.peldenia.anaunt.bean.PregnacyCheck;
import com.peldenia.anaunt.bean.PregnacyTestMatchBean;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.myinterface.BaoMuYuyueCallBack;
import com.peldenia.anaunt.myinterface.CuiRuShiYuyueCallBack;
import com.peldenia.anaunt.myinterface.JiaJiaoYuyueCallBack;
import com.peldenia.anaunt.myinterface.MaternityMatronYuyueCallBack;
import com.peldenia.anaunt.myinterface.NurseryYuyueCallBack;
import com.peldenia.anaunt.myinterface.PregnancyYuyueCallBack;
import com.peldenia.anaunt.myinterface.ZhongDianGongYuyueCallBack;
import com.peldenia.anaunt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AppointmentRecommendActivity extends BaseActivity implements PregnancyYuyueCallBack, MaternityMatronYuyueCallBack, NurseryYuyueCallBack, BaoMuYuyueCallBack, CuiRuShiYuyueCallBack, JiaJiaoYuyueCallBack, ZhongDianGongYuyueCallBack {
    /**
     * Starts as an empty list and is replaced by the intent's "pregnacyList" extra for entry codes
     * 1 to 7. That list is then the one the adapter is built with.
     */
    private List<PregnacyTestMatchBean> pregnacyList = new ArrayList<PregnacyTestMatchBean>();
    private AppointmentRecommendAdapter adapter;
    /**
     * One client is shared by every booking request this screen sends.
     */
    private AsyncHttpClient client = new AsyncHttpClient();
    private PregnacyCheck pregnacyCheck;
    private int fromWhere;//用来判断从哪跳转过来的
    /**
     * Read from the "orderid" extra for entry codes 1 to 7. Every booking callback sends it as
     * "orderid", so it must be set by setUpData before any booking starts.
     */
    private String orderId;
    /**
     * frequency and onecost are read when fromWhere is 3 or 5 and are forwarded by pregnacyCheck
     * and cuiRuShiCheck. Otherwise they stay null.
     */
    private String frequency;//孕检频度
    private String onecost;//孕检价格
    /**
     * Filled by the generated injector during ButterKnife.inject in onCreate, and null before that
     * call.
     */
    @InjectView(R.id.lv_list)
    ListView lv_list;
    /**
     * The list follows the order of the ids in the annotation: get(0) is tv_tip and get(1) is
     * tv_recommend. setUpData depends on this order when it builds the adapter and when it
     * attaches the empty-list click.
     */
    @InjectViews({R.id.tv_tip, R.id.tv_recommend})
    List<TextView> tvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_result);
        hideHeadView();
        // Must come after setContentView, because the views are found in that layout. Must come
        // before setUpData, which dereferences lv_list and tvList.
        ButterKnife.inject(this);
        setUpData();
    }


    /**
     * Picks one branch by entry code: 1 uses nanny booking, 2 nursery, 3 pregnancy check, 4
     * maternity matron, 5 cuiRuShi, 6 part-time and 7 accompany tutor. Each branch passes its code
     * to the adapter through setType. Only codes 3 and 5 also keep frequency and onecost.
     */
    private void setUpData() {
        // With no "fromWhere" extra the code is -1, which matches no branch.
        fromWhere = getIntent().getIntExtra("fromWhere", -1);
        if (fromWhere == 1) {
            pregnacyList = (List<PregnacyTestMatchBean>) getIntent()
                    .getSerializableExtra("pregnacyList");
            orderId = getIntent().getStringExtra("orderid");
            adapter = new AppointmentRecommendAdapter(
                    AppointmentRecommendActivity.this, pregnacyList,tvList.get(0),tvList.get(1));
            adapter.setType(1);
            // tv_recommend gets a click handler only when the list is empty. The handler books
            // with checkType "1" and employeid "-1". The 21 it passes is not this screen's entry
            // code; it becomes the "fromWhere" extra of the next screen.
            if(pregnacyList.size() == 0){
                tvList.get(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baoMuCheck("1", "-1", 21);
                    }
                });
            }
        } else if (fromWhere == 2) {
            pregnacyList = (List<PregnacyTestMatchBean>) getIntent()
                    .getSerializableExtra("pregnacyList");
            orderId = getIntent().getStringExtra("orderid");
            adapter = new AppointmentRecommendAdapter(
                    AppointmentRecommendActivity.this, pregnacyList,tvList.get(0),tvList.get(1));
            adapter.setType(2);
            if(pregnacyList.size() == 0){
                tvList.get(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        nurseryCheck("1", "-1", 21);
                    }
                });
            }
        } else if (fromWhere == 3) {
            pregnacyList = (List<PregnacyTestMatchBean>) getIntent()
                    .getSerializableExtra("pregnacyList");
            orderId = getIntent().getStringExtra("orderid");
            frequency = getIntent().getStringExtra("frequency");
            onecost = getIntent().getStringExtra("onecost");
            adapter = new AppointmentRecommendAdapter(
                    AppointmentRecommendActivity.this, pregnacyList,tvList.get(0),tvList.get(1));
            adapter.setType(3);
            if(pregnacyList.size() == 0){
                tvList.get(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The pregnancy check branch also sends a dingjin of "1000" and gives the
                        // next screen 22 as its fromWhere.
                        pregnacyCheck("1", "-1", "1000", 22);
                    }
                });
            }
        } else if (fromWhere == 4) {
            pregnacyList = (List<PregnacyTestMatchBean>) getIntent()
                    .getSerializableExtra("pregnacyList");
            orderId = getIntent().getStringExtra("orderid");
            adapter = new AppointmentRecommendAdapter(
                    AppointmentRecommendActivity.this, pregnacyList,tvList.get(0),tvList.get(1));
            adapter.setType(4);
            if(pregnacyList.size() == 0){
                tvList.get(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        maternityMatronCheck("1", "-1", 21);
                    }
                });
            }
        } else if (fromWhere == 6) {//钟点工
            pregnacyList = (List<PregnacyTestMatchBean>) getIntent()
                    .getSerializableExtra("pregnacyList");
            orderId = getIntent().getStringExtra("orderid");
            adapter = new AppointmentRecommendAdapter(
                    AppointmentRecommendActivity.this, pregnacyList,tvList.get(0),tvList.get(1));
            adapter.setType(6);
            if(pregnacyList.size() == 0){
                tvList.get(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zhdgCheck("1", "-1", 21);

                    }
                });
            }
        }else if (fromWhere == 7) {//陪伴复习
            pregnacyList = (List<PregnacyTestMatchBean>) getIntent()
                    .getSerializableExtra("pregnacyList");
            orderId = getIntent().getStringExtra("orderid");
            adapter = new AppointmentRecommendAdapter(
                    AppointmentRecommendActivity.this, pregnacyList,tvList.get(0),tvList.get(1));
            adapter.setType(7);
            if(pregnacyList.size() == 0){
                tvList.get(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jiaJiaoCheck("1", "-1", 21);

                    }
                });
            }
        } else if(fromWhere == 5) {//催乳师
            pregnacyList = (List<PregnacyTestMatchBean>) getIntent()
                    .getSerializableExtra("pregnacyList");
            orderId = getIntent().getStringExtra("orderid");
            frequency = getIntent().getStringExtra("frequency");
            onecost = getIntent().getStringExtra("onecost");
            adapter = new AppointmentRecommendAdapter(
                    AppointmentRecommendActivity.this, pregnacyList,tvList.get(0),tvList.get(1));
            adapter.setType(5);
            if(pregnacyList.size() == 0){
                tvList.get(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same request shape as the code 3 branch, with dingjin "1000", but it
                        // tells the next screen 24.
                        cuiRuShiCheck( "1", "-1",  "1000", 24);
                    }
                });
            }
        }
        // For any code outside 1 to 7, adapter is still null here, so the list is given no
        // adapter.
        lv_list.setAdapter(adapter);

    }


    /**
     * Posts to the pregnancyCheck endpoint with the extra dingjin field. On success it opens
     * PregnancyTestDetailActivity with the parsed PregnacyCheck under "pregnacyCheck".
     */
    @Override
    public void pregnacyCheck(String checkType, String employeid, String dingjin, int fromWhere) {
        RequestParams params = new RequestParams();
        params.put("checkType", checkType);
        params.put("employeid", employeid);
        // Comes from the field filled in setUpData, not from a parameter.
        params.put("orderid", orderId);
        params.put("dingjin", dingjin);
        client.post(Utils.SERVER + "/service/data/pregnancyCheck", params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                // No screen opens; the user is told the booking failed.
                super.onFailure(error, content);
                showToast("预约失败，请稍后再试");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                // The raw body goes through Utils.getStrVal first. The same result string is used
                // both for the rescode check and for the full Gson parse.
                String resultStr = Utils.getStrVal(new String(response));
                JsonBean json = JsonUtil.getJsonBean(resultStr);
                Gson gson = new Gson();
                // Only rescode 0 leads anywhere. Any other code ends the handler with no screen
                // and no toast.
                int rescode = json.getRescode();
                if (rescode == 0) {
                    // The whole response string is mapped onto PregnacyCheck, not just one nested
                    // field.
                    PregnacyCheck jsonBean = gson.fromJson(resultStr,
                            PregnacyCheck.class);
                    Intent intent = new Intent();
                    // Here fromWhere is the method parameter, which hides the field of the same
                    // name. A tap on the empty-list button sends 22, not the entry code 3.
                    intent.putExtra("fromWhere", fromWhere);
                    // onecost and frequency are null unless this screen was opened with fromWhere
                    // 3 or 5.
                    intent.putExtra("onecost", onecost);
                    intent.putExtra("frequency", frequency);
                    intent.putExtra("pregnacyCheck", jsonBean);
                    startActivityForIntent(PregnancyTestDetailActivity.class, intent);
                }
            }
        });
    }

    /**
     * Posts to the maternityCheck endpoint without dingjin. On rescode 0 it opens
     * NurseOrderDetailActivity with a MaternityMatronCheck under "maternityCheck". The nursery,
     * nanny, tutor and part-time callbacks follow the same shape with other endpoints.
     */
    @Override
    public void maternityMatronCheck(String checkType, String employeid, int fromWhere) {
        RequestParams params = new RequestParams();
        params.put("checkType", checkType);
        params.put("employeid", employeid);
        params.put("orderid", orderId);
        client.post(Utils.SERVER + "/service/data/maternityCheck", params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                showToast("预约失败，请稍后再试");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                String resultStr = Utils.getStrVal(new String(response));
                JsonBean json = JsonUtil.getJsonBean(resultStr);
                Gson gson = new Gson();
                int rescode = json.getRescode();
                if (rescode == 0) {
                    MaternityMatronCheck jsonBean = gson.fromJson(resultStr,
                            MaternityMatronCheck.class);
                    Intent intent = new Intent();
                    // The parameter value is passed on, for example 21 from the empty-list button
                    // of entry code 4.
                    intent.putExtra("fromWhere", fromWhere);
                    intent.putExtra("maternityCheck", jsonBean);
                    startActivityForIntent(NurseOrderDetailActivity.class, intent);

                }
            }
        });
    }

    /**
     * Same flow as maternityMatronCheck, but posted to the nurseryCheck endpoint. The response is
     * still parsed as MaternityMatronCheck and shown in NurseOrderDetailActivity.
     */
    @Override
    public void nurseryCheck(String checkType, String employeid, int fromWhere) {
        RequestParams params = new RequestParams();
        params.put("checkType", checkType);
        params.put("employeid", employeid);
        params.put("orderid", orderId);
        client.post(Utils.SERVER + "/service/data/nurseryCheck", params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                showToast("预约失败，请稍后再试");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                String resultStr = Utils.getStrVal(new String(response));
                JsonBean json = JsonUtil.getJsonBean(resultStr);
                Gson gson = new Gson();
                int rescode = json.getRescode();
                if (rescode == 0) {
                    MaternityMatronCheck jsonBean = gson.fromJson(resultStr,
                            MaternityMatronCheck.class);
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", fromWhere);
                    intent.putExtra("maternityCheck", jsonBean);
                    startActivityForIntent(NurseOrderDetailActivity.class, intent);

                }
            }
        });
    }

    /**
     * Same flow as maternityMatronCheck, posted to the nannyCheck endpoint. Entry code 1 uses it.
     */
    @Override
    public void baoMuCheck(String checkType, String employeid, int fromWhere) {
        RequestParams params = new RequestParams();
        params.put("checkType", checkType);
        params.put("employeid", employeid);
        params.put("orderid", orderId);
        client.post(Utils.SERVER + "/service/data/nannyCheck", params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                showToast("预约失败，请稍后再试");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                String resultStr = Utils.getStrVal(new String(response));
                JsonBean json = JsonUtil.getJsonBean(resultStr);
                Gson gson = new Gson();
                int rescode = json.getRescode();
                if (rescode == 0) {
                    MaternityMatronCheck jsonBean = gson.fromJson(resultStr,
                            MaternityMatronCheck.class);
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", fromWhere);
                    intent.putExtra("maternityCheck", jsonBean);
                    startActivityForIntent(NurseOrderDetailActivity.class, intent);

                }
            }
        });
    }


    /**
     * This posts to the same pregnancyCheck endpoint as pregnacyCheck, so a change to that
     * endpoint affects both. Like pregnacyCheck, it forwards onecost and frequency.
     */
    @Override
    public void cuiRuShiCheck(String checkType, String employeid, String dingjin, int fromWhere) {
        RequestParams params = new RequestParams();
        params.put("checkType", checkType);
        params.put("employeid", employeid);
        params.put("orderid", orderId);
        params.put("dingjin", dingjin);
        client.post(Utils.SERVER + "/service/data/pregnancyCheck", params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                showToast("预约失败，请稍后再试");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                String resultStr = Utils.getStrVal(new String(response));
                JsonBean json = JsonUtil.getJsonBean(resultStr);
                Gson gson = new Gson();
                int rescode = json.getRescode();
                if (rescode == 0) {
                    PregnacyCheck jsonBean = gson.fromJson(resultStr,
                            PregnacyCheck.class);
                    Intent intent = new Intent();
                    // 24 when started by the empty-list button of entry code 5.
                    intent.putExtra("fromWhere", fromWhere);
                    intent.putExtra("onecost", onecost);
                    intent.putExtra("frequency", frequency);
                    intent.putExtra("pregnacyCheck", jsonBean);
                    startActivityForIntent(PregnancyTestDetailActivity.class, intent);
                }
            }
        });
    }

    /**
     * Posts to the accompanytutorCheck endpoint and opens NurseOrderDetailActivity under
     * "maternityCheck". Entry code 7 uses it.
     */
    @Override
    public void jiaJiaoCheck(String checkType, String employeid, int fromWhere) {
        RequestParams params = new RequestParams();
        params.put("checkType", checkType);
        params.put("employeid", employeid);
        params.put("orderid", orderId);
        client.post(Utils.SERVER + "/service/data/accompanytutorCheck", params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                showToast("预约失败，请稍后再试");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                String resultStr = Utils.getStrVal(new String(response));
                JsonBean json = JsonUtil.getJsonBean(resultStr);
                Gson gson = new Gson();
                int rescode = json.getRescode();
                if (rescode == 0) {
                    MaternityMatronCheck jsonBean = gson.fromJson(resultStr,
                            MaternityMatronCheck.class);
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", fromWhere);
                    intent.putExtra("maternityCheck", jsonBean);
                    startActivityForIntent(NurseOrderDetailActivity.class, intent);

                }
            }
        });
    }

    /**
     * Posts to the parttimeCheck endpoint with the same result handling as the other nurse-order
     * callbacks. Entry code 6 uses it.
     */
    @Override
    public void zhdgCheck(String checkType, String employeid, int fromWhere) {
        RequestParams params = new RequestParams();
        params.put("checkType", checkType);
        params.put("employeid", employeid);
        params.put("orderid", orderId);
        client.post(Utils.SERVER + "/service/data/parttimeCheck", params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                showToast("预约失败，请稍后再试");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                String resultStr = Utils.getStrVal(new String(response));
                JsonBean json = JsonUtil.getJsonBean(resultStr);
                Gson gson = new Gson();
                int rescode = json.getRescode();
                if (rescode == 0) {
                    MaternityMatronCheck jsonBean = gson.fromJson(resultStr,
                            MaternityMatronCheck.class);
                    Intent intent = new Intent();
                    intent.putExtra("fromWhere", fromWhere);
                    intent.putExtra("maternityCheck", jsonBean);
                    startActivityForIntent(NurseOrderDetailActivity.class, intent);

                }
            }
        });
    }

}
