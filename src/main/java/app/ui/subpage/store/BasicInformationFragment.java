/*
 * Shows a salon shop's basic profile and sends each edit to the server as a partial update.
 * onResume fetches the shop by the "shopId" preference unless a field editor was opened, and
 * showShop and showShopImages fill the text fields, the catalog checkboxes and five image slots.
 * Each edit (text dialogs, area picker, map position, checkboxes, picked or captured photos)
 * builds a new Shop that carries only the id and the changed field, then goes through updateShop.
 * Text edits come back through onActivityResult, keyed by request code. Catalog changes are sent
 * only after showShop has first ticked the boxes from server data.
 */
package app.ui.subpage.store;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.CheckableAdapter;
import app.bean.Briefness;
import app.bean.Catalog;
import app.bean.Jurisdiction;
import app.bean.Location;
import app.bean.Region;
import app.bean.Shop;
import app.bean.ShopImage;
import app.ui.BeautyApplication;
import app.ui.ChoiceFragment;
import app.ui.MarkerActivity;
import app.util.ApiUrls;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.StringUtil;
import app.util.share.ShareUtil;

import com.rentelor.beautyorder.R;
import com.two.ui.DimensionCodeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BasicInformationFragment extends ChoiceFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TEMP_IMAGE_URI = "file:///sdcard/temp.jpg";
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_GALLERY = 1;
    private TextView trademarkView, storeNameView, storePhoneView, storeAddressView,
            storeDetailView, industryView, positioningView;
    private TextView businessView;
    private ImageView businessIconView;
    private ImageView imageViewSlot0, imageViewSlot1, imageViewSlot2, imageViewSlot3, imageViewSlot4;
    CheckableAdapter adapter;
    public Button button;
    Shop shop;
    boolean uploading = false;
    private Briefness briefness;
    private List<Briefness> briefnessList;
    /**
     * Image keys or URLs for the five slots, where the array position equals the ShopImage index;
     * an empty string marks a free slot. Both showShopImages and uploadImage write here, and
     * uploadImage reads every slot to rebuild the full image list.
     */
    private String[] imageUrls = {"", "", "", "", ""};
    // set before leaving for another screen so that onResume does not reload the shop
    boolean edited = false;
    private boolean[] imageLoaded = {false, false, false, false, false};
    /**
     * Slot that the next camera or gallery result is uploaded into; onActivityResult passes it to
     * uploadImage.
     */
    int currentImageIndex = 0;
    private LayoutInflater inflater;

    /* 行业 check box*/
    private CheckBox hairCheckBox, makeupCheckBox, nailCheckBox, footCheckBox;
    /**
     * Checked state per catalog id ("1" to "4"), fed by onCheckedChanged; buildCatalogs turns the
     * true entries into the list sent to the server.
     */
    private HashMap<String, Boolean> catalogChecked = new HashMap<String, Boolean>();
    /**
     * Stays false until showShop has applied server catalogs, so that the setChecked calls made
     * while filling the form are recorded but not sent back as updates.
     */
    private boolean catalogsLoaded = false;


    @Override
    protected void initView(LayoutInflater inflater) {
        // The inflater is kept in a field; rootView is inflated below, and bindViews needs it
        // before it can look up any child view.
        this.inflater = inflater;

        showLoading();
        // Starts the loading state and the image-token request before the layout is inflated; both
        // helpers belong to the parent ChoiceFragment.
        uploadImageToken(1);
        initAreaView();

        Log.i("main", "门店基本信息");
        rootView = inflater.inflate(R.layout.basic_information, null);
        rootView.findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("门店管理");
        ((TextView) rootView.findViewById(R.id.tv_save)).setText("");
        // The header's save slot is reused as a share button: its text is cleared, it gets a share
        // icon, and ll_save clicks go to shareShop.
        rootView.findViewById(R.id.tv_save).setBackgroundResource(R.drawable.icon_share0);
        rootView.findViewById(R.id.ll_save).setOnClickListener(this);

        rootView.findViewById(R.id.tv_shop_info).setOnClickListener(this);

        hairCheckBox = (CheckBox) rootView.findViewById(R.id.chb_meifa);
        hairCheckBox.setOnCheckedChangeListener(this);
        makeupCheckBox = (CheckBox) rootView.findViewById(R.id.chb_meirong);
        makeupCheckBox.setOnCheckedChangeListener(this);
        nailCheckBox = (CheckBox) rootView.findViewById(R.id.chb_meijia);
        nailCheckBox.setOnCheckedChangeListener(this);
        footCheckBox = (CheckBox) rootView.findViewById(R.id.chb_zuyu);
        footCheckBox.setOnCheckedChangeListener(this);

        bindViews();
    }

    /**
     * Stores a new random key for the chosen slot, then hands the file to the uploader along with
     * a Shop that lists every non-empty slot. For a path ending ".png" the suffix is ".png" and
     * the key is a UUID plus ".png". If the path has no dot, lastIndexOf returns -1 and substring
     * throws.
     */
    public void uploadImage(final Bitmap photo, final String filePath, int index) {
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(getActivity(), "", "上传中，请稍后...");

        com.i.a.c.n imageUploader = new com.i.a.c.n();
        String suffix = filePath.substring(filePath.lastIndexOf("."));
        final String url = UUID.randomUUID() + suffix;
        Log.i("main", "七牛" + url.replace("_" + index, ""));
        // The slot is set before the loop below, so the new key is part of the image list and not
        // skipped as empty.
        this.imageUrls[index] = url;

        List<ShopImage> images = new ArrayList<ShopImage>();
        int ii = 0;
        // Builds ShopImage entries in slot order and skips empty slots. Example: slots ["a", "",
        // "c", "", ""] uploaded into slot 1 give indices 0 "a", 1 the new key and 2 "c".
        for (String imageUrl : this.imageUrls) {
            if (!DataUtils.isEmpty(imageUrl)) {
                ShopImage image = new ShopImage();
                image.setIndex("" + ii);
                image.setUrl(index == ii ? url : imageUrl);
                images.add(image);
            }
            ii++;
        }

        if (images.size() >= 0) {
            // The Shop holds only the id and the complete image list; ShopSaveCallback receives it
            // together with this fragment.
            Shop shop = new Shop();
            shop.setId(prefs.getString("shopId", ""));
            shop.setImages(images);
            shop.setImages(images);
            imageUploader.a(filePath, url.replace("_" + index, ""), hint, new ShopSaveCallback(this, shop), null);
        }
    }

    private void bindViews() {
        businessIconView = (ImageView) rootView.findViewById(R.id.busness_iv);
        businessView = (TextView) rootView.findViewById(R.id.busness);
        trademarkView = (TextView) rootView.findViewById(R.id.basic_trademark);
        storeNameView = (TextView) rootView.findViewById(R.id.basic_store_name);
        storePhoneView = (TextView) rootView.findViewById(R.id.basic_store_phone);
        storeAddressView = (TextView) rootView.findViewById(R.id.basic_store_addess);
        storeDetailView = (TextView) rootView.findViewById(R.id.basic_store_detail);
        industryView = (TextView) rootView.findViewById(R.id.basic_store_industry);
        positioningView = (TextView) rootView.findViewById(R.id.basic_store_positioning);

        rootView.findViewById(R.id.basic_trademark_view).setOnClickListener(this);
        rootView.findViewById(R.id.basic_store_name_view).setOnClickListener(this);
        rootView.findViewById(R.id.basic_store_phone_view).setOnClickListener(this);
        rootView.findViewById(R.id.basic_store_addess_view).setOnClickListener(this);
        rootView.findViewById(R.id.basic_store_detail_view).setOnClickListener(this);
        rootView.findViewById(R.id.basic_store_industry_view).setOnClickListener(this);
        rootView.findViewById(R.id.basic_store_positioning_view).setOnClickListener(this);

        imageViewSlot0 = (ImageView) rootView.findViewById(R.id.basic_img_a);
        imageViewSlot1 = (ImageView) rootView.findViewById(R.id.basic_img_b);
        imageViewSlot2 = (ImageView) rootView.findViewById(R.id.basic_img_c);
        imageViewSlot3 = (ImageView) rootView.findViewById(R.id.basic_img_d);
        imageViewSlot4 = (ImageView) rootView.findViewById(R.id.basic_img_e);
        // Each slot has its own listener class that takes this fragment.
        imageViewSlot0.setOnClickListener(new BasicInfoTab0ClickListener(this));
        imageViewSlot1.setOnClickListener(new BasicInfoTab1ClickListener(this));
        imageViewSlot2.setOnClickListener(new BasicInfoTab2ClickListener(this));
        imageViewSlot3.setOnClickListener(new BasicInfoTab3ClickListener(this));
        imageViewSlot4.setOnClickListener(new BasicInfoTab4ClickListener(this));
    }

    // 初始化图片 -----------
    public void showShopImages(List<ShopImage> images) {
        Log.i("main", "初始化图片----------- new ");
        if (images != null) {
            for (ShopImage si : images) {
                String index = si.getIndex();
                String url = si.getUrl();
                if (DataUtils.isEmpty(index) || DataUtils.isEmpty(url)) {
                    continue;
                }
                String returnUrl = url.trim();
                if (index.equals("0")) {
                    this.imageUrls[0] = returnUrl;
                    this.imageLoaded[0] = true;
                    BeautyApplication.getInstance().displayDefaultImage(returnUrl, imageViewSlot0, 2);
                } else if (index.equals("1")) {
                    this.imageUrls[1] = returnUrl;
                    this.imageLoaded[1] = true;
                    BeautyApplication.getInstance().displayDefaultImage(returnUrl, imageViewSlot1, 2);
                } else if (index.equals("2")) {
                    this.imageUrls[2] = returnUrl;
                    this.imageLoaded[2] = true;
                    BeautyApplication.getInstance().displayDefaultImage(returnUrl, imageViewSlot2, 2);
                } else if (index.equals("3")) {
                    this.imageUrls[3] = returnUrl;
                    this.imageLoaded[3] = true;
                    BeautyApplication.getInstance().displayDefaultImage(returnUrl, imageViewSlot3, 2);
                } else if (index.equals("4")) {
                    this.imageUrls[4] = returnUrl;
                    this.imageLoaded[4] = true;
                    BeautyApplication.getInstance().displayDefaultImage(returnUrl, imageViewSlot4, 2);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Text editors use request codes 1 to 4 and the map uses 5. onActivityResult picks the
        // changed field from these codes when resultCode is 1.
        switch (v.getId()) {
            case R.id.ll_return:
                getActivity().finish();
                break;
            case R.id.ll_save:
                shareShop();
                break;
            case R.id.tv_shop_info:
                edited = true;
                // Opens the code screen with the shop id as its "url" extra.
                startActivity(new Intent(getActivity(), DimensionCodeActivity.class).putExtra("url", prefs.getString("shopId", "")));
                break;
            case R.id.basic_trademark_view:
                // 品牌
                edited = true;
                startSelect("text", "设置品牌名", "请输入品牌名", trademarkView.getText().toString(), 4);
                break;

            case R.id.basic_store_name_view:// 门店名
                edited = true;
                startSelect("text", "设置门店名", "请输入门店名", storeNameView.getText().toString(), 3);
                break;

            case R.id.basic_store_phone_view:// 联系电话

                edited = true;
                startSelectWithInputType("text", "联系电话", "请输入联系电话", storePhoneView.getText().toString(), 2, "phone");
                break;

            case R.id.basic_store_addess_view:// 位置地址
                edited = true;
                showAreaPopup();
                break;
            case R.id.basic_store_detail_view:// 详细地址
                edited = true;
                startSelect("text", "设置地址", "请输入详细地址", storeDetailView.getText().toString(), 1);
                break;
            // This case does not set edited, unlike the other editors.
            case R.id.basic_store_positioning_view:// 定位

                Intent mintent = new Intent(getActivity(), MarkerActivity.class);


                // Passes the current coordinates to the map only when both latitude and longitude
                // are known; otherwise the map starts with no x or y extras.
                if(shop != null && shop.getLoc() != null)
                {
                    if(shop.getLoc().getLat() != null && shop.getLoc().getLng() != null)
                    {
                        mintent.putExtra("x", shop.getLoc().getLat());
                        mintent.putExtra("y", shop.getLoc().getLng());
                    }
                }
                startActivityForResult(mintent,5);

                break;
            default:
                break;
        }
    }

    /**
     * Shares the shop's name, plus a space and its address when the address is not empty, with a
     * detail link built from the shop id and a thumbnail of the first image. Nothing is shared
     * until loadShop has delivered a shop.
     */
    private void shareShop() {
        if (shop == null) {
            DialogHelper.showToast(getActivity(), "未获得门店信息，无法分享");
            return;
        }

        String addressDesc = "";
        if (!StringUtil.isEmpty(shop.getAddress())) {
            addressDesc = " " + shop.getAddress();
        }

        String url = "http://m.salon-share.example/html/findShopDetail.html?isShare=1&id=" + shop.getId();
        String content = shop.getName() + addressDesc;
        int platfrom = 3;

        ShareUtil.showShareEx(getActivity(), platfrom, content, url, getFirstImageUrl(), null);
    }

    /**
     * Returns the first image in list order with a non-empty URL, with the 200 thumbnail suffix
     * appended. It returns an empty string when there is no shop, no image list, or no usable URL.
     */
    private String getFirstImageUrl() {
        String extion = "";
        if (shop == null || shop.getImages() == null) {
            return extion;
        }

        for (ShopImage item : shop.getImages()) {
            if (!DataUtils.isEmpty(item.getUrl())) {
                extion = item.getUrl() + ApiUrls.thumbnail200Suffix;
                break;
            }
        }
        return extion;
    }

    @SuppressWarnings("deprecation")
    void showShop(Shop shop) {
        Log.e("aa", "status = " + shop.getStatus());
        if (shop.getReserveInfo() != null && shop.getReserveInfo().getStatus() == 1) {
            businessIconView.setImageResource(R.drawable.store_gou);
            businessView.setText("营业中");
            businessView.setTextColor(getResources().getColor(R.color.busness));//设置文字颜色
        } else {
            businessIconView.setImageResource(R.drawable.no_bus);
            businessView.setText("非营业中");
            businessView.setTextColor(getResources().getColor(R.color.gray));//设置文字颜色
        }
        if(shop.getLoc() != null)
        {
            if(shop.getLoc().getLat() != null)
            {
                // Displays the latitude as X and the longitude as Y, the same pairing the map
                // activity uses for its extras.
                positioningView.setText("X:"+shop.getLoc().getLat()+" Y:"+shop.getLoc().getLng());
            }
        }
        trademarkView.setText("" + StringUtil.nullToEmpty(shop.getChainName()));
        storeNameView.setText("" + StringUtil.nullToEmpty(shop.getName()));
        storePhoneView.setText("" + StringUtil.nullToEmpty(shop.getPhone()));
        // Province, city and area names are read without a null check on the region and joined
        // with single spaces.
        storeAddressView.setText("" + shop.getRegion().getProvinceName() + " " + shop.getRegion().getCityName() + " " + shop.getRegion().getAreaName());
        storeDetailView.setText("" + StringUtil.nullToEmpty(shop.getAddress()));

        List<Catalog> catalog = shop.getCatalogs();
        if (catalog != null && catalog.size() > 0) {
            int positionIndex = 0;
            String catalogDescription = "";

            for (Catalog ca : catalog) {
                if (ca.getId().equals("1")) {
                    hairCheckBox.setChecked(true);
                } else if (ca.getId().equals("2")) {
                    makeupCheckBox.setChecked(true);
                } else if (ca.getId().equals("3")) {
                    nailCheckBox.setChecked(true);
                } else if (ca.getId().equals("4")) {
                    footCheckBox.setChecked(true);
                }
                // Joins catalog names with "|": names A and B give "A|B"; the first name starts
                // the string on its own.
                catalogDescription = positionIndex < 1 ? ca.getName() : catalogDescription + "|" + ca.getName();
                positionIndex++;
            }

            // Set only after every setChecked call above, so the listener calls made while filling
            // the form do not send updates.
            catalogsLoaded = true;
            industryView.setText(catalogDescription);
        } else {
            industryView.setText("");
        }
    }

    @Override
    public void initViews() {
        storeAddressView.setText("" + cityPicker.getCity_string());

        Shop shop = new Shop();
        shop.setId(this.shop.getId());

        Region r = new Region();
        r.setArea(cityPicker.getCounyCode());
        r.setAreaName(cityPicker.getCouny());
        r.setCity(cityPicker.getCityCode());
        r.setCityName(cityPicker.getCity());
        r.setProvince(cityPicker.getProvinceCode());
        r.setProvinceName(cityPicker.getProvince());

        shop.setRegion(r);

        updateShop(shop);
    }

    @Override
    public void bindView(View v) {
    }

    /**
     * Requests the shop with the id saved under "shopId" and an empty parameter map.
     * BasicInfoLoadResponseListener and BasicInfoErrorListener receive the result.
     */
    public void loadShop() {
        String s = prefs.getString("shopId", "");
        HashMap<String, String> params = new HashMap<String, String>();

        String URL = DataUtils.format("http://api.salon.example/shop/get/%s", s);
        RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), URL, new BasicInfoLoadResponseListener(this), new BasicInfoErrorListener(this), params);
    }

    // 修改门店信息
    public void updateShop(final Shop shop) {
        String id = shop.getId();
        if (DataUtils.isEmpty(id)) {
            DialogHelper.showToast(getActivity(), "门店编号不能为空");
            return;
        }
        Log.d("修改门店信息", "参数  shop = " + gson.toJson(shop));
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(getActivity(), "", "正在修改门店信息，请稍后...");

        String URL = DataUtils.format("http://api.salon.example/shop/e/%s?sync=1", id);
        RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), URL, new BasicInfoSaveResponseListener(this),
                new BasicInfoErrorListener(this), gson.toJson(shop), RequestHelper.defaultHeaders(),
                "application/json");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("main", "requestCode" + requestCode + "resultCode" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        final Activity activity = getActivity();

        // Image results arrive with RESULT_OK, while the text editors return resultCode 1. This is
        // how request code 1 works both as REQUEST_GALLERY and as the detail-address editor.
        if (resultCode == Activity.RESULT_OK) { // 上传图片
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // This must be the same fixed file that initListeners gives the camera as
                    // EXTRA_OUTPUT; every capture overwrites it.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/image.jpg";
                    Bitmap b1 = BitmapUtils.decodeAndRotate(path, false);
                    uploadImage(b1, Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/image.jpg", currentImageIndex);
                    break;
                case REQUEST_GALLERY:
                    try {

                        // Converts the picked content URI to a file path through the MediaStore
                        // DATA column. Any failure, such as null data or a missing column, is
                        // caught below and shown as a toast.
                        Uri selectedImage = data.getData();

                        String[] filePathColumn = { MediaStore.Images.Media.DATA };
                        Cursor cursor = activity.getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath;
                        try {
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                        } finally {
                            // The cursor is closed even when reading the column throws.
                            cursor.close();
                        }
                        Bitmap photo = BitmapUtils.decodeAndRotate(picturePath, false);

                        // A photo that cannot be decoded is skipped without any message.
                        if (photo != null) {
                            uploadImage(photo, picturePath, currentImageIndex);
                        }
                    } catch (Exception e) {
                        DialogHelper.showToast(getActivity(), "上传出错" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
            }
        }

        if (resultCode == 1) {
            // The edited value comes back in the "text" extra; each request code copies it into
            // one view and one Shop field.
            String str = "" + data.getStringExtra("text");

            Shop editedShop;
            if (requestCode == 1) {
                storeDetailView.setText(str);
                editedShop = new Shop();
                editedShop.setAddress(str);
            } else if (requestCode == 2) {
                storePhoneView.setText(str);
                editedShop = new Shop();
                editedShop.setPhone(str);
            } else if (requestCode == 3) {
                storeNameView.setText(str);
                editedShop = new Shop();
                editedShop.setName(str);
            } else if (requestCode == 4) {
                trademarkView.setText(str);
                editedShop = new Shop();
                editedShop.setChainName(str);
            } else if (requestCode == 5) {
                editedShop = new Shop();
                editedShop.setAddress(str);
                Location loc = new Location();
                loc.setLat(data.getDoubleExtra("x",0));
                loc.setLng(data.getDoubleExtra("y",0));
                editedShop.setLoc(loc);
                positioningView.setText("X:"+data.getDoubleExtra("x",0)+" Y:"+data.getDoubleExtra("y",0));
            } else {
                editedShop = null;
            }
            // Every partial Shop gets the stored shop id before it is sent; an unknown request
            // code only shows the no-change toast.
            if (editedShop != null) {
                editedShop.setId(prefs.getString("shopId", ""));
                updateShop(editedShop);
            } else {
                DialogHelper.showToast(getActivity(), "数据没有发生改变");
            }
        }
    }

    @Override
    public void loadData() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void initListeners() {
        // Opens the camera only when external storage is mounted. It creates DCIM/Camera if needed
        // and points the capture output at image.jpg, the path that onActivityResult reads back.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File path = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
            if (!path.exists()) {
                path.mkdirs();
            }
            String fileName = path + "/image.jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileName)));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            DialogHelper.showToast(getActivity(), "SD卡不可用");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the shop on each resume unless a field editor was opened, so edited values are
        // not replaced by older server data.
        if (!edited) {
            this.loadShop();
        }
    }

    @Override
    protected void init() {
        jurisdiction = new Jurisdiction("基本信息", "00040101");
    }

    // 行业 选择 修改
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The four checkboxes map to catalog ids "1" to "4".
        switch (buttonView.getId()) {
            case R.id.chb_meifa:
                updateCatalog("1", isChecked);
                break;
            case R.id.chb_meirong:
                updateCatalog("2", isChecked);
                break;
            case R.id.chb_meijia:
                updateCatalog("3", isChecked);
                break;
            case R.id.chb_zuyu:
                updateCatalog("4", isChecked);
                break;
        }
    }


    /**
     * Records the new state. Once server catalogs are loaded, it sends the whole current checked
     * set, not just the one change, using the id from this.shop.
     */
    private void updateCatalog(String catalogId, boolean isChecked) {
        this.catalogChecked.put(catalogId, isChecked);

        if (catalogsLoaded) {
            Shop shop = new Shop();
            shop.setId(this.shop.getId());
            shop.setCatalogs(buildCatalogs());
            updateShop(shop);
        }
    }


    /**
     * Returns one Catalog with its display name for each id still checked; unchecked ids are left
     * out, so the server receives the full current selection. Because catalogChecked is a HashMap,
     * the order of the list is not fixed. Example: "1" and "3" checked give the catalogs for "1"
     * and "3" in either order.
     */
    private List<Catalog> buildCatalogs() {
        List<Catalog> result = new ArrayList<Catalog>();

        for (Map.Entry<String, Boolean> item : this.catalogChecked.entrySet()) {
            if (!item.getValue())
                continue;

            if ("1".equals(item.getKey())) {
                result.add(new Catalog(item.getKey(), "美发"));
            } else if ("2".equals(item.getKey())) {
                result.add(new Catalog(item.getKey(), "美容"));
            } else if ("3".equals(item.getKey())) {
                result.add(new Catalog(item.getKey(), "美甲"));
            } else if ("4".equals(item.getKey())) {
                result.add(new Catalog(item.getKey(), "足浴"));
            }
        }

        return result;
    }
}
