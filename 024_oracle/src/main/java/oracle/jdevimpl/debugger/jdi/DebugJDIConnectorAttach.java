/*
 * Attaching connector for the dt_socket transport. It picks that connector at construction and
 * attaches to an already running VM, using the argument map filled in through getConnectArgs.
 * Listening is not supported: both listening methods always throw.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.Bootstrap;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VirtualMachineManager;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;

import java.util.Iterator;
import java.util.Map;

import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnectionListener;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public final class DebugJDIConnectorAttach
    extends DebugJDIConnector
{
    public DebugJDIConnectorAttach()
    {
        super(1);
    }

    /**
     * If no attaching connector uses dt_socket, this throws and the constructor fails.
     */
    protected Connector findConnector() 
    {
        VirtualMachineManager vmm = Bootstrap.virtualMachineManager();
        Iterator it = vmm.attachingConnectors().iterator();
        while (it.hasNext()) {
            AttachingConnector connector = (AttachingConnector)it.next();
            String transport = connector.transport().name();
            if (transport.equals("dt_socket")) {
                return connector;
            }
        }
        throw new IllegalArgumentException(
                      "Can not find attaching connector for transport dt_socket");
    }

    public synchronized DebugVirtualMachine connect(DebugConnectArg[] connectArgs) 
        throws Exception
    {
        // Only the first element is read, because every wrapper from one getConnectArgs call holds
        // the same map. The array must be non-empty and come from this connector's getConnectArgs.
        DebugJDIConnectArg firstArg = (DebugJDIConnectArg)connectArgs[0];
        Map defArgs = firstArg.defArgs;
        AttachingConnector ac =
            (AttachingConnector)connector;
        // attach either returns a connected VM or throws; the VM is wrapped in a new DebugJDI.
        VirtualMachine vm = ac.attach(defArgs);
        return new DebugJDI(vm);
    }

    public void startListening(DebugConnectArg[] connectArgs, 
                               DebugConnectionListener connectionListener)
        throws Exception
    {
        throw new Exception("Can not listen with an attaching connector");
    }

    public void stopListening() throws Exception
    {
        throw new Exception("Can not listen with an attaching connector");
    }
}
