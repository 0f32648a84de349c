/*
 * Screen for claiming (flag 1) or appealing (flag 2) an existing store. It shows the store passed
 * in the intent, collects the owner's name, ID number, gender, service types and two photos, and
 * posts them as one UserTO to the activation endpoint. Photos flow from onActivityResult to
 * uploadImage, whose ImageUploadListener fills idCardPath or businessLicensePath according to
 * imageTarget. submitAppeal sends only after validation passes and both paths are set, and
 * ClaimResponseListener and ClaimErrorListener handle the reply. Back presses and the return view
 * go through goBack, which hides step two before finishing.
 */
package app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.Catalog;
import app.bean.Location;
import app.bean.RegTypeEnum;
import app.bean.Shop;
import app.bean.ShopInfo;
import app.bean.UserTO;
import app.ui.BeautyApplication;
import app.ui.ChoiceActivity;
import app.util.ApiUrls;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.StringUtil;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StoreAppealClaimActivity extends ChoiceActivity implements
		CompoundButton.OnCheckedChangeListener {

	private LinearLayout stepTwoLayout;
	private TextView titleMemoText, hintText, phoneText;
	private EditText nicknameEdit, userNameEdit, userIdEdit, inviteCodeEdit;
	private CheckBox genderCheckBox;
	TextView storeNameText, shopDetailText;
	private ShopInfo shopInfo;
	/**
	 * gender is 2 until checkbox_gender is checked, then 1; step records whether stepTwoLayout is
	 * shown (2) or hidden (1).
	 */
	private int gender = 2, step = 1;
	ImageView businessLicenseImage, idCardImage;
	/**
	 * After a successful upload these hold the generated upload key, not the local file path; a
	 * failed upload sets them to null.
	 */
	String idCardPath = "", businessLicensePath = "";
	/**
	 * 1 代表上传身份证照片，2代表上传营业执照
	 */
	int imageTarget = 1;
	/**
	 * Loaded from the userTO preference in init; when it is null, submitAppeal stops before
	 * building a request.
	 */
	private UserTO user;
	/**
	 * 1：认领 2：申诉
	 */
	private int flag = 0;
	/**
	 * 行业服务类型的选中状态
	 */
	public HashMap<String ,Boolean> catalogChecked = new HashMap<String ,Boolean>();
	/**
	 * Verb used in ClaimResponseListener's toasts; init sets it from flag and leaves it empty for
	 * other values.
	 */
	String actionName = "";
	/**
	 * Back goes through goBack, so step two is hidden before the screen closes.
	 */
	@Override
	public void onBackPressed() {
		goBack();
	}

	/**
	 * Sizes an image box from the screen width and routes its clicks to this activity's onClick.
	 */
	private void setupImageView(View view) {
		DisplayMetrics dm = new DisplayMetrics();
		StoreAppealClaimActivity.this.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int padding = StringUtil.dipToPx(this, 30);
		// Height is the screen width less the padding, divided by the fixed ratio; for example,
		// 1080 px wide with 90 px of padding gives 990 / 2.0944… ≈ 472 px.
		int width = (int) ((float) (dm.widthPixels - padding) / 2.0944055944055946);
		view.getLayoutParams().height = width;
		view.setOnClickListener(this);
	}

	@Override
	protected void init() {
		// uploadImageToken(1) runs before the shopInfo check, so it is called even when the screen
		// closes right away.
		uploadImageToken(1);
		flag = getIntent().getIntExtra("flag", 0);
		shopInfo = (ShopInfo) getIntent().getSerializableExtra("shopInfo");
		// Without a ShopInfo extra the screen has no store to show or submit, so it toasts and
		// leaves before any layout is set.
		if (shopInfo == null) {
			showToast("门店信息未传过来");
			goBack();
			return;
		}
		setContentView(R.layout.accept_appeal_claim);
		idCardImage = (ImageView) findViewById(R.id.iv_id_card);
		businessLicenseImage = (ImageView) findViewById(R.id.iv_business_license);
		stepTwoLayout = (LinearLayout) findViewById(R.id.ll_step_2);
		Button finishButton = (Button) findViewById(R.id.btn_finish);
		finishButton.setOnClickListener(this);
		storeNameText = (TextView) findViewById(R.id.store_name_ed);
		shopDetailText = (TextView) findViewById(R.id.store_detail_ed);
		storeNameText.setText(shopInfo.getName());
		shopDetailText.setText(shopInfo.getAddress());
		phoneText = (TextView) findViewById(R.id.tv_phone);
		phoneText.setOnClickListener(this);
		titleMemoText = (TextView) findViewById(R.id.tv_title_memo);
		hintText = (TextView) findViewById(R.id.tv_hint);
		// Only flags 1 and 2 set the title, texts and actionName; any other value keeps the layout
		// defaults.
		if (flag == 1) {
			setTitleBar("门店认领");
			titleMemoText.setText("认领门店信息");
			hintText.setText("上传下列资料即可申请认证");
			finishButton.setText("确定提交审核");
			actionName = "认领";
		} else if (flag == 2) {
			actionName = "申诉";
			finishButton.setText("确定提交申诉");
			titleMemoText.setText("申诉门店信息");
			hintText.setText("上传下列资料即可申诉");
			setTitleBar("门店申诉");
		}
		userNameEdit = (EditText) findViewById(R.id.et_user_name);
		nicknameEdit = (EditText) findViewById(R.id.et_nickname);
		inviteCodeEdit = (EditText) findViewById(R.id.et_invite_code);
		userIdEdit = (EditText) findViewById(R.id.et_user_ID);
		genderCheckBox = (CheckBox) findViewById(R.id.checkbox_gender);
		genderCheckBox.setOnCheckedChangeListener(this);
		// A missing userTO preference yields an empty string, for which Gson returns null, so user
		// stays null.
		user = gson.fromJson(prefs.getString("userTO", ""), UserTO.class);
		if (user != null) {
			userNameEdit.setText(StringUtil.nullToEmpty(user.getRealName()));
			nicknameEdit.setText(StringUtil.nullToEmpty(user.getName()));
			// Sex 1 checks the box, which fires onCheckedChanged and sets gender to 1; any other
			// value leaves gender at 2.
			if (user.getSex() == 1) {
				genderCheckBox.setChecked(true);
			}
		}
		// Service type "1" starts selected, so the catalog check in validateInput passes unless
		// the user clears it.
		catalogChecked.put("1", true);
		setupImageView(idCardImage);
		setupImageView(businessLicenseImage);
	}

	@Override
	protected void initView() {

	}

	@Override
	public void setListItem(View addView) {

	}

	/**
	 * The two image boxes record imageTarget before opening the photo chooser, so the later upload
	 * result lands in the right slot.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_id_card:
			imageTarget = 1;
			DialogHelper.showPhotoChooser(StoreAppealClaimActivity.this);
			break;
		case R.id.iv_business_license:
			imageTarget = 2;
			DialogHelper.showPhotoChooser(StoreAppealClaimActivity.this);
			break;
		case R.id.tv_phone:
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + phoneText.getText().toString()));
			// FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.btn_finish:
			// A flag other than 1 or 2 means the intent supplied neither mode (it defaults to 0),
			// so nothing is sent.
			if (flag == 1 || flag == 2) {
				submitAppeal(flag);
			} else {
				showToast("未定义操作");
				Log.e("err", "未定义操作");
			}
			break;
		case R.id.ll_return:
			goBack();
			break;
		case R.id.nextBtn:
			setStepVisible(2);
			break;
		case R.id.add_store_area:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard before the area popup opens.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			showAreaPopup();
			break;
		}
	}

	/**
	 * Wires the return view to onClick, sets the title and blanks the right-hand save text.
	 */
	private void setTitleBar(String titile) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + titile);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	public void logoutToLogin() {

	}

	/**
	 * Checks store name, address and at least one selected service type in that order and toasts
	 * the first failure; returns true only when all three pass.
	 */
	private boolean validateInput() {
		List<Catalog> catalogs = getSelectedCatalogs();
		if (DataUtils.isEmpty(storeNameText.getText().toString())) {
			DialogHelper.showToast(this.getApplicationContext(), "请输入门店名");
		} else if (DataUtils.isEmpty(shopDetailText.getText().toString())) {
			DialogHelper.showToast(this.getApplicationContext(), "请输入详细地址");
		} else if (catalogs == null || catalogs.size() <= 0) {
			DialogHelper.showToast(this.getApplicationContext(), "请选择行业服务类型");
		} else{ 
			return true ;
		}
		return false ;
	}
	/**提交认领或申诉
	 * flag 为 1 时认领，否则申诉
	 */
	private void submitAppeal(int flag) {
		// Checks run in order: shared validation, user loaded, real name, ID number present and
		// accepted by DataUtils.isIdCard, then both image paths. The first failure toasts and
		// nothing is sent.
		if (validateInput()){
			if(user==null){DialogHelper.showToast(this, "获取参数失败");}
			else{
		// The nickname is not checked; only the real name is required.
		String userName =nicknameEdit.getText().toString();
		String realName =userNameEdit.getText().toString();
		String code = userIdEdit.getText().toString();
		if (DataUtils.isEmpty(realName)) {
			DialogHelper.showToast(this, "请输入姓名");
		}
		else if (DataUtils.isEmpty(code)) {
			DialogHelper.showToast(this.getApplicationContext(), "请输入身份证号");
			userIdEdit.requestFocus();
		}else if (!DataUtils.isIdCard(code)) {
			DialogHelper.showToast(this.getApplicationContext(), "身份证号码有误！");
			userIdEdit.requestFocus();
		}else if (DataUtils.isEmpty(idCardPath)) {
			showToast("请上传您的身份证照片");
		} else if (DataUtils.isEmpty(businessLicensePath)) {
			showToast("请上传您的营业执照");
		}   else {
			
			// The user field itself is updated, so these values stay on it if the request fails
			// and the form is submitted again.
			user.setBusinessImage(businessLicensePath);
			user.setIdcardImage(idCardPath);
			user.setIdcard(code);
			user.setSex(gender);
			user.setName(userName);
			user.setRealName(realName);
			// The parameter flag shadows the field; 1 maps to BINDSHOP and every other value to
			// COMPLAINSHOP.
			if(flag==1){user.setRegType(RegTypeEnum.BINDSHOP.getValue());}
			else{user.setRegType(RegTypeEnum.COMPLAINSHOP.getValue());}
			Shop shop = new Shop();
			shop.setId(shopInfo.getId());
			shop.setName(storeNameText.getText().toString());
			// Coordinates come from stored preferences with "0" as the default, giving a 0,0
			// location when none were saved.
			shop.setLoc(new Location(Double.parseDouble(prefs.getString(
					"latitude", "0")), Double.parseDouble(prefs.getString(
					"longitude", "0"))));
			shop.setAddress(shopDetailText.getText().toString());
			// getSelectedCatalogs runs again here rather than reusing validateInput's list; both
			// read the same catalogChecked map.
			shop.setCatalogs(getSelectedCatalogs());
			user.setShop(shop);
			Log.i("main", "参数" + gson.toJson(user));
			// loadingDialog is the field the claim listeners dismiss when the reply or error
			// arrives.
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
					this, "", "正在提交数据...");
			// The body is the UserTO as JSON, sent with the default headers and an
			// application/json content type.
			RequestHelper.addJsonRequest(
					BeautyApplication.getInstance().getRequestQueue(),
					"https://service.example/user/desktop/activate",
					new ClaimResponseListener(this),
					new ClaimErrorListener(this), gson.toJson(user),
					RequestHelper.defaultHeaders(), "application/json");
		}}
		}
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkbox_gender:
			if (isChecked) {
				gender = 1;
			} else {
				gender = 2;
			}
			break;
			case R.id.chb_meifa:
			setCatalogChecked("1", isChecked);
			break;
			case R.id.chb_meirong:
			setCatalogChecked("2", isChecked);
			break;
			case R.id.chb_meijia:
			setCatalogChecked("3", isChecked);
			break;
			case R.id.chb_zuyu:
			setCatalogChecked("4", isChecked);
			break;
		
		}
	}
	private void setCatalogChecked(String id,boolean isChecked){
		catalogChecked.put(id, isChecked);
	}
	/**
	 * Builds one Catalog with an empty name for each key marked true; HashMap iteration means list
	 * order is not fixed. For example, {"1":false,"3":true} gives one Catalog with id "3".
	 */
	private List<Catalog> getSelectedCatalogs() {
		List<Catalog> catalogs = new ArrayList<Catalog>();
		for (Map.Entry<String, Boolean> entry : catalogChecked.entrySet()) {
			if (entry.getValue()) {
				catalogs.add(new Catalog(entry.getKey(),""));
			}
		}
		return catalogs;
	}
	/**
	 * Any value other than 1 shows step two; step mirrors the visibility so goBack knows which way
	 * to go.
	 */
	private void setStepVisible(int step) {
		if (step == 1) {
			stepTwoLayout.setVisibility(View.GONE);
			this.step = 1;
		} else {
			stepTwoLayout.setVisibility(View.VISIBLE);
			this.step = 2;
		}
	}

	/**
	 * From step two, back returns to step one; otherwise it finishes the activity.
	 */
	private void goBack() {
		if (this.step == 2) {
			setStepVisible(1);
		} else {
			this.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any result that is not RESULT_OK, such as a cancelled pick, is ignored; request code 0
		// decodes the image at ApiUrls.cameraImageFullPath.
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode != RESULT_OK)
			return;

		Bitmap photo;
		switch (requestCode) {
		case 0: // 拍照
			uploadImage(BitmapUtils.decodeAndRotate(
					ApiUrls.cameraImageFullPath, false),
					ApiUrls.cameraImageFullPath);
			break;
		// Request code 1 reads the picked file's path from the DATA column. Any exception here,
		// such as a null intent or cursor, is printed and reported with a toast.
		case 1: // 将获取的URI转换为String类型的filePath，解码获得bitmap
			try {
				Uri uri = intent.getData();
				String[] filePathColumn = { MediaColumns.DATA };
				Cursor cursor = getContentResolver().query(uri, filePathColumn,
						null, null, null);
				String columnIndex;
				try {
					cursor.moveToFirst();
					columnIndex = cursor.getString(cursor
							.getColumnIndex(filePathColumn[0]));
				} finally {
					cursor.close();
				}

				// 上传图片
				photo = BitmapUtils.decodeAndRotate(columnIndex, false);
				// A null decode skips the upload and leaves the slot as it was.
				if(photo!=null)
				uploadImage(photo, columnIndex);

			} catch (Exception e) {
				e.printStackTrace();
				DialogHelper.showToast(getApplicationContext(), "图片获取失败");
			}
			break;
		}
	}

	/**
	 * Shows a progress dialog and uploads the file under a random key; ImageUploadListener stores
	 * that key, not imagePath.
	 */
	public void uploadImage(Bitmap bitmap, String imagePath) {
		// The extension is everything from the last dot, so the path needs a dot; for example,
		// "/x/a.jpg" gives ".jpg" and a key like "<uuid>.jpg".
		String imageType = imagePath.substring(imagePath.lastIndexOf("."));
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
				this, "", "正在上传图片，请稍后...");
		com.i.a.c.n imageUploader = new com.i.a.c.n();
		String key = UUID.randomUUID() + imageType;
		imageUploader.a(imagePath, key, uploadToken,
				new ImageUploadListener(this, bitmap, key), null);
	}

	private void recycleImages() {
		// Picks the image view selected by imageTarget and recycles its bitmap, skipping a missing
		// or already recycled one.
		BitmapDrawable drawable = imageTarget == 1 ? (BitmapDrawable) idCardImage
				.getDrawable() : (BitmapDrawable) businessLicenseImage
				.getDrawable();

		if (drawable != null && !drawable.getBitmap().isRecycled()) {
			drawable.getBitmap().recycle();
		}
	}
}
