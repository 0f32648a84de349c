/*
 * Inserts two job roles with permission codes and an employee who holds one of them, then opens
 * the permission screens as a signed-in owner. It checks the role list, which permissions are
 * ticked, and what saving writes back. Saving a role's permissions changes both the role row and
 * the authCodes of the employee who holds it.
 */
package app.ui.subpage;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import app.JobTest;

import backend.Backend;

import com.rentelor.beautyorder.R;

import java.util.Map;

import org.junit.Test;

/** The shop's job roles and their permissions. */
public class AuthorityTest extends JobTest {

    @Test
    public void listJobRolesAndEditOnesPermissions() {
        // The stylist role holds the group code 0001 and two of its permissions, 000101 and
        // 000102.
        Map<String, Object> stylist = insertJobRole("02", "发型师", "0001", "000101", "000102");
        insertJobRole("03", "助理", "0001", "000102");
        // This employee's profession points at the stylist role by id, which gives that role its
        // count of one person.
        Map<String, Object> li = backend.insert("UserTO", Backend.map("shopId", testShopId(), "mobile", "13900000007",
                "realName", "李四", "empId", "007", "activatedStatus", 1,
                "profession", Backend.map("id", stylist.get("id"), "name", "发型师")));
        logIn();
        // as the main screen's manage tab opens it
        AuthorityManagementActivity roles = launch(AuthorityManagementActivity.class);
        ListView list = roles.findViewById(R.id.lv_authority_manage);
        // The adapter reports four rows, and the two role rows are read from the range 1 to 3.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("发型师 1 人 \n助理 0 人 \n", visibleRows(list, 1, 3));
        // Position 1 is the stylist role, the one the employee holds.
        list.performItemClick(null, 1, 0);
        AuthorityEditActivity edit = launch(nextStarted(roles));
        ExpandableListView tree = edit.findViewById(R.id.elv_authority_edit);
        waitFor(() -> tree.getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListAdapter groups = tree.getExpandableListAdapter();
        assertEquals("收银 ", visibleTexts(groups.getGroupView(0, false, null, tree)));
        StringBuilder ticks = new StringBuilder();
        for (int i = 0; i < groups.getChildrenCount(0); i++) {
            CheckBox box = groups.getChildView(0, i, false, null, tree).findViewById(R.id.checkbox_authority);
            ticks.append(box.getText()).append(box.isChecked() ? "✓ " : " ");
        }
        // The ticks follow the role's codes, so only the first two permissions of the group are
        // checked.
        assertEquals("开单✓ 预约✓ 办卡 充值 赠券 ", ticks.toString());
        ((CheckBox) groups.getChildView(0, 2, false, null, tree).findViewById(R.id.checkbox_authority)).performClick();
        click(edit, R.id.tv_save);
        waitFor(() -> "保存成功".equals(toast()));
        assertEquals("[0001, 000101, 000102, 000104]", String.valueOf(stylist.get("authCodes")));
        // The employee holding the role gets the same list, so the employee's codes match the
        // role's after saving.
        assertEquals("[0001, 000101, 000102, 000104]", String.valueOf(li.get("authCodes")));
    }
}
