package app.ui.subpage.member;

import app.bean.ShopCode;

import java.util.List;

// 解析品牌列表时使用的泛型类型
class ShopCodeListType extends com.google.gson.reflect.TypeToken<List<ShopCode>> {

    }
