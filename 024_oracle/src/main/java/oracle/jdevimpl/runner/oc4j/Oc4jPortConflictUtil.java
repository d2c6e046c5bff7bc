/*
 * Reserves free local ports for the server's HTTP, RMI and JMS listeners, plus IIOP and IIOP/SSL
 * when set, and writes them into the server configuration. acquirePorts binds a ServerSocket on
 * each configured port, or the next free one above it. It keeps them all open in _sockets so no
 * two services get the same port, and releasePorts closes them. When any port moved, the user is
 * asked to approve; refusing releases the sockets and rolls back the configuration changes.
 */
package oracle.jdevimpl.runner.oc4j;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;

final class Oc4jPortConflictUtil
{
    private final Oc4jConfigAdmin _admin;
    private final PrintWriter _log;

    private static final int HTTP_SOCKET = 0;
    private static final int RMI_SOCKET  = 1;
    private static final int JMS_SOCKET  = 2;
    private static final int IIOP_SOCKET = 3;
    private static final int IIOP_SSL_SOCKET = 4;

    /**
     * One slot per service, indexed by the socket constants; a slot stays null when that service
     * was not reserved.
     */
    private ServerSocket[] _sockets;

    void initFields()
    {
        _sockets = new ServerSocket[5];
    }
    
    Oc4jPortConflictUtil(Oc4jConfigAdmin admin, PrintWriter log)
    {
        initFields();
        _admin = admin;
        _log = log;
    }

    boolean acquirePorts()
    {
        try {
            // hold open all ports simultaneously
            ArrayList portConflicts = new ArrayList();
            // Each call writes the port actually bound back into the config. The numbers 23 to 27
            // are passed to RunMgrArb.format to build the reassignment note.
            _admin.setHttpPort( reservePort(HTTP_SOCKET, _admin.getHttpPort(), 23, portConflicts) );
            _admin.setRmiPort( reservePort(RMI_SOCKET, _admin.getRmiPort(), 24, portConflicts) );
            _admin.setJmsPort( reservePort(JMS_SOCKET, _admin.getJmsPort(), 25, portConflicts) );
            // IIOP is optional -- check to see if it is enabled
            int iiopPort = _admin.getIiopPort();
            // IIOP ports of 0 or less are left untouched, and their socket slot stays null.
            if (iiopPort > 0)
                _admin.setIiopPort( reservePort(IIOP_SOCKET, iiopPort, 26, portConflicts) );
            // check IIOP/SSL, too
            int iiopSslPort = _admin.getIiopSslPort();
            if (iiopSslPort > 0)
                _admin.setIiopSslPort( reservePort(IIOP_SSL_SOCKET, iiopSslPort, 27, portConflicts) );
            return userAcceptsPorts( portConflicts );
        } catch (IOException ioe) {
            ioe.printStackTrace(_log);
            return false;
        }
    }

    void releasePorts()
    {
        int n = _sockets.length;
        for (int i = 0; i < n; i++)
        {
            closeSocket( _sockets[i] );
            _sockets[i] = null;
        }
    }

    private int reservePort(int index,
                            int portSetting,
                            int runMgrArbMsg,
                            ArrayList portConflicts)
    {
        ServerSocket socket = findAvailablePort(portSetting);
        int actualPort = socket.getLocalPort();
        // For example, a setting of 8888 that is in use, with 8889 free, binds 8889 and adds a
        // note formatted with "8889" to the conflicts.
        boolean portReassigned = portSetting != actualPort;
        if (portReassigned)
        {
            portConflicts.add(
                RunMgrArb.format(runMgrArbMsg, Integer.toString(actualPort)));
        }
        // The socket is kept open rather than closed, so later reservations in the same run cannot
        // pick this port.
        _sockets[index] = socket;
        return actualPort;
    }

    static ServerSocket findAvailablePort(int port)
    {
        // Out-of-range settings start at 1024; for example, a setting of 80 begins the search at
        // 1024.
        if (port < 1024 || port > 65535) port = 1024;
        for (;;)
        {
            try {
                return new ServerSocket( port );
            } catch (IOException ioe) {
                // port is occupied
            }
            // Ports are tried upward one at a time, wrapping from 65535 back to 1024, until a bind
            // succeeds.
            if (port < 65535)
            {
                port = port + 1;
            }
            else
            {
                port = 1024; // wrap to avoid reserved ports
            }
        }
    }

    static void closeSocket(ServerSocket socket)
    {
        // Null is accepted, so callers can pass unused slots or an unset field; close errors are
        // printed to standard error.
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private boolean userAcceptsPorts(ArrayList portConflicts)
        throws IOException
    {
        // With no reassigned ports the user is not asked, and true is returned.
        if (portConflicts.size() > 0)
        {
            // one or more ports reassigned -- ask user if they approve
            Iterator iter = portConflicts.iterator();
            while (iter.hasNext()) {
                _log.println( iter.next() );
            }
            MultiLineLabel mesg =
                new MultiLineLabel(WordWrapper.getTextWrapper(),
                                   RunMgrArb.getString(RunMgrArb.PORT_CONFLICT_DETECTED_EXPLANATION));
            int result = JOptionPane.showConfirmDialog(IdeUtil.getMainWindow(),
                                                       mesg,
                                                       RunMgrArb.getString(RunMgrArb.PORT_CONFLICT_DETECTED_DIALOG_TITLE),
                                                       JOptionPane.OK_CANCEL_OPTION);
            if (result != JOptionPane.OK_OPTION)
            {
                releasePorts();
                // The port values logged below are read after this rollback, so they show the
                // settings as restored.
                _admin.rollbackChanges();
                _log.println(RunMgrArb.getString(RunMgrArb.OC4J_STARTUP_CANCELED_BY_USER));
                _log.println(RunMgrArb.format(RunMgrArb.REVERTING_PORTS_TO,
                                              Integer.toString(_admin.getHttpPort()),
                                              Integer.toString(_admin.getRmiPort()),
                                              Integer.toString(_admin.getJmsPort())));
                _log.println(RunMgrArb.format(RunMgrArb.REVERTING_IIOP_PORTS_TO,
                                              Integer.toString(_admin.getIiopPort()),
                                              Integer.toString(_admin.getIiopSslPort())));
                return false;
            }
            return true;
        }
        return true;
    }
}
