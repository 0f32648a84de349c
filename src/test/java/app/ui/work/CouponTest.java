package app.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.JobTest;

import com.rentelor.beautyorder.R;

import org.junit.Test;

/** The coupon screen: nothing opens it, so it is started after signing in; its buttons close it. */
public class CouponTest extends JobTest {

    @Test
    public void theCouponScreenClosesFromEitherButton() {
        logInAs(OWNER_MOBILE, OWNER_PASSWORD);
        CouponActivity coupon = launch(CouponActivity.class);
        assertEquals("赠券", text(coupon, R.id.tv_title));
        click(coupon, R.id.coupon_btn);
        assertTrue(coupon.isFinishing());
        CouponActivity back = launch(CouponActivity.class);
        click(back, R.id.ll_return);
        assertTrue(back.isFinishing());
    }
}
