/*
 * Stand-in for the chart library's PieChartBean (com.openxu.cview, not served by the Maven
 * registry), written from the app's only use: new PieChartBean(number, name).
 */
package com.openxu.cview.chart.bean;

/**
 * One pie slice: its value and its label.
 */
public class PieChartBean {
    private final float num;
    private final String name;

    public PieChartBean(float num, String name) {
        this.num = num;
        this.name = name;
    }
}
