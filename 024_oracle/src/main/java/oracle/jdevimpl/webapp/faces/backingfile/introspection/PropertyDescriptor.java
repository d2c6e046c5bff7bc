package oracle.jdevimpl.webapp.faces.backingfile.introspection;

import java.beans.IntrospectionException;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;

/**
 * A bean property of a JavaClass model: its name and its read and write accessors (JavaMethod),
 * as DesigntimeIntrospectionUtils finds them.
 */
public class PropertyDescriptor
{
  private final String _name;
  private JavaMethod _readMethod;
  private JavaMethod _writeMethod;
  private boolean _constrained;

  /**
   * A property with the given accessors (either may be null).
   *
   * @exception IntrospectionException if the name is empty or the accessors disagree on the
   *            property type
   */
  public PropertyDescriptor(String propertyName, JavaMethod readMethod, JavaMethod writeMethod)
    throws IntrospectionException
  {
    if (propertyName == null || propertyName.length() == 0)
    {
      throw new IntrospectionException("bad property name");
    }
    _name = propertyName;
    _readMethod = readMethod;
    _writeMethod = writeMethod;
    JavaType readType = _readType(readMethod);
    JavaType writeType = _writeType(writeMethod, 0);
    if (readType != null && writeType != null
        && !readType.getQualifiedName().equals(writeType.getQualifiedName()))
    {
      throw new IntrospectionException("type mismatch between read and write methods");
    }
  }

  /**
   * The merge of two descriptors of one property: the accessors of y where it has them, else
   * those of x.
   */
  public PropertyDescriptor(PropertyDescriptor x, PropertyDescriptor y)
  {
    _name = y._name;
    _readMethod = y._readMethod != null ? y._readMethod : x._readMethod;
    _writeMethod = y._writeMethod != null ? y._writeMethod : x._writeMethod;
    _constrained = x._constrained || y._constrained;
  }

  /** A plain copy of a descriptor (an indexed one loses its indexed accessors). */
  public PropertyDescriptor(PropertyDescriptor old)
  {
    _name = old._name;
    _readMethod = old._readMethod;
    _writeMethod = old._writeMethod;
    _constrained = old._constrained;
  }

  public String getName()
  {
    return _name;
  }

  public String getDisplayName()
  {
    return _name;
  }

  public boolean isExpert()
  {
    return false;
  }

  public boolean isHidden()
  {
    return false;
  }

  public JavaMethod getReadMethod()
  {
    return _readMethod;
  }

  public JavaMethod getWriteMethod()
  {
    return _writeMethod;
  }

  /** The property's type: the read method's return type, else the write method's parameter type. */
  public JavaType getPropertyType()
  {
    JavaType type = _readType(_readMethod);
    return type != null ? type : _writeType(_writeMethod, 0);
  }

  public void setConstrained(boolean constrained)
  {
    _constrained = constrained;
  }

  public boolean isConstrained()
  {
    return _constrained;
  }

  static JavaType _readType(JavaMethod method)
  {
    return method == null ? null : method.getReturnType();
  }

  /** The resolved type of the method's parameter at index, or null. */
  static JavaType _writeType(JavaMethod method, int index)
  {
    if (method == null || method.getParameters().size() <= index)
    {
      return null;
    }
    return ((JavaVariable) method.getParameters().toArray()[index]).getResolvedType();
  }
}
