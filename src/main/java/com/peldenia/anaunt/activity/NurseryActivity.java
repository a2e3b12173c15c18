/*
 * Collects an order for a nursery worker: gender, age band, tier, a price stop on a seek bar,
 * service time, name, address and free-text requests. Tap handlers keep the choices in the string
 * fields sex, nurseryage, nurserytype and onecost, and switch the selected state and colour of the
 * buttons. The matching tap runs the validator. On success it either opens MatchingActivity at
 * once with coordinates already known for the current address, or starts an asynchronous POI
 * search whose callback fills the coordinates and then opens MatchingActivity. The location button
 * fills the address and coordinates from an AMap fix instead, and onPause and onDestroy stop those
 * updates.
 */
package com.peldenia.anaunt.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.loopj.android.http.AsyncHttpClient;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.utils.SelectDateDialogUtils;
import com.peldenia.anaunt.utils.StringUtil;
import com.peldenia.anaunt.utils.ValidationUtils;
import com.peldenia.anaunt.view.wheelview.XEditText;

import java.util.List;

/**
 * 育婴师 页面
 */
@TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
public class NurseryActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,AMapLocationListener {

	@InjectView(R.id.tv_men)
	TextView tv_men;
	@InjectView(R.id.tv_woman)
	TextView tv_woman;
	@InjectView(R.id.tv_both_ok)
	TextView tv_both_ok;
	@InjectView(R.id.tv_under_thirty)
	TextView tv_under_thirty;
	@InjectView(R.id.tv_thirty_forty)
	TextView tv_thirty_forty;
	@InjectView(R.id.tv_over_forty)
	TextView tv_over_forty;
	@InjectView(R.id.seekbar)
	SeekBar seekbar;
	@InjectView(R.id.tv_gold_medal)
	TextView tv_gold_medal;
	@InjectView(R.id.tv_contributing)
	TextView tv_contributing;
	@InjectView(R.id.tv_normal)
	TextView tv_normal;
	@InjectView(R.id.rl_yuchan)
	RelativeLayout rl_yuchan;
	@NotEmpty(message = "请选择服务时间")
	@Order(3)
	@InjectView(R.id.tv_servicetime)
	TextView tv_servicetime;
	/**
	 * Optional: it is not validated, and it is sent as "-1" when left empty.
	 */
	@InjectView(R.id.et_request)
	XEditText et_request;

	@NotEmpty(message = "请输入地址")
	@Order(1)
	@InjectView(R.id.et_address)
	XEditText et_address;
	@NotEmpty(message = "请输入您的姓名")
	@Order(2)
	@InjectView(R.id.et_userName)
	XEditText et_userName;
	@InjectView(R.id.tv_matching)
	TextView tv_matching;
	@InjectView(R.id.img_location)
	ImageView img_location;
	@InjectView(R.id.tv_about_members)
	TextView tv_about_members;
	/**
	 * Created in onCreate after the views are injected; its listener is set in setUpView and fires
	 * from matching().
	 */
	private Validator mValidator;

	/**
	 * Both stay 0.0 until a location fix or an address lookup fills them, for the address then
	 * kept in localAddress.
	 */
	private double addresslong;
	private double addresslat;
	/**
	 * Stays null until a gender is tapped ("1" men, "2" woman); a submit before that only shows a
	 * toast.
	 */
	private String sex;// 性别
	private PoiSearch poiSearch;
	private PoiSearch.Query query;
	private AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * Age band sent to matching: "1" any, "2" under thirty, "3" thirty to forty, "4" over forty.
	 * The default matches tv_both_ok being preselected in setUpView.
	 */
	private String nurseryage = "1";// 育婴师年龄
	/**
	 * Tier: "1" gold, "2" contributing, "3" normal. It picks the price stops in the seek bar
	 * listener and the visible panel in llList, and its default matches tv_gold_medal being
	 * preselected.
	 */
	private String nurserytype = "1";// 育婴师级别
	/**
	 * Fee string sent with the order. It starts at the gold tier's lowest stop and changes only
	 * when the tier is switched or the seek bar is released.
	 */
	private String onecost = "6300";// 费用

	@InjectViews({ R.id.ll_gold_medal, R.id.ll_contributing, R.id.ll_normal })
	List<LinearLayout> llList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nursery, "育婴师");
		getDoingView().setVisibility(View.INVISIBLE);
		getDoingView().setText("服务内容");
		getDoingView().setBackground(getResources().getDrawable(R.drawable.white_et2));
		// The order matters: views exist only after setContentView, fields only after inject, and
		// setUpView needs both the fields and mValidator.
		ButterKnife.inject(this);
		mValidator = new Validator(this);
		setUpView();
	}

	/**
	 * Null until the location button is first tapped, which is why onPause and onDestroy check it.
	 */
	private LocationManagerProxy mLocationManagerProxy;

	/**
	 * Starts network ("lbs") location updates every 60 s or 15 m. The loading dialog shown here
	 * stays up until onLocationChanged(AMapLocation) dismisses it and stops the updates.
	 */
	private void getLocation() {
		showLoad("正在定位中...");
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		mLocationManagerProxy.setGpsEnable(true);
		// 在定位结束后，在合适的生命周期调用destroy()方法
		mLocationManagerProxy.requestLocationData("lbs", 60 * 1000, 15, this);
	}
	/**
	 * The address text that the current coordinates belong to; a submit compares the address field
	 * with it to decide whether the coordinates can be reused.
	 */
	private String localAddress;
	private void setUpView() {
		// Preselects the buttons for the values nurseryage and nurserytype already hold; sex has
		// no default.
		tv_both_ok.setSelected(true);
		tv_gold_medal.setSelected(true);
		
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) { // 停止拖动时
				int progress = seekBar.getProgress();
				// nurserytype holds one value at a time, so at most one of these three blocks
				// runs.
				if (nurserytype.equals("1")) {
					onecost = "6300";
					if (progress < 25) {
						onecost = "6300";
						seekbar.setProgress(0);
					} else if (progress >= 25 && progress < 75) {
						onecost = "6500";
						seekbar.setProgress(50);
					} else {
						onecost = "6800";
						seekbar.setProgress(100);
					}
				}
				if (nurserytype.equals("2")) {
					onecost = "5200";
					if (progress < 25) {
						onecost = "5200";
						seekbar.setProgress(0);
					} else if (progress >= 25 && progress < 75) {
						onecost = "5500";
						seekbar.setProgress(50);
					} else {
						onecost = "5800";
						seekbar.setProgress(100);
					}
				}

				if (nurserytype.equals("3")) {
					onecost = "4000";
					if (progress < 16) {
						onecost = "4000";
						seekbar.setProgress(0);
					} else if (progress >= 16 && progress < 50) {
						onecost = "4200";
						seekbar.setProgress(33);
					} else if (progress >= 50 && progress < 82) {
						onecost = "4500";
						seekbar.setProgress(66);
					} else {
						onecost = "5000";
						seekbar.setProgress(100);
					}

				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) { // 开始拖动时
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}

		});

		// Runs only after all three annotated fields pass. The gender is checked here because sex
		// is a plain field, not an annotated view.
		mValidator.setValidationListener(new ValidationUtils.mValidationListener() {
			@Override
			public void onValidationSucceeded() {
				if (StringUtil.isEmpty(sex)) {
					showToast("请选择性别");
					return;
				}
				// Coordinates of 0.0 mean none are known yet, so the typed address is looked up
				// first and onPoiSearched starts matching. Once both are set, by a fix or an
				// earlier lookup, later submits of that same address reuse them without another
				// search; an edited address is looked up again.
				if (0.0 == addresslong || 0.0 == addresslat
						|| !et_address.getEditableText().toString().equals(localAddress)) {
					queryLatLng();
				} else {
					// These extras must stay the same as the ones built in onPoiSearched, since
					// either path may open MatchingActivity.
					Intent it = new Intent();
					// The address is sent trimmed, while localAddress keeps the untrimmed text
					// that the field is compared against.
					it.putExtra("address", et_address.getEditableText().toString().trim());
					it.putExtra("addresslong", addresslong);
					it.putExtra("addresslat", addresslat);
					it.putExtra("customername", et_userName.getEditableText().toString());
					it.putExtra("sex", sex);
					it.putExtra("expectedtime", tv_servicetime.getText().toString());
					it.putExtra("nurseryage", nurseryage);
					it.putExtra("nurserytype", nurserytype);
					it.putExtra("onecost", onecost);
					if (TextUtils.isEmpty(et_request.getEditableText().toString())) {
						it.putExtra("othercontent", "-1");
					} else {
						it.putExtra("othercontent", et_request.getEditableText().toString());
					}
					it.putExtra("fromWhere", 2);

					startActivityForIntent(MatchingActivity.class, it);
				}
			}
		});
	}

	/**
	 * 根据地址输入查询经纬度
	 */
	protected void queryLatLng() {
		// The query is kept in a field so onPoiSearched can tell its own result from one for an
		// earlier search. A new call replaces it, so a late result from an older search is then
		// ignored.
		query = new PoiSearch.Query(et_address.getEditableText().toString(), "", "");
		poiSearch = new PoiSearch(this, query);
		poiSearch.searchPOIAsyn();
		poiSearch.setOnPoiSearchListener(this);
	}

	/**
	 * 选择男
	 */
	@OnClick(R.id.tv_men)
	void selectMen() {
		// sex is set on every tap. Colours and selected flags change only when switching, with
		// white marking the chosen button and green the other.
		sex = "1";
		if (!tv_men.isSelected()) {
			tv_men.setTextColor(getResources().getColor(R.color.white));
			tv_woman.setTextColor(getResources().getColor(R.color.green));
			tv_woman.setSelected(false);
			tv_men.setSelected(true);
		}
	}

	/**
	 * 选择女
	 */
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

	/**
	 * 选择都可以
	 */
	@OnClick(R.id.tv_both_ok)
	void selectBothAreOk() {
		// The four age buttons follow the same pattern: exactly one is selected and white, the
		// rest green.
		nurseryage = "1";
		if (!tv_both_ok.isSelected()) {
			tv_both_ok.setTextColor(getResources().getColor(R.color.white));
			tv_under_thirty.setTextColor(getResources().getColor(R.color.green));
			tv_thirty_forty.setTextColor(getResources().getColor(R.color.green));
			tv_over_forty.setTextColor(getResources().getColor(R.color.green));
			tv_both_ok.setSelected(true);
			tv_under_thirty.setSelected(false);
			tv_thirty_forty.setSelected(false);
			tv_over_forty.setSelected(false);
		}
	}

	/**
	 * 30岁以下
	 */
	@OnClick(R.id.tv_under_thirty)
	void selectUnderThirty() {
		nurseryage = "2";
		if (!tv_under_thirty.isSelected()) {
			tv_both_ok.setTextColor(getResources().getColor(R.color.green));
			tv_under_thirty.setTextColor(getResources().getColor(R.color.white));
			tv_thirty_forty.setTextColor(getResources().getColor(R.color.green));
			tv_over_forty.setTextColor(getResources().getColor(R.color.green));
			tv_both_ok.setSelected(false);
			tv_under_thirty.setSelected(true);
			tv_thirty_forty.setSelected(false);
			tv_over_forty.setSelected(false);
		}
	}

	/**
	 * 30-40岁
	 */
	@OnClick(R.id.tv_thirty_forty)
	void selectThirtyForty() {
		nurseryage = "3";
		if (!tv_thirty_forty.isSelected()) {
			tv_both_ok.setTextColor(getResources().getColor(R.color.green));
			tv_under_thirty.setTextColor(getResources().getColor(R.color.green));
			tv_thirty_forty.setTextColor(getResources().getColor(R.color.white));
			tv_over_forty.setTextColor(getResources().getColor(R.color.green));
			tv_both_ok.setSelected(false);
			tv_under_thirty.setSelected(false);
			tv_thirty_forty.setSelected(true);
			tv_over_forty.setSelected(false);
		}
	}

	/**
	 * 40岁以上
	 */
	@OnClick(R.id.tv_over_forty)
	void selectOverForty() {
		nurseryage = "4";
		if (!tv_over_forty.isSelected()) {
			tv_both_ok.setTextColor(getResources().getColor(R.color.green));
			tv_under_thirty.setTextColor(getResources().getColor(R.color.green));
			tv_thirty_forty.setTextColor(getResources().getColor(R.color.green));
			tv_over_forty.setTextColor(getResources().getColor(R.color.white));
			tv_both_ok.setSelected(false);
			tv_under_thirty.setSelected(false);
			tv_thirty_forty.setSelected(false);
			tv_over_forty.setSelected(true);
		}
	}

	/**
	 * 选择金牌
	 */
	@OnClick(R.id.tv_gold_medal)
	void selectgoldMedal() {
		nurserytype = "1";
		// The tier is set on every tap. The base fee and the bar at 0, the lowest stop, are set
		// only when switching tiers, so a repeat tap keeps the stop shown and its fee.
		if (!tv_gold_medal.isSelected()) {
			onecost = "6300";
			tv_gold_medal.setTextColor(getResources().getColor(R.color.white));
			tv_gold_medal.setSelected(true);
			tv_contributing.setSelected(false);
			tv_normal.setSelected(false);
			tv_gold_medal.setTextColor(getResources().getColor(R.color.white));
			tv_contributing.setTextColor(getResources().getColor(R.color.green));
			tv_normal.setTextColor(getResources().getColor(R.color.green));

			// Shows only the gold panel. setProgress(0) is a programmatic change and does not run
			// onStopTrackingTouch, so onecost is set directly above to the stop-0 fee.
			llList.get(0).setVisibility(View.VISIBLE);
			llList.get(1).setVisibility(View.GONE);
			llList.get(2).setVisibility(View.GONE);
			seekbar.setProgress(0);
		}
	}

	/**
	 * 选择银牌
	 */
	@OnClick(R.id.tv_contributing)
	void selectContributing() {
		nurserytype = "2";

		if (!tv_contributing.isSelected()) {
			// 5200 is the contributing tier's stop-0 fee, which matches the bar reset below.
			onecost = "5200";
			tv_contributing.setTextColor(getResources().getColor(R.color.white));
			tv_gold_medal.setSelected(false);
			tv_contributing.setSelected(true);
			tv_normal.setSelected(false);
			tv_contributing.setTextColor(getResources().getColor(R.color.white));
			tv_gold_medal.setTextColor(getResources().getColor(R.color.green));
			tv_normal.setTextColor(getResources().getColor(R.color.green));

			llList.get(0).setVisibility(View.GONE);
			llList.get(1).setVisibility(View.VISIBLE);
			llList.get(2).setVisibility(View.GONE);
			seekbar.setProgress(0);
		}
	}

	/**
	 * 选择普通级别
	 */
	@OnClick(R.id.tv_normal)
	void selectNormal() {
		nurserytype = "3";
		if (!tv_normal.isSelected()) {
			// 4000 is the normal tier's stop-0 fee, which matches the bar reset below.
			onecost = "4000";
			tv_normal.setTextColor(getResources().getColor(R.color.white));
			tv_gold_medal.setTextColor(getResources().getColor(R.color.green));
			tv_contributing.setTextColor(getResources().getColor(R.color.green));

			tv_gold_medal.setSelected(false);
			tv_contributing.setSelected(false);
			tv_normal.setSelected(true);

			llList.get(0).setVisibility(View.GONE);
			llList.get(1).setVisibility(View.GONE);
			llList.get(2).setVisibility(View.VISIBLE);
			seekbar.setProgress(0);
		}
	}

	/*
	 * 校验后去匹配
	 */
	@OnClick(R.id.tv_matching)
	void matching() {
		// Runs the annotated checks; only success reaches the listener set in setUpView, which
		// then goes on to matching.
		mValidator.validate();
	}

	@OnClick(R.id.img_location)
	void location() {
		getLocation();
	}

	/**
	 * 选择服务时间
	 */
	@OnClick(R.id.rl_yuchan)
	void selectDate() {
		// tv_servicetime is handed to the dialog; it is the field the validator requires to be
		// non-empty.
		SelectDateDialogUtils.createTimeDialog(this, "请选择服务时间", tv_servicetime);
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int rCode) {

	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int rCode) {

		// Only 0 is handled; any other code shows a message.
		if (rCode == 0) {
			if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
				// A result whose query differs from the current one belongs to an older search and
				// is dropped without a message.
				if (poiResult.getQuery().equals(query)) {// 是否是同一条
					List<PoiItem> poiItems = poiResult.getPois();
					// Takes the first hit's coordinates and keeps them in the fields. An empty
					// result only shows a toast and leaves the coordinates as they were.
					if (poiItems != null && poiItems.size() > 0) {

						// 取得第一个poiitem数据
						addresslat = poiItems.get(0).getLatLonPoint().getLatitude();
						addresslong = poiItems.get(0).getLatLonPoint().getLongitude();
						// Recorded so that a later submit of unchanged text skips the search and
						// reuses these coordinates.
						localAddress = et_address.getEditableText().toString();
						Log.e("tag", "地址经纬度：" + addresslat + "--------" + addresslong);

						Intent it = new Intent();
						it.putExtra("address", et_address.getEditableText().toString().trim());
						it.putExtra("addresslong", addresslong);
						it.putExtra("addresslat", addresslat);
						it.putExtra("customername", et_userName.getEditableText().toString());
						it.putExtra("sex", sex);
						it.putExtra("expectedtime", tv_servicetime.getText().toString());
						it.putExtra("nurseryage", nurseryage);
						it.putExtra("nurserytype", nurserytype);
						it.putExtra("onecost", onecost);
						if (TextUtils.isEmpty(et_request.getEditableText().toString())) {
							it.putExtra("othercontent", "-1");
						} else {
							it.putExtra("othercontent", et_request.getEditableText().toString());
						}
						it.putExtra("fromWhere", 2);

						startActivityForIntent(MatchingActivity.class, it);

					} else {
						showToast("输入的地址未查询到，请重新输入");
					}
				}
			}
		} else {
			showToast("地址查询失败，请稍后重试");
		}
	}


	/**
	 * Required by the location listener interface. This class works only from the AMapLocation
	 * callback below, so these methods stay empty.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}


	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Closes the loading dialog from getLocation and stops the updates, so a later one cannot
		// overwrite an address typed since; then overwrites the address field and both
		// coordinates with the fix.
		dismiss();
		mLocationManagerProxy.removeUpdates(this);
		// A nonzero error code keeps the previous address and coordinates. Updates are already
		// stopped, so another fix needs another tap.
		if (aMapLocation.getAMapException().getErrorCode() != 0) {
			showToast("定位失败");
			return;
		}
		addresslong = aMapLocation.getLongitude();
		addresslat = aMapLocation.getLatitude();
		localAddress = aMapLocation.getAddress();
		// Filling the field with localAddress makes the next submit pass the equality check and
		// skip the search.
		et_address.setText(localAddress);
	}

	@Override
	protected void onDestroy() {
		// Stops and releases the location client. onPause does the same, so a fix still pending
		// when the screen pauses never arrives, and a new request needs another tap on the
		// location button.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		super.onPause();
	}

	
}
