/*
 * Screen for creating or editing one service record: a reservation passed in the intent pre-fills
 * a new record, and otherwise an existing record is loaded by the "id" extra. Customer, project
 * tags, staff pages and the saved record all arrive through asynchronous requests, whose listener
 * objects hold this activity and call back into it. The chosen projects and employees are kept in
 * projectTypes and selectedEmps, which the dialogs, the display methods and validateForm all
 * share. validateForm copies those lists and the form inputs into consumeInfo, and addConsume or
 * updateConsume then posts consumeInfo as JSON. Photos from the camera or the multi-selector are
 * uploaded under random names, which are recorded per slot in photoNames.
 */
package app.newui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.bean.ConsumeEmp;
import app.bean.ConsumeInfo;
import app.bean.ConsumePhoto;
import app.bean.ProjectType;
import app.bean.Reserve;
import app.bean.Tag;
import app.bean.UserTO;
import app.bean.service.CustomerBean;
import app.newadapter.ClientTagAdapter;
import app.newadapter.StaffSelectAdapter;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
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

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 服务详情页
 */

public class ServiceDetailsActivity extends BaseActivity {

    private static final String TEMP_PHOTO_URI = "file:///sdcard/temp.jpg";
    /**
     * Request code for the camera capture, matched in onActivityResult; it must differ from
     * MULTI_SELECT_REQUEST so the two results are told apart.
     */
    private static final int CAMERA_REQUEST = 0;
    /**
     * Request code whose result is read as the "select_result" path list in onActivityResult.
     */
    private static final int MULTI_SELECT_REQUEST = 1;
    private RoundedImageView1 avatarView;
    private TextView nameText, phoneText, timeText, staffText;
    private EditText moneyEdit, remarkEdit;
    private RadioGroup returnGroup;
    private List<CheckBox> typeBoxes;
    private ScrollView scrollView;
    ImageView firstPhotoView, secondPhotoView, thirdPhotoView;
    List<ImageView> photoViews;
    private TextView titleText;
    private AlertDialog projectDialog, staffDialog;
    private AlertDialog.Builder projectDialogBuilder, staffDialogBuilder;
    private StaffSelectAdapter staffAdapter;
    private View popupView, photoDialogView;
    private Reserve reserve;
    CustomerBean customer;
    Dialog photoDialog;
    ImageView photoPreviewView;
    /**
     * visitStatus and visitDay start at 99 and 7 and are written into consumeInfo by validateForm;
     * photoIndex is the slot that a camera result is uploaded into.
     */
    int visitStatus = 99, visitDay = 7, photoIndex = 0;
    /**
     * Generated upload name per photo slot, indexed by the index given to uploadPhoto; five
     * entries, while only three photo views exist.
     */
    private String[] photoNames = {"", "", "", "", ""};
    ConsumeInfo consumeInfo;
    LayoutInflater inflater;
    protected PopupWindow popupWindow;
    protected PullToRefreshListView listView;
    /**
     * Backing list for projectAdapter; keys in projectAdapter.checkedPositions are positions in
     * this list.
     */
    List<Tag> tags;
    ClientTagAdapter projectAdapter;
    /**
     * Backing list for staff selection; keys in staffAdapter.checkedStates are read as positions
     * in this list.
     */
    List<UserTO> staffList;
    List<ConsumeEmp> selectedEmps;
    List<ProjectType> projectTypes;

    /**
     * Page of staff to request next; reset to 1 before a fresh staff fetch and advanced by
     * setStaffList after each non-empty page.
     */
    int pageNumber = 1;
    // 服务项目
    private String[] projectNames = {"剪发", "护理", "烫染", "洗头", "造型", "美容", "足浴", "美甲"};

    /**
     * The order of steps matters: the content view must be set before findViews, and findViews
     * must run before the reservation is applied because that writes into timeText and staffText;
     * the two dialogs are built last, once both adapters exist.
     */
    @Override
    protected void init() {
        uploadImageToken(1);
        inflater = getLayoutInflater();
        projectAdapter = new ClientTagAdapter(tags, this, R.layout.client_popup_list_view_item);
        staffAdapter = new StaffSelectAdapter(staffList, this, R.layout.client_staff_list_view_item);
        setContentView(R.layout.service_details);
        consumeInfo = new ConsumeInfo();
        // 来自预约数据
        reserve = (Reserve) getIntent().getSerializableExtra("info");
        findViews();
        // With a reservation the form is pre-filled from it; without one, the button is relabelled
        // and the stored record is fetched by id.
        if (reserve != null) {
            initFromReserve();
            // The "add" extra defaults to false, which means an existing service is being edited.
            fillFormFields(getIntent().getBooleanExtra("add", false));//false代表修改服务
            if (reserve.getReserveDate() != null) {
                // Replaces the date-only text set by initFromReserve with a minute-precision date
                // plus weekday.
                timeText.setText(DataUtils.formatDateMinute(reserve.getReserveDate()) + " " + DateUtil.getWeekDay(DataUtils.formatDate(reserve.getReserveDate())));
            }
            // queryCustomer prefers a "customerId" extra and only falls back to this mobile when
            // that extra is empty.
            queryCustomer(reserve.getUserMobile());
        } else {
            ((Button) findViewById(R.id.accomplish_service_btn )).setText("保存服务");
            // With no mobile, only a "customerId" extra, if present, narrows the customer query.
            queryCustomer(null);
            loadConsumeDetail(getIntent().getStringExtra("id"));
        }
        initProjectDialog();
        initStaffDialog();
    }

    /**
     * Copies reservation fields into consumeInfo. The reserved designer becomes the only selected
     * employee, but only when the reservation has an empId. The operator comes from prefs and
     * defaults to "" here.
     */
    private void initFromReserve() {
        // 创建服务请求
        consumeInfo.setShopId(reserve.getShopId());
        consumeInfo.setReserveId(reserve.getId());
        if (reserve.getReserveDate() != null) {
            timeText.setText(DataUtils.formatDate(reserve.getReserveDate()) + " " + DateUtil.getWeekDay(DataUtils.formatDate(reserve.getReserveDate())));
        }
        // A new list replaces any earlier selection, so the reservation's designer is the whole
        // starting selection.
        selectedEmps = new ArrayList<>();
        if (reserve.getEmpId() != null) {
            ConsumeEmp emp = new ConsumeEmp();
            emp.setEmpId(reserve.getEmpId());
            emp.setName(reserve.getDesignerName());
            emp.setRealName(reserve.getDesignerRealName());
            emp.setUserId(reserve.getDesignerId());
            selectedEmps.add(emp);
        }
        projectTypes = reserve.getProjectTypes();

        consumeInfo.setOperatorId(prefs.getString("userId", ""));
        consumeInfo.setReserveDate(reserve.getReserveDate());
        consumeInfo.setCustomerId(reserve.getCustomerId());
        consumeInfo.setProjectTypes(reserve.getProjectTypes());
        consumeInfo.setCustomerMobile(reserve.getUserMobile());
        consumeInfo.setReserveDesignerId(reserve.getDesignerId());
        showProjectTypes(projectTypes);
        showEmpNames(selectedEmps);//显示服务人员
    }

    /**
     * With add true, only the employee names are shown. With add false, the visit-day radio, the
     * photos, the amount and the remark are also restored from consumeInfo.
     */
    private void fillFormFields(boolean add) {
        StringBuffer projectNameBuffer = new StringBuffer();
        showEmpNames(selectedEmps);
        if (!add) {
            selectVisitDay();
            if (consumeInfo.getConsumePhotos() != null) {
                for (ConsumePhoto photo : consumeInfo.getConsumePhotos()) {
                    // Photos are placed by the text value of pIndex: "0", "1" and "2" go to the
                    // three views, and any other value is ignored.
                    if (photo.getpIndex().equals("0")) {
                        BeautyApplication.getInstance().displayEmpPhoto(photo.getUrl(), firstPhotoView, 1);
                    } else if (photo.getpIndex().equals("1")) {
                        BeautyApplication.getInstance().displayEmpPhoto(photo.getUrl(), secondPhotoView, 1);
                    } else if (photo.getpIndex().equals("2")) {
                        BeautyApplication.getInstance().displayEmpPhoto(photo.getUrl(), thirdPhotoView, 1);
                    }
                }
            }
            if (consumeInfo.getAmount() != null)
                moneyEdit.setText("" + consumeInfo.getAmount());
            remarkEdit.setText(consumeInfo.getRemark());
        }
    }

    /**
     * Joins at most three employees with single spaces, using realName if set, else name, followed
     * by "(empId)" when empId is set; later entries are skipped. Example: {realName "A", empId
     * "12"} and {name "B", no empId} give "A(12) B". A null or empty list clears the text.
     */
    void showEmpNames(List<ConsumeEmp> selectedEmps) {
        StringBuffer empNameBuffer = new StringBuffer();
        if (selectedEmps != null && selectedEmps.size() > 0) {
            int count = 0;
            for (ConsumeEmp emp : selectedEmps) {
                //  最多显示三个人
                if (count < 3) {
                    if (count != 0) {
                        empNameBuffer.append(" ");
                    }
                    if (!DataUtils.isEmpty(emp.getRealName())) {
                        empNameBuffer.append(emp.getRealName());
                    } else if (!DataUtils.isEmpty(emp.getName())) {
                        empNameBuffer.append(emp.getName());
                    }
                    if (!DataUtils.isEmpty(emp.getEmpId())) {
                        empNameBuffer.append("(" + emp.getEmpId() + ")");
                    }
                    count++;
                }
            }
        }
        staffText.setText(empNameBuffer.toString());
    }

    private void queryCustomer(String customerMobile) {
        // The customerId extra wins over the mobile; with neither, the query is limited only by
        // shop, page 1 and size 10.
        Map<String, String> params = new HashMap<>();
        if (!DataUtils.isEmpty(getIntent().getStringExtra("customerId"))) {
            params.put("customerId", getIntent().getStringExtra("customerId"));
        } else if (!DataUtils.isEmpty(customerMobile)) {
            params.put("mobile", customerMobile);
        }
        // The shop id comes from prefs and is null if it was never stored.
        params.put("rShopId", prefs.getString("shopId", null));
        params.put("page", "1");
        params.put("size", "10");
        params.put("productCode", "desktop");
        // The response goes to ServiceDetailsCustomerListener and failures go to
        // ServiceDetailsFetchErrorListener, both holding this activity.
        RequestHelper.addAuthenticatedGet(
                BeautyApplication.getInstance().getRequestQueue(),
                "http://api.salon.example/customer/customer/query",
                new ServiceDetailsCustomerListener(this), new ServiceDetailsFetchErrorListener(this), params);
    }

    /**
     * The avatar is left unchanged when the customer has no head URL.
     */
    void showCustomer(CustomerBean customer) {
        nameText.setText(customer.getName());
        phoneText.setText(customer.getMobile());
        if (!DataUtils.isEmpty(customer.getHeadUrl())) {
            BeautyApplication.getInstance().displayClientHeadImage(customer.getHeadUrl(), avatarView, 1);
        }
    }

    /**
     * Maps visitDay 3, 7 and 15 to radio buttons a, b and c; any other value, 0 included, checks
     * d. A change made by check() also fires the listener set in findViews.
     */
    private void selectVisitDay() {
        if (consumeInfo.getVisitDay() == 3) {
            returnGroup.check(R.id.service_rad_return_a);
        } else if (consumeInfo.getVisitDay() == 7) {
            returnGroup.check(R.id.service_rad_return_b);
        } else if (consumeInfo.getVisitDay() == 15) {
            returnGroup.check(R.id.service_rad_return_c);
        } else {
            returnGroup.check(R.id.service_rad_return_d);
        }
    }

    // 显示项目
    void showProjectTypes(List<ProjectType> projectTypes) {
        // Every box is hidden first so boxes from an earlier selection don't stay visible.
        for (CheckBox box : typeBoxes) {
            box.setVisibility(View.GONE);
        }
        // Box i is shown when a project's name equals projectNames[i], with at most three boxes
        // shown. The order follows projectNames, not the list. Example: names 美甲 and 剪发 show boxes
        // 7 and 0. Names not in the array show nothing, and a repeated name uses up a slot again.
        if (projectTypes != null) {
            int count = 0;
            for (int i = 0; i < projectNames.length; i++) {
                for (ProjectType projectType : projectTypes) {
                    if (projectType.getProName().equals(projectNames[i]) && count < 3) {
                        typeBoxes.get(i).setVisibility(View.VISIBLE);
                        count++;
                    }
                }

            }
        }
    }

    private void findViews() {
        // typeBoxes must be added in the same order as projectNames, because showProjectTypes uses
        // one index for both.
        typeBoxes = new ArrayList<>();
        scrollView = (ScrollView) findViewById(R.id.service_scr_view);
        avatarView = (RoundedImageView1) findViewById(R.id.staff_details_img);
        nameText = (TextView) findViewById(R.id.client_name);
        phoneText = (TextView) findViewById(R.id.client_phone);
        timeText = (TextView) findViewById(R.id.service_time);
        staffText = (TextView) findViewById(R.id.service_staff_tex);
        moneyEdit = (EditText) findViewById(R.id.service_money);
        remarkEdit = (EditText) findViewById(R.id.service_remark);
        typeBoxes.add((CheckBox) findViewById(R.id.service_type_a));
        typeBoxes.add((CheckBox) findViewById(R.id.service_type_b));
        typeBoxes.add((CheckBox) findViewById(R.id.service_type_c));
        typeBoxes.add((CheckBox) findViewById(R.id.service_type_d));
        typeBoxes.add((CheckBox) findViewById(R.id.service_type_e));
        typeBoxes.add((CheckBox) findViewById(R.id.service_type_f));
        typeBoxes.add((CheckBox) findViewById(R.id.service_type_g));
        typeBoxes.add((CheckBox) findViewById(R.id.service_type_h));

        returnGroup = (RadioGroup) findViewById(R.id.service_rad_return);
        // The listener holds this activity and also fires on programmatic check() calls, such as
        // those in selectVisitDay.
        returnGroup.setOnCheckedChangeListener(new ServiceDetailsReturnCheckedListener(this));

        // These five views are routed to onClick; any other view id falls to its default branch.
        findViewById(R.id.client_datum).setOnClickListener(this);
        findViewById(R.id.left_onck).setOnClickListener(this);
        findViewById(R.id.service_project).setOnClickListener(this);
        findViewById(R.id.service_staff).setOnClickListener(this);
        findViewById(R.id.accomplish_service_btn).setOnClickListener(this);

        // photoViews index 0 to 2 matches the photo slot and the pIndex values used when showing
        // stored photos.
        photoViews = new ArrayList<ImageView>();
        firstPhotoView = (ImageView) findViewById(R.id.service_img_a);
        secondPhotoView = (ImageView) findViewById(R.id.service_img_b);
        thirdPhotoView = (ImageView) findViewById(R.id.service_img_c);
        firstPhotoView.setOnClickListener(new ServiceDetailsFirstTabListener(this));
        secondPhotoView.setOnClickListener(new ServiceDetailsSecondTabListener(this));
        thirdPhotoView.setOnClickListener(new ServiceDetailsThirdTabListener(this));
        photoViews.add(firstPhotoView);
        photoViews.add(secondPhotoView);
        photoViews.add(thirdPhotoView);
    }

    public void logoutToLogin() {
        MultiImageSelectorActivity.a(
                ServiceDetailsActivity.this,
                1, 3, 1);
    }

    /**
     * Needs mounted external storage and otherwise only shows a toast. The camera writes to a
     * fixed DCIM/Camera/image.jpg, so each capture overwrites the previous one. onActivityResult
     * reads that same path, so the two paths must be kept in step.
     */
    public void openCamera() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            File f = new File(
                    Environment.getExternalStorageDirectory() + "/DCIM/Camera");
            if (!(f.exists())) {
                f.mkdirs();
            }
            String fileName = f + "/image.jpg";

            Uri u = Uri.fromFile(new File(fileName));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            DialogHelper.showToast(ServiceDetailsActivity.this, "SD卡不可用");
        }

    }

    /**
     * fileName must contain a dot: the extension, dot included, is taken from the last '.', so
     * "/x/a.b.jpg" gives ".jpg", and without a dot substring(-1) throws.
     */
    public void uploadPhoto(Bitmap bitmap, String fileName, final int index) {
        com.i.a.c.n i = new com.i.a.c.n();
        String imageType = fileName.substring(fileName.lastIndexOf("."));
        // The uploaded name is a random UUID plus the original extension, so repeated uploads of
        // the same file never collide.
        final String newFileName = UUID.randomUUID() + imageType;
        Log.i("main", "七牛"+newFileName.replace("_"+index, ""));
        // The name is stored before the upload finishes; index must be 0 to 4 or this write
        // throws.
        photoNames[index] = newFileName;
        i.a(fileName, newFileName.replace("_"+index, ""), uploadToken,
                new ServiceDetailsPhotoLoadListener(this, index, bitmap, newFileName), null);
    }

    /**
     * Returns the list position of the first photo whose pIndex text equals the tab number, or -1
     * when none does. Example: pIndex values ["2", "0"] and tab 0 give 1.
     */
    int findPhotoIndex(List<ConsumePhoto> consumePhotos,
                               int pTabIndex) {
        for (int i = 0; i < consumePhotos.size(); i++) {
            if (consumePhotos.get(i).getpIndex().equals("" + pTabIndex)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    // Decodes the fixed capture path written by openCamera and uploads it into the
                    // slot held in photoIndex.
                    Bitmap originBitmap = BitmapUtils.decodeAndRotate(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/image.jpg", false);
                    uploadPhoto(originBitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/image.jpg", photoIndex);
                    break;

                case MULTI_SELECT_REQUEST:
                    // 获取返回的图片列表
                    try {

                        // A null data intent or result list throws here and ends in the catch
                        // below as a toast.
                        List<String> path = data.getStringArrayListExtra("select_result");
                        // Each selected path is uploaded into the slot equal to its position in
                        // the result list, so the first selection always goes to slot 0.
                        for (int i = 0; i < path.size(); i++) {
                            final String photoPath = path.get(i);
                            final Bitmap bitmap = BitmapUtils.decodeAndRotate(photoPath, false);
                            loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this,
                                    "", "上传中，请稍后...");
                            // A path that fails to decode is skipped, and its slot is left
                            // unchanged.
                            if (bitmap != null) {
                                uploadPhoto(bitmap, photoPath, i);
                            }
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        DialogHelper.showToast(ServiceDetailsActivity.this, "上传出错" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * The back arrow, customer profile, project picker, staff picker and submit button are handled
     * here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_onck:
                finish();
                break;
            case R.id.client_datum:
                startActivity(new Intent(this, ClientDatumActivity.class)
                        .putExtra("customerId", consumeInfo.getCustomerId()));
                break;
            case R.id.service_project:
                showProjectDialog();
                break;
            case R.id.service_staff:
                showStaffDialog();
                break;
            case R.id.accomplish_service_btn:
                // Uses the same "add" extra as init, defaulting to update when the extra is
                // absent.
                if (getIntent().getBooleanExtra("add", false)) {
                    addConsume();
                } else {
                    updateConsume();
                }
                break;
            default:
                break;
        }
    }


    private void loadConsumeDetail(String consumeId) {
        // Both %s placeholders are filled, the first with -1 and the second with the record id;
        // the response goes to ServiceDetailsConsumeInfoListener.
        Log.i("main", "查询"
                + DataUtils.format("http://api.salon.example/reserve/%s/%s/customer/consume/get",
                -1, consumeId));
        RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
                DataUtils.format("http://api.salon.example/reserve/%s/%s/customer/consume/get",
                        -1, consumeId),
                new ServiceDetailsConsumeInfoListener(this),
                new ServiceDetailsRequestErrorListener(this), null);

    }

    /**
     * The parameter shadows the consumeInfo field, and selectVisitDay below reads the field, not
     * this parameter.
     */
    void showConsumeInfo(ConsumeInfo consumeInfo) {
        // 显示员工
        StringBuffer buffer = new StringBuffer();
        // Employees are joined by two spaces, with realName and empId appended back to back and no
        // cap of three. Example: ("Li", "7") and ("", "9") give "Li7  9".
        for (int i = 0; i < consumeInfo.getEmps().size(); i++) {
            if (i != 0) {
                buffer.append("  ");
            }
            if (!DataUtils.isEmpty(consumeInfo.getEmps().get(i).getRealName())) {
                buffer.append(consumeInfo.getEmps().get(i).getRealName());
            }
            if (!DataUtils.isEmpty(consumeInfo.getEmps().get(i).getEmpId())) {
                buffer.append(consumeInfo.getEmps().get(i).getEmpId());
            }
        }
        // Adopting the loaded lists makes them the starting selection for both dialogs and for
        // validateForm.
        projectTypes = consumeInfo.getProjectTypes();
        selectedEmps = consumeInfo.getEmps();
        staffText.setText(buffer.toString());
        // 回访日期
        selectVisitDay();
        // 显示图片
        if (consumeInfo.getConsumePhotos() != null) {
            for (ConsumePhoto photo : consumeInfo.getConsumePhotos()) {
                if (photo.getpIndex().equals("0")) {
                    BeautyApplication.getInstance().displayEmpPhoto(photo.getUrl(), firstPhotoView, 1);
                } else if (photo.getpIndex().equals("1")) {
                    BeautyApplication.getInstance().displayEmpPhoto(photo.getUrl(), secondPhotoView, 1);
                } else if (photo.getpIndex().equals("2")) {
                    BeautyApplication.getInstance().displayEmpPhoto(photo.getUrl(), thirdPhotoView, 1);
                }
            }
        }
        // 显示金额
        if (consumeInfo.getAmount() != null) {
            // The amount is shown through DataUtils.formatNoDecimal, unlike fillFormFields, which
            // shows the raw value.
            moneyEdit.setText("" + DataUtils.formatNoDecimal(consumeInfo.getAmount()));
        }
        // 显示时间
        if (consumeInfo.getReserveDate() != null) {
            timeText.setText(DataUtils.formatDateMinute(consumeInfo.getReserveDate()) + " " + DateUtil.getWeekDay(DataUtils.formatDate(consumeInfo.getReserveDate())));
        }
        // 备注
        remarkEdit.setText(consumeInfo.getRemark());
        // 显示服务项目
        showProjectTypes(projectTypes);
    }

    /**
     * validateForm both checks the form and writes it into consumeInfo, so it must run before
     * consumeInfo is serialized.
     */
    public void addConsume() {
        if (validateForm()) {
            Log.i("main", "参数" + JsonUtil.toJson(consumeInfo));
            loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this,
                    "", "正在预约，请稍后...");
            // Sent as a JSON body; success is handled by ServiceDetailsSaveListener.
            RequestHelper.addPostWithParams(
                    BeautyApplication.getInstance().getRequestQueue(),
                    "http://api.salon.example/reserve/consume/add",
                    new ServiceDetailsSaveListener(this),
                    new ActivityNetworkErrorListener(), null,
                    JsonUtil.toJson(consumeInfo), "application/json");
        }
    }

    /**
     * Tags arrive in one request with no paging; ServiceDetailsTagListener holds this activity.
     */
    private void queryProjectTags() {
        RequestHelper.addAuthenticatedGet(
                BeautyApplication.getInstance().getRequestQueue(),
                "http://api.salon.example/reserve/tag/s/1/d/-1",
                new ServiceDetailsTagListener(this),
                new ActivityNetworkErrorListener(), null);
    }

    /**
     * When tags are loaded, each tag whose name matches a selected project is marked checked, and
     * then the dialog is shown. Marks are only ever set to true, never cleared. With no tags, a
     * fetch is started instead and no dialog is shown by this call.
     */
    final void showProjectDialog() {
        // 没有项目的情况下，连接服务器查询
        if (tags != null && tags.size() > 0) {
            if (projectTypes != null) {
                for (int i = 0; i < tags.size(); i++) {
                    for (ProjectType type : projectTypes) {
                        if (type.getProName().equals(tags.get(i).getName())) {
                            projectAdapter.checkedPositions.put(i, true);
                        }
                    }

                }

                projectAdapter.notifyDataSetChanged();
            }
            if (projectDialog == null || !projectDialog.isShowing()) {
                projectDialog.show();
            }
        } else {
            queryProjectTags();
        }
    }

    /**
     * popupView and listView are overwritten by initStaffDialog, which runs next, so after init
     * those fields refer to the staff dialog's views. Pull-to-refresh is disabled because tags are
     * not paged.
     */
    private void initProjectDialog() {
        popupView = inflater.inflate(
                R.layout.client_popup_list_view, null);
        ((TextView) popupView.findViewById(R.id.title)).setText("请选择服务项目");
        listView = (PullToRefreshListView) popupView.findViewById(R.id.popup_list);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        projectDialogBuilder = new AlertDialog.Builder(
                this);
        projectDialogBuilder.setCancelable(true);
        listView.setAdapter(projectAdapter);
        projectDialogBuilder.setView(popupView);
        projectDialogBuilder.setPositiveButton("确定",
                new ServiceDetailsDeleteConfirmListener(this));
        projectDialogBuilder.setCancelable(true);
        projectDialog = projectDialogBuilder.create();
        projectDialog.setCanceledOnTouchOutside(true);
    }

    private void initStaffDialog() {
        popupView = inflater.inflate(R.layout.client_popup_list_view, null);
        ((TextView) popupView.findViewById(R.id.title)).setText("请选择服务员工");
        listView = (PullToRefreshListView) popupView.findViewById(R.id.popup_list);
        // BOTH mode lets the list pull for further pages through ServiceDetailsRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new ServiceDetailsRefreshListener(this));
        staffDialogBuilder = new AlertDialog.Builder(
                this);
        listView.setAdapter(staffAdapter);
        staffDialogBuilder.setView(popupView);
        staffDialogBuilder.setPositiveButton("确定",
                new ServiceDetailsCancelDeleteListener(this));
        staffDialogBuilder.setCancelable(true);
        staffDialog = staffDialogBuilder.create();
        staffDialog.setCanceledOnTouchOutside(true);
    }

    // 显示员工
    private void showStaffDialog() {
        // With staff loaded, every list position whose empId equals a selected employee's empId is
        // marked, and employees without an empId are never matched. With no staff, paging restarts
        // at 1 and a fetch is started with "-1".
        Log.i("main", "所有员工：当前员工" + (selectedEmps == null ? 0 : selectedEmps.size()));
        if (staffList != null && staffList.size() > 0) {
            if (selectedEmps != null && selectedEmps.size() > 0) {
                Log.i("main", "所有员工：" + selectedEmps.size());
                for (int i = 0; i < staffList.size(); i++)
                    // 显示选中的员工
                    for (ConsumeEmp emp : selectedEmps) {
                        Log.i("main", "所有员工：" + staffList.get(i).getRealName() + "当前员工：" + emp.getRealName());
                        if (emp.getEmpId() != null && emp.getEmpId().equals(staffList.get(i).getEmpId())) {
                            staffAdapter.checkedStates.put(i, true);
                        }
                    }
                staffAdapter.notifyDataSetChanged();
            }
            if (projectDialog == null || !projectDialog.isShowing()) {
                staffDialog.show();
            }
        } else {
            // 没有员工数据的情况下，连接服务器查询
            pageNumber = 1;
            queryStaff("-1");
        }
    }

    /**
     * Page 1 replaces the adapter's users and later pages append. pageNumber advances only after a
     * non-empty page, so an empty page is requested again next time. The parameter shadows the
     * staffList field, which this method does not assign, while showStaffDialog reads the field.
     */
    public void setStaffList(List<UserTO> staffList) {
        if (pageNumber == 1) {
            staffAdapter.setUsers(staffList);
        } else {
            staffAdapter.addUsers(staffList);
        }
        if (staffList != null && staffList.size() > 0)
            pageNumber++;

        showStaffDialog();
    }

    /**
     * Sends pageNumber as the "page" parameter; optDays and the shop id from prefs fill the two
     * URL placeholders.
     */
    public void queryStaff(String optDays) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageNumber);
        String url = DataUtils.format("http://api.salon.example/user/desktop/shop/%s/get/p/%s", prefs.getString("shopId", null), optDays);
        Log.i("main", "参数" + params.toString());
        RequestHelper.addPostWithQuery(
                BeautyApplication.getInstance().getRequestQueue(), url,
                new ServiceDetailsStaffListener(this),
                new ServiceDetailsStaffErrorListener(this),
                RequestHelper.defaultHeaders(), params);
    }

    /**
     * 修改服务数据
     */
    public void updateConsume() {
        // Same flow as addConsume, but sent to the update endpoint and handled by
        // ServiceDetailsSubmitListener.
        if (validateForm()) {
            Log.i("main", "参数" + JsonUtil.toJson(consumeInfo));
            loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this,
                    "", "正在修改，请稍后...");
            RequestHelper.addPostWithParams(
                    BeautyApplication.getInstance().getRequestQueue(),
                    "http://api.salon.example/reserve/consume/update",
                    new ServiceDetailsSubmitListener(this),
                    new ActivityNetworkErrorListener(), null,
                    JsonUtil.toJson(consumeInfo), "application/json");
        }
    }


    /**
     * Rebuilds projectTypes from the checked positions, mapping tag id to proCode and tag name to
     * proName, in key iteration order. Each checked key must be a valid position in tags.
     */
    final void collectSelectedProjects() {

        List<Tag> selected = new ArrayList<Tag>();
        // 获取当前列表中选中的项目列表
        for (int i : projectAdapter.checkedPositions.keySet()) {
            if (projectAdapter.checkedPositions.get(i)) {
                selected.add(tags.get(i));
            }
        }
        projectTypes = new ArrayList<>();
        for (Tag tag : selected) {
            ProjectType type = new ProjectType();
            type.setProCode(tag.getId());
            type.setProName(tag.getName());
            projectTypes.add(type);
        }

    }

    // 整理选择的员工
    final void collectSelectedStaff() {

        // Rebuilds selectedEmps from the checked staff positions, copying the user id, empId,
        // realName and name; each key must be a valid position in staffList.
        List<UserTO> selected = new ArrayList<UserTO>();
        // 获取当前列表中选中的员工列表
        for (int i : staffAdapter.checkedStates.keySet()) {
            if (staffAdapter.checkedStates.get(i)) {
                selected.add(staffList.get(i));
            }
        }
        selectedEmps = new ArrayList<>();
        for (UserTO to : selected) {
            ConsumeEmp emp = new ConsumeEmp();
            emp.setUserId(to.getId());
            emp.setEmpId(to.getEmpId());
            emp.setRealName(to.getRealName());
            emp.setName(to.getName());
            selectedEmps.add(emp);
        }

    }

    /**
     * Checks projects, then employees, then a non-empty amount, stopping at the first failure with
     * a toast.
     */
    private boolean validateForm() {
        if (projectTypes == null || projectTypes.size() == 0) {
            DialogHelper.showToast(ServiceDetailsActivity.this,
                    "请输选择服务项目");
            return false;
        }
        if (selectedEmps == null || selectedEmps.size() == 0) {
            DialogHelper.showToast(ServiceDetailsActivity.this,
                    "请选择服务员工");
            return false;
        }

        if (DataUtils.isEmpty(moneyEdit.getText().toString())) {
            DialogHelper.showToast(ServiceDetailsActivity.this,
                    "请输入金额");
            return false;
        }
        // These fields are written before the amount is parsed, so a parse failure still leaves
        // them updated in consumeInfo. The operator id defaults to null here, while
        // initFromReserve uses "".
        consumeInfo.setRemark(remarkEdit.getText().toString());
        consumeInfo.setVisitStatus(visitStatus);
        consumeInfo.setVisitDay(visitDay);
        consumeInfo.setOperatorId(prefs.getString("userId", null));
        consumeInfo.setProjectTypes(projectTypes);
        consumeInfo.setEmps(selectedEmps);
        try {
            // "88" becomes 88.0; text such as "abc" fails parsing and is reported with the same
            // toast as an empty amount.
            consumeInfo.setAmount(Double.parseDouble(moneyEdit.getText().toString()));
        } catch (NumberFormatException e) {
            DialogHelper.showToast(ServiceDetailsActivity.this,
                    "请输入金额");
            return false;
        }
        return true;
    }

    /**
     * Left empty because init does all view setup.
     */
    @Override
    protected void initView() {

    }

    public void showPhotoDialog() {
        // The dialog is built on first use and reused afterwards, so its listeners and layout are
        // set up only once.
        if (photoDialog == null) {
            if (photoDialogView == null) {
                photoDialogView = getLayoutInflater().inflate(
                        R.layout.photo_choose_dialog, null);
                photoDialogView.findViewById(R.id.img_depot).setOnClickListener(
                        new ServiceDetailsPopupOptionOneListener(this));
                photoDialogView.findViewById(R.id.photograph)
                        .setOnClickListener(
                                new ServiceDetailsPopupOptionTwoListener(this));
                photoDialogView.findViewById(R.id.cancel).setOnClickListener(
                        new ServiceDetailsPopupCloseListener(this));
            }
            // 控制dialog在底部出现
            int h = getWindowManager().getDefaultDisplay().getHeight();
            photoDialog = new Dialog(ServiceDetailsActivity.this,
                    R.style.transparentFrameWindowStyle);
            photoDialog.setContentView(photoDialogView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            Window window2 = photoDialog.getWindow();
            window2.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window2.getAttributes();
            wl.x = 0;
            // y is set to the screen height with full width, which pins the sheet to the bottom of
            // the screen as the comment above says.
            wl.y = h;
            wl.width = LinearLayout.LayoutParams.FILL_PARENT;
            wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            photoDialog.onWindowAttributesChanged(wl);
            photoDialog.setCanceledOnTouchOutside(true);
        }
        photoDialog.show();
    }
}
