/*
 * Lets a property inspector edit a ListSelectionModel property inline. Choosing the single tag
 * replaces the value with a new DefaultListSelectionModel. The generated source is the matching
 * constructor call, or "null". Null or any ListSelectionModel counts as valid.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class ListSelectionModelExtension extends AbstractInlineExtension {
    private static final String[] TAGS = new String[] {"DefaultListSelectionModel"};
    private static final Class[] CLASSES = new Class[] {javax.swing.DefaultListSelectionModel.class};

    public String getJavaInitializationString() {
        // Any value that is not a DefaultListSelectionModel yields the literal "null", including
        // null itself and other ListSelectionModel implementations.
        return this.value instanceof DefaultListSelectionModel ? "new javax.swing.DefaultListSelectionModel()" : "null";
    }

    public String[] getTags() {
        return TAGS;
    }

    public void setSelectedTag(final String string) {
        // The tag argument is not read, because TAGS holds only one choice.
        this.setValue(new DefaultListSelectionModel());
    }

    public Class[] getImplementationClasses() {
        return CLASSES;
    }

    protected boolean isValid(final Object object) {
        return object == null || object instanceof ListSelectionModel;
    }
}
