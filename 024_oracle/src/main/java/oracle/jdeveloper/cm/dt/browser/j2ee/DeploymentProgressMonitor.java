package oracle.jdeveloper.cm.dt.browser.j2ee;

import javax.enterprise.deploy.shared.CommandType;
import javax.enterprise.deploy.shared.StateType;
import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.status.DeploymentStatus;
import javax.enterprise.deploy.spi.status.ProgressEvent;
import javax.enterprise.deploy.spi.status.ProgressListener;
import javax.enterprise.deploy.spi.status.ProgressObject;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.ide.Ide;
import oracle.javatools.dialogs.progress.IndeterminateProgressMonitor;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * Object responsible for invoking deployment methods, allowing the user to
 * monitor or cancel the action if possible.
 *
 */
public class DeploymentProgressMonitor implements ProgressListener
  {
  // Handle for the dialog that controls/displays the progress.
  private IndeterminateProgressMonitor _monitor;
  
  // Display area for messages, to be included in the progress dialog.
  private JScrollPane _detailPane;

  // Document that holds progress messages.
  private Document _detailDoc;
  
  // Progress object returned by the deployment manager.
  private ProgressObject _progress;

  // The type of deployment action to perform: start, stop, undeploy, etc
  private CommandType _command;
  
  // The target of the deployment operation
  private DeployedObjectNode _node;

  // The standard deployment manager
  private DeploymentManager _mgr;
  
  // Callback notified when the deployment operation succeeds or fails.
  private DeploymentActionCallback _callback;
  
  /**
   * Create a deployment monitor for the given deployment action.
   */
  public static void invokeDeploymentAction(
    CommandType command, 
    DeployedObjectNode node, 
    DeploymentManager mgr)
    {
    // No callback, so the caller gets no success or failure notice.
    invokeDeploymentAction(command, node, mgr, null);
    }
  
  /**
   * Create a deployment monitor for the given deployment action.
   * Provide a callback object to receive notification of action
   * completion or failure.
   */
  public static void invokeDeploymentAction(
    CommandType command, 
    DeployedObjectNode node, 
    DeploymentManager mgr,
    DeploymentActionCallback callback)
    {
    // The monitor is not returned; once start succeeds it stays reachable only as a progress
    // listener.
    DeploymentProgressMonitor mtr = 
      new DeploymentProgressMonitor(command, node, mgr, callback);
    mtr.start();
    }
  
  /**
   * Private constructor to force use of static factory method.
   */
  private DeploymentProgressMonitor(
    CommandType command, 
    DeployedObjectNode node, 
    DeploymentManager mgr,
    DeploymentActionCallback callback)
    {
    _command = command;
    _mgr = mgr;
    _node = node;
    _callback = callback;
    
    // construct a message to indicate what is to be done
    String name = node.getShortLabel();
    
    // For any command other than START, STOP or UNDEPLOY, the title and message stay null.
    String title = null;
    String msg = null;
    if (CommandType.START.equals(command))
      {
      title = ConnectionArb.getString(ConnectionArb.JSR88_START_TITLE);
      msg = ConnectionArb.format(ConnectionArb.JSR88_START_MSG, name);
      }
    else if (CommandType.STOP.equals(command))
      {
      title = ConnectionArb.getString(ConnectionArb.JSR88_STOP_TITLE);
      msg = ConnectionArb.format(ConnectionArb.JSR88_STOP_MSG, name);
      }
    else if (CommandType.UNDEPLOY.equals(command))
      {
      title = ConnectionArb.getString(ConnectionArb.JSR88_UNDEPLOY_TITLE);
      msg = ConnectionArb.format(ConnectionArb.JSR88_UNDEPLOY_MSG, name);
      }

    // create the indeterminate progress dialog with given message
    _monitor = 
      new IndeterminateProgressMonitor(Ide.getMainWindow(), title, msg, null);

    // create a message area and add it to the progress dialog
    _detailPane = new JScrollPane();
    _detailPane.setVerticalScrollBarPolicy(
      ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    _detailPane.setHorizontalScrollBarPolicy(
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    JTextArea area = new JTextArea();
    _detailDoc = area.getDocument();
    _detailPane.getViewport().add(area);
    // handleProgressEvent appends each status message to this text area's document.
    _monitor.setDetailContent(_detailPane);

    // wait for the user to close the dialog for final status info
    _monitor.setCloseOnFinish(false);
    }
  
  /**
   * Start the monitor up in a new thread - this allows the dialog to appear
   * and update correctly (due to swing threading)
   */
  public void start()
    {
    // invoke the target command for the given node
    if (CommandType.START.equals(_command))
      {
      // For any other command no deployment call is made. _progress stays null, so no dialog opens
      // and no callback fires.
      _progress = _mgr.start(new TargetModuleID[]{_node.getModuleID()});
      }
    else if (CommandType.STOP.equals(_command))
      {
      _progress = _mgr.stop(new TargetModuleID[]{_node.getModuleID()});
      }
    else if (CommandType.UNDEPLOY.equals(_command))
      {
      _progress = _mgr.undeploy(new TargetModuleID[]{_node.getModuleID()});
      }
    
    // if we got back a task identifier, show a progress dialog
    if (_progress != null)
      {
      // enable the cancel dialog if supported
      _monitor.setCancellable(_progress.isCancelSupported());

      // hook up to event notification
      _progress.addProgressListener(this);            
      
      // start the dialog in the separate thread
      Runnable runner = new Runnable()
        {
        public void run()
          {
          _monitor.start();
          }
        };
      // The dialog is started on its own thread so it can appear and update under Swing threading.
      // The listener is attached before this thread starts, so events can arrive before the dialog
      // is shown.
      Thread t = new Thread(runner, "DeployThread");
      t.start();
      }
    }

  /**
   * Implementation of ProgressListener interface to handle deployment progress
   * event generated by the generic deployment API.
   */
  public void handleProgressEvent(ProgressEvent pe)
    {
    // extract the deployment status and get the message
    DeploymentStatus status = pe.getDeploymentStatus();
    String msg = status.getMessage();
    
    // show the message in the progress dialog note, and in the detail area
    _monitor.getPanel().setNote(msg);
    // Inserting at the current length always appends, so BadLocationException is not expected.
    int pos = _detailDoc.getLength();
    try
      {
      // Each status message goes on its own line.
      _detailDoc.insertString(pos, msg + "\n", null);
      }
    catch (BadLocationException ex)
      {
      // shouldn't occur - message pane is appending
      }

    // check if the deployment has completed, successfully or unsuccessfully
    StateType state = status.getState();
    // Only COMPLETED and FAILED end the dialog. Other states only add text.
    if (StateType.COMPLETED.equals(state))
      {
      // Close-on-finish was turned off, so the dialog stays open until the user closes it. The
      // callback receives the command reported by the event.
      _monitor.finish();
      if (_callback != null)
        _callback.actionSucceeded(status.getCommand(), _node);
      }
    else if (StateType.FAILED.equals(state))
      {
      _monitor.finish();
      if (_callback != null)
        _callback.actionFailed(status.getCommand(), _node);
      }
    }
  }
