/*
 * Models one exception mapping: string fields for type, path, handler, key, scope and class name,
 * plus an array of SetProperty children. copyToImpl copies the strings and deep-copies the child
 * array element by element, and setPropertiesImpl moves the link to embedded dirtyables from the
 * old array to the new one. Setters call markDirty(true) only when the value changed, and four of
 * them pass the value through ModelUtil.nullifyIfEmpty before storing it. equals compares every
 * string and then the child arrays element by element.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class GlobalException extends DefaultLinkedDirtyable
  implements Copyable
{
  public GlobalException()
  {
  }

  public GlobalException( GlobalException obj )
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  /**
   * The path comes first: new GlobalException("/error.jsp", "java.io.IOException") sets type
   * java.io.IOException and path /error.jsp. Both go straight into the fields and skip
   * nullifyIfEmpty.
   */
  public GlobalException( String path, String type )
  {
    _type = type;
    _path = path;
  }

  public Object copyTo( Object template )
  {
    GlobalException copy = template != null ? (GlobalException)template : new GlobalException();
    this.copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl( GlobalException copy )
  {
    copy._type = _type;
    copy._path = _path;
    copy._handler = _handler;
    copy._key = _key;
    copy._scope = _scope;
    copy._className = _className;
    // Each non-null SetProperty is replaced by its own copyTo(null) result and null entries stay
    // null, so a three-element array yields three new entries in a new array that is never shared
    // with the source.
    if (_properties != null)
    {
      int len = _properties.length;
      SetProperty[] temp = new SetProperty[len];
      for (int i = len - 1; i >= 0; --i)
      {
        temp[i] = _properties[i] != null ? (SetProperty)_properties[i].copyTo(null) : null;
      }
      // Goes through setPropertiesImpl rather than setProperties, so the copy's children are
      // relinked without an equality check or a markDirty call.
      copy.setPropertiesImpl(temp);
    } else {
      copy.setPropertiesImpl(null);
    }
  }

  public String getType()
  {
    return _type;
  }

  public void setType( String type )
  {
    if (ModelUtil.areDifferent(_type, type))
    {
      // Unlike setScope and setClassName, this setter stores the value after passing it through
      // ModelUtil.nullifyIfEmpty.
      _type = ModelUtil.nullifyIfEmpty(type);
      markDirty(true);
    }
  }

  public String getPath()
  {
    return _path;
  }

  public void setPath( String path )
  {
    if (ModelUtil.areDifferent(_path, path))
    {
      _path = ModelUtil.nullifyIfEmpty(path);
      markDirty(true);
    }
  }

  public String getHandler()
  {
    return _handler;
  }

  public void setHandler( String handler )
  {
    if (ModelUtil.areDifferent(_handler, handler))
    {
      _handler = ModelUtil.nullifyIfEmpty(handler);
      markDirty(true);
    }
  }

  public String getKey()
  {
    return _key;
  }

  public void setKey( String key )
  {
    if (ModelUtil.areDifferent(_key, key))
    {
      _key = ModelUtil.nullifyIfEmpty(key);
      markDirty(true);
    }
  }

  public String getScope()
  {
    return _scope;
  }

  public void setScope( String scope )
  {
    if (ModelUtil.areDifferent(_scope, scope))
    {
      _scope = scope;
      markDirty(true);
    }
  }

  public String getClassName()
  {
    return _className;
  }

  public void setClassName( String className )
  {
    if (ModelUtil.areDifferent(_className, className))
    {
      _className = className;
      markDirty(true);
    }
  }

  /**
   * Returns the stored array itself, not a copy; writing into it changes this object without any
   * markDirty call.
   */
  public SetProperty[] getProperties()
  {
    return _properties;
  }

  public void setProperties( SetProperty[] properties )
  {
    // Arrays.equals compares the lengths and then each pair of elements with equals, so an array
    // with equal content is ignored and the old array instance stays in place.
    if (!Arrays.equals(_properties, properties))
    {
      this.setPropertiesImpl(properties);
      markDirty(true);
    }
  }

  /**
   * Unlinks the old array's elements before the field is replaced and links the new ones
   * afterwards; reversing the order would unlink the new children instead of the old ones.
   */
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
      return this.equalsImpl((GlobalException)obj);
    }
    return false;
  }

  protected final boolean equalsImpl( GlobalException other )
  {
    if (!ModelUtil.areEqual(_type, other._type))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_path, other._path))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_handler, other._handler))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_scope, other._scope))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_className, other._className))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_key, other._key))
    {
      return false;
    }
    return Arrays.equals(_properties, other._properties);
  }

  public String toString()
  {
    return this.getType();
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    PropertyInfoFactory f = new PropertyInfoFactory(globalExceptionClass == null ? (globalExceptionClass = classForName("oracle.jdeveloper.web.struts.model.GlobalException")) : globalExceptionClass);
    return new PropertyInfo[]{
      f.newAttr("type", "Type"),
      f.newAttr("path", "Path"),
      f.newAttr("handler", "Handler"),
      f.newAttr("key", "Key"),
      f.newAttr("scope", "Scope"),
      f.newAttr("className", "ClassName"),
      f.newElem("set-property", "Properties")
      };
  }

  private String _type;
  private String _path;
  private String _handler;
  private String _key;
  private String _scope;
  private String _className;
  private SetProperty[] _properties;
  static private Class globalExceptionClass;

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
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
