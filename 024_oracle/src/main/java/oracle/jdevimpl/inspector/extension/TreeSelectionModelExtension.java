/*
 * Lets a property inspector edit a TreeSelectionModel property inline. Selecting the single tag
 * sets the value to a new DefaultTreeSelectionModel. getJavaInitializationString writes that
 * constructor call, or "null". Null or any TreeSelectionModel counts as a valid value.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeSelectionModel;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class TreeSelectionModelExtension extends AbstractInlineExtension {
    private static final String[] TAGS = new String[] {"DefaultTreeSelectionModel"};
    private static final Class[] CLASSES = new Class[] {javax.swing.tree.DefaultTreeSelectionModel.class};

    public String getJavaInitializationString() {
        // A value that is null, or a TreeSelectionModel other than DefaultTreeSelectionModel,
        // yields the literal "null".
        return this.value instanceof DefaultTreeSelectionModel ? 
               "new javax.swing.tree.DefaultTreeSelectionModel()" : "null";
    }

    public String[] getTags() {
        return TAGS;
    }

    public void setSelectedTag(final String string) {
        // The tag argument is unused because TAGS holds one entry. Each call installs a new
        // selection model.
        this.setValue(new DefaultTreeSelectionModel());
    }

    public Class[] getImplementationClasses() {
        return CLASSES;
    }

    protected boolean isValid(final Object object) {
        return object == null || object instanceof TreeSelectionModel;
    }
}
