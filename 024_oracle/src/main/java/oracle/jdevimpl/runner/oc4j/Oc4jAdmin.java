package oracle.jdevimpl.runner.oc4j;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.dt.J2eeDeployment;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerExtension;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;

/**
 * Provides access to all the properties needed by the IDE to interact
 * with the embedded server.  The properties serve to be either
 * informative or necessary for initialization or altering the state of the
 * system.
 * <br>
 * This class packages all IDE access to the embedded server, so any
 * dependencies on the embedded server APIs should be isolated within.
 */
final class Oc4jAdmin extends EmbeddedServerAdmin
{
    private final JRunProcess _jrunProcess;
    private final Node _node;
    private PrintWriter _printWriter;
    private boolean _okToClosePrintWriter;
    private Oc4jConfigAdmin _admin;
    private Oc4jListener _oc4jListener;
    private List _callbacks;
    private Oc4jStarterCookie _oc4jStarterCookie;
    
    Oc4jAdmin(JRunProcess jrunProcess, Node node)
    {
        super( new EmbeddedServerKey() );
        // Both arguments are required. A null throws IllegalArgumentException.
        if (jrunProcess == null || node == null) throw new IllegalArgumentException();
        _jrunProcess = jrunProcess;
        _node = node;
        setOkToClosePrintWriter(true);
        
        // When a server of the same type is already running, reuse its log
        // instead of opening another one.
        
        if (Oc4jStarter._curStarter != null)
        {
            Oc4jAdmin curAdmin = Oc4jStarter._curStarter._oc4jAdmin;
            if (curAdmin != null && jrunProcess.isSameType(curAdmin._jrunProcess))
            {
                // we share the same print writer with the current process
                _printWriter = curAdmin._printWriter;
                // Ownership of the shared writer moves to this instance. The previous admin must
                // no longer close it in release(), while this one still may.
                curAdmin.setOkToClosePrintWriter(false);
            }
        }
    }
    
    static boolean hasExtension(Node node)
    {
        // True when at least one extension is registered for the node.
        if (EmbeddedServerAdmin.findExtensions(node).size() > 0) return true;
        return false;
    }
    
    public Context getTargetContext()
    {
        return _jrunProcess.getContext();
    }
    
    public Node getTargetNode()
    {
        return _node;
    }
    
    public PrintWriter getPrintWriter()
    {
        // Created lazily unless the constructor already took over a running server's writer.
        if (_printWriter == null)
            _printWriter = new LogPrintWriter( _jrunProcess.getLogPage() );
        return _printWriter;
    }
    
    Project getJProject()
    {
        return _jrunProcess.getJProject();
    }
    
    JRunProcess getJRunProcess()
    {
        return _jrunProcess;
    }
    
    Oc4jConfigAdmin getAdmin()
    {
        // Created once, and it logs to this admin's writer.
        if (_admin == null)
        {
            _admin = J2eeDeployment.newOc4jConfigAdmin( getPrintWriter() );
        }
        return _admin;
    }
    
    Iterator getEmbeddedServerCallbacks()
    {
        // Built once and cached, so later calls reuse the same callbacks. Extensions that return
        // null are skipped.
        if (_callbacks == null)
        {
            _callbacks = new ArrayList();
            Iterator iter = EmbeddedServerAdmin.findExtensions(_node).iterator();
            while (iter.hasNext())
            {
                EmbeddedServerExtension ext = (EmbeddedServerExtension) iter.next();
                EmbeddedServerCallback callback = ext.createEmbeddedServerCallback(this);
                if (callback != null) _callbacks.add( callback );
            }
        }
        return _callbacks.iterator();
    }
    
    void startOc4jListener()
    {
        _oc4jListener = new Oc4jListener(_jrunProcess, getAdmin(), getPrintWriter());
        _oc4jListener.acquire();
    }
    
    int waitForReady()
    {
        // startOc4jListener() must run first. Otherwise -4 is returned.
        if (_oc4jListener != null)
            return _oc4jListener.waitForReady();
        else
            return -4; // should not happen
    }
    
    void setOkToClosePrintWriter(boolean okToClose)
    {
        _okToClosePrintWriter = okToClose;
    }
    
    void release()
    {
        // The writer is closed only while this instance owns it. Config changes that were not
        // committed are rolled back before the listener is stopped.
        if (_okToClosePrintWriter && _printWriter != null) _printWriter.close();
        if (_admin != null) _admin.rollbackChanges();
        if (_oc4jListener != null)
        {
            _oc4jListener.release();
            _oc4jListener = null;
        }
    }

    void setOc4jStarterCookie(Oc4jStarterCookie oc4jStarterCookie)
    {
        _oc4jStarterCookie = oc4jStarterCookie;
    }
    
    Oc4jStarterCookie getOc4jStarterCookie()
    {
        return _oc4jStarterCookie;
    }    
}
