// Stand-in for the IDE host's new-workspace panel: the name and directory of a new workspace (.jws) file; as a dialog's veto listener it refuses OK for a bad name.
package oracle.ide.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;

import javax.swing.JPanel;

import oracle.ide.component.NewFilePanel;

public class NewWorkspacePanel extends JPanel implements VetoableChangeListener
{
  private final NewFilePanel filePanel = new NewFilePanel();

  /** The flags say whether to offer a project too, a workspace template, and the directory. */
  public NewWorkspacePanel(boolean showProject, boolean showTemplate, boolean showDirectory)
  {
    super(new BorderLayout());
    filePanel.setFileExtension(".jws");
    add(filePanel, BorderLayout.CENTER);
  }

  public NewFilePanel getNewFilePanel()
  {
    return filePanel;
  }

  public void setFilePrompt(String prompt)
  {
    filePanel.setFilePrompt(prompt);
  }

  /** The workspace file's URL, or null when the name is not acceptable. */
  public URL getFileURL()
  {
    try
    {
      return filePanel.getFileURL(false);
    }
    catch (TraversalException e)
    {
      return null;
    }
  }

  public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
  {
    try
    {
      filePanel.getFileURL(false);
    }
    catch (TraversalException e)
    {
      throw new PropertyVetoException(e.getMessage(), evt);
    }
  }

  // asks for the new workspace in a modal dialog; true when OK was pressed on an acceptable name (no display: false)
  public boolean runDialog()
  {
    if (java.awt.GraphicsEnvironment.isHeadless())
      return false;
    int answer = javax.swing.JOptionPane.showConfirmDialog(oracle.ide.Ide.getMainWindow(), this, "New Workspace",
      javax.swing.JOptionPane.OK_CANCEL_OPTION, javax.swing.JOptionPane.PLAIN_MESSAGE);
    return answer == javax.swing.JOptionPane.OK_OPTION && getFileURL() != null;
  }
}
