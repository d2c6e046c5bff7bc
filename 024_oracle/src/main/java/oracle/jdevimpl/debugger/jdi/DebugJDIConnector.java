/*
 * Base for the socket connectors. The constructor stores a factory code and calls the subclass's
 * findConnector. getConnectArgs wraps that connector's default arguments and sorts them for
 * display. getVersion reports the JDI interface version as "major.minor", for example "1.6".
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.Bootstrap;
import com.sun.jdi.VirtualMachineManager;
import com.sun.jdi.connect.Connector;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnector;

abstract class DebugJDIConnector
    implements DebugConnector
{
    /**
     * Passed to each DebugJDIConnectArg for looking up defaults; the attach subclass uses 1 and
     * the listen subclass 2.
     */
    protected int factory;
    protected Connector connector;

    public static String getVersion()
    {
        VirtualMachineManager vmm = Bootstrap.virtualMachineManager();
        int major = vmm.majorInterfaceVersion();
        int minor = vmm.minorInterfaceVersion();
        return new StringBuffer().append(Integer.toString(major)).
            append(".").append(Integer.toString(minor)).toString();
    }

    /**
     * findConnector is called from here, before subclass field initializers run, so
     * implementations must not rely on their own fields.
     */
    protected DebugJDIConnector(int factory)
    {
        this.factory = factory;
        connector = findConnector();
    }

    // derivations must implement this method to find their connector
    protected abstract Connector findConnector();

    /**
     * Each call builds new wrappers, and their DebugShared defaults are applied again.
     */
    public synchronized DebugConnectArg[] getConnectArgs()
    {
        // get connect arguments, and sort them in the following order:
        // hostname, port, timeout, extras (...)
        Map defArgs = connector.defaultArguments();
        DebugConnectArg[] args = new DebugConnectArg[defArgs.size()];
        int count = 0;
        Iterator it = defArgs.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            Connector.Argument arg = (Connector.Argument)defArgs.get(key);
            args[count++] = new DebugJDIConnectArg(factory, defArgs, arg);
        }
        // Order is hostname, port, timeout, then everything else. For example {timeout, foo, port}
        // becomes port, timeout, foo. Arrays.sort on objects is stable, so extra arguments keep
        // the map's iteration order.
        Arrays.sort(args, new Comparator() {
            public int compare(Object o1, Object o2) {
                int sort1 = getSortValue((DebugConnectArg)o1);
                int sort2 = getSortValue((DebugConnectArg)o2);
                // The sort values are 0 to 3, so the difference cannot overflow.
                return (sort1 - sort2);
            }

            // return sort value starting with low order
            private int getSortValue(DebugConnectArg arg) {
                String name = arg.getName();
                if (name.equals("hostname")) {
                    return 0;
                }
                if (name.equals("port")) {
                    return 1;
                }
                if (name.equals("timeout")) {
                    return 2;
                }
                return 3;
            }
        });
        return args;
    }
}
