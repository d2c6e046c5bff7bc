package oracle.jdevimpl.debugger.jdi;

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
}
