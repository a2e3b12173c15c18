/*
 * Runs a booking form where the user picks a hospital from a server-loaded list, a time, sex,
 * single visit or package, and whether pickup is needed; the form shows prices for that choice.
 * Tapping match runs Saripaar validation over the three @Order-annotated fields. On success
 * without pickup it starts MatchingActivity at once. With pickup it first geocodes the typed
 * address through an AMap POI search and starts MatchingActivity from onPoiSearched. The sex,
 * frequency and need_pickUp codes and the hospital and pickup coordinates are shared state: the
 * click handlers and callbacks write it, and both intent-building paths read it.
 */
package com.peldenia.anaunt.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.HospitalBean;
import com.peldenia.anaunt.bean.HospitalListBean;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.DialogUtils;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.SelectDateDialogUtils;
import com.peldenia.anaunt.utils.StringUtil;
import com.peldenia.anaunt.utils.Utils;
import com.peldenia.anaunt.utils.ValidationUtils;
import com.peldenia.anaunt.view.wheelview.XEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own POI-search, hospital-dialog and location listener, so each service reports
 * back into the fields of this instance.
 */
public class PregnancyTestActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, DialogUtils.SelectHospitalCallBack, AMapLocationListener {

	@InjectView(R.id.tv_man)
	TextView tv_men;

	@InjectView(R.id.img_brand)
	ImageView img_brand;

	@InjectView(R.id.tv_matching)
	TextView tv_matching;

	@InjectView(R.id.et_address_second)
	XEditText et_address_second;

	@InjectView(R.id.seekbar)
	SeekBar seekbar;

	@InjectView(R.id.tv_hospital)
	@NotEmpty(message = "请选择医院")
	@Order(1)
	TextView tv_hospital;

	@InjectView(R.id.et_userName)
	@NotEmpty(message = "请输入您的姓名")
	@Order(2)
	XEditText et_userName;

	@InjectView(R.id.tv_servicetime)
	@NotEmpty(message = "请选择陪诊时间")
	@Order(3)
	TextView tv_servicetime;

	@InjectView(R.id.tv_price_end)
	TextView tv_price_end;

	@InjectView(R.id.rl_address)
	RelativeLayout rl_address;

	@InjectView(R.id.tv_price_start)
	TextView tv_price_start;

	@InjectView(R.id.tv_woman)
	TextView tv_woman;

	@InjectView(R.id.rl_address_second)
	RelativeLayout rl_address_second;

	@InjectView(R.id.img_location_second)
	ImageView img_location_second;

	/**
	 * Index 0 is tv_once, 1 tv_set_meal, 2 tv_need_not_pick_up and 3 tv_need_pick_up. setUpView
	 * and the four selection handlers rely on these positions.
	 */
	@InjectViews({ R.id.tv_once, R.id.tv_set_meal, R.id.tv_need_not_pick_up, R.id.tv_need_pick_up })
	List<TextView> tvList;

	private Validator mValidator;

	// 高德搜索
	private PoiSearch poiSearch;

	/**
	 * Hospital coordinates arrive through getHospitalLng and getHospitalLat. Pickup coordinates
	 * come from the location button or the POI search. All four stay 0.0 until set.
	 */
	private double lat_hospital, lng_hospital, lat_pickup, lng_pickup;

	/**
	 * Kept so onPoiSearched can tell whether a result belongs to the most recent search.
	 */
	private PoiSearch.Query query;

	private LocationManagerProxy mLocationManagerProxy;

	/**
	 * Shared by the hospital list request and toMatching.
	 */
	private AsyncHttpClient client = new AsyncHttpClient();

	// 性别，1.男，2.女
	private String sex = "1";

	// 是否需要接送，1.不需要，2.需要
	private String need_pickUp = "1";

	// 陪诊次数，1.单次，2.套餐
	private String frequency = "1";

	/**
	 * Empty until the hospital list request succeeds, and selectHospital passes whatever list is
	 * current at tap time.
	 */
	private List<HospitalBean> hospitalList = new ArrayList<HospitalBean>();

	/**
	 * 获取医院列表
	 */
	private void getHospitalList() {
		// Posts with no parameters. The body is parsed into a JsonBean to read rescode, and again
		// with Gson into HospitalListBean only when rescode is 0. Any other code leaves
		// hospitalList as it was.
		client.post(Utils.SERVER + "/yoohoo/data/hospitalList", null, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable throwable, String s) {
				super.onFailure(throwable, s);
			}

			@Override
			public void onSuccess(int i, String s) {
				super.onSuccess(i, s);
				String resultStr = Utils.getStrVal(new String(s));
				JsonBean json = JsonUtil.getJsonBean(resultStr);
				Gson gson = new Gson();
				int rescode = json.getRescode();
				if (rescode == 0) {
					HospitalListBean jsonBean = gson.fromJson(resultStr, HospitalListBean.class);
					// Replaces the list reference rather than filling the existing list.
					hospitalList = jsonBean.getRescnt().getList();
				}
			}
		});
	}

	@TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pregnancy_test, "孕检陪诊");
		getDoingView().setVisibility(View.VISIBLE);
		getDoingView().setText("服务内容");
		getDoingView().setBackground(getResources().getDrawable(R.drawable.white_et2));
		// Validation only runs from matching(), after injection has filled the annotated fields.
		mValidator = new Validator(this);
		// Must run before setUpView, which dereferences tvList, rl_address_second and seekbar.
		ButterKnife.inject(this);

		// The request is asynchronous, so setUpView runs before the list arrives.
		this.getHospitalList();
		// 初始化布局
		this.setUpView();
	}

	private void setUpView() {
		// Preselects index 0 (tv_once) and index 2 (tv_need_not_pick_up), agreeing with the
		// initial frequency and need_pickUp of "1".
		tvList.get(0).setSelected(true);
		tvList.get(2).setSelected(true);
		rl_address_second.setVisibility(View.GONE);
		// Disabled for touch. The pickup handlers set it to 0 or 100 to show the chosen mode.
		seekbar.setEnabled(false);
		// 验证
		mValidator.setValidationListener(new ValidationUtils.mValidationListener() {
			@Override
			public void onValidationSucceeded() {
				// Without pickup, the intent is built here. With pickup, the address must be
				// geocoded first, so the intent is built in onPoiSearched.
				if (need_pickUp.equals("1")) {

					Intent it = new Intent();
					it.putExtra("hospitoladdress", tv_hospital.getText().toString().trim());
					// Coordinates go in as doubles; without pickup the pickup ones are empty
					// strings, which the receiver's getDoubleExtra reads as 0.0.
					it.putExtra("yylong", lng_hospital);
					it.putExtra("yylat", lat_hospital);
					it.putExtra("address", "");
					it.putExtra("addresslong", "");
					it.putExtra("addresslat", "");
					it.putExtra("customername", et_userName.getEditableText().toString());
					it.putExtra("sex", sex);
					it.putExtra("diagnosistime", tv_servicetime.getText().toString());
					it.putExtra("diagnosisnum", frequency);
					it.putExtra("shuttletype", need_pickUp);
					// Price per visit comes from the two codes: single without pickup 60, single
					// with pickup 180, package without pickup 50, package with pickup 150. In this
					// branch need_pickUp is "1", so only 60 or 50 can result. For example,
					// frequency "2" gives "50".
					if (frequency.equals("1") && need_pickUp.equals("1")) {
						it.putExtra("onecost", "60");
					} else if (frequency.equals("1") && need_pickUp.equals("2")) {
						it.putExtra("onecost", "180");
					} else if (frequency.equals("2") && need_pickUp.equals("1")) {
						it.putExtra("onecost", "50");
					} else if (frequency.equals("2") && need_pickUp.equals("2")) {
						it.putExtra("onecost", "150");
					}
					it.putExtra("fromWhere", 3);
					startActivityForIntent(MatchingActivity.class, it);

				} else {
					// The pickup address is not an annotated field, so its emptiness is checked
					// here before searching.
					if (StringUtil.isEmpty(et_address_second.getEditableText().toString())) {
						showToast("请输入接送地址");
					} else {
						queryLatLng();
					}
				}
			}
		});
	}

	/**
	 * Sends the same order fields as the intents, plus the member id, as form parameters. The
	 * caller supplies coordinates and price as strings. The response body is not read.
	 */
	protected void toMatching(String yyLng, String yyLat, String pickup_address, String price, String js_Lng, String js_Lat) {
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		params.put("hospitoladdress", tv_hospital.getText().toString().trim());
		params.put("yylong", yyLng);
		params.put("yylat", yyLat);
		params.put("address", pickup_address);
		params.put("addresslong", js_Lng);
		params.put("addresslat", js_Lat);
		params.put("customername", et_userName.getEditableText().toString().trim());
		params.put("sex", sex);
		params.put("diagnosistime", tv_servicetime.getText().toString());
		params.put("diagnosisnum", frequency);
		params.put("shuttletype", need_pickUp);
		params.put("onecost", price);

		client.post(Utils.SERVER + "/yoohoo/data/pregnancyList", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable throwable, String s) {
				super.onFailure(throwable, s);
			}

			@Override
			public void onSuccess(int i, String s) {
				super.onSuccess(i, s);
			}
		});
	}

	protected void queryLatLng() {
		// The keyword is the typed address, with empty category and city arguments. A fresh Query
		// on each call lets the equals check in onPoiSearched tell searches apart.
		query = new PoiSearch.Query(et_address_second.getEditableText().toString(), "", "");
		poiSearch = new PoiSearch(this, query);
		poiSearch.searchPOIAsyn();
		poiSearch.setOnPoiSearchListener(this);
	}

	@OnClick(R.id.tv_man)
	void selectMen() {
		// sex is set on every tap, but colours and selection change only when switching, so a
		// repeat tap changes nothing visible.
		sex = "1";
		if (!tv_men.isSelected()) {
			tv_men.setTextColor(getResources().getColor(R.color.white));
			tv_woman.setTextColor(getResources().getColor(R.color.green));
			tv_woman.setSelected(false);
			tv_men.setSelected(true);
		}
	}

	@OnClick(R.id.tv_woman)
	void selectWoman() {
		sex = "2";
		if (!tv_woman.isSelected()) {
			tv_woman.setTextColor(getResources().getColor(R.color.white));
			tv_men.setTextColor(getResources().getColor(R.color.green));
			tv_men.setSelected(false);
			tv_woman.setSelected(true);
		}
	}

	@OnClick(R.id.tv_once)
	void selectOnce() {
		// Besides the code, this updates the price labels. The start label shows the single-visit
		// rate, and the end label shows 180 with the pickup suffix appended when need_pickUp is
		// "2".
		frequency = "1";
		if (!tvList.get(0).isSelected()) {
			tvList.get(0).setTextColor(getResources().getColor(R.color.white));
			tvList.get(1).setTextColor(getResources().getColor(R.color.green));
			tvList.get(1).setSelected(false);
			tvList.get(0).setSelected(true);
		}
		tv_price_start.setText("60元/次");
		if (need_pickUp.equals("1")) {
			tv_price_end.setText("180元/次");
		} else {
			tv_price_end.setText("180元/次+打车费");
		}
	}

	@OnClick(R.id.tv_set_meal)
	void selectSetMeal() {
		// Mirrors selectOnce with package rates, 50 and 150.
		frequency = "2";
		if (!tvList.get(1).isSelected()) {
			tvList.get(1).setTextColor(getResources().getColor(R.color.white));
			tvList.get(0).setTextColor(getResources().getColor(R.color.green));
			tvList.get(0).setSelected(false);
			tvList.get(1).setSelected(true);
		}
		tv_price_start.setText("50元/次");
		if (need_pickUp.equals("1")) {
			tv_price_end.setText("150元/次");
		} else {
			tv_price_end.setText("150元/次+打车费");
		}
	}

	@OnClick(R.id.tv_need_not_pick_up)
	void selectNeedNotPickUp() {
		// The seekbar moves to 0 only when switching. The pickup row is hidden and the labels are
		// reset on every tap, without the pickup suffix.
		need_pickUp = "1";
		if (!tvList.get(2).isSelected()) {
			tvList.get(2).setTextColor(getResources().getColor(R.color.white));
			tvList.get(3).setTextColor(getResources().getColor(R.color.green));
			tvList.get(3).setSelected(false);
			tvList.get(2).setSelected(true);
			seekbar.setProgress(0);
		}
		rl_address_second.setVisibility(View.GONE);
		if (frequency.equals("1")) {
			tv_price_start.setText("60元/次");
			tv_price_end.setText("180元/次");
		} else {
			tv_price_start.setText("50元/次");
			tv_price_end.setText("150元/次");
		}
	}

	@OnClick(R.id.tv_need_pick_up)
	void selectNeedPickUp() {
		// Shows the pickup address row and sets the seekbar to 100 when switching. Labels follow
		// frequency with the pickup suffix added.
		need_pickUp = "2";
		if (!tvList.get(3).isSelected()) {
			tvList.get(3).setTextColor(getResources().getColor(R.color.white));
			tvList.get(2).setTextColor(getResources().getColor(R.color.green));
			tvList.get(2).setSelected(false);
			tvList.get(3).setSelected(true);
			seekbar.setProgress(100);
		}
		rl_address_second.setVisibility(View.VISIBLE);
		if (frequency.equals("1")) {
			tv_price_start.setText("60元/次");
			tv_price_end.setText("180元/次+打车费");
		} else {
			tv_price_start.setText("50元/次");
			tv_price_end.setText("150元/次+打车费");
		}
	}

	@OnClick(R.id.tv_matching)
	void matching() {
		// The success listener from setUpView continues the flow from here.
		mValidator.validate();
	}

	@OnClick(R.id.img_location_second)
	void locationSecond() {
		getLocation();
	}

	private void getLocation() {
		// The loading message is dismissed in onLocationChanged(AMapLocation).
		showLoad("正在定位中...");
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		mLocationManagerProxy.setGpsEnable(true);
		// Network-based provider, at most one update every 60000 ms or after 15 m of movement,
		// delivered to this activity, which stops the updates after the first fix.
		mLocationManagerProxy.requestLocationData("lbs", 60 * 1000, 15, this);
	}

	@OnClick(R.id.rl_yuchan)
	void selectDate() {
		// tv_servicetime is handed to the dialog. It is the field the validator later checks as
		// non-empty.
		SelectDateDialogUtils.createTimeDialog(this, "请选择陪诊时间", tv_servicetime);
	}

	@OnClick(R.id.rl_address)
	void selectHospital() {
		// This activity is the SelectHospitalCallBack, so getHospitalLng and getHospitalLat below
		// set the hospital coordinates.
		DialogUtils.selectHospitalDialog(this, hospitalList, tv_hospital);
	}

	/**
	 * The platform Location overload is left empty; fixes are handled by the AMapLocation overload
	 * below.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String s) {
	}

	@Override
	public void onProviderEnabled(String s) {
	}

	@Override
	public void onStatusChanged(String s, int i, Bundle bundle) {
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail itemDetail, int i) {

	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// Only code 0 is handled. Any other code shows a message.
		if (rCode == 0) {
			// Results whose query is not the current one are dropped, so only the latest search
			// can start MatchingActivity.
			if (result != null && result.getQuery() != null) {
				if (result.getQuery().equals(query)) {
					List<PoiItem> poiItems = result.getPois();
					if (poiItems != null && poiItems.size() > 0) {
						// Only the first POI is used as the pickup point.
						lat_pickup = poiItems.get(0).getLatLonPoint().getLatitude();
						lng_pickup = poiItems.get(0).getLatLonPoint().getLongitude();
						Log.e("tag", "接送地址经纬度：" + lng_pickup + "--------" + lat_pickup);

						Intent it = new Intent();
						it.putExtra("hospitoladdress", tv_hospital.getText().toString().trim());
						it.putExtra("yylong", lng_hospital);
						it.putExtra("yylat", lat_hospital);
						it.putExtra("address", et_address_second.getEditableText().toString());
						it.putExtra("addresslong", lng_pickup);
						it.putExtra("addresslat", lat_pickup);
						it.putExtra("customername", et_userName.getEditableText().toString());
						it.putExtra("sex", sex);
						it.putExtra("diagnosistime", tv_servicetime.getText().toString());
						it.putExtra("diagnosisnum", frequency);
						it.putExtra("shuttletype", need_pickUp);
						// Same price table as the no-pickup path. This path is reached only with
						// need_pickUp "2", so the price is 180 or 150.
						if (frequency.equals("1") && need_pickUp.equals("1")) {
							it.putExtra("onecost", "60");
						} else if (frequency.equals("1") && need_pickUp.equals("2")) {
							it.putExtra("onecost", "180");
						} else if (frequency.equals("2") && need_pickUp.equals("1")) {
							it.putExtra("onecost", "50");
						} else if (frequency.equals("2") && need_pickUp.equals("2")) {
							it.putExtra("onecost", "150");
						}
						it.putExtra("fromWhere", 3);
						startActivityForIntent(MatchingActivity.class, it);
					} else {
						showToast("输入的接送地址有误，请重新输入");
					}
				}
			}
		} else {
			showToast("地址查询失败，请稍后重试");
		}
	}

	@Override
	public void getHospitalLng(double lng) {
		lng_hospital = lng;
	}

	@Override
	public void getHospitalLat(double lat) {
		lat_hospital = lat;
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Closes the loading message opened in getLocation.
		dismiss();
		// One fix per tap, so a later update cannot overwrite a pickup address typed since.
		mLocationManagerProxy.removeUpdates(this);
		// A nonzero error code leaves the pickup coordinates and the address text untouched.
		if (aMapLocation.getAMapException().getErrorCode() != 0) {
			showToast("定位失败");
			return;
		}
		// Matching with pickup still geocodes the address text and overwrites these coordinates in
		// onPoiSearched.
		lng_pickup = aMapLocation.getLongitude();
		lat_pickup = aMapLocation.getLatitude();
		String localAddress = aMapLocation.getAddress();
		et_address_second.setText(localAddress);
	}

	@Override
	protected void onDestroy() {
		// Null when the location button was never tapped.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Updates also stop when the screen pauses. The next tap on the location button obtains
		// the proxy again through getInstance.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		super.onPause();
	}
}
