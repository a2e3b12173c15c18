/*
 * Builds rows of recommended caregivers from MaternityCheckItem data: photo, name, age,
 * experience, salary, rating, education and three yes/no badges. Each getView call reads every
 * field from the item at its position and sets every view, so a recycled row keeps nothing from
 * its last item. The selectedId and type fields are only stored and exposed through accessors;
 * getView does not read them.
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

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.MaternityCheckItem;
import com.peldenia.anaunt.utils.BitmapUtilsHelp;
import com.peldenia.anaunt.utils.ViewHolder;

import java.util.List;

/**
 * 预约推荐列表适配器
 */

public class AppointmentAdapter extends BaseAdapter {
    private Context context; private List<MaternityCheckItem> list;private TextView tv;
    public Integer selectedId=-1;private String auntName,auntId,company,idCard;private int type;

    /**
     * The list is kept by reference, and getCount reads its size on each call, so it must not be
     * null.
     */
    public AppointmentAdapter(Context context, List<MaternityCheckItem> list, TextView tv) {
        this.context = context; this.list = list; this.tv = tv;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(Integer selectedId) {
        this.selectedId = selectedId;
    }

    @Override public int getCount() {
        return list.size();
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is available for reuse, so one is inflated from
        // item_yuyue_recommend; otherwise the old row's views are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yuyue_recommend, null);
        }
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);ImageView img_nurse_header = ViewHolder.get(convertView, R.id.img_nurse_header);
        ImageView img_certification = ViewHolder.get(convertView, R.id.img_certification);ImageView img_experience = ViewHolder.get(convertView, R.id.img_experience);
        ImageView img_train = ViewHolder.get(convertView, R.id.img_train);RatingBar ratingbar = ViewHolder.get(convertView, R.id.ratingbar);
        TextView tv_age = ViewHolder.get(convertView, R.id.tv_age);TextView tv_education_background = ViewHolder.get(convertView, R.id.tv_education_background);
        TextView tv_experience_age_limit = ViewHolder.get(convertView, R.id.tv_experience_age_limit);TextView tv_price = ViewHolder.get(convertView, R.id.tv_price);
        // Loads the item's icon into the header image, with default_head passed to BitmapUtilsHelp
        // as the fallback drawable.
        BitmapUtilsHelp.getImage(context, R.drawable.default_head).display(img_nurse_header, list.get(position).getIcon());
        // The age has the 岁 suffix appended, so an age of 30 reads as 30岁.
        tv_name.setText(list.get(position).getName());tv_age.setText(list.get(position).getAge() + "岁");tv_experience_age_limit.setText(list.get(position).getExperience());
        // The level string becomes the star rating, so "4.5" gives 4.5 stars. A null or
        // non-numeric level makes Float.parseFloat throw, and the row is not built.
        tv_price.setText(list.get(position).getSalary());ratingbar.setRating(Float.parseFloat(list.get(position).getLevel()));
        // Codes 1 to 8 each map to an education label. Any other code clears the text, so a
        // recycled row does not keep the previous row's label.
        switch(list.get(position).getEducation()){
            case 1:  tv_education_background.setText("小学"); break;
            case 2: tv_education_background.setText("初中"); break;
            case 3: tv_education_background.setText("中专");  break;
            case 4: tv_education_background.setText("高中"); break;
            case 5: tv_education_background.setText("专科"); break;
            case 6: tv_education_background.setText("本科"); break;
            case 7: tv_education_background.setText("硕士"); break;
            case 8: tv_education_background.setText("博士"); break;
            default: tv_education_background.setText(""); break;
        }

        // Each flag chooses between two drawables: 1 shows the full icon, and any other value,
        // such as 0, shows the n_ variant. Both branches set an image, so a reused row never keeps
        // the old badge.
        if(1==list.get(position).getAuthentication()){img_certification.setImageResource(R.drawable.certification);}else{img_certification.setImageResource(R.drawable.n_certification);}
        if(1==list.get(position).getTest()){ img_experience.setImageResource(R.drawable.experience);}else{img_experience.setImageResource(R.drawable.n_experience);}
        if(1==list.get(position).getTrain()){img_train.setImageResource(R.drawable.train);}else{ img_train.setImageResource(R.drawable.n_train);}

        return convertView;
    }
}
