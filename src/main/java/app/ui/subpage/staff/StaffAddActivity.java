/*
 * Builds a form for adding an employee and posts it as JSON to the employee add endpoint. The user
 * fills text fields, toggles sex with a checkbox, and picks a job from a popup list that is
 * fetched once and cached in jobsList. An avatar can be chosen by camera or gallery through a
 * bottom dialog. The image comes back through onActivityResult, is shown, and is passed to the
 * uploader under a random file name that is also stored in userTO. Saving runs checkInput and then
 * checkFormFields before the request; the save and jobs responses go to separate listener classes
 * that receive this activity.
 */
package app.ui.subpage.staff;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.JobsPopupListAdapter;
import app.bean.EmpJobs;
import app.bean.Profession;
import app.bean.Shop;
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

public class StaffAddActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request codes that onActivityResult switches on to tell a camera result from a gallery pick.
	 */
	private static final int REQUEST_CAMERA = 0;
	private static final int REQUEST_GALLERY = 1;

	private Button saveButton;
	private RoundedImageView1 avatarImage;
	private EditText phoneInput;
	private EditText employeeNumberInput;
	private EditText employeeNameInput;
	private EditText nicknameInput;
	private EditText salaryInput;

	private CheckBox sexCheckBox;
	private TextView jobsText;
	private RelativeLayout jobsLayout;


	private JobsPopupListAdapter jobsAdapter;

	private View jobsPopupView;
	protected PopupWindow jobsPopupWindow;
	LayoutInflater layoutInflater;
	protected ListView jobsListView;

	/**
	 * Collects the employee being created; the avatar name is written into it as soon as an image
	 * is chosen, and the other fields are copied in only on save.
	 */
	private UserTO userTO = new UserTO();

	String avatarFileName;

	String professionName;

	Dialog photoDialog;
	private View photoDialogView;

	EmpJobs empJobs;
	List<EmpJobs> jobsList;
	
	String professionId;

	String avatarPath;

	/**
	 * Sex code sent with the employee: 1 when the checkbox is checked, 2 otherwise, so the
	 * starting value matches an unchecked box.
	 */
	int sex = 2;

	JSONArray jsonArray = null;

	@Override
	protected void init() {
		uploadImageToken(3);
		setContentView(R.layout.staff_add);
		empJobs = new EmpJobs();
		jobsList = new ArrayList<>();
		saveButton = (Button) findViewById(R.id.save);
		saveButton.setOnClickListener(this);

		phoneInput = (EditText) findViewById(R.id.input_phone);
		employeeNumberInput = (EditText) findViewById(R.id.input_Employee_number);
		employeeNameInput = (EditText) findViewById(R.id.input_Employee_name);
		nicknameInput = (EditText) findViewById(R.id.input_Employee_nickname);
		salaryInput = (EditText) findViewById(R.id.input_salary);
		sexCheckBox = (CheckBox) findViewById(R.id.staff_choose_sex);
		jobsText = (TextView) findViewById(R.id.choose_jobs);
		jobsLayout = (RelativeLayout) findViewById(R.id.choose_jobs_layout);
		jobsLayout.setOnClickListener(this);

		avatarImage = (RoundedImageView1) findViewById(R.id.staff_img);
		avatarImage.setOval(true);
		avatarImage.setOnClickListener(this);

		sexCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					sex = 1;
				} else {
					sex = 2;
				}
			}
		});

		initTitleBar();
	}

	@Override
	protected void initView() {

	}

	/**
	 * 显示并上传头像，文件名随机生成，沿用原图扩展名
	 * 
	 * @param bm
	 * @param path
	 */
	public void uploadAvatar(Bitmap bm, String path) {
		com.i.a.c.n uploader = new com.i.a.c.n();
		avatarImage.setImageBitmap(bm);
		// The extension is cut at the last dot, so "/DCIM/Camera/a.b.jpg" gives ".jpg" and a name
		// like "<random uuid>.jpg"; path must contain a dot, because lastIndexOf returns -1
		// otherwise and substring(-1) throws.
		String extension = path.substring(path.lastIndexOf("."));
		avatarFileName = UUID.randomUUID() + extension;
		// The name is stored on userTO right away, without waiting for StaffAddUploadListener, and
		// submitEmployee copies it in again from avatarFileName.
		userTO.setAvatar(avatarFileName);//更换头像
		uploader.a(path, avatarFileName, uploadToken,
				new StaffAddUploadListener(this), null);
	}

	/**
	 * Wires the back button and sets the title; the title bar's save label is cleared, and saving
	 * goes through the save button wired in init.
	 */
	private void initTitleBar() {
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("新增员工");
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.staff_img:
			logoutToLogin();
			break;
		// The popup window exists only after a first show, so until then loadJobs decides between
		// fetching and showing the cached list; afterwards the existing list is shown again
		// without a request.
		case R.id.choose_jobs_layout:
			if (jobsPopupWindow == null) {
				loadJobs();
			} else {
				showJobsPopup(jobsList, "选择岗位");

			}

			break;
		case R.id.save:
			// checkInput only checks that four fields are filled; submitEmployee then runs the
			// stricter checkFormFields before anything is sent.
			if (checkInput()) {
				submitEmployee();

			}

			break;
		}
	}

	/**
	 * Shows the photo source dialog, building its view and window on the first call and reusing
	 * the same Dialog afterwards. Each of the three buttons gets a listener that receives this
	 * activity. The window is full width, with y set to the screen height so it sits at the bottom
	 * edge, and a touch outside closes it.
	 */
	public void logoutToLogin() {
		if (photoDialog == null) {
			if (photoDialogView == null) {
				photoDialogView = getLayoutInflater().inflate(
						R.layout.photo_choose_dialog, null);
				photoDialogView.findViewById(R.id.img_depot)
						.setOnClickListener(new StaffAddPrimaryClickListener(this));
				photoDialogView.findViewById(R.id.photograph)
						.setOnClickListener(new StaffAddSecondaryClickListener(this));
				photoDialogView.findViewById(R.id.cancel)
						.setOnClickListener(new StaffAddDismissClickListener(this));
			}
			photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			photoDialog.setContentView(photoDialogView,
					new LinearLayout.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
							WindowManager.LayoutParams.WRAP_CONTENT));
			Window window = photoDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			// 以下这两句是为了保证按钮可以水平满屏
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
			photoDialog.onWindowAttributesChanged(wl);
			photoDialog.setCanceledOnTouchOutside(true); // 点击Dialog外部时关闭

		}
		photoDialog.show();
	}

	/**
	 * 从图库选择
	 */
	public void pickFromGallery() {
		// Asks an image picker for an item from external media; the choice arrives in
		// onActivityResult under REQUEST_GALLERY as a content Uri.
		final Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	/**
	 * 拍照
	 */

	public void takePhoto() {
		// Starts the camera only when external storage is mounted, creating DCIM/Camera if missing
		// and asking the camera to write image.jpg there; otherwise a toast reports the SD card as
		// unavailable. The camera result is read back from ApiUrls.cameraImageFullPath.
		String sdStatus = Environment.getExternalStorageState();
		if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera";
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
			String capturePath = file + "/image.jpg";
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(capturePath)));
			startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			DialogHelper.showToast(this, "SD卡不可用");
		}

	}

	/**
	 * Checks employee number, name, phone and the job label in that order, toasting for the first
	 * empty one and returning false; it returns true only when all four hold text.
	 */
	private boolean checkInput() {

		boolean inputCheckPassed = false;

		if (DataUtils.isEmpty(employeeNumberInput.getText().toString()))
			DialogHelper.showToast(getApplicationContext(), "请输入员工编号");
		else if (DataUtils.isEmpty(employeeNameInput.getText().toString()))
			DialogHelper.showToast(getApplicationContext(), "请输入员工姓名");
		else if (DataUtils.isEmpty(phoneInput.getText().toString()))
			DialogHelper.showToast(getApplicationContext(), "请输入员工手机号");
		else if (DataUtils.isEmpty(jobsText.getText().toString()))
			DialogHelper.showToast(getApplicationContext(), "请选择岗位");
		else {
			inputCheckPassed = true;
		}

		return inputCheckPassed;
	}

	private void submitEmployee() {
		// The progress dialog is opened before validation, so every failing branch below and in
		// checkFormFields must dismiss it.
		loadingDialog = PercentProgressDialog.createCancelableProgressDialog(this,
				"", "保存中，请稍后...", true);
		if (checkFormFields()) {
			Shop shop = new Shop();
			// The shop id comes from the "shopId" preference and is null if absent; the profession
			// is built from professionId and professionName, which checkFormFields requires to be
			// set.
			shop.setId(prefs.getString("shopId", null));
			userTO.setShop(shop);
			userTO.setRealName(employeeNameInput.getText().toString());
			userTO.setEmpId(employeeNumberInput.getText().toString());
			userTO.setName(nicknameInput.getText().toString());
			userTO.setSex(sex);
			Profession profession = new Profession();
			profession.setId(professionId);
			profession.setName(professionName);
			userTO.setProfession(profession);
			userTO.setAvatar(avatarFileName);
			userTO.setMobile(phoneInput.getText().toString());
			// Salary is optional: blank leaves it unset, "3000.5" becomes 3000.5, and text like
			// "3k" raises NumberFormatException, which shows a toast, closes the dialog and sends
			// nothing.
			if (!DataUtils.isEmpty(salaryInput.getText().toString())) {
				try {
					userTO.setSalary(Double.parseDouble(salaryInput.getText().toString()));
				} catch (NumberFormatException e) {
					DialogHelper.showToast(this, "工资格式不正确");
					loadingDialog.dismiss();
					return;
				}
			}

			Log.i("main", "新增员工" + gson.toJson(userTO));
			String url = "http://api.staffdesk.example/user/desktop/employee/add";

			// The body is the Gson JSON of userTO, sent with default headers; success and failure
			// go to the two listeners, which receive this activity.
			RequestHelper.addJsonRequest(
					BeautyApplication.getInstance().getRequestQueue(), url,
					new StaffAddSaveResponseListener(this),
					new StaffAddErrorListener(this), gson.toJson(userTO),
					RequestHelper.defaultHeaders(), "application/json");
		}

	}

	/**
	 * Checks name, nickname, employee number, profession id, phone presence and phone format, in
	 * that order; the first failure shows a toast, dismisses the loading dialog and returns false.
	 * Nickname and profession id are required here, although checkInput does not look at them.
	 */
	private boolean checkFormFields() {
		boolean b = false;
		if (DataUtils.isEmpty(employeeNameInput.getText().toString())) {
			DialogHelper.showToast(this, "请输入员工姓名");
			loadingDialog.dismiss();
		} else if (DataUtils.isEmpty(nicknameInput.getText().toString())) {
			DialogHelper.showToast(this, "请输入员工昵称");
			loadingDialog.dismiss();
		} else if (DataUtils.isEmpty(employeeNumberInput.getText().toString())) {
			DialogHelper.showToast(this, "请输入员工工号");
			loadingDialog.dismiss();
		} else if (DataUtils.isEmpty(employeeNumberInput.getText().toString())) {
			DialogHelper.showToast(this, "请输入员工工号");
			loadingDialog.dismiss();
		} else if (DataUtils.isEmpty(professionId)) {

			DialogHelper.showToast(this, "请选择员工职位");
			loadingDialog.dismiss();

		} else if (DataUtils.isEmpty(phoneInput.getText().toString())) {
			DialogHelper.showToast(this, "请输入员工手机号");
			loadingDialog.dismiss();
		} else if (!DataUtils.isTelephone(phoneInput.getText().toString())) {

			DialogHelper.showToast(this, "手机号格式不正确");
			loadingDialog.dismiss();
		} else {
			b = true;
		}
		return b;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so the avatar stays unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CAMERA:
				Bitmap bitmap = BitmapUtils
						.decodeAndRotate(ApiUrls.cameraImageFullPath, false);
				uploadAvatar(bitmap, ApiUrls.cameraImageFullPath);

				break;
			case REQUEST_GALLERY:
				try {
					// 得到目标图像的Uri
					Uri originalUri = data.getData();
					// 从路径表中查询出原始图像
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(originalUri, proj, null,
							null, null);
					String path;
					try {
						cursor.moveToFirst();
						path = cursor.getString(cursor
								.getColumnIndex(proj[0]));
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}
					bitmap = BitmapUtils.decodeAndRotate(path, false);
					// A bitmap that cannot be decoded is skipped, so nothing is shown or uploaded.
					if (bitmap != null) {
						uploadAvatar(bitmap, path);
					}

				} catch (Exception e) {
					// Any exception in this branch is printed and dropped, leaving the avatar as
					// it was.
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

	public void loadJobs() {
		// Requests jobs only when the cached list is empty, sending the shop id preference as
		// shopSerial (an empty string if missing); the reply goes to StaffAddJobsResponseListener.
		if (jobsList == null || jobsList.size() == 0) {

			Map<String, String> params = new HashMap<>();
			params.put("shopSerial", "" + prefs.getString("shopId", ""));

			Log.i("main", "" + params.toString());
			RequestHelper
					.addAuthenticatedGet(
							BeautyApplication.getInstance().getRequestQueue(),
							"http://desktop.jobsdesk.example/get/empjobsList/mt",
							new StaffAddJobsResponseListener(this),
							new StaffAddNetErrorListener(this), params);
		} else {
			showJobsPopup(jobsList, "选择岗位");

		}

	}

	public void showJobsPopup(List<EmpJobs> jobsList, String title) {

		// The view is inflated and its list wired only on the first call, so the title from that
		// call stays and later title arguments are ignored.
		if (jobsPopupView == null) {
			layoutInflater = getLayoutInflater();
			jobsPopupView = layoutInflater.inflate(R.layout.choose_popwindow_jobs,
					null);
			TextView text = (TextView) jobsPopupView.findViewById(R.id.jobs_title);
			text.setText(title);
			jobsPopupView.setFocusableInTouchMode(true);

			jobsListView = (ListView) jobsPopupView.findViewById(R.id.jobs_popup_list);

			jobsAdapter = new JobsPopupListAdapter(this.jobsList, this,
					R.layout.jobs_popwindow_list_item);

			jobsListView.setAdapter(jobsAdapter);
			jobsListView.setOnItemClickListener(new JobItemClickListener(this, jobsList));
			jobsPopupView.setOnKeyListener(new StaffAddKeyListener(this));
		}

		// The PopupWindow is created once, full width and 600 pixels tall, focusable and not
		// dismissed by outside touches; every call then shows it at the bottom.
		if (jobsPopupWindow == null) {
			// 创建PopupWindow实例
			jobsPopupWindow = new PopupWindow(jobsPopupView,
					ViewGroup.LayoutParams.MATCH_PARENT, 600, true);
			// 设置pop动画
			jobsPopupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
			// 允许获取焦点
			jobsPopupWindow.setFocusable(true);
			jobsPopupWindow.setOutsideTouchable(false);

		}
		jobsPopupWindow.update();
		if (jobsPopupView != null) {
			jobsPopupWindow.showAtLocation(jobsPopupView, Gravity.BOTTOM, 0, 0);

		}

	}

	/**
	 * Copies the jobs_value text of the clicked row into jobsText, which checkInput then treats as
	 * a chosen job.
	 */
	public void setListItem(View v) {

		jobsText.setText("" + ((TextView) v.findViewById(R.id.jobs_value)).getText().toString());	
	}
}
