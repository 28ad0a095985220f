// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served by the registry;
// written from the app's calls.
package me.yokeyword.indexablerv;

/**
 * An item of an IndexableLayout. getFieldIndexBy() is the text the item is indexed by: its
 * first letter picks the item's group.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the spelling the item was sorted by. */
    void setFieldPinyin(String pinyin);
}
