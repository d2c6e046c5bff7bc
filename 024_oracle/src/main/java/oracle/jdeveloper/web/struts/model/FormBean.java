/*
 * Holds a Struts form bean entry: name, type, class name and dynamic flag as strings, plus two
 * nested child arrays, SetProperty and FormProperty, each tracked separately. Setters store a
 * value and call markDirty(true) only when it differs from the current one. Each child array is
 * replaced through its own Impl method, which unlinks the old elements before linking the new.
 * copyTo clones both arrays element by element, equals compares all six fields, and
 * getPropertyInfos maps the bean name to the XML attribute "name".
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class FormBean extends DefaultLinkedDirtyable implements Copyable
{
  private String _beanName;
  private String _type;
  private String _className;
  private String _dynamic;
  private SetProperty[] _properties;
  private FormProperty[] _formProperties;

  public FormBean()
  {
  }

  public FormBean(FormBean obj)
  {
    if (obj != null)
      obj.copyToImpl(this);
  }

  /**
   * Takes type first and name second. The fields are set directly, without markDirty.
   */
  public FormBean(String type, String name)
  {
    _beanName = name;
    _type = type;
  }
  /**
   * A null target gets a new FormBean. A target of another type fails the cast.
   */
  public Object copyTo(Object target)
  {
    FormBean copy = target != null ? (FormBean)target : new FormBean();
    copyToImpl(copy);
    return copy;
  }

  /**
   * Both arrays are handled in turn, so the SetProperty block must not return early or the form
   * properties would go uncopied. Each element is cloned with copyTo(null), null slots stay null,
   * and the Impl setters skip the equality check and markDirty.
   */
  protected final void copyToImpl(FormBean copy)
  {
    copy._beanName = _beanName;
    copy._type = _type;
    copy._className = _className;
    copy._dynamic = _dynamic;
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
    } else
    {
      copy.setPropertiesImpl(null);    
    }
    if (_formProperties != null)
    {
      int n = _formProperties.length;
      FormProperty[] tempCopy = new FormProperty[n];
      for (int i = n - 1; i >= 0; i--)
      {
        FormProperty orig = _formProperties[i];
        tempCopy[i] = orig != null ? (FormProperty)orig.copyTo(null) : null;
      }
      copy.setFormPropertiesImpl(tempCopy);
      return;
    }
    copy.setFormPropertiesImpl(null);    
  }

  public String getBeanName()    { return _beanName; }
  public void   setBeanName(String name)
  {
    if (ModelUtil.areDifferent(_beanName, name))
    {
      _beanName = name;
      markDirty(true);
    }
  }

  public String getType()               { return _type; }
  public void setType(String type)
  {
    if (ModelUtil.areDifferent(_type, type))
    {
      _type = type;
      markDirty(true);
    }
  }


  public String getClassName()             { return _className; }
  public void   setClassName(String className)
  {
    if (ModelUtil.areDifferent(_className, className))
    {
      _className = className;
      markDirty(true);
    }
  }

  public String getDynamic()             { return _dynamic; }
  public void   setDynamic(String dynamic)
  {
    if (ModelUtil.areDifferent(_dynamic, dynamic))
    {
      _dynamic = dynamic;
      markDirty(true);
    }
  }

  /**
   * Returns the held array itself. Edits to its slots bypass relinking and dirty marking.
   */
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
  
  /**
   * Unlinks the old SetProperty elements before storing the new array and links the new ones
   * afterwards, so only the current array stays linked.
   */
  private void setPropertiesImpl(SetProperty[] properties)
  {
    unlinkEmbeddedDirtyables(_properties);
    _properties = properties;
    linkEmbeddedDirtyables(_properties);
  }

  public FormProperty[] getFormProperties()
  {
    return _formProperties;
  }
  
  public void setFormProperties(FormProperty[] properties)
  {
    if (!Arrays.equals(_formProperties, properties))
    {
      setFormPropertiesImpl(properties);
      markDirty(true);
    }
  }
  
  /**
   * Uses the same unlink-then-link order as setPropertiesImpl, but for the FormProperty array,
   * which is linked separately.
   */
  private void setFormPropertiesImpl(FormProperty[] properties)
  {
    unlinkEmbeddedDirtyables(_formProperties);
    _formProperties = properties;
    linkEmbeddedDirtyables(_formProperties);
  }
  
  public boolean equals(Object o)
  {
    if (o != null && o.getClass() == getClass())
      return equalsImpl((FormBean)o);
    return false;
  }

  protected final boolean equalsImpl(FormBean obj)
  {
    // Arrays.equals treats two null arrays as equal but null and an empty array as different. It
    // is also order-sensitive.
    return ModelUtil.areEqual(_beanName, obj._beanName) && 
           ModelUtil.areEqual(_type, obj._type) &&
           ModelUtil.areEqual(_className, obj._className) && 
           ModelUtil.areEqual(_dynamic, obj._dynamic) &&
           Arrays.equals(_properties, obj._properties) &&
           Arrays.equals(_formProperties, obj._formProperties);
  }

  /**
   * A null, empty or whitespace-only name, such as "  " whose trimmed length is 0, gives "invalid
   * form bean". Otherwise the untrimmed name is returned.
   */
  public String toString()
  {
    if (getBeanName() != null && getBeanName().trim().length() >0){
      return getBeanName();
    } else {
      return "invalid form bean";
    }
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    Class clazz = formBeanClass;
    
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.web.struts.model.FormBean");
      formBeanClass = clazz;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(clazz);
    // "name" maps to BeanName, so the XML attribute and the Java property have different names.
    // Both child arrays are described as elements.
    return new PropertyInfo[] {
                              pif.newAttr("name", "BeanName"),
                              pif.newAttr("type", "Type"),
                              pif.newAttr("className", "ClassName"),
                              pif.newAttr("dynamic", "Dynamic"),
                              pif.newElem("set-property", "Properties"),
                              pif.newElem("form-property", "FormProperties")};
  }
  
  /**
   * Appends only to the SetProperty array. With none held, a 1-slot array is created, and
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
  
  private static Class formBeanClass;
  
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError so getPropertyInfos declares no
   * checked exception.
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
