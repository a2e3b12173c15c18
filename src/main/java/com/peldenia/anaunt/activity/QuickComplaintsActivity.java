/*
 * Lets a logged-in member send a free-text complaint. onCreate sets the layout with its title,
 * injects views, hides the doing view, and then setUpView attaches the submit handler. A tap
 * either redirects to login or posts memberid and the trimmed text to the complaint endpoint
 * through the activity's single HTTP client. The server's rescnt message is shown as a toast, and
 * the screen closes only when rescode is 0.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.Utils;

//快速投诉
public class QuickComplaintsActivity extends BaseActivity {
    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.img_photo)
    ImageView img_photo;
    @InjectView(R.id.img_mic)
    ImageView img_mic;
    @InjectView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * One client per activity instance is reused for every submit tap.
     */
    private AsyncHttpClient client = new AsyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_complaints, "快捷投诉");
        ButterKnife.inject(this);
        getDoingView().setVisibility(View.GONE);
        setUpView();

    }
    private void setUpView(){
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.getInstance().getBoolValue("is_login")) {
                    showToast("请登录");
                    startActivityForNoIntent(LoginActivity.class);
                    // Returning here means getUserBean is never read when "is_login" is false.
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("memberid", MyApplication.getInstance().getUserBean().getMemberid());
                // The text is trimmed but not checked, so an empty field is posted as "".
                params.put("content", et_content.getEditableText().toString().trim());
                client.post(Utils.SERVER + "/yoohoo/data/complaint", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        JsonBean json = JsonUtil.getJsonBean(Utils.getStrVal(content));
                        // The server's message is shown for every response, whether it succeeded
                        // or not.
                        showToast((String) json.getRescnt());
                        // Any code other than 0 keeps the screen open with the text intact, so the
                        // user can edit it and submit again.
                        if (json.getRescode() == 0) {
                            finish();
                        }
                    }
                });
            }
        });
    }
}
