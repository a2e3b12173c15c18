/*
 * Lets a user book this service by entering an address, a name and optional wishes, choosing a sex
 * and a number of visits, and submitting. Tapping tv_matching runs the Saripaar checks, and on
 * success the screen needs map coordinates for the address. These come either from a device fix
 * taken by the location button or from a POI keyword search on the typed text. addresslong,
 * addresslat and localAddress are shared by those two sources and the submit check, while the tap
 * handlers keep sex, frequency and onecost. Either path ends by starting MatchingActivity with the
 * same set of extras.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.utils.StringUtil;
import com.peldenia.anaunt.utils.ValidationUtils;
import com.peldenia.anaunt.view.wheelview.XEditText;

import java.util.List;

public class LactagogueActivity extends BaseActivity implements
		AMapLocationListener, PoiSearch.OnPoiSearchListener {
	@InjectView(R.id.tv_thrice)
	TextView tv_thrice;
	@NotEmpty(message = "请输入您的姓名")
	@Order(2)
	@InjectView(R.id.et_userName)
	XEditText et_userName;
	@InjectView(R.id.tv_once)
	TextView tv_once;
	@NotEmpty(message = "请输入地址")
	@Order(1)
	@InjectView(R.id.et_address)
	XEditText et_address;
	@InjectView(R.id.seekbar)
	SeekBar seekbar;
	@InjectView(R.id.tv_twice)
	TextView tv_twice;
	@InjectView(R.id.tv_men)
	TextView tv_men;
	@InjectView(R.id.tv_woman)
	TextView tv_woman;
	@InjectView(R.id.img_location)
	ImageView img_location;
	@InjectView(R.id.tv_matching)
	TextView tv_matching;

	/**
	 * Stays null until a sex is tapped ("1" for men, "2" for women), which makes the submit
	 * handler show a toast instead of continuing.
	 */
	private String sex;// 性别
	/**
	 * onecost and frequency always change together: 1 visit at 550, 2 at 500, 3 at 400; the
	 * defaults match the once option that setUpView preselects.
	 */
	private String onecost = "550";// 一次价格
	private String frequency = "1";// 次数
	/**
	 * 0.0 in either coordinate means "unknown" and makes submission run a POI lookup first, as
	 * does an address text other than localAddress, the one they belong to.
	 */
	private double addresslong;
	private double addresslat;

	private Validator mValidator;
	private LocationManagerProxy mLocationManagerProxy;
	private String localAddress;
	@InjectView(R.id.et_request)
	XEditText et_request;
	/**
	 * Kept so onPoiSearched can tell the result of the latest query from an earlier one.
	 */
	private PoiSearch.Query query;
	private PoiSearch poiSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_galactagogue, "催乳师");
		getDoingView().setVisibility(View.VISIBLE);
		getDoingView().setText("服务内容");
		getDoingView().setBackground(
				getResources().getDrawable(R.drawable.white_et2));
		// Injection must come before setUpView, which touches the injected views, and the
		// validator must exist before setUpView installs its listener.
		ButterKnife.inject(this);
		mValidator = new Validator(this);
		setUpView();
	}

	private void setUpView() {
		// The bar is disabled, so it only shows the chosen visit count: progress 100 for once, 50
		// for twice, 0 for three times.
		seekbar.setEnabled(false);
		tv_once.setSelected(true);
		seekbar.setProgress(100);
		mValidator.setValidationListener(new ValidationUtils.mValidationListener() {

			@Override
			public void onValidationSucceeded() {
				if (StringUtil.isEmpty(sex)) {
					showToast("请选择性别");
				} else {
					// Without coordinates for this address, the intent is built and sent from
					// onPoiSearched instead.
					if (0.0 == addresslong || 0.0 == addresslat
							|| !et_address.getEditableText().toString().equals(localAddress)) {
						queryLatLng();
					} else {
						Intent it = new Intent();
						it.putExtra("address", et_address.getEditableText()
								.toString().trim());
						it.putExtra("addresslong", addresslong);
						it.putExtra("addresslat", addresslat);
						it.putExtra("customername", et_userName
								.getEditableText().toString());
						it.putExtra("sex", sex);
						it.putExtra("frequency", frequency);
						it.putExtra("onecost", onecost);
						if (TextUtils.isEmpty(et_request.getEditableText()
								.toString())) {
							it.putExtra("othercontent", "-1");
						} else {
							it.putExtra("othercontent", et_request
									.getEditableText().toString());
						}
						// The extras here are the same as in onPoiSearched, so a new or renamed
						// extra has to be added in both places.
						it.putExtra("fromWhere", 5);
						startActivityForIntent(MatchingActivity.class, it);
					}
				}
			}
		});
	}

	protected void queryLatLng() {
		// The whole address text is the keyword, with empty category and city.
		query = new PoiSearch.Query(et_address.getEditableText().toString(),"","");
		poiSearch = new PoiSearch(this, query);
		poiSearch.searchPOIAsyn();
		poiSearch.setOnPoiSearchListener(this);
	}

	@OnClick(R.id.tv_matching)
	void matching() {
		// validate checks the annotated fields and, when all pass, calls the listener set in
		// setUpView.
		mValidator.validate();
	}

	@OnClick(R.id.img_location)
	void location() {
		getLocation();
	}

	// 定位
	private void getLocation() {
		// The loading indicator shown here is closed at the start of onLocationChanged, on success
		// and on error alike.
		showLoad("正在定位中...");
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		mLocationManagerProxy.setGpsEnable(true);
		// "lbs" provider, with updates at most every 60,000 ms (60 s) or after 15 m of movement;
		// onLocationChanged stops them after the first fix.
		mLocationManagerProxy.requestLocationData("lbs", 60*1000,
				15, this);
	}

	@OnClick(R.id.tv_men)
	void selectMen() {
		sex = "1";
		// sex is reassigned on every tap, but colors and selection change only when switching:
		// tapping men while women is selected turns men white and women green.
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
		frequency = "1";
		onecost = "550";
		// Price and count are reset even when already selected; the visuals, including the bar,
		// change only when coming from another option.
		if (!tv_once.isSelected()) {
			tv_once.setTextColor(getResources().getColor(R.color.white));
			tv_once.setSelected(true);
			tv_twice.setSelected(false);
			tv_thrice.setSelected(false);
			tv_once.setTextColor(getResources().getColor(R.color.white));
			tv_twice.setTextColor(getResources().getColor(R.color.green));
			tv_thrice.setTextColor(getResources().getColor(R.color.green));
			seekbar.setProgress(100);
		}
	}

	@OnClick(R.id.tv_twice)
	void selectTwice() {
		frequency = "2";
		onecost = "500";
		if (!tv_twice.isSelected()) {
			tv_twice.setTextColor(getResources().getColor(R.color.white));
			tv_once.setSelected(false);
			tv_twice.setSelected(true);
			tv_thrice.setSelected(false);
			tv_twice.setTextColor(getResources().getColor(R.color.white));
			tv_once.setTextColor(getResources().getColor(R.color.green));
			tv_thrice.setTextColor(getResources().getColor(R.color.green));
			seekbar.setProgress(50);
		}
	}

	@OnClick(R.id.tv_thrice)
	void selectThrice() {
		frequency = "3";
		onecost = "400";
		if (!tv_thrice.isSelected()) {
			tv_thrice.setTextColor(getResources().getColor(R.color.white));
			tv_once.setTextColor(getResources().getColor(R.color.green));
			tv_twice.setTextColor(getResources().getColor(R.color.green));
			tv_once.setSelected(false);
			tv_twice.setSelected(false);
			tv_thrice.setSelected(true);
			seekbar.setProgress(0);
		}
	}

	/**
	 * Location callbacks required by the listener interface stay empty; this screen takes fixes
	 * only from the AMapLocation overload below.
	 */
	@Override
	public void onLocationChanged(Location arg0) {

	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		dismiss();
		// One fix per tap, so a later update cannot overwrite an address typed since. These
		// coordinates are sent only while the address text stays the one set here.
		mLocationManagerProxy.removeUpdates(this);
		// On a failed fix the earlier coordinates and address text are kept.
		if (aLocation.getAMapException().getErrorCode() != 0) {
			showToast("定位失败");
			return;
		}
		addresslong = aLocation.getLongitude();
		addresslat = aLocation.getLatitude();
		localAddress = aLocation.getAddress();
		// Writing localAddress into the field makes the text equal to it, so a submit right after
		// this uses the fix without a search.
		et_address.setText(localAddress);
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {

	}

	@Override
	public void onPoiSearched(PoiResult result, int code) {
		// Only code 0 is handled. Any other code ends with a message to the user.
		if (code == 0) {
			if (result != null && result.getQuery() != null) {
				// A result for any other query is dropped without a message.
				if (result.getQuery().equals(query)) {
					List<PoiItem> poiItems = result.getPois();
					if (poiItems!=null && poiItems.size()>0) {
						// The first POI is taken as the address. Once stored, later submissions
						// of the same address skip the lookup.
						addresslat = poiItems.get(0).getLatLonPoint()
								.getLatitude();
						addresslong = poiItems.get(0).getLatLonPoint()
								.getLongitude();
						// localAddress takes the untrimmed text, matching the untrimmed comparison
						// in onValidationSucceeded.
						localAddress = et_address.getEditableText().toString();
						Log.e("tag","地址经纬度："+addresslat+"--------"+addresslong);
						Intent it = new Intent();
						it.putExtra("address", et_address.getEditableText()
								.toString().trim());
						it.putExtra("addresslong", addresslong);
						it.putExtra("addresslat", addresslat);
						it.putExtra("customername", et_userName
								.getEditableText().toString());
						it.putExtra("sex", sex);
						it.putExtra("frequency", frequency);
						it.putExtra("onecost", onecost);
						if (TextUtils.isEmpty(et_request.getEditableText()
								.toString())) {
							it.putExtra("othercontent", "-1");
						} else {
							it.putExtra("othercontent", et_request
									.getEditableText().toString());
						}
						it.putExtra("fromWhere", 5);
						startActivityForIntent(MatchingActivity.class, it);
					}else {
						showToast("输入的地址未查询到，请重新输入");
					}
					
				}
			}
		} else {
			showToast("地址查询失败，请稍后重试");
		}
	}

	@Override
	protected void onDestroy() {
		// The proxy exists only after the location button was tapped.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Leaving the screen stops and releases location updates; a later tap on the button
		// fetches a new proxy through getInstance.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		super.onPause();
	}

}
