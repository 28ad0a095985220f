/*
 * Groups tasks under a section name and implements Parcelable so it can go into an Android Parcel.
 * writeToParcel writes only sectionName, and the Parcel constructor reads only sectionName back,
 * so taskList is set only through setTaskList.
 */
package com.branezo.liveapp.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

public class TaskList extends BaseExtBean implements Parcelable {

    private String sectionName;// 任务分组名称
    private List<TaskBean> taskList;

    public TaskList() {
    }

    /**
     * Reads must follow the order of writes in writeToParcel, so any new parcelled field has to be
     * added at the same position in both methods.
     */
    protected TaskList(Parcel in) {
        sectionName = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable contract requires for rebuilding instances; it
     * hands each Parcel to the protected constructor and makes arrays of the requested size.
     */
    public static final Creator<TaskList> CREATOR = new Creator<TaskList>() {
        @Override
        public TaskList createFromParcel(Parcel in) {
            return new TaskList(in);
        }

        @Override
        public TaskList[] newArray(int size) {
            return new TaskList[size];
        }
    };

    public String getSectionName() {
        return sectionName;
    }

    public List<TaskBean> getTaskList() {
        return taskList;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setTaskList(List<TaskBean> taskList) {
        this.taskList = taskList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionName);
    }
}
