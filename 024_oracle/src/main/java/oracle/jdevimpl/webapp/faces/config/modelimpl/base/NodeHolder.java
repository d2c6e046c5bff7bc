/*
 * Wraps one DOM node together with its XmlModel and XmlKey, and reads and writes that node's text,
 * attributes and named child elements. Read methods hold the model's read lock when there is a
 * model, and the instance methods pass their work to static helpers that operate on bare DOM
 * nodes. Child lookup tries the faces-config namespace, then the empty namespace, then null. New
 * children are always created in the faces-config namespace and placed where the model reports a
 * valid position, or appended when there is no model.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;
import java.util.logging.Level;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.base.MutableObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Base class for model objects backed by a DOM node
 */
public class NodeHolder   implements MutableObject
{


    /**
     * Builds the element key that the model uses to find a valid insertion position for a new
     * child with this local name.
     */
    public static final XmlKey createKey(String localName)
    {
        return ImmutableXmlKey.createElementKey(FACES_CONFIG_NAMESPACE,localName);
    }
    
    public static final String FACES_CONFIG_NAMESPACE =
    "http://java.sun.com/JSF/Configuration";
    
    public static final String getTextNodeValue(NodeHolder holder)
    {
        Node n = holder.getNode();
        return getTextNodeValue(n);
    }
    
    /**
     * Returns the first direct text child whose trimmed value is not empty, so whitespace-only
     * text nodes are skipped; for example, children "  " and "abc " give "abc". Returns null for a
     * node with no children or with no such text child.
     */
    public static final String getTextNodeValue(Node n)
    {
      if(n.hasChildNodes())
      {
          NodeList list = n.getChildNodes();
          for(int i=0; i<list.getLength(); i++)
          {
              Node child = list.item(i);
              if(child.getNodeType()==Node.TEXT_NODE)
              {
                  String s = child.getNodeValue();
                  if(s!=null)
                  {
                      s = s.trim();
                  }
                  if(!"".equals(s))
                  {
                      return s;
                  }
              }
          }
          return null;
      }
      return null;
    }
    
    /**
     * Rejects the write with UnsupportedOperationException before the node is touched when the
     * holder is not mutable.
     */
    public static final void setTextNodeValue(NodeHolder holder, String value)
    {
        if(!holder.isMutable())
        {
            throw new UnsupportedOperationException(holder.toString() +
            " is not modifable");
        }
        Node n = holder.getNode();
        setTextNodeValue(n,value);
      
    }
    
    /**
     * An empty or whitespace-only value detaches node n from its parent instead of clearing its
     * text, so n must have a parent in that case. Otherwise the first direct text child receives
     * the value, or a new text node is appended when there is none.
     */
    public static final void setTextNodeValue(Node n, String value)
    {
        boolean remove = isEmpty(value);
        
         if(remove)
         {
             n.getParentNode().removeChild(n);
         }
         else
         {
            Node foundat=null;
            if(n.hasChildNodes())
            {
                NodeList list = n.getChildNodes();
                for(int i=0; i<list.getLength(); i++)
                {
                  Node child = list.item(i);
                 if(child.getNodeType()==Node.TEXT_NODE)
                 {
                     foundat=child;
                     break;
                 }
                }
           }
           if(foundat == null)
           {
               // The new text node already carries the value, so the setNodeValue call that
               // follows only repeats it.
               foundat = n.getOwnerDocument().createTextNode(value);
               n.appendChild(foundat);
           }
           foundat.setNodeValue(value);
         }
       
    }
    
    
    /**
     * Treats null, "" and whitespace-only strings such as "  " alike as empty.
     */
    public static final boolean isEmpty(String s)
    {
        return (s==null || "".equals(s.trim()));
    }

    public  NodeHolder(XmlModel model, Node baseNode, XmlKey key )
    {
        _model   = model;
        _node    = baseNode;
        _key     = key;
    }
    public String toString()
    {
        return getXmlKey().getLocalName();
    }
    
    
    public XmlModel getModel()
    {
     return _model;
    }

    public Node getNode()
    {
        return _node;
    }

    protected  XmlKey getXmlKey()
    {
        return _key;
    }

    /**
     * Without a model the holder reports itself immutable; otherwise the model's metadata resolver
     * decides under the read lock.
     */
    public boolean isMutable()
    {
        if(getModel()==null) 
        {
          return false;   
       } 
        try
        {
          _acquireReadLock();
          return (!getModel().getXmlMetadataResolver().isImmutable(getNode()) );
        }
        finally
        {
         _releaseReadLock();  
        }
     }
    
    public String getTextNodeValue()
    {
     try
     {     
      _acquireReadLock();
      return getTextNodeValue(this);
     }
    finally
    {
      _releaseReadLock();  
    } 
    }

    /**
     * Takes no lock here; the mutability check happens in the static helper.
     */
    public void setTextNodeValue(String value)
    {
        setTextNodeValue(this,value);      
    }

    public String getNamedChildValue(String childName)
    {
      try{
        _acquireReadLock();  
       
        // findNodeByName applies the faces-config, empty, null namespace order.
        Node foundAt = findNodeByName(childName);
        if(foundAt==null)
        {
           return null;
        }
       return getTextNodeValue(foundAt);
      }
    finally
    {
      _releaseReadLock();  
    }
    }

    protected boolean isRequired(String childName)
    {
      return false;   
    }
    
    /**
     * isRequired is a hook that returns false here. An override that returns true makes empty
     * values fail, since an empty value would otherwise remove the child element. The model is
     * passed on so that a new child is placed where the model allows.
     */
    public void setNamedChildValue(String childName, String value)
    {
       if(isRequired(childName)&&isEmpty(value))
       {
           throw new IllegalArgumentException(childName + " cannot contain an empty string");
       }
     Node n = getNode();
     setNamedChildValue(n,childName,value,getModel());   
    }

    public String getAttributeValue(String attributeName)
    {
        try
        {
          _acquireReadLock();  
        Node n = getNode();
        if(n!=null)
        {
            if(n.hasAttributes())
            {
                NamedNodeMap attributes = n.getAttributes();
                Node attrib = attributes.getNamedItem(attributeName);
                return (attrib==null)?null: attrib.getNodeValue();
            }
        }
        return null;
        } 
    finally
    {
      _releaseReadLock();  
    }
    }

    /**
     * Nodes that are not elements are silently left unchanged.
     */
    public void setAttributeValue(String attributeName, String value)
    {
    if(!isMutable())
        {
            throw new UnsupportedOperationException(toString()+
            " is not mutable");
        }

       Node node = getNode();
       if(node.getNodeType()==Node.ELEMENT_NODE)
       {
           Element element = (Element) node;
           element.setAttribute(attributeName,value);
       }
    }

    /**
     * The first match wins, searching the faces-config namespace first, then "", then null.
     */
    public Node findNodeByName(String name)
    {
        try
        {
          _acquireReadLock();   
            
        Node foundAt = DomUtils.getNamedChild(getNode(),FACES_CONFIG_NAMESPACE,name);
        if(foundAt==null)
        {
            foundAt = DomUtils.getNamedChild(getNode(),"",name); 
            if(foundAt==null)
            {
                foundAt = DomUtils.getNamedChild(getNode(),null,name); 
            }
        }
        return foundAt;
      }
      finally
      {
       _releaseReadLock();  
      }
    }

    /**
     * The element always gets the faces-config namespace, because _getNamespace ignores its
     * argument. A text child is added only for a non-null value. The element is not attached to
     * parent, so the caller must insert it.
     */
    public static Node createNode(Node parent, String localName, String value)
    {
        String namespace = _getNamespace(null);
        
        Element e = parent.getOwnerDocument().createElementNS(namespace,
                                             localName);
                                             
        if(value!=null)
        {
            Text t = parent.getOwnerDocument().createTextNode(value);
            e.appendChild(t);
        }
       return e;
    }


    /**
     * Removes only the child found by findNodeByName, and does nothing when there is no match.
     */
    public void removeChild(String localName)
    {
       Node n = getNode();
       Node foundAt = findNodeByName(localName);   
       if(foundAt!=null)
       {
           n.removeChild(foundAt);
       }

    }
    /**
     * With a model, the new element goes where the model reports a valid position inside this
     * node, computed under the read lock; without a model it is appended.
     */
    public void addChild(String localName, String value)
    {
        Node n = getNode();
        Node toAdd = createNode(localName,value);
        if(getModel()!=null)
        {
        getModel().acquireReadLock();
        try
        {
        DomPosition insert = getModel().findValidInsertionPosition(
                          createKey(localName),
                          toAdd,
                          DomPositionFactory.inside(n),
                          null);
        insertChild(toAdd,n,insert,getModel());
        }
        finally
        {
        getModel().releaseReadLock();
        }
        }
        else
        {
            n.appendChild(toAdd);
        }
    }

    public Node createNode(String localName, String value)
    {
        Node n = getNode();
        return createNode(n,localName,value);
    }

    public static void setNamedChildValue(Node parent, String localname, String value)
    {
      setNamedChildValue(parent,localname,value,null);
    }
    
    /**
     * Finds the existing child using the same namespace order. An empty value removes an existing
     * child and does nothing when the child is absent. A non-empty value updates the existing
     * child's text, or creates a new child and inserts it.
     */
    public static void setNamedChildValue(Node parent, String localname, String value, XmlModel model)
    {
        Node foundAt = DomUtils.getNamedChild(parent,FACES_CONFIG_NAMESPACE,
                                                    localname);
        
        boolean remove = isEmpty(value);
        
        if(foundAt==null) 
        {
            foundAt = DomUtils.getNamedChild(parent,"",localname);
        }

        if(foundAt==null)
        {
            foundAt = DomUtils.getNamedChild(parent,null,localname);
         }

         if(foundAt==null && !remove)
         {
                foundAt = createNode(parent, localname, value );
                if(model!=null)
                {
                    model.acquireReadLock();
                    try
                    {
                    DomPosition insertAt = 
                    model.findValidInsertionPosition(createKey(localname),
                                                      foundAt,
                                                      DomPositionFactory.inside(parent),
                                                      null);
                    insertChild(foundAt,parent,insertAt,model);
                    }
                    finally
                    {
                      model.releaseReadLock();
                    }
                }
                else
                {
                    parent.appendChild(foundAt);
                }
        }
        else if(foundAt!=null)
        {
            // For an empty value, setTextNodeValue detaches foundAt from parent.
            setTextNodeValue(foundAt,value);
        }

    }

    /**
     * A null position is logged as severe and falls back to appending, which needs a non-null
     * model for the logger. For "after", the node goes before the target's next sibling, or is
     * appended when the target is the last child.
     */
    public static void insertChild(Node toInsert, Node parent, DomPosition position, XmlModel model)
    {
      if(position==null)
      {
        model.getLogger().log(Level.SEVERE, "Couldn't find a valid insertion position for child "+ toInsert.getLocalName() + " in parent " + parent.getLocalName());
        position = DomPositionFactory.inside(parent);
      }   
      if(position.isInside())
      {
          parent.appendChild(toInsert);
      }
      else if(position.isBefore())
      {
          parent.insertBefore(toInsert,position.getTargetNode());
      }
      else if(position.isAfter())
      {
          Node after = position.getTargetNode();
          if(after.getNextSibling()!=null)
          {
              parent.insertBefore(toInsert,after.getNextSibling()); 
          }
          else
          {
              parent.appendChild(toInsert);
          }
      }
    }
   /**
    * Hands this holder's model and node to NamedList, along with the element name, the
    * implementation class and the key.
    */
   public   List createNameList(String localname, Class implClass, XmlKey key)
    {
       return new NamedList(localname,implClass,getModel(),getNode(),key);
    }
    
    public List createNameListWithDummy(String localname, Class implClass, XmlKey key, String dummyLocalName)
    {
       return new NamedList(localname,implClass,getModel(),getNode(),key,dummyLocalName);
    }
    
    /**
     * Ignores doc and always returns the faces-config namespace.
     */
    private static String _getNamespace(Document doc)
    {
         return FACES_CONFIG_NAMESPACE;
    }
    
    protected String getNamespace()
    {
        return _getNamespace(null);
    }

    /**
     * Does nothing without a model. Callers pair it with _releaseReadLock in try/finally.
     */
    private void _acquireReadLock()
    {
       if(getModel()!=null)
       {
           getModel().acquireReadLock();
       }
    }

    private void _releaseReadLock()
    {
       if(getModel()!=null)
       {
           getModel().releaseReadLock();
       }
    }
    
    
    /**
     * DUMMY_KEY is the faces-config element key for the local name "dummy".
     */
    protected static final String DUMMY = "dummy";
    protected static final XmlKey DUMMY_KEY   =
    ImmutableXmlKey.createElementKey(FACES_CONFIG_NAMESPACE,
                                     DUMMY);
    /**
     * Set only by the constructor in the code shown.
     */
    private XmlModel _model;
    private Node     _node;  
    private XmlKey _key;

}
