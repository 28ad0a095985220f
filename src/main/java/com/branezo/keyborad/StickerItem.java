package com.branezo.keyborad;

/**
 * One entry of the emoji panel: its category and its name within the category. The emoji
 * category's names are the emoji codes without brackets (for example "em_1").
 */
public class StickerItem {

    private final String category;
    private final String name;

    public StickerItem(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
