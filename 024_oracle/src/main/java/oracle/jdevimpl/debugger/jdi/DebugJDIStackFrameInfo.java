/*
 * Names a frame by its thread and depth rather than holding a JDI StackFrame, and fetches the
 * frame from the thread again each time values are needed. The location is captured once, at
 * construction, so it stays what it was when the stack was listed. Arguments, this and locals
 * become DebugJDIVariableInfo entries bound to this object, and those entries resolve their values
 * through getStackFrame.
 */
package oracle.jdevimpl.debugger.jdi;

import java.util.ArrayList;
import java.util.List;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.StackFrame;

import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;

/**
 * A frame of the stack of a stopped thread, by its number (JDI's frame objects last only until the
 * thread runs again, so the frame is looked up when used).
 */
final class DebugJDIStackFrameInfo
    implements DebugStackFrameInfo
{
    private final DebugJDI dj;
    private final DebugJDIThreadInfo thread;
    private final int frameNumber;
    /**
     * Read from the frame at construction, so it stays usable after the thread resumes.
     */
    private final DebugJDILocation location;

    DebugJDIStackFrameInfo(DebugJDI dj, DebugJDIThreadInfo thread, int frameNumber, StackFrame frame)
    {
        this.dj = dj;
        this.thread = thread;
        this.frameNumber = frameNumber;
        this.location = new DebugJDILocation(dj, frame.location());
    }

    /** The frame now, or null when the thread has run on. */
    StackFrame getStackFrame()
    {
        try {
            // IncompatibleThreadStateException means the thread is not suspended, and
            // IndexOutOfBoundsException means the stack is now shallower; both mean the frame is
            // gone. After a resume and a new stop, the same number resolves to whatever frame is
            // at that depth now.
            return thread.thread.frame(frameNumber);
        } catch (IncompatibleThreadStateException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    boolean hasExpired()
    {
        return getStackFrame() == null;
    }

    public DebugLocation getLocation()
    {
        return location;
    }

    public int getFrameNumber()
    {
        return frameNumber;
    }

    public DebugVariableInfo[] listArguments()
    {
        return listVariables(true);
    }

    public DebugVariableInfo[] listLocals()
    {
        return listVariables(false);
    }

    private DebugVariableInfo[] listVariables(boolean arguments)
    {
        List infos = new ArrayList();
        StackFrame sf = getStackFrame();
        if (sf != null) {
            // In an instance method, this is listed first, as an entry with no variable. A static
            // method has no this object.
            if (arguments && sf.thisObject() != null) {
                infos.add(new DebugJDIVariableInfo(dj, this, null));
            }
            try {
                // Arguments come from the method's declarations, so they are listed even where
                // they are not visible at this location. Locals come from what is visible here,
                // and the isArgument test picks the requested kind out of each list.
                List variables = arguments ? sf.location().method().arguments() : sf.visibleVariables();
                for (int i = 0; i < variables.size(); i++) {
                    LocalVariable v = (LocalVariable)variables.get(i);
                    if (v.isArgument() == arguments) {
                        infos.add(new DebugJDIVariableInfo(dj, this, v));
                    }
                }
            } catch (AbsentInformationException e) {
                // compiled without local variable information: none to list
            }
        }
        return (DebugVariableInfo[])infos.toArray(new DebugVariableInfo[infos.size()]);
    }

    public int hashCode()
    {
        // The thread's hash times 31, plus the depth. It agrees with equals, which compares thread
        // and frame number.
        return thread.hashCode() * 31 + frameNumber;
    }

    public boolean equals(Object o)
    {
        return o instanceof DebugJDIStackFrameInfo && ((DebugJDIStackFrameInfo)o).thread.equals(thread)
            && ((DebugJDIStackFrameInfo)o).frameNumber == frameNumber;
    }
}
