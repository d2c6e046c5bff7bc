package oracle.jdevimpl.style.treetable;

/**
 * Base for tree table rows: holds the property key, display name and code sample. The parent is
 * not set by the constructor and stays null until a category adopts the item through setParent.
 */
public abstract class AbstractCodingStyleTreeItem implements CodingStyleTreeItem {

    protected String propertyName;
    protected String name;
    protected String sample;
    protected CodingStyleTreeItem parent;


    public AbstractCodingStyleTreeItem(String propertyNameString, String name,
                                       String sample) {
        this.propertyName = propertyNameString;
        this.name = name;
        this.sample = sample;
    }


    /**
     * Get the property name of this tree item.
     * Note: This is only valid for non category items.
     * @return String - property name
     */
    public String getPropertyName() {
        return this.propertyName;
    }

    public String getName() {
        return this.name;
    }

    public String getSample() {
        return this.sample;
    }

    public String toString() {
        return this.getName();
    }

    public boolean isValueEditable() {
        return true;
    }

    /**
     * Get the parent item of this item.
     * @return null if no parent exists
     */
    public CodingStyleTreeItem getParent() {
        return this.parent;
    }

    public void setParent(CodingStyleTreeItem item) {
        this.parent = item;
    }

}
