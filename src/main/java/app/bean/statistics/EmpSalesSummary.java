/*
 * Holds one employee's sales figures on top of Summary's date range and total. Work-order and
 * card-opening amounts are Double and their counts are Integer. Only plain accessors exist, so
 * nothing here derives the counts, sums the amounts, or ties either amount to the inherited
 * sumCount. Every field starts null with the no-argument constructor.
 */
package app.bean.statistics;

/**
 * <p>Title: EmpSalesSummary</p>
 * <p>Description:<员工销售汇总> </p>
 */
public class EmpSalesSummary extends Summary{

    private static final long serialVersionUID = 5983573788761013769L;

    /**
     * 员工ID
     */
    private String empId;
    /**
     * 工单销售金额
     */
    private Double orderSalesCount;
    /**
     * 工单销售次数
     */
    private Integer orderSalesTimes;

    /**
     * 开卡销售金额
     */
    private Double cardSalesCount;

    /**
     * 开卡销售次数
     */
    private Integer cardSalesTimes;


    public EmpSalesSummary() {

    }

    /**
     * super() is Summary's no-argument constructor, so the date range, statistical date and
     * sumCount stay null. Only the employee id and work-order amount are set; both count fields
     * and the card amount remain null until their setters run.
     */
    public EmpSalesSummary(String empId, Double orderSalesCount) {
		super();
		this.empId = empId;
		this.orderSalesCount = orderSalesCount;
	}

	public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Double getOrderSalesCount() {
        return orderSalesCount;
    }

    public void setOrderSalesCount(Double orderSalesCount) {
        this.orderSalesCount = orderSalesCount;
    }

    public Integer getOrderSalesTimes() {
        return orderSalesTimes;
    }

    public void setOrderSalesTimes(Integer orderSalesTimes) {
        this.orderSalesTimes = orderSalesTimes;
    }

    public Double getCardSalesCount() {
        return cardSalesCount;
    }

    public void setCardSalesCount(Double cardSalesCount) {
        this.cardSalesCount = cardSalesCount;
    }

    public Integer getCardSalesTimes() {
        return cardSalesTimes;
    }

    public void setCardSalesTimes(Integer cardSalesTimes) {
        this.cardSalesTimes = cardSalesTimes;
    }
}
