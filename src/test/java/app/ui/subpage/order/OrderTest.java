package app.ui.subpage.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.JobTest;
import app.newui.OrderFragmentActivity;
import app.ui.subpage.ImageViewActivity;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** An order's details, creating, editing, settling and voiding orders (issue 9). */
public class OrderTest extends JobTest {

    /** The visible texts of a view and its children, separated by spaces. */
    static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString().trim();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = shown(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) s.append(s.length() > 0 ? " " : "").append(t);
            }
        }
        return s.toString();
    }

    /** The rows of a list as the user sees them, "|" between rows. */
    static String rows(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            s.append(i > 0 ? "|" : "").append(shown(list.getAdapter().getView(i, null, list)));
        }
        return s.toString();
    }

    static Map<String, Object> line(String code, String name, double price, int num, Object... staff) {
        return Backend.map("serviceId", name, "serviceCode", code, code.equals("1") ? "projName" : "goodName", name,
                "flag", "1", "goodsNum", num, "unitPrice", price, "payUnitPrice", price,
                "orderSeviceEmp", Arrays.asList(staff));
    }

    /** Opens the list and taps the order's row, as the user does, and returns the details screen. */
    static NewOrderDetailsActivity openDetails(Map<String, Object> order) {
        OrderFragmentActivity orders = app.newui.OrderTest.openOrderList().get();
        ListView list = app.newui.OrderTest.list(orders);
        waitFor(() -> list.getAdapter().getCount() > 2);
        list.performItemClick(null, 1, 1);
        NewOrderDetailsActivity details = launch(nextStarted(orders));
        waitFor(() -> details.order != null);
        return details;
    }

    @Test
    public void detailsShowLinesStaffAndPaymentsWithTheSignature() {
        Map<String, Object> o = app.newui.OrderTest.order(backend, "201601010001", "1", "2016-01-01",
                "type", "1", "name", "王芳", "mobile", "13900000002", "amount", 130.0, "payAmount", 100.0,
                "orderService", Arrays.asList(line("1", "洗剪吹", 50, 2, Backend.map("workName", "剪发师", "workDed", 0.1,
                        "employeeId", "e1", "empId", "007", "empNickName", "小李", "amount", 10.0)), line("2", "洗发水", 30, 1)),
                "orderPayAment", Arrays.asList(
                        Backend.map("payTypeCode", "101", "payTypeName", "卡支付", "payAmount", 80.0, "memCardDis", 0.8),
                        Backend.map("payTypeCode", "102", "payTypeName", "现金支付", "payAmount", 20.0),
                        Backend.map("payTypeCode", "104", "payTypeName", "经理签单", "payAmount", 30.0, "signContent", "s1.png")));
        NewOrderDetailsActivity details = openDetails(o);

        assertEquals("201601010001 已完成", text(details, R.id.order_number) + " " + text(details, R.id.order_state));
        assertEquals("客户类型 会员 会员详情 > 手机号 13900000002 姓名 王芳", shown(details.findViewById(R.id.select_member)));
        assertEquals("2016-01-01", text(details, R.id.member_time));
        assertEquals("洗剪吹 ¥50.0 x2|洗发水 ¥30.0 x1", rows((ListView) details.findViewById(R.id.order_service_view)));
        assertEquals("洗剪吹 x2 剪发师 小李 007 10.0", shown(details.findViewById(R.id.order_performance_view)));
        assertEquals("￥130.0", text(details, R.id.order_total));
        assertEquals("卡支付 8.0折 ¥80.00 现金支付 ¥20.00 经理签单 查看签名 ¥30.00",
                shown(details.findViewById(R.id.cash_item_view)));
        ((ViewGroup) details.findViewById(R.id.cash_item_view)).getChildAt(2).performClick();
        Intent photo = nextStarted(details);
        assertEquals(ImageViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(Arrays.asList("http://upload.example/img/s1.png"), photo.getSerializableExtra("imgList"));
    }
}
