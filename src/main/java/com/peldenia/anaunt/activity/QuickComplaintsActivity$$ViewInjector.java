/*
 * Looks up the complaint screen's four required views by id, casts each into the activity's
 * matching field, and reset clears the same four. No listeners are bound here, so the submit
 * action comes from the activity's own code.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldenia.anaunt.R;

public class QuickComplaintsActivity$$ViewInjector<T extends QuickComplaintsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
        view = finder.findRequiredView(source, R.id.img_photo, "field 'img_photo'");
        target.img_photo = finder.castView(view, R.id.img_photo, "field 'img_photo'");
        view = finder.findRequiredView(source, R.id.img_mic, "field 'img_mic'");
        target.img_mic = finder.castView(view, R.id.img_mic, "field 'img_mic'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    }

    @Override public void reset(T target) {
        target.et_content = null;
        target.img_photo = null;
        target.img_mic = null;
        target.tv_submit = null;
    }
}
