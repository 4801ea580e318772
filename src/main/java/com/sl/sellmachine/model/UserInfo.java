package com.sl.sellmachine.model;

/**
 * The shop user's profile (local table userinfo). sex: 1 male, 2 female, 0 not told.
 * wxprovince / wxcity / wxcounty hold the ids of the chosen region; "0" is none.
 */
public class UserInfo {
    private int userID;
    private String userName;
    private String userPwd;
    private String realName;
    private String headImgUrl;
    /**
     * Defaults to 0, so a profile that never set it reads as not told.
     */
    private int sex;
    private String mobile;
    private String birthday;
    private String telephone;
    /**
     * The balances and fan counts have no setters, so code here can read them but never change
     * them once the object is built.
     */
    private double balance;
    private double oneLevelBalance;
    private double twoLevelBalance;
    private int oneLevelFansNum;
    private int twoLevelFansNum;
    /**
     * These start as "0" rather than null, so a user with no region reads as none. Keep "0" for
     * none when setting them, because null would not match it.
     */
    private String wxprovince = "0";
    private String wxcity = "0";
    private String wxcounty = "0";

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public double getBalance() {
        return balance;
    }

    public double getOneLevelBalance() {
        return oneLevelBalance;
    }

    public double getTwoLevelBalance() {
        return twoLevelBalance;
    }

    public int getOneLevelFansNum() {
        return oneLevelFansNum;
    }

    public int getTwoLevelFansNum() {
        return twoLevelFansNum;
    }

    public String getWxprovince() {
        return wxprovince;
    }

    public String getWxcity() {
        return wxcity;
    }

    public String getWxcounty() {
        return wxcounty;
    }

    public void setWxprovince(String wxprovince) {
        this.wxprovince = wxprovince;
    }

    /**
     * wxcity and wxcounty are ids under the chosen province and city, so a new province leaves the
     * old ones pointing elsewhere until they are reset.
     */
    public void setWxcity(String wxcity) {
        this.wxcity = wxcity;
    }

    public void setWxcounty(String wxcounty) {
        this.wxcounty = wxcounty;
    }

}
