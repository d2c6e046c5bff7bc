/*
 * Fills its three controls from the traversable context on entry. On exit it checks them and
 * writes the project, the source directory URL and the overwrite flag back into that same context,
 * except when the user goes back. The project helper is shared by both directions, so the page and
 * its check always see the same project. The source folder shown defaults to the project's own,
 * and the text in the field is what gets saved.
 */
package oracle.jdevimpl.ejb.ejbimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbImporter;
import oracle.jdeveloper.ejb.EjbUtils;

/**
 * EJB import page: the project the beans go into (the wizard's context project, kept under
 * EjbImporter.PROJECT), the source folder their files are copied to (EjbImporter.PROJECT_SOURCEDIR,
 * the project's source folder unless changed) and whether existing files are overwritten.
 */
public class ImportProjectPanel extends DefaultTraversablePanel
{
  final JTextField projectField = new JTextField(30);
  final JTextField sourceDirField = new JTextField(30);
  final JCheckBox overwriteCheck = new JCheckBox("Overwrite Existing Files");

  public ImportProjectPanel()
  {
    setLayout(new GridBagLayout());
    // The project cannot be typed here, and onExit never reads this field; it only shows the
    // project found in the context.
    projectField.setEditable(false);
    add(new JLabel("Project:"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    add(projectField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    add(new JLabel("Source Directory:"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                         GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    add(sourceDirField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    // Weight 1.0 on both axes and a NORTHWEST anchor give all spare space to this last row, which
    // keeps the rows above packed at the top left.
    add(overwriteCheck, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Looks under EjbImporter.PROJECT first, then takes the project of the IDE Context stored under
   * "Context", and returns null when neither is there.
   */
  private static Project project(TraversableContext tc)
  {
    Project project = (Project) tc.find(EjbImporter.PROJECT);
    if (project == null)
    {
      Context context = (Context) tc.find("Context");
      project = context != null ? context.getProject() : null;
    }
    return project;
  }

  public void onEntry(TraversableContext tc)
  {
    Project project = project(tc);
    projectField.setText(project != null ? URLFileSystem.getPlatformPathName(project.getURL()) : "");
    // A directory already in the context wins over the project default, so coming back to the page
    // shows the path onExit stored.
    URL sourceDir = (URL) tc.find(EjbImporter.PROJECT_SOURCEDIR);
    if (sourceDir == null && project != null)
      sourceDir = EjbUtils.getProjectSourceDir(project);
    sourceDirField.setText(sourceDir != null ? URLFileSystem.getPlatformPathName(sourceDir) : "");
    // Only an explicit Boolean.TRUE checks the box; a missing or non-Boolean value leaves it
    // cleared.
    overwriteCheck.setSelected(Boolean.TRUE.equals(tc.find(EjbImporter.OVERWRITE_EXISTING_FILES)));
  }

  /** A project and a source directory are needed. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Back (direction 2) leaves the page unchecked
    if (tc.getDirection() == 2)
      return;
    // This check matters even though the field is read-only, because the helper returns null when
    // the context has no project at all.
    Project project = project(tc);
    if (project == null)
      throw new TraversalException("Select the project to import the beans into.");
    // The text is trimmed, so a field of spaces counts as empty.
    String dir = sourceDirField.getText().trim();
    if (dir.length() == 0)
      throw new TraversalException("Specify the source directory of the project.");
    // Storing the project pins a fallback project under PROJECT, so later pages find it directly.
    tc.put(EjbImporter.PROJECT, project);
    tc.put(EjbImporter.PROJECT_SOURCEDIR, URLFactory.newDirURL(new File(dir)));
    // The flag is stored as a Boolean so that onEntry's Boolean.TRUE test reads it back.
    tc.put(EjbImporter.OVERWRITE_EXISTING_FILES, Boolean.valueOf(overwriteCheck.isSelected()));
  }
}
