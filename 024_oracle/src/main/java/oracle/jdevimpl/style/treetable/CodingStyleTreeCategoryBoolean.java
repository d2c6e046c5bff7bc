/*
 * Makes a category whose value column is driven by its boolean children: reading the value folds
 * the children's states into one TriStateBoolean, and writing a value pushes it down to them. A
 * write goes through setValueOfChildren, which sets each boolean child or nested boolean category
 * and then reports the changed child indices to the owning model's itemsChanged, so the tree table
 * repaints those rows. Nested boolean categories repeat this for their own children, so one write
 * can give several itemsChanged calls.
 */
package oracle.jdevimpl.style.treetable;

import oracle.ide.util.TriStateBoolean;

/**
 * This class is used for categories, whose columns can show the aggregate of
 * their boolean children.
 */
public class CodingStyleTreeCategoryBoolean extends CodingStyleTreeCategory {

    public CodingStyleTreeCategoryBoolean(CodingStyleTreeTableModel model, String name, String helpID) {
        this(model, name, helpID, null);
    }

    public CodingStyleTreeCategoryBoolean(CodingStyleTreeTableModel model,
                                          String name, String helpID,
                                          String sample) {
        super(model, name, helpID, sample);
    }

    /**
     * Column 1 is the aggregate tri-state value; column 0 and any other column show the category
     * name.
     */
    public Object getValue(int column) {
        switch (column) {
        case 0:
            return this.name;
        case 1:
            return getValue();
        default:
            return this.name;
        }
    }


    /**
     * Starts from UNDEF and folds in the state of each direct CodingStyleTreeBoolean child. Nested
     * boolean categories and other item kinds are skipped. With no boolean children, the result
     * stays UNDEF.
     */
    public Object getValue() {
        TriStateBoolean tri = TriStateBoolean.UNDEF;

        for (int i = this.getChildCount() - 1; i >= 0; i--) {
            CodingStyleTreeItem item = this.getChild(i);

            if (item instanceof CodingStyleTreeBoolean) {
                Boolean b = (Boolean)((CodingStyleTreeBoolean)item).getValue();
                tri = tri.aggregate(TriStateBoolean.getState(b));
            }
        }

        return tri;
    }

    /**
     * Set the right value for this guideline holder object.
     *
     * @param value The value to set
     */
    public void setValue(Object value) {
        // A TriStateBoolean that is neither true nor false, or a value of any other type, leaves
        // every child unchanged.
        if (value instanceof TriStateBoolean) {
            TriStateBoolean tri = (TriStateBoolean)value;
            if (tri.isTrue())
                setValueOfChildren(this, Boolean.TRUE);
            else if (tri.isFalse())
                setValueOfChildren(this, Boolean.FALSE);
        }
        else if (value instanceof Boolean)
            setValueOfChildren(this, (Boolean)value);
    }

    private void setValueOfChildren(CodingStyleTreeCategoryBoolean category,
                                    Boolean b) {
        // Marks which child positions were written, so only those rows are reported to the model.
        int changeCount = 0;
        boolean changed[] = new boolean[category.getChildCount()];

        for(int i = category.getChildCount() - 1; i >= 0; i--) {
            CodingStyleTreeItem item = category.getChild(i);

            // Passing a boolean category to setValue recurses into its own children before this
            // level is reported.
            if ((item instanceof CodingStyleTreeCategoryBoolean) ||
                (item instanceof CodingStyleTreeBoolean)) {
                item.setValue(b);
                changeCount = changeCount + 1;
                changed[i] = true;
            }
        }

        // translate the boolean changed array into indices
        int j = 0;
        // The indices come out in ascending order. For example, with children [bool, number,
        // bool], changed is {true, false, true} and indices is {0, 2}.
        int[] indices = new int[changeCount];
        for (int i = 0; i < category.getChildCount(); i++)
            if (changed[i])
                indices[j++] = i;
        model.itemsChanged(category, indices);
    }

    public boolean isValueEditable() {
        return true;
    }
}
