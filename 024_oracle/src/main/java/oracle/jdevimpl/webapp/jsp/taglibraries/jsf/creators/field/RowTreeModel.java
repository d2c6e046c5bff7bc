/*
 * Adapts a ContainerField to a Swing TreeModel, with the container as root and its fields as
 * children; any node that is not a ContainerField is a leaf. The model registers itself on the
 * container and, recursively, on every field below it. A replacement of the container's field list
 * becomes a structure change at the root, and a PROPERTY_COMP_VALUE event becomes a node change on
 * the path from the container to the event's source. Field.setValue fires that property on its
 * parent, so the refreshed node is the field's parent rather than the field itself.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class RowTreeModel implements PropertyChangeListener, TreeModel {

    private List _listeners;
    private ContainerField _container;

    /**
     * The container must be non-null, because listeners are attached to it right away.
     */
    public RowTreeModel(ContainerField container) {
        _container = container;
        _addListeners(_container, this);
    }

    public Object getRoot() {
        return _container;
    }

    /**
     * The index is passed straight to the list, so an index out of range throws.
     */
    public Object getChild(Object parent, int index) {
        if (parent instanceof ContainerField) {
            return ((ContainerField)parent).getFields().get(index);
        }
        return null;
    }

    public int getChildCount(Object parent) {
        if (parent instanceof ContainerField) {
            return ((ContainerField)parent).getFields().size();
        }
        return 0;
    }

    public boolean isLeaf(Object node) {
        if (node instanceof ContainerField) {
            return ((ContainerField)node).getFields().size() == 0;
        }
        return true;
    }

    /**
     * Editing through the tree is not supported, so every call throws.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
        throw new IllegalStateException("valueForPathChanged not supported");
    }

    public int getIndexOfChild(Object parent, Object child) {
        if (parent instanceof ContainerField) {
            return ((ContainerField)parent).getFields().indexOf(child);
        }
        return -1;
    }

    /**
     * The list is created on first registration. A listener added twice receives each event twice.
     */
    public void addTreeModelListener(TreeModelListener l) {
        if (_listeners == null) {
            _listeners = new ArrayList();
        }
        _listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        if (_listeners != null) {
            _listeners.remove(l);
        }
    }

    /**
     * Moving the listeners lets newly added rows report value changes, and stops removed rows from
     * reaching this model.
     */
    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if ("BaseField.Fields".equals(name) &&
            e.getSource() == _container) {
            TreePath path = new TreePath(new Object[]{ getRoot() });
            _fireEvent(path, true);

            List oldValue = (List)e.getOldValue();
            _removeListeners(oldValue, this);
            List newValue = (List)e.getNewValue();
            _addListeners(newValue, this);
            
        } else if (Field.PROPERTY_COMP_VALUE.equals(name)) {
            // Prepends ancestors from the event source up to the container, then the container
            // itself. For example, a row directly under the container gives the path [container,
            // row].
            BaseField f = (BaseField)e.getSource();
            ArrayList list = new ArrayList();
            for (; f!=null && f!=_container; f=f.getParent()) {
                list.add(0, f);
            }
            list.add(0, _container);
            TreePath path = new TreePath(list.toArray());
            _fireEvent(path, false);
        }
    }
    
    /**
     * Attaches the listener to the field, then recurses into its children; a null list ends the
     * recursion.
     */
    private void _addListeners(BaseField field, PropertyChangeListener l) {
        field.addPropertyChangeListener(l);
        _addListeners(field.getFields(), l);
    }
    
    private void _removeListeners(BaseField field, PropertyChangeListener l) {
        field.removePropertyChangeListener(l);
        _removeListeners(field.getFields(), l);
    }
    
    private void _addListeners(List list, PropertyChangeListener l) {
        if (list == null) {
            return;
        }
        Iterator i = list.iterator();
        while (i.hasNext()) {
            BaseField ch = (BaseField)i.next();
            _addListeners(ch, l);
        }
    }
    
    private void _removeListeners(List list, PropertyChangeListener l) {
        if (list == null) {
            return;
        }
        Iterator i = list.iterator();
        while (i.hasNext()) {
            BaseField ch = (BaseField)i.next();
            _removeListeners(ch, l);
        }
    }
    
    /**
     * With no registered listeners, no event is built. A structure event is used for list
     * replacement, and a node event otherwise.
     */
    private void _fireEvent(TreePath path, boolean structure) {
        if (_listeners == null) {
            return;
        }
        TreeModelEvent treeEvent = new TreeModelEvent(this, path);
        for (Iterator it = _listeners.iterator(); it.hasNext(); ) {
            TreeModelListener l = (TreeModelListener)it.next();
            if (structure) {
                l.treeStructureChanged(treeEvent);
            } else {
                l.treeNodesChanged(treeEvent);
            }
        }
    }

}
