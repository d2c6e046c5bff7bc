/*
 * Forms a tree of form fields, each with an optional DOM node, a parent link, a list of children
 * and a FieldSupport that supplies the XML context. setFields replaces the children all at once:
 * it reparents them and fires PROPERTY_FIELDS with a copy of the old list. addField and
 * removeField therefore build on copies. Finishing runs in three recursive passes: preDoFinish,
 * then doFinish, which appends each child's node to this field's node, then postDoFinish. Nodes
 * are created lazily through getNodeImpl, which subclasses override.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Node;

public abstract class BaseField {
    /**
     * Property name carried by the event that setFields fires whenever the child list is replaced.
     */
    public static final String PROPERTY_FIELDS = "BaseField.Fields";
    private String _id;
    private BaseField _parent;
    private Node _node;
    private List _fields;
    private FieldSupport _support;
    /**
     * Created on the first addPropertyChangeListener call; stays null until then.
     */
    private List _listeners;

    public BaseField(Node node, BaseField parent, FieldSupport support) {
        _node = node;
        _parent = parent;
        _support = support;
    }


    public void setParent(BaseField parent) {
        _parent = parent;
    }

    public BaseField getParent() {
        return _parent;
    }

    public String getBoundName() {
        return "unbound";
    }


    /**
     * Copies the list before adding, so listeners receive the old list unchanged. The same field
     * can be added twice.
     */
    public void addField(BaseField bField) {
        List curFields = _cloneFields(getFields());
        curFields.add(bField);
        setFields(curFields);
    }

    /**
     * Every child equal to one of bFields is removed. Works on a copy, so the event's old value
     * still holds the removed fields.
     */
    public void removeField(BaseField[] bFields) {
        // Matching uses equals, so removal follows BaseField's equality.
        List dList = Arrays.asList(bFields);
        List curlist = _cloneFields(getFields());
        curlist.removeAll(dList);
        setFields(curlist);
    }

    /**
     * Null or the shared immutable Collections.EMPTY_LIST is swapped for a new ArrayList, so later
     * adds through getFields cannot fail. Any other list is stored as it is, so later changes to
     * the caller's list change this field's children.
     */
    public void setFields(List fields) {
        if (fields == null || fields == Collections.EMPTY_LIST)
            fields = new ArrayList();
        // The old value is copied before replacement, and is null if the children were never set.
        List oldList = _getCopy(_fields);
        _fields = fields;
        int cnt = _fields == null ? 0 : _fields.size();
        for (int i = 0; i < cnt; i++) {
            ((BaseField)_fields.get(i)).setParent(this);
        }
        firePropertyChange(PROPERTY_FIELDS, oldList,
                           _fields);
    }


    /**
     * Returns the live list and creates it on first use; changing it directly fires no event.
     */
    public List getFields() {
        if (_fields == null)
            _fields = new ArrayList();
        return _fields;
    }

    private List _cloneFields(List oldList) {
        if (oldList == null)
            return null;
        ArrayList list = new ArrayList();
        list.addAll(oldList);
        return list;
    }

    /**
     * Unlike getFields, this never creates the list; it counts 0 when the list is unset.
     */
    protected int getFieldsCount() {
        return _fields != null ? _fields.size() : 0;
    }

    protected int getColumnCount() {
        return 0;
    }

    /**
     * In the base class this equals getFieldsCount; ContainerField overrides it with the smallest
     * nonzero child count.
     */
    protected int getLowestFieldCount() {
        return getFieldsCount();
    }

    /**
     * If getNodeImpl returns null, nothing is cached, so later calls try again.
     */
    public Node getNode() {
        if (_node == null)
            _node = getNodeImpl();
        return _node;
    }

    protected Node getNodeImpl() {
        return null;
    }

    protected void setNode(Node node) {
        _node = node;
    }

    public void setId(String id) {
        _id = id;
    }

    public String getId() {
        return _id;
    }


    public FieldSupport getFieldSupport() {
        return _support;
    }

    public JDevXmlContext getContext() {
        return _support.getContext();
    }

    /**
     * Each child's node is attached before that child's own doFinish runs, so the child fills a
     * node that is already in the tree. A null child node, or one identical to this field's node,
     * is not appended, but the child is still finished.
     */
    public void doFinish() {

        List fields = getFields();
        Node tn = getNode();
        for (Iterator it = fields.iterator(); it.hasNext(); ) {
            BaseField ch = (BaseField)it.next();
            Node chn = ch.getNode();
            if (chn != null && chn != tn) // don't append a node to itself
                tn.appendChild(chn);
            ch.doFinish();
        }
    }


    public void addPropertyChangeListener(PropertyChangeListener l) {
        if (_listeners == null)
            _listeners = new ArrayList();
        _listeners.add(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        if (_listeners != null)
            _listeners.remove(l);
    }

    /**
     * Listeners are called in the order they were registered, and the event fires even when the
     * old and new values are equal.
     */
    protected void firePropertyChange(String name, Object old,
                                      Object newValue) {
        PropertyChangeEvent e = new PropertyChangeEvent(this, name, old,
                                                        newValue);
        if (_listeners != null)
            for (Iterator it = _listeners.iterator(); it.hasNext(); ) {
                PropertyChangeListener l =
                    (PropertyChangeListener)it.next();
                l.propertyChange(e);

            }
    }

    private List _getCopy(List olfFields) {
        if (olfFields == null)
            return null;
        ArrayList of = new ArrayList();
        of.addAll(olfFields);
        return of;
    }

    /**
     * Walks the children depth-first; the base class does nothing for the field itself.
     */
    protected void preDoFinish() {
        List f = getFields();
        for (Iterator it = f.iterator(); it.hasNext(); ) {
            BaseField bf = (BaseField)it.next();
            bf.preDoFinish();
        }
    }

    protected void postDoFinish() {
        List f = getFields();
        for (Iterator it = f.iterator(); it.hasNext(); ) {
            BaseField bf = (BaseField)it.next();
            bf.postDoFinish();
        }
    }


    /**
     * Returns true only if every given field is a direct child; an empty array returns true.
     */
    protected boolean verifyFields(BaseField[] f) {
        List allf = getFields();
        for (int i = 0; i < f.length; i++) {
            if (!allf.contains(f[i]))
                return false;
        }
        return true;
    }
}
