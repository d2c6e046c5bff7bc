package oracle.jdevimpl.debugger.jdi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.Field;
import com.sun.jdi.Location;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ClassPrepareRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.MethodEntryRequest;

import oracle.jdevimpl.debugger.support.DebugBreakpointClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointException;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethod;
import oracle.jdevimpl.debugger.support.DebugBreakpointPackageFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointWatchpoint;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;

/**
 * A breakpoint at a line of a source file (of a package, or of any package): a JDI breakpoint
 * request at that line in every class compiled from the file, those loaded now and those the VM
 * loads later (a class prepare request watches for them). Or a breakpoint on an exception class
 * (and its subclasses) being thrown, caught and/or uncaught: an exception request on the class,
 * now or once it is loaded; java.lang.Throwable stands for every exception. Or a breakpoint on
 * entry to a method (class name, a dot, method name; &lt;init&gt; for a constructor): a breakpoint
 * request at the first location of each method of that name in the class, now or once it is loaded.
 * Or a watchpoint on a field of a class (written, and/or read): watchpoint requests on the field,
 * now or once its class is loaded. Or a breakpoint on entry to any method of a class (constructors
 * too): a method entry request on that class, now or once it is loaded.
 */
final class DebugJDIBreakpoint
    implements DebugBreakpointPackageFileLine, DebugBreakpointException, DebugBreakpointMethod,
               DebugBreakpointWatchpoint, DebugBreakpointClass
{
    private final DebugJDI dj;
    private final String pkg;
    private final String filename;
    private final int line;
    private final List requests = new ArrayList();
    private ClassPrepareRequest prepareRequest;
    private final java.util.Set prepared = new java.util.HashSet();
    private final String exception;
    private boolean caught;
    private boolean uncaught;
    private final String className;
    private final String methodName;
    private String fieldName;
    private boolean access;
    private boolean modify;

    private boolean enabled = true;
    private boolean stop = true;
    private String condition;
    private String threadName;
    private String threadNameNot;
    private int passCount = 1;
    private int hits;

    /** pkg null: the file in any package. */
    DebugJDIBreakpoint(DebugJDI dj, String pkg, String filename, int line)
    {
        this.dj = dj;
        this.pkg = pkg;
        this.filename = filename;
        this.line = line;
        this.exception = null;
        this.className = null;
        this.methodName = null;
    }

    /** A breakpoint on exception (a class name) thrown where it is caught and/or where it is not. */
    DebugJDIBreakpoint(DebugJDI dj, String exception, boolean caught, boolean uncaught)
    {
        this.dj = dj;
        this.pkg = null;
        this.filename = null;
        this.line = 0;
        this.exception = exception;
        this.caught = caught;
        this.uncaught = uncaught;
        this.className = null;
        this.methodName = null;
    }

    /** A breakpoint on entry to method: the class's name, a dot and the method's name. */
    DebugJDIBreakpoint(DebugJDI dj, String method)
    {
        this.dj = dj;
        this.pkg = null;
        this.filename = null;
        this.line = 0;
        this.exception = null;
        int lastDot = method.lastIndexOf('.');
        this.className = lastDot == -1 ? "" : method.substring(0, lastDot);
        this.methodName = method.substring(lastDot + 1);
    }

    /** A watchpoint on the field of className read (access) and/or written (modify); with no field, a breakpoint on entry to its methods. */
    DebugJDIBreakpoint(DebugJDI dj, String className, String fieldName, boolean access, boolean modify)
    {
        this.dj = dj;
        this.pkg = null;
        this.filename = null;
        this.line = 0;
        this.exception = null;
        this.className = className;
        this.methodName = null;
        this.fieldName = fieldName;
        this.access = access;
        this.modify = modify;
    }

    /** Puts the requests in the VM: for the classes loaded, and a watch for those to come. */
    synchronized void put()
    {
        if (exception != null && exception.equals("java.lang.Throwable")) {
            addExceptionRequest(null);
            return;
        }
        for (Iterator it = dj.vm.allClasses().iterator(); it.hasNext(); ) {
            classPrepared((ReferenceType)it.next());
        }
        EventRequestManager erm = dj.vm.eventRequestManager();
        prepareRequest = erm.createClassPrepareRequest();
        if (exception != null || className != null) {
            prepareRequest.addClassFilter(exception != null ? exception : className);
        } else {
            if (pkg != null && pkg.length() > 0) {
                prepareRequest.addClassFilter(pkg + ".*");
            }
            prepareRequest.addSourceNameFilter(filename);
        }
        prepareRequest.setSuspendPolicy(EventRequest.SUSPEND_EVENT_THREAD);
        prepareRequest.enable();
    }

    private boolean matches(ReferenceType rt)
    {
        try {
            if (!filename.equals(rt.sourceName())) {
                return false;
            }
        } catch (AbsentInformationException e) {
            return false;
        }
        if (pkg == null) {
            return true;
        }
        String name = rt.name();
        int lastDot = name.lastIndexOf('.');
        return (lastDot == -1 ? "" : name.substring(0, lastDot)).equals(pkg);
    }

    private void addExceptionRequest(ReferenceType rt)
    {
        EventRequest request = dj.vm.eventRequestManager().createExceptionRequest(rt, caught, uncaught);
        request.setSuspendPolicy(EventRequest.SUSPEND_ALL);
        request.setEnabled(enabled);
        requests.add(request);
    }

    /** A class was loaded: requests at the line if it comes from the file (or on it, if it is the exception). */
    synchronized void classPrepared(ReferenceType rt)
    {
        if (!prepared.add(rt)) {
            return; // told again (by another breakpoint's watch): its requests are there
        }
        if (exception != null) {
            if (rt.name().equals(exception)) {
                addExceptionRequest(rt);
            }
            return;
        }
        if (className != null && methodName == null) {
            if (rt.name().equals(className)) {
                addClassRequests(rt);
            }
            return;
        }
        if (className != null) {
            if (rt.name().equals(className)) {
                for (Iterator it = rt.methodsByName(methodName).iterator(); it.hasNext(); ) {
                    Location location = ((com.sun.jdi.Method)it.next()).location();
                    if (location != null) {
                        addBreakpointRequest(location);
                    }
                }
            }
            return;
        }
        if (!matches(rt)) {
            return;
        }
        try {
            List locations = rt.locationsOfLine(line);
            for (int i = 0; i < locations.size(); i++) {
                addBreakpointRequest((Location)locations.get(i));
            }
        } catch (AbsentInformationException e) {
            // compiled without line numbers: no place to stop
        }
    }

    private void addBreakpointRequest(Location location)
    {
        BreakpointRequest request = dj.vm.eventRequestManager().createBreakpointRequest(location);
        request.setSuspendPolicy(EventRequest.SUSPEND_ALL);
        request.setEnabled(enabled);
        requests.add(request);
    }

    /** Watchpoint requests on the field (written, read) of the class, or with no field, a request on entry to its methods. */
    private void addClassRequests(ReferenceType rt)
    {
        EventRequestManager erm = dj.vm.eventRequestManager();
        Field field = fieldName == null ? null : rt.fieldByName(fieldName);
        if (fieldName == null) {
            MethodEntryRequest entry = erm.createMethodEntryRequest();
            entry.addClassFilter(rt);
            entry.addClassFilter(className); // the class itself, not its subclasses
            addRequest(entry);
        }
        if (field != null && modify) {
            addRequest(erm.createModificationWatchpointRequest(field));
        }
        if (field != null && access) {
            addRequest(erm.createAccessWatchpointRequest(field));
        }
    }

    private void addRequest(EventRequest request)
    {
        request.setSuspendPolicy(EventRequest.SUSPEND_ALL);
        request.setEnabled(enabled);
        requests.add(request);
    }

    synchronized boolean owns(EventRequest request)
    {
        return requests.contains(request);
    }

    /**
     * A thread reached the breakpoint: whether the program stops. The hit counts where the thread
     * passes the thread filters (a null or "" name filtering none) and the condition holds (the
     * VM's condition checker says so); once the pass count is reached the VM's log listeners hear
     * of it, and it stops where the breakpoint halts.
     */
    boolean hit(ThreadReference thread)
    {
        String name = thread.name();
        String condition;
        synchronized (this) {
            if (threadName != null && threadName.length() > 0 && !threadName.equals(name)) {
                return false;
            }
            if (threadNameNot != null && threadNameNot.length() > 0 && threadNameNot.equals(name)) {
                return false;
            }
            condition = this.condition;
        }
        // the checker and listeners are called without the lock: they may change this breakpoint
        DebugJDIThreadInfo info = new DebugJDIThreadInfo(dj, thread);
        DebugStackFrameInfo[] stack = info.listStack();
        if (condition != null && condition.trim().length() > 0 && dj.conditionChecker != null
            && !dj.conditionChecker.checkBreakpointCondition(this, dj, info, stack)) {
            return false;
        }
        synchronized (this) {
            if (++hits < passCount) {
                return false;
            }
            hits = 0;
        }
        if (dj.logListener != null) {
            dj.logListener.logBreakpoint(this, info, stack);
        }
        return stop;
    }

    public synchronized void remove()
    {
        try {
            EventRequestManager erm = dj.vm.eventRequestManager();
            erm.deleteEventRequests(requests);
            if (prepareRequest != null) {
                erm.deleteEventRequest(prepareRequest);
            }
        } catch (com.sun.jdi.VMDisconnectedException e) {
            // the VM is gone, and its requests with it
        }
        requests.clear();
        prepareRequest = null;
        dj.breakpointRemoved(this);
    }

    public synchronized boolean isEnabled()
    {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        for (int i = 0; i < requests.size(); i++) {
            ((EventRequest)requests.get(i)).setEnabled(enabled);
        }
    }

    public synchronized boolean isVerified()
    {
        return !requests.isEmpty();
    }

    public synchronized void setCondition(String condition)
    {
        this.condition = condition;
    }

    public synchronized void setThreadName(String threadName)
    {
        this.threadName = threadName;
    }

    public synchronized void setThreadNameNot(String threadNameNot)
    {
        this.threadNameNot = threadNameNot;
    }

    public synchronized void setPassCount(int passCount)
    {
        this.passCount = Math.max(1, passCount);
    }

    public synchronized void setStop(boolean stop)
    {
        this.stop = stop;
    }
}
