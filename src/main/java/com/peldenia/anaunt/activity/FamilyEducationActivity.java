/*
 * Collects a tutoring request and passes it to MatchingActivity as Intent extras. Taps on the sex,
 * level, holiday and weekday views update string fields and weekMap, and releasing the seekbar
 * snaps it to a price step for the current level. Submitting runs Saripaar validation of the four
 * annotated fields, then checks sex and at least three days. If the address text still equals
 * localAddress and both coordinates are non-zero, MatchingActivity starts at once. Otherwise a POI
 * search on the typed address fills the coordinates, and onPoiSearched builds the same Intent.
 * Coordinates come either from that search or from a one-shot AMap location fix.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.utils.SelectDateDialogUtils;
import com.peldenia.anaunt.utils.StringUtil;
import com.peldenia.anaunt.utils.StringUtils;
import com.peldenia.anaunt.utils.ValidationUtils;
import com.peldenia.anaunt.view.wheelview.XEditText;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as both the location listener and the POI search listener, so both asynchronous results
 * arrive in this object's callbacks and write the same address and coordinate fields.
 */
public class FamilyEducationActivity extends BaseActivity implements
		AMapLocationListener, PoiSearch.OnPoiSearchListener{
	@InjectView(R.id.tv_men)
	TextView tv_men;
	@InjectView(R.id.tv_matching)
	TextView tv_matching;
	@InjectView(R.id.tv_woman)
	TextView tv_woman;
	@InjectView(R.id.img_location)
	ImageView img_location;
	@NotEmpty(message = "请选择服务结束时间")
	@Order(4)
	@InjectView(R.id.tv_end)
	TextView tv_end;
	@NotEmpty(message = "请选择服务开始时间")
	@Order(3)
	@InjectView(R.id.tv_start)
	TextView tv_start;
	@InjectView(R.id.et_address)
	@NotEmpty(message = "请输入地址")
	@Order(1)
	XEditText et_address;
	@InjectView(R.id.seekbar)
	SeekBar seekbar;
	@InjectView(R.id.et_userName)
	@NotEmpty(message = "请输入您的姓名")
	@Order(2)
	XEditText et_userName;
	/**
	 * Positions matter: the level handlers show llDegreeList.get(i) for tvDegreeList.get(i), and
	 * tvWeekList.get(i) stands for day key i + 1.
	 */
	@InjectViews({ R.id.ll_gold_medal, R.id.ll_contributing, R.id.ll_normal })
	List<LinearLayout> llDegreeList;
	@InjectViews({ R.id.tv_gold_medal, R.id.tv_contributing, R.id.tv_normal })
	List<TextView> tvDegreeList;
	@InjectViews({ R.id.tv_winter_vacation, R.id.tv_summer_vacation })
	List<TextView> tvHolidayList;
	@InjectViews({ R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday,
			R.id.tv_thursday, R.id.tv_friday, R.id.tv_saturday, R.id.tv_sunday })
	List<TextView> tvWeekList;
	/**
	 * Null until selectMen or selectWoman runs. While StringUtil.isEmpty reports it empty,
	 * onValidationSucceeded stops with a toast.
	 */
	private String sex;// 辅导员性别 1 男 2 女
	private String specifictime = "1";// 1 平时 2 寒假 3 暑假
	/**
	 * The defaults pair the gold level with its lowest price, the same pair selectgoldMedal sets.
	 * setUpView marks the gold view as selected to match.
	 */
	private String accompanytutorlevel = "1";// 1 金牌 2 优秀 3中等
	private String onecost = "100";// 一次费用
	/**
	 * Keys and values are the selected day numbers 1 to 7. Its size is the count of chosen days,
	 * checked against the minimum of three, and its keys become diagnosisweek.
	 */
	private HashMap<String, String> weekMap = new HashMap<String, String>();

	private String localAddress;// 本地地址
	/**
	 * The coordinates of localAddress, the address of the last fix or lookup. 0.0 in either
	 * coordinate, or an address text other than localAddress, makes submit run a lookup instead.
	 */
	private double addresslong;// 经度
	private double addresslat;// 纬度
	private String diagnosisweek;// 诊断时间 1 2 3 4 5 6 7
	private String diagnosisstarttime; // 诊断时间开始时间 10:00
	private String diagnosisendtime;// 诊断时间结束时间 ：08：00
	/**
	 * Null until the first tap on the location icon, which is why onPause and onDestroy check it.
	 */
	private LocationManagerProxy mLocationManagerProxy;

	private Validator mValidator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_education, "陪伴式家教");
		getDoingView().setVisibility(View.VISIBLE);
		getDoingView().setText("服务内容");
		getDoingView().setBackground(this.getResources().getDrawable(R.drawable.white_et2));
		// Views must be injected before setUpView, which reads tvDegreeList and seekbar. The
		// Validator must also exist before setUpView sets its listener.
		ButterKnife.inject(this);
		mValidator = new Validator(this);
		setUpView();
	}

	private void setUpView() {
		// Marks gold as selected to match the default level "1".
		tvDegreeList.get(0).setSelected(true);

		// Only onStopTrackingTouch acts, so the price changes when the finger lifts, not while
		// dragging. The setProgress calls inside it reach only the empty onProgressChanged.
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// Gold and contributing each have three steps, snapped to 0, 50 and 100 with cut
				// points 25 and 75. For example, progress 60 gives onecost 120 at level "1" or 80
				// at level "2", and snaps to 50.
				int progress = seekBar.getProgress();
				if (accompanytutorlevel.equals("1")) {
					onecost = "100";
					if (progress < 25) {
						onecost = "100";
						seekbar.setProgress(0);
					} else if (progress >= 25 && progress < 75) {
						onecost = "120";
						seekbar.setProgress(50);
					} else {
						onecost = "150";
						seekbar.setProgress(100);
					}
				}

				if (accompanytutorlevel.equals("2")) {
					onecost = "70";
					if (progress < 25) {
						onecost = "70";
						seekbar.setProgress(0);
					} else if (progress >= 25 && progress < 75) {
						onecost = "80";
						seekbar.setProgress(50);
					} else {
						onecost = "90";
						seekbar.setProgress(100);
					}
				}

				// Normal has four steps at 0, 33, 66 and 100, with cut points 16, 50 and 82.
				// Progress 40 gives onecost 50 and snaps to 33; progress 90 gives 60 and snaps to
				// 100.
				if (accompanytutorlevel.equals("3")) {
					onecost = "45";
					if (progress < 16) {
						onecost = "45";
						seekbar.setProgress(0);
					} else if (progress >= 16 && progress < 50) {
						onecost = "50";
						seekbar.setProgress(33);
					} else if (progress >= 50 && progress < 82) {
						onecost = "55";
						seekbar.setProgress(66);
					} else {
						onecost = "60";
						seekbar.setProgress(100);
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});

		// Runs only after every @NotEmpty field has passed. Sex and the day count are checked here
		// because they are not annotated views.
		mValidator.setValidationListener(new ValidationUtils.mValidationListener() {
			@Override
			public void onValidationSucceeded() {
				if (StringUtil.isEmpty(sex)) {
					showToast("请选择性别");
				} else if (weekMap.size() < 3) {
					showToast("一周至少选择3天");
				} else {
					// 获取经纬度
					if (0.0 != addresslong && 0.0 != addresslat
							&& et_address.getEditableText().toString().equals(localAddress)) {
						diagnosisstarttime = StringUtils
								.getStartValue(tv_start.getText().toString()
										.trim());
						diagnosisendtime = StringUtils.getEndValue(tv_end
								.getText().toString().trim());

						// Joins the day keys with ';' in HashMap iteration order, not click order,
						// and cuts the trailing ';'. Days 1, 3 and 5 give three keys separated by
						// two ';'. The size check above keeps sb non-empty, so length - 1 is never
						// negative.
						Iterator<String> iter = weekMap.keySet().iterator();
						StringBuffer sb = new StringBuffer();
						while (iter.hasNext()) {
							String id = iter.next();
							sb.append(id).append(";");
						}
						diagnosisweek = sb
								.toString()
								.substring(0, sb.toString().length() - 1)
								.toString();
						Intent it = new Intent();
						it.putExtra("address", et_address.getEditableText()
								.toString().trim());
						it.putExtra("addresslong", addresslong);
						it.putExtra("addresslat", addresslat);
						it.putExtra("customername", et_userName
								.getEditableText().toString());
						it.putExtra("sex", sex);
						it.putExtra("diagnosisweek", diagnosisweek);
						it.putExtra("diagnosisstarttime", diagnosisstarttime);
						it.putExtra("diagnosisendtime", diagnosisendtime);
						it.putExtra("accompanytutorlevel", accompanytutorlevel);
						it.putExtra("onecost", onecost);
						it.putExtra("specifictime", specifictime);
						// othercontent is always "-1" and fromWhere is always 7 here.
						// onPoiSearched builds the same extras, so a change to one set must be
						// made in both.
						it.putExtra("othercontent", "-1");
						it.putExtra("fromWhere", 7);
						startActivityForIntent(MatchingActivity.class, it);
					} else {
						// No coordinates yet, or an address text changed since the last fix or
						// lookup, sends the submit through the POI search, and onPoiSearched
						// finishes it.
						queryLatLng();
					}
				}
			}

		});
	}

	/**
	 * Submits the form; the rest of the flow runs in the validation listener set in setUpView.
	 */
	@OnClick(R.id.tv_matching)
	void matching() {
		mValidator.validate();
	}

	@OnClick(R.id.img_location)
	void location() {
		getLocation();
	}

	/**
	 * Keeps the Query in a field so onPoiSearched can drop results for any other query. The
	 * address text is the keyword, and type and city are empty.
	 */
	protected void queryLatLng() {
		query = new PoiSearch.Query(et_address.getEditableText().toString(),
				"", "");
		poiSearch = new PoiSearch(this, query);
		poiSearch.searchPOIAsyn();
		poiSearch.setOnPoiSearchListener(this);
	}

	/**
	 * Shows a loading dialog that onLocationChanged dismisses. Asks the "lbs" provider for
	 * updates every 60 * 1000 ms with a minimum distance of 15; onLocationChanged removes the
	 * listener after the first fix, so a later update cannot overwrite an address typed since.
	 */
	private void getLocation() {
		showLoad("正在定位中...");
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		mLocationManagerProxy.setGpsEnable(true);
		mLocationManagerProxy.requestLocationData("lbs",
				60 * 1000, 15, this);
	}

	@OnClick(R.id.tv_start)
	void selectStartTime() {
		SelectDateDialogUtils.createStartEndTimeDialog(this, "请选择服务开始时间",
				"s", tv_start);
	}

	@OnClick(R.id.tv_end)
	void selectEndTime() {
		// The end picker takes the start text, so an empty tv_start stops here with a toast.
		if (TextUtils.isEmpty(tv_start.getText().toString())) {
			showToast("请先选择服务开始时间");
		} else {
			SelectDateDialogUtils.createEndTimeDialog(this, "请选择服务结束时间",
					tv_end, tv_start.getText().toString());
		}
	}

	private String getTime(int index) {
		String t = null;
		for (int i = 0; i <= 14; i++) {
			if (i == index) {
				t = (i + 7) + ":00";
			}
		}
		return t;
	}

	/**
	 * Sets sex to "1" on every tap. Colors and selection change only when switching from the other
	 * view, so a second tap on the same view changes nothing visible.
	 */
	@OnClick(R.id.tv_men)
	void selectMen() {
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

	/**
	 * Toggles together with summer. Tapping the selected winter view returns specifictime to "1";
	 * otherwise winter becomes "2" and summer is cleared. Tapping winter, summer, summer gives
	 * "2", "3", "1".
	 */
	@OnClick(R.id.tv_winter_vacation)
	void tv_winter_vacation() {
		if (tvHolidayList.get(0).isSelected()) {
			tvHolidayList.get(0).setSelected(false);
			tvHolidayList.get(0).setTextColor(getResources().getColor(R.color.green));
			specifictime = "1";
		} else {
			tvHolidayList.get(0).setSelected(true);
			tvHolidayList.get(1).setSelected(false);
			tvHolidayList.get(0).setTextColor(getResources().getColor(R.color.white));
			tvHolidayList.get(1).setTextColor(getResources().getColor(R.color.green));
			specifictime = "2";
		}
	}

	@OnClick(R.id.tv_summer_vacation)
	void tv_summer_vacation() {
		if (tvHolidayList.get(1).isSelected()) {
			tvHolidayList.get(1).setSelected(false);
			tvHolidayList.get(1).setTextColor(getResources().getColor(R.color.green));
			specifictime = "1";
		} else {
			tvHolidayList.get(0).setSelected(false);
			tvHolidayList.get(1).setSelected(true);
			tvHolidayList.get(0).setTextColor(getResources().getColor(R.color.green));
			tvHolidayList.get(1).setTextColor(getResources().getColor(R.color.white));
			specifictime = "3";
		}
	}

	@OnClick(R.id.tv_gold_medal)
	void selectgoldMedal() {
		// Switching levels starts the cost at the level's lowest step. Indexes 0, 1 and 2 in both
		// degree lists are gold, contributing and normal, so each level shows only its own price
		// layout.
		accompanytutorlevel = "1";
		// The guard skips the reset when gold is already selected, so re-tapping keeps the current
		// cost and seekbar position.
		if (!tvDegreeList.get(0).isSelected()) {
			onecost = "100";
			tvDegreeList.get(0).setSelected(true);
			tvDegreeList.get(1).setSelected(false);
			tvDegreeList.get(2).setSelected(false);
			tvDegreeList.get(0).setTextColor(getResources().getColor(R.color.white));
			tvDegreeList.get(1).setTextColor(getResources().getColor(R.color.green));
			tvDegreeList.get(2).setTextColor(getResources().getColor(R.color.green));
			llDegreeList.get(0).setVisibility(View.VISIBLE);
			llDegreeList.get(1).setVisibility(View.GONE);
			llDegreeList.get(2).setVisibility(View.GONE);
			seekbar.setProgress(0);
		}
	}

	@OnClick(R.id.tv_contributing)
	void selectContributing() {
		accompanytutorlevel = "2";
		if (!tvDegreeList.get(1).isSelected()) {
			onecost = "70";
			tvDegreeList.get(0).setSelected(false);
			tvDegreeList.get(1).setSelected(true);
			tvDegreeList.get(2).setSelected(false);
			tvDegreeList.get(0).setTextColor(getResources().getColor(R.color.green));
			tvDegreeList.get(1).setTextColor(getResources().getColor(R.color.white));
			tvDegreeList.get(2).setTextColor(getResources().getColor(R.color.green));
			llDegreeList.get(0).setVisibility(View.GONE);
			llDegreeList.get(1).setVisibility(View.VISIBLE);
			llDegreeList.get(2).setVisibility(View.GONE);
			seekbar.setProgress(0);
		}
	}

	@OnClick(R.id.tv_normal)
	void selectNormal() {
		accompanytutorlevel = "3";
		if (!tvDegreeList.get(2).isSelected()) {
			onecost = "45";
			tvDegreeList.get(0).setSelected(false);
			tvDegreeList.get(1).setSelected(false);
			tvDegreeList.get(2).setSelected(true);
			tvDegreeList.get(0).setTextColor(getResources().getColor(R.color.green));
			tvDegreeList.get(1).setTextColor(getResources().getColor(R.color.green));
			tvDegreeList.get(2).setTextColor(getResources().getColor(R.color.white));
			llDegreeList.get(0).setVisibility(View.GONE);
			llDegreeList.get(1).setVisibility(View.GONE);
			llDegreeList.get(2).setVisibility(View.VISIBLE);
			seekbar.setProgress(0);
		}
	}

	/**
	 * Each weekday handler uses list index i and key i + 1. A second tap removes the key again,
	 * and the containsKey check skips the put when the key is already present.
	 */
	@OnClick(R.id.tv_monday)
	void selectMonday() {
		if (tvWeekList.get(0).isSelected()) {
			tvWeekList.get(0).setTextColor(
					getResources().getColor(R.color.green));
			tvWeekList.get(0).setSelected(false);
			weekMap.remove("1");
		} else {
			tvWeekList.get(0).setTextColor(
					getResources().getColor(R.color.white));
			tvWeekList.get(0).setSelected(true);
			if (!weekMap.containsKey("1")) {
				weekMap.put("1", "1");
			}
		}
	}

	@OnClick(R.id.tv_tuesday)
	void selectTuesday() {
		if (tvWeekList.get(1).isSelected()) {
			tvWeekList.get(1).setTextColor(
					getResources().getColor(R.color.green));
			tvWeekList.get(1).setSelected(false);
			weekMap.remove("2");
		} else {
			tvWeekList.get(1).setTextColor(
					getResources().getColor(R.color.white));
			tvWeekList.get(1).setSelected(true);
			if (!weekMap.containsKey("2")) {
				weekMap.put("2", "2");
			}
		}
	}

	@OnClick(R.id.tv_wednesday)
	void selectWednesday() {
		if (tvWeekList.get(2).isSelected()) {
			tvWeekList.get(2).setTextColor(
					getResources().getColor(R.color.green));
			tvWeekList.get(2).setSelected(false);
			weekMap.remove("3");
		} else {
			tvWeekList.get(2).setTextColor(
					getResources().getColor(R.color.white));
			tvWeekList.get(2).setSelected(true);
			if (!weekMap.containsKey("3")) {
				weekMap.put("3", "3");
			}
		}
	}

	@OnClick(R.id.tv_thursday)
	void selectThursday() {
		if (tvWeekList.get(3).isSelected()) {
			tvWeekList.get(3).setTextColor(
					getResources().getColor(R.color.green));
			tvWeekList.get(3).setSelected(false);
			weekMap.remove("4");
		} else {
			tvWeekList.get(3).setTextColor(
					getResources().getColor(R.color.white));
			tvWeekList.get(3).setSelected(true);
			if (!weekMap.containsKey("4")) {
				weekMap.put("4", "4");
			}
		}
	}

	@OnClick(R.id.tv_friday)
	void selectFriday() {
		if (tvWeekList.get(4).isSelected()) {
			tvWeekList.get(4).setTextColor(
					getResources().getColor(R.color.green));
			tvWeekList.get(4).setSelected(false);
			weekMap.remove("5");
		} else {
			tvWeekList.get(4).setTextColor(
					getResources().getColor(R.color.white));
			tvWeekList.get(4).setSelected(true);
			if (!weekMap.containsKey("5")) {
				weekMap.put("5", "5");
			}
		}
	}

	@OnClick(R.id.tv_saturday)
	void selectSaturday() {
		if (tvWeekList.get(5).isSelected()) {
			tvWeekList.get(5).setTextColor(
					getResources().getColor(R.color.green));
			tvWeekList.get(5).setSelected(false);
			weekMap.remove("6");
		} else {
			tvWeekList.get(5).setTextColor(
					getResources().getColor(R.color.white));
			tvWeekList.get(5).setSelected(true);
			if (!weekMap.containsKey("6")) {
				weekMap.put("6", "6");
			}
		}
	}

	@OnClick(R.id.tv_sunday)
	void selectSunday() {
		if (tvWeekList.get(6).isSelected()) {
			tvWeekList.get(6).setTextColor(
					getResources().getColor(R.color.green));
			tvWeekList.get(6).setSelected(false);
			weekMap.remove("7");
		} else {
			tvWeekList.get(6).setTextColor(
					getResources().getColor(R.color.white));
			tvWeekList.get(6).setSelected(true);
			if (!weekMap.containsKey("7")) {
				weekMap.put("7", "7");
			}
		}
	}

	/**
	 * Only the AMapLocation overload below acts on fixes. This callback and the three provider
	 * callbacks are empty.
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
	public void onLocationChanged(AMapLocation amapLocation) {
		// Closes the dialog from getLocation and takes both coordinates and the address text from
		// the fix. While the address text stays as set here, the next submit skips the POI search.
		dismiss();
		mLocationManagerProxy.removeUpdates(this);
		// On a non-zero error code, the earlier coordinates and address stay as they were.
		if (amapLocation.getAMapException().getErrorCode() != 0) {
			showToast("定位失败");
			return;
		}
		addresslong = amapLocation.getLongitude();
		addresslat = amapLocation.getLatitude();
		localAddress = amapLocation.getAddress();
		// Writing localAddress into the field makes the text equal to it, which the fast path in
		// onValidationSucceeded relies on.
		et_address.setText(localAddress);
	}
	private PoiSearch.Query query;
	private PoiSearch poiSearch;

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {

	}

	@Override
	public void onPoiSearched(PoiResult result, int code) {
		// Only result code 0 is handled. Any other code shows a message; a null result leaves the
		// form as it is.
		if (code == 0) {
			if (result != null && result.getQuery() != null) {
				// A result whose query does not equal the stored query is ignored without a
				// message.
				if (result.getQuery().equals(query)) {
					List<PoiItem> poiItems = result.getPois();
					if (poiItems != null && poiItems.size() > 0) {
						// Only the first POI is used. localAddress takes the current text, so a
						// second submit without edits skips the search.
						addresslat = poiItems.get(0).getLatLonPoint()
								.getLatitude();
						addresslong = poiItems.get(0).getLatLonPoint()
								.getLongitude();
						localAddress = et_address.getEditableText().toString();
						Log.e("tag", "地址经纬度：" + addresslat + "--------"
								+ addresslong);
						
							diagnosisstarttime = StringUtils
									.getStartValue(tv_start.getText().toString()
											.trim());
							diagnosisendtime = StringUtils.getEndValue(tv_end
									.getText().toString().trim());
							// The day count is checked again before the Intent is built the same
							// way as in onValidationSucceeded.
							if (weekMap.size() >= 3) {
								Iterator<String> iter = weekMap.keySet().iterator();
								StringBuffer sb = new StringBuffer();
								while (iter.hasNext()) {
									String id = iter.next();
									sb.append(id).append(";");
								}
								diagnosisweek = sb
										.toString()
										.substring(0, sb.toString().length() - 1)
										.toString();
								Intent it = new Intent();
								it.putExtra("address", et_address.getEditableText()
										.toString().trim());
								it.putExtra("addresslong", addresslong);
								it.putExtra("addresslat", addresslat);
								it.putExtra("customername", et_userName
										.getEditableText().toString());
								it.putExtra("sex", sex);
								it.putExtra("diagnosisweek", diagnosisweek);
								it.putExtra("diagnosisstarttime", diagnosisstarttime);
								it.putExtra("diagnosisendtime", diagnosisendtime);
								it.putExtra("accompanytutorlevel", accompanytutorlevel);
								it.putExtra("onecost", onecost);
								it.putExtra("specifictime", specifictime);
								it.putExtra("othercontent", "-1");
								it.putExtra("fromWhere", 7);
								startActivityForIntent(MatchingActivity.class, it);
							}else{
								showToast("一周至少选择3天");
							}

					}else{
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
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Stops updates so a location request does not continue after the activity leaves the
		// foreground. getLocation asks for the proxy again on the next tap.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		super.onPause();
	}
}
