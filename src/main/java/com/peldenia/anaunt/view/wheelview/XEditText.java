package com.peldenia.anaunt.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The form screens' text field; a plain EditText for now.
 */
public class XEditText extends EditText {

	public XEditText(Context context) {
		super(context);
	}

	public XEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
