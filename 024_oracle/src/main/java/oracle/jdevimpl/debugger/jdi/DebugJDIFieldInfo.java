/*
 * Wraps one JDI field together with the object that holds it, or with no object for a static
 * field. Reading goes through getDataInfo and writing through setValue, and each picks the object
 * or the declaring type by isStatic. getDataInfo hands itself to dj as the owner argument.
 * DebugJDIDataInfo writes edited values back through an owner of this type.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.Field;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.Value;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;

/** A field of a class (static) or of an object, seen through JDI; its value is read when asked. */
final class DebugJDIFieldInfo implements DebugFieldInfo
{
  private DebugJDI dj;
  private Field field;
  /**
   * Null for a static field. hasExpired and the value methods depend on that.
   */
  private ObjectReference object;

  DebugJDIFieldInfo(DebugJDI dj, Field field, ObjectReference object)
  {
    this.dj = dj;
    this.field = field;
    this.object = object;
  }

  public boolean hasExpired()
  {
    // A static field has no object, so it never expires.
    return object != null && DebugJDI.isObjectCollected(object);
  }

  public DebugClassInfo getClassInfo()
  {
    try
    {
      // field.type() throws ClassNotLoadedException when the field's type has not been loaded yet.
      // In that case the class is looked up by the type's name instead.
      return dj.findClassByType(field.type());
    }
    catch (Exception e)
    {
      return dj.findClassByName(field.typeName(), false);
    }
  }

  public DebugClassInfo getDeclaringClassInfo()
  {
    return dj.findClass(field.declaringType());
  }

  public boolean isStatic()
  {
    return field.isStatic();
  }

  public boolean isFinal()
  {
    return field.isFinal();
  }

  public String getName()
  {
    return field.name();
  }

  public int getAccess()
  {
    int m = field.modifiers();
    // The JVM's access flags and these bits are the same numbers.
    return m & (FIELD_ACCESS_PUBLIC | FIELD_ACCESS_PRIVATE | FIELD_ACCESS_PROTECTED
                | FIELD_ACCESS_STATIC | FIELD_ACCESS_FINAL | FIELD_ACCESS_VOLATILE
                | FIELD_ACCESS_TRANSIENT);
  }

  public DebugDataInfo getDataInfo()
  {
    // A static value comes from the declaring type and an instance value from the object. JDI
    // gives null for a null reference, which still needs its declared class to be shown, so
    // makeNullData gets that class from getClassInfo.
    Value value = field.isStatic() ? field.declaringType().getValue(field) : object.getValue(field);
    if (value == null)
    {
      return dj.makeNullData((DebugJDIClassInfo)getClassInfo(), this);
    }
    return dj.makeData(value, this);
  }

    /** Sets the field (of its object, or of its class when static). */
    boolean setValue(com.sun.jdi.Value value) throws com.sun.jdi.InvalidTypeException, com.sun.jdi.ClassNotLoadedException
    {
        if (field.isStatic()) {
            // JDI can set a static field here only through a ClassType. A field declared in an
            // interface makes this return false.
            if (!(field.declaringType() instanceof com.sun.jdi.ClassType)) {
                return false;
            }
            ((com.sun.jdi.ClassType)field.declaringType()).setValue(field, value);
        } else {
            // InvalidTypeException and ClassNotLoadedException from JDI go to the caller.
            // DebugJDIDataInfo.modifyDataWithString turns them into false.
            object.setValue(field, value);
        }
        return true;
    }
}
