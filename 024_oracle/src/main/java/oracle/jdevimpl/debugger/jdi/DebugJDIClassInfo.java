package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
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

    /** The source file the class came from ("App.java"), or null. */
    public String getPrimarySourceFilename()
    {
        ReferenceType rt = getReferenceType();
        try {
            return rt == null ? null : rt.sourceName();
        } catch (com.sun.jdi.AbsentInformationException e) {
            return null;
        }
    }

    /** The loader that defined the class; none (null) for a primitive type. */
    public DebugClassLoaderInfo getClassLoader()
    {
        ReferenceType rt = getReferenceType();
        return rt == null ? null : DebugJDIClassLoaderInfo.makeClassLoaderInfo(dj, DebugJDI.getClassLoader(rt));
    }

    public boolean isPrimitive()
    {
        return type == null || type instanceof com.sun.jdi.PrimitiveType;
    }

    public boolean isInterface()
    {
        return type instanceof com.sun.jdi.InterfaceType;
    }

    /** The static fields of the class (superLevels 0: its own; -1: its superclasses' too). */
    public DebugFieldInfo[] getStaticFields(int superLevels)
    {
        ReferenceType rt = getReferenceType();
        java.util.List infos = new java.util.ArrayList();
        if (rt != null) {
            java.util.List fields = superLevels == 0 ? rt.fields() : rt.visibleFields();
            for (int i = 0; i < fields.size(); i++) {
                Field f = (Field)fields.get(i);
                if (f.isStatic()) {
                    infos.add(new DebugJDIFieldInfo(dj, f, null));
                }
            }
        }
        return (DebugFieldInfo[])infos.toArray(new DebugFieldInfo[infos.size()]);
    }

    /** The fields of the class (superLevels 0: its own, else those it inherits too), without its final or static ones where asked. */
    public DebugFieldInfo[] getFields(int superLevels, boolean noFinalFields, boolean noStaticFields)
    {
        ReferenceType rt = getReferenceType();
        java.util.List infos = new java.util.ArrayList();
        if (rt != null) {
            java.util.List fields = superLevels == 0 ? rt.fields() : rt.visibleFields();
            for (int i = 0; i < fields.size(); i++) {
                Field f = (Field)fields.get(i);
                if (!(noFinalFields && f.isFinal()) && !(noStaticFields && f.isStatic())) {
                    infos.add(new DebugJDIFieldInfo(dj, f, null));
                }
            }
        }
        return (DebugFieldInfo[])infos.toArray(new DebugFieldInfo[infos.size()]);
    }
}
