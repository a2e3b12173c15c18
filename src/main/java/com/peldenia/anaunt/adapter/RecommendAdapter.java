/*
 * Shows a list of recommended carers, filling each item_order_nurse_detail_small row from one
 * MaternityCheckItem: photo, name, age, experience, salary, star rating, an education label and
 * three badge icons. The item list is held by reference, and its size sets the row count. Every
 * bind rewrites every field of the row, so a recycled view never shows values left over from an
 * earlier item.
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

public class RecommendAdapter extends BaseAdapter{
    private Context context;
    private List<MaternityCheckItem> list;

    public RecommendAdapter(Context context,List<MaternityCheckItem> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view== null) {
            view= LayoutInflater.from(context).inflate(R.layout.item_order_nurse_detail_small, null);
        }
        ImageView img_nurse_header=ViewHolder.get(view, R.id.img_nurse_header);
        TextView tv_name=ViewHolder.get(view, R.id.tv_name);
        ImageView img_certification=ViewHolder.get(view, R.id.img_certification);
        ImageView img_experience=ViewHolder.get(view, R.id.img_experience);
        ImageView img_train=ViewHolder.get(view, R.id.img_train);
        RatingBar ratingbar=ViewHolder.get(view, R.id.ratingbar);
        TextView tv_age=ViewHolder.get(view, R.id.tv_age);
        TextView tv_education_background=ViewHolder.get(view, R.id.tv_education_background);
        TextView tv_experience_age_limit=ViewHolder.get(view, R.id.tv_experience_age_limit);
        TextView tv_pay=ViewHolder.get(view, R.id.tv_pay);

        // The item's icon string is displayed into the header image through the helper obtained
        // with default_head as its drawable argument.
        BitmapUtilsHelp.getImage(context, R.drawable.default_head).display(img_nurse_header, list.get(i).getIcon());
        tv_name.setText(list.get(i).getName());
        // The age gets the suffix 岁, so an age of 35 shows as "35岁".
        tv_age.setText(list.get(i).getAge()+"岁");
        tv_experience_age_limit.setText(list.get(i).getExperience());
        tv_pay.setText(list.get(i).getSalary());
        // The level string is parsed as a float for the star count, so "4.5" gives four and a half
        // stars. A non-numeric level throws NumberFormatException and a null one throws
        // NullPointerException, both from inside getView.
        ratingbar.setRating(Float.parseFloat(list.get(i).getLevel()));
        // Education codes 1 to 8 map to labels running from primary school to doctorate. Any other
        // code clears the text.
        switch (list.get(i).getEducation()) {
            case 1:tv_education_background.setText("小学");
                break;
            case 2:tv_education_background.setText("初中");
                break;
            case 3:tv_education_background.setText("中专");
                break;
            case 4:tv_education_background.setText("高中");
                break;
            case 5:tv_education_background.setText("专科");
                break;
            case 6:tv_education_background.setText("本科");
                break;
            case 7:tv_education_background.setText("硕士");
                break;
            case 8:tv_education_background.setText("博士");
                break;
            default:tv_education_background.setText("");
                break;
        }
        // Each of the three flags shows its badge icon only when it equals 1; any other value,
        // including 0, shows the n_ variant. Both branches always set an image, so no badge from a
        // recycled row survives.
        if(1==list.get(i).getAuthentication()){
            img_certification.setImageResource(R.drawable.certification);
        }else{
            img_certification.setImageResource(R.drawable.n_certification);
        }
        if(1==list.get(i).getTest()){
            img_experience.setImageResource(R.drawable.experience);
        }else{
            img_experience.setImageResource(R.drawable.n_experience);
        }
        if(1==list.get(i).getTrain()){
            img_train.setImageResource(R.drawable.train);
        }else{
            img_train.setImageResource(R.drawable.n_train);
        }
        return view;
    }
}
