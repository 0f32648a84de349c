package app.ui.subpage.member;

import app.bean.LeaguerExBean;

import java.util.List;

// 解析会员列表时使用的泛型类型
class LeaguerCardListType extends com.google.gson.reflect.TypeToken<List<LeaguerExBean>> {

    }
