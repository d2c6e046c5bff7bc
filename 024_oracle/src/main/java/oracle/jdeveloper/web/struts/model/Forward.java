/*
 * Describes one forward as five strings (name, path, redirect, context-relative flag and class
 * name), with field-wise copying, equality and an XML attribute mapping. A setter writes a value
 * only when ModelUtil.areDifferent sees a change, and then calls markDirty(true). Copying goes
 * through copyToImpl, which writes the fields directly, so this step does not mark copies dirty.
 * getPropertyInfos pairs each XML attribute with the getter and setter of the same stem.
 */
package oracle.jdeveloper.web.struts.model;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class Forward extends DefaultLinkedDirtyable
  implements Copyable
{
  public Forward()
  {
  }

  public Forward( Forward obj )
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  /**
   * The path comes first: new Forward("/main.jsp", "main") gives name main and path /main.jsp, and
   * redirect, contextRelative and className stay null.
   */
  public Forward( String path, String name )
  {
    _name = name;
    _path = path;
  }

  /**
   * A non-null template that is not a Forward fails the cast with ClassCastException; otherwise
   * its five fields are overwritten and that same object is returned.
   */
  public Object copyTo( Object template )
  {
    Forward copy = template != null ? (Forward)template : new Forward();
    this.copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl( Forward copy )
  {
    copy._name = _name;
    copy._path = _path;
    copy._redirect = _redirect;
    copy._contextRelative = _contextRelative;
    copy._className = _className;
  }

  public String getName()
  {
    return _name;
  }

  public void setName( String name )
  {
    if (ModelUtil.areDifferent(_name, name))
    {
      _name = name;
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
      _path = path;
      markDirty(true);
    }
  }

  public String getRedirect()
  {
    return _redirect;
  }

  /**
   * Redirect and contextRelative are kept as raw attribute text, such as "true", rather than
   * parsed into booleans.
   */
  public void setRedirect( String redirect )
  {
    if (ModelUtil.areDifferent(_redirect, redirect))
    {
      _redirect = redirect;
      markDirty(true);
    }
  }

  public String getContextRelative()
  {
    return _contextRelative;
  }

  public void setContextRelative( String contextRelative )
  {
    if (ModelUtil.areDifferent(_contextRelative, contextRelative))
    {
      _contextRelative = contextRelative;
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

  public boolean equals( Object obj )
  {
    // Only an object of exactly this class can be equal; equalsImpl then compares all five fields
    // with ModelUtil.areEqual and stops at the first mismatch.
    if (obj != null && obj.getClass() == this.getClass())
    {
      return this.equalsImpl((Forward)obj);
    }
    return false;
  }

  protected final boolean equalsImpl( Forward other )
  {
    if (!ModelUtil.areEqual(_name, other._name))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_path, other._path))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_redirect, other._redirect))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_className, other._className))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_contextRelative, other._contextRelative))
    {
      return false;
    }
    return true;
  }

  /**
   * Shows just the forward's name, so two forwards with the same name but different paths print
   * alike.
   */
  public String toString()
  {
    return this.getName();
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    // Attribute names match the property stems apart from the capital letter; for example, XML
    // redirect maps to getRedirect and setRedirect.
    PropertyInfoFactory f = new PropertyInfoFactory(forwardClass == null ? (forwardClass = classForName("oracle.jdeveloper.web.struts.model.Forward")) : forwardClass);
    return new PropertyInfo[]{
      f.newAttr("name", "Name"),
      f.newAttr("path", "Path"),
      f.newAttr("redirect", "Redirect"),
      f.newAttr("className", "ClassName"),
      f.newAttr("contextRelative", "ContextRelative")
      };
  }

  private String _name;
  private String _path;
  private String _redirect;
  private String _className;
  private String _contextRelative;
  static private Class forwardClass;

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
