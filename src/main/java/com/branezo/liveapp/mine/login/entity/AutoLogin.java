package com.branezo.liveapp.mine.login.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * The stored login: the phone number and access token saved at login, and the user id filled in
 * once the user profile has been fetched. userId stays null until then.
 */
@Entity
public class AutoLogin {

    @Id(autoincrement = true)
    private Long id;
    private String phone;
    private String token;
    private Integer userId;
    /**
     * 1 when the login should be restored automatically.
     */
    private int auto;
    /**
     * When the login was saved.
     */
    private Date date;

    @Generated
    public AutoLogin(Long id, String phone, String token, Integer userId, int auto, Date date) {
        this.id = id;
        this.phone = phone;
        this.token = token;
        this.userId = userId;
        this.auto = auto;
        this.date = date;
    }

    @Generated
    public AutoLogin() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getAuto() {
        return this.auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
