/*
 * Edits the project's Java source path, output directory and default package. On entry, the source
 * path text joins the platform path names of the PathsConfiguration source URLs with
 * File.pathSeparator, so roots /w/src and /w/test become "/w/src:/w/test" where the separator is a
 * colon. The output directory and package come from JavaProject. On exit the page splits the path
 * text, checks all three fields, and writes only after every check passes, so a rejected page
 * leaves the stored settings unchanged.
 */
package oracle.jdeveloper.model;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.resource.JProjectArb;
import oracle.jdeveloper.wizard.common.WizardFile;

/**
 * The Java Paths page of the project content: the Java source path (the root directories of the
 * Java content set, separated as on the platform's class path), the output directory and the
 * default package of the project the properties dialog edits.
 */
public final class JProjectPanel extends ProjectSettingsTraversablePanel
{
  private final JTextField _sourcePath = new JTextField(30);
  private final JTextField _outputDirectory = new JTextField(30);
  private final JTextField _defaultPackage = new JTextField(20);

  public JProjectPanel()
  {
    setLayout(new GridBagLayout());
    // The labels are index-aligned with the fields below, so row i holds label i beside field i.
    String[] labels = { JProjectArb.getString(JProjectArb.PROJECT_SOURCE_PATH_LABEL), JProjectArb.getString(JProjectArb.OUTPUT_DIRECTORY_LABEL), JProjectArb.getString(JProjectArb.DEFAULT_PACKAGE) };
    JTextField[] fields = { _sourcePath, _outputDirectory, _defaultPackage };
    for (int i = 0; i < fields.length; i++)
    {
      JLabel label = new JLabel();
      ResourceUtils.resLabel(label, fields[i], labels[i]);
      // The label column has weight 0.0 and the field column 1.0, so any extra width goes to the
      // fields.
      add(label, new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                        GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
      add(fields[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    }
    // An empty label spanning both columns, with weight 1.0 both ways, takes up the leftover space
    // and keeps the rows at the top.
    add(new JLabel(), new GridBagConstraints(0, fields.length, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  public void onProjectPanelEntry(TraversableContext tc)
  {
    Project project = (Project) tc.find("Project");
    PropertyStorage data = getPropertyData(tc);
    StringBuilder path = new StringBuilder();
    for (URL url : PathsConfiguration.getInstance(project, data).getProjectSourcePath().asArray())
      path.append(path.length() > 0 ? File.pathSeparator : "").append(URLFileSystem.getPlatformPathName(url));
    _sourcePath.setText(path.toString());
    JavaProject java = JavaProject.getInstance(project, data.getProperties());
    URL output = java.getOutputDirectory();
    // A project with no output directory shows an empty field.
    _outputDirectory.setText(output != null ? URLFileSystem.getPlatformPathName(output) : "");
    _defaultPackage.setText(java.getDefaultPackage());
  }

  /** Both paths are needed; a package, when given, must be a valid package name (else the project's name gives one). */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    URLPath sources = new URLPath();
    // StringTokenizer drops empty tokens between adjacent separators, and blank tokens are skipped
    // after trimming. With a colon separator, "a:: :b" yields just a and b.
    for (StringTokenizer st = new StringTokenizer(_sourcePath.getText(), File.pathSeparator); st.hasMoreTokens(); )
    {
      String dir = st.nextToken().trim();
      if (dir.length() > 0)
        sources.add(URLFactory.newDirURL(dir));
    }
    // Text that is blank or only separators yields no directories and is rejected before anything
    // is written.
    if (sources.size() == 0)
      throw new TraversalException(JProjectArb.getString(JProjectArb.NO_SOURCE_PATH_SPECIFIED), JProjectArb.getString(JProjectArb.TITLE_INVALID_SOURCE_PATH));
    String output = _outputDirectory.getText().trim();
    if (output.length() == 0)
      throw new TraversalException(JProjectArb.getString(JProjectArb.MSG_NULL_OUTPUT_DIR), JProjectArb.getString(JProjectArb.TITLE_BAD_OUTPUT_DIR));
    String pkg = _defaultPackage.getText().trim();
    // An empty package is allowed; only text that is present is checked.
    if (pkg.length() > 0 && !WizardFile.isPackageNameValid(pkg))
      throw new TraversalException(JProjectArb.format(JProjectArb.INVALID_PACKAGE_NAME, pkg), JProjectArb.getString(JProjectArb.TITLE_INVALID_PACKAGE_NAME));
    Project project = (Project) tc.find("Project");
    PropertyStorage data = getPropertyData(tc);
    PathsConfiguration.getInstance(project, data).setProjectSourcePath(sources);
    JavaProject.getInstance(project, data.getProperties()).setOutputDirectory(URLFactory.newDirURL(output));
    // A blank package removes the key instead of storing an empty string.
    if (pkg.length() > 0)
      data.getProperties().putString(JavaProject.DEFAULT_PACKAGE, pkg);
    else
      data.getProperties().remove(JavaProject.DEFAULT_PACKAGE);
  }

  public String getDataKey()
  {
    return PathsConfiguration.DATA_KEY;
  }

  public String[] getPropertyKeys()
  {
    return new String[] { PathsConfiguration.PROJECT_SOURCEPATH, JavaProject.OUTPUT_DIRECTORY, JavaProject.DEFAULT_PACKAGE };
  }
}
