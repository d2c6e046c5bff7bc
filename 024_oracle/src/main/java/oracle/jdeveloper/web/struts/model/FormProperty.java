/*
 * Holds one form property as four nullable strings (property name, type, initial value and class
 * name) that can be copied, compared field by field and described for XML marshalling. Each setter
 * stores the new value and calls markDirty(true) only when ModelUtil.areDifferent reports a
 * change, so setting the current value again leaves the dirty state alone. copyTo and the copy
 * constructor both go through copyToImpl, and getPropertyInfos supplies the attribute-to-property
 * pairs used when reading and writing XML.
 */
package oracle.jdeveloper.web.struts.model;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class FormProperty extends DefaultLinkedDirtyable
  implements Copyable
{
  public FormProperty()
  {
  }

  /**
   * With a null argument every field stays null; otherwise all four fields are taken from obj
   * through copyToImpl.
   */
  public FormProperty( FormProperty obj )
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  /**
   * The type comes first, so new FormProperty("java.lang.String", "email") has type
   * java.lang.String and property name email; no dirty marking happens here.
   */
  public FormProperty( String type, String propertyName )
  {
    _propertyName = propertyName;
    _type = type;
  }

  /**
   * A non-null template must be a FormProperty or the cast throws ClassCastException; its four
   * fields are overwritten and that same object is returned, while a null template yields a fresh
   * instance.
   */
  public Object copyTo( Object template )
  {
    FormProperty copy = template != null ? (FormProperty)template : new FormProperty();
    this.copyToImpl(copy);
    return copy;
  }

  /**
   * Assigns the fields directly instead of calling the setters, so this step does not mark the
   * copy dirty.
   */
  protected final void copyToImpl( FormProperty copy )
  {
    copy._propertyName = _propertyName;
    copy._type = _type;
    copy._initial = _initial;
    copy._className = _className;
  }

  public String getPropertyName()
  {
    return _propertyName;
  }

  public void setPropertyName( String propertyName )
  {
    if (ModelUtil.areDifferent(_propertyName, propertyName))
    {
      _propertyName = propertyName;
      markDirty(true);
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
      _type = type;
      markDirty(true);
    }
  }

  public String getInitial()
  {
    return _initial;
  }

  public void setInitial( String initial )
  {
    if (ModelUtil.areDifferent(_initial, initial))
    {
      _initial = initial;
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
   * Only an object of exactly this class can be equal; equalsImpl then compares all four fields
   * with ModelUtil.areEqual.
   */
  public boolean equals( Object obj )
  {
    if (obj != null && obj.getClass() == this.getClass())
    {
      return this.equalsImpl((FormProperty)obj);
    }
    return false;
  }

  protected final boolean equalsImpl( FormProperty other )
  {
    if (!ModelUtil.areEqual(_propertyName, other._propertyName))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_type, other._type))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_className, other._className))
    {
      return false;
    }
    if (!ModelUtil.areEqual(_initial, other._initial))
    {
      return false;
    }
    return true;
  }

  public String toString()
  {
    return this.getPropertyName();
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    // The Class is looked up on the first call and cached in a static field. Each entry maps an
    // XML attribute name to a bean property, so "className" is read and written through
    // getClassName and setClassName.
    PropertyInfoFactory f = new PropertyInfoFactory(formPropertyClass == null ? (formPropertyClass = classForName("oracle.jdeveloper.web.struts.model.FormProperty")) : formPropertyClass);
    return new PropertyInfo[]{
      f.newAttr("className", "ClassName"),
      f.newAttr("name", "PropertyName"),
      f.newAttr("type", "Type"),
      f.newAttr("initial", "Initial")
      };
  }

  private String _propertyName;
  private String _type;
  private String _initial;
  private String _className;
  static private Class formPropertyClass;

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
