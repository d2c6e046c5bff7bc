/*
 * Adapts a tree of coding-style items to a two-column tree table model. Column 0 is the tree, and
 * column 1 is the value each item reports. Cell reads and writes go to the item itself. A write
 * that changes the value notifies registered ChangeListeners. Boolean categories call itemsChanged
 * after a bulk change: it notifies the listeners, fires a tree-nodes-changed event, and then
 * restores the JTree's selection. setTree must be called before any itemsChanged call, because
 * itemsChanged reads the selection from that tree.
 */
package oracle.jdevimpl.style.treetable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

import oracle.ide.controls.AbstractTreeTableModel;

public class CodingStyleTreeTableModel extends AbstractTreeTableModel {

    /**
     * Created on the first addChangeListener call, so it stays null while no listener is
     * registered.
     */
    protected List listenerList;
    private JTree tree;
    /**
     * Class objects are looked up once by name and cached here for all instances.
     */
    static private Class treeTableModelClass;
    static private Class stringClass;

    public CodingStyleTreeTableModel(CodingStyleTreeCategory root) {
        super(root);
        // Stores the root again in the inherited root field, after the super constructor.
        setRoot(root);
    }

    public void setRoot(CodingStyleTreeCategory root) {
        this.root = root;
    }

    public void setTree(JTree tree) {
        this.tree = tree;
    }

    /**
     * Nodes that are not CodingStyleTreeItem have no values and read as null.
     */
    public Object getValueAt(Object node, int column) {
        if (node instanceof CodingStyleTreeItem) {
            CodingStyleTreeItem item = (CodingStyleTreeItem) node;
            return item.getValue(column);
        }
        return null;
    }

    public String getColumnName(int column) {
        return "";
    }

    public int getColumnCount() {
        return 2;
    }

    public int getChildCount(Object node) {
        if (node instanceof CodingStyleTreeCategory) {
            CodingStyleTreeCategory category = (CodingStyleTreeCategory) node;
            return category.getChildCount();
        }
        return 0;
    }

    public Object getChild(Object node, int index) {
        if (node instanceof CodingStyleTreeCategory) {
            CodingStyleTreeCategory category = (CodingStyleTreeCategory) node;
            return category.getChild(index);
        }
        return null;
    }

    /**
     * Column 0 reports the TreeTableModel class, which marks it as the tree column. Every other
     * column reports String.
     */
    public Class getColumnClass(int column) {
        Class type = null;
        if (column == 0) {
            type = treeTableModelClass;
            if (type == null) {
                type = classForName("oracle.ide.controls.TreeTableModel");
                treeTableModelClass = type;
            }
        } else {
            type = stringClass;
            if (type == null) {
                type = classForName("java.lang.String");
                stringClass = type;
            }
        }
        return type;
    }

    public boolean isCellEditable(Object node, int column) {
        // Only column 1 asks the item. Column 0 and any other column are always reported as
        // editable.
        if (column == 1 && (node instanceof CodingStyleTreeItem))
            return ((CodingStyleTreeItem)node).isValueEditable();
        else
            return true;
    }

    public void setValueAt(Object value, Object node, int column) {
        if (node instanceof CodingStyleTreeItem) {
            CodingStyleTreeItem item = (CodingStyleTreeItem) node;
            // The old value is read before the write, so listeners are notified only when the new
            // value differs from it.
            Object oldValue = item.getValue();
            item.setValue(value);
            if (!oldValue.equals(value))
                fireChangeEvent(node);
        }
    }


    public void itemsChanged(final CodingStyleTreeCategory category,
                             final int[] childIndices) {
        // Listeners get the model itself as the event source here, not the changed node.
        fireChangeEvent(this);
        // Each child index is resolved to its node, so the event carries both parallel arrays. An
        // empty index array still fires both events.
        Object[] children = new Object[childIndices.length];
        for (int i = 0;i < childIndices.length; i++)
            children[i] = category.getChild(childIndices[i]);
        final Object[] path = getPath(category);
        // The selection is taken before the change is fired. It can be null when nothing is
        // selected.
        final TreePath[] selection = tree.getSelectionPaths();
        fireTreeNodesChanged(this, path, childIndices, children);
        if (selection != null) {
            // restore the selection after the tree has processed the change
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    tree.setSelectionPaths(selection);
                }
            });
        }
    }


    public synchronized void addChangeListener(javax.swing.event.ChangeListener l) {
        if (listenerList == null) {
            listenerList = new ArrayList();
        }
        listenerList.add(l);
    }

    /**
     * Removes a change listener. Does nothing if no listener was ever added.
     */
    public synchronized void removeListenerList(javax.swing.event.ChangeListener l) {
        if (listenerList != null)
            listenerList.remove(l);
    }

    protected void fireChangeEvent(Object source) {
        if (listenerList != null) {
            // A new ChangeEvent is made for each listener. The iteration runs on the list without
            // the lock that add and remove use.
            Iterator iter = listenerList.iterator();
            while (iter.hasNext()) {
                ChangeListener l = (ChangeListener)iter.next();
                l.stateChanged(new ChangeEvent(source));
            }
        }
    }


    /**
     * Builds the root-first path the tree event needs by following parent links upward and then
     * reversing. For example, Sub under Cat under root gives [root, Cat, Sub].
     */
    private Object[] getPath(CodingStyleTreeItem item) {
        List list = new ArrayList();
        list.add(item);
        CodingStyleTreeItem parent = item.getParent();
        while (parent != null) {
            list.add(parent);
            parent = parent.getParent();
        }
        Collections.reverse(list);
        return list.toArray();
    }



    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so getColumnClass
     * needs no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

}
