/*
 * Runs the ejbdoclet Ant target of a given build file through a SwingWorker and then refreshes the
 * IDE. run() renames the calling thread and starts the worker. construct() optionally saves all
 * files, snapshots node timestamps and runs Ant. finished() reloads buffers from that snapshot and
 * adds generated META-INF files to the project, but only when construct returned non-null. The
 * wait cursor shown in construct is hidden in finished in every case.
 */
package oracle.jdeveloper.ejb;

import java.net.URL;
import java.util.HashMap;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.SaveAllCommand;
import oracle.ide.config.EnvironOptions;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.NodeUtil;
import oracle.ide.util.SwingWorker;
import oracle.jdeveloper.ant.AntManager;

public final class XDocletRunnable implements Runnable
{
  public void run()
  {
    Thread.currentThread().setName("XDoclet EJB Generator");

    SwingWorker sw =
      new SwingWorker()
      {
        EnvironOptions envOpts;
        HashMap _timestampMap;

        { init(); }

        // Settings are read by the instance initializer when the worker is created, before
        // construct runs.
        void init()
        {
          envOpts = (EnvironOptions)Ide.getSettings().
                                      getData("environment-options");
        }

        public Object construct()
        {
          Thread.currentThread().setName("XDoclet runner");

          Ide.getWaitCursor().show();

          if (envOpts.getSaveBeforeCompile())
          {
            try
            {
              SaveAllCommand.saveAll();
            }
            catch (Exception e)
            {
              ExceptionDialog.showExceptionDialog(context, e,
                "Error occurred while saving files");
              // Returning null makes finished skip the reload and the project update, so Ant never
              // runs after a failed save.
              return null;
            }
          }

          // Timestamps are captured before Ant runs so that reloadBuffers in finished works from
          // the pre-build state.
          _timestampMap = new HashMap();
          NodeUtil.storeAllTimestamps(_timestampMap);

          AntManager.getAntManager().
            runAnt(context, buildXmlUrl, "ejbdoclet");

          return Boolean.TRUE;
        }

        public void finished()
        {
          if (get() != null)
          {
            // The field is cleared before reloading so the map is not held after use.
            HashMap timestampMap = _timestampMap;
            _timestampMap = null;
            NodeUtil.reloadBuffers(timestampMap,
              envOpts.getSilentReload());

            container.addXDocletMetaInfFilesToProject();
          }

          Ide.getWaitCursor().hide();
        }
      };

    sw.start();
  }

  public XDocletRunnable(BaseEjbModuleContainer container,
                         Context  context,
                         URL      buildXmlUrl)
  {
    this.buildXmlUrl = buildXmlUrl;
    this.context     = context;
    this.container   = container;
  }

  private final Context  context;
  private final URL      buildXmlUrl;

  final BaseEjbModuleContainer container;

}
