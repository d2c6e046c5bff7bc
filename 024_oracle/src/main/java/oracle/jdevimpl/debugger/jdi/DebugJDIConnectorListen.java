/*
 * Listening connector for the dt_socket transport, with two modes. connect listens for a single
 * incoming VM and then stops. startListening and stopListening run a background "JPDA Listener"
 * thread that accepts VMs and passes each one to a DebugConnectionListener. listeningSync guards
 * the listening flag and carries the handshake in which startListening waits until the thread has
 * begun its loop. The thread ends when the listener declines more connections, when the connector
 * cannot take more than one, or when accept fails, and then calls stopListening itself.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.Bootstrap;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VirtualMachineManager;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.connect.ListeningConnector;

import java.util.Iterator;
import java.util.Map;

import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnectionListener;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public final class DebugJDIConnectorListen
    extends DebugJDIConnector
    implements Runnable
{
    /**
     * Lock and wait/notify object for the listening flag; it is created in the constructor after
     * super returns.
     */
    private Object listeningSync;
    private boolean listening;
    protected Map defArgs;
    private DebugConnectionListener connectionListener;
    private Thread listeningThread;

    public DebugJDIConnectorListen()
    {
        super(2);
        listeningSync = new Integer(1);
    }

    protected Connector findConnector() 
    {
        VirtualMachineManager vmm = Bootstrap.virtualMachineManager();
        Iterator it = vmm.listeningConnectors().iterator();
        while (it.hasNext()) {
            ListeningConnector connector = (ListeningConnector)it.next();
            String transport = connector.transport().name();
            if (transport.equals("dt_socket")) {
                return connector;
            }
        }
        throw new IllegalArgumentException(
                      "Can not find listening connector for transport dt_socket");
    }

    public synchronized DebugVirtualMachine connect(DebugConnectArg[] connectArgs) 
        throws Exception
    {
        DebugJDIConnectArg firstArg = (DebugJDIConnectArg)connectArgs[0];
        Map defArgs = firstArg.defArgs;
        ListeningConnector lc = (ListeningConnector)connector;
        lc.startListening(defArgs);
        VirtualMachine vm;
        try {
            vm = lc.accept(defArgs);
        } finally {
            lc.stopListening(defArgs);
        }
        return new DebugJDI(vm);
    }

    /**
     * A call while already listening does nothing. The listener is told listeningStarted before
     * the thread is created.
     */
    public synchronized void startListening(DebugConnectArg[] connectArgs, 
                                            DebugConnectionListener connectionListener)
        throws Exception
    {        
        synchronized (listeningSync) {
            if (!listening) {
                DebugJDIConnectArg firstArg =
                    (DebugJDIConnectArg)connectArgs[0];
                defArgs = firstArg.defArgs;

                this.connectionListener  = connectionListener;
                ListeningConnector lc = (ListeningConnector)connector;
                lc.startListening(defArgs);
                listening = true;

                // notify that we have started listening
                connectionListener.listeningStarted();

                // start listening thread
                listeningThread = new Thread(this, "JPDA Listener");
                listeningThread.start();

                // wait for listening thread to start listening
                listeningSync.wait();
            }
        }
    }

    public synchronized void stopListening() throws Exception
    {
        synchronized (listeningSync) {
            if (listening) {
                ListeningConnector lc =
                    (ListeningConnector)connector;
                // The flag is cleared under the lock, so if the thread's accept then fails, the
                // catch in run sees listening as false and prints nothing.
                lc.stopListening(defArgs);
                listening = false;
                connectionListener.listeningStopped();
            }
        }
    }

    private boolean isListening()
    {
        synchronized (listeningSync) {
            return listening;
        }
    }

    // the listening thread, deals with accepting virtual machine connections
    // and notifing the connection listener
    public void run()
    {
        ListeningConnector lc = (ListeningConnector)connector;
        try {
            for (;;) {
                // bail out when we are not listening anymore
                if (!isListening()) {
                    break;
                }

                // notify started listening
                synchronized (listeningSync) {
                    // Only the first notify has a waiter, the blocked startListening; later ones
                    // wake nobody.
                    listeningSync.notify();
                }

                // accept a connection
                VirtualMachine vm = lc.accept(defArgs);
                DebugJDI dj = new DebugJDI(vm);

                // connection established, notify
                boolean keepListening =
                    connectionListener.connectionEstablished(dj);
                if (!keepListening) {
                    break; // from for loop
                }
                if (!lc.supportsMultipleConnections()) {
                    break; // from for loop
                }
            }
        } catch (Exception e) {
            // A failure is printed only if it happened while still listening.
            if (isListening()) {
                // seems listen or accept failed, if we were listening
                // when the failure occurred, then print stack trace
                e.printStackTrace();
            }
        }
        try {
            // Stops the connector and tells the listener, unless stopListening already ran; in
            // that case listening is false and this does nothing.
            stopListening();
        } catch (Exception e) {
            e.printStackTrace();
        }
        listeningThread = null;
    }
}
