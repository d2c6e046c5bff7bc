/*
 * Wraps a JDI class loader reference, or null for the bootstrap loader, as a DebugClassLoaderInfo.
 * makeClassLoaderInfo keeps one shared instance per loader in dj.classLoaderInfos. On creation
 * each instance records the loader's class name and takes a sequence number from dj.classLoaderIds
 * that counts per class name. getClassName, getId, listDefinedClasses, getClassLoaderObject and
 * getParent first call throwIfExpired, which fails once the loader object has been collected in
 * the target VM. getParent finds parents lazily and goes back through makeClassLoaderInfo, so
 * parents are shared instances too.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.ClassLoaderReference;
import com.sun.jdi.ReferenceType;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;

final class DebugJDIClassLoaderInfo
    implements DebugClassLoaderInfo
{
    private DebugJDI dj;
    private ClassLoaderReference clr;
    private DebugJDIClassLoaderInfo parent;
    private String className;
    private int id;
    /**
     * Set once collection has been seen and never cleared, so hasExpired stops asking the VM after
     * that.
     */
    private boolean clrCollected;
    /**
     * Cached hash code, where 0 means not computed yet; for the bootstrap loader it stays 0.
     */
    private int hashCode;

    /**
     * Looks up or creates the instance while holding the map's lock, so concurrent callers for the
     * same loader get the same object.
     */
    static DebugJDIClassLoaderInfo
        makeClassLoaderInfo(DebugJDI dj, ClassLoaderReference clr)
    {
        synchronized (dj.classLoaderInfos) {
            // The bootstrap loader has no reference, so it is stored under a fixed string key
            // instead of null.
            Object key = (clr != null ? (Object)clr : "BootstrapClassLoader");
            DebugJDIClassLoaderInfo classLoaderInfo =
                (DebugJDIClassLoaderInfo)dj.classLoaderInfos.get(key);
            if (classLoaderInfo == null) {
                // The constructor runs while the map lock is held; Java monitors are reentrant, so
                // a nested makeClassLoaderInfo call on this thread does not block.
                classLoaderInfo = new DebugJDIClassLoaderInfo(dj, clr);
                dj.classLoaderInfos.put(key, classLoaderInfo);
            }
            return classLoaderInfo;
        }
    }

    /**
     * For the bootstrap loader, className stays null and id stays 0.
     */
    private DebugJDIClassLoaderInfo(DebugJDI dj, ClassLoaderReference clr)
    {
        this.dj = dj;
        this.clr = clr;

        if (clr != null) {
            className = clr.referenceType().name();

            // dont explore the parents of DelegatingClassLoader
            if (!className.equals("sun.reflect.DelegatingClassLoader")) {
                // Runs before id is assigned, so anything it reads from this object still sees id
                // 0.
                DebugShared.exploreClassLoaderParents(this);
            }

            // The counter is per class name and only grows: the first loader of class X gets id 1
            // and the next distinct loader of X gets 2.
            synchronized (dj.classLoaderIds) {
                Integer lastId = (Integer)dj.classLoaderIds.get(className);
                if (lastId == null) {
                    id = 1;
                } else { 
                    id = lastId.intValue() + 1;
                }
                lastId = new Integer(id);
                dj.classLoaderIds.put(className, lastId);
            }
        }
    }

    public boolean hasExpired()
    {
        if (clrCollected) {
            return clrCollected;
        }

        // The bootstrap loader (clr null) never expires.
        if (clr != null && DebugJDI.isObjectCollected(clr)) {
            clrCollected = true;
        }
        return clrCollected;
    }

    private void throwIfExpired()
    {
        if (hasExpired()) {
            throw new IllegalStateException("ClassLoader has expired");
        }
    }

    public String getClassName()
    {
        throwIfExpired();
        return className;
    }

    public int getId()
    {
        throwIfExpired();
        return id;
    }

    /**
     * For a real loader, lists the classes it defined. For the bootstrap loader, scans every class
     * loaded in the VM and keeps those whose loader is null. Types that findClass does not map are
     * left out.
     */
    public DebugClassInfo[] listDefinedClasses()
    {
        throwIfExpired();
        List v = new ArrayList();
        if (clr != null) {
            List definedClasses = clr.definedClasses();
            int size = definedClasses.size();
            for (int i = 0; i < size; i++) {
                ReferenceType rt = (ReferenceType)definedClasses.get(i);
                DebugJDIClassInfo ci = dj.findClass(rt);
                if (ci != null) {
                    v.add(ci);
                }
            }
        } else {
            List allClasses = dj.vm.allClasses();
            int size = allClasses.size();
            for (int i = 0; i < size; i++) {
                ReferenceType rt = (ReferenceType)allClasses.get(i);
                // An exception while checking one class drops only that class from the result.
                try {
                    if (DebugJDI.getClassLoader(rt) == null) {
                        DebugJDIClassInfo ci = dj.findClass(rt);
                        if (ci != null) {
                            v.add(ci);
                        }
                    }
                } catch (Exception e) {}
            }
        }
        DebugClassInfo[] array = new DebugClassInfo[v.size()];
        return (DebugClassInfo[])v.toArray(array);
    }

    /**
     * Returns null for the bootstrap loader or when makeData throws.
     */
    public DebugDataObjectInfo getClassLoaderObject()
    {
        throwIfExpired();
        try {
            if (clr != null) {
                return (DebugDataObjectInfo)dj.makeData(clr, null);
            }
        } catch (Exception e) {}
        return null;
    }

    // get the parent classloader info of this classloader info,
    // null if there is no parent
    public DebugClassLoaderInfo getParent()
    {
        throwIfExpired();
        // A parent that was found is cached, but "no parent" is not, so later calls retry the
        // lookup.
        if (parent == null) {
            DebugDataObjectInfo classLoaderObject = getClassLoaderObject();
            if (classLoaderObject != null) {
                DebugJDIDataObjectInfo parentClassLoaderObject =
                    (DebugJDIDataObjectInfo)
                    DebugShared.getParentClassLoaderObject(
                        classLoaderObject);
                if (parentClassLoaderObject != null) {
                    ClassLoaderReference clrParent =
                        (ClassLoaderReference)parentClassLoaderObject.value;
                    // Goes through the factory so the parent is the shared cached instance.
                    parent = DebugJDIClassLoaderInfo.makeClassLoaderInfo(
                                 dj, clrParent);
                }
            }
        }
        return parent;
    }

    public boolean isSystemClassLoader()
    {
        // Compares by reference identity with the VM's system loader; the bootstrap loader is
        // never the system loader.
        return clr != null && clr == dj.getSystemClassLoader();
    }

    public int hashCode()
    {
        if (hashCode == 0 && clr != null) {
            hashCode = clr.hashCode();
        }
        return hashCode;
    }

    /**
     * Two infos are equal when they wrap equal references, or both wrap null. This matches
     * hashCode, which is derived from the same reference.
     */
    public boolean equals(Object o)
    {
        if (o instanceof DebugJDIClassLoaderInfo) {
            DebugJDIClassLoaderInfo other = (DebugJDIClassLoaderInfo)o;
            return (this.clr == null ? other.clr == null :
                    this.clr.equals(other.clr));
        }
        return false;
    }

}
