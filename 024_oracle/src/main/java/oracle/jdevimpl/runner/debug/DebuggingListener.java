/*
 * Sets up a debugger connector to wait for incoming debuggee connections and hands each connection
 * to a DebuggingProcess. startListening fills the connector's arguments in one of two ways. For a
 * remote configuration it uses the project's saved parameters, prompting when needed. Otherwise it
 * uses a given port. It then starts the connector. The connector calls back listeningStarted,
 * connectionEstablished and listeningStopped, and each one defers its work to the Swing event
 * thread, where the listener is registered with, or removed from, the debugger and the run manager
 * folder.
 */
package oracle.jdevimpl.runner.debug;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.runner.Runner;
import oracle.jdeveloper.runner.RemoteConnectDialog;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnectionListener;
import oracle.jdevimpl.debugger.support.DebugConnector;
import oracle.jdevimpl.debugger.support.DebugFactory;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

final class DebuggingListener
  extends BaseElement
  implements DebugConnectionListener
{
  /**
   * Process waiting for the first connection; it is taken and cleared by the first connection or
   * by a stop, so any later connection creates its own process.
   */
  private DebuggingProcess debuggingProcess;
  /**
   * Value that connectionEstablished returns to the connector after each connection.
   */
  private boolean keepListening;
  private Workspace workspace;
  private Project project;

  private RunConfiguration runConfiguration;
  private DebugConfiguration debugConfiguration;

  private DebugConnector connector;
  private DebugConnectArg[] connectArgs;

  /**
   * Space-separated label=value pairs of the args the listener started with; it stays null until a
   * start succeeds, and getShortLabel then falls back to a generic string.
   */
  private String connectArgsLabel;

  DebuggingListener(DebuggingProcess debuggingProcess, boolean keepListening)
  {
    JDebugger.getInstance().makeDebuggingListenerActions();
    this.debuggingProcess = debuggingProcess;
    this.keepListening = keepListening;
    this.project = debuggingProcess.getProject();
    this.workspace = debuggingProcess.getWorkspace();
    // Run and debug configurations come from the project, so remote parameters are read and saved
    // per project.
    this.runConfiguration = RunConfiguration.getInstance(project);
    this.debugConfiguration =
      DebugConfiguration.getInstance(runConfiguration);
    setIcon(DbgArb.getIcon(189));
  }

  boolean startListening()
  {
    return startListening(null);
  }

  /**
   * Loops until the connector starts (returns true), or until the user cancels the dialog or
   * declines a retry (returns false). listenPort is used only for a non-remote configuration; the
   * no-arg overload passes null, which then becomes the port value.
   */
  boolean startListening(String listenPort)
  {
    connector = DebugFactory.newInstance(2);
    connectArgs = connector.getConnectArgs();
    int countArgs = connectArgs.length;

    boolean promptForConnectParams = false;
    boolean connectedSame = false; // a previous attempt to listen failed

    while (true)
    {
      // Each arg takes its saved value under the jpdaListen group. A missing value, or a blank one
      // the arg doesn't allow, forces the prompt even when prompting is turned off: e.g. a saved
      // empty port whose allowBlank is false sets promptForConnectParams.
      if (runConfiguration.isRemoteDebuggingProfiling())
      {
        promptForConnectParams =
          debugConfiguration.isPromptForRemoteDebugging();
        for (int i=0;i<countArgs;i++)
        {
          DebugConnectArg connectArg = connectArgs[i];
          String value =
            debugConfiguration.getRemoteParameterValue("jpdaListen",
                                                       connectArg.getName());
          if (value != null)
          {
            connectArg.setValue(value);
            if (value.length() == 0)
              if (!connectArg.allowBlank())
                promptForConnectParams = true;
          }
          else
            promptForConnectParams = true;
        }

        if (connectedSame) // listening failed before, let the user change the values
          promptForConnectParams = true;

        if (promptForConnectParams)
        {
          // Parallel arrays indexed like connectArgs feed the dialog; afterwards values is read
          // back as the edited values and savePrompt[0] as the save choice.
          String[] labels = new String[countArgs];
          String[] values = new String[countArgs];
          boolean[] allowBlanks = new boolean[countArgs];

          for (int i=0;i<countArgs;i++)
          {
            DebugConnectArg connectArg = connectArgs[i];
            labels[i] = connectArg.getLabel();
            values[i] = connectArg.getValue();
            allowBlanks[i] = connectArg.allowBlank();
          }

          String dialogTitle = DbgArb.getString(228);
          String helpID = "f1_deb_listen_jpda_html";
          boolean[] savePrompt = new boolean[1];
          boolean remoteStarted =
            RemoteConnectDialog.showRemoteConnectDialog(dialogTitle, labels, values, allowBlanks, savePrompt, helpID);
          // Cancelling the dialog ends without ever calling the connector.
          if (!remoteStarted)
            return false;
          for (int i=0;i<countArgs;i++)
          {
            DebugConnectArg connectArg = connectArgs[i];
            connectArg.setValue(values[i]);
            // Values are stored when the user chose to save or the configuration is custom; saving
            // also turns prompting off, so the next start uses these values directly.
            if (savePrompt[0] || debugConfiguration.isCustom())
              debugConfiguration.putRemoteParameterValue("jpdaListen",
                connectArg.getName(), values[i]);
          }
          if (savePrompt[0])
            debugConfiguration.setPromptForRemoteDebugging(false);
        }
      }
      else
      {
        // The only arg set here is the one named port; if the connector has none, nothing is set.
        DebugConnectArg connectArg = DebugShared.findConnectArg(connectArgs, "port");
        if (connectArg != null)
          connectArg.setValue(listenPort);
      }

      try
      {
        // The label is built only after the start returns without throwing, e.g. args Host=h and
        // Port=4000 give "Host=h Port=4000".
        connector.startListening(connectArgs, this);
        StringBuffer buf = new StringBuffer();
        for (int i=0;i<countArgs;i++)
        {
          DebugConnectArg connectArg = connectArgs[i];
          if (buf.length() > 0)
            buf.append(" ");
          buf.append(connectArg.getLabel());
          buf.append("=");
          buf.append(connectArg.getValue());
        }
        connectArgsLabel = buf.toString();
        break;
      }
      catch (Exception e)
      {
        // In remote mode connectedSame forces the prompt on the next pass, and any answer except
        // No, including closing the box, retries. In local mode a failure just returns false.
        if (runConfiguration.isRemoteDebuggingProfiling())
        {
          connectedSame = true;
          String[] problems = {DbgArb.getString(230),
                               DbgArb.getString(231)};
          int answer = JOptionPane.showConfirmDialog(Ide.getMainWindow(),
                                                     problems,
                                                     DbgArb.getString(232),
                                                     JOptionPane.YES_NO_OPTION);
          if (answer != JOptionPane.NO_OPTION)
            continue; // loop around. pick new host.
        }
        return false;
      }
    }

    return true;
  }

  /**
   * Connector exceptions are printed and not rethrown.
   */
  void stopListening()
  {
    try
    {
      connector.stopListening();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Connector callback; registration happens later on the event thread, not on the calling thread.
   */
  public void listeningStarted()
  {
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          JDebugger.getInstance().listenerStarted(DebuggingListener.this);
          Runner.getRunner().getRunManagerFolder().add(DebuggingListener.this);
        }
      });
  }

  /**
   * The hand-off to a process runs later on the event thread, but keepListening is returned at
   * once, before that hand-off has run.
   */
  public boolean connectionEstablished(final DebugVirtualMachine vm)
  {
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          // The field is read and cleared together, so only the first connection reuses the
          // waiting process.
          DebuggingProcess debuggingProcessToAccept = debuggingProcess;
          debuggingProcess = null;
          if (debuggingProcessToAccept == null)
          {
            // No DebuggingProcess is waiting for this connection, so create one.
            Context context = Context.newIdeContext((Element) null);
            context.setView(Runner.getRunner().getRunManagerWindow());
            if (workspace != Ide.getActiveWorkspace())
              context.setWorkspace(workspace);
            if (project != Ide.getActiveProject())
              context.setProject(project);
            debuggingProcessToAccept = new DebuggingProcess(context);
          }
          debuggingProcessToAccept.accept(vm, connectArgs);
        }
      });

    return keepListening;
  }

  /**
   * If no connection took the waiting process, it is told that listening stopped and is dropped;
   * then the listener unregisters.
   */
  public void listeningStopped()
  {
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          if (debuggingProcess != null)
          {
            debuggingProcess.listenerStopped();
            debuggingProcess = null;
          }
          JDebugger.getInstance().listenerStopped(DebuggingListener.this);
          Runner.getRunner().getRunManagerFolder().remove(DebuggingListener.this);
        }
      });
  }

  /**
   * Shows the arg label once listening started with one, else a generic string.
   */
  public String getShortLabel()
  {
    if ((connectArgsLabel != null) && (connectArgsLabel.length() > 0))
      return DbgArb.format(188, (Object)connectArgsLabel);
    else
      return DbgArb.getString(187);
  }
}
