package oracle.jdevimpl.debugger.jdi;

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
}
