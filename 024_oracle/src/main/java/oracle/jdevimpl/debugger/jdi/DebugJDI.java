package oracle.jdevimpl.debugger.jdi;

import oracle.jdevimpl.debugger.shared.DebugShared;
import java.util.Map;
import java.util.HashMap;
import java.util.Arrays;
import com.sun.jdi.Value;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Type;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ClassLoaderReference;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VirtualMachine;

import java.util.List;

import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * The JDI (JPDA) back-end's view of a connected virtual machine, made by the attaching and
 * listening connectors around the JDI VirtualMachine they obtained.
 */
public final class DebugJDI
    implements DebugVirtualMachine
{
    VirtualMachine vm;

    DebugJDI(VirtualMachine vm)
    {
        this.vm = vm;
    }

    public String getName()
    {
        return vm.name() + " " + vm.version();
    }

    public synchronized DebugThreadInfo[] listThreads()
    {
        List threads = vm.allThreads();
        DebugThreadInfo[] infos = new DebugThreadInfo[threads.size()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new DebugJDIThreadInfo(this, (ThreadReference)threads.get(i));
        }
        return infos;
    }

    public void disconnect(boolean terminate)
    {
        if (terminate) {
            vm.exit(1);
        } else {
            vm.dispose();
        }
    }

    /** The class loader infos, by loader reference (and one key for the bootstrap loader). */
    Map classLoaderInfos = new HashMap();
    /** The last id given to a loader of each loader class name. */
    Map classLoaderIds = new HashMap();
    private Map classesByType = new HashMap();

    static boolean isObjectCollected(ObjectReference object)
    {
        try {
            return object.isCollected();
        } catch (VMDisconnectedException e) {
            return true;
        }
    }

    /** The loader of a class; null for the bootstrap loader. */
    static ClassLoaderReference getClassLoader(ReferenceType rt)
    {
        return rt.classLoader();
    }

    /** The info of a loaded class; one info per class. */
    DebugJDIClassInfo findClass(ReferenceType rt)
    {
        return findClassByType(rt);
    }

    synchronized DebugJDIClassInfo findClassByType(Type type)
    {
        DebugJDIClassInfo info = (DebugJDIClassInfo)classesByType.get(type);
        if (info == null) {
            info = new DebugJDIClassInfo(this, type);
            classesByType.put(type, info);
        }
        return info;
    }

    /**
     * The info of the class of that name the VM has loaded (the first one if several loaders
     * have), or of the primitive type of that name; null otherwise. Loading a class would need a
     * suspended thread to run Class.forName in, so load is not acted on here.
     */
    DebugJDIClassInfo findClassByName(String name, boolean load)
    {
        List classes = vm.classesByName(name);
        if (!classes.isEmpty()) {
            return findClass((ReferenceType)classes.get(0));
        }
        if (PRIMITIVES.contains(name)) {
            return new DebugJDIClassInfo(this, name);
        }
        return null;
    }

    private static final List PRIMITIVES = Arrays.asList(new String[] {
        "boolean", "byte", "char", "short", "int", "long", "float", "double"});

    /** The system class loader: the static field scl of java.lang.ClassLoader. */
    ClassLoaderReference getSystemClassLoader()
    {
        DebugJDIClassInfo classLoaderClass = findClassByName("java.lang.ClassLoader", false);
        if (classLoaderClass == null) {
            return null;
        }
        DebugJDIDataObjectInfo object =
            (DebugJDIDataObjectInfo)DebugShared.getSystemClassLoaderObject(classLoaderClass);
        return object == null ? null : (ClassLoaderReference)object.value;
    }

    /** The info of a non-null value: an array, an object or a primitive value. */
    DebugJDIDataInfo makeData(Value value, Object owner)
    {
        DebugJDIClassInfo clazz = findClassByType(value.type());
        if (value instanceof ArrayReference) {
            return new DebugJDIDataArrayInfo(this, clazz, value, owner);
        }
        if (value instanceof ObjectReference) {
            return new DebugJDIDataObjectInfo(this, clazz, value, owner);
        }
        return new DebugJDIDataInfo(this, clazz, value, owner);
    }

    /** The info of a null reference of the given class. */
    DebugJDIDataInfo makeNullData(DebugJDIClassInfo clazz, Object owner)
    {
        if (clazz != null && clazz.getName().endsWith("[]")) {
            return new DebugJDIDataArrayInfo(this, clazz, null, owner);
        }
        return new DebugJDIDataObjectInfo(this, clazz, null, owner);
    }
}
