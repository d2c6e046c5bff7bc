/*
 * Holds a Struts data source entry: key, type and class name strings plus nested SetProperty
 * children, with dirty tracking kept in step on each change. Setters store a value and call
 * markDirty(true) only when ModelUtil.areDifferent reports a change. The child array is swapped
 * through setPropertiesImpl, so old elements are unlinked and new ones linked. copyTo, equals and
 * getPropertyInfos cover those four values, while the list name is a separate label that only
 * toString reads.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class DataSource extends DefaultLinkedDirtyable implements Copyable
{
  private String _key;
  private String _type;
  private String _className;
  private SetProperty[] _properties;
  /**
   * A label for display only. copyToImpl does not copy it, equalsImpl ignores it, getPropertyInfos
   * omits it, and setListName does not mark the object dirty.
   */
  private String _listName;

  public DataSource()
  {
  }

  /**
   * A null source leaves all fields null.
   */
  public DataSource(DataSource datasource)
  {
    if (datasource != null)
      datasource.copyToImpl(this);
  }
  /**
   * A null target yields a new DataSource. A non-null target of any other type fails the cast.
   */
  public Object copyTo(Object target)
  {
    DataSource copy = target != null ? (DataSource)target : new DataSource();
    copyToImpl(copy);
    return copy;
  }

  /**
   * Each SetProperty is cloned with copyTo(null), so copies share no children. The array is
   * installed with setPropertiesImpl, which bypasses the equality check and markDirty call of
   * setProperties.
   */
  protected final void copyToImpl(DataSource copy)
  {
    copy._key = _key;
    copy._type = _type;
    copy._className = _className;
    if (_properties != null)
    {
      int n = _properties.length;
      SetProperty[] tempCopy = new SetProperty[n];
      for (int i = n - 1; i >= 0; i--)
      {
        SetProperty orig = _properties[i];
        tempCopy[i] = orig != null ? (SetProperty)orig.copyTo(null) : null;
      }
      copy.setPropertiesImpl(tempCopy);
      return;
    }
    copy.setPropertiesImpl(null);    
  }

  public String getKey()             { return _key; }
  public void   setKey(String key)
  {
    if (ModelUtil.areDifferent(_key, key))
    {
      _key = key;
      markDirty(true);
    }
  }

  public String getType()               { return _type; }
  public String getClassName()          { return _className; }


  public void setType(String type)
  {
    if (ModelUtil.areDifferent(_type, type))
    {
      _type = type;
      markDirty(true);
    }
  }

 public void setClassName(String className)
  {
    if (ModelUtil.areDifferent(_className, className))
    {
      _className = className;
      markDirty(true);
    }
  }

  public SetProperty[] getProperties()
  {
    return _properties;
  }
  
  public void setProperties(SetProperty[] properties)
  {
    if (!Arrays.equals(_properties, properties))
    {
      setPropertiesImpl(properties);
      markDirty(true);
    }
  }
  
  private void setPropertiesImpl(SetProperty[] properties)
  {
    unlinkEmbeddedDirtyables(_properties);
    _properties = properties;
    linkEmbeddedDirtyables(_properties);
  }
  
  public boolean equals(Object o)
  {
    if (o != null && o.getClass() == getClass())
      return equalsImpl((DataSource)o);
    return false;
  }

  protected final boolean equalsImpl(DataSource source)
  {
    return ModelUtil.areEqual(_key, source._key) &&
           ModelUtil.areEqual(_type, source._type) && 
           ModelUtil.areEqual(_className, source._className) &&
           Arrays.equals(_properties, source._properties);
  }

  /**
   * Falls back to the fixed text "DataSource" only when the list name is null. An empty name is
   * returned as it is.
   */
  public String toString()
  {
    if (getListName() == null){
      return "DataSource";
    } else
      return getListName();
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    // The Class is resolved once into dataSourceClass, but the returned array is new on every
    // call.
    Class clazz = dataSourceClass;
    
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.web.struts.model.DataSource");
      dataSourceClass = clazz;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(clazz);
    return new PropertyInfo[] {
                              pif.newAttr("key", "Key"),
                              pif.newAttr("type", "Type"),
                              pif.newAttr("className", "ClassName"),
                              pif.newElem("set-property", "Properties")};
  }
  
  /**
   * Appends one element: for example, 3 entries become a 4-slot array with the new one at index 3.
   * setProperties then relinks the elements and marks the object dirty.
   */
  public void addProperties(SetProperty newSetProperty)
  {
    SetProperty[] curSetPropertys = getProperties();
    int numSetPropertys = curSetPropertys != null ? curSetPropertys.length : 0;
    
    SetProperty[] newSetPropertys = new SetProperty[numSetPropertys +1];
    if (curSetPropertys != null) {
      System.arraycopy(curSetPropertys, 0, newSetPropertys, 0, numSetPropertys);
    }
    newSetPropertys[numSetPropertys] = newSetProperty;
    setProperties(newSetPropertys);
  }
  
  public void setListName(String name)
  {
     _listName = name;
  }
  
  public String getListName()
  {
     return _listName;
  }
  
  private static Class dataSourceClass;
  
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError so callers face no checked exception.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
