/*
 * Edits the default package, the single Java source directory and the output directory held in the
 * wizard context under the launcher's keys. onEntry fills each field from its key or, failing
 * that, from a default built from the project file's directory. onExit runs its checks unless the
 * user is going back, then writes each non-blank field back. The source path is stored as a
 * one-entry URLPath, so a path with several entries is shown by its first entry only and is
 * replaced by that single entry on exit.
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
import oracle.ide.net.URLPath;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.wizard.common.WizardFile;

/**
 * Project wizard page: the new project's default package, Java source path and output
 * directory. The source and output directories start as src and classes beside the project file;
 * a blank package leaves the launcher to make one from the project's name.
 */
public class ProjectPathsPanel extends DefaultTraversablePanel
{
  final JTextField packageField = new JTextField(20);
  final JTextField sourceField = new JTextField(30);
  final JTextField outputField = new JTextField(30);

  public ProjectPathsPanel()
  {
    setLayout(new GridBagLayout());
    String[] labels = { "Default Package:", "Java Source Path:", "Output Directory:" };
    JTextField[] fields = { packageField, sourceField, outputField };
    for (int i = 0; i < fields.length; i++)
    {
      add(new JLabel(labels[i]), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                        GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
      add(fields[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    }
    // An empty label in the last row takes the spare space, which keeps the fields at the top.
    add(new JLabel(), new GridBagConstraints(0, fields.length, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  public void onEntry(TraversableContext context)
  {
    URL projectURL = (URL) context.find(ProjectWizardLauncher.PROJECT_URL_KEY);
    // PROJECT_URL_KEY must be set before this page is entered; its parent directory is the base
    // for the src and classes defaults.
    String dir = URLFileSystem.getPlatformPathName(URLFileSystem.getParent(projectURL));
    // Avoids a doubled separator when the path already ends with one, as a root directory does.
    String sep = dir.endsWith(java.io.File.separator) ? "" : java.io.File.separator;
    Object pkg = context.find(ProjectWizardLauncher.DEFAULT_PACKAGE_KEY);
    packageField.setText(pkg != null ? pkg.toString() : "");
    URLPath srcPath = (URLPath) context.find(ProjectWizardLauncher.SOURCE_PATH_KEY);
    // Only the first entry of a stored source path is shown. With no path, or an empty one, the
    // default is dir/src, e.g. /work/app/src.
    sourceField.setText(srcPath != null && srcPath.getFirstEntry() != null
                        ? URLFileSystem.getPlatformPathName(srcPath.getFirstEntry()) : dir + sep + "src");
    URL output = (URL) context.find(ProjectWizardLauncher.OUTPUT_DIR_KEY);
    // With no stored output directory, the default is dir/classes, e.g. /work/app/classes.
    outputField.setText(output != null ? URLFileSystem.getPlatformPathName(output) : dir + sep + "classes");
  }

  /** The package, when given, must be a valid package name; both directories are needed. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    // Back (direction 2) leaves the page unchecked, keeping what would pass
    boolean back = context.getDirection() == 2;
    String pkg = packageField.getText().trim();
    if (pkg.length() > 0 && !WizardFile.isPackageNameValid(pkg) && !back)
      throw new TraversalException("\"" + pkg + "\" is an invalid package name.");
    if ((sourceField.getText().trim().length() == 0 || outputField.getText().trim().length() == 0) && !back)
      throw new TraversalException("Specify the Java source path and the output directory.");
    // Validity is tested again because going back skips the check above, so an invalid package is
    // dropped. A blank package does not clear one stored earlier; that value stays in the context.
    if (pkg.length() > 0 && WizardFile.isPackageNameValid(pkg))
      context.findAndReplace(ProjectWizardLauncher.DEFAULT_PACKAGE_KEY, pkg);
    // A blank field, which can only get past the checks when going back, leaves the stored value
    // for that key untouched.
    if (sourceField.getText().trim().length() > 0)
      context.findAndReplace(ProjectWizardLauncher.SOURCE_PATH_KEY,
                             new URLPath(new URL[] { URLFactory.newDirURL(sourceField.getText().trim()) }));
    if (outputField.getText().trim().length() > 0)
      context.findAndReplace(ProjectWizardLauncher.OUTPUT_DIR_KEY, URLFactory.newDirURL(outputField.getText().trim()));
  }
}
