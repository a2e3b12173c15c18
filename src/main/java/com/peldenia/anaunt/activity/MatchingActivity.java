/*
 * Shows a looping loading animation, sends one matching request chosen by the integer fromWhere
 * extra, and hands the result to AppointmentRecommendActivity. onCreate sets the layout, binds the
 * views, creates myHandler on the main thread and then calls setDateUp. setDateUp starts the
 * animation, copies the extras for the chosen kind into fields, and schedules that kind's matching
 * method 2000 ms later. Each matching method posts those fields as form parameters to its own
 * server path. A zero rescode forwards the parsed list, the order id and fromWhere to the next
 * screen, while a failure or a non-zero code shows a toast. Each outcome of a completed request
 * finishes this activity.
 */
package com.peldenia.anaunt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.PregnacyMatchingListBean;
import com.peldenia.anaunt.bean.PregnacyTestMatchBean;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchingActivity extends BaseActivity {
	/**
	 * Bound by ButterKnife.inject in onCreate, and null before that and after the injector's
	 * reset.
	 */
	@InjectView(R.id.tv_matching)
	TextView tv_matching;
	@InjectView(R.id.img_loading)
	ImageView img_loading;
	/**
	 * Created in onCreate on the main thread, so Runnables posted here run on that thread; it is
	 * null before onCreate, so setDateUp and startAnim_Lalian depend on that order.
	 */
	private Handler myHandler = null;
	/**
	 * The initial instance is replaced in setDateUp by img_loading's background, which must be an
	 * AnimationDrawable or the cast there throws ClassCastException.
	 */
	private AnimationDrawable animDown = new AnimationDrawable();
	/**
	 * A single client, shared by whichever matching method the chosen fromWhere schedules.
	 */
	private AsyncHttpClient client = new AsyncHttpClient();// 网络工具类
	private String address;
	/**
	 * Coordinates are doubles read with a 0.0 default when the extra is missing, and are sent as
	 * text, so 0.0 goes out as "0.0".
	 */
	private double addresslong;
	private double addresslat;
	//孕检所需
	private String hospitalAdd;
	private double yylong;
	private double yylat;
	/**
	 * String extras absent from the Intent leave these fields null.
	 */
	private String customername;
	private String sex;
	private String diagnosistime;
	private String diagnosisnum;
	private String shuttletype;
	//催乳师
	private String frequency;
	//育婴师
	private String expectedtime;
	private String nurserytype;
	private String nurseryage;
	//月嫂
	private String maternitytype;
	private String maternityage;
	//保姆
	private String resttime;
	private String reigon;
	private String nannylevel;
	private String serviceclass;
	//公用
	private String onecost;
	private String othercontent;
	//钟点工
	private String diagnosisweek;
	private String diagnosisstarttime;
	private String diagnosisendtime;
	//家教老师 accompanytutorlevel
	private String accompanytutorlevel;
	//家教老师 specifictime
	private String specifictime;
	/**
	 * Replaced by the server's list on a zero rescode and then forwarded; the initial empty list
	 * is not sent anywhere in this class.
	 */
	private List<PregnacyTestMatchBean> pregnacyList = new ArrayList<PregnacyTestMatchBean>();
	/**
	 * Chooses the service kind: each value from 1 to 7 maps to one matching method in setDateUp. 0
	 * is the default for a missing extra, and any value outside 1 to 7 schedules no request,
	 * leaving the animation running until the user leaves.
	 */
	private int fromWhere;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before ButterKnife.inject, which looks up tv_matching and
		// img_loading in it.
		setContentView(R.layout.activity_matching);
		ButterKnife.inject(this);
		// Created before setDateUp because the animation start and the delayed request are both
		// posted to it.
		myHandler = new Handler();
		setDateUp();
	}

	@Override
	protected void onDestroy() {
		// Left before the 2000 ms: no match is requested and nothing opens.
		myHandler.removeCallbacksAndMessages(null);
		// Removing callbacks only empties myHandler's queue; a request already handed to client is
		// not cancelled, and its callbacks can still run.
		super.onDestroy();
	}
	
	private void setDateUp() {
		// setBackgroundResource installs the drawable that getBackground returns on the next line;
		// the cast relies on matching_loading being an animation list.
		img_loading.setBackgroundResource(R.drawable.matching_loading);
		animDown = (AnimationDrawable) img_loading.getBackground();
		// The animation starts before the extras are read, so it shows for every fromWhere,
		// including values that schedule nothing.
		startAnim_Lalian();
		fromWhere = getIntent().getIntExtra("fromWhere", 0);
		// The separate ifs test distinct values, so at most one branch runs. For fromWhere 3, the
		// hospital address and its yylong/yylat are read in addition to the home address, and
		// matchingYunJian is scheduled.
		if(fromWhere==3) {
			hospitalAdd = getIntent().getStringExtra("hospitoladdress");
			yylong = getIntent().getDoubleExtra("yylong", 0.0);
			yylat = getIntent().getDoubleExtra("yylat", 0.0);
			address = getIntent().getStringExtra("address");
			addresslong = getIntent().getDoubleExtra("addresslong", 0.0);
			addresslat = getIntent().getDoubleExtra("addresslat", 0.0);
			customername = getIntent().getStringExtra("customername");
			sex = getIntent().getStringExtra("sex");
			diagnosistime = getIntent().getStringExtra("diagnosistime");
			diagnosisnum = getIntent().getStringExtra("diagnosisnum");
			shuttletype = getIntent().getStringExtra("shuttletype");
			onecost = getIntent().getStringExtra("onecost");
			// Every branch waits the same 2000 ms, so the loading animation is on screen before
			// the request goes out.
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					matchingYunJian();
				}
			}, 2000);
		}
		// fromWhere 4 and 2 read the same kinds of extras, expectedtime plus a type and an age
		// string, and differ in the field names and the server path used.
		if (fromWhere==4) {
			address = getIntent().getStringExtra("address");
			addresslong = getIntent().getDoubleExtra("addresslong", 0.0);
			addresslat = getIntent().getDoubleExtra("addresslat", 0.0);
			customername = getIntent().getStringExtra("customername");
			sex = getIntent().getStringExtra("sex");
			expectedtime = getIntent().getStringExtra("expectedtime");
			maternitytype = getIntent().getStringExtra("maternitytype");
			maternityage = getIntent().getStringExtra("maternityage");
			othercontent = getIntent().getStringExtra("othercontent");
			onecost = getIntent().getStringExtra("onecost");
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					matchingYueSao();
				}
			}, 2000);
		}
		if (fromWhere==2) {
			address = getIntent().getStringExtra("address");
			addresslong = getIntent().getDoubleExtra("addresslong", 0.0);
			addresslat = getIntent().getDoubleExtra("addresslat", 0.0);
			customername = getIntent().getStringExtra("customername");
			sex = getIntent().getStringExtra("sex");
			expectedtime = getIntent().getStringExtra("expectedtime");
			nurserytype = getIntent().getStringExtra("nurserytype");
			nurseryage = getIntent().getStringExtra("nurseryage");
			othercontent = getIntent().getStringExtra("othercontent");
			onecost = getIntent().getStringExtra("onecost");
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					matchingYuYingShi();
				}
			}, 2000);
		}
		// The reigon extra is read under that spelling here but is sent under the key "region" by
		// matchingBaoMu.
		if (fromWhere==1) {
			address = getIntent().getStringExtra("address");
			addresslong = getIntent().getDoubleExtra("addresslong", 0.0);
			addresslat = getIntent().getDoubleExtra("addresslat", 0.0);
			customername = getIntent().getStringExtra("customername");
			sex = getIntent().getStringExtra("sex");
			diagnosistime = getIntent().getStringExtra("diagnosistime");
			resttime = getIntent().getStringExtra("resttime");
			reigon = getIntent().getStringExtra("reigon");
			nannylevel = getIntent().getStringExtra("nannylevel");
			serviceclass = getIntent().getStringExtra("serviceclass");
			onecost = getIntent().getStringExtra("onecost");
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					matchingBaoMu();
				}
			}, 2000);
		}
		// The only branch that reads frequency; matchingCuiRuShi also forwards it, with onecost,
		// to the next screen.
		if (fromWhere==5) {
			address = getIntent().getStringExtra("address");
			addresslong = getIntent().getDoubleExtra("addresslong", 0.0);
			addresslat = getIntent().getDoubleExtra("addresslat", 0.0);
			customername = getIntent().getStringExtra("customername");
			sex = getIntent().getStringExtra("sex");
			frequency = getIntent().getStringExtra("frequency");
			onecost = getIntent().getStringExtra("onecost");
			othercontent = getIntent().getStringExtra("othercontent");
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					matchingCuiRuShi();
				}
			}, 2000);
		}
		// Reads what fromWhere 6 reads plus accompanytutorlevel and specifictime, and posts to
		// accompanytutorList instead of parttimeList.
		if(fromWhere==7) {
			address = getIntent().getStringExtra("address");
			addresslong = getIntent().getDoubleExtra("addresslong", 0.0);
			addresslat = getIntent().getDoubleExtra("addresslat", 0.0);
			customername = getIntent().getStringExtra("customername");
			sex = getIntent().getStringExtra("sex");
			diagnosisweek = getIntent().getStringExtra("diagnosisweek");
			diagnosisstarttime = getIntent().getStringExtra("diagnosisstarttime");
			diagnosisendtime = getIntent().getStringExtra("diagnosisendtime");
			accompanytutorlevel = getIntent().getStringExtra("accompanytutorlevel");
			onecost = getIntent().getStringExtra("onecost");
			specifictime = getIntent().getStringExtra("specifictime");
			othercontent = getIntent().getStringExtra("othercontent");
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					matchingJiaJiao();
				}
			}, 2000);
		}
		if(fromWhere==6) {
			address = getIntent().getStringExtra("address");
			addresslong = getIntent().getDoubleExtra("addresslong", 0.0);
			addresslat = getIntent().getDoubleExtra("addresslat", 0.0);
			customername = getIntent().getStringExtra("customername");
			sex = getIntent().getStringExtra("sex");
			diagnosisweek = getIntent().getStringExtra("diagnosisweek");
			diagnosisstarttime = getIntent().getStringExtra("diagnosisstarttime");
			diagnosisendtime = getIntent().getStringExtra("diagnosisendtime");
			onecost = getIntent().getStringExtra("onecost");
			othercontent = getIntent().getStringExtra("othercontent");
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					matchingZhongDianGong();
				}
			}, 2000);
		}
	}
	//钟点工
	protected void matchingZhongDianGong() {
		// The parameters mirror exactly the extras the fromWhere 6 branch read, so this method
		// relies on setDateUp having filled them.
		RequestParams params = new RequestParams();
		// userid is read from MyApplication's current user bean when the request is built, 2000 ms
		// after the screen opened.
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		params.put("address", address);
		params.put("addresslong", String.valueOf(addresslong));
		params.put("addresslat", String.valueOf(addresslat));
		params.put("customername", customername);
		params.put("sex", sex);
		params.put("diagnosisweek", diagnosisweek);
		params.put("diagnosisstarttime", diagnosisstarttime);
		params.put("diagnosisendtime", diagnosisendtime);
		params.put("onecost", onecost);
		params.put("othercontent", othercontent);
		// client.post returns at once; the outcome arrives later through onFailure or onSuccess
		// below.
		client.post(Utils.SERVER + "/app/data/parttimeList", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// Any transport failure shows the same toast and closes this screen without
				// retrying.
				showToast("匹配失败，请稍后再试");
				finish();
			}
				@Override
				public void onSuccess(int statusCode, String response) {
					super.onSuccess(statusCode, response);
					// Utils.getStrVal runs once, and both parsers below read its result, so
					// JsonUtil and Gson see the same text.
					String resultStr = Utils.getStrVal(new String(response));
					JsonBean json = JsonUtil.getJsonBean(resultStr);
					Gson gson = new Gson();
					int rescode = json.getRescode();
					// Only a rescode of 0 leads to the next screen.
					if (rescode == 0) {
						// The same text is parsed again with Gson into the typed bean, which
						// supplies the list and the order id; JsonBean is used only for rescode
						// and, on error, for rescnt.
						PregnacyMatchingListBean jsonBean = gson.fromJson(resultStr, PregnacyMatchingListBean.class);
						pregnacyList = jsonBean.getRescnt().getList();
						Intent intent = new Intent();
						// The cast selects the Serializable overload of putExtra, so the list
						// travels as one serialized extra.
						intent.putExtra("pregnacyList", (Serializable)pregnacyList);
						intent.putExtra("orderid", jsonBean.getOrderId());
						intent.putExtra("fromWhere", fromWhere);
						startActivityForIntent(AppointmentRecommendActivity.class, intent);
						// Calling finish after starting the next screen removes the loading screen
						// from the back stack, so Back does not return to it.
						finish();
					} else {
						// For a non-zero rescode, rescnt is cast to String and shown as the
						// message before closing.
						showToast((String) json.getRescnt());
						finish();
					}
				}
		});
	}
	//家教老师 
	protected void matchingJiaJiao() {
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		params.put("address", address);
		params.put("addresslong", String.valueOf(addresslong));
		params.put("addresslat", String.valueOf(addresslat));
		params.put("customername", customername);
		params.put("sex", sex);
		params.put("diagnosisweek", diagnosisweek);
		params.put("diagnosisstarttime", diagnosisstarttime);
		params.put("diagnosisendtime", diagnosisendtime);
		params.put("onecost", onecost);
		params.put("specifictime", specifictime);
		params.put("accompanytutorlevel", accompanytutorlevel);
		params.put("othercontent", othercontent);
		// Same flow as matchingZhongDianGong, with two more parameters: specifictime and
		// accompanytutorlevel.
		client.post(Utils.SERVER + "/app/data/accompanytutorList", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				showToast("匹配失败，请稍后再试");
				finish();
			}
				@Override
				public void onSuccess(int statusCode, String response) {
					super.onSuccess(statusCode, response);
					String resultStr = Utils.getStrVal(new String(response));
					JsonBean json = JsonUtil.getJsonBean(resultStr);
					Gson gson = new Gson();
					int rescode = json.getRescode();
					if (rescode == 0) {
						PregnacyMatchingListBean jsonBean = gson.fromJson(resultStr, PregnacyMatchingListBean.class);
						pregnacyList = jsonBean.getRescnt().getList();
						Intent intent = new Intent();
						intent.putExtra("pregnacyList", (Serializable)pregnacyList);
						intent.putExtra("orderid", jsonBean.getOrderId());
						intent.putExtra("fromWhere", fromWhere);
						startActivityForIntent(AppointmentRecommendActivity.class, intent);
						finish();
					} else {
						showToast((String) json.getRescnt());
						finish();
					}
				}
		});
	}
	//催乳师 
	protected void matchingCuiRuShi() {
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		params.put("address", address);
		params.put("addresslong", String.valueOf(addresslong));
		params.put("addresslat", String.valueOf(addresslat));
		params.put("customername", customername);
		params.put("sex", sex);
		params.put("frequency", frequency);
		params.put("othercontent", othercontent);
		params.put("onecost", onecost);
		// Posts frequency rather than diagnosisweek and a time range.
		client.post(Utils.SERVER + "/app/data/prolactinList", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				showToast("匹配失败，请稍后再试");
				finish();
			}
				@Override
				public void onSuccess(int statusCode, String response) {
					super.onSuccess(statusCode, response);
					String resultStr = Utils.getStrVal(new String(response));
					JsonBean json = JsonUtil.getJsonBean(resultStr);
					Gson gson = new Gson();
					int rescode = json.getRescode();
					if (rescode == 0) {
						PregnacyMatchingListBean jsonBean = gson.fromJson(resultStr, PregnacyMatchingListBean.class);
						pregnacyList = jsonBean.getRescnt().getList();
						Intent intent = new Intent();
						intent.putExtra("pregnacyList", (Serializable)pregnacyList);
						intent.putExtra("orderid", jsonBean.getOrderId());
						// frequency and onecost are forwarded alongside the list, under the same
						// keys matchingYunJian uses.
						intent.putExtra("frequency", frequency);
						intent.putExtra("onecost", onecost);
						intent.putExtra("fromWhere", fromWhere);
						startActivityForIntent(AppointmentRecommendActivity.class, intent);
						finish();
					} else {
						showToast((String) json.getRescnt());
						finish();
					}
				}
		});
	}
	//保姆 
	protected void matchingBaoMu() {
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		params.put("address", address);
		params.put("addresslong", String.valueOf(addresslong));
		params.put("addresslat", String.valueOf(addresslat));
		params.put("customername", customername);
		params.put("sex", sex);
		params.put("diagnosistime", diagnosistime);
		params.put("resttime", resttime);
		// The field reigon is sent under the key "region"; the key, not the field name, is what
		// the server receives.
		params.put("region", reigon);
		params.put("onecost", onecost);
		params.put("nannylevel", nannylevel);
		params.put("serviceclass", serviceclass);
		// No othercontent parameter is sent for this kind.
		client.post(Utils.SERVER + "/app/data/nannyList", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				showToast("匹配失败，请稍后再试");
				finish();
			}
				@Override
				public void onSuccess(int statusCode, String response) {
					super.onSuccess(statusCode, response);
					String resultStr = Utils.getStrVal(new String(response));
					JsonBean json = JsonUtil.getJsonBean(resultStr);
					Gson gson = new Gson();
					int rescode = json.getRescode();
					if (rescode == 0) {
						PregnacyMatchingListBean jsonBean = gson.fromJson(resultStr, PregnacyMatchingListBean.class);
						pregnacyList = jsonBean.getRescnt().getList();
						Intent intent = new Intent();
						intent.putExtra("pregnacyList", (Serializable)pregnacyList);
						intent.putExtra("orderid", jsonBean.getOrderId());
						intent.putExtra("fromWhere", fromWhere);
						startActivityForIntent(AppointmentRecommendActivity.class, intent);
						finish();
					} else {
						showToast((String) json.getRescnt());
						finish();
					}
				}
		});
	}
	//育婴师
	protected void matchingYuYingShi() {
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		params.put("address", address);
		params.put("addresslong", String.valueOf(addresslong));
		params.put("addresslat", String.valueOf(addresslat));
		params.put("customername", customername);
		params.put("sex", sex);
		params.put("expectedtime", expectedtime);
		params.put("nurserytype", nurserytype);
		params.put("nurseryage", nurseryage);
		params.put("onecost", onecost);
		params.put("othercontent", othercontent);
		// Posts the expectedtime, nurserytype and nurseryage read for fromWhere 2.
		client.post(Utils.SERVER + "/app/data/nurseryList", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				showToast("匹配失败，请稍后再试");
				finish();
			}
				@Override
				public void onSuccess(int statusCode, String response) {
					super.onSuccess(statusCode, response);
					String resultStr = Utils.getStrVal(new String(response));
					JsonBean json = JsonUtil.getJsonBean(resultStr);
					Gson gson = new Gson();
					int rescode = json.getRescode();
					if (rescode == 0) {
						PregnacyMatchingListBean jsonBean = gson.fromJson(resultStr, PregnacyMatchingListBean.class);
						pregnacyList = jsonBean.getRescnt().getList();
						Intent intent = new Intent();
						intent.putExtra("pregnacyList", (Serializable)pregnacyList);
						intent.putExtra("orderid", jsonBean.getOrderId());
						intent.putExtra("fromWhere", fromWhere);
						startActivityForIntent(AppointmentRecommendActivity.class, intent);
						finish();
					} else {
						showToast((String) json.getRescnt());
						finish();
					}
				}
		});
	}
	//月嫂
	protected void matchingYueSao() {
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		params.put("address", address);
		params.put("addresslong", String.valueOf(addresslong));
		params.put("addresslat", String.valueOf(addresslat));
		params.put("customername", customername);
		params.put("sex", sex);
		params.put("expectedtime", expectedtime);
		params.put("maternitytype", maternitytype);
		params.put("maternityage", maternityage);
		params.put("onecost", onecost);
		params.put("othercontent", othercontent);
		// Same shape as matchingYuYingShi, with maternitytype and maternityage, posted to
		// maternityList.
		client.post(Utils.SERVER + "/app/data/maternityList", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				showToast("匹配失败，请稍后再试");
				finish();
			}
				@Override
				public void onSuccess(int statusCode, String response) {
					super.onSuccess(statusCode, response);
					String resultStr = Utils.getStrVal(new String(response));
					JsonBean json = JsonUtil.getJsonBean(resultStr);
					Gson gson = new Gson();
					int rescode = json.getRescode();
					if (rescode == 0) {
						PregnacyMatchingListBean jsonBean = gson.fromJson(resultStr, PregnacyMatchingListBean.class);
						pregnacyList = jsonBean.getRescnt().getList();
						Intent intent = new Intent();
						intent.putExtra("pregnacyList", (Serializable)pregnacyList);
						intent.putExtra("orderid", jsonBean.getOrderId());
						intent.putExtra("fromWhere", fromWhere);
						startActivityForIntent(AppointmentRecommendActivity.class, intent);
						finish();
					} else {
						showToast((String) json.getRescnt());
						finish();
					}
				}
		});
	}
	/**
	 * 匹配符合要求的孕检陪检师
	 */
	private void matchingYunJian() {
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		// The hospital address goes out under the key "hospitoladdress" with its yylong/yylat,
		// besides the home address and its coordinates; this is the only request with two
		// coordinate pairs.
		params.put("hospitoladdress", hospitalAdd);
		params.put("yylong", String.valueOf(yylong));
		params.put("yylat", String.valueOf(yylat));
		params.put("address", address);
		params.put("addresslong", String.valueOf(addresslong));
		params.put("addresslat", String.valueOf(addresslat));
		params.put("customername", customername);
		params.put("sex", sex);
		params.put("diagnosistime", diagnosistime);
		params.put("diagnosisnum", diagnosisnum);
		params.put("shuttletype", shuttletype);
		params.put("onecost", onecost);
		client.post(Utils.SERVER + "/app/data/pregnancyList", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				showToast("匹配失败，请稍后再试");
				finish();
			}
				@Override
				public void onSuccess(int statusCode, String response) {
					super.onSuccess(statusCode, response);
					String resultStr = Utils.getStrVal(new String(response));
					JsonBean json = JsonUtil.getJsonBean(resultStr);
					Gson gson = new Gson();
					int rescode = json.getRescode();
					if (rescode == 0) {
						PregnacyMatchingListBean jsonBean = gson.fromJson(resultStr, PregnacyMatchingListBean.class);
						pregnacyList = jsonBean.getRescnt().getList();
						Intent intent = new Intent();
						intent.putExtra("pregnacyList", (Serializable)pregnacyList);
						intent.putExtra("orderid", jsonBean.getOrderId());
						// diagnosisnum is forwarded under the key "frequency", the key
						// matchingCuiRuShi fills with its own frequency field.
						intent.putExtra("frequency", diagnosisnum);
						intent.putExtra("onecost", onecost);
						intent.putExtra("fromWhere", fromWhere);
						startActivityForIntent(AppointmentRecommendActivity.class, intent);
						finish();
					} else {
						showToast((String) json.getRescnt());
						finish();
					}
				}
		});
	}
	/**
	 * An anonymous Handler, bound at construction to the looper of the creating thread; the
	 * suppressed lint warning concerns it holding a reference to the activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handle = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			// super.dispatchMessage first runs the message's callback or handleMessage, then the
			// switch below acts on what.
			super.dispatchMessage(msg);
			switch (msg.what) {
				// what 100 opens AppointmentRecommendActivity with only fromWhere, without the
				// list or an order id, and finishes this screen; any other code is ignored.
				case 100:
					startActivity(new Intent(MatchingActivity.this, AppointmentRecommendActivity.class).putExtra("fromWhere", fromWhere));
					finish();
					break;

				default:
					break;
			}
		};
	};
	
	private void startAnim_Lalian() {
		// The new thread does no work itself besides posting to myHandler, so the text and the
		// drawable are changed on the main thread.
		new Thread(){
			@Override
			public void run() {
				super.run();
				myHandler.post(new Runnable() {
					@Override
					public void run() {
						// AnimationDrawable.start does nothing while the animation is already
						// running, so stopping first makes the call restart it from the beginning.
						if(animDown.isRunning()){
							animDown.stop();
						}
						tv_matching.setText("匹配中，请稍后...");
						animDown.start();
						// Turning off one-shot makes the frames repeat until the animation is
						// stopped.
						animDown.setOneShot(false);
					}
				});
			}
		}.start();
	}
}
