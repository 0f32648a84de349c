/*
 * Activity screen for adding a product under a brand: the user enters a serial number, name and
 * price, attaches up to three images, and ticks any of three work types, each with a performance
 * percentage. init binds the views, reads the brand id and name from the launching Intent, and
 * adds the first image slot. Pressing the add button validates the basic fields, then
 * collectWorkDeds fills the shared workDeds list, and submitGood posts everything as one JSON
 * body. Image slots carry 1-based position tags. onActivityResult turns a camera shot or gallery
 * picks into uploads, which add further slots until there are three.
 */
package app.ui.subpage.project;

import android.app.Activity;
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
import app.bean.ShopGoodDed;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ApiUrls;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * The screen handles two kinds of click itself: the title bar's return button and the add button.
 * Image slots and the photo dialog buttons get separate listener objects that are given this
 * activity.
 */
public class AddProductActivity extends BaseActivity implements View.OnClickListener {
    private static final int DEFAULT_MODE = 0;
    private static final int ALT_MODE = 1;
    
    private TextView brandNameView;
    private EditText serialEdit;
    private EditText nameEdit;
    private EditText priceEdit;
    private Button addButton;
    private LinearLayout workTypeContainer;
    private TextView workTypeView;
    private EditText discountEdit;
    
    private CheckBox bigCheck;
    private CheckBox middleCheck;
    private CheckBox smallCheck;
    private LinearLayout bigLayout;
    private LinearLayout middleLayout;
    private LinearLayout smallLayout;
    private EditText bigDiscountEdit;
    private EditText middleDiscountEdit;
    private EditText smallDiscountEdit;
    
    private LayoutInflater inflater;
    /**
     * Item views created by addWorkItemView, in insertion order. At most three are kept, because
     * on the fourth call an entry is replaced instead of appended.
     */
    private List<View> itemViews;
    /**
     * Work-type entries sent as shopGoodDed. This list lives as long as the activity, so a second
     * press of the add button updates the existing entries in place instead of adding duplicates.
     */
    private List<ShopGoodDed> workDeds;
    
    private String brandId;

	/**
	 * The image slot the result should go into. onActivityResult reads its tag to work out the
	 * 0-based slot index.
	 */
	ImageView currentImage = null;
    String imageName;
    private LinearLayout basicView;
    List<ImageView>imageViews;
    /**
     * Number of image slots added so far. uploadImage adds a new slot only while this is below 3,
     * which caps the screen at three slots.
     */
    private int imageCount=0;
    /**
     * One generated name per filled slot, indexed by slot position. uploadImage replaces an entry
     * when a slot is filled again.
     */
    List<String>uploadedImageNames;
    private String sourceName;

    /**
     * Snapshot of itemViews.size() taken when the add button is pressed; checkDiscounts loops up
     * to this count.
     */
    int itemCount;

    @Override
    protected void init() {
        setContentView(R.layout.add_product);

        workDeds = new ArrayList<>();
        // Both calls run before the views are bound. Later image uploads pass the inherited
        // uploadToken.
        uploadImageToken(2);
        fetchImageUrl(2);

        setupTitleBar4("新增品牌");
        bindViews();
        
        // The brand id comes only from the Intent extra "brandid". If it is missing, null is sent
        // as shopCodeId.
        brandId = getIntent().getStringExtra("brandid");
        
        uploadedImageNames = new ArrayList<>();
        imageViews = new ArrayList<>();
        
        workTypeContainer = (LinearLayout) findViewById(R.id.good_type_item_view);
        inflater = getLayoutInflater();

        setupDefaults();
        // Starts with a single image slot (tag "1"); more slots appear only after uploads.
        addImageSlot();

        showGuideMask(R.drawable.add_product, "add_product");
    }

    private void bindViews(){
        itemViews = new ArrayList<>();

        brandNameView = (TextView) findViewById(R.id.good_classification_ed);
        brandNameView.setText(getIntent().getStringExtra("brandname"));
        
        serialEdit = (EditText) findViewById(R.id.good_Serial_number_ed);
        nameEdit = (EditText) findViewById(R.id.good_the_name_ed);
        priceEdit = (EditText) findViewById(R.id.good_price_ed);
        
        addButton = (Button) findViewById(R.id.good_add_project_button);
        addButton.setOnClickListener(this);

        bigCheck = (CheckBox) findViewById(R.id.good_big_work);
        middleCheck = (CheckBox) findViewById(R.id.good_middle_work);
        smallCheck = (CheckBox) findViewById(R.id.good_small_work);
        
        bigDiscountEdit = (EditText) findViewById(R.id.big_The_discount);
        middleDiscountEdit = (EditText) findViewById(R.id.middle_The_discount);
        smallDiscountEdit = (EditText) findViewById(R.id.small_The_discount);
        
        bigLayout = (LinearLayout) findViewById(R.id.big_layout);
        middleLayout = (LinearLayout) findViewById(R.id.middle_layout);
        smallLayout = (LinearLayout) findViewById(R.id.small_layout);

        basicView = (LinearLayout) findViewById(R.id.good_basic_view);
        basicView.setOnClickListener(this);

        // The index passed here picks the layout that setWorkLayoutVisible toggles: 0 is big, 1 is
        // middle, 2 is small.
        bigCheck.setOnCheckedChangeListener(new WorkCheckListener(0,"大工"));
        middleCheck.setOnCheckedChangeListener(new WorkCheckListener(1,"中工"));
        smallCheck.setOnCheckedChangeListener(new WorkCheckListener(2,"小工"));
    }

    /**
     * 根据勾选状态对不同工种显示输入框
     * @param index 0->2
     * @param visible 是否可见
     */
    private void setWorkLayoutVisible(int index,boolean visible){
        // When a section is hidden, its discount text is cleared. Re-ticking the box then shows an
        // empty field, so collectWorkDeds will ask for a new value rather than reuse the old one.
        switch (index){
            case 0: {
                if(visible) {
                    bigLayout.setVisibility(View.VISIBLE);
                    bigDiscountEdit.requestFocus();
                } else {
                    bigLayout.setVisibility(View.GONE);
                    showText(bigDiscountEdit,"");
                }
            }
                break;
            case 1:{
                if(visible){
                    middleLayout.setVisibility(View.VISIBLE);
                    middleLayout.requestFocus();
                } else{
                    middleLayout.setVisibility(View.GONE);
                    showText(middleDiscountEdit,"");
                }
            }
                break;
            case 2:{
                if(visible) {
                    smallLayout.setVisibility(View.VISIBLE);
                    smallLayout.requestFocus();
                } else {
                    smallLayout.setVisibility(View.GONE);
                    showText(smallDiscountEdit,"");
                }
            }
                break;
            default:
                break;
        }
    }

    class WorkCheckListener implements CompoundButton.OnCheckedChangeListener {
        int index;
        String label;
        
        public WorkCheckListener(int index,String label){
            this.index = index;
            this.label = label;
        }
        
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked) {
                setWorkLayoutVisible(index,true);
            } else {
                setWorkLayoutVisible(index,false);
            }
        }
    }
   
    private void showText(TextView textView,String text) {
        textView.setText(text);
    }

    /**
     * Each work type is handled in the same way. If it is ticked, its text must be non-empty; the
     * entry is then updated or appended with flag "1". If it is unticked, an existing entry only
     * gets flag "0" and stays in the list. An empty field returns false straight away, and any
     * types already processed keep their changes. A non-numeric value makes parsePercent throw
     * NumberFormatException, which reaches onClick. The method returns true only if at least one
     * box is ticked.
     */
    private boolean collectWorkDeds() {
        boolean result = false;

        int bigIndex = findWorkIndex(getString(R.string.work_type_big));

        int checkCount = 0;

        if(bigCheck.isChecked()){
            checkCount++;
            String bigDiscount = bigDiscountEdit.getText().toString();
            if (DataUtils.isEmpty(bigDiscount)) {
                DialogHelper.showToast(getApplicationContext(), "请填写大工业绩比例！");
                return result;
            }

            if(bigIndex >= 0){
                workDeds.get(bigIndex).setWorkDed(parsePercent(bigDiscount));
                workDeds.get(bigIndex).setFlag("1");
			} else {
                ShopGoodDed bigDed = new ShopGoodDed();
                bigDed.setWorkName(getString(R.string.work_type_big));
                bigDed.setWorkDed(parsePercent(bigDiscount));
				bigDed.setFlag("1");
                workDeds.add(bigDed);
			}
        } else {
            if(bigIndex >= 0){
                workDeds.get(bigIndex).setFlag("0");
            }
        }

        int middleIndex = findWorkIndex(getString(R.string.work_type_middle));

        if(middleCheck.isChecked()){
            checkCount++;
            String middleDiscount = middleDiscountEdit.getText().toString();
            if (DataUtils.isEmpty(middleDiscount)) {
                DialogHelper.showToast(getApplicationContext(), "请填写中工业绩比例！");
                return result;
            }

            if(middleIndex >= 0){
                workDeds.get(middleIndex).setWorkDed(parsePercent(middleDiscount));
				workDeds.get(middleIndex).setFlag("1");
			} else {
                ShopGoodDed middleDed = new ShopGoodDed();
                middleDed.setWorkName(getString(R.string.work_type_middle));
                middleDed.setWorkDed(parsePercent(middleDiscount));
				middleDed.setFlag("1");
                workDeds.add(middleDed);
			}
        } else {
            if(middleIndex >= 0){
                workDeds.get(middleIndex).setFlag("0");
            }
        }

        int smallIndex = findWorkIndex(getString(R.string.work_type_small));

        if(smallCheck.isChecked()){
            checkCount++;
            String smallDiscount = smallDiscountEdit.getText().toString();
            if (DataUtils.isEmpty(smallDiscount)) {
                DialogHelper.showToast(getApplicationContext(), "请填写小工业绩比例！");
                return result;
            }

            if(smallIndex >= 0){
                workDeds.get(smallIndex).setWorkDed(parsePercent(smallDiscount));
				workDeds.get(smallIndex).setFlag("1");
			} else {
                ShopGoodDed smallDed = new ShopGoodDed();
                smallDed.setWorkName(getString(R.string.work_type_small));
                smallDed.setWorkDed(parsePercent(smallDiscount));
				smallDed.setFlag("1");
                workDeds.add(smallDed);
			}
        } else {
            if(smallIndex >= 0){
                workDeds.get(smallIndex).setFlag("0");
            }
        }
        
        if(checkCount <= 0){
            DialogHelper.showToast(getApplicationContext(), "请至少选择一个工种！");
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Linear search by work name. It returns the list position of the first match, or -1 when
     * there is no match or the title is empty. For example, with workDeds holding big then middle,
     * the middle title gives 1.
     */
    private int findWorkIndex(String title){
        if(!DataUtils.isEmpty(title)){
            int index = 0;
            for(ShopGoodDed ded : workDeds){
                if(title.equals(ded.getWorkName())){
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Turns a percentage typed by the user into a fraction, e.g. "30" gives 30.0/100 = 0.3.
     * Double.valueOf throws NumberFormatException for text that is not a number.
     */
    private Double parsePercent(String percent){
        return Double.valueOf(percent)/100;
    }

    /**
     * Inflates one work-type row and points the workTypeView and discountEdit fields at the newest
     * row. Once itemViews holds three rows, code chooses which entry to replace, but the new view
     * is still added to the container either way.
     */
    protected void addWorkItemView(String workType, int code) {
        View itemView = inflater.inflate(R.layout.project_add_view_item, null);
        workTypeView = (TextView) itemView.findViewById(R.id.Type_of_work);
        discountEdit = (EditText) itemView.findViewById(R.id.The_discount);
        if (itemViews.size() == 3) {
            itemViews.set(code, itemView);
        } else {
            itemViews.add(itemView);
        }
        workTypeContainer.addView(itemView);
        workTypeView.setText(workType);
    }

    /**
     * Shows the progress dialog before the request is queued. The listeners created with this
     * activity receive the response or error. The shop serial comes from the "shopId" preference,
     * and workDeds is serialized with its flag "0" entries included.
     */
    private void submitGood(int count) {
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "新增中，请稍后。。。");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopCodeId", brandId);
        paramsMap.put("shopSerial", prefs.getString("shopId", null));
        paramsMap.put("name", brandNameView.getText().toString());
        paramsMap.put("goodNo", serialEdit.getText().toString());
        paramsMap.put("goodName", nameEdit.getText().toString());
        paramsMap.put("goodPrice", priceEdit.getText().toString());
        paramsMap.put("goodImgName", imageName);
        paramsMap.put("shopGoodDed", workDeds);
        Log.i("Add", "" + paramsMap);
        
        RequestHelper.addRawBodyRequest(BeautyApplication.getInstance().getRequestQueue(), "http://desktop.shop-service.example/add/shopGood/mt",new AddProductResponseListener(this), new AddProductErrorCallback(this), JsonUtil.toJson(paramsMap),
                        "application/json");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.good_add_project_button:
                itemCount = itemViews.size();
                try {
                    // The && means collectWorkDeds, which changes workDeds, runs only after the
                    // three basic fields pass.
                    if (checkBasicInfo() && collectWorkDeds()) {
                        submitGood(itemCount);
                    }
                } catch (NumberFormatException e) {
                    DialogHelper.showToast(getApplicationContext(), "请填写正确的业绩比例！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks only that each of the first itemCount rows has some discount text, and stops at the
     * first empty one. It does not check that the text is numeric.
     */
    private boolean checkDiscounts() {
        boolean result = false;
        
        for (int i = 0; i < itemCount; i++) {
            View itemView = itemViews.get(i);
            String discount = ((EditText) itemView.findViewById(R.id.The_discount)).getText().toString();
            if (DataUtils.isEmpty(discount)) {
                DialogHelper.showToast(getApplicationContext(), "请填写业绩比例！");
                return result;
            }
        }
        
        result = true;

        return result;
    }

    /**
     * Fields are checked in order (serial, name, price), and only the first empty one produces a
     * toast.
     */
    private boolean checkBasicInfo() {
        boolean result = false;
        if (DataUtils.isEmpty(serialEdit.getText().toString())) {
            DialogHelper.showToast(getApplicationContext(), "请输入自定义编号");
        } else if(DataUtils.isEmpty(nameEdit.getText().toString())){
            DialogHelper.showToast(getApplicationContext(), "请输入项目或者 产品名称");
        } else if(DataUtils.isEmpty(priceEdit.getText().toString())){
            DialogHelper.showToast(getApplicationContext(), "请输入价格");
        } else {
            result = true;
        }
        return result;
    }

    //////////选择图片//////////////////////////////////////////////////////////
    
	private void addImageSlot() {
        View itemView = inflater.inflate(R.layout.basic_title_item, null);
        final ImageView addImg = (ImageView) itemView.findViewById(R.id.addImg);
        
        imageViews.add(addImg);

        // The tag is the 1-based slot position at the time the slot is added: the first slot gets
        // "1", the second "2". onActivityResult subtracts 1 to get the index used by uploadImage.
        addImg.setTag(""+imageViews.size());
        
        addImg.setOnClickListener(new AddProductImageClickListener(this));
        
        basicView.addView(itemView);
        
        imageCount++;
	}

	/**
	 * Keeps the file extension from the last "." of the path and builds two names. Example: path
	 * "/x/p.jpg" with i=1 gives sourceName "<uuid>.jpg_1", which is stored per slot, and the local
	 * imageName "<uuid>.jpg", which is passed with uploadToken. An index at or past the list size
	 * appends a name and, while imageCount < 3, adds the next slot. An index inside the list
	 * replaces the name already there.
	 */
	public void uploadImage(Bitmap bitmap,String path,int i) {
		com.i.a.c.n uploader=new com.i.a.c.n();
		String oImgName=path.substring(path.lastIndexOf("."));
		
		String sourceName=UUID.randomUUID()+oImgName+"_"+i;
		
		String imageName=sourceName.replace("_"+i, "");
		
		Log.i("main", "七牛"+imageName);
		if (uploadedImageNames.size() == 0 || i >= uploadedImageNames.size()) {
			uploadedImageNames.add(sourceName);
			if (imageCount < 3) {
				addImageSlot();
			}
		} else {
			uploadedImageNames.set(i, sourceName);
		}
		
		Log.i("main", "imgs.size()" + uploadedImageNames.size() + "views" + imageViews.size());
		
		uploader.a(path, imageName, uploadToken, new AddProductImageLoadListener(this,i,bitmap), null);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0: {
                    // Request code 0 matches the code used in openCamera. The image is decoded
                    // from ApiUrls.cameraImageFullPath, and that same path is passed on to
                    // uploadImage.
                    Bitmap bitmap = BitmapUtils.decodeAndRotate(ApiUrls.cameraImageFullPath, false);
                    int i = Integer.parseInt(currentImage.getTag().toString()) - 1;
                    uploadImage(bitmap,ApiUrls.cameraImageFullPath,i);
                    break;
                }
                case 1:
                    try {
                        List<String> mSelectPath;
                        mSelectPath = data.getStringArrayListExtra("select_result");
                        // The position in the selection list is offset by the tapped slot's index.
                        // The first picked image therefore fills the slot that was tapped, and
                        // images past the third slot are left out.
                        int slot = Integer.parseInt(currentImage.getTag().toString()) - 1;
                        for (int i = 0; i < mSelectPath.size() && slot + i < 3; i++) {
                            String path = mSelectPath.get(i);

                            Bitmap m = BitmapUtils.decodeAndRotate(path, false);

                            // The progress dialog is shown and dismissed around each image in
                            // turn. If an exception is thrown, the catch block dismisses whichever
                            // dialog is still open.
                            loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "上传中，请稍后...");
                            if (m != null) {
                                uploadImage(m, path, slot + i);
                            }
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        DialogHelper.showToast(getApplicationContext(), "上传失败，请重试");
                    }
                    break;
                default:
                    break;
            }
        }
    }

	Dialog photoDialog;
	private View dialogView;
	/**
	 * Creates the bottom-anchored photo choice dialog the first time it is needed, then shows the
	 * same instance on every later call. Its three buttons get listener objects that are given
	 * this activity.
	 */
	public void logoutToLogin() {
		if (photoDialog == null) {
			if (dialogView == null) {
				dialogView = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);

                dialogView.findViewById(R.id.img_depot).setOnClickListener(new AddProductConfirmClickListener(this));
                dialogView.findViewById(R.id.photograph).setOnClickListener(new AddProductSecondConfirmClickListener(this));

                dialogView.findViewById(R.id.cancel).setOnClickListener(new AddProductDismissClickListener(this));

			}
			photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			photoDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			Window window = photoDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			// Setting y to the display height, together with full width and wrap height, places
			// the dialog at the bottom edge of the screen.
			wl.y = getWindowManager().getDefaultDisplay().getHeight();

			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

			photoDialog.onWindowAttributesChanged(wl);
			photoDialog.setCanceledOnTouchOutside(true);
		}
		photoDialog.show();
	}

	public void openImageSelector() {
		// Three matches the maximum number of image slots that the code-1 branch of
		// onActivityResult will fill.
		int maxNum = 3;
        MultiImageSelectorActivity.a(this, 1, maxNum, 1);
	}

	/**
	 * Works only when external storage is mounted. It creates DCIM/Camera if needed and asks the
	 * camera app to write image.jpg there. The result comes back under request code 0.
	 */
	public void openCamera() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			String cameraPath = dir + "/image.jpg";
			Uri uri = Uri.fromFile(new File(cameraPath));
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

			startActivityForResult(cameraIntent, 0);
		} else {
			DialogHelper.showToast(this, "SD卡不可用");
		}
	}
	
	private void setupTitleBar4(String title) {
		// Return clicks go to onClick, which finishes the activity. The save label is blanked, so
		// that title bar action shows no text on this screen.
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	private void setupDefaults(){
	
	}

	@Override
	protected void initView() {
        // Sets the inherited jurisdiction field to a name and code pair for this screen.
        jurisdiction = new Jurisdiction("产品设置", "00040302");
	}
}
