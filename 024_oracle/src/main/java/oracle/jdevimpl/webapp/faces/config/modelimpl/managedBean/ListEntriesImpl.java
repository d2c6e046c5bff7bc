/*
 * Models a list-entries element, which can hold value-class, value and null-value children, and
 * whose node may exist apart from its parent at first. Any write that goes through this class,
 * either setting value-class or changing the size of the values list, calls _ensureAdded, which
 * appends the node to the given parent if it is not already a child. getListEntryNodes reads value
 * and null-value elements in document order under the model's read lock.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.StringNamedList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ListEntriesImpl
  extends IDHolderImpl
  implements ListEntries
{
  /**
   * The parent is kept because _ensureAdded appends this node to it later, once a write happens.
   */
  public ListEntriesImpl(XmlModel model, Node node, XmlKey key, Node parent)
  {
    super(model, node, key);
    _parentNode = parent;
  }

  
  public String getValueClass()
  {
    return getNamedChildValue(_VALUE_CLASS);
  }

  
  public void setValueClass(String valueClass)
  {
    setNamedChildValue(_VALUE_CLASS, valueClass);
    // Attaching after the write means a node that is only ever read is never appended to the
    // parent by this class.
    _ensureAdded();
  }

  
  public List getValues()
  {
    if (_values == null)
    {
      // The list is created once, and the listener is registered only at that moment, so the
      // attach-on-change hook exists exactly once per wrapper.
      _values = new StringNamedList(_VALUE, _NULL, getModel(), getNode());
      _values.addPropertyChangeListener(new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent e)
        {
          // Only "size" events trigger attachment, so adding the first value to a new list-entries
          // node puts that node into the bean or property element.
          if ("size".equals(e.getPropertyName()))
          {
            ListEntriesImpl.this._ensureAdded();
          }
        }
      });
    }

    return _values;
  }

  
  public List getListEntryNodes()
  {
    if (_listEntryNodes == null)
      _createNodeList();
    return _listEntryNodes;
  }


  /**
   * Does nothing when getValues was never called, because the values list has not been created
   * yet.
   */
  public void clear()
  {
    if (_values != null)
      _values.clear();
  }


  // Attaches this node to its parent if it is not in the document yet
  private void _ensureAdded()
  {
    // A child index of -1 means the node is not under a parent, and this check stops a second
    // append on later writes.
    if (DomUtils.getChildIndex(getNode()) == -1)
      _parentNode.appendChild(getNode());
  }

  
  private void _createNodeList()
  {
    _listEntryNodes = new ArrayList();

    if (getModel() != null)
      getModel().acquireReadLock();
    try 
    {
      NodeList nl = getNode().getChildNodes();
      int len = nl == null ? 0 : nl.getLength();

      for (int i = 0; i < len; i++) 
      {
        Node n = nl.item(i);

        String ns = n.getNamespaceURI();
        // Value and null-value elements go into one list in child order, so a null entry keeps its
        // position among the values; for example value, null-value, value gives three nodes in
        // that order.
        if (n.getNodeType() == Node.ELEMENT_NODE && 
            ("http://java.sun.com/JSF/Configuration".equals(ns) || "".equals(ns) || ns == null) && 
            (_VALUE.equals(n.getLocalName()) ||
             _NULL.equals(n.getLocalName())) )
             _listEntryNodes.add(n);
      }
    } finally 
    {
      if (getModel() != null)
        getModel().releaseReadLock();
    }    
  }  


  public static final XmlKey XML_KEY = createKey("list-entries");


  private static final String _VALUE_CLASS = "value-class";
  private static final String _VALUE = "value";
  private static final String _NULL = "null-value";


  private List _listEntryNodes;
  private StringNamedList _values;                    
  private Node _parentNode;

}
