package com.renvodex.eastjourney.myself.bean;

/**
 * The signed-in user's profile as the personal info screen shows it.
 */
public class UserInfoBean {

    private String id;
    private String account;
    /** Path under the upload host. */
    private String avatar;
    private String nickName;
    /** "1" man, "2" woman. */
    private String sex;
    private String birthday;
    private String constellation;
    private String region;
    private String signature;
    private String status;
    private String trade;
    private String school;
    private String position;
    private String email;
    private String mobileNum;
    /** 1 once the account name has been changed (it may be changed one time only). */
    private int isModifyAccount;

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public int getIsModifyAccount() {
        return isModifyAccount;
    }

    public void setIsModifyAccount(int isModifyAccount) {
        this.isModifyAccount = isModifyAccount;
    }
}
