/*
 * Models a message resources entry as five strings plus an array of SetProperty children, with
 * deep copying, field-wise equality and an XML mapping. The parameter value lives in the field
 * _path, and several XML attributes map to properties with other names: className to ConfigClass,
 * factory to FactoryClass, key to MessageKey and null to ReturnNull. Setters store a value and
 * call markDirty(true) only when it changed. copyToImpl writes the fields directly and relinks a
 * deep copy of the children.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class MessageResource extends DefaultLinkedDirtyable
  implements Copyable
{
  public MessageResource()
  {
  }

  public MessageResource( MessageResource obj )
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  /**
   * The parameter argument is stored in _path, so new MessageResource("app.Messages", null) gives
   * getParameter() the value app.Messages and leaves the config class null.
   */
  public MessageResource( String parameter, String configClass )
  {
    _configClass = configClass;
    _path = parameter;
  }

  public Object copyTo( Object template )
  {
    MessageResource copy = template != null ? (MessageResource)template : new MessageResource();
    this.copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl( MessageResource copy )
  {
    copy._configClass = _configClass;
    copy._path = _path;
    copy._factoryClass = _factoryClass;
    copy._messageMessageKey = _messageMessageKey;
    copy._returnNull = _returnNull;
    // Children are cloned one by one with copyTo(null), keeping null slots, and installed through
    // setPropertiesImpl, so the copy neither shares the source array nor gets marked dirty here.
    if (_properties != null)
    {
      int len = _properties.length;
      SetProperty[] temp = new SetProperty[len];
      for (int i = len - 1; i >= 0; --i)
      {
        temp[i] = _properties[i] != null ? (SetProperty)_properties[i].copyTo(null) : null;
      }
      copy.setPropertiesImpl(temp);
    } else {
      copy.setPropertiesImpl(null);
    }
  }

  public String getConfigClass()
  {
    return _configClass;
  }

  public void setConfigClass( String configClass )
  {
    if (ModelUtil.areDifferent(_configClass, configClass))
    {
      _configClass = configClass;
      markDirty(true);
    }
  }

  /**
   * Reads _path, which is where the constructor and setParameter keep the parameter value.
   */
  public String getParameter()
  {
    return _path;
  }

  public void setParameter( String parameter )
  {
    if (ModelUtil.areDifferent(_path, parameter))
    {
      _path = parameter;
      markDirty(true);
    }
  }

  public String getFactoryClass()
  {
    return _factoryClass;
  }

  public void setFactoryClass( String factoryClass )
  {
    if (ModelUtil.areDifferent(_factoryClass, factoryClass))
    {
      _factoryClass = factoryClass;
      markDirty(true);
    }
  }

  public String getMessageKey()
  {
    return _messageMessageKey;
  }

  public void setMessageKey( String messageKey )
  {
    if (ModelUtil.areDifferent(_messageMessageKey, messageKey))
    {
      _messageMessageKey = messageKey;
      markDirty(true);
    }
  }

  /**
   * The value stays as attribute text, such as "true", and is not turned into a boolean.
   */
  public String getReturnNull()
  {
    return _returnNull;
  }

  public void setReturnNull( String returnNull )
  {
    if (ModelUtil.areDifferent(_returnNull, returnNull))
    {
      _returnNull = returnNull;
      markDirty(true);
    }
  }

  public SetProperty[] getProperties()
  {
    return _properties;
  }

  public void setProperties( SetProperty[] properties )
  {
    // Arrays.equals treats two null arrays as equal and otherwise compares the length and then
    // each element, so only a real change in content replaces the array and marks the object
    // dirty.
    if (!Arrays.equals(_properties, properties))
    {
      this.setPropertiesImpl(properties);
      markDirty(true);
    }
  }

  private void setPropertiesImpl( SetProperty[] properties )
  {
    unlinkEmbeddedDirtyables(_properties);
    _properties = properties;
    linkEmbeddedDirtyables(_properties);
  }

  public boolean equals( Object obj )
  {
    if (obj != null && obj.getClass() == this.getClass())
    {
      return this.equalsImpl((MessageResource)obj);
    }
    return false;
  }

  /**
   * Compares all five strings first, then the SetProperty arrays element by element; any mismatch
   * returns false at once.
   */
  protected final boolean equalsImpl( MessageResource other )
  {
    if (!ModelUtil.areEqual(_configClass, other._configClass))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_path, other._path))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_factoryClass, other._factoryClass))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_returnNull, other._returnNull))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_messageMessageKey, other._messageMessageKey))
    {
      return false;
    }
    return Arrays.equals(_properties, other._properties);
  }

  public String toString()
  {
    return this.getParameter();
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    PropertyInfoFactory f = new PropertyInfoFactory(messageResourceClass == null ? (messageResourceClass = classForName("oracle.jdeveloper.web.struts.model.MessageResource")) : messageResourceClass);
    // The XML attribute named null maps to getReturnNull and setReturnNull, and each set-property
    // child element fills the Properties array.
    return new PropertyInfo[]{
      f.newAttr("className", "ConfigClass"),
      f.newAttr("parameter", "Parameter"),
      f.newAttr("factory", "FactoryClass"),
      f.newAttr("key", "MessageKey"),
      f.newAttr("null", "ReturnNull"),
      f.newElem("set-property", "Properties")
      };
  }

  private String _configClass;
  private String _path;
  private String _factoryClass;
  private String _messageMessageKey;
  private String _returnNull;
  private SetProperty[] _properties;
  static private Class messageResourceClass;

  /**
   * Internal method to convert the exception thrown by Class.forName into an error.
   */
  static Class classForName( String className )
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // Only the message is carried into the error; the ClassNotFoundException itself is not
      // attached as its cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
