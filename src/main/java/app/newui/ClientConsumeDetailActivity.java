/*
 * Shows one consumption record and lets staff log the follow-up visit for it. The record is
 * fetched on resume by reserve id or record id, and showConsume renders it: dates, projects,
 * staff, amount, remark, photos and the rating group. Visit status 98 switches the screen to
 * read-only and shows only the stored rating. Any other status leaves the three rating buttons,
 * the result box and the edit link active. logoutToLogin copies the typed result, remark and
 * rating into consumeInfo, marks it 98 and posts it as JSON.
 */
package app.newui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.bean.ConsumeInfo;
import app.bean.ConsumePhoto;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DeviceUtil;
import app.util.DialogHelper;
import app.util.JsonUtil;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ClientConsumeDetailActivity extends BaseActivity {
    ConsumeInfo consumeInfo;
    private TextView dateView;
    private TextView projectView;
    private TextView staffView;
    private TextView moneyView;
    private TextView returnDateView;
    private EditText resultEdit;
    private TextView remarkView;
    private RadioGroup evaluateGroup;
    private ImageView frontImage;
    private ImageView sideImage;
    private ImageView backImage;
    private List<ImageView> photoViews;
    /**
     * The value -1 means no rating chosen, and checkEvaluate refuses to submit while it holds -1.
     */
    int assess = -1;
    private String reserveId;
    private String id;
    private boolean reloadOnResume = true;
    
    @Override
	protected void init() {
    	// Only one of these two is needed. loadConsumeDetail uses reserveId when it is non-empty
    	// and falls back to id otherwise.
    	reserveId=getIntent().getStringExtra("reserveId");
    	id=getIntent().getStringExtra("id");
        setContentView(R.layout.client_consume_detail);
        ((TextView) findViewById(R.id.tv_save)).setText("");
        setTitleText("消费详情");
        // Must run after setContentView, because it looks up views in that layout.
        bindViews();
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	// Loads on first resume, and again on return from ServiceDetailsActivity (request 4) so
    	// changes made there appear.
    	if (reloadOnResume || consumeInfo == null) {
    		reloadOnResume = false;
    		loadConsumeDetail();
    	}
    }

    private void bindViews() {
        resultEdit = ((EditText) findViewById(R.id.client_results_record));
        dateView = ((TextView) findViewById(R.id.consume_date));
        projectView = ((TextView) findViewById(R.id.consume_project));
        staffView = ((TextView) findViewById(R.id.consume_staff));
        moneyView = ((TextView) findViewById(R.id.consume_money));
        returnDateView = ((TextView) findViewById(R.id.consume_return_date));
        remarkView = ((TextView) findViewById(R.id.consume_remark));
        evaluateGroup = (RadioGroup) findViewById(R.id.consume_evaluate_rad);
        frontImage = (ImageView) findViewById(R.id.consume_img_front);
        sideImage = ((ImageView) findViewById(R.id.consume_img_side));
        backImage = ((ImageView) findViewById(R.id.consume_img_back));
        // The list order front, side, back must match photo indexes 0, 1 and 2, because
        // showConsume indexes this list by pIndex.
        photoViews = new ArrayList<ImageView>();
        photoViews.add(frontImage);
        photoViews.add(sideImage);
        photoViews.add(backImage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_save:
            	// This branch is reachable only after updateEvaluateState has bound ll_save for a
            	// record not at status 98. Request code 4.
            	reloadOnResume = true;
            	startActivityForResult(new Intent(ClientConsumeDetailActivity.this, ServiceDetailsActivity.class)
        		.putExtra("customerId", consumeInfo.getCustomerId())
        		.putExtra("id", consumeInfo.getId()), 4);
                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.accomplish_return_btn:
                // Despite its name, logoutToLogin validates the rating and posts the visit record.
                logoutToLogin();
                break;
            case R.id.accomplish_select_btn:
	            startActivity(new Intent(ClientConsumeDetailActivity.this, ClientAnalyzeActivity.class)
	            .putExtra("customerId", consumeInfo.getCustomerId()));
                break;
            case R.id.consume_phone_btn:
            	// Confirms before calling the customer's mobile number. The null argument means no
            	// extra action on cancel.
            	DialogHelper.showConfirmDialog(ClientConsumeDetailActivity.this, "确认通话吗", consumeInfo.getCustomerMobile(), new CallCustomerClickListener(this), null);
                break;
            case R.id.consume_message_btn:
            	// Any failure to open the SMS screen is only printed, and the screen stays as it
            	// is.
            	try {
					DeviceUtil.sendSms(this, consumeInfo.getCustomerMobile());
				} catch (Exception e) {
					e.printStackTrace();
				}
                break;
        }
    }
    
    private void loadConsumeDetail(){
    	// The two path slots carry either (-1, id) or (reserveId, -1). For example, reserveId "R1"
    	// gives .../reserve/R1/-1/customer/consume/get.
    	String url = DataUtils.isEmpty(reserveId)?
    			DataUtils.format("http://api.salon.example/reserve/%s/%s/customer/consume/get", -1, id):
    				DataUtils.format("http://api.salon.example/reserve/%s/%s/customer/consume/get", reserveId, -1);
    	// The request is sent with no query parameters, because everything it needs is in the
    	// path.
    	RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
		url, new ConsumeInfoResponseListener(this)
		, new ConsumeErrorListener(this), null);
    }

    public void showConsume(ConsumeInfo consumeInfo) {
        // Bound here, once data is shown, because each of these handlers reads consumeInfo.
        findViewById(R.id.accomplish_return_btn).setOnClickListener(this);
        findViewById(R.id.consume_phone_btn).setOnClickListener(this);
        findViewById(R.id.consume_message_btn).setOnClickListener(this);
        findViewById(R.id.accomplish_select_btn).setOnClickListener(this);
        dateView.setText(DataUtils.formatDateMinute(consumeInfo.getCreateDate()) + "  " + DateUtil.getDayLabel(DataUtils.formatDateMinute(consumeInfo.getCreateDate())));
        // Status 98, which logoutToLogin sets when a visit is recorded, locks the result box and
        // shows the completed-visit date. Status 97 shows a fixed label instead of a date.
        if (consumeInfo.getVisitStatus() == 98) {
            resultEdit.setEnabled(false);
            resultEdit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            returnDateView.setText(DataUtils.formatDateMinute(consumeInfo.getCompleteVisitDate()) + "  " + DateUtil.getDayLabel(DataUtils.formatDateMinute(consumeInfo.getCompleteVisitDate())));
        } else if(consumeInfo.getVisitStatus()==97){
        	returnDateView.setText("无需回访");
        } else if(consumeInfo.getVisitDate()!=null){
        	if(consumeInfo.getCompleteVisitDate()!=null){
        		returnDateView.setText(DataUtils.formatTime(consumeInfo.getCompleteVisitDate()) + "  " + DateUtil.getDayLabel(DataUtils.formatDateMinute(consumeInfo.getCompleteVisitDate())));
        	} else {
        		returnDateView.setText(DataUtils.formatDate(consumeInfo.getVisitDate()) + "  " + DateUtil.getDayLabel(DataUtils.formatDateMinute(consumeInfo.getVisitDate())));
        	}
        } else {
        	returnDateView.setText("");
        }
        // Joins project names with "、". For example, names A and B give "A、B".
        StringBuffer pbuffer = new StringBuffer();
        //项目类型
        if(consumeInfo.getProjectTypes() != null){
        	  for(int i=0; i< consumeInfo.getProjectTypes().size();i++){
              	if(i !=0){
                  	pbuffer.append("、");
              	}
              	pbuffer.append(consumeInfo.getProjectTypes().get(i).getProName());
              }
        }
      
        StringBuffer ebuffer = new StringBuffer();
        // Each staff entry uses realName, falling back to name, then appends "(empId)" when an id
        // exists. For example, realName "Ann" and empId "07" give "Ann(07)". An entry with neither
        // name still gets a separator.
        if(consumeInfo.getEmps()!=null){
            for(int i=0; i< consumeInfo.getEmps().size();i++){
            	if(i !=0){
            		ebuffer.append("、");
            	}
	        	if(!DataUtils.isEmpty(consumeInfo.getEmps().get(i).getRealName())){
	    		   ebuffer.append(consumeInfo.getEmps().get(i).getRealName());
	    	   } else if(!DataUtils.isEmpty(consumeInfo.getEmps().get(i).getName())){
	    		   ebuffer.append(consumeInfo.getEmps().get(i).getName());
	    	   }
	        	if(!DataUtils.isEmpty(consumeInfo.getEmps().get(i).getEmpId())){
	        		ebuffer.append("("+consumeInfo.getEmps().get(i).getEmpId()+")");
	        	}
            }
        }
        
        
        resultEdit.setText(consumeInfo.getVisitResult());
        projectView.setText(pbuffer.toString());
        staffView.setText(ebuffer.toString());
        // Shown with a ¥ prefix and formatted with no decimal places.
        moneyView.setText("¥" + DataUtils.formatNoDecimal(consumeInfo.getAmount()));
        remarkView.setText(consumeInfo.getRemark());
        evaluateGroup.setVisibility(View.VISIBLE);
        evaluateGroup.setOnCheckedChangeListener(new EvaluateCheckedListener(this));
        // the photo's index picks the front, side or back slot
        if(this.consumeInfo.getConsumePhotos()!=null){
			// The preview URL list follows the photo list's order, not the slot order.
			List<String> dataUrls = new ArrayList<String>();
			for(ConsumePhoto photo : this.consumeInfo.getConsumePhotos()){
				dataUrls.add("" + photo.getUrl().toString());
			}
			// All three slots are hidden first, so a slot with no photo stays hidden.
			for(ImageView imageView : photoViews){
				imageView.setVisibility(View.GONE);
			}
			// pIndex must parse to 0, 1 or 2. Anything else throws, either from parseInt or from
			// the list lookup. The i passed to the preview listener is the photo's position in
			// dataUrls, not its slot number.
			for(int i = 0; i< this.consumeInfo.getConsumePhotos().size(); i++){
				photoViews.get(Integer.parseInt(this.consumeInfo.getConsumePhotos().get(i).getpIndex())).setTag(this.consumeInfo.getConsumePhotos().get(i).getUrl());
				photoViews.get(Integer.parseInt(this.consumeInfo.getConsumePhotos().get(i).getpIndex())).
                setOnClickListener(new ImagePreviewClickListener(this, dataUrls, i));
				photoViews.get(Integer.parseInt(this.consumeInfo.getConsumePhotos().get(i).getpIndex())).setVisibility(View.VISIBLE);
			}
		}
        
        // Only a completed visit with a stored rating preselects a button: 0 selects c, 1 selects
        // a, and 2 selects b. Every other case goes to updateEvaluateState with no selection.
        if (consumeInfo.getVisitStatus() == 98 && consumeInfo.getAssess() != null) {
            if (consumeInfo.getAssess() == 0) {
                evaluateGroup.check(R.id.consume_evaluate_rad_c);
                updateEvaluateState(findViewById(R.id.consume_evaluate_rad_c), consumeInfo.getVisitStatus());
            } else if (consumeInfo.getAssess() == 1) {
                evaluateGroup.check(R.id.consume_evaluate_rad_a);
                updateEvaluateState(findViewById(R.id.consume_evaluate_rad_a), consumeInfo.getVisitStatus());
            } else if (consumeInfo.getAssess() == 2) {
                evaluateGroup.check(R.id.consume_evaluate_rad_b);
                updateEvaluateState(findViewById(R.id.consume_evaluate_rad_b), consumeInfo.getVisitStatus());
            }
        } else {
            updateEvaluateState(null, consumeInfo.getVisitStatus());
        }
        // Images are loaded by matching pIndex as the strings "0", "1" and "2". Any other value
        // loads nothing.
        if(consumeInfo.getConsumePhotos()!=null){
        for(ConsumePhoto p:consumeInfo.getConsumePhotos()){
     	   if(p.getpIndex().equals("0")){
     		   
     		   BeautyApplication.getInstance().displayEmpPhoto(p.getUrl(), frontImage, 1);
     	   }else
     		   if(p.getpIndex().equals("1")){
     			   BeautyApplication.getInstance().displayEmpPhoto(p.getUrl(), sideImage, 1);
     	   }else
     		   if(p.getpIndex().equals("2")){
     			   BeautyApplication.getInstance().displayEmpPhoto(p.getUrl(), backImage, 1);
     	   }
        }
        }
    }

    /**
     * For status 98 it hides all three rating buttons, then the final step re-shows the selected
     * one, made unclickable, so only the stored rating is visible. Any other status clears the
     * check, shows all three buttons and the submit button, and binds the edit link.
     */
    private void updateEvaluateState(View selected, int visitStatus) {
        Log.i("main", "服务状态" + visitStatus);
        if (visitStatus == 98) {
            findViewById(R.id.consume_evaluate_rad_a).setVisibility(View.GONE);
            findViewById(R.id.consume_evaluate_rad_b).setVisibility(View.GONE);
            findViewById(R.id.consume_evaluate_rad_c).setVisibility(View.GONE);
            if (selected != null) {
                selected.setClickable(false);
            }
            findViewById(R.id.consume_return_status).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_save)).setText("");
            findViewById(R.id.accomplish_return_btn).setVisibility(View.GONE);
            findViewById(R.id.accomplish_select_btn).setVisibility(View.VISIBLE);
        } else  {
            evaluateGroup.clearCheck();
            findViewById(R.id.accomplish_select_btn).setVisibility(View.GONE);
            findViewById(R.id.accomplish_return_btn).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_save)).setText("编辑");
            findViewById(R.id.ll_save).setOnClickListener(this);
            findViewById(R.id.consume_return_status).setVisibility(View.GONE);

            findViewById(R.id.consume_evaluate_rad_a).setVisibility(View.VISIBLE);
            findViewById(R.id.consume_evaluate_rad_b).setVisibility(View.VISIBLE);
            findViewById(R.id.consume_evaluate_rad_c).setVisibility(View.VISIBLE);
        }
        if (selected != null) {
            selected.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleText(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
    }

    /**
     * On success it copies the remark, the typed result and the chosen rating into consumeInfo,
     * ready to be sent by logoutToLogin.
     */
    private boolean checkEvaluate() {

    	if (assess == -1) {
    		DialogHelper.showToast(this, "请选择服务评价");
    		return false;
    	}else{
    		consumeInfo.setRemark(remarkView.getText().toString());
    		consumeInfo.setVisitResult(resultEdit.getText().toString());
    		consumeInfo.setAssess(assess);
    		return true;
    	}
    }

    public void logoutToLogin() {

        if (checkEvaluate()) {
        	// The visiting staff id comes from the stored userId. Status 98 is set before the
        	// record is serialized, so the server receives the record as visited.
        	consumeInfo.setVisitPeopleId(prefs.getString("userId", null));
        	consumeInfo.setVisitStatus(98);
            loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "正在添加回访记录，请稍后...");
    		// The whole consumeInfo is sent as a JSON body. VisitResponseListener receives the
    		// result.
    		RequestHelper.addPostWithParams(BeautyApplication.getInstance().getRequestQueue(),
    		"http://api.salon.example/reserve/consume/visit/status/update", new VisitResponseListener(this), new ActivityNetworkErrorListener(), null, JsonUtil.toJson(consumeInfo), "application/json");
        }
    }

	@Override
	protected void initView() {
	}
}
