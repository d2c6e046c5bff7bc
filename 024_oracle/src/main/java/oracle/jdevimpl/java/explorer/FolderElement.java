/*
 * Base class for explorer folders. It holds a child array that subclasses fill through setChildren
 * and a default expanded flag, and it exposes the children through an iterator. Both constructors
 * start with no children and collapsed.
 */
package oracle.jdevimpl.java.explorer;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.javatools.util.ArrayIterator;

/**
 * A generic folder for grouping structure elements. Children
 * of a folder include StructureElements and other folders.
 * @see StructureElement
 */
public class FolderElement extends LeafElement {

    /**
     * Null until setChildren supplies an array; while it is null, getChildren returns null instead
     * of an empty iterator.
     */
    protected LeafElement[] children;
    protected boolean expandedDefault;

    public FolderElement() {
        setChildren(null);
        setExpandedDefault(false);
    }

    public FolderElement(String displayText, String tooltipText, Icon icon) {
        super(displayText, tooltipText, icon);
        setChildren(null);
        setExpandedDefault(false);
    }

    protected void setChildren(LeafElement[] children) {
        this.children = children;
    }

    protected LeafElement[] getChildrenArray() {
        return (children);
    }

    public boolean getExpandedDefault() {
        return expandedDefault;
    }

    protected void setExpandedDefault(boolean expandedDefault) {
        this.expandedDefault = expandedDefault;
    }

    /**
     * Returns true even when children is null or empty, so callers cannot use it to detect an
     * empty folder.
     */
    public boolean mayHaveChildren() {
        return true;
    }

    public Iterator getChildren() {
        if (children != null) {
            return new ArrayIterator(children);
        } else {
            return null;
        }
    }
}
