/*
 * Collects an hourly-worker service request and hands it to MatchingActivity: address, name, sex,
 * weekdays, start and end time, unit price and other wishes. ButterKnife binds the views, and a
 * Saripaar Validator checks the required text fields. A tap on the match button starts validation,
 * and the success listener adds the sex and weekday checks. The address needs coordinates, which
 * come either from a location fix (which also fills the address text) or from an asynchronous POI
 * search on the typed text. Whichever path has the coordinates builds the intent, so both must put
 * the same extras.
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
 * 
 * 钟点工
 *
 */
public class HourlyEmployeeActivity extends BaseActivity implements AMapLocationListener,PoiSearch.OnPoiSearchListener{
	@NotEmpty(message = "请输入地址")
	@Order(1)
	@InjectView(R.id.et_address)
	XEditText et_address;//地址
	@InjectView(R.id.et_request)
	XEditText et_request;//其他要求
	@InjectView(R.id.tv_matching)
	TextView tv_matching;//点击匹配
	
	@InjectView(R.id.tv_men)
	TextView tv_men;//性别
	@InjectView(R.id.tv_woman)
	TextView tv_woman;
	
	@InjectView(R.id.img_location)
	ImageView img_location;//定位
	
	@NotEmpty(message = "请选择服务开始时间")
	@Order(3)
	@InjectView(R.id.tv_start)
	TextView tv_start;//开始时间
	
	@NotEmpty(message = "请选择服务结束时间")
	@Order(4)
	@InjectView(R.id.tv_end)
	TextView tv_end;//结束时间
	
	@InjectView(R.id.seekbar)
	SeekBar seekbar;
	
	@NotEmpty(message = "请输入您的姓名")
	@Order(2)
	@InjectView(R.id.et_userName)
	XEditText et_userName;
	/**
	 * Unit price sent as the onecost extra. It starts at "27" to match the seek bar's initial
	 * progress of 50, and only the seek bar's release handler changes it.
	 */
	private String onecost = "27";
	
	/**
	 * Monday to Sunday in this index order; the select methods map index i to weekMap key i+1.
	 */
	@InjectViews({ R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday, R.id.tv_friday,R.id.tv_saturday, R.id.tv_sunday })
	List<TextView> tvWeekList;//星期
	
	// user location
		private String localAddress;
		/**
		 * Both default to 0.0, which the submit path treats as not yet located.
		 */
		private double addresslat;
		private double addresslong;
		
		/**
		 * Replaced by each getLocation call and released in onPause and onDestroy. It stays null
		 * until the location button is first tapped.
		 */
		private LocationManagerProxy mLocationManagerProxy;

    /**
     * Kept so that onPoiSearched can ignore results whose query is not the latest one issued.
     */
    private PoiSearch.Query query;
	
	private Validator mValidator;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hourly_employee, "包月钟点工");
		getDoingView().setVisibility(View.VISIBLE);
		getDoingView().setText("服务内容");
		getDoingView().setBackground(getResources().getDrawable(R.drawable.white_et2));
		// Injection must run before setUpView, which touches seekbar. mValidator must also exist
		// before setUpView sets its listener, so the order of these lines matters.
		ButterKnife.inject(this);
		mValidator = new Validator(this);
		setUpView();
	}

	@SuppressWarnings("deprecation")
	private void setUpView() {
		//滑块选择单价档位，松手时吸附到最近一档
		seekbar.setProgress(50);
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Snaps to one of three steps on release. Below 25 gives "25" at progress 0, 25 to
				// 74 gives "27" at 50, and 75 or more gives "30" at 100. For example, releasing at
				// 60 sets onecost to "27" and moves the thumb back to 50.
				int probar = seekBar.getProgress();
				onecost = "27";
				if (probar<25) {
					onecost = "25";
					seekbar.setProgress(0);
				} else  if (probar >= 25 && probar<75) {
					onecost = "27";
					seekbar.setProgress(50);
				}  else {
					onecost = "30";
					seekbar.setProgress(100);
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
		
		mValidator.setValidationListener(new ValidationUtils.mValidationListener() {
			
			@Override
			public void onValidationSucceeded() {
				// Reached only after every annotated field is non-empty. Sex and the weekday count
				// are checked here because they are not annotated views; sex stays null until a
				// sex button is tapped.
				if(StringUtil.isEmpty(sex)){
					showToast("请选择性别");
				}else if(weekMap.size()<3){
					showToast("一周至少选择3天");
				}else{
					// Coordinates of 0.0, or an address text other than localAddress (the one
					// they belong to), mean the address has not been located yet. In that case
					// the POI search callback builds and starts the intent itself, so any extra
					// added here must also be added in onPoiSearched.
					if(0.0 == addresslong || 0.0 == addresslat
							|| !et_address.getEditableText().toString().equals(localAddress)){
						queryLatLng();
					}else{
						// The displayed start and end texts are trimmed and passed through
						// StringUtils before being sent as extras.
						diagnosisstarttime = StringUtils
								.getStartValue(tv_start.getText().toString()
										.trim());
						diagnosisendtime = StringUtils.getEndValue(tv_end
								.getText().toString().trim());
						// Joins the selected day keys with semicolons in the HashMap's iteration
						// order, then drops the trailing separator. For example, keys 1, 3 and 5
						// give three keys joined like "1;3;5". weekMap has at least 3 entries
						// here, so the buffer is never empty when the substring cuts it.
						Iterator<String> iter = weekMap.keySet().iterator();
						StringBuffer sb = new StringBuffer();
						while (iter.hasNext()) {
							String id = iter.next();
							sb.append(id).append(";");
						}

						diagnosisweek = sb.toString().substring(0,
								sb.toString().length() - 1);
						Intent it = new Intent();
						it.putExtra("address", et_address.getEditableText()
								.toString().trim());// 地址
						it.putExtra("addresslong", addresslong);
						it.putExtra("addresslat", addresslat);
						it.putExtra("customername", et_userName
								.getEditableText().toString());// 姓名
						it.putExtra("sex", sex);
						it.putExtra("diagnosisweek", diagnosisweek);
						it.putExtra("diagnosisstarttime", diagnosisstarttime);
						it.putExtra("diagnosisendtime", diagnosisendtime);
						it.putExtra("onecost", onecost);
						// othercontent carries "-1" when the request field is empty, otherwise the
						// field's untrimmed text.
						if (TextUtils.isEmpty(et_request.getText().toString())) {
							it.putExtra("othercontent", "-1");
						} else {
							it.putExtra("othercontent", et_request.getText()
									.toString());
						}
						// Every request from this screen passes the fixed fromWhere value 6 to
						// MatchingActivity.
						it.putExtra("fromWhere", 6);
						startActivityForIntent(MatchingActivity.class, it);
					}
				}
				
			}
		});
	}
	//匹配
	@OnClick(R.id.tv_matching)
	void matching() {
		// Runs the annotated checks. Navigation happens only through the success listener set in
		// setUpView.
		mValidator.validate();
	}
	
	//定位
	@OnClick(R.id.img_location)
	void location(){
		getLocation();
	}
	
	/**
	 * 初始化定位对象
	 */
	private void getLocation() {
		// The loading indicator stays up until onLocationChanged calls dismiss.
		showLoad("正在定位中...");
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		mLocationManagerProxy.setGpsEnable(true);
		// This requests updates every 60000 ms or 15 m. Each call makes a new proxy;
		// onLocationChanged stops its updates after the first fix, as do onPause and onDestroy.
		mLocationManagerProxy.requestLocationData("lbs", 60000, 15, this);
	}
	
	private PoiSearch poiSearch;
	
	protected void queryLatLng(){
		// Searches POIs by the current address text, with empty category and city arguments. The
		// query object is saved so onPoiSearched can match its result.
		query = new PoiSearch.Query(et_address.getEditableText().toString(), "", "");
		poiSearch = new PoiSearch(this, query);
		poiSearch.searchPOIAsyn(); // 异步搜索
		poiSearch.setOnPoiSearchListener(this);
	}
	//判断性别
    private String sex;
	@OnClick(R.id.tv_men)
	void selectMen() {
		// Sex is "1" for this button and "2" for the woman button. It is set even when the button
		// is already selected, but the colours and selected flags change only when the choice
		// changes.
		sex = "1";
		if(!tv_men.isSelected()){
			tv_men.setTextColor(getResources().getColor(R.color.white));
			tv_woman.setTextColor(getResources()
					.getColor(R.color.green));
			tv_woman.setSelected(false);
			tv_men.setSelected(true);
		}
	}
	
	@OnClick(R.id.tv_woman)
	void selectWoman() {
		sex = "2";
		if(!tv_woman.isSelected()){
			tv_woman.setTextColor(getResources().getColor(R.color.white));
			tv_men.setTextColor(getResources()
					.getColor(R.color.green));
			tv_men.setSelected(false);
			tv_woman.setSelected(true);
		}
	}
	//选择服务的开始时间
	@OnClick(R.id.tv_start)
	void selectStartTime() {
		// Opens the time dialog helper with tv_start as its target view; selectEndTime later reads
		// tv_start's text.
		SelectDateDialogUtils.createStartEndTimeDialog(this, "请选择服务开始时间","s", tv_start);
	}
	//选择服务的结束时间
	@OnClick(R.id.tv_end)
	void selectEndTime() {
		// The end-time dialog receives the start text, so a start time must be chosen first.
		if(TextUtils.isEmpty(tv_start.getText().toString())){
			showToast("请先选择服务开始时间");
		}else{
			SelectDateDialogUtils.createEndTimeDialog(this, "请选择服务结束时间", tv_end,tv_start
					.getText().toString());
		}
	}
	//服务内容
	private String diagnosisweek;//选中的天
	private String diagnosisstarttime;//开始时间
	private String diagnosisendtime;//结束时间
	/**
	 * Holds the selected weekdays, with key and value both "1" to "7", Monday first. Its size
	 * drives the at-least-3-days rule, and its keys form diagnosisweek.
	 */
	private HashMap<String, String> weekMap = new HashMap<String, String>();
	@OnClick(R.id.tv_monday)
	void selectMonday() {
		// Each weekday handler toggles one view. A selected view turns green and its key is
		// removed; an unselected view turns white and its key is added. The view's selected flag
		// and the map entry change together, so they stay in step.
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
	public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {
	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int rCode) {
		// Only rCode 0 is handled; any other code ends with a toast and no navigation.
		if (rCode == 0) {
			if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
				// Results for an older query are dropped silently, with no toast.
				if (poiResult.getQuery().equals(query)) {// 是否是同一条
					List<PoiItem> poiItems = poiResult.getPois();// 取得poiItem数据
					if (poiItems != null && poiItems.size() > 0) {
						// The first POI's point is taken as the address location. It is stored, so
						// a later submit of the same address goes straight to the intent branch.
						addresslat = poiItems.get(0).getLatLonPoint()
								.getLatitude();
						addresslong = poiItems.get(0).getLatLonPoint()
								.getLongitude();
						// Recording the searched text lets the submit check see that these
						// coordinates belong to the current address field.
						localAddress = et_address.getEditableText().toString();
						Log.e("tag", "地址经纬度："+addresslat+"--------"+addresslong);
						diagnosisstarttime = StringUtils
								.getStartValue(tv_start.getText().toString()
										.trim());
						diagnosisendtime = StringUtils.getEndValue(tv_end
								.getText().toString().trim());
						// The weekday count is checked again here, since the selection can change
						// while the search runs.
						if (weekMap.size() < 3) {
							showToast("一周至少选择3天");
							return;
						}
						Iterator<String> iter = weekMap.keySet().iterator();
						StringBuffer sb = new StringBuffer();
						while (iter.hasNext()) {
							String id = iter.next();
							sb.append(id).append(";");
						}

						diagnosisweek = sb.toString().substring(0,
								sb.toString().length() - 1);
						Intent it = new Intent();
						it.putExtra("address", et_address.getEditableText()
								.toString().trim());// 地址
						it.putExtra("addresslong", addresslong);
						it.putExtra("addresslat", addresslat);
						it.putExtra("customername", et_userName
								.getEditableText().toString());// 姓名
						it.putExtra("sex", sex);
						it.putExtra("diagnosisweek", diagnosisweek);
						it.putExtra("diagnosisstarttime", diagnosisstarttime);
						it.putExtra("diagnosisendtime", diagnosisendtime);
						it.putExtra("onecost", onecost);
						if (TextUtils.isEmpty(et_request.getText().toString())) {
							it.putExtra("othercontent", "-1");
						} else {
							it.putExtra("othercontent", et_request.getText()
									.toString());
						}
						it.putExtra("fromWhere", 6);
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

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		dismiss();
		// One fix per tap, so a later update cannot overwrite an address typed since. The
		// coordinates are used only while the address text stays the one set here.
		mLocationManagerProxy.removeUpdates(this);
		// A non-zero error code leaves the stored coordinates and address text as they were.
		if (aLocation.getAMapException().getErrorCode() != 0) {
			showToast("定位失败");
			return;
		}
		addresslong = aLocation.getLongitude();
		addresslat = aLocation.getLatitude();
		// Writing localAddress into the field makes the texts match, so a submit without edits
		// skips the POI search.
		localAddress = aLocation.getAddress();
		et_address.setText(localAddress);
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
		// This null check covers the case where location was never requested. The proxy is
		// destroyed as the screen pauses, and a later tap on the location button creates a new
		// one.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		super.onPause();
	}
	
}
