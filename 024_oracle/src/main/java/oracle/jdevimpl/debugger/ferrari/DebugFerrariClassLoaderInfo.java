/*
 * makeClassLoaderInfo looks up or registers the info in the DebugFerrari's shared map, then hands
 * a new info to DebugShared to explore its parents. getParent reads the loader object from the VM
 * and resolves its parent the same way, caching the result. Identity rests on the address alone.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;

/**
 * A class loader of the Ferrari VM, known by the address of its object. One info exists per
 * address per DebugFerrari, shared through makeClassLoaderInfo; the loaders of one class are
 * numbered 1, 2, ... in the order they are met.
 */
final class DebugFerrariClassLoaderInfo implements DebugClassLoaderInfo
{
  private DebugFerrari df;
  private long address;
  private DebugFerrariClassInfo clazz;
  private DebugFerrariClassLoaderInfo parent;
  private int id;

  static DebugFerrariClassLoaderInfo makeClassLoaderInfo(DebugFerrari df, long address,
                                                         DebugFerrariClassInfo clazz)
  {
    DebugFerrariClassLoaderInfo info;
    // Lookup and put share one lock, so two threads cannot create two infos for one address;
    // parents are explored only after the lock is released.
    synchronized (df.classLoaderInfosByAddress)
    {
      Long key = new Long(address);
      info = (DebugFerrariClassLoaderInfo)df.classLoaderInfosByAddress.get(key);
      if (info != null)
      {
        return info;
      }
      info = new DebugFerrariClassLoaderInfo(df, address, clazz);
      df.classLoaderInfosByAddress.put(key, info);
    }
    DebugShared.exploreClassLoaderParents(info);
    return info;
  }

  private DebugFerrariClassLoaderInfo(DebugFerrari df, long address, DebugFerrariClassInfo clazz)
  {
    this.df = df;
    this.address = address;
    this.clazz = clazz;
    String className = getClassName();
    synchronized (df.classLoaderIds)
    {
      Integer lastId = (Integer)df.classLoaderIds.get(className);
      // The id is one more than the last id given for this loader class name; for example, if two
      // loaders of the class were met, lastId is 2 and this one gets 3.
      id = lastId == null ? 1 : lastId.intValue() + 1;
      df.classLoaderIds.put(className, new Integer(id));
    }
  }

  public String getClassName()
  {
    return clazz == null ? null : clazz.name;
  }

  public int getId()
  {
    return id;
  }

  /** The loader object, read from the VM at its address. */
  public DebugDataObjectInfo getClassLoaderObject()
  {
    return (DebugDataObjectInfo)df.getObjectFromAddress(address);
  }

  public DebugClassLoaderInfo getParent()
  {
    if (parent == null)
    {
      DebugDataObjectInfo object = getClassLoaderObject();
      DebugFerrariDataObjectInfo parentObject =
        object == null ? null : (DebugFerrariDataObjectInfo)DebugShared.getParentClassLoaderObject(object);
      // An address of 0 means there is no parent object, so parent stays null and the VM is asked
      // again on the next call.
      if (parentObject != null && parentObject.address != 0)
      {
        parent = makeClassLoaderInfo(df, parentObject.address, parentObject.clazz);
      }
    }
    return parent;
  }

  public boolean isSystemClassLoader()
  {
    // Address 0 is never taken as the system loader, even if the VM reports 0.
    return address != 0 && address == df.getSystemClassLoaderAddress();
  }

  public int hashCode()
  {
    // Truncating the 64-bit address keeps hashCode consistent with equals, which compares
    // addresses only.
    return (int)address;
  }

  public boolean equals(Object o)
  {
    return o instanceof DebugFerrariClassLoaderInfo
           && ((DebugFerrariClassLoaderInfo)o).address == address;
  }
}
