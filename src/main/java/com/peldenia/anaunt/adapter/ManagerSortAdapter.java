/*
 * Lists aunts from PregnacyTestMatchBean entries and lets the user pick aunts to book. Each row
 * shows a photo, name, age, salary, rating, education and three badge icons. The type set through
 * setType chooses the selection mode: types 3 and 5 keep one choice in selectedId, and other types
 * keep up to two in mapSelect and mapId. Every getView call rewrites the label of the shared
 * recommend button from that state and installs its listener again. Pressing the button casts
 * context to the callback interface for the current type and sends either the chosen ids or a
 * consultation request; tapping a row's detail area sends the aunt id to AuntDetailCallBack.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.PregnacyTestMatchBean;
import com.peldenia.anaunt.myinterface.AuntDetailCallBack;
import com.peldenia.anaunt.myinterface.BaoMuYuyueCallBack;
import com.peldenia.anaunt.myinterface.CuiRuShiYuyueCallBack;
import com.peldenia.anaunt.myinterface.JiaJiaoYuyueCallBack;
import com.peldenia.anaunt.myinterface.MaternityMatronYuyueCallBack;
import com.peldenia.anaunt.myinterface.NurseryYuyueCallBack;
import com.peldenia.anaunt.myinterface.PregnancyYuyueCallBack;
import com.peldenia.anaunt.myinterface.ZhongDianGongYuyueCallBack;
import com.peldenia.anaunt.utils.BitmapUtilsHelp;
import com.peldenia.anaunt.utils.ViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 我们母婴-》我们阿姨：全部阿姨
 *
 */
public class ManagerSortAdapter extends BaseAdapter {

	/**
	 * The click handlers cast this to the callback interface for the current type and to
	 * AuntDetailCallBack, so it must implement those interfaces or a click throws
	 * ClassCastException.
	 */
	private Context context;
	List<PregnacyTestMatchBean> list;
	/**
	 * A single button shared by all rows rather than a view inside a row; each getView call resets
	 * its text and listener.
	 */
	TextView recommend;
	/**
	 * Keys are aunt ids parsed to int; the value is never read. Used by the multi-select types,
	 * capped at two entries.
	 */
	public HashMap<Integer, String> mapSelect = new HashMap<>();
	/**
	 * String ids of the multi-select choices, stored alongside mapSelect; its keys are joined to
	 * build the id list sent to the callbacks.
	 */
	public HashMap<String, String> mapId = new HashMap<>();

	/**
	 * Holds the single choice for types 3 and 5 as an id parsed to int; -1 means nothing is
	 * chosen.
	 */
	public Integer selectedId = -1;
	/**
	 * Selects both the selection mode and the callback; the click handler covers 1 to 7, so the
	 * default 0 takes the multi-select path but reaches no callback.
	 */
	private int type;

	public ManagerSortAdapter(Context context,
                              List<PregnacyTestMatchBean> list, TextView recommend) {
		super();
		this.context = context;
		this.recommend = recommend;
		this.list = list;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public HashMap<Integer, String> getMapSelect() {
		return mapSelect;
	}

	/**
	 * Replaces the multi-select set; call notifyDataSetChanged afterwards so the row marks and the
	 * button label are redrawn from it.
	 */
	public void setMapSelect(HashMap<Integer, String> mapSelect) {
		this.mapSelect = mapSelect;
	}

	public Integer getSelectedId() {
		return selectedId;
	}

	/**
	 * Setting -1 clears the single choice; rows compare against this value on their next redraw.
	 */
	public void setSelectedId(Integer selectedId) {
		this.selectedId = selectedId;
	}

	// 返回数据的总数
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	// 得到每一行的View对象
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		// The row is inflated once and rebound on reuse, so every field below is set on every
		// call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_sort_detail, null);
		}
		final ImageView img_nurse_header = ViewHolder.get(
				convertView, R.id.img_nurse_header);
		final ImageView img_person_select = ViewHolder.get(
				convertView, R.id.img_person_select);
		TextView tv_name = ViewHolder.get(convertView,
				R.id.tv_name);
		ImageView img_certification = ViewHolder.get(
				convertView, R.id.img_certification);
		ImageView img_experience = ViewHolder.get(convertView,R.id.img_experience);
		ImageView img_train = ViewHolder.get(convertView, R.id.img_train);
		RatingBar ratingbar = ViewHolder.get(convertView,R.id.ratingbar);
		

		TextView tv_age = ViewHolder.get(convertView,
				R.id.tv_age);
		TextView tv_education_background = ViewHolder.get(
				convertView, R.id.tv_education_background);
		TextView tv_experience_age_limit = ViewHolder.get(convertView,R.id.tv_experience_age_limit);
		TextView tv_salary = ViewHolder.get(convertView,
				R.id.tv_salary);
		LinearLayout ll_detail = ViewHolder.get(convertView,
				R.id.ll_detail);
		// Each flag counts only when it equals 1; any other value, including 0, shows the grey n_
		// badge. Both branches set an image, so a recycled row never keeps the earlier row's
		// badge.
		if(1==list.get(position).getAuthentication()){
			img_certification.setImageResource(R.drawable.certification);
		}else{
			img_certification.setImageResource(R.drawable.n_certification);
		}
		if(1==list.get(position).getTest()){
			img_experience.setImageResource(R.drawable.experience);
		}else{
			img_experience.setImageResource(R.drawable.n_experience);
		}
		if(1==list.get(position).getTrain()){
			img_train.setImageResource(R.drawable.train);
		}else{
			img_train.setImageResource(R.drawable.n_train);
		}
		tv_experience_age_limit.setText(list.get(position).getExperience());
		// The level is turned into text and parsed back to a float, so a level of 4 gives 4.0
		// stars; a level that is not numeric throws NumberFormatException.
		ratingbar.setRating(Float.parseFloat(list.get(position).getLevel()+""));
		// Loads the aunt's icon into the header image through BitmapUtilsHelp, which is given
		// default_head.
		BitmapUtilsHelp.getImage(context, R.drawable.default_head)
				.display(img_nurse_header,
						list.get(position).getIcon());
		tv_name.setText(list.get(position).getName());
		// Appends the 岁 suffix, so an age of 30 shows as 30岁.
		tv_age.setText(list.get(position).getAge() + "岁");
		tv_salary.setText(list.get(position).getSalary());
		// Education codes 1 to 8 map to a label. Other codes clear it, so a recycled row does not
		// keep the earlier row's label.
		switch (list.get(position).getEducation()) {
		case 1:
			tv_education_background.setText("小学");
			break;
		case 2:
			tv_education_background.setText("初中");
			break;
		case 3:
			tv_education_background.setText("中专");
			break;
		case 4:
			tv_education_background.setText("高中");
			break;
		case 5:
			tv_education_background.setText("专科");
			break;
		case 6:
			tv_education_background.setText("本科");
			break;
		case 7:
			tv_education_background.setText("硕士");
			break;
		case 8:
			tv_education_background.setText("博士");
			break;
		default:
			tv_education_background.setText("");
			break;
		}
		// The row id is parsed to int and compared with selectedId, which unboxes the Integer so
		// that values, not references, are compared; id "12" with selectedId 12 marks the row.
		if (getType() == 5 || getType() == 3) {
			img_person_select.setSelected(selectedId == Integer
					.parseInt(list.get(position).getId()));
			// The label depends only on shared selection state, so every row sets the same text
			// and keeps the button current after each redraw.
			if (selectedId != -1) {
				recommend.setText("立即预约");
			} else {
				recommend.setText("咨询顾问");
			}
		} else {
			img_person_select.setSelected(mapSelect.containsKey(Integer
					.parseInt(list.get(position).getId())));
			if (mapSelect.size() != 0) {
				recommend.setText("立即预约");
			} else {
				recommend.setText("咨询顾问");
			}
		}
		if (getType() != 5 && getType() != 3) {
			if (mapSelect.containsKey(Integer.parseInt(list.get(position)
					.getId()))) {
				img_person_select.setSelected(true);
			} else {
				img_person_select.setSelected(false);
			}
		}
		 // 类型3、5为单选，其余类型为多选（最多2个）
		img_person_select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Single mode: tapping the chosen row clears selectedId, and tapping any other row
				// replaces it, so at most one id is held. notifyDataSetChanged then redraws every
				// row, which clears the old row's mark and updates the button label.
				if (getType() == 5 || getType() == 3) {
					if (img_person_select.isSelected()) {
						img_person_select.setSelected(false);
						setSelectedId(-1);
					} else {
						img_person_select.setSelected(true);
						setSelectedId(Integer.parseInt(list
								.get(position).getId()));
					}
					notifyDataSetChanged();
				} else {
					// Multi mode: deselecting removes the id from both maps. Selecting needs fewer
					// than two entries, so with ids 4 and 9 chosen, tapping 7 shows a toast and
					// changes nothing until one of them is cleared.
					if (img_person_select.isSelected()) {
						img_person_select.setSelected(false);
						if(mapId.containsKey(list.get(position).getId())){
							mapId.remove(list.get(position).getId());
						}
						mapSelect.remove(Integer.parseInt(list.get(position).getId()));
						
					} else {
						if(mapSelect.size()<2){
							mapId.put(list.get(position).getId(),list.get(position).getId());
							img_person_select.setSelected(true);
							mapSelect.put(Integer.parseInt(list.get(position).getId()), "");
						}else{
							Toast.makeText(context, "最多只能选择2个阿姨", Toast.LENGTH_SHORT).show();
						}
					}
					notifyDataSetChanged();
				}
			}
		});
		recommend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The label set in getView decides between booking the chosen aunts and asking for
				// a consultant.
				if (recommend.getText().equals("立即预约")) {
					Log.i("tag", type+"");
					if(type==1){
						// The same joining steps repeat for types 2, 4, 6 and 7; each sends mode
						// "2" and code 20 to its own callback.
						if(mapId.size()<3){
							
							Iterator<String> it = mapId.keySet().iterator();
							StringBuffer sb = new StringBuffer();
							while(it.hasNext()){
								String id = it.next();
								sb.append(id).append(";");
								
							}
							// Cuts off the trailing semicolon, so keys 4 and 9 give "4;9" in the
							// map's iteration order.
							String auntId = sb.toString().substring(0, sb.toString().length() - 1);
							
							((BaoMuYuyueCallBack)context).baoMuCheck("2", auntId, 20);
						}else{
							Toast.makeText(context, "最多只能选择2个阿姨", Toast.LENGTH_SHORT).show();
						}
					}else if(type == 2){
						if(mapId.size()<3){
							
							Iterator<String> it = mapId.keySet().iterator();
							StringBuffer sb = new StringBuffer();
							while(it.hasNext()){
								String id = it.next();
								sb.append(id).append(";");
								
							}
							String auntId = sb.toString().substring(0, sb.toString().length() - 1);
							((NurseryYuyueCallBack)context).nurseryCheck("2", auntId, 20);
						}else{
							Toast.makeText(context, "最多只能选择2个阿姨", Toast.LENGTH_SHORT).show();
						}
					}else if(type==3){
						// The single-choice types send selectedId as text, so 12 becomes "12",
						// together with the fixed "1000" argument.
						PregnancyYuyueCallBack callBack = (PregnancyYuyueCallBack)context;
						callBack.pregnacyCheck("2", selectedId+"", "1000", 20);
					}else if(type==4){
						if(mapId.size()<3){
							
							Iterator<String> it = mapId.keySet().iterator();
							StringBuffer sb = new StringBuffer();
							while(it.hasNext()){
								String id = it.next();
								sb.append(id).append(";");
								
							}
							String auntId = sb.toString().substring(0, sb.toString().length() - 1);
						((MaternityMatronYuyueCallBack)context).maternityMatronCheck("2", auntId, 20);	
						}else{
							Toast.makeText(context, "最多只能选择2个阿姨", Toast.LENGTH_SHORT).show();
						}
					}else if(type==5){
						CuiRuShiYuyueCallBack callBack = (CuiRuShiYuyueCallBack)context;
						callBack.cuiRuShiCheck("2", selectedId+"", "1000", 20);
					}else if(type==6){
						if(mapId.size()<3){
							
							Iterator<String> it = mapId.keySet().iterator();
							StringBuffer sb = new StringBuffer();
							while(it.hasNext()){
								String id = it.next();
								sb.append(id).append(";");
								
							}
							String auntId = sb.toString().substring(0, sb.toString().length() - 1);
							((ZhongDianGongYuyueCallBack)context).zhdgCheck("2", auntId, 20);
						}else{
							Toast.makeText(context, "最多只能选择2个阿姨", Toast.LENGTH_SHORT).show();
						}
					}else if(type==7){
						if(mapId.size()<3){
							
							Iterator<String> it = mapId.keySet().iterator();
							StringBuffer sb = new StringBuffer();
							while(it.hasNext()){
								String id = it.next();
								sb.append(id).append(";");
								
							}
							String auntId = sb.toString().substring(0, sb.toString().length() - 1);
							((JiaJiaoYuyueCallBack)context).jiaJiaoCheck("2", auntId, 20);
						}else{
							Toast.makeText(context, "最多只能选择2个阿姨", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					// The consultation path sends mode "1", id "-1" and code 21 for every type; a
					// type outside 1 to 7 does nothing.
					if(type==1){
						((BaoMuYuyueCallBack)context).baoMuCheck("1", "-1", 21);
					}else if(type==2){
						((NurseryYuyueCallBack)context).nurseryCheck("1", "-1", 21);
					}else if(type==3){
						((PregnancyYuyueCallBack)context).pregnacyCheck("1", "-1", "1000", 21);
					}else if(type==4){
						((MaternityMatronYuyueCallBack)context).maternityMatronCheck("1", "-1", 21);
					}else if(type==5){
						((CuiRuShiYuyueCallBack)context).cuiRuShiCheck("1", "-1", "1000", 21);
					}else if(type==6){
						((ZhongDianGongYuyueCallBack)context).zhdgCheck("1", "-1", 21);
					}else if(type==7){
						((JiaJiaoYuyueCallBack)context).jiaJiaoCheck("1", "-1", 21);
					}
				}
			}
		});
		// Captured so the detail listener reports this row's id even after the view is reused for
		// another row.
		final String id = list.get(position).getId();
		ll_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AuntDetailCallBack callBack = (AuntDetailCallBack)context;
				callBack.getAuntDetail( id);
			}
		});
		return convertView;
	}

}
