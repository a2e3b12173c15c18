/*
 * Shows the list of workers for one service category and lets the user choose the sort field and
 * order, toggle a side drawer, open a worker's detail, or move on to a consultant request when the
 * list comes back empty. onCreate reads fromWhere and type from the launching Intent, binds the
 * views, builds ManagerSortAdapter over auntList and loads the list. Every reload goes through
 * getAuntList, which posts screentype and asctype to employecheck and refills auntList on success.
 * The two popups only change those two fields and reload. getAuntDetail and the seven *Check
 * methods are interface methods that post to the server and then start another activity with the
 * parsed reply.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.ManagerSortAdapter;
import com.peldenia.anaunt.bean.AuntDetail;
import com.peldenia.anaunt.bean.AuntDetailBean;
import com.peldenia.anaunt.bean.AuntListBean;
import com.peldenia.anaunt.bean.MaternityMatronCheck;
import com.peldenia.anaunt.bean.PregnacyTestMatchBean;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.myinterface.AuntDetailCallBack;
import com.peldenia.anaunt.myinterface.BaoMuYuyueCallBack;
import com.peldenia.anaunt.myinterface.CuiRuShiYuyueCallBack;
import com.peldenia.anaunt.myinterface.JiaJiaoYuyueCallBack;
import com.peldenia.anaunt.myinterface.MaternityMatronYuyueCallBack;
import com.peldenia.anaunt.myinterface.NurseryYuyueCallBack;
import com.peldenia.anaunt.myinterface.PregnancyYuyueCallBack;
import com.peldenia.anaunt.myinterface.ZhongDianGongYuyueCallBack;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NurserySortActivity extends BaseActivity implements
		AuntDetailCallBack, PregnancyYuyueCallBack,
		MaternityMatronYuyueCallBack, NurseryYuyueCallBack,
		BaoMuYuyueCallBack, CuiRuShiYuyueCallBack,JiaJiaoYuyueCallBack, ZhongDianGongYuyueCallBack {
	@InjectView(R.id.tv_matching)
	TextView tv_matching;
	@InjectView(R.id.rl_arrow_degree)
	RelativeLayout rl_arrow_degree;
	@InjectView(R.id.tv_order)
	TextView tv_order;
	@InjectView(R.id.rl_order)
	RelativeLayout rl_order;
	@InjectView(R.id.tv_contract)
	TextView tv_contract;
	@InjectView(R.id.ll_a)
	LinearLayout ll_a;
	@InjectView(R.id.tv_open_menu)
	TextView tv_open_menu;
	@InjectView(R.id.img_back)
	ImageView img_back;
	@InjectView(R.id.img_arrow_degree)
	ImageView img_arrow_degree;
	@InjectView(R.id.v2)
	View v2;
	@InjectView(R.id.img_arrow_contract)
	ImageView img_arrow_contract;
	@InjectView(R.id.view_bg)
	View view_bg;
	@InjectView(R.id.listView)
	ListView listView;
	@InjectView(R.id.rl_arrow_contract)
	RelativeLayout rl_arrow_contract;
	@InjectView(R.id.v1)
	View v1;
	@InjectView(R.id.tv_name)
	TextView tv_name;
	@InjectView(R.id.rl_contract)
	RelativeLayout rl_contract;

	// 要传进来的值
	private int fromWhere;
	private String type;// 订单类型
	/**
	 * Holds whichever popup was shown last. Each show creates a new PopupWindow, and the item
	 * listeners dismiss it through this field.
	 */
	private PopupWindow popWindow;
	// drawerlayout
	public DrawerLayout mDrawerLayout;
	// 保姆adapter
	private ManagerSortAdapter adapter;
	/**
	 * Sort field sent to the server. The degree popup sets 1 for star rating (星级), 2 for price, 3
	 * for experience and 4 for age. The starting value 1 matches the star-rating choice.
	 */
	private String screentype = "1";
	/**
	 * Sort direction: 1 for high to low and 2 for low to high, per the labels set in
	 * showPopWindowContract. It keeps its value across reloads until the user picks again.
	 */
	private String asctype = "1";
	/**
	 * One AsyncHttpClient serves every request made by this activity.
	 */
	private AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * This is the same list object the adapter was given. getAuntList clears and refills it in
	 * place, so replacing it with a new list would leave the adapter showing stale data.
	 */
	private List<PregnacyTestMatchBean> auntList = new ArrayList<PregnacyTestMatchBean>();
	/**
	 * Static, so the values are shared by all instances. In this class they are read only when the
	 * handler receives message 0.
	 */
	public static String min;
	public static String max;
	public static String age;
	
	/**
	 * Message 0 reloads the list using the static age, min and max filters; any other what value
	 * is ignored. The handler is built with the no-argument constructor while the activity is
	 * created, so it runs on that thread's Looper, the main thread.
	 */
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				getAuntList(age, min, max);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife.inject has to follow setContentView, because it looks the views up in the
		// content just set.
		setContentView(R.layout.activity_sort_manager);
		ButterKnife.inject(this);

		// Must run before setUpView, because setUpName and adapter.setType both read fromWhere.
		setUpData();

		setUpView();
		// The first load uses age "-1" and empty cost bounds, the same values every popup reload
		// passes. Only the handler sends other filter values.
		getAuntList("-1", "", "");
	}

	/**
	 * Posts type, screentype and asctype with the given filters and asks for page 1 with a page
	 * size of 1000, so a single request brings back the whole list. The reply arrives
	 * asynchronously. auntList and the adapter change only in onSuccess; a nonzero rescode or a
	 * null list leaves the shown list as it was.
	 */
	private void getAuntList(String age, String mincost, String maxcost) {
		RequestParams param = new RequestParams();
		param.put("type", type);
		param.put("screentype", screentype);
		param.put("asctype", asctype);
		param.put("pagesize", "1000");
		param.put("pageno", "1");
		param.put("age", age);
		param.put("mincost", mincost);
		param.put("maxcost", maxcost);
		client.post(Utils.SERVER + "/yoohoo/data/employecheck", param,
				new AsyncHttpResponseHandler(){
					
					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						// The reply text is passed through Utils.getStrVal, then parsed twice:
						// once as JsonBean to read rescode, and once by Gson into the full
						// AuntListBean.
						String info=Utils.getStrVal(new String(content));
						JsonBean json=JsonUtil.getJsonBean(info);
						Gson gson=new Gson();
						int rescode=json.getRescode();
						if(rescode==0){
							AuntListBean jsonBean=gson.fromJson(info, AuntListBean.class);
							if(jsonBean.getRescnt().getList()!=null){
								auntList.clear();
								auntList.addAll(jsonBean.getRescnt().getList());
								adapter.notifyDataSetChanged();
								// No aunt answers the request: a consultant check runs for the category instead.
								if(auntList.size()==0){
									if (fromWhere == 1) {
										// Each branch passes checkType "1", employeid "-1" and 21
										// as the next screen's fromWhere; branches 3 and 5 also
										// pass "1000". The type each method posts differs from
										// fromWhere: for example, fromWhere 1 calls baoMuCheck,
										// which posts type 6.
										baoMuCheck("1", "-1",21);
									} else if (fromWhere == 2) {
										nurseryCheck("1", "-1",21);
									} else if (fromWhere == 3) {
										pregnacyCheck("1", "-1", "1000",21);
									} else if (fromWhere == 4) {
										maternityMatronCheck("1", "-1",21);
									} else if (fromWhere == 5) {
										cuiRuShiCheck("1", "-1","1000",21);
									} else if (fromWhere == 6) {
										zhdgCheck("1", "-1",21);
									} else if (fromWhere == 7) {
										jiaJiaoCheck("1", "-1",21);
									}
								}
							}
						}
					};
					
					
				});
	}

	private void setUpData() {
		// Defaults to -1 when the extra is absent. In that case setUpName sets no title, no branch
		// runs for an empty list, and adapter.setType receives -1.
		fromWhere = getIntent().getIntExtra("fromWhere", -1);
		// Null when the launching Intent carries no "type" extra. It is reused by getAuntList and
		// passed on by getAuntDetail.
		type = getIntent().getStringExtra("type");
	}

	/**
	 * Toggles the right-hand drawer. mDrawerLayout is assigned in setUpView, so this must not run
	 * before onCreate has finished.
	 */
	private void setUpEvents() {
		if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			mDrawerLayout.closeDrawer(Gravity.RIGHT);
		} else {
			mDrawerLayout.openDrawer(Gravity.RIGHT);
		}
	}

	/**
	 * 设置名字
	 */
	private void setUpName() {
		// Values 1 to 7 each set a category title. Any other value leaves tv_name as the layout
		// defines it.
		switch (fromWhere) {
		case 1:
			tv_name.setText("保姆");
			break;
		case 2:
			tv_name.setText("育婴师");
			break;
		case 3:
			tv_name.setText("孕检陪产");
			break;
		case 4:
			tv_name.setText("月嫂");
			break;
		case 5:
			tv_name.setText("催乳师");
			break;
		case 6:
			tv_name.setText("包月钟点工");
			break;
		case 7:
			tv_name.setText("陪伴式家教");
			break;
		}
	}

	private void setUpView() {
		setUpName();
		// 侧拉菜单
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);// 侧拉菜单

		// The adapter keeps a reference to auntList, which is why getAuntList refills that list in
		// place. The adapter also receives tv_matching.
		adapter = new ManagerSortAdapter(this, auntList,tv_matching);
		adapter.setType(fromWhere);
		
		listView.setAdapter(adapter);
	}

	/**
	 * 打开侧滑菜单
	 */
	@OnClick(R.id.tv_open_menu)
	void tv_open_menu() {
		// Bound to tv_open_menu. Each tap flips the drawer between open and closed.
		setUpEvents();
	}

	@OnClick(R.id.img_back)
	void img_back() {
		finish();
	}

	/**
	 * Shares rl_arrow_degree with rl_arrow_degree(). The injector calls that method first, then
	 * this one, which shows the sort-field popup and marks the arrow as selected until the popup's
	 * dismiss listener clears it.
	 */
	@OnClick(R.id.rl_arrow_degree)
	void img_arrow_degree() {
		showPopWindowDegree();
		img_arrow_degree.setSelected(true);
	}

	@OnClick(R.id.rl_arrow_contract)
	void img_arrow_contract() {
		showPopWindowContract();
		img_arrow_contract.setSelected(true);
	}

	/**
	 * Shows v1 and hides v2, and rl_contract does the reverse, so after either tap only one of the
	 * two indicators is visible. INVISIBLE keeps the hidden view's space in the layout, unlike
	 * GONE.
	 */
	@OnClick(R.id.rl_order)
	void rl_order() {
		v1.setVisibility(View.VISIBLE);
		v2.setVisibility(View.INVISIBLE);
	}

	@OnClick(R.id.rl_contract)
	void rl_contract() {
		v2.setVisibility(View.VISIBLE);
		v1.setVisibility(View.INVISIBLE);
	}

	/**
	 * Runs before img_arrow_degree() on each tap of rl_arrow_degree.
	 */
	@OnClick(R.id.rl_arrow_degree)
	void rl_arrow_degree() {
	}

	// 显示排列方式
	private void showPopWindowDegree() {
		// Builds a new popup on each call and stores it in popWindow. Because it is focusable and
		// outside-touchable and has a background drawable, a tap outside it or the back key
		// dismisses it, which triggers the dismiss listener below.
		View inflate = LayoutInflater.from(this).inflate(
				R.layout.layout_order_popwindow2, null);
		popWindow = new PopupWindow(inflate, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		popWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation2);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		// 0xb0000000 is black with alpha 0xb0, which is 176 out of 255, about 69 percent opaque.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popWindow.setBackgroundDrawable(dw);
		popWindow.showAsDropDown(ll_a, 0, 0);

		// 设置背景半透明，变暗
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The window alpha stays at 1. The darkening comes from view_bg shown at alpha 0.5.
		lp.alpha = 1f;
		view_bg.setAlpha(.5f);
		view_bg.setVisibility(View.VISIBLE);
		getWindow().setAttributes(lp);

		// Every way of closing the popup (an item tap, an outside touch or back) clears the arrow
		// selection and hides view_bg, so the screen is restored whichever way it closes.
		popWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				img_arrow_degree.setSelected(false);
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				view_bg.setVisibility(View.GONE);
			}
		});

		TextView tv_price = (TextView) inflate.findViewById(R.id.tv_price);
		TextView tv_experience = (TextView) inflate
				.findViewById(R.id.tv_experience);
		TextView tv_age = (TextView) inflate.findViewById(R.id.tv_age);
		TextView tv_degree = (TextView) inflate.findViewById(R.id.tv_degree);
		// Each item dismisses the popup, sets the label and screentype, then reloads with the
		// default filters. For example, the price item sets screentype to 2; asctype keeps its
		// value.
		tv_price.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popWindow.dismiss();
				tv_order.setText("价格");
				screentype = "2";
				getAuntList("-1", "", "");
			}
		});
		tv_experience.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popWindow.dismiss();
				tv_order.setText("经验");
				screentype = "3";
				getAuntList("-1", "", "");
			}
		});
		tv_age.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popWindow.dismiss();
				tv_order.setText("年龄");
				screentype = "4";
				getAuntList("-1", "", "");
			}
		});
		tv_degree.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popWindow.dismiss();
				tv_order.setText("星级");
				screentype = "1";
				getAuntList("-1", "", "");
			}
		});
	}

	// 显示排列顺序
	private void showPopWindowContract() {
		// Same popup setup as showPopWindowDegree, but it inflates layout_order_popwindow1 and
		// controls tv_contract and asctype instead.
		View inflate = LayoutInflater.from(this).inflate(
				R.layout.layout_order_popwindow1, null);
		popWindow = new PopupWindow(inflate, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		popWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation2);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popWindow.setBackgroundDrawable(dw);
		popWindow.showAsDropDown(ll_a, 0, 0);

		// 设置背景半透明，变暗
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
		view_bg.setAlpha(.5f);
		view_bg.setVisibility(View.VISIBLE);

		popWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				img_arrow_contract.setSelected(false);
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				view_bg.setVisibility(View.GONE);
			}
		});

		TextView tv_sort_low_high = (TextView) inflate
				.findViewById(R.id.tv_sort_low_high);
		TextView tv_sort_hign_low = (TextView) inflate
				.findViewById(R.id.tv_sort_hign_low);
		// Low to high sets asctype to 2 and high to low sets it to 1; screentype keeps its value.
		// Both reload with the default filters.
		tv_sort_low_high.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				popWindow.dismiss();
				tv_contract.setText("排序从低到高");
				asctype = "2";
				getAuntList("-1", "", "");
			}
		});
		tv_sort_hign_low.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				popWindow.dismiss();
				tv_contract.setText("排序从高到低");
				asctype = "1";
				getAuntList("-1", "", "");
			}
		});
	}

	/**
	 * Fetches the detail for id. On rescode 0 it opens AuntDetailActivity with request code 1,
	 * passing id, this screen's type and the parsed AuntDetailBean. The bean must be a type that
	 * putExtra accepts. The result returns through onActivityResult, case 1.
	 */
	@Override
	public void getAuntDetail(final String id) {
		
		RequestParams param=new RequestParams();
		param.put("id", id);
		client.post(Utils.SERVER + "/yoohoo/data/employedetail", param,
				new AsyncHttpResponseHandler(){
					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						String info=Utils.getStrVal(new String(content));
						JsonBean json=JsonUtil.getJsonBean(info);
						Gson gson=new Gson();
						int rescode=json.getRescode();
						if(rescode==0){
							AuntDetail bean=gson.fromJson(info, AuntDetail.class);
							AuntDetailBean aunt=bean.getRescnt();
							Intent intent=new Intent(NurserySortActivity.this, AuntDetailActivity.class);
							intent.putExtra("id", id);
							intent.putExtra("type", type);
							intent.putExtra("aunt", aunt);
							startActivityForResult(intent, 1);
						}
					}
				});
	}

	
	/**
	 * 孕检陪产 ①查询保姆预约 ②查询保姆详情
	 */
	@Override
	public void pregnacyCheck(String checkType, String employeid, String dingjin,final int fromWhere) {
		// Posts type "1" with the logged-in member id to employeConsultant. getMemberid is called
		// on MyApplication's user bean directly, so a user bean must be present. On rescode 0 the
		// parsed MaternityMatronCheck goes to NurseOrderDetailActivity under "maternityCheck". Any
		// other rescode starts nothing.
		RequestParams param = new RequestParams();
		param.put("type", "1");
		param.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		param.put("checkType", checkType);// 1：查询预约2：查询保姆详情
		param.put("employeid", employeid);
		client.post(Utils.SERVER + "/yoohoo/data/employeConsultant", param,
				new AsyncHttpResponseHandler() {
					// Defers only to super, so a failed request changes nothing on this screen.
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						String info=Utils.getStrVal(new String(content));
						JsonBean json=JsonUtil.getJsonBean(info);
						Gson gson=new Gson();
						int rescode=json.getRescode();
						if(rescode==0){
							MaternityMatronCheck jsonBean = gson.fromJson(info, MaternityMatronCheck.class);
							Intent intent = new Intent();
							// Forwards the parameter fromWhere, which shadows the field of the
							// same name. From getAuntList the value is 21.
							intent.putExtra("fromWhere", fromWhere);
							intent.putExtra("maternityCheck", jsonBean);
							startActivityForIntent(NurseOrderDetailActivity.class, intent);
						}
					};
					
				});
	}

	/**
	 * 月嫂 ①查询保姆预约 ②查询保姆详情
	 */
	@Override
	public void maternityMatronCheck(String checkType, String employeid,final int fromWhere) {
		// Same flow as pregnacyCheck but with type "2". The fromWhere passed on is the parameter,
		// not the field.
		RequestParams param = new RequestParams();
		param.put("type", "2");
		param.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		param.put("checkType", checkType);// 1：查询预约2：查询保姆详情
		param.put("employeid", employeid);
		client.post(Utils.SERVER + "/yoohoo/data/employeConsultant", param,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						String info=Utils.getStrVal(new String(content));
						JsonBean json=JsonUtil.getJsonBean(info);
						Gson gson=new Gson();
						int rescode=json.getRescode();
						if(rescode==0){
							MaternityMatronCheck jsonBean = gson.fromJson(info,
									MaternityMatronCheck.class);
							Intent intent = new Intent();
							intent.putExtra("fromWhere", fromWhere);
							intent.putExtra("maternityCheck", jsonBean);
							startActivityForIntent(NurseOrderDetailActivity.class, intent);
						}
					};
					
				});
	}

	/**
	 * 育婴师 ①查询保姆预约 ②查询保姆详情
	 */
	@Override
	public void nurseryCheck(String checkType, String employeid,final int fromWhere) {
		// Same flow with type "3"; it is reached from getAuntList when fromWhere is 2.
		RequestParams param = new RequestParams();
		param.put("type", "3");
		param.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		param.put("checkType", checkType);// 1：查询预约2：查询保姆详情
		param.put("employeid", employeid);
		client.post(Utils.SERVER + "/yoohoo/data/employeConsultant", param,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						String info=Utils.getStrVal(new String(content));
						JsonBean json=JsonUtil.getJsonBean(info);
						Gson gson=new Gson();
						int rescode=json.getRescode();
						if(rescode==0){
							MaternityMatronCheck jsonBean = gson.fromJson(info,
									MaternityMatronCheck.class);
							Intent intent = new Intent();
							intent.putExtra("fromWhere", fromWhere);
							intent.putExtra("maternityCheck", jsonBean);
							startActivityForIntent(NurseOrderDetailActivity.class, intent);
						}
					};
					
				});
	}

	/**
	 * 保姆 ①查询保姆预约 ②查询保姆详情
	 */
	@Override
	public void baoMuCheck(String checkType, String employeid,final int fromWhere) {
		// Same flow with type "6"; it is reached from getAuntList when fromWhere is 1.
		RequestParams param = new RequestParams();
		param.put("type", "6");
		param.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		param.put("checkType", checkType);// 1：查询预约2：查询保姆详情
		param.put("employeid", employeid);
		client.post(Utils.SERVER + "/yoohoo/data/employeConsultant", param,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						String info=Utils.getStrVal(new String(content));
						JsonBean json=JsonUtil.getJsonBean(info);
						Gson gson=new Gson();
						int rescode=json.getRescode();
						if(rescode==0){
							MaternityMatronCheck jsonBean = gson.fromJson(info,
									MaternityMatronCheck.class);
							Intent intent = new Intent();
							intent.putExtra("fromWhere", fromWhere);
							intent.putExtra("maternityCheck", jsonBean);
							startActivityForIntent(NurseOrderDetailActivity.class, intent);
						}
					};
					
				});
	}

	/**
	 * 催乳师 ①查询保姆预约 ②查询保姆详情
	 */
	@Override
	public void cuiRuShiCheck(String checkType, String employeid, String dingjin,final int fromWhere) {
		// Same flow with type "7"; it is reached from getAuntList when fromWhere is 5.
		RequestParams param = new RequestParams();
		param.put("type", "7");
		param.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		param.put("checkType", checkType);// 1：查询预约2：查询保姆详情
		param.put("employeid", employeid);
		client.post(Utils.SERVER + "/yoohoo/data/employeConsultant", param,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						String info=Utils.getStrVal(new String(content));
						JsonBean json=JsonUtil.getJsonBean(info);
						Gson gson=new Gson();
						int rescode=json.getRescode();
						if(rescode==0){
							MaternityMatronCheck jsonBean = gson.fromJson(info,
									MaternityMatronCheck.class);
							Intent intent = new Intent();
							intent.putExtra("fromWhere", fromWhere);
							intent.putExtra("maternityCheck", jsonBean);
							startActivityForIntent(NurseOrderDetailActivity.class, intent);
						}
					};
					
				});
	}

	/**
	 * 陪伴式家教
	 * ①查询保姆预约 ②查询保姆详情
	 */
	@Override
	public void jiaJiaoCheck(String checkType, String employeid,final int fromWhere) {
		// Same flow with type "4"; it is reached from getAuntList when fromWhere is 7.
		RequestParams param = new RequestParams();
		param.put("type", "4");
		param.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		param.put("checkType", checkType);// 1：查询预约2：查询保姆详情
		param.put("employeid", employeid);
		client.post(Utils.SERVER + "/yoohoo/data/employeConsultant", param,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						String info=Utils.getStrVal(new String(content));
						JsonBean json=JsonUtil.getJsonBean(info);
						Gson gson=new Gson();
						int rescode=json.getRescode();
						if(rescode==0){
							MaternityMatronCheck jsonBean = gson.fromJson(info,
									MaternityMatronCheck.class);
							Intent intent = new Intent();
							intent.putExtra("fromWhere", fromWhere);
							intent.putExtra("maternityCheck", jsonBean);
							startActivityForIntent(NurseOrderDetailActivity.class, intent);
						}
					};
					
				});
	}

	/**
	 * 包月钟点工 ①查询保姆预约 ②查询保姆详情
	 */
	@Override
	public void zhdgCheck(String checkType, String employeid,final int fromWhere) {
		// Same flow with type "5"; it is reached from getAuntList when fromWhere is 6.
		RequestParams param = new RequestParams();
		param.put("type", "5");
		param.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		param.put("checkType", checkType);// 1：查询预约2：查询保姆详情
		param.put("employeid", employeid);
		client.post(Utils.SERVER + "/yoohoo/data/employeConsultant", param,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						String info=Utils.getStrVal(new String(content));
						JsonBean json=JsonUtil.getJsonBean(info);
						Gson gson=new Gson();
						int rescode=json.getRescode();
						if(rescode==0){
							MaternityMatronCheck jsonBean = gson.fromJson(info,
									MaternityMatronCheck.class);
							Intent intent = new Intent();
							intent.putExtra("fromWhere", fromWhere);
							intent.putExtra("maternityCheck", jsonBean);
							startActivityForIntent(NurseOrderDetailActivity.class, intent);
						}
					};
					
				});
	}
	
	/**
	 * Handles the return from AuntDetailActivity (request code 1). Result code 100 marks the
	 * returned aunt as selected in the adapter and redraws the list. On that path data must not be
	 * null, and auntId must be a decimal integer string, because it goes through Integer.parseInt.
	 * Any other request or result code is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case 1:
			if(resultCode==100){
				String id=data.getExtras().getString("auntId");
				if(!adapter.mapSelect.containsKey(Integer.parseInt(id))){
					adapter.mapSelect.put(Integer.parseInt(id), id);
				}
				if(!adapter.mapId.containsKey(Integer.parseInt(id))){
					adapter.mapId.put(id, id);
				}
				// The adapter's maps and selected id are updated before notifyDataSetChanged, so
				// the redraw already reflects the new selection.
				adapter.setSelectedId(Integer.parseInt(id));
				adapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
		
	}

}
