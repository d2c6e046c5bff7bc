package oracle.jdevimpl.style.treetable;

import java.util.ArrayList;
import java.util.List;

/**
 * A grouping node. It has no property name, and in the value column it shows nothing; only column
 * 0 shows its name.
 */
public class CodingStyleTreeCategory extends AbstractCodingStyleTreeItem {

    /** The coding guideline model to be used for the tree table model. */
    protected CodingStyleTreeTableModel model;

    /** The children of this category node. */
    private List children;

    /** The help file key for this category. */
    private String helpID;

    /**
     * Construct a tree category for the coding guidelines tree table model.
     *
     * @param model The coding guideline model.
     * @param name The name of the new category.
     * @param helpID The help file key for this category.
     */
    public CodingStyleTreeCategory(CodingStyleTreeTableModel model, String name, String helpID) {
        this(model, name, helpID, null);
    }

    /**
     * Construct a tree category for the coding guidelines tree table model.
     *
     * @param model The coding guideline model.
     * @param name The name of the new category.
     * @param helpID The help file key for this category.
     * @param sample A code sample, if not null, to be displayed in sample editor.
     */
    public CodingStyleTreeCategory(CodingStyleTreeTableModel model,
                                   String name, String helpID, String sample) {
        // Categories pass a null property name, so getPropertyName returns null for them.
        super(null, name, sample);
        this.model = model;
        this.helpID = helpID;
        this.children = new ArrayList();
    }

    /**
     * Return the help file key for this category.
     *
     * @return String The help file key for this category.
     */
    public String getHelpID() {
        return this.helpID;
    }


    /**
     * Fill in the child list of the category.
     *
     * @param item The item object of the coding guideline preference.
     */
    public void addChild(CodingStyleTreeItem item) {
        // Adding also makes this category the item's parent, which the model's path building
        // relies on. Adding one item to two categories leaves its parent pointing at the last one.
        this.children.add(item);
        item.setParent(this);
    }

    public int getChildCount() {
        return this.children.size();
    }

    public CodingStyleTreeItem getChild(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..getChildCount()-1.
        return (CodingStyleTreeItem)this.children.get(index);
    }

    /**
     * Column 0 is the tree column; any other column shows nothing for a plain category.
     */
    public Object getValue(int column) {
        switch (column) {
        case 0:
            return this.name;
        default:
            return null;
        }
    }

    public Object getValue() {
        return null;
    }

    public void setValue(Object value) {
        // categories are not editable
    }

    public boolean isValueEditable() {
        return false;
    }

}
