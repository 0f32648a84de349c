/*
 * Lets the user edit one employee's profile. init reads the isWork flag, builds the form and
 * requests the employee record, and showUser fills the form from a UserTO. Tapping the avatar
 * opens a bottom photo dialog that leads to the gallery or the camera; onActivityResult decodes
 * the chosen image, and uploadAvatar sends it under a random file name that it also stores on the
 * shared user object. The job row fetches the shop's job list only while the cached list is empty
 * and otherwise shows it in a popup. Saving runs validateInput, which copies the form text into
 * user, and then posts user as JSON.
 */
package app.ui.subpage.staff;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ModifyStaffJobsAdapter;
import app.bean.EmpJobs;
import app.bean.UserTO;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ApiUrls;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.view.RoundedImageView1;

import com.rentelor.beautyorder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

//////////////////////员工详细资料
@SuppressLint("InflateParams")
public class ModifyTheStaffInfoActivity extends BaseActivity {
	private RoundedImageView1 avatarView;
	// 拍摄照片的回调ID
	private static final int REQUEST_CAMERA = 0;
	// 选择照片的回调ID
	private static final int REQUEST_PICK = 1;
	Dialog photoDialog;// 照片选择弹窗
	private View photoDialogView;// 照片选择弹窗视图
	private TextView employeeNoText;// 员工工号
	private TextView nameText;// 真实姓名
	private TextView nicknameText;// 昵称
	private TextView phoneText; // 手机号
	TextView jobsText; // 职务
	private TextView salaryText; // 基本工资
	private CheckBox sexCheckBox;// 性别单选框
	private RelativeLayout jobsLayout;// 员工岗位布局
	private Button saveButton;// 保存按钮
	private int workMode = 2;
	JSONArray jobsJson = null; // 职务
	/**
	 * Single UserTO that uploadAvatar, validateInput and onActivityResult change in place;
	 * saveStaff serializes the whole object, so any value set here before saving is sent.
	 */
	UserTO user = new UserTO();// 用户
	EmpJobs job;// 员工岗位
	List<EmpJobs> jobList;// 岗位列表
	protected PopupWindow jobPopup;// 岗位选择弹窗
	private View jobPopupView;// 岗位选择弹窗布局
	LayoutInflater inflater;// 填充器
	protected ListView jobListView;
	String avatarName;
	String uploadFolder;
	/**
	 * Set to true when a camera or gallery result arrives, and set back to false only when
	 * handling the gallery result throws.
	 */
	boolean avatarChanged = false;// 头像是否更改过
	/**
	 * Read from the "isWork" intent extra; it decides both the back-key result and whether the
	 * title bar's return control is active.
	 */
	boolean isWork = false;

	// 返回键的处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back key-down is consumed. Every other key returns false so default handling
		// continues. In the isWork flow, result code 2 is set before finishing so the caller can
		// react; otherwise the activity finishes with no result set.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (isWork) {
				// 返回更新信息请求码
				setResult(2);
				this.finish();
			} else {
				 this.finish();
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void init() {
		// Must be read before initTitleBar, which branches on isWork. setContentView must also
		// precede initTitleBar and bindViews, because both look up views by id.
		isWork = this.getIntent().getBooleanExtra("isWork", false);
		uploadImageToken(3);
		setContentView(R.layout.modify_staff_info);
		job = new EmpJobs();
		jobList = new ArrayList<EmpJobs>();
		initTitleBar("修改员工详情");
		bindViews();
		loadEmployee();// 获取员工信息
	}

	// 绑定视图
	private void bindViews() {
		avatarView = (RoundedImageView1) findViewById(R.id.modify_staff_img);
		avatarView.setOval(true);
		avatarView.setOnClickListener(this);
		employeeNoText = (TextView) findViewById(R.id.modify_input_Employee_number);
		nameText = (TextView) findViewById(R.id.modify_input_Employee_name);
		nicknameText = (TextView) findViewById(R.id.modify_input_Employee_nickname);
		phoneText = (TextView) findViewById(R.id.modify_input_phone);
		jobsText = (TextView) findViewById(R.id.jobs);
		salaryText = (TextView) findViewById(R.id.modify_input_salary);
		sexCheckBox = (CheckBox) findViewById(R.id.modify_staff_choose_sex);
		sexCheckBox
				.setOnCheckedChangeListener(new ModifyStaffSexChangeListener(
						this));
		jobsLayout = (RelativeLayout) findViewById(R.id.jobs_layout);
		jobsLayout.setOnClickListener(this);
		saveButton = (Button) findViewById(R.id.modify_save);
		saveButton.setOnClickListener(this);
	}

	// 将返回的数据显示出来
	protected void showUser(UserTO user) {
		// The employee number and the mobile field are editable only while the loaded value is
		// empty. For example, an empId of "A01" locks the number field.
		if (DataUtils.isEmpty(user.getEmpId())) {
			employeeNoText.setEnabled(true);
		} else {
			employeeNoText.setEnabled(false);
		}
		if (DataUtils.isEmpty(user.getMobile())) {
			phoneText.setEnabled(true);
		} else {
			phoneText.setEnabled(false);
		}
		if (!DataUtils.isEmpty(user.getAvatar())) {
			BeautyApplication.getInstance().displayDefaultImage(
					user.getAvatar(), avatarView, 1);
		}
		employeeNoText.setText(user.getEmpId());
		nameText.setText(user.getRealName());
		if (DataUtils.isEmpty(user.getName())) {
			nicknameText.setText("");
		} else {
			nicknameText.setText(user.getName());
		}
		phoneText.setText(user.getMobile());
		if (user.getProfession() != null) {
			jobsText.setText(user.getProfession().getName());
		}
		if (!DataUtils.isEmpty(user.getSalary())) {
			// Appending to "" turns the salary value into text for the view.
			salaryText.setText(user.getSalary() + "");
		}
		// A sex value of 1 checks the box; any other value leaves it unchecked.
		if (user.getSex() == 1) {
			sexCheckBox.setChecked(true);
		} else {
			sexCheckBox.setChecked(false);
		}
	}

	@Override
	protected void initView() {
	}

	// 初始化标题栏
	private void initTitleBar(String name) {
		// In the isWork flow the left icon is cleared and ll_return gets no listener, so leaving
		// depends on the back key, which sets result 2.
		if (isWork) {
			((ImageView) findViewById(R.id.title_laft))
					.setImageDrawable(null);
		} else {
			findViewById(R.id.ll_return).setOnClickListener(this);
		}
		((TextView) findViewById(R.id.tv_title)).setText(name + "");
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	// 获取员工信息
	private void loadEmployee() {
		this.loadingDialog = PercentProgressDialog
				.showProgressDialogWithMessage(this, "", "获取信息中，请稍后。。。");
		String userId;
		// The id comes from the "userId" extra, or from the stored "userId" preference when the
		// extra is empty. For example, with no extra and prefs holding "42", the URL ends in
		// /get/42.
		if (DataUtils.isEmpty(getIntent().getStringExtra("userId"))) {
			userId = this.prefs.getString("userId", "");
		} else {
			userId = this.getIntent().getStringExtra("userId");
		}
		String url = DataUtils.format(
				"http://api.shop-service.example/user/desktop/employee/get/%s", userId);
		Log.i("main", "修改员工获取员工详细信息请求" + url);
		RequestHelper.addPostWithQuery(BeautyApplication.getInstance()
				.getRequestQueue(), url, new ModifyStaffDetailListener(this),
				new ModifyStaffDetailErrorListener(this),
				RequestHelper.defaultHeaders(), null);
	}

	// 点击事件的处理
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:// 返回按钮
			this.finish();
			break;
		case R.id.modify_staff_img:
			showPhotoDialog();// 头像选择
			break;
		case R.id.jobs_layout:
			showJobPicker();// 选择职务
			break;
		case R.id.modify_save:
			// Only the employee number is checked here; validateInput repeats this check along
			// with the others.
			if (!DataUtils.isEmpty(employeeNoText.getText().toString())) {
				saveStaff();// 保存
			} else {
				DialogHelper.showToast(ModifyTheStaffInfoActivity.this,
						"请输入员工工号！");
			}
			break;
		}
	}

	// 上传图像
	public void uploadAvatar(Bitmap photo, String imagePath) {
		this.loadingDialog = PercentProgressDialog
				.showProgressDialogWithMessage(this, "", "上传中，请稍后...");
		com.i.a.c.n uploader = new com.i.a.c.n();
		avatarView.setImageBitmap(photo);
		// The extension is taken from the last dot, so "/sdcard/a/photo.jpg" yields ".jpg" and the
		// name becomes a random UUID plus ".jpg". The path must contain a dot.
		String ext = imagePath.substring(imagePath.lastIndexOf("."));
		avatarName = UUID.randomUUID() + ext;
		// From this point user carries the new avatar name, so the next save sends it.
		user.setAvatar(avatarName);
		Log.i("main", uploadToken);
		Log.i("main", "图片:" + avatarName);
		uploader.a(imagePath, avatarName, uploadToken,
				new ModifyStaffUploadListener(this), null);
	}

	// 选择照片
	public void showPhotoDialog() {
		// The dialog and its view are built once and cached, so later taps only call show.
		if (photoDialog == null) {
			if (photoDialogView == null) {
				photoDialogView = this.getLayoutInflater().inflate(
						R.layout.photo_choose_dialog, null);
				photoDialogView.findViewById(R.id.img_depot)
						.setOnClickListener(
								new ModifyStaffPopupConfirmClickListener(this));
				photoDialogView.findViewById(R.id.photograph).setOnClickListener(
						new ModifyStaffPopupSecondClickListener(this));
				photoDialogView.findViewById(R.id.cancel).setOnClickListener(
						new ModifyStaffPopupCancelClickListener(this));
			}
			photoDialog = new Dialog(this,
					R.style.transparentFrameWindowStyle);
			photoDialog.setContentView(photoDialogView,
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));

			Window window = photoDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			// A y offset equal to the display height, combined with a full width, places the
			// dialog along the bottom edge.
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

			photoDialog.onWindowAttributesChanged(wl);
			photoDialog.setCanceledOnTouchOutside(true);// 点击外部会消失
		}
		photoDialog.show();

	}

	// 相册选择
	public void pickFromGallery() {
		Intent photoIntent = new Intent(Intent.ACTION_PICK);
		photoIntent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(photoIntent, REQUEST_PICK);
	}

	// 拍照
	public void takePhoto() {
		// The camera is offered only when external storage is mounted. Otherwise a toast is shown
		// and nothing starts.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			File pathFile = new File(Environment
					.getExternalStorageDirectory() + "/DCIM/Camera");
			if (!pathFile.exists()) {
				pathFile.mkdirs();
			}
			// EXTRA_OUTPUT makes the camera write the full image to this file rather than return
			// it in the result intent.
			String path = pathFile + "/image.jpg";
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(path)));
			startActivityForResult(cameraIntent, REQUEST_CAMERA);
		} else {
			DialogHelper.showToast(this, "SD卡不可用");
		}

	}

	// 显示选择工作岗位对话框
	private void showJobPicker() {
		// The job list is requested from the server only while the cached list is null or empty;
		// otherwise it is shown straight away.
		if (jobList == null || jobList.size() == 0) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("shopSerial", "" + prefs.getString("shopId", ""));
			Log.i("main", "" + params.toString());
			RequestHelper.addPostRequest(BeautyApplication.getInstance()
					.getRequestQueue(), "http://desktop.jobs-service.example/get/empjobsList/mt",
					new ModifyStaffJobsListener(this),
					new ModifyStaffJobsErrorListener(this), params);
		} else {
			showJobPopup(jobList, "选择岗位");
		}
	}

	// 显示下拉岗位框
	public void showJobPopup(List<EmpJobs> job, String title) {
		// The view, title and adapter are set up only on the first call, so later calls reuse the
		// first title and the adapter bound to jobList.
		if (jobPopupView == null) {
			this.inflater = getLayoutInflater();
			jobPopupView = inflater.inflate(R.layout.popwindow_jobs, null);
			((TextView) jobPopupView.findViewById(R.id.jobstitle))
					.setText(title);
			jobPopupView.setFocusableInTouchMode(true);
			jobListView = (ListView) jobPopupView
					.findViewById(R.id.jobslist);
			jobListView.setAdapter(new ModifyStaffJobsAdapter(jobList, this,
					R.layout.popwindow_list_item));
			jobListView
					.setOnItemClickListener(new ModifyStaffJobClickListener(
							this, job));
			jobPopupView.setOnKeyListener(new ModifyStaffKeyListener(this));
		}
		if (jobPopup == null) {
			// The popup is full width and 600 px tall, and it is focusable so the key listener on
			// its view receives key events.
			jobPopup = new PopupWindow(jobPopupView, LinearLayout.LayoutParams.MATCH_PARENT,
					600, true);
			jobPopup
					.setAnimationStyle(R.style.anim_rightin_and_out);
			jobPopup.setFocusable(true);
			jobPopup.setOutsideTouchable(false);
		}
		jobPopup.update();
		if (jobPopupView != null) {
			jobPopup.showAtLocation(jobPopupView, Gravity.BOTTOM, 0, 0);
		}
	}

	// 提交员工修改
	private void saveStaff() {
		Log.i("main", "图片修改:" + user.getAvatar());
		// validateInput both checks the form and writes it into user, so it must run before user
		// is serialized.
		if (validateInput()) {
			this.loadingDialog = PercentProgressDialog
					.showProgressDialogWithMessage(this, "",
							"修改中，请稍后。。。");
			RequestHelper.addJsonRequest(BeautyApplication.getInstance()
					.getRequestQueue(), "http://api.shop-service.example/user/desktop/employee/edit",
					new ModifyStaffSaveListener(this),
					new ModifyStaffSaveErrorListener(this),
					gson.toJson(user), RequestHelper.defaultHeaders(),
					"application/json");
		}
	}

	// 表单验证
	private boolean validateInput() {
		boolean result = false;
		// Checks run in this order; the first one that fails shows its toast and returns false.
		// The profession must already be on user, which the job picker supplies.
		if (user.getProfession() == null) {
			DialogHelper.showToast(this, "请设置员工岗位");
		} else if (DataUtils.isEmpty(employeeNoText.getText().toString())) {
			DialogHelper.showToast(this, "请设置员工工号");
		} else if (DataUtils.isEmpty(phoneText.getText().toString())) {
			DialogHelper.showToast(this, "请设置手机号");
		} else if (DataUtils.isEmpty(nameText.getText().toString())) {

			DialogHelper.showToast(this, "请设置员工姓名");
		} else if (DataUtils.isEmpty(nicknameText.getText().toString())) {
			DialogHelper.showToast(this, "请设置员工昵称");
		} else {
			user.setEmpId(employeeNoText.getText().toString());
			user.setMobile(phoneText.getText().toString());
			user.setRealName(nameText.getText().toString());
			user.setName(nicknameText.getText().toString());
			// Salary is optional, and a blank field keeps the previous value. Input such as "12a"
			// shows a toast and returns false, but the fields above have already been copied into
			// user by then.
			if (!DataUtils.isEmpty(salaryText.getText().toString())) {
				try {
					user.setSalary(Double.parseDouble(salaryText.getText()
							.toString()));
				} catch (NumberFormatException e) {
					DialogHelper.showToast(this, "工资格式不正确");
					return false;
				}
			}
			result = true;
		}
		return result;
	}

	// onActivityResult()回调事件的处理
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 is a custom code, separate from RESULT_OK (-1). The request codes 1, 2, 3
		// and 6 here are text-edit results that carry a "text" extra, not REQUEST_PICK.
		if (resultCode == 1) {
			if (requestCode == 1) {
				employeeNoText.setText("" + data.getStringExtra("text"));
				user.setEmpId(employeeNoText.getText().toString());
			} else if (requestCode == 2) {
				nameText.setText("" + data.getStringExtra("text"));
				user.setRealName(nameText.getText().toString());
			} else if (requestCode == 3) {
				nicknameText.setText("" + data.getStringExtra("text"));
				user.setName(nicknameText.getText().toString());
			} else if (requestCode == 6) {
				salaryText.setText("" + data.getStringExtra("text"));
				user.setSalary(Double.parseDouble(salaryText.getText()
						.toString()));
			}
		}
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case REQUEST_CAMERA:
				avatarChanged = true;
				Bitmap photo = BitmapUtils.decodeAndRotate(
						ApiUrls.cameraImageFullPath, false);
				uploadAvatar(photo, ApiUrls.cameraImageFullPath);
				break;
			case REQUEST_PICK:
				try {
					avatarChanged = true;
					Uri uri = data.getData();
					if (uri != null) {
						// The content URI is turned into a file path through the MediaStore DATA
						// column, and the cursor is closed in finally even if reading fails.
						String[] filePathColumns = { MediaStore.Images.Media.DATA };
						Cursor c = getContentResolver()
								.query(uri, filePathColumns, null, null, null);
						String imagePath;
						try {
							c.moveToFirst();
							imagePath = c.getString(c
									.getColumnIndex(filePathColumns[0]));
						} finally {
							c.close();
						}
						Bitmap photoFromAlbum = BitmapUtils
								.decodeAndRotate(imagePath, false);
						// If decoding returns null, nothing is uploaded, but avatarChanged stays
						// true.
						if (photoFromAlbum != null) {
							uploadAvatar(photoFromAlbum, imagePath);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					avatarChanged = false;
				}
				break;
			default:
				break;
			}

	}

}
