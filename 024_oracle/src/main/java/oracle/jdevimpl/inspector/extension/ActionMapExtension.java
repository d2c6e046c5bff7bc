/*
 * Inline inspector extension for javax.swing.ActionMap properties: its single tag installs a fresh
 * empty ActionMap, and its Java source recreates any non-null value as a new empty map and emits
 * null otherwise.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.ActionMap;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class ActionMapExtension extends AbstractInlineExtension {

    private static final String[] TAGS = {"ActionMap"};
    private static final Class[] CLASSES =
        {ActionMap.class};

    public String getJavaInitializationString() {
        return value instanceof ActionMap ? "new javax.swing.ActionMap()" :
                                            "null";
    }

    public String[] getTags() {
        return TAGS;
    }

    public void setSelectedTag(String string) {
        setValue(new ActionMap());
    }

    public Class[] getImplementationClasses() {
        return CLASSES;
    }

    protected boolean isValid(Object obj) {
        return obj == null || obj instanceof ActionMap;
    }
}
