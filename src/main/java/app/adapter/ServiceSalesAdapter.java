/*
 * Shows sales per service as an expandable list. Each group is a ServiceSalesExSummary, and its
 * children are the EmpSalesExSummary entries at the same index in the children list, so the two
 * lists must stay aligned by index. Group rows reuse their views through a holder and show the
 * name, a one-decimal sales figure and a count; the arrow and expand marker follow the expanded
 * state. Child rows show an employee's number, name and sales times. The setters swap the lists
 * without notifying, so a caller must call notifyDataSetChanged afterwards.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.statistics.EmpSalesExSummary;
import app.bean.statistics.ServiceSalesExSummary;

import com.rentelor.beautyorder.R;

import java.util.List;

public class ServiceSalesAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ServiceSalesExSummary> groups;
    private List<List<EmpSalesExSummary>> children;

    /**
     * Leaves the context and both lists null. The counts then report 0, but building any row view
     * needs the context that only the other constructor sets.
     */
    public ServiceSalesAdapter() {
        super();
    }

    public ServiceSalesAdapter(Context context, List<ServiceSalesExSummary> groups,
                               List<List<EmpSalesExSummary>> children) {
        super();
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null or empty children list gives 0; otherwise the list must hold an entry for group
        // i, and a null entry there would throw.
        return (children == null || children.size() == 0) ? 0 : children.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        // An out-of-range index returns null; for example, with three groups, i = 3 gives 3 - 1 <
        // 3.
        return (groups == null || groups.size() - 1 < i) ? null : groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return children.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Ids are positions within their level, so they stay stable only while the lists keep
        // their order.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean indicate, View view, ViewGroup viewGroup) {
        ServiceSalesHolder holder = null;
        if (view == null) {
            view = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_report_sales_sum_emp_group, null);
            holder = new ServiceSalesHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_prj_name);
            holder.priceView = (TextView) view.findViewById(R.id.tv_prj_price);
            holder.countView = (TextView) view.findViewById(R.id.tv_prj_cnt);
            holder.arrowView = (ImageView) view.findViewById(R.id.iv_indicate);
            holder.expandView = (ImageView) view.findViewById(R.id.iv_indicate1);
            view.setTag(holder);
        } else {
            holder = (ServiceSalesHolder) view.getTag();
        }

        // getGroup can return null, so i must be a valid group index here.
        ServiceSalesExSummary service = (ServiceSalesExSummary) getGroup(i);
        holder.nameView.setText(service.getServiceName());
        holder.priceView.setText(app.util.DataUtils.formatOneDecimal(service.getSalesCount()) + "");
        holder.countView.setText(service.getSalesTimes() + "");
        // An expanded group points the arrow up and shows the expand marker only when it has
        // employees; a collapsed group points the arrow down and hides the marker.
        if (indicate) {
            holder.arrowView.setImageResource(R.drawable.icon_up_arrow);
            if (children.get(i) != null && children.get(i).size() > 0)
                holder.expandView.setVisibility(View.VISIBLE);
            else
                holder.expandView.setVisibility(View.GONE);
        } else {
            holder.arrowView.setImageResource(R.drawable.icon_down_arrow);
            holder.expandView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean indicate, View view, ViewGroup viewGroup) {
        EmpSalesHolder holder = null;
        // A new row is inflated on every call, so the supplied view is not reused.
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_report_sales_sum_emp_child, null);
        holder = new EmpSalesHolder();
        holder.empNoView = (TextView) view.findViewById(R.id.tv_empno);
        holder.empNameView = (TextView) view.findViewById(R.id.tv_emp_name);
        holder.salesCountView = (TextView) view.findViewById(R.id.tv_sales_cnt);
        view.setTag(holder);
        EmpSalesExSummary emp = children.get(i).get(i1);
        // A null entry leaves the new row's texts as they were inflated.
        if (emp != null) {
            holder.empNoView.setText("工号：" + emp.getEmpNo());
            holder.empNameView.setText(emp.getEmpName());
            holder.salesCountView.setText(emp.getOrderSalesTimes() + "");
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public List<ServiceSalesExSummary> getGroups() {
        return groups;
    }

    public void setGroups(List<ServiceSalesExSummary> groups) {
        this.groups = groups;
    }

    public List<List<EmpSalesExSummary>> getChildren() {
        return children;
    }

    public void setChildren(List<List<EmpSalesExSummary>> children) {
        this.children = children;
    }

    private final class ServiceSalesHolder {
        TextView nameView, priceView, countView;
        ImageView arrowView, expandView;
    }

    private final class EmpSalesHolder {
        TextView empNoView, empNameView, salesCountView;
    }

}
