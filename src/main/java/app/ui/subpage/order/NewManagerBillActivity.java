/*
 * Screen for a signed (written) bill: it shows the amount handed in as "written_pay", lets the
 * user draw a signature, and loads the shop's manager list from the server. Layout inflation in
 * `onCreate` is followed by `logoutToLogin`, which binds views, sets up the drawing paint and
 * click listeners, and starts `loadManagers`. `captureView` snapshots a view at 0.6 scale into
 * "signature.png" in the app files directory, the path `ConfirmTheCheckActivity` uploads from.
 */
package app.ui.subpage.order;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bean.UserTO;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.BitmapUtils;
import app.util.DataUtils;
import app.util.RequestHelper;
import app.view.MyView;

import com.rentelor.beautyorder.R;

import java.util.List;

public class NewManagerBillActivity extends BaseActivity {



    TextView employeeNoView, peopleInfoView, amountView;
    private RelativeLayout selectPeopleLayout;
    private LinearLayout returnLayout;
    private LinearLayout saveLayout;
    ListView listView;
    /**
     * Drawing surface for the signature; it receives the paint built in `initPaint`.
     */
    MyView signatureView=null;
    private Paint signPaint = null;
    private String signatureName;
    String staffName;
    String staffPhone;
    String staffCode;
    private String staffJob;
    String staffId;
    Handler handler=new UserListHandler(NewManagerBillActivity.this);

    List<UserTO> users;

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_bill);

        // This must follow `setContentView`, because every `findViewById` inside depends on the
        // inflated layout.
        logoutToLogin();
    }

    private void logoutToLogin() {
        employeeNoView = (TextView) findViewById(R.id.gonghao_tx);
        selectPeopleLayout = (RelativeLayout) findViewById(R.id.select_people);
        peopleInfoView = (TextView) findViewById(R.id.qiandan_peoxinxi_tx);
        saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        returnLayout = (LinearLayout) findViewById(R.id.ll_return);
        listView = (ListView) findViewById(R.id.listView);
        amountView = (TextView) findViewById(R.id.qiandan_jine_tx);
        // With no amount passed, the label falls back to "0.0￥". Otherwise the caller's text is
        // shown as given.
        if (DataUtils.isEmpty(getIntent().getStringExtra("written_pay"))) {
            amountView.setText("0.0￥");
        } else {
            amountView.setText(getIntent().getStringExtra("written_pay"));
        }
        signatureView = (MyView) findViewById(R.id.myView);
        initPaint();
        signatureView.setPaint(signPaint);
        returnLayout.setOnClickListener(new BackClickListener(this));
        saveLayout.setOnClickListener(new SignClickListener(this));
        selectPeopleLayout.setOnClickListener(new ShowListClickListener(this));

        // `ConfirmTheCheckActivity` never sets "pay", so from that screen the amount view stays
        // enabled.
        if (getIntent().getBooleanExtra("pay", false)) {
            amountView.setEnabled(false);
        }
        loadManagers();

    }

    /**
     * Builds the manager URL from the stored shop id and hands the response to
     * `JobPositionCallback`.
     */
    private void loadManagers() {
        String url = DataUtils.format("http://api.salon.example/user/desktop/shop/%s/manager/get",
                prefs.getString("shopId", null));
        RequestHelper.addPostWithQuery(
                BeautyApplication.getInstance().getRequestQueue(),
                url,
                new JobPositionCallback(this),//callback
                new ActivityNetworkErrorListener(),//errorListener
                RequestHelper.defaultHeaders(),
                null);
    }

    /**
     * Opaque black, anti-aliased stroke 12px wide, with round joins and caps so drawn lines look
     * smooth at corners and ends.
     */
    private void initPaint() {
        signPaint = new Paint();
        signPaint.setAntiAlias(true);
        signPaint.setDither(true);
        signPaint.setColor(0xFF000000);
        signPaint.setStyle(Paint.Style.STROKE);
        signPaint.setStrokeJoin(Paint.Join.ROUND);
        signPaint.setStrokeCap(Paint.Cap.ROUND);
        signPaint.setStrokeWidth(12);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Builds the view's drawing cache, scales the cached bitmap to 0.6 of its size, releases the
     * cache, and saves the scaled copy as "signature.png".
     */
    public Bitmap captureView(View view){
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Rect frame = new Rect();
        getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);

        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();

        //缩小为原尺寸的0.6倍
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth()*0.6),
                (int )(bitmap.getHeight()*0.6), true);

        view.destroyDrawingCache();
        //将bitmap保存到应用私有目录
      BitmapUtils.saveBitmap(bitmap,getFilesDir().getAbsolutePath(),"signature.png");

        // Returns the scaled bitmap, e.g. a 1000×400 view gives 600×240, the same pixels that were
        // written to the file.
        return bitmap;
    }

    @Override
    protected void initView() {

    }


}
