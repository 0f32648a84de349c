/*
 * Shows one shop product, loaded by the "id" extra of the launching Intent, and lets the user
 * change its name, price and attached work items and fill five photo slots before saving.
 * loadProductDetails sends the request, and its callback passes the result to showProduct, which
 * fills the text views and the work-item rows. Edits come back through onActivityResult and are
 * copied into the shared shopGood, which saveProduct sends as JSON. A photo taken or picked
 * returns in onActivityResult and goes to uploadPhoto with currentImageIndex. uploadPhoto records
 * the photo's name in imageNames, rebuilds shopGood's image list and starts the upload.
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelor.beautyorder.R;

import app.bean.ShopGood;
import app.bean.ShopGoodDed;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ApiUrls;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.JsonUtil;
import app.util.RequestHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProductDetailsActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Request codes for the camera and the gallery. The pick code 1 is also the request code of
     * the brand edit handled below; the two are told apart only by resultCode, since RESULT_OK is
     * -1 while text edits return 1.
     */
    private static final int requestCamera = 0;
    private static final int requestPick = 1;
    private TextView headerText;
    private TextView remarkText;
    private TextView brandText;
    private TextView serialNumberText;
    private TextView nameText;
    private TextView priceText;
    private Button updateButton;
    private LayoutInflater layoutInflater;
    /**
     * 品牌
     */
    private RelativeLayout brandLayout;
    /**
     * 名称
     */
    private RelativeLayout brandNameLayout;
    /**
     * 价格
     */
    private RelativeLayout brandPriceLayout;
    private LinearLayout imageContainer;
    /**
     * 类型
     */
    private LinearLayout typeItemContainer;
    /**
     * Holds every inflated work-item row, in the same order as in typeItemContainer. It is cleared
     * together with the container before rows are rebuilt.
     */
    private List<View> typeItemViews;
    private TextView workNameText;
    private TextView discountText;
    private View workItemView;
    /**
     * 实例
     */
    boolean dirty = false;
    /**
     * Working copy of the product that edits and photo names are written into and that saveProduct
     * serializes.
     */
    ShopGood shopGood = new ShopGood();
    List<ShopGoodDed> shopGoodDeds = new ArrayList<>();
    /**
     * uploadPhoto draws the new bitmap on this view, so it must be set before a camera or gallery
     * result arrives.
     */
    ImageView currentImageView = null;
    /**
     * 项目名称
     */
    private TextView workNamesText;
    /**
     * Five photo slots: index k belongs to basicImageA to basicImageE in order. An empty string in
     * imageNames means the slot holds no photo; a filled slot holds "<uuid><ext>_k".
     */
    private boolean[] imageLoaded = new boolean[] { false, false, false, false,
            false };
    private String[] imageNames = new String[] { "", "", "", "", "" };
    private List<ImageView> imageViews;

    ImageView basicImageA;
    ImageView basicImageB;
    ImageView basicImageC;
    ImageView basicImageD;
    ImageView basicImageE;

    /**
     * Slot 0 to 4 that the next camera or gallery result is stored into.
     */
    int currentImageIndex = 0;

    @Override
    protected void init() {
        setContentView(R.layout.product_details);
        uploadImageToken(2);
        fetchImageUrl(2);
        setupTitleBar10("产品明细");
        // initViews and the inflater are set up before the product request goes out, because
        // showProduct and showWorkItems write to these views and inflate rows with layoutInflater.
        initViews();
        imageViews = new ArrayList<>();
        layoutInflater = getLayoutInflater();
        loadProductDetails();
    }

    @Override
    protected void initView() {
    }

    private void initViews() {
        typeItemViews = new ArrayList<>();
        imageContainer = (LinearLayout) findViewById(R.id.product_image_view);

        brandLayout = (RelativeLayout) findViewById(R.id.brand_layout);
        brandNameLayout = (RelativeLayout) findViewById(R.id.brand_name_layout);
        brandPriceLayout = (RelativeLayout) findViewById(R.id.brand_price_layout);

        workNamesText = (TextView) findViewById(R.id.The_product_workname);

        brandLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        brandPriceLayout.setOnClickListener(this);

        typeItemContainer = (LinearLayout) findViewById(R.id.product_type_item_view);
        brandText = (TextView) findViewById(R.id.product_brand);
        brandText.setOnClickListener(this);
        serialNumberText = (TextView) findViewById(R.id.product_Serial_number);
        serialNumberText.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.product_The_name);
        nameText.setOnClickListener(this);
        priceText = (TextView) findViewById(R.id.product_The_price);
        priceText.setOnClickListener(this);
        updateButton = (Button) findViewById(R.id.product_update);
        updateButton.setOnClickListener(this);

        basicImageA = (ImageView) findViewById(R.id.basic_img_a);
        basicImageB = (ImageView) findViewById(R.id.basic_img_b);
        basicImageC = (ImageView) findViewById(R.id.basic_img_c);
        basicImageD = (ImageView) findViewById(R.id.basic_img_d);
        basicImageE = (ImageView) findViewById(R.id.basic_img_e);
        // Each thumbnail gets its own listener class, one per slot A to E.
        basicImageA.setOnClickListener(new ProductDetailsTabAllListener(this));
        basicImageB
                .setOnClickListener(new ProductDetailsTabSecondListener(this));
        basicImageC.setOnClickListener(new ProductDetailsTabThirdListener(
                this));
        basicImageD
                .setOnClickListener(new ProductDetailsTabFourthListener(this));
        basicImageE.setOnClickListener(new ProductDetailsTabFifthListener(this));
    }

    public void uploadPhoto(Bitmap bitmap, String path, final int index) {
        showProgress("上传中，请稍后...");
        com.i.a.c.n uploader = new com.i.a.c.n();
        currentImageView.setImageBitmap(bitmap);
        // Keeps the extension including its dot, so "/sdcard/a.jpg" gives ".jpg". The path must
        // contain a dot, because substring(-1) throws.
        String nameTail = path.substring(path.lastIndexOf("."));

        // 文件名末尾带 "_序号" 记录图片位置，上传时去掉
        String fileName = UUID.randomUUID() + nameTail + "_" + index;
        // Example: for index 2 the stored name is "<uuid>.jpg_2", and the logged name, which is
        // also the name passed to the uploader, is "<uuid>.jpg".
        Log.i("main", "七牛" + fileName.replace("_" + index, ""));
        imageNames[index] = fileName;
        StringBuffer sb = new StringBuffer();
        // Joins the non-empty slots in slot order, each followed by a comma. For example, slots 0
        // and 2 filled give "a.jpg_0,b.png_2,", so the list always ends with a comma when any slot
        // is filled.
        for (String imageName : imageNames) {
            if (!DataUtils.isEmpty(imageName)) {
                sb.append(imageName + ",");
            }
        }
        shopGood.setGoodImgName(sb.toString());

        // The name handed over drops the slot suffix; the position survives only in the name
        // stored in shopGood.
        uploader.a(path, fileName.replace("_" + index, ""), uploadToken,
                new ProductDetailsImageLoadListener(this), null);

    }

    @Override
    protected void onImageUrl() {
        if (dirty) {
            loadImages(shopGood.getGoodImgName());
        }
    }

    /**
     * Rebuilds imageNames from a comma list of slot-suffixed names and shows each one in its
     * thumbnail. A trailing comma produces no extra entry, because split drops trailing empty
     * strings.
     */
    public void loadImages(String image) {
        Log.i("main", "初始化图片" + image);
        if (!DataUtils.isEmpty(image)) {
            String[] images = image.split(",");
            for (int i = 0; i < images.length; i++) {
                String name = images[i].trim();
                for (int k = 0; k < imageNames.length; k++) {
                    // A name goes to slot k when it ends with "_k", so "x.jpg_3" fills slot 3.
                    // Names without a matching suffix are ignored, and a name seen later for the
                    // same slot overwrites an earlier one.
                    if (name.endsWith("_" + k)) {
                        imageNames[k] = name;
                    }
                }
            }
            if (!DataUtils.isEmpty(image)) {
                for (String img : imageNames) {
                    // Here the slot is chosen by the first "_0" to "_4" that the name contains,
                    // tested in that order. Empty slots match none of them and are skipped.
                    if (img.contains("_0")) {
                        BeautyApplication.getInstance().displayDefaultImage(
                                imageBaseUrl + img.replace("_0", ""),
                                basicImageA, 2);
                        imageLoaded[0] = true;
                    } else if (img.contains("_1")) {
                        BeautyApplication.getInstance().displayDefaultImage(
                                imageBaseUrl + img.replace("_1", ""),
                                basicImageB, 2);
                        imageLoaded[1] = true;
                    } else if (img.contains("_2")) {
                        BeautyApplication.getInstance().displayDefaultImage(
                                imageBaseUrl + img.replace("_2", ""),
                                basicImageC, 2);
                        imageLoaded[2] = true;
                    } else if (img.contains("_3")) {
                        BeautyApplication.getInstance().displayDefaultImage(
                                imageBaseUrl + img.replace("_3", ""),
                                basicImageD, 2);
                        imageLoaded[3] = true;
                    } else if (img.contains("_4")) {
                        BeautyApplication.getInstance().displayDefaultImage(
                                imageBaseUrl + img.replace("_4", ""),
                                basicImageE, 2);
                        imageLoaded[4] = true;
                    }
                }
            }
        }
    }

    Dialog photoDialog;
    private View photoDialogView;

    /**
     * 拍照
     */
    public void logoutToLogin() {
        if (photoDialog == null) {
            if (photoDialogView == null) {

                photoDialogView = getLayoutInflater().inflate(
                        R.layout.photo_choose_dialog, null);
                photoDialogView.findViewById(R.id.img_depot).setOnClickListener(
                        new ProductDetailsDialogResetListener(this));
                photoDialogView.findViewById(R.id.photograph)
                        .setOnClickListener(
                                new ProductDetailsDialogCloseListener(this));
                photoDialogView.findViewById(R.id.cancel)
                        .setOnClickListener(
                                new ProductDetailsDialogDismissListener(this));
            }

            photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            photoDialog.setContentView(photoDialogView,
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT));
            Window window = photoDialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // Setting y to the full screen height together with MATCH_PARENT width places the
            // dialog along the bottom edge.
            wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
            wl.width = LayoutParams.MATCH_PARENT;
            wl.height = LayoutParams.WRAP_CONTENT;
            photoDialog.onWindowAttributesChanged(wl);
            photoDialog.setCanceledOnTouchOutside(true);
        }
        photoDialog.show();
    }

    public void pickImageFromGallery() {
        // The result returns with requestPick and is resolved to a file path in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, requestPick);
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to the fixed cameraImageFullPath. The result handler
        // therefore reads that file rather than the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(ApiUrls.cameraImageFullPath)));
        startActivityForResult(intent, requestCamera);
    }

    // 加载产品信息
    private void loadProductDetails() {
        showProgress("加载中，请稍后。。。");
        Map<String, String> map = new HashMap<String, String>();
        // The request carries the shop id from preferences and the product id from the launching
        // Intent. ProductDetailsGoodLoadCallback handles the response.
        map.put("shopSerial", prefs.getString("shopId", null));
        map.put("id", getIntent().getStringExtra("id"));
        Log.i("产品明细", "" + map);
        RequestHelper.addAuthenticatedGet(
                BeautyApplication.getInstance().getRequestQueue(), "http://desktop.example/get/ShopGoodById/mt", new ProductDetailsGoodLoadCallback(this),
                new ProductDetailsNetworkErrorCallback(this), map);
    }

    protected void showProduct(ShopGood product) {
        // 品牌
        brandText.setText(product.getName());
        // The brand text shows getName, while nameText shows getGoodName.
        serialNumberText.setText(product.getGoodNo());
        nameText.setText(product.getGoodName());
        priceText.setText(DataUtils.formatTwoDecimals(product.getGoodPrice()));
        shopGoodDeds = new ArrayList<ShopGoodDed>();
        // The product's own work-item list becomes shopGoodDeds, which showWorkItems walks.
        shopGoodDeds = product.getShopGoodDed();
        showWorkItems(shopGoodDeds);
    }

    /**
     * 此方法用来设置页面的项目
     *
     *
     * @param workItems
     *            -- data for project item views
     */
    private void showWorkItems(List<ShopGoodDed> workItems) {
        // Walks the shopGoodDeds field rather than the workItems argument; both callers pass that
        // same list. Rows are only appended, so callers must clear typeItemContainer and
        // typeItemViews first, or rows are duplicated.
        String workNames = "";
        for (int i = 0; i < shopGoodDeds.size(); i++) {
            // Only items whose flag is "1" get a row and are counted in the joined name text.
            if (!DataUtils.isEmpty(shopGoodDeds.get(i).getFlag())
                    && "1".equals(shopGoodDeds.get(i).getFlag())) {
                workItemView = layoutInflater.inflate(
                        R.layout.project_add_view, null);
                workNameText = (TextView) workItemView
                        .findViewById(R.id.Type_of_work);
                discountText = (TextView) workItemView
                        .findViewById(R.id.The_discount);

                typeItemContainer.addView(workItemView);
                typeItemViews.add(workItemView);

                workNameText.setText(shopGoodDeds.get(i).getWorkName());

                // Builds a "/"-separated summary, so names "Cut" and "Wash" give "Cut/Wash".
                if (workNames.length() == 0) {
                    workNames += shopGoodDeds.get(i).getWorkName();
                } else {
                    workNames += "/" + shopGoodDeds.get(i).getWorkName();
                }

                if (!DataUtils.isEmpty(shopGoodDeds.get(i).getWorkDed())) {
                    // workDed is a fraction turned into a rounded percent: 0.855 gives
                    // Math.round(85.5) = 86, shown as "86%". Items with no workDed keep the row's
                    // default discount text.
                    double result = (double) shopGoodDeds.get(i).getWorkDed();
                    int disCount = (int) Math.round(result * 100);
                    discountText.setText(String.valueOf(disCount) + "%");
                }
                workItemView
                        .setOnClickListener(new ProductDetailsChooseGoodClickListener(
                                this));

            }
        }
        workNamesText.setText(workNames);

    }

    private void setupTitleBar10(String title) {
        // The back area is routed to onClick, which finishes the activity; the save label is
        // blanked.
        findViewById(R.id.ll_return).setOnClickListener(this);

        ((TextView) findViewById(R.id.tv_title)).setText(title + "");
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;

            case R.id.brand_name_layout:

                // startSelect is given the field type, label, hint, current value and a request
                // code. Code 2 (name) and code 3 (price) come back to onActivityResult with
                // resultCode 1.
                startSelect("text", "名称", "请输入产品名称", nameText.getText()
                        .toString(), 2);
                break;

            case R.id.brand_price_layout:
                startSelect("number", "价格", "请输入产品价格", priceText.getText()
                        .toString(), 3);
                break;

            case R.id.product_update:
                saveProduct(true);
                break;
        }

    }

    /**
     * isModify true sends shopGood to the update endpoint; false sends it to the image-upload
     * endpoint.
     */
    void saveProduct(boolean isModify) {
        Log.i("main", "修改门店" + JsonUtil.toJson(shopGood));
        String url = "http://desktop.example/update/ShopGood/mt";
        if (!isModify) {
            url = "http://desktop.example/upload/ShopGoodImg/mt";
        }
        showProgress("保存中，请稍后...");
        // Shop serial and product id are set right before serializing, so the body always carries
        // the current shop and product even if shopGood was built from scratch.
        shopGood.setShopSerial(prefs.getString("shopId", null));
        shopGood.setId(getIntent().getStringExtra("id"));
        RequestHelper.addRawBodyRequest(BeautyApplication.getInstance()
                        .getRequestQueue(), url,
                new ProductDetailsSaveCallback(this),
                new ProductDetailsSaveErrorCallback(this),
                JsonUtil.toJson(shopGood), "application/json");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCamera:
                    // Decodes the file the camera wrote and stores it in the currently selected
                    // slot.
                    Bitmap bmp = BitmapUtils.decodeAndRotate(
                            ApiUrls.cameraImageFullPath, false);
                    uploadPhoto(bmp, ApiUrls.cameraImageFullPath, currentImageIndex);

                    break;

                case requestPick:
                    try {
                        // 获取相册返回结果
                        Uri selectedImage = data.getData();
                        // Resolves the gallery content Uri to a file path through the MediaStore
                        // DATA column. The cursor is closed in finally even when reading the
                        // column fails.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath;
                        try {
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            // 获取图片的真实路径
                            picturePath = cursor.getString(columnIndex);
                        } finally {
                            cursor.close();
                        }

                        Bitmap bitmap = BitmapUtils.decodeAndRotate(picturePath,
                                false);

                        // A bitmap that fails to decode is skipped, and any exception in this
                        // block is only printed, so a failed pick leaves the slot unchanged.
                        if (bitmap != null) {
                            uploadPhoto(bitmap, picturePath, currentImageIndex);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // 品牌
        if (resultCode == 1) {
            // Text edits returned by startSelect: request code 1 is the brand, 2 the name and 3
            // the price, and each is written to both the view and shopGood.
            if (requestCode == 1) {
                brandText.setText("" + data.getStringExtra("text"));
                shopGood.setName(brandText.getText().toString());
            } else if (requestCode == 2) {
                nameText.setText("" + data.getStringExtra("text"));
                shopGood.setGoodName(nameText.getText().toString());
            } else if (requestCode == 3) {
                priceText.setText("" + data.getStringExtra("text"));
                // Double.valueOf throws on text that is not a number, which is why the price is
                // requested with the "number" input type.
                shopGood.setGoodPrice(Double.valueOf(priceText.getText()
                        .toString()));
            }
        }
        // Result code 5 with request 1 returns a new work-item list under the "list" extra. It
        // replaces shopGoodDeds and is set on shopGood, and the rows are rebuilt from scratch.
        if (resultCode == 5) {
            if (requestCode == 1) {
                shopGoodDeds.clear();
                shopGoodDeds = (List<ShopGoodDed>) data
                        .getSerializableExtra("list");
                // 给产品加上选的项目
                shopGood.setShopGoodDed(shopGoodDeds);
                // 初始化界面
                typeItemContainer.removeAllViews();
                typeItemViews.clear();
                showWorkItems(shopGoodDeds);
            }
        }

    }
}
