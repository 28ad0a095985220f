/*
 * Holds the standings reply as plain beans: DataBean pairs the list of team rows with the list of
 * colour legend entries. The two lists are independent, and nothing here links a legend entry to a
 * row. Both stay null until set.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * League standings reply: the rows in ranking order and the colour legend of the promotion zones.
 */
public class IntegralRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Rows use the shared RankBean type.
         */
        private List<RankBean> ranks;
        private List<ColorsBean> colors;

        public List<RankBean> getRanks() {
            return ranks;
        }

        public void setRanks(List<RankBean> ranks) {
            this.ranks = ranks;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }

        /**
         * One legend entry: a "#RRGGBB" colour and its label.
         */
        public static class ColorsBean {

            /**
             * Kept as text; turning it into a colour value is left to the reader, and an
             * unparsable string fails there.
             */
            private String color;
            private String label;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
