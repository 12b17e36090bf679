/*
 * Plain bean with no logic: one getter and one setter per field, each storing or returning its
 * value as given. Every field is an object type, Integer sex included, so a field that is never
 * set stays null. Accessor names follow the field names as they stand, so password_confirmation
 * gives getPassword_confirmation.
 */
package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a user update: only the fields being changed are set (password change, language,
 * sex, nickname, signature or country).
 */
public class UserInfoModel {

    /**
     * The current password, held beside newPassword and password_confirmation for a password
     * change.
     */
    private String password;

    private String newPassword;

    /**
     * Meant to repeat newPassword; nothing here compares the two.
     */
    private String password_confirmation;

    /**
     * appLanguage and language are separate fields, and nothing here keeps them in step.
     */
    private String appLanguage;

    private String language;

    /**
     * Integer rather than int, so sex left unset stays null instead of becoming 0.
     */
    private Integer sex;

    private String nickname;

    private String signature;

    private String country;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getPassword_confirmation() {
        return password_confirmation;
    }

    public void setPassword_confirmation(String password_confirmation) {
        this.password_confirmation = password_confirmation;
    }

    public String getAppLanguage() {
        return appLanguage;
    }

    public void setAppLanguage(String appLanguage) {
        this.appLanguage = appLanguage;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
