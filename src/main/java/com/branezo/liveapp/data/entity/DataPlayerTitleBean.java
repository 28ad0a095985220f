package com.branezo.liveapp.data.entity;

/**
 * One category tab above a player or team ranking list. id is the stateType sent with the ranking
 * request.
 */
public class DataPlayerTitleBean {

    private String title;
    private int id;
    private boolean selected;

    public DataPlayerTitleBean() {
    }

    public DataPlayerTitleBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
