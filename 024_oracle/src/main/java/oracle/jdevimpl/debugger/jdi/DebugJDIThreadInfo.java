package oracle.jdevimpl.debugger.jdi;

import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.ThreadReference;

import oracle.jdevimpl.debugger.support.DebugThreadInfo;

/** A thread of a VM reached through JDI. */
final class DebugJDIThreadInfo
    implements DebugThreadInfo
{
    DebugJDI dj;
    ThreadReference thread;

    DebugJDIThreadInfo(DebugJDI dj, ThreadReference thread)
    {
        this.dj = dj;
        this.thread = thread;
    }

    public long getThreadId()
    {
        return thread.uniqueID();
    }

    public String getName()
    {
        return thread.name();
    }

    public String getGroupName()
    {
        return thread.threadGroup() == null ? null : thread.threadGroup().name();
    }

    public DebugDataObjectInfo getThreadObject()
    {
        return (DebugDataObjectInfo)dj.makeData(thread, null);
    }

    /** The monitor the thread is blocked on; the VM must be suspended to tell. */
    public DebugMonitorInfo getMonitorThreadBlockedFor()
    {
        try {
            ObjectReference monitor = thread.currentContendedMonitor();
            return monitor == null ? null : new DebugJDIMonitorInfo(dj, monitor);
        } catch (IncompatibleThreadStateException e) {
            return null;
        }
    }

    public int hashCode()
    {
        return thread.hashCode();
    }

    public boolean equals(Object o)
    {
        return o instanceof DebugJDIThreadInfo && ((DebugJDIThreadInfo)o).thread.equals(thread);
    }
}
