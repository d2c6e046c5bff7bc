/*
 * Collects, when built, every loaded class named in a subset, adding subclasses, implementors and
 * subinterfaces where the subset asks for them. It then counts their live instances with a single
 * instanceCounts call. The instances themselves are fetched only on the first getObjects call.
 * They are kept in one list, in type order, and handed out a page at a time as data wrapped in
 * heap-object entries.
 */
package oracle.jdevimpl.debugger.jdi;

import java.util.ArrayList;
import java.util.List;

import com.sun.jdi.ClassType;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;

import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugHeapInfo;
import oracle.jdevimpl.debugger.support.DebugHeapObjectInfo;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetClasses;

/**
 * The instances of the classes of a subset, seen through JDI: counted when made, the objects read
 * from the VM on first demand.
 */
final class DebugJDIHeapInfo implements DebugHeapInfo
{
  private final DebugJDI dj;
  private final DebugHeapSubsetClasses subset;
  /**
   * Holds each type once, in the order found. The contains check in addType stops a type reached
   * by two paths, such as an interface implemented twice in a hierarchy, from being counted twice.
   */
  private final List types = new ArrayList();
  private final int count;
  /**
   * Null until the first getObjects call, and guarded by the instance lock from then on.
   */
  private List objects;

  DebugJDIHeapInfo(DebugJDI dj, DebugHeapSubsetClasses subset)
  {
    this.dj = dj;
    this.subset = subset;
    String[] classes = subset.getClasses();
    for (int i = 0; i < classes.length; i++)
    {
      // A name can match several loaded classes, one per class loader, and each of them is added.
      List named = dj.vm.classesByName(classes[i]);
      for (int j = 0; j < named.size(); j++)
        addType((ReferenceType) named.get(j), subset.getIncludeSubclasses(classes[i]));
    }
    long[] counts = dj.vm.instanceCounts(types);
    long n = 0;
    for (int i = 0; i < counts.length; i++)
      n += counts[i];
    // The sum is clamped, so 3,000,000,000 instances are reported as Integer.MAX_VALUE
    // (2,147,483,647).
    count = (int) Math.min(n, Integer.MAX_VALUE);
  }

  private void addType(ReferenceType type, boolean subclasses)
  {
    if (types.contains(type))
      return;
    types.add(type);
    if (!subclasses)
      return;
    // For an interface, both its implementors and its subinterfaces are walked. The list is copied
    // before addAll so that the list JDI returned is left as it was.
    List subs = type instanceof ClassType ? ((ClassType) type).subclasses()
              : type instanceof InterfaceType ? ((InterfaceType) type).implementors() : new ArrayList();
    if (type instanceof InterfaceType)
    {
      subs = new ArrayList(subs);
      subs.addAll(((InterfaceType) type).subinterfaces());
    }
    for (int i = 0; i < subs.size(); i++)
      addType((ReferenceType) subs.get(i), true);
  }

  public int getCount()
  {
    return count;
  }

  public synchronized DebugHeapObjectInfo[] getObjects(int start, int len)
  {
    if (objects == null)
    {
      objects = new ArrayList();
      for (int i = 0; i < types.size(); i++)
        objects.addAll(((ReferenceType) types.get(i)).instances(0));
    }
    // With 10 objects, start 8 and len 5 give end 10 and two entries. A start of 12 gives 10 minus
    // 12, which is clamped to an empty array.
    int end = Math.min(start + len, objects.size());
    DebugHeapObjectInfo[] infos = new DebugHeapObjectInfo[Math.max(end - start, 0)];
    for (int i = 0; i < infos.length; i++)
    {
      final DebugDataCompositeInfo data =
        (DebugDataCompositeInfo) dj.makeData((ObjectReference) objects.get(start + i), null);
      infos[i] = new DebugHeapObjectInfo()
      {
        public DebugDataCompositeInfo getDataInfo()
        {
          return data;
        }
      };
    }
    return infos;
  }

  /** The subset's title. */
  public String toString()
  {
    return subset.toString();
  }
}
