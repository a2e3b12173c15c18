/*
 * Lets a user fill in a request for a maternity nurse and, once it passes checks, opens
 * MatchingActivity with every choice as an Intent extra. Tap handlers on the sex, age and
 * nurse-type buttons store codes in string fields and leave only the tapped button of its group
 * selected. The seek bar picks the price within the chosen type. Tapping tv_matching runs the
 * Saripaar rules on address, name and due date; on success the code also needs a sex and
 * coordinates for the current address text. Coordinates come from a single location fix or from a
 * POI search on the typed address, and a successful search opens MatchingActivity itself.
 */
package com.peldenia.anaunt.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
 * 月嫂
 */
public class MaternityMatron extends BaseActivity implements PoiSearch.OnPoiSearchListener, AMapLocationListener {
    /**
     * Latest POI query. onPoiSearched compares each result's query with it, so starting a new
     * search makes any reply to an earlier one be ignored.
     */
    private PoiSearch.Query query;
    /**
     * Both stay 0.0 until a location fix or a POI search fills them, for the address then kept in
     * localAddress. If either one is 0.0, or the address text is another, submission runs an
     * address search first instead of opening the match screen.
     */
    private double addresslat, addresslong;
    private PoiSearch poiSearch;
    private Validator mValidator;
    @InjectView(R.id.tv_matching)
    TextView tv_matching;
    @NotEmpty(message = "请选择预产期")
    @Order(3)
    @InjectView(R.id.tv_servicetime)
    TextView tv_servicetime;
    @InjectView(R.id.tv_woman)
    TextView tv_woman;
    @InjectView(R.id.tv_men)
    TextView tv_men;
    @NotEmpty(message = "请输入您的姓名")
    @Order(2)
    @InjectView(R.id.et_userName)
    XEditText et_userName;
    @NotEmpty(message = "请输入地址")
    @Order(1)
    @InjectView(R.id.et_address)
    XEditText et_address;
    @InjectView(R.id.et_other)
    EditText et_other;
    @InjectView(R.id.tv_under_thirty)
    TextView tv_under_thirty;
    @InjectView(R.id.tv_both_ok)
    TextView tv_both_ok;
    @InjectView(R.id.tv_thirty_forty)
    TextView tv_thirty_forty;
    @InjectView(R.id.tv_over_forty)
    TextView tv_over_forty;
    // 选择的性别 1=男，2=女
    private String sex;
    @InjectView(R.id.img_location)
    ImageView img_location;
    @InjectView(R.id.rl_yuchan)
    RelativeLayout rl_yuchan;
    /**
     * Stays null until the first tap on img_location, which is why onPause and onDestroy check it
     * before releasing it.
     */
    private LocationManagerProxy mLocationManagerProxy;
    /**
     * Compared with the current et_address text at submission. It is null until a fix or a
     * successful search sets it, so the first submission that has a sex chosen always runs a
     * search.
     */
    private String localAddress;
    @InjectView(R.id.tv_about_members)
    TextView tv_about_members;
    @InjectViews({R.id.ll_gold_medal, R.id.ll_contributing, R.id.ll_normal})
    List<LinearLayout> llList;
    @InjectView(R.id.tv_gold_medal)
    TextView tv_gold_medal;
    @InjectView(R.id.tv_contributing)
    TextView tv_contributing;
    @InjectView(R.id.tv_normal)
    TextView tv_normal;
    @InjectView(R.id.seekbar)
    SeekBar seekbar;

    // 月嫂年龄（ 1 都可以 2 三十岁以下 3 三十至四十岁 4 四十岁以上 ）
    private String maternityage;
    // 月嫂类型（ 1 金牌保姆级 2 专业做员级 3助理保姆级 ）
    private String maternitytype;
    // 目前的类型价格
    private String onecost;

    private AsyncHttpClient client = new AsyncHttpClient();

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maternity_matron, "月嫂");
        // 声明年龄、月嫂类型和价格的默认值
        maternityage = "1";
        maternitytype = "1";
        onecost = "10000";
        getDoingView().setVisibility(View.INVISIBLE);
        getDoingView().setText("服务内容");
        getDoingView().setBackground(getResources().getDrawable(R.drawable.white_et2));
        // Injection must come first, because setUpView dereferences seekbar and the selector
        // views. The Validator must exist before setUpView registers its listener on it.
        ButterKnife.inject(this);
        mValidator = new Validator(this);
        setUpView();
    }

    /**
     * Requests location updates. onLocationChanged(AMapLocation) closes the loading dialog, stops
     * the updates and fills the address. Updates are also stopped in onPause and onDestroy.
     */
    private void getLocation() {
        showLoad("正在定位中...");
        // A proxy is fetched again on every tap because onPause destroys the previous one.
        mLocationManagerProxy = LocationManagerProxy.getInstance(this);

        mLocationManagerProxy.setGpsEnable(true);
        // 60 * 1000L is one minute in milliseconds. The interval matters little, since
        // onLocationChanged(AMapLocation) removes the updates after its first callback.
        mLocationManagerProxy.requestLocationData("lbs", 60 * 1000L, 15, this);
    }

    private void setUpView() {
        // 默认是全部符合
        tv_both_ok.setSelected(true);
        // 默认是金牌保姆级
        tv_gold_medal.setSelected(true);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Runs only when a drag ends, not on setProgress calls, which is why the tier handlers
            // set onecost themselves. The release point snaps to one of three stops: below 25 to
            // 0, 25 to 74 to 50, and 75 or more to 100, each with a price per type. Example: type
            // "2" released at 60 snaps to 50 with onecost "8500"; type "3" released at 90 snaps to
            // 100 with "7000".
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 松手后吸附到最近的档位并更新对应价格
                int position=seekBar.getProgress();
                // Each type block first sets its base price, and the range check then replaces it.
                // The three blocks test distinct values, so at most one of them runs.
                if(maternitytype.equals("1")){
                    onecost="10000";
                    if (position<25){
                        onecost="10000";
                        seekbar.setProgress(0);
                    }else if (position>=25&&position<75){
                        onecost="12000";
                        seekbar.setProgress(50);
                    }else {
                        onecost="15000";
                        seekbar.setProgress(100);
                    }

                }
                if(maternitytype.equals("2")){
                    onecost="8000";
                    if (position<25){
                        onecost="8000";
                        seekbar.setProgress(0);
                    }else if (position>=25&&position<75){
                        onecost="8500";
                        seekbar.setProgress(50);
                    }else {
                        onecost="9000";
                        seekbar.setProgress(100);
                    }
                }
                if(maternitytype.equals("3")){
                    onecost="6000";
                    if (position<25){
                        onecost="6000";
                        seekbar.setProgress(0);
                    }else if (position>=25&&position<75){
                        onecost="6500";
                        seekbar.setProgress(50);
                    }else {
                        onecost="7000";
                        seekbar.setProgress(100);
                    }
                }
            }
        });
        // 表单验证
        mValidator.setValidationListener(new ValidationUtils.mValidationListener() {
            // Called by the Validator only after the address, name and due-date rules all pass;
            // the checks below add what those rules do not cover.
            @Override
            public void onValidationSucceeded() {
                // 判断性别是否选中
                if (StringUtil.isEmpty(sex)) {
                    showToast("请选择性别");
                    // 经纬度为0或地址已改时先查询经纬度
                } else if (0.0 == addresslong || 0.0 == addresslat
                        || !et_address.getEditableText().toString().equals(localAddress)) {
                    // queryLatLng only starts an asynchronous search, and onPoiSearched opens
                    // MatchingActivity if a place is found. Example: after a fix sets
                    // localAddress, editing one character in et_address makes the texts differ and
                    // forces a new search.
                    queryLatLng();
                } else {
                    // These extras must stay in step with the identical set built in
                    // onPoiSearched. The address is trimmed, but the name is sent as typed.
                    Intent it = new Intent();
                    it.putExtra("address", et_address.getEditableText().toString().trim());
                    it.putExtra("addresslong", addresslong);
                    it.putExtra("addresslat", addresslat);
                    it.putExtra("customername", et_userName.getEditableText().toString());
                    it.putExtra("sex", sex);
                    it.putExtra("expectedtime", tv_servicetime.getText().toString());
                    it.putExtra("maternityage", maternityage);
                    it.putExtra("maternitytype", maternitytype);
                    it.putExtra("onecost", onecost);
                    if (TextUtils.isEmpty(et_other.getEditableText().toString())) {
                        // An empty notes field is sent as "-1" rather than as an empty string.
                        it.putExtra("othercontent", "-1");
                    } else {
                        it.putExtra("othercontent", et_other.getEditableText().toString());
                    }
                    it.putExtra("fromWhere", 4);
                    startActivityForIntent(MatchingActivity.class, it);
                }
            }
        });
    }

    /**
     * 查询经纬度
     */
    protected void queryLatLng() {
        query = new PoiSearch.Query(et_address.getEditableText().toString(), "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示城市区号或者城市名
        // Replaces the previous search object and query, so only the newest request's result
        // passes the equality check in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.searchPOIAsyn();// 异步搜索
        poiSearch.setOnPoiSearchListener(this);

    }

    @OnClick(R.id.tv_men)
    void selectMen() {
        // sex is stored on every tap, but colors and selection change only when switching from the
        // other button, so a repeat tap does no view work.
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
        // Mirror of selectMen with the roles of the two buttons swapped.
        sex = "2";
        if (!tv_woman.isSelected()) {
            tv_woman.setTextColor(getResources().getColor(R.color.white));
            tv_men.setTextColor(getResources().getColor(R.color.green));
            tv_men.setSelected(false);
            tv_woman.setSelected(true);
        }
    }

    @OnClick(R.id.tv_both_ok)
    void selectBothAreOk() {
        // One of four age handlers. Each stores its code and, if its button was not selected,
        // selects it and deselects the other three, with white text on the selected button and
        // green on the rest.
        maternityage = "1";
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

    @OnClick(R.id.tv_under_thirty)
    void selectUnderThirty() {
        maternityage = "2";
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

    @OnClick(R.id.tv_thirty_forty)
    void selectThirtyForty() {
        maternityage = "3";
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

    @OnClick(R.id.tv_over_forty)
    void selectOverForty() {
        maternityage = "4";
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

    // 金牌保姆级
    @OnClick(R.id.tv_gold_medal)
    void selectgoldMedal() {
        maternitytype = "1";
        // Switching tier resets the price to that tier's lowest stop and the seek bar to 0;
        // onecost is set here because setProgress does not reach onStopTrackingTouch. Index 0 is
        // the gold panel, following the @InjectViews order. Tapping the tier that is already
        // selected only stores the type code again and keeps the current price.
        if (!tv_gold_medal.isSelected()) {
            onecost="10000";
            tv_gold_medal.setTextColor(getResources().getColor(R.color.white));
            tv_gold_medal.setSelected(true);
            tv_contributing.setSelected(false);
            tv_normal.setSelected(false);
            tv_gold_medal.setTextColor(getResources().getColor(R.color.white));
            tv_contributing.setTextColor(getResources().getColor(R.color.green));
            tv_normal.setTextColor(getResources().getColor(R.color.green));

            llList.get(0).setVisibility(View.VISIBLE);
            llList.get(1).setVisibility(View.GONE);
            llList.get(2).setVisibility(View.GONE);
            seekbar.setProgress(0);
        }
    }

    // 专业做员级
    @OnClick(R.id.tv_contributing)
    void selectContributing() {
        maternitytype = "2";
        // Same pattern as the gold tier, with base price 8000 and panel index 1.
        if (!tv_contributing.isSelected()) {
            onecost="8000";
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

    // 助理保姆级
    @OnClick(R.id.tv_normal)
    void selectNormal() {
        maternitytype = "3";
        // Same pattern, with base price 6000 and panel index 2.
        if (!tv_normal.isSelected()) {
            onecost="6000";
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

    @OnClick(R.id.tv_matching)
    void matching() {
        // Runs the annotated rules; on success, control continues in the listener registered in
        // setUpView.
        mValidator.validate();
    }

    // 获取当前的位置
    @OnClick(R.id.img_location)
    void location() {
        getLocation();
    }

    // 选择预产期
    @OnClick(R.id.rl_yuchan)
    void selectDate() {
        // tv_servicetime is handed to the dialog, and its text is what the due-date rule checks
        // and what becomes the expectedtime extra.
        SelectDateDialogUtils
                .createTimeDialog(MaternityMatron.this, "请选择预产期", tv_servicetime);
    }

    /**
     * Only list searches are started in this class, so this callback does nothing.
     */
    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int code) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Code 0 is success here. Any other code shows a message; a null result or a reply to an
        // older query is dropped.
        if (code == 0) {// 返回成功
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    // Only the first POI of the first page supplies the coordinates.
                    if (poiItems != null && poiItems.size() > 0) {
                        // Once stored, these coordinates let the next submission of the same
                        // address skip the search.
                        addresslat = poiItems.get(0).getLatLonPoint().getLatitude();
                        addresslong = poiItems.get(0).getLatLonPoint().getLongitude();
                        localAddress = et_address.getEditableText().toString();
                        Log.e("tag", "地址经纬度：" + addresslat + "--------" + addresslong);

                        // Same extras as in onValidationSucceeded; this path runs when the
                        // submission needed a search first.
                        Intent it = new Intent();
                        it.putExtra("address", et_address.getEditableText().toString().trim());
                        it.putExtra("addresslong", addresslong);
                        it.putExtra("addresslat", addresslat);
                        it.putExtra("customername", et_userName.getEditableText().toString());
                        it.putExtra("sex", sex);
                        it.putExtra("expectedtime", tv_servicetime.getText().toString());
                        it.putExtra("maternityage", maternityage);
                        it.putExtra("maternitytype", maternitytype);
                        it.putExtra("onecost", onecost);
                        if (TextUtils.isEmpty(et_other.getEditableText().toString())) {
                            it.putExtra("othercontent", "-1");
                        } else {
                            it.putExtra("othercontent", et_other.getEditableText().toString());
                        }
                        it.putExtra("fromWhere", 4);
                        startActivityForIntent(MatchingActivity.class, it);
                    } else {
                        // A successful search with no POIs leaves the stored coordinates and
                        // localAddress unchanged.
                        showToast("输入的地址未查询到，请重新输入");
                    }
                }
            }
        } else {
            showToast("地址查询失败，请稍后重试");
        }
    }

    /**
     * The listener interface also carries the platform callbacks, but fixes arrive through the
     * AMapLocation overload below, so these stay empty.
     */
    @Override
    public void onLocationChanged(Location loction) {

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
    public void onLocationChanged(AMapLocation aLoc) {
        // Closes the dialog opened in getLocation and takes one fix per tap, so a later update
        // cannot overwrite an address typed since. Submission uses the coordinates set here
        // without a new search only while the address text stays the one set here.
        dismiss();
        mLocationManagerProxy.removeUpdates(this);
        // On a failed fix, the earlier coordinates and localAddress are kept.
        if (aLoc.getAMapException().getErrorCode() != 0) {
            showToast("定位失败");
            return;
        }
        addresslong = aLoc.getLongitude();
        addresslat = aLoc.getLatitude();
        // localAddress is assigned before setText so that the field text and localAddress match,
        // which lets the next submission skip the search.
        localAddress = aLoc.getAddress();
        et_address.setText(localAddress);
    }

    @Override
    protected void onDestroy() {
        // Null when location was never requested on this screen.
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // destroy releases the proxy while the screen is in the background, and getLocation
        // fetches a new one on the next tap.
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destroy();
        }
        super.onPause();
    }
}
