/*
 * Lists carers so one can be chosen for a contract signing, with the choice confirmed through a
 * TextView passed in from outside. Tapping a row toggles it as the single choice: its position
 * goes into selectedId and the carer's id, name, ID card number, company and icon go into fields.
 * notifyDataSetChanged then redraws every row against selectedId. Tapping the confirm view hands
 * the stored fields to the context, which must implement SelectSignCallBack.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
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
import com.peldenia.anaunt.bean.MaternityCheckItem;
import com.peldenia.anaunt.myinterface.SelectSignCallBack;
import com.peldenia.anaunt.utils.BitmapUtilsHelp;
import com.peldenia.anaunt.utils.StringUtil;
import com.peldenia.anaunt.utils.ViewHolder;

import java.util.List;

public class SelectSignAdapter extends BaseAdapter{
    private Context context;
    private List<MaternityCheckItem> list;
    /**
     * Holds the position of the chosen row, or -1 when none is chosen. getView compares it with
     * each position to decide the highlight.
     */
    public Integer selectedId = -1;
    private TextView tv;
    /**
     * These hold the chosen carer's details, copied from the list when a row is tapped. auntId
     * alone decides whether confirming goes ahead, and it stays null until a row is picked.
     */
    private String auntId,auntName,idCard,company,icon;

    public SelectSignAdapter(Context context,List<MaternityCheckItem> list,TextView tv) {
        this.context=context;
        this.list=list;
        this.tv=tv;
    }

    public Integer getSelectedId()
    {
        return selectedId;
    }

    /**
     * This changes only the highlight drawn at the next redraw. The detail fields are set only by
     * a row tap, so the confirm view still reads the last tapped carer.
     */
    public void setSelectedId(Integer selectedId)
    {
        this.selectedId = selectedId;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view== null) {
            view= LayoutInflater.from(context).inflate(R.layout.item_select_sign, null);
        }
        ImageView img_nurse_header=ViewHolder.get(view, R.id.img_nurse_header);
        TextView tv_name=ViewHolder.get(view, R.id.tv_name);
        ImageView img_certification=ViewHolder.get(view, R.id.img_certification);
        ImageView img_experience=ViewHolder.get(view, R.id.img_experience);
        ImageView img_train=ViewHolder.get(view, R.id.img_train);
        final LinearLayout root=ViewHolder.get(view, R.id.root);
        RatingBar ratingbar=ViewHolder.get(view, R.id.ratingbar);
        TextView tv_age=ViewHolder.get(view, R.id.tv_age);
        TextView tv_education_background=ViewHolder.get(view, R.id.tv_education_background);
        TextView tv_experience_age_limit=ViewHolder.get(view, R.id.tv_experience_age_limit);
        TextView tv_pay=ViewHolder.get(view, R.id.tv_pay);

        // selectedId is unboxed here, so the comparison is by value. Both branches set the
        // background, so a recycled row loses any old highlight.
        if(selectedId == i){
            root.setSelected(true);
            root.setBackgroundResource(R.drawable.grid_item_bg);
        }
        else
        {
            root.setSelected(false);
            root.setBackgroundResource(R.drawable.grid_item_no_bg);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSelected reflects the highlight bound in getView, so tapping the chosen row
                // clears the choice and tapping any other row makes that row the choice. The
                // redraw below removes the previous row's highlight because selectedId no longer
                // matches it.
                if (root.isSelected()){
                    setSelectedId(-1);
                    root.setSelected(false);
                    root.setBackgroundResource(R.drawable.grid_item_no_bg);
                    // Only auntId is cleared. The other detail fields keep their old values but
                    // are not sent while auntId is empty.
                    auntId="";
                }else {
                    root.setSelected(true);
                    root.setBackgroundResource(R.drawable.grid_item_bg);
                    setSelectedId(i);
                    auntId=list.get(i).getId();auntName=list.get(i).getName();idCard=list.get(i).getIdcard();
                    company=list.get(i).getCompany();icon=list.get(i).getIcon();
                }
                notifyDataSetChanged();
            }
        });
        // The shared confirm view gets a fresh listener on every bind. Each listener reads the
        // adapter's fields, so whichever one was set last behaves the same.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isEmpty(auntId)) {
                    // The cast throws ClassCastException if the context does not implement
                    // SelectSignCallBack.
                    SelectSignCallBack callback= (SelectSignCallBack) context;
                    callback.selectSign(auntId,auntName,idCard,company,icon);
                }else{
                    Toast.makeText(context, "请选择一位阿姨签约", Toast.LENGTH_SHORT).show();
                }
            }
        });

        BitmapUtilsHelp.getImage(context, R.drawable.default_head).display(img_nurse_header, list.get(i).getIcon());
        tv_name.setText(list.get(i).getName());
        tv_age.setText(list.get(i).getAge()+"岁");
        tv_experience_age_limit.setText(list.get(i).getExperience());
        tv_pay.setText(list.get(i).getSalary());
        ratingbar.setRating(Float.parseFloat(list.get(i).getLevel()));
        // Codes 1 to 8 map to labels from primary school to doctorate, as in the recommend list.
        // Any other code clears the label.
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
