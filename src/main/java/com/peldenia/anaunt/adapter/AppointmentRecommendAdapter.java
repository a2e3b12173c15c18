/*
 * Lists matched carers and turns the member's picks into a booking request. The constructor writes
 * the match count into tip and wires recommend to yuyue; each row's tick toggles a pick into
 * selectedId for single types or selectIds for the rest, relabels recommend and redraws the list.
 * yuyue reads recommend's label to choose between booking and consulting, then casts context to
 * the callback interface for type and calls it. setType must run before rows are tapped, since
 * type 0 counts as multi-select and yuyue calls nothing for it.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.PregnacyTestMatchBean;
import com.peldenia.anaunt.myinterface.BaoMuYuyueCallBack;
import com.peldenia.anaunt.myinterface.CuiRuShiYuyueCallBack;
import com.peldenia.anaunt.myinterface.JiaJiaoYuyueCallBack;
import com.peldenia.anaunt.myinterface.MaternityMatronYuyueCallBack;
import com.peldenia.anaunt.myinterface.NurseryYuyueCallBack;
import com.peldenia.anaunt.myinterface.PregnancyYuyueCallBack;
import com.peldenia.anaunt.myinterface.ZhongDianGongYuyueCallBack;
import com.peldenia.anaunt.utils.BitmapUtilsHelp;
import com.peldenia.anaunt.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配结果：为您匹配到的阿姨。类型3、5（孕检陪诊、催乳师）单选，其余类型多选（最多2个）；
 * recommend 有选中时为“立即预约”，否则为“咨询顾问”。context 须实现该类型的预约回调。
 */
public class AppointmentRecommendAdapter extends BaseAdapter {
    private Context context;
    private List<PregnacyTestMatchBean> list;
    /**
     * Its label is the state yuyue tests: "立即预约" means at least one pick exists.
     */
    private TextView recommend;
    /**
     * 单选类型选中阿姨的 id，-1 为未选。
     */
    private int selectedId = -1;
    /**
     * 多选类型选中阿姨的 id，按选择先后。
     */
    private List<String> selectIds = new ArrayList<String>();
    /**
     * Values 1 to 7 pick the callback in yuyue; any other value, the default 0 included, makes
     * yuyue do nothing.
     */
    private int type;

    /**
     * list must be non-null; its size goes into tip once and is not updated if the list changes
     * later.
     */
    public AppointmentRecommendAdapter(Context context, List<PregnacyTestMatchBean> list, TextView tip, TextView recommend) {
        this.context = context;
        this.list = list;
        this.recommend = recommend;
        tip.setText("为您匹配到" + list.size() + "位阿姨");
        recommend.setText("咨询顾问");
        recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuyue();
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Single types keep one id as an int, so their carer ids must be numeric strings; others keep
     * the id strings as given.
     */
    private boolean isSingle() {
        return type == 3 || type == 5;
    }

    @Override
    public int getCount() {
        // list is non-null here, since the constructor already read its size.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yuyue_recommend, null);
        }
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        ImageView img_nurse_header = ViewHolder.get(convertView, R.id.img_nurse_header);
        final ImageView img_person_select = ViewHolder.get(convertView, R.id.img_person_select);
        ImageView img_certification = ViewHolder.get(convertView, R.id.img_certification);
        ImageView img_experience = ViewHolder.get(convertView, R.id.img_experience);
        ImageView img_train = ViewHolder.get(convertView, R.id.img_train);
        RatingBar ratingbar = ViewHolder.get(convertView, R.id.ratingbar);
        TextView tv_age = ViewHolder.get(convertView, R.id.tv_age);
        TextView tv_education_background = ViewHolder.get(convertView, R.id.tv_education_background);
        TextView tv_experience_age_limit = ViewHolder.get(convertView, R.id.tv_experience_age_limit);
        TextView tv_price = ViewHolder.get(convertView, R.id.tv_price);
        final PregnacyTestMatchBean aunt = list.get(position);
        BitmapUtilsHelp.getImage(context, R.drawable.default_head).display(img_nurse_header, aunt.getIcon());
        tv_name.setText(aunt.getName());
        tv_age.setText(aunt.getAge() + "岁");
        tv_experience_age_limit.setText(aunt.getExperience());
        tv_price.setText(aunt.getSalary());
        // Level must be a number string, e.g. "3" gives three stars.
        ratingbar.setRating(Float.parseFloat(aunt.getLevel()));
        // 学历: codes 1 to 8, as AppointmentAdapter labels them
        String[] educations = {"小学", "初中", "中专", "高中", "专科", "本科", "硕士", "博士"};
        // E.g. code 3 shows 中专; out-of-range codes clear the label so a recycled row keeps no
        // other carer's text.
        if (aunt.getEducation() >= 1 && aunt.getEducation() <= 8) {
            tv_education_background.setText(educations[aunt.getEducation() - 1]);
        } else {
            tv_education_background.setText("");
        }
        // Each badge shows its "on" image only when the flag is exactly 1; both branches set an
        // image because rows are recycled.
        if (1 == aunt.getAuthentication()) {img_certification.setImageResource(R.drawable.certification);} else {img_certification.setImageResource(R.drawable.n_certification);}
        if (1 == aunt.getTest()) {img_experience.setImageResource(R.drawable.experience);} else {img_experience.setImageResource(R.drawable.n_experience);}
        if (1 == aunt.getTrain()) {img_train.setImageResource(R.drawable.train);} else {img_train.setImageResource(R.drawable.n_train);}

        // The tick is recomputed from the stored picks on each bind, not kept in the view, so a
        // recycled row shows its own carer's state.
        if (isSingle()) {
            img_person_select.setSelected(selectedId == Integer.parseInt(aunt.getId()));
        } else {
            img_person_select.setSelected(selectIds.contains(aunt.getId()));
        }
        // A new listener on each bind captures this row's carer and replaces the one from the
        // row's earlier position.
        img_person_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For single types a tap on another carer replaces the pick, e.g. with 12 picked,
                // tapping 15 sets selectedId to 15.
                if (isSingle()) {
                    // 再点已选的取消，点别的替换
                    selectedId = img_person_select.isSelected() ? -1 : Integer.parseInt(aunt.getId());
                } else if (img_person_select.isSelected()) {
                    // A picked carer is removed; an unpicked one is added only while fewer than
                    // two are picked, so a third tap keeps two and shows the toast.
                    selectIds.remove(aunt.getId());
                } else if (selectIds.size() < 2) {
                    selectIds.add(aunt.getId());
                } else {
                    Toast.makeText(context, "最多只能选择2个阿姨", Toast.LENGTH_SHORT).show();
                }
                // The label follows whether any pick remains, which is all yuyue checks.
                recommend.setText(isSingle() ? (selectedId != -1 ? "立即预约" : "咨询顾问")
                        : (selectIds.size() != 0 ? "立即预约" : "咨询顾问"));
                // Redraws every row so all ticks match the new selection.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * 立即预约：所选阿姨（多个以“;”分隔），孕检 23、催乳师 25、其余 20；
     * 咨询顾问：employeid "-1"，孕检 22、催乳师 24、其余 21。
     */
    private void yuyue() {
        // The path is chosen by label text, which only the tick handler keeps in step with the
        // picks.
        if (recommend.getText().toString().equals("立即预约")) {
            // Joins picks in the order made, e.g. "7" then "9" gives "7;9"; one pick has no
            // separator.
            StringBuffer sb = new StringBuffer();
            for (String id : selectIds) {
                sb.append(sb.length() > 0 ? ";" : "").append(id);
            }
            String auntId = sb.toString();
            switch (type) {
                case 1: ((BaoMuYuyueCallBack) context).baoMuCheck("2", auntId, 20); break;
                case 2: ((NurseryYuyueCallBack) context).nurseryCheck("2", auntId, 20); break;
                // Single types send selectedId instead of the joined string, plus an extra "1000"
                // argument.
                case 3: ((PregnancyYuyueCallBack) context).pregnacyCheck("2", selectedId + "", "1000", 23); break;
                case 4: ((MaternityMatronYuyueCallBack) context).maternityMatronCheck("2", auntId, 20); break;
                case 5: ((CuiRuShiYuyueCallBack) context).cuiRuShiCheck("2", selectedId + "", "1000", 25); break;
                case 6: ((ZhongDianGongYuyueCallBack) context).zhdgCheck("2", auntId, 20); break;
                case 7: ((JiaJiaoYuyueCallBack) context).jiaJiaoCheck("2", auntId, 20); break;
            }
        } else {
            // With nothing picked, each type sends "-1" as the carer id and operation "1".
            switch (type) {
                case 1: ((BaoMuYuyueCallBack) context).baoMuCheck("1", "-1", 21); break;
                case 2: ((NurseryYuyueCallBack) context).nurseryCheck("1", "-1", 21); break;
                case 3: ((PregnancyYuyueCallBack) context).pregnacyCheck("1", "-1", "1000", 22); break;
                case 4: ((MaternityMatronYuyueCallBack) context).maternityMatronCheck("1", "-1", 21); break;
                case 5: ((CuiRuShiYuyueCallBack) context).cuiRuShiCheck("1", "-1", "1000", 24); break;
                case 6: ((ZhongDianGongYuyueCallBack) context).zhdgCheck("1", "-1", 21); break;
                case 7: ((JiaJiaoYuyueCallBack) context).jiaJiaoCheck("1", "-1", 21); break;
            }
        }
    }
}
