/*
 * Exposes the fields of an object in the VM under debug. getField finds one field by name, looking
 * first at the object's own class and then at every field visible from it. getFields lists fields,
 * leaving out final or static ones when asked. Each result is a DebugJDIFieldInfo bound to the
 * object, which reads the field's value only when asked for it.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.Field;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.Value;

import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;

/** An object, seen through JDI. */
class DebugJDIDataObjectInfo extends DebugJDIDataCompositeInfo
  implements DebugDataObjectInfo
{
  DebugJDIDataObjectInfo(DebugJDI dj, DebugJDIClassInfo clazz, Value value, Object owner)
  {
    super(dj, clazz, value, owner);
  }

  public DebugFieldInfo getField(String name)
  {
    // A collected object has no fields left to read, so this throws IllegalStateException before
    // any JDI call is made.
    throwIfExpired();
    // A null reference has no fields, so the answer is null rather than an exception.
    if (value == null)
    {
      return null;
    }
    ObjectReference object = (ObjectReference)value;
    Field field = object.referenceType().fieldByName(name);
    if (field == null)
    {
      // fieldByName looks only at the object's own class; inherited fields are in visibleFields.
      for (Object f : object.referenceType().visibleFields())
      {
        if (((Field)f).name().equals(name))
        {
          field = (Field)f;
          break;
        }
      }
    }
    return field == null ? null : new DebugJDIFieldInfo(dj, field, object);
  }

    /** The fields (superLevels 0: the object's class's own; otherwise its superclasses' too). */
    public DebugFieldInfo[] getFields(int superLevels, boolean noFinalFields, boolean noStaticFields, boolean compress)
    {
        java.util.List infos = new java.util.ArrayList();
        // A null value leaves the list empty, giving an array of length 0.
        if (value != null) {
            ObjectReference object = (ObjectReference)value;
            // superLevels 0 takes only the fields the object's class declares. Any other number
            // takes visibleFields, which adds the inherited ones.
            java.util.List fields = superLevels == 0 ? object.referenceType().fields()
                                                     : object.referenceType().visibleFields();
            for (int i = 0; i < fields.size(); i++) {
                Field f = (Field)fields.get(i);
                if ((noFinalFields && f.isFinal()) || (noStaticFields && f.isStatic())) {
                    continue;
                }
                // A static field gets no object, so DebugJDIFieldInfo reads and sets it through
                // its declaring type instead.
                infos.add(new DebugJDIFieldInfo(dj, f, f.isStatic() ? null : object));
            }
        }
        return (DebugFieldInfo[])infos.toArray(new DebugFieldInfo[infos.size()]);
    }
}
