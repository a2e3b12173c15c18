/*
 * Builds a right-side drawer panel for NurserySortActivity that collects filter choices: two
 * mutually exclusive sort pairs, one of three age bands, and a start and end price. Each choice is
 * kept as the view's selected state, with green text when selected and white text when not. On
 * tv_ok, only the age band and the two prices are copied into NurserySortActivity's static fields
 * age, min and max. A message with what 0 is then sent to the activity's handler, and the drawer
 * closes. In the shown code, the degree and experience pairs exist only as view state.
 */
package com.peldenia.anaunt.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.activity.NurserySortActivity;

public class MenuRightFragment extends BaseFragment implements View.OnClickListener {
	private LayoutInflater inflater;
	private View rootView, v;
	private EditText et_price_start, et_price_end;
	private TextView tv_degree_high_low, tv_degree_low_high, tv_exprence_high_low, tv_exprence_low_high,
			tv_under_thirty, tv_thirty_fourty, tv_over_fourty, tv_cancel, tv_ok;
	/**
	 * getActivity() is cast to NurserySortActivity in initView. Hosting this fragment in any other
	 * activity throws ClassCastException.
	 */
	private NurserySortActivity nurserySortActivity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is inflated in onCreate, not onCreateView. The widgets and their selected
		// states therefore exist once per fragment instance and survive view recreation, while
		// onCreateView only hands back the same rootView.
		initView();
	}
	private void initView() {
		nurserySortActivity = (NurserySortActivity) getActivity();
		inflater = LayoutInflater.from(getActivity());
		rootView = inflater.inflate(R.layout.fragment_right_menu, null);
		et_price_start = (EditText) rootView.findViewById(R.id.et_price_start);
		et_price_end = (EditText) rootView.findViewById(R.id.et_price_end);
		tv_degree_high_low = (TextView) rootView.findViewById(R.id.tv_degree_high_low);
		tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
		tv_ok = (TextView) rootView.findViewById(R.id.tv_ok);
		tv_degree_low_high = (TextView) rootView.findViewById(R.id.tv_degree_low_high);
		tv_exprence_high_low = (TextView) rootView.findViewById(R.id.tv_exprence_high_low);
		tv_exprence_low_high = (TextView) rootView.findViewById(R.id.tv_exprence_low_high);
		tv_under_thirty = (TextView) rootView.findViewById(R.id.tv_under_thirty);
		tv_thirty_fourty = (TextView) rootView.findViewById(R.id.tv_thirty_fourty);
		tv_over_fourty = (TextView) rootView.findViewById(R.id.tv_over_fourty);
		tv_degree_high_low.setOnClickListener(this);
		tv_degree_low_high.setOnClickListener(this);
		tv_exprence_high_low.setOnClickListener(this);
		tv_exprence_low_high.setOnClickListener(this);
		tv_under_thirty.setOnClickListener(this);
		tv_thirty_fourty.setOnClickListener(this);
		tv_over_fourty.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		tv_ok.setOnClickListener(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The cached rootView is detached from any earlier parent first, because a view with a
		// parent cannot be added to another container.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Each pair works like a radio pair that can be cleared. Tapping the selected item
		// deselects it; tapping the other item selects it and clears its partner. Example:
		// high_low is selected and low_high is tapped, so low_high turns green and selected, and
		// high_low turns white and unselected. At most one item of a pair is ever selected.
		case R.id.tv_degree_high_low:
			if (tv_degree_high_low.isSelected()) {
				tv_degree_high_low.setSelected(false);
				tv_degree_high_low.setTextColor(getResources().getColor(R.color.text_white));
			}else {
				tv_degree_high_low.setSelected(true);
				tv_degree_low_high.setSelected(false);
				tv_degree_high_low.setTextColor(getResources().getColor(R.color.green));
				tv_degree_low_high.setTextColor(getResources().getColor(R.color.text_white));
			}
			
			break;
		case R.id.tv_degree_low_high:
			if (tv_degree_low_high.isSelected()) {
				tv_degree_low_high.setSelected(false);
				tv_degree_low_high.setTextColor(getResources().getColor(R.color.text_white));
			}else {
				tv_degree_low_high.setSelected(true);
				tv_degree_high_low.setSelected(false);
				tv_degree_low_high.setTextColor(getResources().getColor(R.color.green));
				tv_degree_high_low.setTextColor(getResources().getColor(R.color.text_white));
			}
			
			break;
		case R.id.tv_exprence_high_low:
			if (tv_exprence_high_low.isSelected()) {
				tv_exprence_high_low.setSelected(false);
				tv_exprence_high_low.setTextColor(getResources().getColor(R.color.text_white));
			}else {
				tv_exprence_high_low.setSelected(true);
				tv_exprence_low_high.setSelected(false);
				tv_exprence_high_low.setTextColor(getResources().getColor(R.color.green));
				tv_exprence_low_high.setTextColor(getResources().getColor(R.color.text_white));
			}
			
			break;
		case R.id.tv_exprence_low_high:
			if (tv_exprence_low_high.isSelected()) {
				tv_exprence_low_high.setSelected(false);
				tv_exprence_low_high.setTextColor(getResources().getColor(R.color.text_white));
			}else {
				tv_exprence_low_high.setSelected(true);
				tv_exprence_high_low.setSelected(false);
				tv_exprence_low_high.setTextColor(getResources().getColor(R.color.green));
				tv_exprence_high_low.setTextColor(getResources().getColor(R.color.text_white));
			}
			
			break;
		// The three age bands follow the same toggle rule, but selecting one clears the other two.
		// The codes written to age are "1", "2" and "3", in the order of these three cases.
		case R.id.tv_under_thirty:
			// age is written on every tap, including one that deselects. tv_ok sets it again from
			// whichever age option is selected, or to "-1" when none is.
			NurserySortActivity.age = "1";
			if (tv_under_thirty.isSelected()) {
				tv_under_thirty.setSelected(false);
				tv_under_thirty.setTextColor(getResources().getColor(R.color.text_white));
			}else {
				tv_under_thirty.setSelected(true);
				tv_over_fourty.setSelected(false);
				tv_thirty_fourty.setSelected(false);
				tv_under_thirty.setTextColor(getResources().getColor(R.color.green));
				tv_over_fourty.setTextColor(getResources().getColor(R.color.text_white));
				tv_thirty_fourty.setTextColor(getResources().getColor(R.color.text_white));
			}
			break;
		case R.id.tv_thirty_fourty:
			NurserySortActivity.age = "2";
			if (tv_thirty_fourty.isSelected()) {
				tv_thirty_fourty.setSelected(false);
				tv_thirty_fourty.setTextColor(getResources().getColor(R.color.text_white));
			}else {
				tv_thirty_fourty.setSelected(true);
				tv_under_thirty.setSelected(false);
				tv_over_fourty.setSelected(false);
				tv_thirty_fourty.setTextColor(getResources().getColor(R.color.green));
				tv_under_thirty.setTextColor(getResources().getColor(R.color.text_white));
				tv_over_fourty.setTextColor(getResources().getColor(R.color.text_white));
			}
			break;
		case R.id.tv_over_fourty:
			NurserySortActivity.age = "3";
			if (tv_over_fourty.isSelected()) {
				tv_over_fourty.setSelected(false);
				tv_over_fourty.setTextColor(getResources().getColor(R.color.text_white));
			}else {
				tv_over_fourty.setSelected(true);
				tv_under_thirty.setSelected(false);
				tv_thirty_fourty.setSelected(false);
				tv_over_fourty.setTextColor(getResources().getColor(R.color.green));
				tv_under_thirty.setTextColor(getResources().getColor(R.color.text_white));
				tv_thirty_fourty.setTextColor(getResources().getColor(R.color.text_white));
			}
			break;
		case R.id.tv_cancel:
			// Cancel only closes the drawer. It sends no message and does not touch min or max.
			nurserySortActivity.mDrawerLayout.closeDrawer(Gravity.RIGHT);
			break;
		case R.id.tv_ok:
			// The age-band group keeps at most one item selected, so at most one branch matches.
			// Example: tv_thirty_fourty selected gives "2", and no band selected gives "-1".
			if (tv_under_thirty.isSelected()) {
				NurserySortActivity.age = "1";
			}else if (tv_thirty_fourty.isSelected()) {
				NurserySortActivity.age = "2";
			}else if (tv_over_fourty.isSelected()) {
				NurserySortActivity.age = "3";
			}else {
				NurserySortActivity.age = "-1";
			}
			// With no band selected and both price fields empty, all three fields are reset to
			// their no-filter values: age "-1", min "" and max "".
			if (!tv_under_thirty.isSelected()&&!tv_thirty_fourty.isSelected()&&!tv_over_fourty.isSelected()
					&&TextUtils.isEmpty(et_price_start.getText().toString())&&TextUtils.isEmpty(et_price_end.getText().toString())) {
				NurserySortActivity.age = "-1";
				NurserySortActivity.min = "";
				NurserySortActivity.max = "";
			}
			
			// A non-empty price field sets min or max. An empty field clears it, so an earlier
			// price does not stay applied.
			if(!TextUtils.isEmpty(et_price_start.getText().toString())){
				// The price is copied as the raw field text. Example: start "100" and end empty
				// give min "100" and max "".
				NurserySortActivity.min = et_price_start.getText().toString();
			}else {
				NurserySortActivity.min = "";
			}
			if(!TextUtils.isEmpty(et_price_end.getText().toString())){
				NurserySortActivity.max = et_price_end.getText().toString();
			}else {
				NurserySortActivity.max = "";
			}
			// The message goes out only after age, min and max are assigned, so the handler sees
			// the new values. Only then does the drawer close.
			Message msg = new Message();
			msg.what = 0;
			nurserySortActivity.handler.sendMessage(msg);
			nurserySortActivity.mDrawerLayout.closeDrawer(Gravity.RIGHT);
			break;
		}
	}
}
