package oracle.jdevimpl.vcs.util.progress;

import java.awt.Component;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.help.HelpSystem;
import oracle.javatools.util.BundleLoader;
import oracle.javatools.util.ResourcePicker;

public final class SteppedProgressPanel
{
  /**
    * Returns a component which implements the 
    * SteppedProgressMonitor interface.
    */

  public Component getComponent()
  {
    // The component is built lazily. setTasks resets it to null, so the next call rebuilds it with
    // the new task names.
    if (m_component == null) 
      m_component = createComponent();
    return m_component;
  }

  /*-----------------------------------------------------------
   | Package Private Methods
   +----------------------------------------------------------*/

  JLabel getMessageDisplayLabel()
  {
    // This and the other methods that use m_component directly require getComponent to have been
    // called since the last setTasks. Otherwise m_component is null.
    return m_component.getMessageDisplayLabel();
  }

  void setDialog(JEWTDialog d)
  {
    m_dialog = d;
  }

  JEWTDialog getDialog()
  {
    return m_dialog;
  }

  void setWindowListener(WindowListener wl)
  {
    m_wl = wl;
  }

  /**
   * setDialog must have been called first. The window listener is removed in both cases. If the
   * dialog stays open, its first custom button must be a JButton; it is relabelled Close.
   */
  void finish(boolean closeDialog)
  {
    getDialog().removeWindowListener(m_wl);
    if (closeDialog)
      getDialog().setVisible(false);
    else
    {
      JButton customButton = (JButton)getDialog().getCustomButton(0);
      customButton.setText(ResourcePicker.getPicker(SteppedProgressPanel.class).getString("SteppedProgressDialog.Close"));
    }
  }

  void setCancelled(boolean isCancelled)
  {
    m_component.setCancelled(isCancelled);
  }

  boolean isCancelled()
  {
    return m_component.isCancelled();
  }

  String getHint()
  {
    return m_hint;
  }

  public void setHint(String hint)
  {
    m_hint = hint;
  }

  /**
   * A null help id is ignored. Call this after setTasks: registration creates and targets the
   * current component, and setTasks discards it.
   */
  public void setF1Help(String f1Help)
  {
    if (f1Help != null)
    {
      HelpSystem helpsystem = HelpSystem.getHelpSystem();
      helpsystem.registerTopic((JComponent)getComponent(), f1Help);
    }
  }

  /**
    * Returns the message the dialog should present
    * if the operation finished without error.
    */

  String getFinishedMessage()
  {
    return m_finishedMessage;
  }

  /**
    * Sets the message to display if the operation
    * finished without error.
    */

  public void setFinishedMessage(String message)
  {
    m_finishedMessage = message;
  }

  /**
    * Returns the message the dialog should present
    * if the operation fails.
    */

  String getFailedMessage()
  {
    return m_failedMessage;
  }

  /**
    * Sets the message to display if the operation fails.
    */

  public void setFailedMessage(String message)
  {
    m_failedMessage = message;
  }

  /**
    * Returns the description of the given step.
    */

  String getTaskDescription(int task)
  {
    // The task index must be from 0 to getTaskCount() - 1. setTasks must have been called, or the
    // array is null.
    return getTasks()[task];
  }

  /**
    * Returns the number of steps.
    */

  int getTaskCount()
  {
    return getTasks().length;
  }

  /**
    * Returns the task names which were set on this panel.
    */

  private String[] getTasks()
  {
    return m_tasks;
  }

  /**
    * Sets the names of the steps which are to 
    * be displayed in the task panel.
    */

  public void setTasks(String[] tasks)
  {
    // The array is kept by reference, not copied.
    m_tasks = tasks;
    m_component = null;
  }

  /**
    * Returns the component of this panel as a SteppedProgressMonitor.
    */

  public SteppedProgressMonitor getMonitor()
  {
    // This assumes the created component implements SteppedProgressMonitor.
    return (SteppedProgressMonitor)getComponent();
  }

  ResourcePicker getRes()
  {
    // The bundle is loaded once per panel, on first use.
    if (m_resources == null)
      m_resources = new ResourcePicker(BundleLoader.getBundle("oracle.jdevimpl.vcs.util.progress.res.Resource"));
    return m_resources;
  }

  public boolean isSuccessful()
  {
    return m_component.isSuccessful();
  }

  /*---------------------------------------
   | private methods
   +-------------------------------------*/

  private SteppedProgressComponent createComponent()
  {
    return new SteppedProgressComponent(this);
  }

  /*---------------------------------------
   | private data
   +-------------------------------------*/

  private SteppedProgressComponent m_component;
  private String m_hint;
  private String m_failedMessage;
  private String m_finishedMessage;
  private String[] m_tasks;
  private ResourcePicker m_resources;
  private JEWTDialog m_dialog;
  private WindowListener m_wl;

}
