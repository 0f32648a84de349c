/*
 * Loads one customer's record from the server, shows it in an editable form, and sends the edited
 * record back as JSON. loadCustomer requests the record with the customerId intent extra, and
 * fillForm copies a CustomerBean into the views. Edits, picker choices and avatar uploads set the
 * shared dirty flag, and pressing back or return while it is set opens a save-or-exit
 * confirmation. collectForm copies the views back into the customer field before submitUpdate
 * builds the request, so a submit before the record has loaded sends nothing. The gender field
 * decides which of the two style lists the style picker offers.
 */
package app.newui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.bean.Style;
import app.bean.service.CustomerBean;
import app.newadapter.StringListAdapter;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.UiHelper;
import app.util.ApiUrls;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.JsonUtil;
import app.view.RoundedImageView1;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 客户-资料
 */
@SuppressLint("InflateParams")
public class ClientDatumActivity extends BaseActivity {

	private static final int DIALOG_DATE = 0; // 日期选择
	private static final int DIALOG_EXTRA = 1; // 额外项目
	static final int DEFAULT_SELECTION = 0;
	/**
	 * customer is the record that collectForm writes into and submitUpdate reads from; while it is
	 * null, collectForm returns false and no update is sent.
	 */
	CustomerBean customer, originalCustomer; // 客户信息
	Dialog photoDialog; // 拍照选择窗口
	private View photoChooseView;
	protected PullToRefreshListView popupList; // 弹出列表
	private StringListAdapter popupAdapter; // 弹出列表适配器
	AlertDialog popupDialog; // 弹出对话框
	private AlertDialog.Builder popupBuilder; // 弹出对话框
	private LayoutInflater inflater;
	private View popupView; // 弹出视图
	private ScrollView scrollView; // 滚动条
	private EditText nameEdit; // 姓名
	private CheckBox sexCheckBox; // 性别（男1女2）
	private EditText phoneEdit; // 联系电话
	private TextView dateText; // 生日
	TextView styleText; // 发型
	TextView ageText; // 年龄
	TextView sourceText; // 来源
	private EditText remarkEdit; // 备注
	/**
	 * The ten tag boxes in layout order; position j in this list corresponds to tag code j + 1 on
	 * the server.
	 */
	private List<CheckBox> typeCheckBoxes; // 客户标签
	private String typeNames[] = new String[] { "老板", "贵妇", "白领", "学生", "老师",
			"商人", "公务员", "蓝领", "同城", "外地" }; // 标签
	String sourceNames[] = new String[] { "门店分配", "朋友介绍", "客户介绍", "微信" }; // 来源
	/**
	 * Style lists are built with this activity; fillForm looks in this list for style indexes up
	 * to 7 and in the extra list for higher ones.
	 */
	List<Style> styleOptions = new MaleStyleList(this); // 发型
	List<Style> styleOptionsExtra = new FemaleStyleList(this); // 发型额外选项
	String ageNames[] = new String[] { "20岁以下", "20-30岁", "30-40岁", "40岁以上" }; // 年龄
	// 头像
	RoundedImageView1 avatarImage;
	private String genderNames[] = new String[] { "男", "女" }; // 性别
	/**
	 * Seeds the date picker; month is zero-based, as DatePickerDialog expects, so refreshDateText
	 * adds 1 when it shows the date.
	 */
	int year = 2015, month = 0, day = 1; // 用于显示在日期选择器的默认日期
	/**
	 * 1 selects the first style list and checks the sex box; any other value uses the extra list;
	 * 2 is the value before a record loads.
	 */
	int gender = 2; // 用于缓存性别选项
	/**
	 * Set by any text edit or avatar upload, and reset by fillForm once a record has been shown;
	 * it decides whether leaving asks to save.
	 */
	boolean dirty = false;

	@Override
	protected void initView() {

	}

	@Override
	protected void init() {
		uploadImageToken(1);
		inflater = getLayoutInflater();
		// setContentView must run before setTitleBar and bindViews, because both look views up in
		// this layout.
		setContentView(R.layout.client_datum);
		setTitleBar("客户资料");
		// initPopup uses the inflater assigned just above, so these two steps must stay in this
		// order.
		initPopup();
		bindViews();
		// Runs last so that every view fillForm writes to is already bound when the response
		// arrives.
		loadCustomer();
	}

	// 初始化弹出对话框
	private void initPopup() {
		// One dialog and adapter serve every string picker; each showStringPopup or showStylePopup
		// call replaces the title, the items and the click listener.
		popupAdapter = new StringListAdapter(this, R.layout.client_popup__item);
		popupView = inflater.inflate(
				R.layout.client_datum_popup_list_view, null);
		((TextView) popupView.findViewById(R.id.title)).setText("请选择服务项目");
		popupList = (PullToRefreshListView) popupView
				.findViewById(R.id.popup_list);
		popupList.setMode(PullToRefreshBase.Mode.DISABLED);
		popupBuilder = new AlertDialog.Builder(this);
		popupList.setAdapter(popupAdapter);
		popupBuilder.setView(popupView);
		popupBuilder.setCancelable(true);
		popupDialog = popupBuilder.create();
		popupDialog.setCanceledOnTouchOutside(true);
	}

	// 显示弹出字符串列表
	private void showStringPopup(String title, String[] stringArray,
			AdapterView.OnItemClickListener onItemClickListener) {
		// Copies the array into a list because the adapter's replaceItems takes a List.
		List<String> list = new ArrayList<String>();
		for (String s : stringArray)
			list.add(s);
		((TextView) popupView.findViewById(R.id.title)).setText(title);
		popupAdapter.replaceItems(list);
		popupList.setOnItemClickListener(onItemClickListener);
		if (popupDialog == null || !popupDialog.isShowing()) {
			popupDialog.show();
		}
	}

	// 显示弹出发型列表
	private void showStylePopup(String title, List<Style> stringArray,
			AdapterView.OnItemClickListener onItemClickListener) {
		List<String> list = new ArrayList<String>();
		for (Style s : stringArray)
			list.add(s.getValue());
		((TextView) popupView.findViewById(R.id.title)).setText(title);
		popupAdapter.replaceItems(list);
		popupList.setOnItemClickListener(onItemClickListener);
		if (popupDialog == null || !popupDialog.isShowing()) {
			popupDialog.show();
		}
	}

	/**
	 * For example, a value of 5 in month with 9 in day is shown as the year followed by -6-9.
	 */
	final void refreshDateText() {
		dateText.setText(new StringBuilder().append(year).append("-")
				.append((month + 1)).append("-").append(day));
	}

	/**
	 * With showDialog, Android builds the date dialog once per id and then reuses it, so the year,
	 * month and day used here are read only when it is first created; any other id gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_DATE:
			dialog = new DatePickerDialog(this, dateListener, year, month, day);
			break;
		default:
			break;
		}
		return dialog;
	}

	private DatePickerDialog.OnDateSetListener dateListener = new DatumDateSetListener(this);

	// 查找视图
	private void bindViews() {
		scrollView = (ScrollView) findViewById(R.id.client_srclview);
		nameEdit = (EditText) findViewById(R.id.datum_name);
		// Each edit field gets its own watcher, and every watcher only sets dirty.
		nameEdit.addTextChangedListener(new TextChangeWatcher());
		sexCheckBox = (CheckBox) findViewById(R.id.datum_sex);
		// This listener holds the sex box only until fillForm replaces it with
		// ToggleCheckedListener.
		sexCheckBox.setOnCheckedChangeListener(new DatumCheckedListener2(this));
		phoneEdit = (EditText) findViewById(R.id.datum_phone);
		phoneEdit.addTextChangedListener(new TextChangeWatcher());
		dateText = (TextView) findViewById(R.id.datum_date);
		styleText = (TextView) findViewById(R.id.datum_style);
		ageText = (TextView) findViewById(R.id.datum_age);
		sourceText = (TextView) findViewById(R.id.datum_source);
		remarkEdit = (EditText) findViewById(R.id.client_remark);
		remarkEdit.addTextChangedListener(new TextChangeWatcher());
		avatarImage = (RoundedImageView1) findViewById(R.id.client_img_btn);
		avatarImage.setOnClickListener(this);
		findViewById(R.id.client_se_data).setOnClickListener(this);
		findViewById(R.id.client_se_style).setOnClickListener(this);
		findViewById(R.id.client_se_source).setOnClickListener(this);
		findViewById(R.id.client_se_age).setOnClickListener(this);
		findViewById(R.id.client_update_btn).setOnClickListener(this);
		// The order of these adds fixes the tag codes: client_type_a is code 1 and client_type_j
		// is code 10.
		typeCheckBoxes = new ArrayList<CheckBox>();
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_a));
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_b));
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_c));
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_d));
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_e));
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_f));
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_g));
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_h));
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_i));
		typeCheckBoxes.add((CheckBox) findViewById(R.id.client_type_j));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down half of Back is handled; it returns true so the system does not also
		// close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Unlike the return button, this path does not call collectForm before asking.
			if (dirty) {
				DialogHelper.showConfirmDialog(this, "提示", "是否保存刚才编辑的内容？",
						new DatumSaveDialogListener(this), new DatumExitDialogListener(
								this));
			} else
				this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.ll_return:
			// Copies the form into customer before the save-or-exit dialog appears; if no record
			// has loaded, collectForm returns false and customer stays null.
			collectForm();
			if (dirty) {
				DialogHelper.showConfirmDialog(this, "提示", "是否保存刚才编辑的内容？",
						new DatumSaveDialogListener2(this), new DatumExitDialogListener2(
								this));
				break;
			}
			UiHelper.hideActivityKeyboard(this);
			finish();
			break;
		case R.id.client_img_btn:
			showPhotoChooser();
			break;
		// 选择生日
		case R.id.client_se_data:
			showDialog(DIALOG_DATE);
			break;
		// 选择发型
		case R.id.client_se_style:
			// The style list shown follows the cached gender: 1 shows styleOptions, and any other
			// value shows styleOptionsExtra.
			if (gender == 1) {
				showStylePopup("请选择风格", styleOptions, new MaleStyleItemClickListener(
						this));
			} else {
				showStylePopup("请选择风格", styleOptionsExtra,
						new FemaleStyleItemClickListener(this));
			}
			break;
		case R.id.client_se_age:
			showStringPopup("请选择年龄", ageNames, new AgeTypeItemClickListener(this));
			break;
		case R.id.client_se_source:
			showStringPopup("请选择来源", sourceNames, new SourceItemClickListener(
					this));
			break;
		case R.id.client_update_btn:
			submitUpdate();
			break;
		default:
			break;
		}
	}

	/**
	 * 比较两个字符串是否相同
	 */
	private boolean isSameText(String src, String dst) {
		return dst.equals(src);
	}

	/**
	 * 显示头像选择器
	 */
	public void showPhotoChooser() {
		// The chooser view and dialog are built on the first call and reused after that, so the
		// listeners are attached only once.
		if (photoDialog == null) {
			if (photoChooseView == null) {
				photoChooseView = getLayoutInflater().inflate(
						R.layout.photo_choose_dialog, null);
				photoChooseView.findViewById(R.id.img_depot)
						.setOnClickListener(new SaveClickListener(this));
				photoChooseView.findViewById(R.id.photograph)
						.setOnClickListener(new SubmitClickListener(this));
				photoChooseView.findViewById(R.id.cancel).setOnClickListener(
						new DismissClickListener(this));
			}
			photoDialog = new Dialog(this,
					R.style.transparentFrameWindowStyle);
			photoDialog.setContentView(photoChooseView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));

			Window window = photoDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			// y is set to the display height and the width to match parent, so the dialog sits as
			// a full-width panel at the bottom of the screen.
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

			// Applies the changed layout parameters to the window that is already created.
			photoDialog.onWindowAttributesChanged(wl);

			photoDialog.setCanceledOnTouchOutside(true);
		}
		photoDialog.show();
	}

	/**
	 * 上传头像
	 */
	public void uploadImage(final Bitmap bm, String fullPath) {
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
				this, "", "上传中，请稍后...");
		// The form counts as changed as soon as an upload starts, before its result is known.
		dirty = true;
		com.i.a.c.n uploader = new com.i.a.c.n();
		// The extension is everything from the last dot on; for example, /sdcard/a/b.jpg gives
		// .jpg, and the file name becomes a random UUID followed by .jpg.
		String ext = fullPath.substring(fullPath.lastIndexOf("."));
		final String fileName = UUID.randomUUID() + ext;
		// The generated file name and the bitmap go to HeadUploadCallback along with the path and
		// upload token.
		uploader.a(fullPath, fileName, uploadToken,
				new HeadUploadCallback(this, fileName, bm), null);
	}

	/**
	 * 从图库取图片
	 */
	public void pickImageFromGallery() {

		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		// Request code 1 is the gallery branch in onActivityResult.
		startActivityForResult(intent, 1);
	}

	/**
	 * 拍照获取图片
	 */
	public void takePhoto() {
		// 执行拍照前，应该先判断SD卡是否存在
		String SDState = Environment.getExternalStorageState();
		// The camera intent is only started when external storage is mounted; otherwise a toast is
		// shown.
		if (SDState.equals(Environment.MEDIA_MOUNTED)) {

			Intent intent = new Intent(
					"android.media.action.IMAGE_CAPTURE");

			File toDir = new File(Environment.getExternalStorageDirectory()
					+ "/DCIM/Camera");
			if (!toDir.exists())
				toDir.mkdirs();
			// The file name is fixed, so each photo is written to the same image.jpg in
			// DCIM/Camera.
			String fileName = toDir + "/" + "image" + ".jpg";

			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
					fileName))); // 得到图片的拍照的路径
			// Request code 0 is the camera branch in onActivityResult, which reads the image from
			// ApiUrls.cameraImageFullPath.
			startActivityForResult(intent, 0);
		} else {
			DialogHelper.showToast(this, "SD卡不可用");
		}
	}

	/**
	 * 设置标题
	 */
	public void setTitleBar(String title) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(title + "");
		findViewById(R.id.tv_save).setVisibility(View.GONE);
	}

	/**
	 * 返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick or capture is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 照相获取图片
			case 0:
				Bitmap tempImage = BitmapUtils.decodeAndRotate(
						ApiUrls.cameraImageFullPath, false);
				uploadImage(tempImage, ApiUrls.cameraImageFullPath);
				break;
			// 从图库中选择图片
			case 1:
				try {
					// The returned Uri is resolved to a file path through the MediaStore DATA
					// column, because decodeAndRotate and the upload both take a path.
					Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
					if (selectedImage != null) {
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(
								selectedImage, filePathColumn, null, null,
								null);// 从系统表中查询指定Uri对应的照片
															// 获取照片路径
						String picturePath;
						try {
							cursor.moveToFirst();
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							picturePath = cursor.getString(columnIndex);
						} finally {
							// The cursor is closed in finally, so it is released even when reading
							// the path throws.
							cursor.close();
						}
						Bitmap tempIamge = BitmapUtils.decodeAndRotate(
								picturePath, false);
						// An image that cannot be decoded is not uploaded; any exception in this
						// branch is printed and the form is left unchanged.
						if (tempIamge != null)
							uploadImage(tempIamge, picturePath);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	// 1、获取数据
	/**
	 * 从服务器加载客户资料
	 */
	private void loadCustomer() {
		Map<String, String> params = new HashMap<String, String>();
		// The page and size parameters are sent with a customerId filter;
		// CustomerDataResponseListener handles the reply.
		params.put("customerId", getIntent().getStringExtra("customerId"));
		params.put("rShopId", prefs.getString("shopId", null));
		params.put("page", "1");
		params.put("size", "10");
		params.put("productCode", "desktop");
		RequestHelper.addAuthenticatedGet(
				BeautyApplication.getInstance().getRequestQueue(),
				"http://api.salon.example/customer/customer/query",
				new CustomerDataResponseListener(this), new DatumErrorListener(this),
				params);
	}

	// 2、填充
	/**
	 * 用客户信息填充表单
	 */
	public void fillForm(CustomerBean customer) {
		try {
			// The avatar is only requested when a head URL exists, so an empty record keeps
			// whatever image the layout shows.
			if (customer.getHeadUrl() != null)
				BeautyApplication.getInstance().displayDefaultImage(
						customer.getHeadUrl(), avatarImage, 1);
			nameEdit.setText(customer.getName());
			// gender is cached so that the style picker and collectForm use the loaded value until
			// the user changes it.
			gender = customer.getGender();
			if (customer.getGender() == 1) {
				sexCheckBox.setChecked(true);
			} else {
				sexCheckBox.setChecked(false);
			}
			phoneEdit.setText(customer.getMobile());
			if (customer.getBirthday() != null)
				dateText.setText(DateUtil.formatDateString(
						customer.getBirthday(), null));
			if (customer.getStyles() != null && customer.getStyles().size() > 0) {
				// Only the first style code is shown; a code that does not parse becomes 0.
				Integer styleIndex = DataUtils.parseIntOrZero(customer
						.getStyles().get(0));
				// For example, code 3 is looked up in styleOptions and code 9 in
				// styleOptionsExtra; when no index matches, the text is left unchanged.
				if (styleIndex <= 7) {
					for (Style style : styleOptions) {
						if (style.getIndex() == styleIndex) {
							styleText.setText(style.getValue());
						}
					}
				} else {
					for (Style style : styleOptionsExtra) {
						if (style.getIndex() == styleIndex) {
							styleText.setText(style.getValue());
						}
					}
				}
			}
			// ageType runs from 1 to 4 and maps to ageNames index 0 to 3; for example, 2 shows the
			// 20-30 entry, and 0 leaves the text unchanged.
			if (customer.getAgeType() > 0)
				ageText.setText(ageNames[customer.getAgeType() - 1]);
			if (customer.getSources() != null && customer.getSources().size() > 0) {
				try {
					// Source code n shows sourceNames[n - 1]; a code of 0, an unparseable code or
					// a code above 4 goes out of range and is caught by the inner try, so the rest
					// of the form still fills.
					sourceText.setText(sourceNames[DataUtils
							.parseIntOrZero(customer.getSources().get(0)) - 1]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (customer.getPositions() != null && customer.getPositions().size() > 0) {
				// Each tag code i checks the box at i - 1; for example, a positions list of "2"
				// and "5" checks client_type_b and client_type_e.
				for (int j = 0; j < typeCheckBoxes.size(); j++) {
					for (String i : customer.getPositions()) {
						if (j == DataUtils.parseIntOrZero(i) - 1)
							typeCheckBoxes.get(j).setChecked(true);
					}
				}
			}
			// The change listeners are attached only after the boxes are set, so filling the form
			// does not trigger them.
			sexCheckBox.setOnCheckedChangeListener(new ToggleCheckedListener(this));
			for (CheckBox checkBox : this.typeCheckBoxes) {
				checkBox.setOnCheckedChangeListener(new DatumCheckedListener(this));
			}
			remarkEdit.setText(customer.getDescription());
			// The setText calls above fired TextChangeWatcher, so dirty is cleared here to mark
			// the loaded form as unedited.
			dirty = false;
		} catch (Exception e) {
			DialogHelper.showToast(ClientDatumActivity.this, "加载数据错误");
			e.printStackTrace();
		}
	}

	// 3、提交
	/**
	 * 修改
	 */
	public void submitUpdate() {
		// Nothing is sent unless collectForm has a loaded customer to write into.
		if (collectForm()) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", customer.getId());
			params.put("mobile", customer.getMobile());
			params.put("gender", customer.getGender());
			params.put("name", customer.getName());
			params.put("birthday", customer.getBirthday());
			params.put("ageType", customer.getAgeType());
			params.put("sources", customer.getSources());
			params.put("styles", customer.getStyles());
			params.put("positions", customer.getPositions());
			params.put("headURL", customer.getHeadUrl());
			params.put("description", customer.getDescription());
			params.put("shopId", prefs.getString("shopId", null));
			params.put("productCode", "desktop");
			// operatorId is filled from the same shopId preference as shopId.
			params.put("operatorId", prefs.getString("shopId", null));
			params.put("operatorType", ApiUrls.OperatorType.operatorTypeCode);
			Log.i("main", "修改请求参数" + JsonUtil.toJson(customer));
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
					this, "", "正在修改，请稍后...");
			// The body is the params map serialized as JSON, sent with content type
			// application/json; DatumUpdateListener handles a successful reply.
			RequestHelper.addPostWithParams(BeautyApplication
					.getInstance().getRequestQueue(),
					"http://api.salon.example/customer/customer/update",
					new DatumUpdateListener(this), new ActivityNetworkErrorListener(),
					null, JsonUtil.toJson(params), "application/json");
		}
	}

	// 表单填写信息收集到customer对象
	public boolean collectForm() {
		// The form can only be collected once a record exists to hold it.
		if (customer == null)
			return false;
		customer.setMobile(phoneEdit.getText().toString());
		customer.setName(nameEdit.getText().toString());
		customer.setGender(gender);
		// Style, age type, sources and head URL are not read from views here; they stay as they
		// are already set on customer.
		List<String> positions = new ArrayList<String>();
		boolean isHavePositions = false;
		// Checked boxes become codes 1 to 10; for example, checking the first and third boxes
		// gives "1" and "3".
		for (int i = 1; i <= typeCheckBoxes.size(); i++) {
			if (typeCheckBoxes.get(i - 1).isChecked()) {
				positions.add(i + "");
				isHavePositions = true;
			}
		}
		// With no tag checked, a single empty string is sent rather than an empty list.
		if (!isHavePositions) {
			positions.add("");
		}
		// A missing style list is likewise replaced by a list holding one empty string.
		if (customer.getStyles() == null) {
			List<String> styles = new ArrayList<String>();
			styles.add("");
			customer.setStyles(styles);
		}
		// The birthday is taken from the displayed text, not from the year, month and day fields.
		customer.setBirthday(dateText.getText().toString());
		customer.setPositions(positions);
		customer.setDescription(remarkEdit.getText().toString());
		return true;
	}

	/**
	 * Shared by the name, phone and remark fields; it sets dirty on any change, including text set
	 * by code.
	 */
	class TextChangeWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			dirty = true;
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	}

}
