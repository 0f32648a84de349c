/*
 * Groups a shop's bank card account with its third-party payment account; both fields are public.
 */
package app.bean;

public class ShopAccount {


    public CardAccount  cardAccount;                    //银行信息

    public AlipayAccount alipayAccount;                 // 第三方信息

    public ShopAccount() {
    }

    public ShopAccount(CardAccount cardAccount, AlipayAccount alipayAccount) {
        this.cardAccount = cardAccount;
        this.alipayAccount = alipayAccount;
    }

    /**
     * Output is labelled SettingAccount. Both fields are dereferenced, so a null account throws
     * NullPointerException.
     */
    @Override
    public String toString() {
        return "SettingAccount [cardAccount=" + cardAccount.toString()
                + ", alipayAccount=" + alipayAccount.toString() + "]";
    }


}
