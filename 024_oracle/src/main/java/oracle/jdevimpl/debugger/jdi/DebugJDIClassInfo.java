package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;

/**
 * A class of the VM under debug, seen through JDI: a loaded reference type, or a primitive type
 * (which has no ReferenceType) known by name only.
 */
final class DebugJDIClassInfo implements DebugClassInfo
{
  DebugJDI dj;
  private Type type;
  private String name;

  DebugJDIClassInfo(DebugJDI dj, Type type)
  {
    this.dj = dj;
    this.type = type;
    this.name = type.name();
  }

  DebugJDIClassInfo(DebugJDI dj, String primitiveName)
  {
    this.dj = dj;
    this.name = primitiveName;
  }

  /** The reference type, or null for a primitive type. */
  ReferenceType getReferenceType()
  {
    return type instanceof ReferenceType ? (ReferenceType)type : null;
  }

  public String getName()
  {
    return name;
  }

  public DebugFieldInfo getStaticField(String fieldName)
  {
    ReferenceType rt = getReferenceType();
    if (rt == null)
    {
      return null;
    }
    Field field = rt.fieldByName(fieldName);
    if (field == null && rt instanceof ClassType)
    {
      for (ClassType sup = ((ClassType)rt).superclass(); field == null && sup != null;
           sup = sup.superclass())
      {
        field = sup.fieldByName(fieldName);
      }
    }
    if (field == null || !field.isStatic())
    {
      return null;
    }
    return new DebugJDIFieldInfo(dj, field, null);
  }

  public int hashCode()
  {
    return type != null ? type.hashCode() : name.hashCode();
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof DebugJDIClassInfo))
    {
      return false;
    }
    DebugJDIClassInfo other = (DebugJDIClassInfo)o;
    return type != null ? type.equals(other.type) : other.type == null && name.equals(other.name);
  }

  public String toString()
  {
    return name;
  }
}
