package oracle.jdevimpl.webapp.faces.backingfile.introspection;

import java.beans.IntrospectionException;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * An indexed bean property of a JavaClass model: besides the plain accessors, those that read
 * (get(int)) and write (set(int, value)) one element.
 */
public class IndexedPropertyDescriptor extends PropertyDescriptor
{
  private JavaMethod _indexedReadMethod;
  private JavaMethod _indexedWriteMethod;

  public IndexedPropertyDescriptor(String propertyName, JavaMethod readMethod,
                                   JavaMethod writeMethod, JavaMethod indexedReadMethod,
                                   JavaMethod indexedWriteMethod)
    throws IntrospectionException
  {
    super(propertyName, readMethod, writeMethod);
    _indexedReadMethod = indexedReadMethod;
    _indexedWriteMethod = indexedWriteMethod;
    JavaType readType = _readType(indexedReadMethod);
    JavaType writeType = _writeType(indexedWriteMethod, 1);
    if (readType != null && writeType != null
        && !readType.getQualifiedName().equals(writeType.getQualifiedName()))
    {
      throw new IntrospectionException("type mismatch between indexed read and write methods");
    }
  }

  /**
   * The merge of two descriptors of one property: the accessors of y where it has them, else
   * those of x (either may be a plain descriptor).
   */
  public IndexedPropertyDescriptor(PropertyDescriptor x, PropertyDescriptor y)
  {
    super(x, y);
    if (x instanceof IndexedPropertyDescriptor)
    {
      _indexedReadMethod = ((IndexedPropertyDescriptor) x)._indexedReadMethod;
      _indexedWriteMethod = ((IndexedPropertyDescriptor) x)._indexedWriteMethod;
    }
    if (y instanceof IndexedPropertyDescriptor)
    {
      IndexedPropertyDescriptor iy = (IndexedPropertyDescriptor) y;
      if (iy._indexedReadMethod != null)
        _indexedReadMethod = iy._indexedReadMethod;
      if (iy._indexedWriteMethod != null)
        _indexedWriteMethod = iy._indexedWriteMethod;
    }
  }

  public JavaMethod getIndexedReadMethod()
  {
    return _indexedReadMethod;
  }

  public JavaMethod getIndexedWriteMethod()
  {
    return _indexedWriteMethod;
  }

  /** The element type: the indexed read method's return type, else the indexed write method's value type. */
  public JavaType getIndexedPropertyType()
  {
    JavaType type = _readType(_indexedReadMethod);
    return type != null ? type : _writeType(_indexedWriteMethod, 1);
  }
}
