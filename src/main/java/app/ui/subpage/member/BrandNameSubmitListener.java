/*
 * Submit handler of the add-brand popup. An empty name gets a toast and the popup stays open;
 * otherwise the name goes to the activity's addBrand, e() is called and the popup closes.
 */
package app.ui.subpage.member;

import android.view.View;
import android.widget.Toast;

import app.util.DataUtils;

// 添加品牌的自定义对话框中提交品牌名的点击监听事件
    class BrandNameSubmitListener implements View.OnClickListener {
       final ChooseTheBrandActivity activity;

        BrandNameSubmitListener(ChooseTheBrandActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if(DataUtils.isEmpty(activity.goodsEdit.getText().toString())){
                Toast.makeText(activity, "品牌名不能为空！", Toast.LENGTH_SHORT).show();
            }else{
                activity.addBrand(activity.goodsEdit.getText().toString());
                activity.e(); // 再次查询品牌列表
                // popupWindow must still be set here; DialogKeyListener sets it to null when Back
                // closes the popup.
                activity.popupWindow.dismiss();
            }

        }
    }
