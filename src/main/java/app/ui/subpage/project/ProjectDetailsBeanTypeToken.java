package app.ui.subpage.project;

import app.bean.ShopProjectBean;

// Captures the generic type used to deserialize a ShopProjectBean.
class ProjectDetailsBeanTypeToken extends com.google.gson.reflect.TypeToken<ShopProjectBean> {
    final ProjectDetailsLoadCallback callback;

    ProjectDetailsBeanTypeToken(ProjectDetailsLoadCallback projectdetailsloadcallback) {
        // A new token is built for each decode, and only its b() result reaches gson.a.
        this.callback = projectdetailsloadcallback;
    }
}
