/*
 * Waits for a started server to report readiness over a local TCP socket. acquire binds a free
 * port from 42000 upward and writes that port and a random hex token into the server configuration
 * as extension provider properties. It commits them and starts a thread that accepts connections,
 * where each received line equal to the token adds one to a counter. waitForReady blocks until the
 * counter is positive and consumes one. release stops the thread, closes the socket and wakes any
 * waiters.
 */
package oracle.jdevimpl.runner.oc4j;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.SecureRandom;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdeveloper.xml.oc4j.is.InternalSettings;
import oracle.jdeveloper.xml.oc4j.is.SepProperty;
import oracle.jdeveloper.xml.oc4j.is.ServerExtensionProvider;

final class Oc4jListener
{
    private final JRunProcess _jrunProcess;
    private final Oc4jConfigAdmin _admin;
    private final PrintWriter _log;
    private ServerSocket _socket;
    private String _mesg;
    private Object _threadLock;
    private Thread _thread;
    private Object _receivedLock;
    private int _received;

    void initFields()
    {
        _threadLock = new Object();
        _receivedLock = new Object();
    }
    
    Oc4jListener(JRunProcess jrunProcess,
                 Oc4jConfigAdmin admin,
                 PrintWriter log)
    {
        initFields();
        _jrunProcess = jrunProcess;
        _admin = admin;
        _log = log;
    }

    void acquire()
    {
        try {
            InternalSettings is = _admin.getInternalSettings();
            ServerExtensionProvider sep =
                is.addServerExtensionProvider("Oc4jNotifier",
                                              "oracle.jdevimpl.runner.oc4j.Oc4jNotifier");
            SepProperty portProp = sep.addSepProperty("port");
            _socket = Oc4jPortConflictUtil.findAvailablePort(42000);
            // The 5 second accept timeout lets the listener thread wake regularly and check
            // whether it has been interrupted.
            _socket.setSoTimeout(5000);
            portProp.setValue( Integer.toString(_socket.getLocalPort()) );
            SepProperty mesgProp = sep.addSepProperty("mesg");
            // token the server sends back to signal that it is ready
            _mesg = Long.toHexString(new SecureRandom().nextLong());
            mesgProp.setValue( _mesg );
            _admin.commitChanges();
            
            synchronized (_threadLock)
            {
                _thread = new Thread(new Listener(), "Oc4jListener");
                _thread.start();
            }
        } catch (IOException ioe) {
            // If any step throws, the trace goes to the log and no thread starts; _socket may be
            // left null, which closeSocket in release accepts.
            ioe.printStackTrace(_log);
        }
    }

    int waitForReady()
    {
        synchronized (_receivedLock)
        {
            for (;;)
            {
                // Each matching line is consumed once: two tokens received let two waitForReady
                // calls return 1 without waiting.
                if (_received > 0) { _received--; return 1; }
                try {
                    _receivedLock.wait(5000);
                } catch (InterruptedException ie) {
                    return 4;
                }
                // Checked after every wait, whether woken or timed out. A process that exits
                // without sending the token ends the wait with -1 within about 5 seconds, and an
                // interrupt returns 4.
                if (_jrunProcess.hasFinished()) return -1;
            }
        }
    }

    void release()
    {
        synchronized (_threadLock)
        {
            if (_thread != null)
            {
                if (_thread.isAlive()) _thread.interrupt();
                _thread = null;
            }
        }
        // Closing the socket makes a blocked accept throw, so the thread stops even between
        // timeouts.
        Oc4jPortConflictUtil.closeSocket(_socket);
        synchronized (_receivedLock) { _receivedLock.notifyAll(); } // reset any waiters
    }

    protected void finalize()
    {
        release();
    }

    private void fireNotify()
    {
        _log.println(RunMgrArb.getString(RunMgrArb.READY_MESSAGE_RECEIVED));
        synchronized (_receivedLock)
        {
            _received++;
            _receivedLock.notifyAll();
        }
    }

    private class Listener implements Runnable
    {
        public void run()
        {
            for (;;) try { // server listen loop
                Socket inbound = _socket.accept();
                BufferedReader br = 
                    new BufferedReader(new InputStreamReader(inbound.getInputStream()));
                try {
                    for (;;) { // client read loop
                        String mesg = br.readLine();
                        if (mesg == null) break;
                        // Only lines exactly equal to the token count; other lines are read and
                        // ignored until the client closes the stream, and a read error ends just
                        // this connection.
                        if (ModelUtil.areEqual(_mesg, mesg)) fireNotify();
                    }
                } catch (IOException ignore1) { }
                inbound.close();
            } catch (SocketTimeoutException ste) { // timeout
                if (Thread.currentThread().isInterrupted()) break;
            } catch (InterruptedIOException iioe) { // release
                break;
            } catch (IOException ioe) {
                // After release has interrupted the thread, the error from the closed socket is
                // expected and is not logged.
                if (!Thread.currentThread().isInterrupted())
                    ioe.printStackTrace(_log);
                break;
            }
        }
    }
}
