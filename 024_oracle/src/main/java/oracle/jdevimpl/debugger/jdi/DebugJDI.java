package oracle.jdevimpl.debugger.jdi;

import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;

import oracle.jdevimpl.debugger.support.DebugBreakpointException;
import oracle.jdevimpl.debugger.support.DebugBreakpointCondition;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.shared.DebugEventMulticaster;

import com.sun.jdi.event.ExceptionEvent;

import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;

import oracle.jdevimpl.debugger.support.DebugListener;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;

import oracle.jdevimpl.debugger.support.DebugCapabilities;

import oracle.jdevimpl.debugger.support.DebugBreakpointPackageFileLine;

import oracle.jdevimpl.debugger.support.DebugBreakpointFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethod;
import oracle.jdevimpl.debugger.support.DebugBreakpointClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointWatchpoint;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;

import java.util.Iterator;

import com.sun.jdi.ThreadGroupReference;

import com.sun.jdi.request.StepRequest;

import com.sun.jdi.request.EventRequestManager;

import com.sun.jdi.request.EventRequest;

import com.sun.jdi.event.VMStartEvent;

import com.sun.jdi.event.VMDisconnectEvent;

import com.sun.jdi.event.VMDeathEvent;

import com.sun.jdi.event.StepEvent;

import com.sun.jdi.event.EventSet;

import com.sun.jdi.event.EventIterator;

import com.sun.jdi.event.Event;

import com.sun.jdi.event.ClassPrepareEvent;

import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.LocatableEvent;
import com.sun.jdi.event.MethodEntryEvent;
import com.sun.jdi.event.ModificationWatchpointEvent;
import com.sun.jdi.event.WatchpointEvent;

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
        try {
            if (terminate) {
                vm.exit(1);
            } else {
                vm.dispose();
            }
        } catch (VMDisconnectedException e) {
            // the VM is gone already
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

    // the program's run: listeners, events, breakpoints, steps --------------------------------------

    private final List listeners = new java.util.concurrent.CopyOnWriteArrayList();
    private final List breakpoints = new java.util.ArrayList();
    private volatile DebugJDIThreadInfo currentThread;
    private volatile ObjectReference currentThrow;
    private volatile WatchpointEvent currentWatchpoint;
    private volatile boolean terminated;
    private String[] nonDebuggablePackages = new String[0];
    volatile DebugBreakpointLogListener logListener;
    volatile DebugBreakpointCondition conditionChecker;

    public synchronized void addBreakpointLogListener(DebugBreakpointLogListener l)
    {
        logListener = DebugEventMulticaster.add(logListener, l);
    }

    public void setBreakpointCondition(DebugBreakpointCondition checker)
    {
        conditionChecker = checker;
    }

    public void addDebugListener(DebugListener l)
    {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeDebugListener(DebugListener l)
    {
        listeners.remove(l);
    }

    /** Starts the thread that reads the VM's events. */
    public void afterConnection(oracle.ide.log.MessagePage log)
    {
        Thread events = new Thread("JDI events " + vm.name())
        {
            public void run()
            {
                readEvents();
            }
        };
        events.setDaemon(true);
        events.start();
    }

    /**
     * Reads the VM's event sets until it goes: a class load puts the breakpoints in the class; a
     * breakpoint (a line, a method or class entered, a field watched) that halts, or the end of a
     * step, stops the program (the listeners hear programStopped, with the thread as current
     * thread); the start leaves the VM waiting for resume; the end of the VM ends the session.
     */
    private void readEvents()
    {
        try {
            while (true) {
                EventSet set = vm.eventQueue().remove();
                boolean stopped = false;
                boolean resume = true;
                for (EventIterator it = set.eventIterator(); it.hasNext(); ) {
                    Event event = it.nextEvent();
                    if (event instanceof ClassPrepareEvent) {
                        ReferenceType rt = ((ClassPrepareEvent)event).referenceType();
                        Object[] bps;
                        synchronized (breakpoints) {
                            bps = breakpoints.toArray();
                        }
                        for (int i = 0; i < bps.length; i++) {
                            ((DebugJDIBreakpoint)bps[i]).classPrepared(rt);
                        }
                    } else if (event instanceof BreakpointEvent || event instanceof MethodEntryEvent
                               || event instanceof WatchpointEvent) {
                        DebugJDIBreakpoint bp = findBreakpoint(event.request());
                        ThreadReference thread = ((LocatableEvent)event).thread();
                        if (bp == null || bp.hit(thread)) {
                            currentThread = new DebugJDIThreadInfo(this, thread);
                            if (event instanceof WatchpointEvent) {
                                currentWatchpoint = (WatchpointEvent)event;
                            }
                            stopped = true;
                        }
                    } else if (event instanceof ExceptionEvent) {
                        DebugJDIBreakpoint bp = findBreakpoint(event.request());
                        ThreadReference thread = ((ExceptionEvent)event).thread();
                        if (bp == null || bp.hit(thread)) {
                            currentThread = new DebugJDIThreadInfo(this, thread);
                            currentThrow = ((ExceptionEvent)event).exception();
                            stopped = true;
                        }
                    } else if (event instanceof StepEvent) {
                        vm.eventRequestManager().deleteEventRequest(event.request());
                        currentThread = new DebugJDIThreadInfo(this, ((StepEvent)event).thread());
                        stopped = true;
                    } else if (event instanceof VMStartEvent) {
                        resume = false;
                    } else if (event instanceof VMDeathEvent || event instanceof VMDisconnectEvent) {
                        programTerminated();
                        return;
                    }
                }
                if (stopped) {
                    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                        ((DebugListener)it.next()).programStopped();
                    }
                } else if (resume) {
                    set.resume();
                }
            }
        } catch (InterruptedException | VMDisconnectedException e) {
            programTerminated();
        }
    }

    private void programTerminated()
    {
        if (terminated) {
            return;
        }
        terminated = true;
        currentThread = null;
        for (Iterator it = listeners.iterator(); it.hasNext(); ) {
            ((DebugListener)it.next()).programTerminated();
        }
    }

    private DebugJDIBreakpoint findBreakpoint(EventRequest request)
    {
        synchronized (breakpoints) {
            for (int i = 0; i < breakpoints.size(); i++) {
                DebugJDIBreakpoint bp = (DebugJDIBreakpoint)breakpoints.get(i);
                if (bp.owns(request)) {
                    return bp;
                }
            }
        }
        return null;
    }

    void breakpointRemoved(DebugJDIBreakpoint bp)
    {
        synchronized (breakpoints) {
            breakpoints.remove(bp);
        }
    }

    public DebugBreakpointPackageFileLine putBreakpointPackageFileLine(String pkg, String filename, int line)
    {
        return putBreakpoint(new DebugJDIBreakpoint(this, pkg == null ? "" : pkg, filename, line));
    }

    public DebugBreakpointException putBreakpointException(String exception, boolean caught, boolean uncaught)
    {
        return putBreakpoint(new DebugJDIBreakpoint(this, exception, caught, uncaught));
    }

    public DebugBreakpointMethod putBreakpointMethod(String method)
    {
        return putBreakpoint(new DebugJDIBreakpoint(this, method));
    }

    public DebugBreakpointWatchpoint putBreakpointWatchpoint(String className, String fieldName, boolean access, boolean modify)
    {
        return putBreakpoint(new DebugJDIBreakpoint(this, className, fieldName, access, modify));
    }

    public DebugBreakpointClass putBreakpointClass(String clazz)
    {
        return putBreakpoint(new DebugJDIBreakpoint(this, clazz, null, false, false));
    }

    public DebugBreakpointFileLine putBreakpointFileLine(String filename, int line)
    {
        return putBreakpoint(new DebugJDIBreakpoint(this, null, filename, line));
    }

    private DebugJDIBreakpoint putBreakpoint(DebugJDIBreakpoint bp)
    {
        if (terminated) {
            return null;
        }
        synchronized (breakpoints) {
            breakpoints.add(bp);
        }
        bp.put();
        return bp;
    }

    /** The exception being thrown where the program stopped, or null. */
    public DebugDataObjectInfo getCurrentThrow()
    {
        ObjectReference thrown = currentThrow;
        return thrown == null ? null : (DebugDataObjectInfo)makeData(thrown, null);
    }

    /** The object whose watched field is read or written where the program stopped (a null one of its class for a static field), or null. */
    public DebugDataObjectInfo getWatchpointObject()
    {
        WatchpointEvent w = currentWatchpoint;
        if (w == null) {
            return null;
        }
        return (DebugDataObjectInfo)(w.object() == null ? makeNullData(findClass(w.field().declaringType()), null)
                                                        : makeData(w.object(), null));
    }

    /** The watched field read or written where the program stopped, or null. */
    public DebugFieldInfo getWatchpointField()
    {
        WatchpointEvent w = currentWatchpoint;
        return w == null ? null : new DebugJDIFieldInfo(this, w.field(), w.object());
    }

    /** The value the watched field is about to be given where the program stopped (on a read, its value), or null. */
    public DebugDataInfo getWatchpointFieldFutureValue()
    {
        WatchpointEvent w = currentWatchpoint;
        if (w == null) {
            return null;
        }
        Value value = w instanceof ModificationWatchpointEvent ? ((ModificationWatchpointEvent)w).valueToBe() : w.valueCurrent();
        return value == null ? makeNullData((DebugJDIClassInfo)getWatchpointField().getClassInfo(), null) : makeData(value, null);
    }

    /** Lets the program run on (the current thread is no longer current). */
    public void resume()
    {
        currentThread = null;
        currentThrow = null;
        currentWatchpoint = null;
        vm.resume();
    }

    public void suspend()
    {
        vm.suspend();
    }

    public void resumeSuspended()
    {
        vm.resume();
    }

    /** Stops every thread; the main thread (else the first) becomes current. */
    public void pauseProgram()
    {
        vm.suspend();
        List threads = vm.allThreads();
        ThreadReference current = threads.isEmpty() ? null : (ThreadReference)threads.get(0);
        for (int i = 0; i < threads.size(); i++) {
            if (((ThreadReference)threads.get(i)).name().equals("main")) {
                current = (ThreadReference)threads.get(i);
            }
        }
        if (current != null) {
            currentThread = new DebugJDIThreadInfo(this, current);
        }
        for (Iterator it = listeners.iterator(); it.hasNext(); ) {
            ((DebugListener)it.next()).programStopped();
        }
    }

    /** Steps thread one line (depth: StepRequest.STEP_INTO, STEP_OVER or STEP_OUT), over the packages not debugged. */
    void step(DebugJDIThreadInfo thread, int depth)
    {
        EventRequestManager erm = vm.eventRequestManager();
        List old = new java.util.ArrayList();
        for (Iterator it = erm.stepRequests().iterator(); it.hasNext(); ) {
            StepRequest r = (StepRequest)it.next();
            if (r.thread().equals(thread.thread)) {
                old.add(r);
            }
        }
        erm.deleteEventRequests(old);
        StepRequest request = erm.createStepRequest(thread.thread, StepRequest.STEP_LINE, depth);
        for (int i = 0; i < nonDebuggablePackages.length; i++) {
            request.addClassExclusionFilter(nonDebuggablePackages[i] + ".*");
        }
        request.addCountFilter(1);
        request.setSuspendPolicy(EventRequest.SUSPEND_ALL);
        request.enable();
        resume();
    }

    public DebugThreadInfo getCurrentThread()
    {
        return currentThread;
    }

    public void setCurrentThread(DebugThreadInfo thread)
    {
        if (thread instanceof DebugJDIThreadInfo) {
            currentThread = (DebugJDIThreadInfo)thread;
        }
    }

    /** The packages steps go over (the exclude list, separated by ';'); the include list is not a JDI filter. */
    public void setDebuggablePackages(String debuggablePackages, String nonDebuggablePackages)
    {
        List list = new java.util.ArrayList();
        if (nonDebuggablePackages != null) {
            String[] parts = nonDebuggablePackages.split(";");
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i].trim();
                if (p.endsWith(".*")) {
                    p = p.substring(0, p.length() - 2);
                }
                if (p.length() > 0) {
                    list.add(p);
                }
            }
        }
        this.nonDebuggablePackages = (String[])list.toArray(new String[list.size()]);
    }

    public DebugClassInfo findFirstClassByName(String name)
    {
        return findClassByName(name, false);
    }

    /** The classes the VM has loaded. */
    public DebugClassInfo[] listClasses()
    {
        List all = vm.allClasses();
        DebugClassInfo[] infos = new DebugClassInfo[all.size()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = findClass((ReferenceType)all.get(i));
        }
        return infos;
    }

    /** The loaders that defined the VM's loaded classes (the bootstrap loader's info too). */
    public DebugClassLoaderInfo[] listClassLoaders()
    {
        java.util.Set loaders = new java.util.LinkedHashSet();
        DebugClassInfo[] classes = listClasses();
        for (int i = 0; i < classes.length; i++) {
            loaders.add(classes[i].getClassLoader());
        }
        return (DebugClassLoaderInfo[])loaders.toArray(new DebugClassLoaderInfo[loaders.size()]);
    }

    public DebugThreadGroupInfo[] listTopThreadGroups()
    {
        List groups = vm.topLevelThreadGroups();
        DebugThreadGroupInfo[] infos = new DebugThreadGroupInfo[groups.size()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new DebugJDIThreadGroupInfo(this, (ThreadGroupReference)groups.get(i));
        }
        return infos;
    }

    public DebugCapabilities getCapabilities()
    {
        return new DebugCapabilities()
        {
            public boolean canPauseProgram()
            {
                return true;
            }

            public boolean canPopFrames()
            {
                return vm.canPopFrames();
            }

            public boolean canGetMonitors()
            {
                return vm.canGetMonitorInfo();
            }

            public boolean canGetHeap()
            {
                return vm.canGetInstanceInfo();
            }
        };
    }

    /** The instances of the classes of a classes subset (the VM counting them); null for other subsets. */
    public oracle.jdevimpl.debugger.support.DebugHeapInfo getHeap(oracle.jdevimpl.debugger.support.DebugHeapSubset subset)
    {
        if (!(subset instanceof oracle.jdevimpl.debugger.support.DebugHeapSubsetClasses) || !vm.canGetInstanceInfo()) {
            return null;
        }
        return new DebugJDIHeapInfo(this, (oracle.jdevimpl.debugger.support.DebugHeapSubsetClasses)subset);
    }
}
