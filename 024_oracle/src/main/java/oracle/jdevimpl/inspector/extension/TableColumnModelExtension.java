/*
 * Lets a property inspector edit a TableColumnModel property inline. Its one tag,
 * DefaultTableColumnModel, sets the value to a new instance of that class. The generated source is
 * that constructor call, or "null". Null or any TableColumnModel counts as valid.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumnModel;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class TableColumnModelExtension extends AbstractInlineExtension {
    private static final String[] TAGS = new String[] {"DefaultTableColumnModel"};
    private static final Class[] CLASSES = new Class[] {javax.swing.table.DefaultTableColumnModel.class};

    public String getJavaInitializationString() {
        // A null value, or any TableColumnModel that is not a DefaultTableColumnModel, produces
        // the literal "null".
        return this.value instanceof DefaultTableColumnModel ? "new javax.swing.table.DefaultTableColumnModel()" : 
               "null";
    }

    public String[] getTags() {
        return TAGS;
    }

    public void setSelectedTag(final String string) {
        // The passed tag is ignored, because TAGS offers a single choice. Each call installs a
        // new, empty column model.
        this.setValue(new DefaultTableColumnModel());
    }

    public Class[] getImplementationClasses() {
        return CLASSES;
    }

    protected boolean isValid(final Object object) {
        return object == null || object instanceof TableColumnModel;
    }
}
