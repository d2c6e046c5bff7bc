/*
 * Edits the wizard project's Java source directories, the copy-or-use-in-place choice and the
 * output directory. It reads them from the traversable context when the page is entered and writes
 * them back when the page is left. The list model sourceRoots holds the directory URLs shown in
 * the list, and Add and Remove change only that model, so nothing reaches the project until
 * onExit. onEntry rebuilds the list from the Java content set each time, so the list starts from
 * what the project holds, not from the panel's last state.
 */
package oracle.jdevimpl.wizard.project;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.dialogs.filter.DirectoryOptionsPanel;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Project-from-existing-source page: the directories holding the sources, whether they are
 * copied into the project (under src beside the project file) or used where they are, and the
 * output directory. The directories go into the Java content set of the wizard's project
 * ("Project"), the choice under ProjFromSource.COPY_FILES_KEY, the output directory under
 * ProjectWizardLauncher.OUTPUT_DIR_KEY and into that project's settings.
 */
public class AddSourcePanel extends DefaultTraversablePanel
{
  /**
   * Directory URLs in the order they were added; onExit copies them into the content set's path in
   * this same order.
   */
  final DefaultListModel sourceRoots = new DefaultListModel();
  /**
   * Holds the copy-files choice; this panel uses only its setCopyFiles and getCopyFiles.
   */
  final DirectoryOptionsPanel options = new DirectoryOptionsPanel();
  final JTextField outputField = new JTextField(30);

  public AddSourcePanel()
  {
    setLayout(new GridBagLayout());
    final JList list = new JList(sourceRoots);
    JButton add = new JButton("Add...");
    // A chosen directory is appended as a directory URL even when it is already in the list;
    // duplicates are not filtered here.
    add.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser();
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      if (chooser.showOpenDialog(AddSourcePanel.this) == JFileChooser.APPROVE_OPTION)
        sourceRoots.addElement(URLFactory.newDirURL(chooser.getSelectedFile()));
    });
    JButton remove = new JButton("Remove");
    remove.addActionListener(e -> {
      // This is -1 when nothing is selected, which the guard skips. With several rows selected,
      // only the lowest selected index is removed.
      int i = list.getSelectedIndex();
      if (i >= 0)
        sourceRoots.remove(i);
    });
    JPanel buttons = new JPanel(new GridBagLayout());
    buttons.add(add, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    buttons.add(remove, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH,
                                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // Two-column grid: the label spans both columns on row 0, and the list and buttons share row
    // 1, which takes all spare height. The options and output rows below stretch only sideways.
    add(new JLabel("Java Source Directories:"), new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
    add(new JScrollPane(list), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.BOTH, new Insets(0, 0, 5, 8), 0, 0));
    add(buttons, new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH,
                                        GridBagConstraints.VERTICAL, new Insets(0, 0, 5, 0), 0, 0));
    add(options, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    JPanel output = new JPanel(new BorderLayout(8, 0));
    output.add(new JLabel("Output Directory:"), BorderLayout.WEST);
    output.add(outputField, BorderLayout.CENTER);
    add(output, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  private static ContentSet javaContentSet(TraversableContext context)
  {
    // The wizard keeps its working project under the key "Project"; the same object is passed as
    // both arguments of getInstance.
    Project project = (Project) context.find("Project");
    return PathsConfiguration.getInstance(project, project).getJavaContentSet();
  }

  public void onEntry(TraversableContext context)
  {
    // Cleared first so that entering the page again does not append the project's roots a second
    // time.
    sourceRoots.clear();
    for (URL root : javaContentSet(context).getURLPath().asArray())
      sourceRoots.addElement(root);
    Boolean copy = (Boolean) context.find(ProjFromSource.COPY_FILES_KEY);
    // A missing COPY_FILES_KEY value counts as false, so copying stays off until the user chooses
    // it.
    options.setCopyFiles(copy != null && copy.booleanValue());
    URL output = (URL) context.find(ProjectWizardLauncher.OUTPUT_DIR_KEY);
    if (output == null)
    {
      // With no stored output directory, the default is classes beside the project file: a project
      // at /work/app/app.jpr gives /work/app/classes. PROJECT_URL_KEY must then be set.
      URL projectURL = (URL) context.find(ProjectWizardLauncher.PROJECT_URL_KEY);
      output = URLFactory.newDirURL(URLFileSystem.getParent(projectURL), "classes");
    }
    // Shown as a platform path, which onExit turns back into a directory URL through java.io.File.
    outputField.setText(URLFileSystem.getPlatformPathName(output));
  }

  /** At least one directory, each an existing directory, and an output directory are needed. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    // Back (direction 2) leaves the page unchecked, keeping what would pass
    boolean back = context.getDirection() == 2;
    // This flag is true only for a non-empty list whose every root is an existing directory. It
    // decides whether the content set is overwritten, so going back with an empty or partly
    // invalid list leaves the project's source path unchanged.
    boolean directories = !sourceRoots.isEmpty();
    if (!directories && !back)
      throw new TraversalException("Add the directories holding the Java sources.");
    URL[] roots = new URL[sourceRoots.size()];
    for (int i = 0; i < roots.length; i++)
    {
      roots[i] = (URL) sourceRoots.get(i);
      if (!URLFileSystem.isDirectory(roots[i]) && !back)
        throw new TraversalException(URLFileSystem.getPlatformPathName(roots[i]) + " is not a directory.");
      directories &= URLFileSystem.isDirectory(roots[i]);
    }
    String output = outputField.getText().trim();
    if (output.length() == 0 && !back)
      throw new TraversalException("Specify the output directory.");
    URLPath path = javaContentSet(context).getURLPath();
    if (directories)
      path.setEntries(roots);
    // A blank output field, which can only get past the checks when going back, leaves the
    // project's output directory and OUTPUT_DIR_KEY as they were.
    if (output.length() > 0)
    {
      URL outputDir = URLFactory.newDirURL(new File(output));
      // The output directory is set on the project at once. It is also stored in the context, so a
      // later onEntry shows it instead of the classes default.
      JavaProject.getInstance((Project) context.find("Project")).setOutputDirectory(outputDir);
      context.findAndReplace(ProjectWizardLauncher.OUTPUT_DIR_KEY, outputDir);
    }
    // The copy choice is stored in every direction, including back.
    context.findAndReplace(ProjFromSource.COPY_FILES_KEY, Boolean.valueOf(options.getCopyFiles()));
  }
}
