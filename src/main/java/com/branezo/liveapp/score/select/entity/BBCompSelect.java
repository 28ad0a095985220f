package com.branezo.liveapp.score.select.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One basketball competition in the filter screen, also stored locally. Same as CompSelect, plus
 * aTOz, the index letter shown beside the name.
 */
@Entity
public class BBCompSelect implements IndexableEntity {

    @Id(autoincrement = true)
    private Long id;
    private int leagueId;
    private String compName;
    private String aTOz;
    private int count;
    private String color;
    private String state;

    @Generated
    public BBCompSelect(Long id, int leagueId, String compName, String aTOz, int count,
            String color, String state) {
        this.id = id;
        this.leagueId = leagueId;
        this.compName = compName;
        this.aTOz = aTOz;
        this.count = count;
        this.color = color;
        this.state = state;
    }

    @Generated
    public BBCompSelect() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLeagueId() {
        return this.leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getCompName() {
        return this.compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getATOz() {
        return this.aTOz;
    }

    public void setATOz(String aTOz) {
        this.aTOz = aTOz;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String getFieldIndexBy() {
        return compName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.compName = indexField;
    }

    @Override
    public void setFieldPinyin(String pinyin) {
        // The pinyin is only used by the index while sorting; nothing here reads it back.
    }
}
