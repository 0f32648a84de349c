/*
 * Shows one shop project, lets the user edit its name, price and deduction items, and attaches up
 * to five photos, then posts the project back as JSON. init builds the views and starts the detail
 * request, whose callback fills the screen through fillData. Photo slots are chosen by the image
 * tab listeners, which set currentImageView and currentImageIndex before the photo dialog opens
 * camera or gallery. onActivityResult then feeds the chosen bitmap to uploadImage, which also
 * rewrites the bean's image-name list. Edits from selection screens come back through
 * onActivityResult and are copied into projectBean, which save serializes.
 */
package app.ui.subpage.project;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bean.ShopProjDed;
import app.bean.ShopProjectBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ApiUrls;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.RequestHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProjectDetailsActivity extends BaseActivity implements View.OnClickListener {

    private List<ImageView> photoViews;
    private TextView workNameView;// 工种
    private LinearLayout basicDetailsView;// 基本内容
    private LinearLayout projectItemView;// 扣款分项
    private TextView cuttingView;
    private TextView serialNumberView;
    private TextView nameView;
    private TextView priceView;
    private TextView discountView;
    private Button complete;
    private RelativeLayout classificationLayout;//扣款分类
    private RelativeLayout nameLayout;//项目名称
    private RelativeLayout priceLayout;//项目价格
    private List<View> itemViews;
    private TextView workTypeView;
    private View itemView;
    private TextView itemWorkTypeView;
    private TextView itemDiscountView;
    private LayoutInflater inflater;
    /**
     * Gates onImageUrl: images are redrawn from the bean only while this is true.
     */
    boolean saving = false;
    /**
     * Shared edit model: every edit in onActivityResult and uploadImage writes here, and save
     * serializes it whole.
     */
    ShopProjectBean projectBean = new ShopProjectBean();
    List<ShopProjDed> projectDeductions = new ArrayList<>();
    private static final int CAMERA_REQUEST_CODE = 0;
    private static final int PICK_REQUEST_CODE = 1;
    /**
     * Target view for the next captured or picked photo; uploadImage draws into it without a null
     * check, so it must be set before camera or gallery results arrive.
     */
    ImageView currentImageView = null;
    /**
     * Five slots, indexed like basicImgA to basicImgE; slot k is true once initImages has
     * displayed a stored image there.
     */
    private boolean[] imageLoaded = new boolean[]{false, false, false, false, false};
    /**
     * Slot k holds the stored name with suffix "_k" (for example "x.jpg_2" for slot 2), or "" when
     * the slot is empty.
     */
    private String[] imageNames = new String[]{"", "", "", "", ""};
    ImageView basicImgA, basicImgB, basicImgC, basicImgD, basicImgE;
    /**
     * Slot index the next camera or gallery result is written to; read in onActivityResult and
     * passed to uploadImage.
     */
    int currentImageIndex = 0;

    // 初始化
    private void initViews() {
        // Must be created before addProjectItems runs, since each inflated deduction row is added
        // to this list.
        itemViews = new ArrayList<>();
        workNameView = (TextView) findViewById(R.id.The_workname);
        basicDetailsView = (LinearLayout) findViewById(R.id.basic_details_view);
        projectItemView = (LinearLayout) findViewById(R.id.project_item_view);
        cuttingView = (TextView) findViewById(R.id.cutting);
        cuttingView.setOnClickListener(this);
        serialNumberView = (TextView) findViewById(R.id.Serial_number);
        serialNumberView.setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.The_name);
        nameView.setOnClickListener(this);
        priceView = (TextView) findViewById(R.id.The_price);
        priceView.setOnClickListener(this);
        workTypeView = (TextView) findViewById(R.id.Type_of_work);
        discountView = (TextView) findViewById(R.id.The_discount);
        complete = (Button) findViewById(R.id.complete);
        complete.setOnClickListener(this);
        classificationLayout = (RelativeLayout) findViewById(R.id.classification_layout);
        nameLayout = (RelativeLayout) findViewById(R.id.name_layout);
        priceLayout = (RelativeLayout) findViewById(R.id.price_layout);
        classificationLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        basicImgA = (ImageView) findViewById(R.id.basic_img_a);
        basicImgB = (ImageView) findViewById(R.id.basic_img_b);
        basicImgC = (ImageView) findViewById(R.id.basic_img_c);
        basicImgD = (ImageView) findViewById(R.id.basic_img_d);
        basicImgE = (ImageView) findViewById(R.id.basic_img_e);
        // Each of the five image views gets its own listener class, one per slot.
        basicImgA.setOnClickListener(new ProjectDetailsTabAllListener(this));
        basicImgB.setOnClickListener(new ProjectDetailsTabSecondListener(this));
        basicImgC.setOnClickListener(new ProjectDetailsTabThirdListener(this));
        basicImgD.setOnClickListener(new ProjectDetailsTabFourthListener(this));
        basicImgE.setOnClickListener(new ProjectDetailsTabFifthListener(this));
    }

    private void loadDetails() {
        showProgress("加载中，请稍后。。。");
        Map<String, String> args = new HashMap<>();
        // Both the shop and the project id must be present; the id comes from the Intent that
        // opened this screen.
        args.put("shopSerial", prefs.getString("shopId", null));
        args.put("id", getIntent().getStringExtra("id"));
        Log.i("项目明细", "" + args);
        RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "http://api.salon.example/get/shopProjById/mt", new ProjectDetailsLoadCallback(this), new ProjectDetailsNetworkErrorCallback(this), args);
    }

    @Override
    protected void initView() {

    }

    public void uploadImage(Bitmap bm, String path, int no) {
        showProgress("上传中，请稍后...");
        com.i.a.c.n upload = new com.i.a.c.n();
        currentImageView.setImageBitmap(bm);
        // 对图片名进行编号
        String ext = path.substring(path.lastIndexOf("."));
        // Builds the stored name: for path "/a/b.jpg" and no 2 this is "<uuid>.jpg_2"; the suffix
        // marks the slot, and the upload itself uses the name without it.
        String newName = UUID.randomUUID() + ext + "_" + no;
        Log.i("main", "七牛" + newName.replace("_" + no, ""));
        imageNames[no] = newName;
        // Rebuilds the bean's image list from all non-empty slots, each followed by a comma, e.g.
        // "p.jpg_0,q.jpg_2,"; the order is slot order, not upload order.
        StringBuffer buff = new StringBuffer();
        for (String tmp : imageNames) {
            if (!DataUtils.isEmpty(tmp)) {
                buff.append(tmp + ",");
            }
        }
        projectBean.setPrjoImgName(buff.toString());
        upload.a(path, newName.replace("_" + no, ""), uploadToken, new ProjectDetailsImageLoadListener(this), null);
    }


    @Override
    protected void init() {
        // The layout must be set before initViews looks up views, and loadDetails runs last so its
        // callback finds the views ready.
        setContentView(R.layout.project_details);
        uploadImageToken(2);
        fetchImageUrl(2);
        initTitleBar("项目明细");
        initViews();
        photoViews = new ArrayList<>();
        inflater = getLayoutInflater();
        loadDetails();
    }

    @Override
    protected void onImageUrl() {
        // Only redraws images while saving is set, using whatever image names the bean currently
        // holds.
        if (saving) {
            initImages(projectBean.getPrjoImgName());
        }
    }

    public void initImages(String picturePaths) {
        Log.i("main", "初始化图片" + picturePaths);
        if (!DataUtils.isEmpty(picturePaths)) {
            // String.split drops trailing empty strings, so the trailing comma written by
            // uploadImage adds no empty entry.
            String[] array = picturePaths.split(",");
            for (int i = 0; i < array.length; i++) {
                String name = array[i].trim();
                // A name is assigned to every slot k whose "_k" it ends with; a later name with
                // the same suffix overwrites an earlier one.
                for (int k = 0; k < imageNames.length; k++) {
                    if (name.endsWith("_" + k)) {
                        imageNames[k] = name;
                    }
                }
            }
            if (!DataUtils.isEmpty(picturePaths)) {
                // Walks all five slots; the first matching "_k" test picks the view, and the
                // suffix is removed to form the image URL under imageBaseUrl.
                for (String name : imageNames) {
                    if (name.contains("_0")) {
                        BeautyApplication.getInstance().displayDefaultImage(imageBaseUrl
                                + name.replace("_0", ""), basicImgA, 2);
                        imageLoaded[0] = true;
                    } else if (name.contains("_1")) {
                        BeautyApplication.getInstance().displayDefaultImage(imageBaseUrl
                                + name.replace("_1", ""), basicImgB, 2);
                        imageLoaded[1] = true;
                    } else if (name.contains("_2")) {
                        BeautyApplication.getInstance().displayDefaultImage(imageBaseUrl
                                + name.replace("_2", ""), basicImgC, 2);
                        imageLoaded[2] = true;
                    } else if (name.contains("_3")) {
                        BeautyApplication.getInstance().displayDefaultImage(imageBaseUrl
                                + name.replace("_3", ""), basicImgD, 2);
                        imageLoaded[3] = true;
                    } else if (name.contains("_4")) {
                        BeautyApplication.getInstance().displayDefaultImage(imageBaseUrl
                                + name.replace("_4", ""), basicImgE, 2);
                        imageLoaded[4] = true;
                    }
                }
            }
        }
    }

    Dialog photoDialog;
    private View photoDialogView;

    @SuppressWarnings("deprecation")
    public void logoutToLogin() {
        // The dialog and its view are built once and reused on later calls, so the listeners are
        // attached only the first time.
        if (photoDialog == null) {
            if (photoDialogView == null) {
                photoDialogView = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
                photoDialogView.findViewById(R.id.img_depot).setOnClickListener(new ProjectDetailsDialogResetListener(this));
                photoDialogView.findViewById(R.id.photograph).setOnClickListener(new ProjectDetailsDialogCloseListener(this));
                photoDialogView.findViewById(R.id.cancel).setOnClickListener(new ProjectDetailsDialogDismissListener(this));
            }
            // 初始化Dialog
            photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            photoDialog.setContentView(photoDialogView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Window window = photoDialog.getWindow();
            // 设置显示动画
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // y is set to the display height, which places the window at the bottom of the screen.
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            // 以下这两句是为了保证按钮可以水平满屏
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置显示位置
            photoDialog.onWindowAttributesChanged(wl);
            // 设置点击外围解散
            photoDialog.setCanceledOnTouchOutside(true);
        }
        photoDialog.show();
    }

    public void openGallery() {
        // The gallery result returns with PICK_REQUEST_CODE and is resolved to a file path in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to the fixed file ApiUrls.cameraImageFullPath, which onActivityResult
        // reads back for CAMERA_REQUEST_CODE.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(ApiUrls.cameraImageFullPath)));
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 填充数据
     */
    protected void fillData(ShopProjectBean projectBean, int position) {
        // Copies the bean's fields into the header views; the price is shown through
        // DataUtils.formatTwoDecimals, and the deduction rows are appended below.
        cuttingView.setText(projectBean.getName());
        serialNumberView.setText(projectBean.getProjNo());
        nameView.setText(projectBean.getProjName());
        priceView.setText(DataUtils.formatTwoDecimals(projectBean.getProjPrice()));
        Log.i("AAAAAAAAAA", "" + projectBean.getShopProjDed());
        addProjectItems(projectBean.getShopProjDed());
    }

    /**
     * Appends rows without clearing first, so callers that replace the list must empty
     * projectItemView and itemViews beforehand.
     */
    private void addProjectItems(List<ShopProjDed> shopProjChargedList) {
        String workName = "";
        for (int i = 0; i < shopProjChargedList.size(); i++) {
            // Only entries whose flag is "1" get a row and count toward the joined work name.
            if (!DataUtils.isEmpty(shopProjChargedList.get(i).getFlag())) {
                if ("1".equals(shopProjChargedList.get(i).getFlag())) {
                    itemView = inflater.inflate(R.layout.project_add_view, null);
                    itemWorkTypeView = (TextView) itemView.findViewById(R.id.Type_of_work);
                    itemDiscountView = (TextView) itemView.findViewById(R.id.The_discount);
                    projectItemView.addView(itemView);
                    itemViews.add(itemView);
                    itemWorkTypeView.setText(shopProjChargedList.get(i).getWorkName());
                    // Joins work names with "/": entries "A" then "B" yield "A/B".
                    if (workName.isEmpty()) {
                        workName += shopProjChargedList.get(i).getWorkName();
                    } else {
                        workName += "/" + shopProjChargedList.get(i).getWorkName();
                    }
                    if (!DataUtils.isEmpty(shopProjChargedList.get(i).getWorkDed())) {
                        // The deduction is a fraction shown as a rounded percent: 0.155 gives
                        // round(15.5) = 16, shown as "16%".
                        int discount = (int) Math.round(shopProjChargedList.get(i).getWorkDed() * 100);
                        itemDiscountView.setText(String.valueOf(discount) + "%");
                    }
                    // Every row shares a listener that receives the whole list, not just this
                    // entry.
                    itemView.setOnClickListener(new ProjectDetailsChangeForceListener(this, shopProjChargedList));
                }
            }
        }
        // Set after the loop, so an empty list or no "1" flags clears the work-name header.
        workNameView.setText(workName);
    }

    private void initTitleBar(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        TextView mTitle = (TextView) findViewById(R.id.tv_title);
        mTitle.setText("" + title);

        TextView mSave = (TextView) findViewById(R.id.tv_save);
        // The save label on the title bar is blanked; this screen saves through the complete
        // button instead.
        mSave.setText("");

    }

    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;

            case R.id.complete:
                // Passes true so save posts to the update URL rather than the image-upload URL.
                save(true);
                break;

            case R.id.name_layout:
                // Request codes 2 and 3 come back in onActivityResult with result code 1 and
                // update the name and price.
                startSelect("text", "名称", "请输入项目名称", nameView.getText().toString(), 2);
                break;

            case R.id.price_layout:
                startSelect("number", "价格", "请输入项目价格", priceView.getText().toString(), 3);
                break;

            default:
                break;
        }
    }
    /**
     * Sends the whole bean as a JSON body; true selects the project update URL, false the image
     * upload URL.
     */
    void save(boolean isComplete) {
        Log.i("main", "" + JsonUtil.toJson(projectBean));
        String url = isComplete ? "http://api.salon.example/update/ShopProj/mt"
                : "http://api.salon.example/upload/ShopProjImg/mt";
        showProgress("保存中，请稍后...");
        // 设置商户ID
        projectBean.setShopSerial(prefs.getString("shopId", null));
        // 设置项目ID
        projectBean.setId(getIntent().getStringExtra("id"));
        // The shop serial and project id are stamped just before sending so the body always
        // matches the current shop and the project this screen was opened for.
        Log.d("aa", "StringURL : " + projectBean);
        RequestHelper.addRawBodyRequest(BeautyApplication.getInstance().getRequestQueue(), url, new ProjectDetailsSaveCallback(this),
                new ProjectDetailsSaveErrorCallback(
                this), JsonUtil.toJson(projectBean),
                "application/json");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK covers only the camera and gallery cases; the text edits and deduction list
        // use the custom result codes 1 and 10 below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // The bitmap is decoded from the same fixed path openCamera wrote to, and
                    // uploaded into the current slot.
                    uploadImage(BitmapUtils.decodeAndRotate(ApiUrls.cameraImageFullPath, false),
                            ApiUrls.cameraImageFullPath, currentImageIndex);
                    break;
                case PICK_REQUEST_CODE:
                    Bitmap bm = null;
                    String path = null;
                    try {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {
                                MediaStore.Images.Media.DATA
                        };
                        // Resolves the picked content URI to a file path through its MediaStore
                        // DATA column.
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        try {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            path = cursor.getString(columnIndex);
                        } finally {
                            // The cursor is closed even when reading the column throws.
                            cursor.close();
                        }
                        // A null bitmap skips the upload; any exception in this block is printed
                        // and the result ignored.
                        bm = BitmapUtils.decodeAndRotate(path, false);
                        if (bm != null) {
                            uploadImage(bm, path, currentImageIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        // Result code 1 returns edited text; request 1 sets the deduction category, 2 the name, 3
        // the price parsed as a double.
        if (resultCode == 1) {
            if (requestCode == 1) {
                cuttingView.setText("" + data.getStringExtra("text"));
                // 设置扣款分类名称
                projectBean.setName(cuttingView.getText().toString());
            } else if (requestCode == 2) {
                nameView.setText("" + data.getStringExtra("text"));
                // 设置项目名称
                projectBean.setProjName(nameView.getText().toString());
            } else if (requestCode == 3) {
                priceView.setText("" + data.getStringExtra("text"));
                // 设置项目价格
                projectBean.setProjPrice(Double.valueOf(priceView.getText().toString()));
            }
        }

        // 添加或改变项目分项
        if (resultCode == 10 && requestCode == 1) {
            // Clears the rows and the old list first, because addProjectItems only appends; the
            // returned list then becomes the bean's deduction list.
            projectItemView.removeAllViews();
            itemViews.clear();
            projectDeductions.clear();
            projectDeductions = (List<ShopProjDed>) data.getSerializableExtra("list");
            projectBean.setShopProjDed(projectDeductions);
            addProjectItems(projectDeductions);
        }
    }
}
