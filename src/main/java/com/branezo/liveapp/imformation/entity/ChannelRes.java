package com.branezo.liveapp.imformation.entity;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Channel list as the server sends it ({"code":200,"data":[...]}) and as it is cached locally.
 * The cached row keeps the whole list in one text column, written as a JSON array.
 */
@Entity
public class ChannelRes {

    @Id(autoincrement = true)
    private Long id;
    @Convert(converter = DataConverter.class, columnType = String.class)
    private List<DataBean> data;

    @Generated
    public ChannelRes(Long id, List<DataBean> data) {
        this.id = id;
        this.data = data;
    }

    @Generated
    public ChannelRes() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One channel (column). fixed is ChannelConst.CODE_FIXED_TRUE for channels the user cannot
     * remove. leagueId, leagueType, sportType and curSeasonId describe the competition a league
     * channel shows.
     */
    public static class DataBean {
        private String columnName;
        private String logo;
        private String columnNo;
        private String columnAbbreviation;
        private int parentId;
        private String note;
        private int leagueId;
        private int type;
        private int leagueType;
        private int fixed;
        private int sportType;
        private int curSeasonId;

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getColumnNo() {
            return columnNo;
        }

        public void setColumnNo(String columnNo) {
            this.columnNo = columnNo;
        }

        public String getColumnAbbreviation() {
            return columnAbbreviation;
        }

        public void setColumnAbbreviation(String columnAbbreviation) {
            this.columnAbbreviation = columnAbbreviation;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(int leagueType) {
            this.leagueType = leagueType;
        }

        public int getFixed() {
            return fixed;
        }

        public void setFixed(int fixed) {
            this.fixed = fixed;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public int getCurSeasonId() {
            return curSeasonId;
        }

        public void setCurSeasonId(int curSeasonId) {
            this.curSeasonId = curSeasonId;
        }
    }

    /**
     * Stores the channel list as a JSON array text and reads it back with fastjson.
     */
    public static class DataConverter implements PropertyConverter<List<DataBean>, String> {
        @Override
        public List<DataBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JSON.parseArray(databaseValue, DataBean.class);
        }

        @Override
        public String convertToDatabaseValue(List<DataBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return JSON.toJSONString(entityProperty);
        }
    }
}
