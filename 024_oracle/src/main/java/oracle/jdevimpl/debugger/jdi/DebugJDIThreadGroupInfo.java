/*
 * Wraps a JDI thread group and walks the group tree one level per call. Child groups come back as
 * new wrappers of this class, and the group's threads come back as DebugJDIThreadInfo. Each call
 * reads the VM afresh. Equality follows the wrapped group, so wrappers made at different times
 * compare equal.
 */
package oracle.jdevimpl.debugger.jdi;

import java.util.List;

import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;

import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;

/** A thread group of the VM under debug. */
final class DebugJDIThreadGroupInfo
    implements DebugThreadGroupInfo
{
    private final DebugJDI dj;
    private final ThreadGroupReference group;

    DebugJDIThreadGroupInfo(DebugJDI dj, ThreadGroupReference group)
    {
        this.dj = dj;
        this.group = group;
    }

    public String getName()
    {
        return group.name();
    }

    public DebugThreadGroupInfo[] listThreadGroups()
    {
        // Only the direct child groups are returned. Deeper groups need a call on each child in
        // turn.
        List groups = group.threadGroups();
        DebugThreadGroupInfo[] infos = new DebugThreadGroupInfo[groups.size()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new DebugJDIThreadGroupInfo(dj, (ThreadGroupReference)groups.get(i));
        }
        return infos;
    }

    public DebugThreadInfo[] listThreads()
    {
        // Only the threads directly in this group are returned, not those of its child groups.
        List threads = group.threads();
        DebugThreadInfo[] infos = new DebugThreadInfo[threads.size()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new DebugJDIThreadInfo(dj, (ThreadReference)threads.get(i));
        }
        return infos;
    }

    public int hashCode()
    {
        return group.hashCode();
    }

    public boolean equals(Object o)
    {
        return o instanceof DebugJDIThreadGroupInfo && ((DebugJDIThreadGroupInfo)o).group.equals(group);
    }
}
