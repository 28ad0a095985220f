/*
 * Holds the recommend screen's current filter: a tab type and two Filter options, each an id with
 * its label. toString prints all three.
 */
package com.branezo.liveapp.recommend.entity;

/**
 * Current plan filter: the tab type (1 football, 2 basketball, 3 followed), the play method and
 * the sort condition.
 */
public class FilterEntity {
    /**
     * A plain int; nothing here limits it to the three tab values.
     */
    private int type;
    /**
     * By the ExpertService.getLotType comment, the filter's play ids are 2 for handicap and 3 for
     * totals.
     */
    private Filter playMethod;
    /**
     * Null until set; toString then prints "null" for it.
     */
    private Filter filter;

    @Override
    public String toString() {
        return "FilterEntity{" +
                "type=" + type +
                ", playMethod=" + playMethod +
                ", filter=" + filter +
                '}';
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Filter getPlayMethod() {
        return playMethod;
    }

    public void setPlayMethod(Filter playMethod) {
        this.playMethod = playMethod;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    /**
     * One option: the id sent to the server and its label.
     */
    public static class Filter {
        private int id;
        private String name;

        /**
         * This is the only constructor, so every Filter is created with both an id and a name.
         */
        public Filter(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return "Filter{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
