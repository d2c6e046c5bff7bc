package oracle.jdevimpl.inspector.extension;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import oracle.ideimpl.inspector.AbstractInlineExtension;

/**
 * Lets a property inspector edit a TableModel property inline. Picking its only tag installs a new
 * DefaultTableModel. The Java initialization string is that constructor call, or "null". isValid
 * accepts null or any TableModel.
 */
public final class TableModelExtension extends AbstractInlineExtension {
    private static final String[] TAGS = new String[] {"DefaultTableModel"};
    private static final Class[] CLASSES = new Class[] {javax.swing.table.DefaultTableModel.class};

    public String getJavaInitializationString() {
        // Any value other than a DefaultTableModel, null included, gives "null".
        return this.value instanceof DefaultTableModel ? "new javax.swing.table.DefaultTableModel()" : "null";
    }

    public String[] getTags() {
        return TAGS;
    }

    public void setSelectedTag(final String string) {
        // The tag string is not read, since only one tag exists. Each call sets a new table model
        // with no rows or columns.
        this.setValue(new DefaultTableModel());
    }

    public Class[] getImplementationClasses() {
        return CLASSES;
    }

    protected boolean isValid(final Object object) {
        return object == null || object instanceof TableModel;
    }
}
