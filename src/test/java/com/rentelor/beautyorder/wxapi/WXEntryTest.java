package com.rentelor.beautyorder.wxapi;

import static org.junit.Assert.assertEquals;

import app.JobTest;
import app.ui.WelcomeActivity;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import org.junit.Test;

/** WeChat's callback screen, started as WeChat starts it: a message opens the app or shows its extra info. */
public class WXEntryTest extends JobTest {

    @Test
    public void aMessageFromWeChatOpensTheAppOrShowsItsInfo() {
        WXEntryActivity entry = launch(WXEntryActivity.class);
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        assertEquals(WelcomeActivity.class.getName(), nextStarted(entry).getComponent().getClassName());
        WXMediaMessage shown = new WXMediaMessage();
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "来自微信的预约";
        shown.mediaObject = extend;
        entry.onShowMessageFromWXReq(shown);
        assertEquals("来自微信的预约", toast());
    }
}
