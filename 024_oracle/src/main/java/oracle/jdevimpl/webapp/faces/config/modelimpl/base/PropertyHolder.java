/*
 * Gives a node holder a lazily built list of its "property" child elements and a name-keyed lookup
 * cache over that list. getProperties builds the list once through createNameList, using the
 * PropertyImpl class loaded by name on first use and kept in a static field. getPropertyByName
 * scans that list and caches both hits and misses; a miss is stored as _DUMMY, so repeat lookups
 * skip the scan. createProperty creates a property node through PropertyImpl and wraps it in a new
 * PropertyImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.config.modelimpl.property.PropertyImpl;

import org.w3c.dom.Node;

public class PropertyHolder extends AttributeHolder
{

  public PropertyHolder(XmlModel model, Node baseNode, XmlKey key)
  {
    super(model,baseNode, key);
  }
  
  
  /**
   * The list is created on the first call and the same instance is returned afterwards.
   */
  public List getProperties()
  {
    if(_properties==null)
    {
        Class c = propertyImplClass;
        if(c == null)
        {
            c = classForName( "oracle.jdevimpl.webapp.faces.config.modelimpl.property.PropertyImpl");
            propertyImplClass = c;
        }
        _properties = createNameList(_PROPERTY,c,PropertyImpl.XML_KEY);
    }
    return _properties;
  }
  
  /**
   * A null name throws IllegalArgumentException. A cached _DUMMY entry means no property with that
   * name was found, and is returned as null.
   */
  public Property getPropertyByName(String propertyName)
  {
      if(propertyName==null)
      {
          throw new IllegalArgumentException("propertyName must be non null");
      }
      
      if(_propertiesByName == null)
      {
          _propertiesByName = new HashMap();
      }
      
      Object o = _propertiesByName.get(propertyName);
      if(o==null)
      {
        List all = getProperties();
        Iterator j = all.iterator();
        while(j.hasNext())
        {
          Property next   = (Property) j.next();
          String localNme = next.getPropertyName();
          if(propertyName.equals(localNme))
          {
            o = next;
            break;
          }
        }
        if(o == null)
        {
            o = _DUMMY;
        }
        _propertiesByName.put(propertyName,o);
      }
      return (Property) ( (o==_DUMMY)?null:o);
  
   }
  
  public Property createProperty(String name, String className)
  {
      Node n = PropertyImpl.createPropertyNode(getNode(),name,className);
      return new PropertyImpl(getModel(),n, PropertyImpl.XML_KEY);
  }
  
  
  private List _properties;
  
    
    private static Class propertyImplClass;
     
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError carrying the same message, so callers
     * need no checked handling.
     */
    private static Class classForName(String className)
    {
     try{
      return Class.forName(className);
     }
     catch(ClassNotFoundException cnfe)
     {
      throw new NoClassDefFoundError(cnfe.getMessage());
     }
    }
  private HashMap _propertiesByName;
  private static final String _PROPERTY = "property";
  
}
