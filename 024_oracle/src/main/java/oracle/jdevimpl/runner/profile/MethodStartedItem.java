/*
 * Node of a method-start tree: each item keeps its parent and a child list that is made lazily.
 * mayHaveChildren is always true, whether or not any child has been added.
 */
package oracle.jdevimpl.runner.profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Element;

class MethodStartedItem
    extends VMTypes {
    private VMMethod method;
    private MethodStartedItem parent;
    private List children;

    public MethodStartedItem(MethodStartedItem parentItem, VMMethod vmmethod) {
        parent = parentItem;
        method = vmmethod;
        name = (new StringBuffer()).append("Method started ").append(vmmethod.toString()).toString();
    }

    public MethodStartedItem getParent() {
        return parent;
    }

    public void add(Element element) {
        // The list is made on the first add.
        if (children == null)
            children = new ArrayList();
        children.add(element);
    }

    public boolean mayHaveChildren() {
        return true;
    }

    public Iterator getChildren() {
        // With no children this returns null, not an empty iterator, so callers must check.
        if (children == null)
            return null;
        return children.iterator();
    }
}
