/*
 * Wraps the list of task sections; the list is returned as set and is null when the response had
 * none.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

/**
 * Task sections of the task screen.
 */
public class TaskListResponse extends BaseExtBean {

    private List<TaskList> list;

    public List<TaskList> getList() {
        return list;
    }

    public void setList(List<TaskList> list) {
        this.list = list;
    }
}
