/*
 * Runs a two-step store registration screen. Step one collects the store brand, name, phone, city,
 * address and service categories. Step two collects the owner's name, nickname, ID number,
 * optional invite code and two photos. The profile read from the "userTO" preference is prefilled
 * into the form and, on finish, extended with a new Shop and sent as JSON, with the outcome going
 * to AddStoreResponseListener and AddStoreErrorListener. Photos return through onActivityResult
 * and are uploaded under a UUID-based name, while imageType records which photo slot was tapped.
 */
package app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.CheckableAdapter;
import app.bean.Briefness;
import app.bean.Catalog;
import app.bean.Location;
import app.bean.RegTypeEnum;
import app.bean.Region;
import app.bean.Shop;
import app.bean.UserShopInfo;
import app.bean.UserTO;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.ChoiceActivity;
import app.util.ApiUrls;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.StringUtil;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;

public class AddStoreActivity extends ChoiceActivity implements OnCheckedChangeListener {
	Briefness selectedBriefness;
	List<Briefness> briefnessList;
	JSONArray jsonArray = null;
	private boolean isLoaded = false;
	private boolean isRequest = false;
	private LinearLayout stepOneLayout, stepTwoLayout;
	/**
	 * Holds 1 while the gender box is checked and 2 otherwise; 2 is also the start value, so it is
	 * what setSex receives if the box never changes.
	 */
	private int gender = 2;
	/**
	 * Holds 1 while the store layout is visible and 2 while the owner layout is visible; showStep
	 * is the only writer and goBack reads it.
	 */
	private int  step = 1;
	EditText brandEdit, storeNameEdit, storePhoneEdit, storeAddressEdit;
	TextView siteText, typeText, phoneText;
	private EditText userNameEdit, nicknameEdit,inviteCodeEdit ,idCardEdit;
	private UserShopInfo userShopInfo;
	private CheckBox genderCheckBox;
	ImageView idCardImage, licenseImage;
	/**
	 * Both paths start empty, and submitRegister refuses to register while either one is still
	 * empty; it sends them as the ID-card and licence images.
	 */
	String idCardPath = "";
	String licensePath = "";
	private UserTO userInfo;
	LayoutInflater inflater;
	private View listPopupView;

	private TextView popupTitleView;

	Map<String, String> paramMap;
	/**
	 * Names the photo slot the next picked image belongs to. onClick sets 1 for the ID card and 2
	 * for the business licence before opening the chooser, and recycleImages uses it to pick the
	 * image view.
	 */
	int imageType = 1;

	/**
	 * Keys "1" to "4" match the four category checkboxes. Unchecking a box stores false instead of
	 * removing the key, and init pre-selects "1".
	 */
	public HashMap<String, Boolean> catalogSelected = new HashMap<String, Boolean>();

	/**
	 * Sends the system back key through goBack, so on step two it returns to step one instead of
	 * closing the screen.
	 */
	@Override public void onBackPressed() {
		goBack();
	}

	@Override protected void initView() {
	}

	@Override public void setListItem(View view) {
	}

	CheckableAdapter popupAdapter;
	/**
	 * This listener is built once during construction and bound to this activity, so every popup
	 * that showIndustryPopup builds shares the same confirm listener.
	 */
	View.OnClickListener confirmListener = new SelectConfirmClickListener(this);

	/**
	 * Sets a photo view's height from the screen width minus 30 dp, divided by a fixed factor. It
	 * also makes the activity the view's click handler, which is how a tap reaches the photo
	 * chooser in onClick.
	 */
	private void setPhotoSize(View v) {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// For example, if the screen is 1080 pixels wide and 30 dp comes to 90 pixels, the height
		// is (1080 - 90) / 2.0944 ≈ 472.7, cast down to 472 pixels.
		int halfWindow = (int) ((float) (metrics.widthPixels - StringUtil.dpToPx(this, 30)) / 2.0944055944055946);
		v.getLayoutParams().height = halfWindow;
		v.setOnClickListener(this);
	}

	/**
	 * Order matters here. setContentView must run before any findViewById call, and the gender
	 * listener is attached before setChecked, so a prefilled sex also updates the gender field.
	 */
	@Override protected void init() {
		uploadImageToken(1);
		// A UserShopInfo is read from the extras only when the launching intent sets isRequest to
		// true.
		isRequest = getIntent().getBooleanExtra("isRequest", false);
		if (isRequest) {
			userShopInfo = (UserShopInfo) getIntent().getSerializableExtra("UserShopInfo");
		}
		setContentView(R.layout.register_add_store);
		inflater = getLayoutInflater();
		initAreaView();
		paramMap = new HashMap<String, String>();
		initTitleBar("注册门店");
		idCardImage = (ImageView) findViewById(R.id.iv_id_card);
		licenseImage = (ImageView) findViewById(R.id.iv_business_license);
		setPhotoSize(idCardImage);
		setPhotoSize(licenseImage);
		stepOneLayout = (LinearLayout) findViewById(R.id.ll_step_1);
		stepTwoLayout = (LinearLayout) findViewById(R.id.ll_step_2);

		findViewById(R.id.add_store_area).setOnClickListener(this);
		findViewById(R.id.nextBtn).setOnClickListener(this);
		findViewById(R.id.btn_finish).setOnClickListener(this);
		findViewById(R.id.add_store_area).setOnClickListener(this);

		brandEdit = (EditText) findViewById(R.id.store_brand_ed);
		storeNameEdit = (EditText) findViewById(R.id.store_name_ed);
		storePhoneEdit = (EditText) findViewById(R.id.store_phone_ed);
		storeAddressEdit = (EditText) findViewById(R.id.store_detail_ed);
		siteText = (TextView) findViewById(R.id.store_site_ed);
		typeText = (TextView) findViewById(R.id.store_type_ed);

		userNameEdit = (EditText) findViewById(R.id.et_user_name);
		nicknameEdit = (EditText) findViewById(R.id.et_nickname);
		inviteCodeEdit = (EditText) findViewById(R.id.et_invite_code);
		idCardEdit = (EditText) findViewById(R.id.et_user_ID);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		phoneText.setOnClickListener(this);
		CheckBox chb_meifa = (CheckBox) findViewById(R.id.chb_meifa);
		chb_meifa.setOnCheckedChangeListener(this);
		CheckBox chb_meirong = (CheckBox) findViewById(R.id.chb_meirong);
		chb_meirong.setOnCheckedChangeListener(this);
		CheckBox chb_meijia = (CheckBox) findViewById(R.id.chb_meijia);
		chb_meijia.setOnCheckedChangeListener(this);
		CheckBox chb_zuyu = (CheckBox) findViewById(R.id.chb_zuyu);
		chb_zuyu.setOnCheckedChangeListener(this);

		genderCheckBox = (CheckBox) findViewById(R.id.checkbox_gender);
		genderCheckBox.setOnCheckedChangeListener(this);
		// The profile comes from the JSON saved under "userTO". Its real name and name prefill the
		// owner fields, and null values are shown as empty text.
		userInfo = JsonUtil.fromJson(prefs.getString("userTO", ""), UserTO.class);
		userNameEdit.setText((StringUtil.nullToEmpty(userInfo.getRealName())));
		nicknameEdit.setText((StringUtil.nullToEmpty(userInfo.getName())));
		// Checking the box here fires onCheckedChanged, which sets gender to 1, so a stored sex of
		// 1 carries through to submission even if the user never touches the box.
		if (userInfo.getSex() == 1) {
			genderCheckBox.setChecked(true);
		}
		// Pre-selects catalog "1", the key tied to chb_meifa, so the category check passes unless
		// the user unchecks that box.
		catalogSelected.put("1", true);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_id_card:
			imageType = 1;
			DialogHelper.showPhotoChooser(this);
			break;
		case R.id.iv_business_license:
			imageType = 2;
			DialogHelper.showPhotoChooser(this);
			break;
		case R.id.tv_phone:
			// ACTION_DIAL only opens the dialer with the number filled in; it does not place the
			// call itself.
			Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneText.getText().toString()));
			phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(phoneIntent);
			break;
		case R.id.btn_finish:
			submitRegister();
			break;
		// The title bar's return button, wired in initTitleBar, shares the back key's goBack path.
		case R.id.ll_return:
			goBack();
			break;
		// Moves to step two without validating step one, because store fields are checked only at
		// submission.
		case R.id.nextBtn:
			showStep(2);
			break;
		case R.id.add_store_area:
			// Closes the soft keyboard, using the window token of whichever view has focus, before
			// the area popup opens.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			showAreaPopup();
			break;
		case R.id.add_store_industry:
			loadIndustries();
			break;
		}
	}

	/**
	 * Wires the return button to this activity's onClick, sets the title, and leaves the save
	 * label blank.
	 */
	private void initTitleBar(String title) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(title + "");
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	private void setTitleText(String title) {
		((TextView) findViewById(R.id.tv_title)).setText(title + "");
	}


	/**
	 * Copies the inherited city picker's city string into the site text. validateStoreInfo later
	 * treats empty site text as no city chosen.
	 */
	@Override public void logoutToLogin() {
		siteText.setText(cityPicker.getCity_string() + "");
	}

	/**
	 * Checks the store fields in screen order and stops at the first gap, showing one toast for
	 * it. It returns true only when brand, name, phone, city, address and at least one category
	 * are all present. For example, with brand and name filled but phone empty, only the phone
	 * toast shows and the result is false.
	 */
	private boolean validateStoreInfo() {
		boolean val = false;
		List<Catalog> catalogList = getSelectedCatalogs();
		if (DataUtils.isEmpty(brandEdit.getText().toString())) {
			DialogHelper.showToast(getApplicationContext(), "请输入门店品牌");
		} else if (DataUtils.isEmpty(storeNameEdit.getText().toString())) {
			DialogHelper.showToast(getApplicationContext(), "请输入门店名");
		} else if (DataUtils.isEmpty(storePhoneEdit.getText().toString())) {
			DialogHelper.showToast(getApplicationContext(), "请输入联系方式");
		} else if (cityPicker == null || DataUtils.isEmpty(siteText.getText())) {
			DialogHelper.showToast(getApplicationContext(), "请选择所在城市");
		} else if (DataUtils.isEmpty(storeAddressEdit.getText().toString())) {
			DialogHelper.showToast(getApplicationContext(), "请输入详细地址");
		} else if (catalogList == null || catalogList.size() <= 0) {
			DialogHelper.showToast(getApplicationContext(), "请选择行业服务类型");
		} else {
			val = true;
		}
		return val;
	}

	/**
	 * The store fields are checked first, and a failure switches back to step one so the field
	 * named in the toast is visible. The owner fields and both photo paths are then checked the
	 * same way, stopping at the first gap.
	 */
	private void submitRegister() {
		if (!validateStoreInfo()) {
			showStep(1);
		} else if (userInfo == null) {
			DialogHelper.showToast(this, "获取参数失败");
		} else {
			String nicknameStr = nicknameEdit.getText().toString();
			String userNameStr = userNameEdit.getText().toString();
			String idStr = idCardEdit.getText().toString();
			if (DataUtils.isEmpty(userNameStr)) {
				DialogHelper.showToast(this, "请输入姓名");
			} else if (DataUtils.isEmpty(nicknameStr)) {
				DialogHelper.showToast(this, "请输入昵称");
			}else if (DataUtils.isEmpty(idStr)) {
				DialogHelper.showToast(getApplicationContext(), "请输入身份证号");
				idCardEdit.requestFocus();
			} else if (!DataUtils.isIdCard(idStr)) {
				DialogHelper.showToast(getApplicationContext(), "身份证号码有误！");
				idCardEdit.requestFocus();
			} else if (DataUtils.isEmpty(idCardPath)) {
				DialogHelper.showToast(getApplicationContext(), "请上传您的身份证照片");
			} else if(DataUtils.isEmpty(licensePath)){
				DialogHelper.showToast(getApplicationContext(), "请上传您的营业执照");
			}else {
				// From here on, userInfo is changed in place with the form values and the new
				// shop, then serialised whole as the request body.
				userInfo.setSex(gender);
				userInfo.setName(nicknameStr);
				userInfo.setRealName(userNameStr);
				String userId = userInfo.getId();
				Shop shop = new Shop();
				shop.setName(storeNameEdit.getText().toString());
				shop.setChainName(brandEdit.getText().toString());
				shop.setPhone(storePhoneEdit.getText().toString());
				// Coordinates come from the "latitude" and "longitude" preferences, which are
				// stored as strings, parsed here, and default to 0,0 when absent.
				shop.setLoc(new Location(Double.valueOf(prefs.getString("latitude", "0")), Double.valueOf(prefs.getString("longitude", "0"))));
				shop.setAddress(storeAddressEdit.getText().toString());
				// Region takes the codes and names of the province, city and county from the city
				// picker, which validateStoreInfo has already confirmed is not null.
				shop.setRegion(new Region(cityPicker.getProvinceCode(), cityPicker.getProvince(), cityPicker.getCityCode(), cityPicker.getCity(), cityPicker
						.getCounyCode(), cityPicker.getCouny()));
				shop.setCatalogs(getSelectedCatalogs());
				// The registering user is recorded as both admin and creator of the new shop.
				shop.setAdmin(userId);
				shop.setCreator(userId);
				userInfo.setShop(shop);
				userInfo.setIdcard(idStr);
				userInfo.setIdcardImage(idCardPath);
				userInfo.setBusinessImage(licensePath);
				userInfo.setRegType(RegTypeEnum.REGSHOP.getValue());
				String inviteCodeStr = inviteCodeEdit.getText().toString();
				// The invite code is set only when one is typed, so an empty box leaves whatever
				// value the loaded profile already held.
				if(!DataUtils.isEmpty(inviteCodeStr)){
					userInfo.setInviteCode(inviteCodeStr);
				}
				Log.i("main", "参数" + JsonUtil.toJson(userInfo));
                //弹出进度框
				loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "注册中，请稍后...");
				// Posts the profile as a JSON body with default headers and an application/json
				// content type; AddStoreResponseListener and AddStoreErrorListener receive the
				// outcome.
				RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), "http://api.salon-booking.example/user/desktop/activate", new AddStoreResponseListener(
						this), new AddStoreErrorListener(this), JsonUtil.toJson(userInfo), RequestHelper.defaultHeaders(), "application/json");
			}
		}
		
	}

	/**
	 * Requests the industry list with parentCode "HY" when none is held yet. Otherwise it opens
	 * the popup straight away, using the current type text to choose which rows start checked.
	 */
	private void loadIndustries() {

		if (briefnessList == null || briefnessList.size() == 0) {
			Map<String, String> requestParams = new HashMap<String, String>();
			// The list is replaced by an empty one before the request is sent, so each tap sends
			// another request until the list gains items.
			briefnessList = new ArrayList<Briefness>();
			requestParams.put("parentCode", "HY");
			RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "http://desktop.salon-directory.example/get/sysSub/mt", new ServiceItemsResponseListener(this), new BaseActivity.ActivityNetworkErrorListener(), requestParams);
		} else {
			showIndustryPopup(briefnessList, typeText.getText().toString());
		}

	}

	/**
	 * Builds a fresh popup of checkable rows on each call. The title uses confirmListener to
	 * confirm, and BackKeyListener handles the back key while the popup is open.
	 */
	void showIndustryPopup(List<Briefness> list, String s) {
		listPopupView = inflater.inflate(R.layout.popup_list_view, null);
		listPopupView.setFocusableInTouchMode(true);
		popupTitleView = (TextView) listPopupView.findViewById(R.id.title_OK);
		popupTitleView.setOnClickListener(confirmListener);
		listView = (ListView) listPopupView.findViewById(R.id.popup_list);
		popupAdapter = new CheckableAdapter(list, this, R.layout.popup_list_view_item);
		// Rows are pre-checked by substring match. Positions 0 to 3 follow the four industry words
		// in the order tested, so the list is expected to arrive in that order. For example, type
		// text containing both 美发 and 足浴 checks positions 0 and 3, while empty text checks only
		// position 0.
		if (!DataUtils.isEmpty(s)) {
			if (s.contains("美发")) {
				popupAdapter.checkedPositions.put(0, true);
			}
			if (s.contains("美容")) {
				popupAdapter.checkedPositions.put(1, true);
			}
			if (s.contains("美甲")) {
				popupAdapter.checkedPositions.put(2, true);
			}
			if (s.contains("足浴")) {
				popupAdapter.checkedPositions.put(3, true);
			}
		} else {
			popupAdapter.checkedPositions.put(0, true);
		}
		listView.setAdapter(popupAdapter);
		listPopupView.setOnKeyListener(new BackKeyListener(this));
		popupWindow = new PopupWindow(listPopupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
		// A focusable popup receives key events, which the back-key listener on its content view
		// relies on.
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.showAtLocation(listPopupView, Gravity.BOTTOM, 0, 0);
	}

	protected void setTypeText(String s) {
		typeText.setText(s);
	}

	/**
	 * Handles the gender box and the four category boxes. The category boxes map chb_meifa to "1",
	 * chb_meirong to "2", chb_meijia to "3" and chb_zuyu to "4" in catalogSelected.
	 */
	@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkbox_gender:
			if (isChecked) {
				gender = 1;
			} else {
				gender = 2;
			}
			break;
		case R.id.chb_meifa:setCatalogSelected("1", isChecked);break;
		case R.id.chb_meirong:setCatalogSelected("2", isChecked);break;
		case R.id.chb_meijia:setCatalogSelected("3", isChecked);break;
		case R.id.chb_zuyu:setCatalogSelected("4", isChecked);break;
		default:
			break;
		}
	}

	private void setCatalogSelected(String catalogKey, boolean isCatalog){
		catalogSelected.put(catalogKey, isCatalog);
	}

	/**
	 * Creates a Catalog with an empty name for each key whose value is true, and skips the false
	 * entries left by unchecking. The result follows HashMap iteration order, not key order. For
	 * example, {"1": false, "2": true, "4": true} yields catalogs for "2" and "4".
	 */
	private List<Catalog> getSelectedCatalogs(){
		List<Catalog> list = new ArrayList<Catalog>();
		Set<Entry<String, Boolean>> entrys = catalogSelected.entrySet();
		for(Entry<String, Boolean> entry : entrys){
			    String key = entry.getKey();
			    boolean value = entry.getValue();
				if(value){
                   list.add(new Catalog(key, ""));
				}
		  }
		return list;
	}

	/**
	 * Treats 1 as step one and any other position as step two.
	 */
	private void showStep(int position){
		if(position == 1){
			stepOneLayout.setVisibility(View.VISIBLE);
			stepTwoLayout.setVisibility(View.GONE);
			setTitleText("门店注册");
			step = 1;
		}else{
			stepTwoLayout.setVisibility(View.VISIBLE);
			stepOneLayout.setVisibility(View.GONE);
			setTitleText("门店审核");
			step = 2;
		}
	}
	private void goBack(){
		if(step == 2){
			showStep(1);
		}else{
			finish();
		}
	}

	/**
	 * Request code 0 handles a camera shot saved at ApiUrls.cameraImageFullPath. Request code 1
	 * handles a gallery pick, whose URI is resolved to a file path through the MediaStore DATA
	 * column. Any result other than RESULT_OK is ignored.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				uploadImage(BitmapUtils.decodeAndRotate(ApiUrls.cameraImageFullPath , false), ApiUrls.cameraImageFullPath);
				break;
			case 1:
				try {
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
					String imagePath;
					// The cursor is closed in finally even when reading the column fails, and any
					// failure in this branch ends in the image-failure toast.
					try {
						cursor.moveToFirst();
						imagePath = cursor.getString(cursor.getColumnIndex(proj[0]));
					} finally {
						cursor.close();
					}
					Bitmap b = BitmapUtils.decodeAndRotate(imagePath , false);
					// A gallery image that fails to decode is skipped without uploading anything
					// or showing a message.
					if (null != b) {
						uploadImage(b, imagePath);
					}
				} catch (Exception e) {
					e.printStackTrace();
					DialogHelper.showToast(getApplicationContext(), "图片获取失败");
				}

			}
		}
	}

	/**
	 * Names the upload with a random UUID followed by the original file extension, so a path
	 * ending in b.jpg becomes <uuid>.jpg. The path must contain a dot, because lastIndexOf returns
	 * -1 otherwise and substring throws. The bitmap and the new name go to ImageUploadCallback.
	 */
	public void uploadImage(Bitmap b, String p) {
		String imgName = UUID.randomUUID() + p.substring(p.lastIndexOf("."));
		this.loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "正在上传图片，请稍后...");
		com.i.a.c.n imageUploader = new com.i.a.c.n();
		imageUploader.a(p, imgName, uploadToken, new ImageUploadCallback(this, b, imgName), null);
	}

	/**
	 * Frees the bitmap shown in the slot chosen by imageType, skipping one that is already
	 * recycled. The cast requires that slot's drawable to be a BitmapDrawable.
	 */
	private void recycleImages() {
		BitmapDrawable dr;
		if (imageType == 1) {
			dr = (BitmapDrawable) idCardImage.getDrawable();
		} else {
			dr = (BitmapDrawable) licenseImage.getDrawable();
		}
		if (dr != null && !dr.getBitmap().isRecycled()) {
			dr.getBitmap().recycle();
		}
	}

}
