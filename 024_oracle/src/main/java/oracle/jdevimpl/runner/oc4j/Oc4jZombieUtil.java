package oracle.jdevimpl.runner.oc4j;

import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.xml.oc4j.File;
import oracle.jdeveloper.xml.oc4j.Log;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdeveloper.xml.oc4j.rmi.RmiServer;

/**
 * Checks whether the RMI server log file is still held open by a
 * running server, and if so asks the user whether to proceed.
 */
final class Oc4jZombieUtil
{
    Oc4jZombieUtil(Oc4jConfigAdmin admin, PrintWriter log)
    {
        _admin = admin;
        _log   = log;
    }

    /**
     * Checks whether the RMI log file, if any, is still in use.
     *
     * @return true to indicate it's OK to proceed
     */
    boolean okToProceed()
    {
        // The probe renames the log to its name plus "_" and back again, so rmi.log is tried as
        // rmi.log_. A failed rename is taken to mean the file is still held open. Only the first
        // listed log file is checked.
        try
        {
            RmiServer rmiServer = _admin.getRmiServer();
            Log       rmiLog    = rmiServer.getLog();

            if (rmiLog != null)
            {
                // Note that there should be only one file.
                ElementList rmiLogFiles = rmiLog.getFiles();
                if (rmiLogFiles.size() > 0)
                {
                    File rmiLogFile  = (File)rmiLogFiles.get(0);
                    URL  rmiServerURL = _admin.getRmiServerURL();
                    URL  rmiServerDir = URLFileSystem.getParent(rmiServerURL);
                    // The log path is resolved against the directory containing the RMI server
                    // configuration file.
                    URL  logURL       = URLFactory.newURL(rmiServerDir, rmiLogFile.getPath());

                    if (URLFileSystem.exists(logURL))
                    {
                        URL backupURL = URLFactory.replacePathPart
                        (
                            logURL, logURL.getPath() + "_"
                        );

                        // Add a trailing "_" to the old file, to see if the
                        // file is still open.
                        if (URLFileSystem.renameTo(logURL, backupURL))
                        {
                            // Immediately reverse the renaming.
                            URLFileSystem.renameTo(backupURL, logURL);
                        }
                        else  // file is still open
                        {
                            // Give user a chance to terminate the server.

                            boolean isYes = MessageDialog.confirm
                            (
                                IdeUtil.getMainWindow(),
                                RunMgrArb.getString(RunMgrArb.ZOMBIE_DETECTED_MESSAGE),
                                RunMgrArb.getString(RunMgrArb.ZOMBIE_DETECTED_TITLE),
                                null,
                                true
                            );

                            // Only a "no" answer stops the run. A "yes" proceeds even though the
                            // file is still open.
                            if (!isYes)
                            {
                                _log.println(RunMgrArb.getString(RunMgrArb.WARNING_USER_CANCELLED_STARTUP));
                                return false;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception during the check is printed to the log and the run proceeds, so a
            // failed check never blocks starting.
            e.printStackTrace(_log);
        }
        return true;
    }


    private final Oc4jConfigAdmin _admin;
    private final PrintWriter     _log;


}
