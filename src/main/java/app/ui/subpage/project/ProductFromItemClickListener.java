package app.ui.subpage.project;

import android.view.View;

class ProductFromItemClickListener implements View.OnClickListener {
    final ProductfromItemFargment fragment;

    ProductFromItemClickListener(ProductfromItemFargment productfromitemfargment) {
        this.fragment = productfromitemfargment;
    }

    @Override
    public void onClick(View view) {
        // page resets to 1, so loading restarts from the first page for the "id" held by getArguments().
        this.fragment.page = 1;
        this.fragment.loadProducts(this.fragment.getArguments().getString("id"));
    }
}
