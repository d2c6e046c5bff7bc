/*
 * Wraps a JDI ThreadReference for the debugger. Name, group, status and the blocking monitor are
 * read from the VM on each call. Stepping is handed to dj with JDI's step depth, and suspend and
 * resume act on this thread alone. The stack is listed as DebugJDIStackFrameInfo entries numbered
 * from the top, which look their frames up again through the thread field.
 */
package oracle.jdevimpl.debugger.jdi;

import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;

import com.sun.jdi.request.StepRequest;

import com.sun.jdi.StackFrame;

import java.util.List;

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
    /**
     * Read directly by DebugJDIStackFrameInfo to fetch its frame again.
     */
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
        // A thread with no group gives null. The group is asked for twice.
        return thread.threadGroup() == null ? null : thread.threadGroup().name();
    }

    public DebugDataObjectInfo getThreadObject()
    {
        // The thread is itself an object in the VM, so it is shown as object data with no owner.
        return (DebugDataObjectInfo)dj.makeData(thread, null);
    }

    /** The monitor the thread is blocked on; the VM must be suspended to tell. */
    public DebugMonitorInfo getMonitorThreadBlockedFor()
    {
        try {
            ObjectReference monitor = thread.currentContendedMonitor();
            // Null when the thread is not waiting for a monitor. IncompatibleThreadStateException,
            // thrown when the thread is not suspended, also gives null.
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

    /** JDI's thread status (ThreadReference.THREAD_STATUS_...). */
    public int getStatus()
    {
        return thread.status();
    }

    /** The frames, top first; none while the thread runs. */
    public DebugStackFrameInfo[] listStack()
    {
        try {
            // frames() throws IncompatibleThreadStateException unless the thread is suspended, and
            // that yields an empty array. Index 0 is the top frame.
            List frames = thread.frames();
            DebugStackFrameInfo[] infos = new DebugStackFrameInfo[frames.size()];
            for (int i = 0; i < infos.length; i++) {
                infos[i] = new DebugJDIStackFrameInfo(dj, this, i, (StackFrame)frames.get(i));
            }
            return infos;
        } catch (IncompatibleThreadStateException e) {
            return new DebugStackFrameInfo[0];
        }
    }

    public void stepOver()
    {
        // dj.step receives this wrapper and the depth as JDI's StepRequest constant.
        dj.step(this, StepRequest.STEP_OVER);
    }

    public void stepInto()
    {
        dj.step(this, StepRequest.STEP_INTO);
    }

    public void stepOut()
    {
        dj.step(this, StepRequest.STEP_OUT);
    }

    public boolean isThreadSuspended()
    {
        return thread.isSuspended();
    }

    public void suspendThread()
    {
        // JDI counts suspends per thread, so each suspendThread needs its own resumeThread before
        // the thread runs again.
        thread.suspend();
    }

    public void resumeThread()
    {
        thread.resume();
    }
}
