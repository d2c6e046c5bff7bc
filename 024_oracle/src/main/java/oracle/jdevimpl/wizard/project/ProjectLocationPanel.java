/*
 * Splits the proposed project file URL into a name and a directory for editing, then joins them
 * back into a URL on exit. onEntry leaves both fields as they were when no project URL is stored.
 * onExit checks the name and the directory before writing anything, so a failed check leaves
 * PROJECT_URL_KEY unchanged. Unlike the paths pages, it runs its checks in every direction, going
 * back included.
 */
package oracle.jdevimpl.wizard.project;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Project wizard page: the new project's name and the directory it is made in. It shows the
 * project file the launcher proposes (ProjectWizardLauncher.PROJECT_URL_KEY) and gives back
 * directory/name.jpr.
 */
public class ProjectLocationPanel extends DefaultTraversablePanel
{
  final JTextField nameField = new JTextField(20);
  final JTextField directoryField = new JTextField(30);

  public ProjectLocationPanel()
  {
    setLayout(new GridBagLayout());
    add(new JLabel("Project Name:"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                            GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    add(nameField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                          GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    add(new JLabel("Directory Name:"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                              GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    add(directoryField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    add(new JLabel(), new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  public void onEntry(TraversableContext context)
  {
    URL projectURL = (URL) context.find(ProjectWizardLauncher.PROJECT_URL_KEY);
    if (projectURL != null)
    {
      String fileName = URLFileSystem.getFileName(projectURL);
      // Only a .jpr suffix is stripped: app.jpr shows as app, while app.xml stays app.xml, and
      // onExit would then give app.xml.jpr.
      nameField.setText(fileName.endsWith(".jpr") ? fileName.substring(0, fileName.length() - 4) : fileName);
      // The parent directory as a platform path, e.g. /work/app for /work/app/app.jpr.
      directoryField.setText(URLFileSystem.getPlatformPathName(URLFileSystem.getParent(projectURL)));
    }
  }

  /** A project needs a name that can be a file name and a directory. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    String name = nameField.getText().trim();
    String directory = directoryField.getText().trim();
    // Rejects an empty name and any name holding either path separator, so the name cannot place
    // the file in another directory; other characters are not checked.
    if (name.length() == 0 || name.indexOf('/') >= 0 || name.indexOf('\\') >= 0)
      throw new TraversalException("\"" + name + "\" is not a valid project name.");
    // Only emptiness is checked; whether the directory exists is not.
    if (directory.length() == 0)
      throw new TraversalException("Specify the project's directory.");
    // The directory text becomes a directory URL and name.jpr is resolved against it: name app and
    // directory /work/app give /work/app/app.jpr.
    context.findAndReplace(ProjectWizardLauncher.PROJECT_URL_KEY,
                           URLFactory.newURL(URLFactory.newDirURL(directory), name + ".jpr"));
  }
}
