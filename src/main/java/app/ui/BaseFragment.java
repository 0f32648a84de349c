/*
 * Fragment counterpart of BaseActivity. onCreateView calls init, then either inflates the
 * no-permission layout or sets up prefs, gson and a Handler and builds rootView through initView
 * only once, so later calls reuse the same view. Subclasses set jurisdiction in init and assign
 * rootView in initView. The list setup, session redirect, select launch, network requests and
 * loading dialog all act through getActivity(), so they need the fragment to be attached.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import app.bean.Jurisdiction;
import app.ui.login.LoginActivity;
import app.ui.subpage.SelectActivity;
import app.util.DeviceUtil;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {
	/**
	 * Kept across onCreateView calls, so the view and its widget state survive when the fragment's
	 * view is recreated.
	 */
	public View rootView;
	public ProgressDialog loadingDialog;
	public com.f.a.b_2 listHelper;
	/**
	 * Created in onCreateView with no Looper argument, so it posts to the thread that created the
	 * view.
	 */
	protected Handler handler;
	protected Jurisdiction jurisdiction;
	protected SharedPreferences prefs;
	protected String hint = "";
	protected String imageBaseUrl = "";
	public com.google.gson.Gson gson;
	/**
	 * Set by showGuideMask to the principal layout that receives the mask.
	 */
	FrameLayout principalLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// Same gate as BaseActivity: init sets jurisdiction before the check, and while it is
		// null no check runs.
		init();
		if (DeviceUtil.needsPermissionCheck(getActivity()) && jurisdiction!=null) {
			if (!AuthManager
					.hasUserAuth(jurisdiction.getAuthCode())) {
				// On this path rootView is replaced by the prompt on each call, and prefs, gson
				// and handler stay null.
				rootView = inflater.inflate(R.layout.no_permissions_prompt,
						null);
			} else {
				prefs = getActivity().getSharedPreferences("beautyorder",
						Context.MODE_PRIVATE);
				gson = new com.google.gson.Gson();
				handler = new Handler();
				// On later calls rootView already exists and initView is skipped.
				if (rootView == null) {
					initView(inflater);
				}
				// A view can have only one parent. Detaching it from the previous container stops
				// the framework from throwing IllegalStateException when it adds the returned view
				// again.
				ViewGroup parent = (ViewGroup) rootView.getParent();
				if (parent != null) {
					parent.removeView(rootView);
				}
			}
	
		} else {
			// Reached both when no check is needed and when jurisdiction is still null.
			prefs = getActivity().getSharedPreferences("beautyorder",
					Context.MODE_PRIVATE);
			gson = new com.google.gson.Gson();
			handler = new Handler();
			if (rootView == null) {
				initView(inflater);
			}
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	protected abstract void initView(LayoutInflater inflater);

	/** WorkbenchFragment asks for title style 2; no screen here draws its title by style. */
	protected void setTitleMode(int titleMode) {
	}

	protected abstract void init();

	protected void showGuideMask(View view, int layoutId, final String key) {
		Log.i("main", "弹出蒙版页");
		// principal is looked up inside the view passed in, not inside rootView; rootView is only
		// tested for null.
		principalLayout = (FrameLayout) view.findViewById(R.id.principal);
		// prefs is null on the no-permission path, so this may only be called after the normal
		// setup.
		if (rootView != null && !prefs.getBoolean(key, false)) {
			final ImageView view2 = new ImageView(getActivity());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			view2.setLayoutParams(params);
			view2.setScaleType(ImageView.ScaleType.FIT_XY);
			view2.setImageResource(layoutId);
			view2.setOnClickListener(new RemoveViewClickListener(this,view2,key));
			principalLayout.addView(view2);
		}
	}

	protected void setupListView(ListView listView,
                                 View.OnClickListener listener, String emptyText) {
		// getActivity() must be non-null, so this belongs in initView or later while the fragment
		// is attached.
		listHelper = new com.f.a.b_2(getActivity(), listView);
		listHelper.b(emptyText);
		listHelper.c("");
		listHelper.a("");
		listHelper.c(listener);
		listHelper.b(listener);
	}

	/**
	 * Same rule as BaseActivity.checkAutoLogout, but it finishes the activity returned by
	 * getActivity(). When that is null, nothing is shown, yet it still returns true.
	 */
	public boolean checkAutoLogout(JSONObject object) {
		if (RequestHelper.isSessionExpired(object)
				|| RequestHelper.isNullSession(object)) {
			// login out
			if (!BeautyApplication.isLoggedIn) {
				BeautyApplication.isLoggedIn = true;
				// The flag is written before getActivity() is checked, so it is cleared even when
				// the fragment is detached. prefs must be set.
				prefs.edit().putBoolean("automatic", false).commit();
				Activity activity = getActivity();
				if (activity != null) {
					DialogHelper.showToast(activity, "您已太久没有操作，请重新登录");
					Intent to_regist = new Intent(activity,
							LoginActivity.class);
					startActivity(to_regist);
					activity.finish();
				}

			}
			return BeautyApplication.isLoggedIn;
		}
		return false;
	}

	public void startSelect(String type, String origin, String placeholder,
                            String value, int requestCode) {
		// Passes an empty inputType, so SelectActivity receives the same extras as from
		// BaseActivity plus inputType "".
		startSelectWithInputType(type, origin, placeholder, value, requestCode,
				"");
	}

	public void startSelectWithInputType(String type, String origin,
                                         String placeholder, String value, int requestCode, String types) {
		startActivityForResult(
				new Intent(getActivity(), SelectActivity.class).putExtra("id", type)
						.putExtra("name", origin).putExtra("inputType", types)
						.putExtra("hint", placeholder).putExtra("value", value),
				requestCode);

	}

	public void uploadImageToken(int fileType) {
		Map<String, String> tokenParams = new HashMap<String, String>();
		// Only 1 (beauty) and 2 (desktop) add a product. Any other value, including 3, sends no
		// query parameters.
		if (fileType == 1) {
			tokenParams.put("product", "beauty");
		} else if (fileType == 2) {
			tokenParams.put("product", "desktop");
		}
		String url = "https://api.upload.example/message/image/uploadtoken";
		// Failures go to FragmentErrorListener; FragmentNetworkErrorListener handles only
		// fetchImageUrl here.
		RequestHelper.addGetWithQuery(
				BeautyApplication.getInstance().getRequestQueue(), url,
				new FragmentTokenListener(this),
				new FragmentErrorListener(this), tokenParams);
	}

	/**
	 * Dismisses the dialog whenever the reference exists, even if it is already closed, and shows
	 * the toast through getActivity().
	 */
	public class FragmentNetworkErrorListener implements com.android.volley.Response.ErrorListener {

		@Override
		public void onErrorResponse(com.android.volley.VolleyError error) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			DialogHelper.showToast(getActivity(),
					"网络连接失败,请检查网络后重试");
			error.printStackTrace();
		}
	}

	public void fetchImageUrl(int fileType) {
		String url = "https://desktop.images.example/get/imgUrlInfo/mt";
		RequestHelper.addGetWithQuery(
				BeautyApplication.getInstance().getRequestQueue(), url,
				new FragmentUrlListener(this, fileType),
				new FragmentNetworkErrorListener(), null);
	}

	protected void showLoading() {
		// A dialog that is already showing is reused, and the loading text is fixed.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(getActivity(),
					"", "正在加载...");
		}
	}

	public void dismissLoading() {
		// The reference is kept, so the next showLoading sees a dialog that is not showing and
		// replaces it.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.k.a.g.b("fragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		com.k.a.g.a("fragment");
	}

}
