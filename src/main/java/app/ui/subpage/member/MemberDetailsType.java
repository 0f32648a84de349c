package app.ui.subpage.member;

import app.bean.LeaguerExBean;

// 解析会员详情时使用的泛型类型
class MemberDetailsType extends com.google.gson.reflect.TypeToken<LeaguerExBean> {

    }
