package com.sl.sellmachine.http.retrofit;

/**
 * The server's pay request for one instalment, in the field names of the LianLian order JSON that
 * MobileSecurePayer.payRepayment takes (the callers pass JSON.toJSON(bean), which reads the getters).
 */
public class PayRequest {

    /**
     * The field names are the JSON keys. Gson fills them by name from the reply, and the getter
     * names give the keys JSON.toJSON writes, so renaming either side breaks the pay order. There
     * are no setters, so the values reach the payer exactly as the server sent them.
     */
    private String oid_partner;
    private String sign_type;
    private String busi_partner;
    private String no_order;
    private String dt_order;
    private String name_goods;
    private String info_order;
    private String money_order;
    private String notify_url;
    private String valid_order;
    private String user_id;
    private String id_type;
    private String id_no;
    private String acct_name;
    private String card_no;
    private String risk_item;
    private String repayment_plan;
    private String repayment_no;
    private String sms_param;
    private String sign;

    public String getOid_partner() {
        return oid_partner;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getBusi_partner() {
        return busi_partner;
    }

    public String getNo_order() {
        return no_order;
    }

    public String getDt_order() {
        return dt_order;
    }

    public String getName_goods() {
        return name_goods;
    }

    public String getInfo_order() {
        return info_order;
    }

    public String getMoney_order() {
        return money_order;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getValid_order() {
        return valid_order;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getId_type() {
        return id_type;
    }

    public String getId_no() {
        return id_no;
    }

    public String getAcct_name() {
        return acct_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getRisk_item() {
        return risk_item;
    }

    public String getRepayment_plan() {
        return repayment_plan;
    }

    public String getRepayment_no() {
        return repayment_no;
    }

    public String getSms_param() {
        return sms_param;
    }

    public String getSign() {
        return sign;
    }
}
