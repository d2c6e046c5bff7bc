/*
 * Presents a JDI array value as a DebugDataArrayInfo, building one DebugJDIArrayElementInfo per
 * element. Each element wraps data from dj.makeData, or from dj.makeNullData with the element
 * class when the element is null. Overloads without a flag pass false, and those without a range
 * use start 0 and count -1, which getValues treats as every element to the end. A null underlying
 * value counts as an empty array.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.debugger.support.DebugArrayElementInfo;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataArrayInfo;

final class DebugJDIDataArrayInfo 
    extends DebugJDIDataCompositeInfo
    implements DebugDataArrayInfo
{
    DebugJDIDataArrayInfo(DebugJDI dj,
                          DebugJDIClassInfo clazz, 
                          Value value, Object owner)
    {
        super(dj, clazz, value, owner);
    }

    /**
     * Returns null when the class is not an array type. componentType throws when the component
     * class is not loaded yet, which is why a lookup by name follows.
     */
    public DebugClassInfo getArrayElementClassInfo()
    {
        throwIfExpired();
        ReferenceType rt = clazz.getReferenceType();
        if (rt instanceof ArrayType) {
            ArrayType at = (ArrayType)rt;
            // first try finding class in cache
            try {
                DebugJDIClassInfo c =
                    dj.findClassByType(at.componentType());
                if (c != null) {
                    return c;
                }
            } catch (Exception e) {}
            // lowest common denominator, load the class if not loaded yet
            return dj.findClassByName(at.componentTypeName(), true);
        }
        return null;
    }

    public int getArrayStart()
    {
        // array elements are always indexed from zero
        return 0;
    }

    public int getArrayCount()
    {
        return getArrayCount(false);
    }

    public DebugArrayElementInfo[] getArrayElements()
    {
        return getArrayElements(0, -1, false);
    }

    public DebugArrayElementInfo[] getArrayElements(int start, 
                                                    int count)
    {
        return getArrayElements(start, count, false);
    }

    /**
     * With the flag set, all values are fetched and the non-null ones counted, so {a, null, b}
     * gives 2 while false gives the length, 3. In primitive arrays no element is null, so both
     * give the length.
     */
    public int getArrayCount(boolean nonNullCompositesOnly)
    {
        throwIfExpired();

        // if the underlying value is null, then return 0
        if (value == null) {
            return 0;
        }

        ArrayReference ar = (ArrayReference)value;
        int count = 0;
        if (nonNullCompositesOnly) {
            List values = ar.getValues(0, -1);
            for (int i = 0; i < values.size(); i++) {
                Value value = (Value)values.get(i);
                if (value != null) {
                    count++;
                }
            }
            return count;
        } else {
            count = ar.length();
        }
        return count;
    }

    public DebugArrayElementInfo[] getArrayElements(boolean nonNullCompositesOnly)
    {
        return getArrayElements(0, -1, nonNullCompositesOnly);
    }

    /**
     * start and count go straight to getValues. Each element's index is start + i, so indices stay
     * absolute when nulls are skipped: {a, null, b} with start 0 and the flag set gives elements 0
     * and 2.
     */
    public DebugArrayElementInfo[] getArrayElements(int start, 
                                                    int count,
                                                    boolean nonNullCompositesOnly)
    {
        throwIfExpired();

        // if the underlying value is null, then return empty array
        if (value == null) {
            return new DebugArrayElementInfo[0];
        }

        ArrayReference ar = (ArrayReference)value;
        ArrayType at = (ArrayType)ar.referenceType();
        // Element class, needed to build data for null entries.
        DebugJDIClassInfo clazz =
            (DebugJDIClassInfo)getArrayElementClassInfo();
        List v = new ArrayList();
        // A zero-length array returns an empty result without calling getValues.
        if (ar.length() > 0) {
            List values = ar.getValues(start, count);
            for (int i = 0; i < values.size(); i++) {
                Value value = (Value)values.get(i);
                if (!nonNullCompositesOnly || value != null) {
                    DebugJDIDataInfo data;
                    if (value != null) {
                        data = dj.makeData(value, null);
                    } else {
                        data =  dj.makeNullData(clazz, null);
                    }
                    v.add(new DebugJDIArrayElementInfo(dj, clazz,
                                                       start + i, data,
                                                       this));
                }
            }
            DebugArrayElementInfo[] array =
                new DebugArrayElementInfo[v.size()];
            return (DebugArrayElementInfo[])v.toArray(array);
        }
        return new DebugArrayElementInfo[0];
    }

    /**
     * Equal only to another array info, and then by the superclass's comparison.
     */
    public boolean equals(Object o)
    {
        if (o instanceof DebugJDIDataArrayInfo) {
            return super.equals(o);
        } 
        return false;
    }
}
