/*
 * Collects a nanny request and passes it to MatchingActivity. Tap handlers store each single
 * choice (sex, shift, rest days, area, level) as a code string and toggle service codes in
 * serviceMap, while the seek bar snaps the price to a stop of the current level. The match button
 * runs the Validator on the address and name; on success the form is sent at once when the stored
 * coordinates belong to the text now in the address field, or else a POI search on that text runs
 * first and its callback stores the coordinates and sends the same extras. Coordinates and address
 * text can also come from a one-shot position request started by the location icon.
 */
package com.peldenia.anaunt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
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
import com.peldenia.anaunt.utils.StringUtil;
import com.peldenia.anaunt.utils.ValidationUtils;
import com.peldenia.anaunt.view.wheelview.XEditText;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 保姆
 *
 */
public class NurseActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener {
    /**
     * Each single-choice group (sex, shift, rest days, area, level) is kept twice, as selected
     * states on its buttons and as a code string field; the tap handlers update both together.
     */
    @InjectView(R.id.tv_contributing)//进步奖
    TextView tv_contributing;
    @InjectView(R.id.seekbar)//价钱滑动条
    SeekBar seekbar;
    /**
     * The Validator checks et_address (Order 1) before this field (Order 2), and both must be
     * non-empty before onValidationSucceeded runs.
     */
    @InjectView(R.id.et_userName)//用户名
    @Order(2)
    @NotEmpty(message = "请输入您的姓名")
    XEditText et_userName;
    @InjectView(R.id.tv_about_members)//品控
    TextView tv_about_members;
    @InjectView(R.id.tv_look_after_the_elderly)//陪护老人
    TextView tv_look_after_the_elderly;
    @InjectView(R.id.tv_day_shift)//白班
    TextView tv_day_shift;
    @InjectView(R.id.img_location)//定位
    ImageView img_location;
    @InjectView(R.id.tv_at_home)//在岗
    TextView tv_at_home;
    @InjectView(R.id.img_brand)//品牌
    ImageView img_brand;
    @InjectView(R.id.tv_normal)//普通级
    TextView tv_normal;
    @InjectView(R.id.tv_single_day)//单休日
    TextView tv_single_day;
    @InjectView(R.id.tv_double_holidays)//双休日
    TextView tv_double_holidays;
    @InjectView(R.id.tv_cooking)//做饭
    TextView tv_cooking;
    @InjectView(R.id.tv_local)//本地
    TextView tv_local;
    @InjectView(R.id.tv_matching)//匹配
    TextView tv_matching;
    /**
     * Filled in id order, so index 0 is the gold-medal layout, 1 contributing and 2 normal; each
     * level handler shows its own index and hides the other two.
     */
    @InjectViews({R.id.ll_gold_medal, R.id.ll_contributing, R.id.ll_normal})
    List<LinearLayout> llList;
    @InjectView(R.id.tv_gold_medal)//金牌
    TextView tv_gold_medal;
    @InjectView(R.id.tv_men)//男
    TextView tv_men;
    @InjectView(R.id.tv_ambitus)//周边
    TextView tv_ambitus;
    @InjectView(R.id.tv_province)//省内
    TextView tv_province;
    @InjectView(R.id.tv_no_rest)//随机休
    TextView tv_no_rest;
    @InjectView(R.id.tv_auxiliary_nursery)//辅助护老
    TextView tv_auxiliary_nursery;
    @NotEmpty(message = "请输入地址")
    @Order(1)
    @InjectView(R.id.et_address)//地址
    XEditText et_address;
    @InjectView(R.id.tv_woman)//女
    TextView tv_woman;
    @InjectView(R.id.tv_do_housework)//做家务
    TextView tv_do_housework;
    @InjectView(R.id.tv_both_are_ok)//均可
    TextView tv_both_are_ok;

    /**
     * Price for one period, kept as a String. It only changes when the seek bar is released or
     * another level is tapped, and it is always one of that level's stops listed in the seek bar
     * handler.
     */
    private String onecost = "4000";// 1个周期的价格
    /**
     * Built in onCreate before setUpView registers its success listener; matching() starts each
     * run.
     */
    private Validator mValidator;
    /**
     * Stays null until tv_men or tv_woman is tapped, since setUpView preselects neither, and
     * onValidationSucceeded will not go on while it is empty.
     */
    private String sex;// 1：男，2：女
    /**
     * The defaults of these four codes match the buttons setUpView preselects (day shift, double
     * holidays, both are ok, gold medal); change a default and its preselected button together.
     */
    private String diagnosistime = "1";// 白班：1，在岗：2
    private String resttime = "1";// 假日(双休：1，单休：2，随机休：3)
    private String reigon = "1";// 工作区域(均可:1，本地:2，周边:3，省内:4)
    private String nannylevel = "1";// 保姆级别:金牌1，进步2，普通3
    /**
     * The default "1" matches cooking, which setUpView preselects. When serviceMap is empty "-1"
     * is sent, the forms' mark for nothing chosen.
     */
    private String serviceclass = "1";//服务项目，多个服务，用逗号隔开
    /**
     * Keys are service codes (1 cooking, 2 housework, 3 auxiliary nursing, 4 looking after the
     * elderly), each value repeats its key, and only the keys are sent. Codes 3 and 4 are never
     * present together, since selecting either removes the other. HashMap gives no order
     * guarantee, so the joined list may come in any order.
     */
    private HashMap<String, String> serviceMap = new HashMap<String, String>();

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse, "保姆");
        // Must follow setContentView so the ids resolve, and precede setUpView, which reads the
        // bound views.
        ButterKnife.inject(this);
        getDoingView().setVisibility(View.VISIBLE);
        getDoingView().setText("服务内容");
        getDoingView().setBackground(getResources().getDrawable(R.drawable.white_et2));
        // Created before setUpView because setUpView calls setValidationListener on it.
        mValidator = new Validator(this);
        setUpView();
    }

    private LocationManagerProxy mLocationManagerProxy;
    /**
     * A value of 0.0 in either coordinate means no fix or search result yet; they belong to the
     * address kept in localAddress. onValidationSucceeded uses both to decide whether to geocode
     * the typed address.
     */
    private double addresslong;
    private double addresslat;

    /**
     * 获取请求定位信息
     */
    private void getLocation() {
        // dismiss in onLocationChanged closes this loading view once a position arrives.
        showLoad("正在定位中...");
        mLocationManagerProxy = LocationManagerProxy.getInstance(this);
        mLocationManagerProxy.setGpsEnable(true);
        // Asks for updates every 60 s or after 15 m of movement. onLocationChanged stops them
        // after the first fix, which overwrites both coordinates and the address text.
        mLocationManagerProxy.requestLocationData("lbs", 60 * 1000L, 15.0F, this);
    }

    /**
     * Brings the views in line with the field defaults: each preselected button matches a default
     * code, and key 1 in serviceMap matches the preselected tv_cooking.
     */
    private void setUpView() {
        serviceMap.put("1", "1");
        tv_day_shift.setSelected(true);
        tv_double_holidays.setSelected(true);
        tv_both_are_ok.setSelected(true);
        tv_cooking.setSelected(true);
        tv_gold_medal.setSelected(true);
        // 滑动监听
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Snaps the bar to the nearest stop of the current level and sets onecost to that
            // stop's price. Stops sit evenly on 0–100 and each threshold is the midpoint between
            // two stops: gold has 4 stops (0, 33, 66, 100), contributing 5 (every 25) and normal 6
            // (every 20). Only the block for the current nannylevel runs, and it sets the level's
            // lowest price before the range checks.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {//停止滑动
                // "4000", "4600", "4800", "5000"// 金牌保姆
                // "3800", "3900", "4000", "4200", "5400"// 进步保姆
                // "3000", "3200", "3400", "3500", "3600", "3700"// 普通保姆
                int seekbarprogress = seekBar.getProgress();// 获取进度条进度
                // Gold: progress 40 is at least 16 and below 50, so onecost becomes 4600 and the
                // bar moves to 33.
                if (nannylevel.equals("1")) {
                    onecost = "4000";
                    if (seekbarprogress < 16) {
                        onecost = "4000";
                        seekbar.setProgress(0);
                    } else if (seekbarprogress >= 16 && seekbarprogress < 50) {
                        onecost = "4600";
                        seekbar.setProgress(33);
                    } else if (seekbarprogress >= 50 && seekbarprogress < 82) {
                        onecost = "4800";
                        seekbar.setProgress(66);
                    } else {
                        onecost = "5000";
                        seekbar.setProgress(100);
                    }
                }
                // Contributing: progress 70 falls in 62–86, giving 4200 at 75; progress 90 reaches
                // the last branch, giving 5400 at 100.
                if (nannylevel.equals("2")) {
                    onecost = "3800";
                    if (seekbarprogress < 12) {
                        onecost = "3800";
                        seekbar.setProgress(0);
                    } else if (seekbarprogress >= 12 && seekbarprogress < 37) {
                        onecost = "3900";
                        seekbar.setProgress(25);
                    } else if (seekbarprogress >= 37 && seekbarprogress < 62) {
                        onecost = "4000";
                        seekbar.setProgress(50);
                    } else if (seekbarprogress >= 62 && seekbarprogress < 87) {
                        onecost = "4200";
                        seekbar.setProgress(75);
                    } else {
                        onecost = "5400";
                        seekbar.setProgress(100);
                    }
                }
                // Normal: progress 25 falls in 10–29, giving 3200 at 20; progress 95 gives 3700 at
                // 100.
                if (nannylevel.equals("3")) {
                    onecost = "3000";
                    if (seekbarprogress < 10) {
                        onecost = "3000";
                        seekbar.setProgress(0);
                    } else if (seekbarprogress >= 10 && seekbarprogress < 30) {
                        onecost = "3200";
                        seekbar.setProgress(20);
                    } else if (seekbarprogress >= 30 && seekbarprogress < 50) {
                        onecost = "3400";
                        seekbar.setProgress(40);
                    } else if (seekbarprogress >= 50 && seekbarprogress < 70) {
                        onecost = "3500";
                        seekbar.setProgress(60);
                    } else if (seekbarprogress >= 70 && seekbarprogress < 90) {
                        onecost = "3600";
                        seekbar.setProgress(80);
                    } else {
                        onecost = "3700";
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
        // Runs once mValidator.validate() finds the address and name filled. It checks sex, then
        // either sends the form or hands off to the POI search.
        mValidator.setValidationListener(new ValidationUtils.mValidationListener() {

            @Override
            public void onValidationSucceeded() {
                // Sex has no Validator rule, so it is checked here before any search or send.
                if (StringUtil.isEmpty(sex)) {
                    showToast("请选择性别");
                    return;
                }
                // 判断是否定位成功，地址是否已改
                if (0.0 == addresslong || 0.0 == addresslat
                        || !et_address.getEditableText().toString().equals(localAddress)) {
                    queryLatLng();
                } else {
                    // Joins the keys with commas: keys 1 and 4 build "1,4," and the substring
                    // drops the last comma, giving "1,4".
                    if (serviceMap.size() > 0) {
                        Iterator<String> it = serviceMap.keySet().iterator();
                        StringBuffer bufferString = new StringBuffer();
                        while (it.hasNext()) {
                            String key = it.next();
                            bufferString.append(key).append(",");
                        }
                        serviceclass = bufferString.toString().substring(0, bufferString.toString().length() - 1);
                    } else {
                        serviceclass = "-1";
                    }
                    // 保姆工种匹配
                    Intent intentData = new Intent();
                    intentData.putExtra("address", et_address.getEditableText().toString().trim());
                    intentData.putExtra("addresslong", addresslong);//经度
                    intentData.putExtra("addresslat", addresslat);//纬度
                    intentData.putExtra("customername", et_userName.getEditableText().toString());//用户姓名
                    intentData.putExtra("sex", sex);//性别
                    intentData.putExtra("diagnosistime", diagnosistime);//白班/在岗
                    intentData.putExtra("resttime", resttime);//假日
                    intentData.putExtra("reigon", reigon);//工作区域
                    intentData.putExtra("nannylevel", nannylevel);//保姆级别
                    intentData.putExtra("onecost", onecost);
                    intentData.putExtra("serviceclass", serviceclass);
                    intentData.putExtra("fromWhere", 1);// 来自保姆
                    // 跳转
                    startActivityForIntent(MatchingActivity.class, intentData);
                }
            }
        });
    }

    /**
     * Uses the raw field text as the keyword, with empty type and city. The new query replaces the
     * stored one, and onPoiSearched drops any result whose query does not equal it.
     */
    protected void queryLatLng() {
        query = new PoiSearch.Query(et_address.getEditableText().toString(), "", "");
        poiSearch = new PoiSearch(this, query);
        poiSearch.searchPOIAsyn();
        poiSearch.setOnPoiSearchListener(this);
    }

    private String localAddress;// 当前定位或查询到坐标的地址

    /********************************************************************************************/
    // 定义一个方法名，方法参数结构，必须与设置的回调响应类型，参数类型，参数个数一至
    @OnClick(R.id.img_location)
    void location() {
        getLocation();
    }

    /**
     * The code is stored on every tap, but the views change only when the button is not yet
     * selected; the chosen button gets white text and the other green.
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

    /**
     * Same as selectMen with code 2 and the roles of the two buttons swapped.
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
     * Shift group of two buttons; tv_at_home is the only other choice.
     */
    @OnClick(R.id.tv_day_shift)
    void selectDayShift() {
        diagnosistime = "1";
        if (!tv_day_shift.isSelected()) {
            tv_day_shift.setTextColor(getResources().getColor(R.color.white));
            tv_at_home.setTextColor(getResources().getColor(R.color.green));
            tv_at_home.setSelected(false);
            tv_day_shift.setSelected(true);
        }
    }

    @OnClick(R.id.tv_at_home)
    void selectAtHome() {
        diagnosistime = "2";
        if (!tv_at_home.isSelected()) {
            tv_at_home.setTextColor(getResources().getColor(R.color.white));
            tv_day_shift.setTextColor(getResources().getColor(R.color.green));
            tv_day_shift.setSelected(false);
            tv_at_home.setSelected(true);
        }
    }

    /**
     * Rest-day group of three buttons; selecting one deselects and greens the other two.
     */
    @OnClick(R.id.tv_double_holidays)
    void selectDoubleHolidays() {
        resttime = "1";
        if (!tv_double_holidays.isSelected()) {
            tv_double_holidays.setTextColor(getResources().getColor(R.color.white));
            tv_single_day.setTextColor(getResources().getColor(R.color.green));
            tv_no_rest.setTextColor(getResources().getColor(R.color.green));
            tv_single_day.setSelected(false);
            tv_no_rest.setSelected(false);
            tv_double_holidays.setSelected(true);
        }
    }

    /**
     * Code 2 for single rest day, same three-button pattern.
     */
    @OnClick(R.id.tv_single_day)
    void selectSingleDay() {
        resttime = "2";
        if (!tv_single_day.isSelected()) {
            tv_single_day.setTextColor(getResources().getColor(R.color.white));
            tv_no_rest.setTextColor(getResources().getColor(R.color.green));
            tv_double_holidays.setTextColor(getResources().getColor(R.color.green));
            tv_single_day.setSelected(true);
            tv_no_rest.setSelected(false);
            tv_double_holidays.setSelected(false);
        }
    }

    /**
     * Code 3 for random rest, same three-button pattern.
     */
    @OnClick(R.id.tv_no_rest)
    void selectNoRest() {
        resttime = "3";
        if (!tv_no_rest.isSelected()) {
            tv_no_rest.setTextColor(getResources().getColor(R.color.white));
            tv_single_day.setTextColor(getResources().getColor(R.color.green));
            tv_double_holidays.setTextColor(getResources().getColor(R.color.green));
            tv_single_day.setSelected(false);
            tv_no_rest.setSelected(true);
            tv_double_holidays.setSelected(false);
        }
    }

    /**
     * Work-area group of four buttons; the chosen one turns white and the other three are
     * deselected and green.
     */
    @OnClick(R.id.tv_both_are_ok)
    void selectBothAreOk() {
        reigon = "1";
        if (!tv_both_are_ok.isSelected()) {
            tv_both_are_ok.setTextColor(getResources().getColor(R.color.white));
            tv_local.setTextColor(getResources().getColor(R.color.green));
            tv_ambitus.setTextColor(getResources().getColor(R.color.green));
            tv_province.setTextColor(getResources().getColor(R.color.green));
            tv_both_are_ok.setSelected(true);
            tv_local.setSelected(false);
            tv_ambitus.setSelected(false);
            tv_province.setSelected(false);
        }
    }

    /**
     * Code 2, local area.
     */
    @OnClick(R.id.tv_local)
    void selectLocal() {
        reigon = "2";
        if (!tv_local.isSelected()) {
            tv_local.setTextColor(getResources().getColor(R.color.white));
            tv_both_are_ok.setTextColor(getResources().getColor(R.color.green));
            tv_ambitus.setTextColor(getResources().getColor(R.color.green));
            tv_province.setTextColor(getResources().getColor(R.color.green));
            tv_both_are_ok.setSelected(false);
            tv_local.setSelected(true);
            tv_ambitus.setSelected(false);
            tv_province.setSelected(false);
        }
    }

    /**
     * Code 3, surrounding area.
     */
    @OnClick(R.id.tv_ambitus)
    void selectAmbitus() {
        reigon = "3";
        if (!tv_ambitus.isSelected()) {
            tv_ambitus.setTextColor(getResources().getColor(R.color.white));
            tv_local.setTextColor(getResources().getColor(R.color.green));
            tv_both_are_ok.setTextColor(getResources().getColor(R.color.green));
            tv_province.setTextColor(getResources().getColor(R.color.green));
            tv_both_are_ok.setSelected(false);
            tv_local.setSelected(false);
            tv_ambitus.setSelected(true);
            tv_province.setSelected(false);
        }
    }

    /**
     * Code 4, within the province.
     */
    @OnClick(R.id.tv_province)
    void selectProvince() {
        reigon = "4";
        if (!tv_province.isSelected()) {
            tv_province.setTextColor(getResources().getColor(R.color.white));
            tv_ambitus.setTextColor(getResources().getColor(R.color.green));
            tv_local.setTextColor(getResources().getColor(R.color.green));
            tv_both_are_ok.setTextColor(getResources().getColor(R.color.green));
            tv_both_are_ok.setSelected(false);
            tv_local.setSelected(false);
            tv_ambitus.setSelected(false);
            tv_province.setSelected(true);
        }
    }

    /**
     * A toggle: the button's selected state decides whether code 1 is added or removed,
     * independent of the other services.
     */
    @OnClick(R.id.tv_cooking)
    void selectCooking() {
        if (tv_cooking.isSelected()) {
            tv_cooking.setSelected(false);
            tv_cooking.setTextColor(getResources().getColor(R.color.green));
            serviceMap.remove("1");
        } else {
            tv_cooking.setTextColor(getResources().getColor(R.color.white));
            tv_cooking.setSelected(true);
            if (!serviceMap.containsKey("1")) {
                serviceMap.put("1", "1");
            }
        }
    }

    /**
     * Toggles code 2 the same way; housework does not exclude any other service.
     */
    @OnClick(R.id.tv_do_housework)
    void selectDoHousework() {
        if (tv_do_housework.isSelected()) {
            tv_do_housework.setSelected(false);
            tv_do_housework.setTextColor(getResources().getColor(R.color.green));
            serviceMap.remove("2");
        } else {
            tv_do_housework.setTextColor(getResources().getColor(R.color.white));
            tv_do_housework.setSelected(true);
            serviceMap.put("2", "2");
        }
    }

    /**
     * Selecting code 3 also deselects tv_look_after_the_elderly and removes code 4; deselecting
     * leaves the other button as it is.
     */
    @OnClick(R.id.tv_auxiliary_nursery)
    void selectAuxiliaryNursery() {
        if (tv_auxiliary_nursery.isSelected()) {
            tv_auxiliary_nursery.setSelected(false);
            tv_auxiliary_nursery.setTextColor(getResources().getColor(R.color.green));
            serviceMap.remove("3");
        } else {
            tv_auxiliary_nursery.setTextColor(getResources().getColor(R.color.white));
            tv_look_after_the_elderly.setTextColor(getResources().getColor(R.color.green));
            tv_auxiliary_nursery.setSelected(true);
            tv_look_after_the_elderly.setSelected(false);
            serviceMap.put("3", "3");
            if (serviceMap.containsKey("4")) {
                serviceMap.remove("4");
            }
        }
    }

    /**
     * Mirror of selectAuxiliaryNursery: selecting code 4 clears code 3 and its button.
     */
    @OnClick(R.id.tv_look_after_the_elderly)
    void selectLookAfterTheElderly() {
        if (tv_look_after_the_elderly.isSelected()) {
            tv_look_after_the_elderly.setSelected(false);
            tv_look_after_the_elderly.setTextColor(getResources().getColor(R.color.green));
            serviceMap.remove("4");
        } else {
            tv_look_after_the_elderly.setTextColor(getResources().getColor(R.color.white));
            tv_auxiliary_nursery.setTextColor(getResources().getColor(R.color.green));
            tv_auxiliary_nursery.setSelected(false);
            tv_look_after_the_elderly.setSelected(true);
            serviceMap.put("4", "4");
            if (serviceMap.containsKey("3")) {
                serviceMap.remove("3");
            }
        }
    }

    /**
     * When the level changes, the price drops to the level's lowest stop and the bar returns to 0,
     * which is that stop. Tapping the level already shown leaves price and bar alone.
     */
    @OnClick(R.id.tv_gold_medal)
    void selectgoldMedal() {
        nannylevel = "1";
        if (!tv_gold_medal.isSelected()) {
            // Switching levels sets the price to the new level's lowest stop.
            onecost = "4000";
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

    /**
     * Level 2, lowest price 3800, shows llList index 1.
     */
    @OnClick(R.id.tv_contributing)
    void selectContributing() {
        nannylevel = "2";
        if (!tv_contributing.isSelected()) {
            onecost = "3800";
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
     * Level 3, lowest price 3000, shows llList index 2.
     */
    @OnClick(R.id.tv_normal)
    void selectNormal() {
        nannylevel = "3";
        if (!tv_normal.isSelected()) {
            onecost = "3000";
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

    /**
     * On success the listener set in setUpView takes over.
     */
    @OnClick(R.id.tv_matching)
    void matching() {
        mValidator.validate();
    }

    /**
     * These android Location callbacks come with the listener interface and do nothing; positions
     * arrive through the AMapLocation overload below.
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
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Hides the loading view shown by getLocation and takes one fix per tap, so a later
        // update cannot overwrite an address typed since.
        dismiss();
        mLocationManagerProxy.removeUpdates(this);
        // A non-zero error code leaves the coordinates, localAddress and the field text unchanged.
        if (aMapLocation.getAMapException().getErrorCode() != 0) {
            showToast("定位失败");
            return;
        }
        // localAddress gets the exact text written into et_address, so the equality test in
        // onValidationSucceeded holds until the user edits it.
        addresslong = aMapLocation.getLongitude();
        addresslat = aMapLocation.getLatitude();
        localAddress = aMapLocation.getAddress();
        et_address.setText(localAddress);
    }

    @Override
    protected void onDestroy() {
        // Stops updates and releases the proxy when the activity ends, if a position was ever
        // requested.
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Leaving the screen ends any pending position request; a later tap on the icon starts a
        // new one.
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destroy();
        }
        super.onPause();
    }

    /**
     * The latest query, compared with each result's query in onPoiSearched.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    /**
     * No detail search is started in this class, so this callback has nothing to handle.
     */
    @Override
    public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only code 0 is handled. Any other code shows a message.
        if (rcode == 0) {
            // A null result or one for another query is dropped without a message.
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {
                    List<PoiItem> poiItems = result.getPois();
                    // An empty or null POI list shows a message and nothing is sent.
                    if (poiItems != null && poiItems.size() > 0) {
                        // Takes the first POI as the address's position. Its coordinates are kept,
                        // so later submits of the same address skip the search.
                        addresslat = poiItems.get(0).getLatLonPoint().getLatitude();
                        addresslong = poiItems.get(0).getLatLonPoint().getLongitude();
                        // Stores the untrimmed text, the same form that onValidationSucceeded
                        // compares against.
                        localAddress = et_address.getEditableText().toString();
                        Log.e("tag", "地址经纬度：" + addresslat + "--------" + addresslong);
                        // Same comma join and "-1" fallback as in onValidationSucceeded.
                        if (serviceMap.size() > 0) {
                            Iterator<String> it = serviceMap.keySet().iterator();
                            StringBuffer bufferString = new StringBuffer();
                            while (it.hasNext()) {
                                String key = it.next();
                                bufferString.append(key).append(",");
                            }
                            serviceclass = bufferString.toString().substring(0, bufferString.toString().length() - 1);
                        } else {
                            serviceclass = "-1";
                        }
                        // Same extras as the direct send in onValidationSucceeded; keep both lists
                        // in step.
                        Intent intentData = new Intent();
                        intentData.putExtra("address", et_address.getEditableText().toString().trim());
                        intentData.putExtra("addresslong", addresslong);//经度
                        intentData.putExtra("addresslat", addresslat);//纬度
                        intentData.putExtra("customername", et_userName.getEditableText().toString());//用户姓名
                        intentData.putExtra("sex", sex);//性别
                        intentData.putExtra("diagnosistime", diagnosistime);//白班/在岗
                        intentData.putExtra("resttime", resttime);//假日
                        intentData.putExtra("reigon", reigon);//工作区域
                        intentData.putExtra("nannylevel", nannylevel);//保姆级别
                        intentData.putExtra("onecost", onecost);
                        intentData.putExtra("serviceclass", serviceclass);
                        intentData.putExtra("fromWhere", 1);// 来自保姆
                        // 跳转
                        startActivityForIntent(MatchingActivity.class, intentData);
                    } else {
                        showToast("输入的地址未查询到，请重新输入");
                    }
                }
            }

        } else {
            // Any code other than 0 ends here.
            showToast("地址查询失败，请稍后重试");
        }
    }
}
