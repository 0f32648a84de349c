/*
 * Reviews an employee's application to join the shop and accepts it. init reads the applicant from
 * the intent, falls back to an empty UserTO, wires up the form and fills it from the applicant.
 * The save button checks the input, copies the fields into that same UserTO and posts it as JSON.
 * The job field loads the shop's job list on first use and shows it in a bottom popup. The avatar
 * can be replaced from the gallery or the camera, and the chosen file is uploaded under a random
 * name.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.JobsPopupListAdapter;
import app.bean.EmpJobs;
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

/**
 * 员工申请审核：为申请加入门店的员工设置工号、姓名、岗位、头像后接受其申请。
 * The applicant (UserTO) comes in the extra apply_emp; the form is the one of StaffAddActivity.
 */
public class EmployeeAcceptanceApplication extends BaseActivity implements View.OnClickListener {

	/**
	 * These are the request codes for onActivityResult. The camera result is read from
	 * ApiUrls.cameraImageFullPath, not from the returned intent.
	 */
	private static final int REQUEST_CAMERA = 0;
	private static final int REQUEST_GALLERY = 1;

	private RoundedImageView1 avatarImage;
	private EditText phoneInput;
	private EditText employeeNumberInput;
	private EditText employeeNameInput;
	private EditText nicknameInput;
	private EditText salaryInput;
	private CheckBox sexCheckBox;
	TextView jobText;

	UserTO applicant;
	/**
	 * 1 when the sex box is checked, 2 when not, as in StaffAddActivity.
	 */
	int status = 2;

	/**
	 * The popup view and window are built on first use and then kept. loadJobs checks jobList
	 * before asking the server.
	 */
	View jobPopupView;
	PopupWindow jobPopup;
	JSONArray jobsJson;
	EmpJobs selectedJob;
	List<EmpJobs> jobList;
	// id of the chosen job
	String shopIdText;

	/**
	 * Built once by showPhotoDialog and only shown again after that.
	 */
	Dialog photoDialog;
	private View photoDialogView;

	@Override
	protected void init() {
		// uploadAvatar later passes the inherited uploadToken to the call that takes the file.
		uploadImageToken(3);
		setContentView(R.layout.staff_add);
		// A missing extra leaves an empty UserTO, so the form starts blank and save still has an
		// object to fill.
		applicant = (UserTO) getIntent().getSerializableExtra("apply_emp");
		if (applicant == null) {
			applicant = new UserTO();
		}
		jobList = new ArrayList<EmpJobs>();

		((Button) findViewById(R.id.save)).setOnClickListener(this);
		phoneInput = (EditText) findViewById(R.id.input_phone);
		employeeNumberInput = (EditText) findViewById(R.id.input_Employee_number);
		employeeNameInput = (EditText) findViewById(R.id.input_Employee_name);
		nicknameInput = (EditText) findViewById(R.id.input_Employee_nickname);
		salaryInput = (EditText) findViewById(R.id.input_salary);
		sexCheckBox = (CheckBox) findViewById(R.id.staff_choose_sex);
		jobText = (TextView) findViewById(R.id.choose_jobs);
		((RelativeLayout) findViewById(R.id.choose_jobs_layout)).setOnClickListener(this);
		avatarImage = (RoundedImageView1) findViewById(R.id.staff_img);
		avatarImage.setOval(true);
		avatarImage.setOnClickListener(this);
		// The listener is set before showApplicant runs, so the setChecked call there also reaches
		// it whenever that call changes the box.
		sexCheckBox.setOnCheckedChangeListener(new EmployeeAcceptanceCheckListener(this));

		showApplicant(applicant);
		setupTitleBar("员工审核");
	}

	@Override
	protected void initView() {

	}

	/**
	 * Fills the form with what the applicant already gave. The phone number is the one the
	 * application was made with and cannot be changed here.
	 */
	private void showApplicant(UserTO user) {
		phoneInput.setText(DataUtils.isEmpty(user.getMobile()) ? "" : user.getMobile());
		phoneInput.setEnabled(false);
		if (!DataUtils.isEmpty(user.getEmpId()))
			employeeNumberInput.setText(user.getEmpId());
		if (!DataUtils.isEmpty(user.getRealName()))
			employeeNameInput.setText(user.getRealName());
		if (!DataUtils.isEmpty(user.getName()))
			nicknameInput.setText(user.getName());
		if (user.getSalary() != null)
			salaryInput.setText(DataUtils.formatNoDecimal(user.getSalary()));
		// Only sex 1 checks the box; null or any other value leaves it unchecked.
		sexCheckBox.setChecked(user.getSex() != null && user.getSex() == 1);
		// The job counts as chosen only if it has a name. Its id goes into shopIdText, which
		// checkInput requires.
		if (user.getProfession() != null && !DataUtils.isEmpty(user.getProfession().getName())) {
			shopIdText = user.getProfession().getId();
			jobText.setText(user.getProfession().getName());
		}
		if (!DataUtils.isEmpty(user.getAvatar()))
			BeautyApplication.getInstance().displayEmpPhoto(user.getAvatar(), avatarImage, 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.staff_img:
			showPhotoDialog();
			break;
		case R.id.choose_jobs_layout:
			// The first tap goes through loadJobs. Once the popup exists, the cached jobList is
			// shown directly.
			if (jobPopup == null) {
				loadJobs();
			} else {
				showJobPopup(jobList, "选择岗位");
			}
			break;
		case R.id.save:
			if (checkInput()) {
				submitAcceptance();
			}
			break;
		}
	}

	/**
	 * Shows a toast for the first missing field: number, name, job.
	 */
	private boolean checkInput() {
		if (DataUtils.isEmpty(employeeNumberInput.getText().toString())) {
			DialogHelper.showToast(this, "请输入员工工号");
			return false;
		} else if (DataUtils.isEmpty(employeeNameInput.getText().toString())) {
			DialogHelper.showToast(this, "请输入员工姓名");
			return false;
		} else if (DataUtils.isEmpty(shopIdText) || applicant.getProfession() == null) {
			DialogHelper.showToast(this, "请选择岗位");
			return false;
		}
		return true;
	}

	/**
	 * Accepts the application (status 1 of the accept url) with the applicant as filled in.
	 */
	private void submitAcceptance() {
		loadingDialog = PercentProgressDialog.createCancelableProgressDialog(this, "", "保存中，请稍后...", true);
		// Only the id is set on the new Shop, and that id comes from the shopId stored in prefs.
		Shop shop = new Shop();
		shop.setId(prefs.getString("shopId", null));
		applicant.setShop(shop);
		applicant.setEmpId(employeeNumberInput.getText().toString());
		applicant.setRealName(employeeNameInput.getText().toString());
		applicant.setName(nicknameInput.getText().toString());
		// The sex is taken from status rather than read back from the checkbox.
		applicant.setSex(status);
		// An empty salary field leaves the applicant's earlier salary untouched. A value that is
		// not a number stops the save with a toast before any request is sent.
		if (!DataUtils.isEmpty(salaryInput.getText().toString())) {
			try {
				applicant.setSalary(Double.parseDouble(salaryInput.getText().toString()));
			} catch (NumberFormatException e) {
				DialogHelper.showToast(this, "工资格式不正确");
				loadingDialog.dismiss();
				return;
			}
		}
		Log.i("main", "接受员工" + gson.toJson(applicant));
		String url = DataUtils.format("http://api.service.example/user/desktop/shop/accept/%s", 1);
		// The applicant goes out as the JSON request body, with the default headers.
		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), url,
				new AddRequestResponseListener(this), new AddRequestErrorListener(this),
				gson.toJson(applicant), RequestHelper.defaultHeaders(), "application/json");
	}

	public void loadJobs() {
		// A non-empty jobList means the jobs were already loaded, so the popup opens without
		// another request.
		if (jobList.size() == 0) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("shopSerial", "" + prefs.getString("shopId", ""));
			RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
					"http://desktop.jobsdesk.example/get/empjobsList/mt",
					new JobListResponseListener(this), new JobsErrorListener(this), params);
		} else {
			showJobPopup(jobList, "选择岗位");
		}
	}

	/**
	 * The view and its list are built once; the window again after the back key cleared it.
	 */
	public void showJobPopup(List<EmpJobs> jobs, String title) {
		// The adapter and item listener capture the list given on the first call. Later calls with
		// another list keep showing the first one.
		if (jobPopupView == null) {
			jobPopupView = getLayoutInflater().inflate(R.layout.choose_popwindow_jobs, null);
			((TextView) jobPopupView.findViewById(R.id.jobs_title)).setText(title);
			jobPopupView.setFocusableInTouchMode(true);
			ListView listView = (ListView) jobPopupView.findViewById(R.id.jobs_popup_list);
			listView.setAdapter(new JobsPopupListAdapter(jobs, this, R.layout.jobs_popwindow_list_item));
			listView.setOnItemClickListener(new JobSelectListener(this, jobs));
			jobPopupView.setOnKeyListener(new DialogKeyListener(this));
		}
		if (jobPopup == null) {
			// The window is full width, 600 pixels high and focusable, and taps outside do not
			// close it.
			jobPopup = new PopupWindow(jobPopupView, ViewGroup.LayoutParams.MATCH_PARENT, 600, true);
			jobPopup.setAnimationStyle(R.style.anim_rightin_and_out);
			jobPopup.setFocusable(true);
			jobPopup.setOutsideTouchable(false);
		}
		jobPopup.update();
		jobPopup.showAtLocation(jobPopupView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Gallery / camera / cancel chooser at the bottom of the screen, built once.
	 */
	public void showPhotoDialog() {
		if (photoDialog == null) {
			photoDialogView = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
			photoDialogView.findViewById(R.id.img_depot).setOnClickListener(new PopupConfirmClickListener(this));
			photoDialogView.findViewById(R.id.photograph).setOnClickListener(new PopupActionClickListener(this));
			photoDialogView.findViewById(R.id.cancel).setOnClickListener(new PopupCancelClickListener(this));
			photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			photoDialog.setContentView(photoDialogView, new LinearLayout.LayoutParams(
					WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
			Window window = photoDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			// Setting y to the display height pushes the dialog to the bottom edge of the screen.
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
			photoDialog.onWindowAttributesChanged(wl);
			photoDialog.setCanceledOnTouchOutside(true);
		}
		photoDialog.show();
	}

	/**
	 * 从图库选择
	 */
	public void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	/**
	 * 拍照
	 */
	public void takePhoto() {
		// The capture needs mounted external storage for its output file; otherwise only a toast
		// is shown.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The camera is told to write the picture to image.jpg inside DCIM/Camera.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir + "/image.jpg")));
			startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			DialogHelper.showToast(this, "SD卡不可用");
		}
	}

	/**
	 * Shows the photo and uploads it under a random name, which becomes the applicant's avatar.
	 */
	public void uploadAvatar(Bitmap bm, String path) {
		avatarImage.setImageBitmap(bm);
		// The name keeps the file's extension. For example, a path ending in photo.jpg gives a
		// random UUID followed by .jpg.
		String avatarFileName = UUID.randomUUID() + path.substring(path.lastIndexOf("."));
		// The name is recorded on the applicant at once, without waiting for the upload.
		applicant.setAvatar(avatarFileName);
		new com.i.a.c.n().a(path, avatarFileName, uploadToken, new UploadResultCallback(this), null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture changes nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CAMERA) {
			Bitmap bitmap = BitmapUtils.decodeAndRotate(ApiUrls.cameraImageFullPath, false);
			uploadAvatar(bitmap, ApiUrls.cameraImageFullPath);
		} else if (requestCode == REQUEST_GALLERY) {
			try {
				String[] proj = { MediaStore.Images.Media.DATA };
				// The gallery returns a content Uri. Its DATA column gives the file path that
				// decoding and the upload need.
				Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
				String path;
				try {
					cursor.moveToFirst();
					path = cursor.getString(cursor.getColumnIndex(proj[0]));
				} finally {
					cursor.close();
				}
				Bitmap bitmap = BitmapUtils.decodeAndRotate(path, false);
				// A picture that cannot be decoded is neither shown nor uploaded.
				if (bitmap != null) {
					uploadAvatar(bitmap, path);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
