package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Tab list reply. The element type is fixed by the football and basketball subclasses, so fastjson
 * builds the right tab class for each entry.
 */
public class DataTabsResponse<T extends DataTab> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
