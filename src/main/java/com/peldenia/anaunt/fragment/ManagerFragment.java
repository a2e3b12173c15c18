/*
 * Hosts a two-page ViewPager holding an order list (page 0) and a contract list (page 1), with
 * header tabs that switch pages and ask the page to reload when MyApplication's "is_login" flag is
 * set; otherwise it shows a login toast. A dropdown popup anchored under ll_a picks an order type
 * "1", "2" or "3". The choice is stored in ordertype and reused by every later order reload. The
 * indicators v1 and v2 follow the current page whether it changes by tab tap or by swipe.
 */
package com.peldenia.anaunt.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.MainFragmentAdapter;
import com.peldenia.anaunt.utils.MyApplication;

import java.util.ArrayList;

public class ManagerFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * rootView is kept across view recreation. v1 and v2 are page indicators: onPageSelected makes
	 * v1 visible for page 0 and v2 visible for page 1.
	 */
	private View rootView, v1, v2;
	private RelativeLayout rl_order, rl_contract, rl_arrow;
	private TextView tv_order;
	private LinearLayout ll_a;
	private PopupWindow popWindow;
	private ViewPager viewpager;
	/**
	 * The order of this list sets the page indexes (0 is orderFragment, 1 is contractFragment),
	 * which onPageSelected and onClick rely on.
	 */
	private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
	private OrderFragment orderFragment;
	private ContractFragment contractFragment;
	private View view_bg;
	/**
	 * ordertype starts at "1" and changes only through the popup. A later tap on rl_order
	 * therefore reloads the type last picked.
	 */
	private String ordertype = "1";
	private ImageView img_arrow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is built once and reused whenever the view is recreated, so initView runs only
		// once per fragment instance. Running it again would add both pages to fragments a second
		// time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_manager, null);
			initView();
		}
		// A view can have only one parent, and the cached rootView may still sit in an earlier
		// container. Returning it without detaching would make the new container's addView throw
		// IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initView() {
		rl_order = (RelativeLayout) rootView.findViewById(R.id.rl_order);
		ll_a = (LinearLayout) rootView.findViewById(R.id.ll_a);
		rl_contract = (RelativeLayout) rootView.findViewById(R.id.rl_contract);
		rl_arrow = (RelativeLayout) rootView.findViewById(R.id.rl_arrow);
		tv_order = (TextView) rootView.findViewById(R.id.tv_order);
		rl_order.setOnClickListener(this);
		rl_contract.setOnClickListener(this);
		rl_arrow.setOnClickListener(this);
		img_arrow = (ImageView) rootView.findViewById(R.id.img_arrow);
		v1 = rootView.findViewById(R.id.v1);
		v2 = rootView.findViewById(R.id.v2);
		viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
		view_bg = rootView.findViewById(R.id.view_bg);
		orderFragment = new OrderFragment();
		contractFragment = new ContractFragment();
		fragments.add(orderFragment);
		fragments.add(contractFragment);
		// The child fragment manager is used because the pages are nested inside this fragment.
		MainFragmentAdapter adapter = new MainFragmentAdapter(
				getChildFragmentManager(), fragments);
		viewpager.setAdapter(adapter);
		viewpager.setCurrentItem(0);
		// Only the order page is loaded at start. Swiping to page 1 only moves the indicators; the
		// contract list is fetched from the rl_contract tap.
		if (MyApplication.getInstance().getBoolValue("is_login")) {
			orderFragment.getOrderList(ordertype);
		} else {
			Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
		}
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// Positions other than 0 and 1 leave both indicators unchanged. With the two-item
				// list, no other position occurs.
				switch (arg0) {
				case 0:
					v1.setVisibility(View.VISIBLE);
					v2.setVisibility(View.INVISIBLE);
					break;
				case 1:
					v2.setVisibility(View.VISIBLE);
					v1.setVisibility(View.INVISIBLE);
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		// A tab tap sets the page, and onPageSelected updates the indicators if the page changes.
		// The list is refetched even when that page is already showing.
		switch (v.getId()) {
		case R.id.rl_order:
			viewpager.setCurrentItem(0);
			if (MyApplication.getInstance().getBoolValue("is_login")) {
				orderFragment.getOrderList(ordertype);
			} else {
				Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_contract:
			viewpager.setCurrentItem(1);
			if (MyApplication.getInstance().getBoolValue("is_login")) {
				contractFragment.getContractList();
			} else {
				Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_arrow:
			// img_arrow stays selected while the popup is open. The dismiss listener clears it.
			showPopWindow(tv_order);
			img_arrow.setSelected(true);
			break;
		}

	}

	private void showPopWindow(final TextView tv_order) {
		LayoutInflater inflaterDl = (LayoutInflater) getActivity()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view = inflaterDl.inflate(R.layout.layout_order_popwindow, null);
		// A new PopupWindow is built on every arrow tap and replaces the previous one in
		// popWindow.
		popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation2);
		// Focusable plus outside-touchable lets a back press or an outside tap dismiss the popup.
		// The fully transparent background drawable is set because PopupWindow needs a background
		// to handle those outside touches.
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		popWindow.setBackgroundDrawable(dw);
		popWindow.showAsDropDown(ll_a, 0, 0);
		// The window itself stays at full alpha. The dimming comes from view_bg, shown at half
		// alpha here and hidden again in onDismiss.
		WindowManager.LayoutParams lp = getActivity().getWindow()
				.getAttributes();
		lp.alpha = 1.0f;

		getActivity().getWindow().setAttributes(lp);
		view_bg.setVisibility(View.VISIBLE);
		view_bg.setAlpha(0.5f);
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				img_arrow.setSelected(false);
				WindowManager.LayoutParams lp = getActivity().getWindow()
						.getAttributes();
				lp.alpha = 1.0f;
				view_bg.setVisibility(View.GONE);
				getActivity().getWindow().setAttributes(lp);
			}
		});
		// Each option follows the same steps: set ordertype, reload orders if logged in, relabel
		// tv_order, then dismiss. Dismissing fires the listener that resets img_arrow and view_bg.
		TextView tv_home = (TextView) view.findViewById(R.id.tv_home);
		TextView tv_mall = (TextView) view.findViewById(R.id.tv_mall);
		TextView tv_college = (TextView) view.findViewById(R.id.tv_college);
		tv_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ordertype = "1";
				if (MyApplication.getInstance().getBoolValue("is_login")) {
					orderFragment.getOrderList(ordertype);
				} else {
					Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT)
							.show();
				}
				tv_order.setText("家政");
				popWindow.dismiss();
			}
		});
		tv_mall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ordertype = "2";
				if (MyApplication.getInstance().getBoolValue("is_login")) {
					orderFragment.getOrderList(ordertype);
				} else {
					Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT)
							.show();
				}
				tv_order.setText("商城");
				popWindow.dismiss();
			}
		});
		tv_college.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ordertype = "3";
				if (MyApplication.getInstance().getBoolValue("is_login")) {
					orderFragment.getOrderList(ordertype);
				} else {
					Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT)
							.show();
				}
				tv_order.setText("学院");
				popWindow.dismiss();
			}
		});
	}
}
