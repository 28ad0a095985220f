package com.branezo.liveapp.score.select.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One football competition in the filter screen, also stored locally. state is Const.SELECT_TRUE
 * or Const.SELECT_FALSE; count is the number of matches the competition has. The index letter of
 * the A-Z list is taken from compName.
 */
@Entity
public class CompSelect implements IndexableEntity {

    @Id(autoincrement = true)
    private Long id;
    private int leagueId;
    private String compName;
    private int count;
    private String color;
    private String state;

    @Generated
    public CompSelect(Long id, int leagueId, String compName, int count, String color,
            String state) {
        this.id = id;
        this.leagueId = leagueId;
        this.compName = compName;
        this.count = count;
        this.color = color;
        this.state = state;
    }

    @Generated
    public CompSelect() {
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
