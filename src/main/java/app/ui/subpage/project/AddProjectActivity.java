/*
 * Collects a new shop project: the classification passed in the intent is shown, the user types a
 * number, name and price, ticks any of three work types with a performance percentage for each,
 * and may attach up to three photos. The add button runs validateInputs, then
 * validateAndCollectDeductions, which fills workDeductions, then submitProject, which posts
 * everything as a JSON body. Photo slots are ImageViews tagged with their 1-based position.
 * onActivityResult turns the tapped slot's tag back into a position and hands each image to
 * uploadImage, which records a generated name in imageNames and adds another slot while fewer than
 * three exist.
 */
package app.ui.subpage.project;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.Jurisdiction;
import app.bean.ShopProjDed;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ApiUrls;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.JsonUtil;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class AddProjectActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult switches on; takePhoto starts the camera with
     * REQUEST_CAMERA.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_ALBUM = 1;
    private LinearLayout typeItemContainer, basicLayout, bigLayout, middleLayout, smallLayout;
    private CheckBox bigWorkCheck, middleWorkCheck, smallWorkCheck;
    private EditText serialNumberEdit, nameEdit, priceEdit;
    private EditText discountEdit, bigDiscountEdit, middleDiscountEdit, smallDiscountEdit;
    private Button addButton;
    private TextView typeTextView, classificationView;
    /**
     * Rows added by addTypeItem; onClick copies its size into itemCount before submitting.
     */
    private List<View> itemViews;
    private LayoutInflater inflater;

    /**
     * Work-type deductions sent as shopProjDed. Entries are matched by work name, so
     * validateAndCollectDeductions adds each type at most once, and an unticked type keeps its
     * entry with flag "0".
     */
    private List<ShopProjDed> workDeductions;
    int itemCount;
    private View photoChooseView;
    /**
     * The photo slot the user tapped, read in onActivityResult to learn which position a result
     * belongs to; it has to be set before a camera or album result arrives.
     */
    ImageView currentImageView = null;
    /**
     * Slots in creation order; the slot at index i carries the tag i + 1.
     */
    List<ImageView> imageViews;
    /**
     * Number of slots added so far; uploadImage stops adding slots once it reaches three.
     */
    private int imageCount = 0;
    /**
     * Generated file names indexed by slot position, each still carrying its "_" + position
     * suffix.
     */
    List<String> imageNames;
    String uploadedImageName;
    Dialog photoDialog;

    @Override
    protected void init() {
        setContentView(R.layout.add_project);
        uploadImageToken(2);
        setupTitleBar5("新增项目");
        initViews();

        workDeductions = new ArrayList<>();
        imageNames = new ArrayList<>();
        imageViews = new ArrayList<>();

        typeItemContainer = (LinearLayout) findViewById(R.id.type_item_view);
        // inflater must be set, and imageViews created, before addImageSlot inflates the first
        // slot into basicLayout, which initViews has already looked up.
        inflater = getLayoutInflater();
        initPlaceholder();
        // Starts with one empty photo slot; later slots are added only by uploadImage.
        addImageSlot();
        showGuideMask(R.drawable.add_project, "add_project");
    }

    private void initViews() {
        itemViews = new ArrayList<>();
        classificationView = (TextView) this.findViewById(R.id.classification_ed);

        // The classification extra is shown only when it equals one of eight known labels; for any
        // other value the view keeps the text from the layout.
        if (getIntent().getStringExtra("Classification").equals("剪发")) {
            classificationView.setText("剪发");
        } else if (getIntent().getStringExtra("Classification").equals("护理")) {
            classificationView.setText("护理");
        } else if (getIntent().getStringExtra("Classification").equals("烫染")) {
            classificationView.setText("烫染");
        } else if (getIntent().getStringExtra("Classification").equals("洗头")) {
            classificationView.setText("洗头");
        } else if (getIntent().getStringExtra("Classification").equals("造型")) {
            classificationView.setText("造型");
        } else if (getIntent().getStringExtra("Classification").equals("美甲")) {
            classificationView.setText("美甲");
        } else if (getIntent().getStringExtra("Classification").equals("足浴")) {
            classificationView.setText("足浴");
        } else if (getIntent().getStringExtra("Classification").equals("美容")) {
            classificationView.setText("美容");
        }

        serialNumberEdit = (EditText) this.findViewById(R.id.Serial_number_ed);
        nameEdit = (EditText) this.findViewById(R.id.the_name_ed);
        priceEdit = (EditText) this.findViewById(R.id.price_ed);

        addButton = (Button) this.findViewById(R.id.add_project_button);
        addButton.setOnClickListener(this);

        bigWorkCheck = (CheckBox) this.findViewById(R.id.big_work);
        middleWorkCheck = (CheckBox) this.findViewById(R.id.middle_work);
        smallWorkCheck = (CheckBox) this.findViewById(R.id.small_work);
        basicLayout = (LinearLayout) this.findViewById(R.id.basic_view);
        basicLayout.setOnClickListener(this);

        bigLayout = (LinearLayout) this.findViewById(R.id.big_layout);
        middleLayout = (LinearLayout) this.findViewById(R.id.middle_layout);
        smallLayout = (LinearLayout) this.findViewById(R.id.small_layout);

        bigDiscountEdit = (EditText) this.findViewById(R.id.big_The_discount);
        middleDiscountEdit = (EditText) this.findViewById(R.id.middle_The_discount);
        smallDiscountEdit = (EditText) this.findViewById(R.id.small_The_discount);

        bigWorkCheck.setOnCheckedChangeListener(new WorkTypeCheckListener(0, "大工"));
        middleWorkCheck.setOnCheckedChangeListener(new WorkTypeCheckListener(1, "中工"));
        smallWorkCheck.setOnCheckedChangeListener(new WorkTypeCheckListener(2, "小工"));
    }

    private void initPlaceholder() {
    }

    /**
     * Shows or hides one work type's percentage section as its checkbox changes; index 0, 1 or 2
     * picks the big, middle or small section.
     */
    class WorkTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

        int index;
        String label;

        public WorkTypeCheckListener(int index, String label) {
            this.index = index;
            this.label = label;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                setSectionVisible(index, true);
            } else {
                setSectionVisible(index, false);
            }
        }
    }

    /**
     * Showing a section requests focus; hiding it clears its percentage, so a type ticked again
     * starts empty. An index other than 0, 1 or 2 does nothing.
     */
    private void setSectionVisible(int section, boolean visible) {
        switch (section) {
            case 0:
                if (visible) {
                    bigLayout.setVisibility(View.VISIBLE);
                    bigDiscountEdit.requestFocus();
                } else {
                    bigLayout.setVisibility(View.GONE);
                    setTextSafe(bigDiscountEdit, "");
                }
                break;
            case 1:
                if (visible) {
                    middleLayout.setVisibility(View.VISIBLE);
                    middleLayout.requestFocus();
                } else {
                    middleLayout.setVisibility(View.GONE);
                    setTextSafe(middleDiscountEdit, "");
                }
                break;
            case 2:
                if (visible) {
                    smallLayout.setVisibility(View.VISIBLE);
                    smallLayout.requestFocus();
                } else {
                    smallLayout.setVisibility(View.GONE);
                    setTextSafe(smallDiscountEdit, "");
                }
                break;
        }
    }

    private void setTextSafe(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Handles the three work types in the same pattern: an entry is looked up by name, a ticked
     * type needs non-empty text and its entry is updated or appended with flag "1", and an
     * unticked type's existing entry is flagged "0". Returns false after a toast on the first
     * ticked type left empty, or when none is ticked. For example, ticking only the big type with
     * "30" on an empty list appends one entry with value 0.3 and flag "1". Non-numeric text makes
     * parsePercent throw, which onClick catches.
     */
    private boolean validateAndCollectDeductions() {
        boolean valid = false;
        int bigIndex = findWorkIndex(getString(R.string.work_type_big));
        int checkedCount = 0;

        if (bigWorkCheck.isChecked()) {
            checkedCount++;
            String text = bigDiscountEdit.getText().toString();
            if (DataUtils.isEmpty(text)) {
                DialogHelper.showToast(getApplicationContext(), "请填写大工业绩比例！");
                // Returning here leaves earlier types already written to workDeductions; because
                // entries are found by name, a later press updates them rather than adding copies.
                return valid;
            }
            if (bigIndex >= 0) {
                workDeductions.get(bigIndex).setWorkDed(parsePercent(text));
                workDeductions.get(bigIndex).setFlag("1");
            } else {
                ShopProjDed deduction = new ShopProjDed();
                deduction.setWorkName(getString(R.string.work_type_big));
                deduction.setWorkDed(parsePercent(text));
                deduction.setFlag("1");
                workDeductions.add(deduction);
            }
        } else if (bigIndex >= 0) {
            workDeductions.get(bigIndex).setFlag("0");
        }

        int middleIndex = findWorkIndex(getString(R.string.work_type_middle));
        if (middleWorkCheck.isChecked()) {
            checkedCount++;
            String text = middleDiscountEdit.getText().toString();
            if (DataUtils.isEmpty(text)) {
                DialogHelper.showToast(getApplicationContext(), "请填写中工业绩比例！");
                return valid;
            }
            if (middleIndex >= 0) {
                workDeductions.get(middleIndex).setWorkDed(parsePercent(text));
                workDeductions.get(middleIndex).setFlag("1");
            } else {
                ShopProjDed deduction = new ShopProjDed();
                deduction.setWorkName(getString(R.string.work_type_middle));
                deduction.setWorkDed(parsePercent(text));
                deduction.setFlag("1");
                workDeductions.add(deduction);
            }
        } else if (middleIndex >= 0) {
            workDeductions.get(middleIndex).setFlag("0");
        }

        int smallIndex = findWorkIndex(getString(R.string.work_type_small));
        if (smallWorkCheck.isChecked()) {
            checkedCount++;
            String text = smallDiscountEdit.getText().toString();
            if (DataUtils.isEmpty(text)) {
                DialogHelper.showToast(getApplicationContext(), "请填写小工业绩比例！");
                return valid;
            }
            if (smallIndex >= 0) {
                workDeductions.get(smallIndex).setWorkDed(parsePercent(text));
                workDeductions.get(smallIndex).setFlag("1");
            } else {
                ShopProjDed deduction = new ShopProjDed();
                deduction.setWorkName(getString(R.string.work_type_small));
                deduction.setWorkDed(parsePercent(text));
                deduction.setFlag("1");
                workDeductions.add(deduction);
            }
        } else if (smallIndex >= 0) {
            workDeductions.get(smallIndex).setFlag("0");
        }

        // Reached only when every ticked type had text, so checkedCount here is the number of
        // ticked types.
        if (checkedCount <= 0) {
            DialogHelper.showToast(getApplicationContext(), "请至少选择一个工种！");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Returns the position of the first entry whose work name equals name, or -1 when name is
     * empty or nothing matches.
     */
    private int findWorkIndex(String name) {
        if (!DataUtils.isEmpty(name)) {
            int index = 0;
            for (ShopProjDed deduction : workDeductions) {
                if (name.equals(deduction.getWorkName())) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    // The input is a percentage; it is stored as a fraction.
    private Double parsePercent(String text) {
        // For example "30" becomes 0.3; text that Double.valueOf rejects throws
        // NumberFormatException.
        return Double.valueOf(text) / 100.0;
    }

    protected void addTypeItem(String label, int index) {
        View itemView = inflater.inflate(R.layout.project_add_view_item, null);
        typeTextView = (TextView) itemView.findViewById(R.id.Type_of_work);
        discountEdit = (EditText) itemView.findViewById(R.id.The_discount);

        if (itemViews.size() == 3) {
            itemViews.set(index, itemView);
        } else {
            itemViews.add(itemView);
        }

        typeItemContainer.addView(itemView);
        typeTextView.setText(label);
    }

    @Override
    public void onClick(View v) {
        // The add button checks the text fields first, then the work types, and submits only when
        // both pass.
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.add_project_button:
                itemCount = itemViews.size();
                if (!validateInputs()) {
                    return;
                }
                // The catch covers parsePercent inside validateAndCollectDeductions; entries
                // updated before the bad field stay as written.
                try {
                    if (validateAndCollectDeductions()) {
                        submitProject(itemCount);
                    }
                } catch (NumberFormatException e) {
                    DialogHelper.showToast(getApplicationContext(), "请填写正确的业绩比例！");
                }
                break;
            default:
                break;
        }
    }

    private boolean checkDiscountsFilled() {
        boolean valid = false;
        for (int i = 0; i < itemCount; i++) {
            EditText editText = (EditText) itemViews.get(i).findViewById(R.id.The_discount);
            if (DataUtils.isEmpty(editText.getText().toString())) {
                DialogHelper.showToast(getApplicationContext(), "请填写业绩比例！");
                return valid;
            }
        }
        valid = true;
        return valid;
    }

    /**
     * Shows a progress dialog, builds the request map from the text fields, the shop id in prefs,
     * the brand id extra and workDeductions, and posts it as a JSON body through the application's
     * request queue. The response and any error go to AddProjectResponseListener and
     * AddProjectErrorListener, each given this activity.
     */
    private void submitProject(int itemCount) {
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "新增中，请稍后。。。");

        Map<String, Object> params = new HashMap<>();
        // Falls back to null when no shopId is stored.
        params.put("shopSerial", prefs.getString("shopId", null));
        // The classification text is sent under the name key, while the typed project name goes
        // under projName.
        params.put("name", classificationView.getText().toString());
        params.put("projNo", serialNumberEdit.getText().toString());
        params.put("projName", nameEdit.getText().toString());
        params.put("projPrice", priceEdit.getText().toString());
        params.put("prjoImgName", uploadedImageName);
        // The whole list is sent, including entries flagged "0"; the cast holds because init
        // creates it as an ArrayList.
        params.put("shopProjDed", (Serializable) workDeductions);
        params.put("shopCodeId", getIntent().getStringExtra("brandid"));

        Log.i("Add", "" + params);
        RequestHelper.addRawBodyRequest(BeautyApplication.getInstance().getRequestQueue(), "http://desktop.example/add/shopProj/mt", new AddProjectResponseListener(this), new AddProjectErrorListener(this), JsonUtil.toJson(params), "application/json");
    }

    /**
     * Checks number, name and price in that order and toasts about the first empty one; only
     * emptiness is tested here.
     */
    private boolean validateInputs() {
        boolean valid = false;
        if (DataUtils.isEmpty(serialNumberEdit.getText().toString())) {
            DialogHelper.showToast(getApplicationContext(), "请输入自定义编号");
        } else if (DataUtils.isEmpty(nameEdit.getText().toString())) {
            DialogHelper.showToast(getApplicationContext(), "请输入项目或者 产品名称");
        } else if (DataUtils.isEmpty(priceEdit.getText().toString())) {
            DialogHelper.showToast(getApplicationContext(), "请输入价格");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Wires the back button to onClick, which finishes, sets the title and blanks the save label.
     */
    private void setupTitleBar5(String title) {
        this.findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    /**
     * Inflates one slot, appends its ImageView, tags it with its 1-based position, which is the
     * list size after the add, and adds it to basicLayout. For example the third slot gets tag
     * "3", which onActivityResult turns back into position 2.
     */
    private void addImageSlot() {
        View imageSlot = inflater.inflate(R.layout.basic_title_item, null);
        ImageView imageView = (ImageView) imageSlot.findViewById(R.id.addImg);
        imageViews.add(imageView);
        imageView.setTag("" + imageViews.size());
        imageView.setOnClickListener(new AddProjectImageClickListener(this));
        basicLayout.addView(imageSlot);
        imageCount += 1;
    }

    /**
     * Builds a name from a random UUID, the path's extension and the slot position, records it in
     * imageNames, then passes the name without its suffix, uploadToken and an
     * AddProjectImageLoadListener holding the position and bitmap to uploader.a. For example
     * "/x/p.jpg" at position 1 is recorded as "<uuid>.jpg_1" and passed on as "<uuid>.jpg".
     */
    public void uploadImage(final Bitmap bitmap, String imagePath, final int position) {
        com.i.a.c.n uploader = new com.i.a.c.n();
        // Everything from the last dot on, so "/x/p.jpg" gives ".jpg".
        String extension = imagePath.substring(imagePath.lastIndexOf("."));
        // The "_" + position suffix is kept locally only; the uploaded key has it stripped.
        String fileName = UUID.randomUUID() + extension + "_" + position;
        Log.i("main", "七牛" + fileName.replace("_" + position, ""));

        // A position already covered replaces its name, as when a slot is refilled; otherwise the
        // name is appended and another slot added while fewer than three exist. With two names,
        // position 1 replaces the second, while position 2 appends a third and, with imageCount at
        // 2, adds the third slot.
        if (imageNames.size() != 0 && position < imageNames.size()) {
            imageNames.set(position, fileName);
        } else {
            imageNames.add(fileName);
            if (imageCount < 3) {
                addImageSlot();
            }
        }

        Log.i("main", "imgs.size()" + imageNames.size() + "views" + imageViews.size());

        uploader.a(imagePath, fileName.replace("_" + position, ""), uploadToken, new AddProjectImageLoadListener(this, position, bitmap), null);
    }

    /**
     * Only successful results are handled; a cancelled camera or album result leaves every slot as
     * it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The captured image is read back from ApiUrls.cameraImageFullPath; data is
                    // not used for the camera case.
                    Bitmap cameraBitmap = BitmapUtils.decodeAndRotate(ApiUrls.cameraImageFullPath, false);
                    // A tag of "2" gives position 1.
                    int index = Integer.parseInt(currentImageView.getTag().toString()) - 1;
                    uploadImage(cameraBitmap, ApiUrls.cameraImageFullPath, index);
                    break;
                case REQUEST_ALBUM:
                    try {
                        List<String> selectedPaths = data.getStringArrayListExtra("select_result");
                        // Album images take positions from the tapped slot on, in selection
                        // order, and images past the third slot are left out.
                        int slot = Integer.parseInt(currentImageView.getTag().toString()) - 1;
                        // For example, tapping the slot tagged "2" and choosing three images sends
                        // the first two to positions 1 and 2 and leaves out the third.
                        for (int i = 0; i < selectedPaths.size() && slot + i < 3; i++) {
                            String imagePath = selectedPaths.get(i);
                            try {
                                Bitmap bitmap = BitmapUtils.decodeAndRotate(imagePath, false);
                                // The progress dialog is shown and dismissed within each iteration. An
                                // exception is logged and the loop moves on to the next image.
                                loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "上传中，请稍后...");
                                try {
                                    // An image that decodes to null is skipped, so it gets no name
                                    // in imageNames.
                                    if (bitmap != null) {
                                        uploadImage(bitmap, imagePath, slot + i);
                                    }
                                } finally {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void logoutToLogin() {
        MultiImageSelectorActivity.a(this, 1, 3, 1);
    }

    /**
     * Runs only with external storage mounted: makes sure DCIM/Camera exists and asks the camera
     * app to write image.jpg there, so each capture replaces the last one; the result comes back
     * under REQUEST_CAMERA.
     */
    public void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cacheDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            String photoPath = cacheDir + "/image.jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            DialogHelper.showToast(this, "SD卡不可用");
        }
    }

    /**
     * The view and dialog are built on first use and reused afterwards; the dialog spans the
     * screen width, is offset down by the display height and closes on an outside touch.
     */
    public void showPhotoDialog() {
        if (photoDialog == null) {
            if (photoChooseView == null) {
                photoChooseView = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
                // The three buttons go to separate listener objects, each given this activity.
                photoChooseView.findViewById(R.id.img_depot).setOnClickListener(new AddProjectCancelClickListener(this));
                photoChooseView.findViewById(R.id.photograph).setOnClickListener(new AddProjectConfirmClickListener(this));
                photoChooseView.findViewById(R.id.cancel).setOnClickListener(new AddProjectDismissClickListener(this));
            }

            photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            photoDialog.setContentView(photoChooseView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Window window = photoDialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = getWindowManager().getDefaultDisplay().getHeight();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            photoDialog.onWindowAttributesChanged(params);
            photoDialog.setCanceledOnTouchOutside(true);
        }
        photoDialog.show();
    }

    /**
     * Sets the inherited jurisdiction field; ChangeForceActivity uses the same two values.
     */
    @Override
    protected void initView() {
        jurisdiction = new Jurisdiction("项目设置", "00040301");
    }
}
