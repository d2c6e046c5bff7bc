/*
 * Fills a CheckedList with the libraries of the project CommonEditor returns, each keyed by its
 * library ID and checked when the library file group already lists that ID, and sets the check box
 * from the group's selection mode. onExit writes the checked IDs back in list order, so IDs the
 * group held for libraries not listed here are dropped, and maps the box to mode 0 or 1.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.common.LibraryFileGroup;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * The contributors page of a library file group: the project's libraries, checked when the group
 * names them, and whether the libraries go into the output as archive files (selection mode 0) or
 * as their contents.
 */
public class LibraryContributorsPanel extends DefaultTraversablePanel
{
  private final CheckedList _libraries = new CheckedList();
  private final JCheckBox _asFiles = new JCheckBox();

  public LibraryContributorsPanel()
  {
    setLayout(new BorderLayout(0, 5));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, _libraries, CommonArb.getString(CommonArb.LIBRARIES_SELECTED_FOR_DEPLOYMENT_TREE_LABEL));
    ResourceUtils.resButton(_asFiles, CommonArb.getString(CommonArb.INCLUDE_JAR_FILES_IN_OUTPUT));
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(_libraries), BorderLayout.CENTER);
    add(_asFiles, BorderLayout.SOUTH);
    setHelpID("f1_depfglib_html");
  }

  public void onEntry(TraversableContext tc)
  {
    LibraryFileGroup group = FileGroupsEditor.getLibraryFileGroup(tc);
    Object[] ids = group.getSelectedLibraries();
    // A null selection is read as empty, so contains below needs no null check.
    List selected = Arrays.asList(ids != null ? ids : new Object[0]);
    _libraries.clear();
    Project project = (Project) CommonEditor.getProject(tc);
    // With no project no libraries are listed, and leaving the page then stores an empty
    // selection.
    JLibrary[] libraries = project != null ? JProjectLibraries.getInstance(project).getLibraries() : null;
    for (int i = 0; libraries != null && i < libraries.length; i++)
      if (libraries[i] != null)
        _libraries.add(libraries[i].getID(), libraries[i].getName(),
                       selected.contains(libraries[i].getID()));
    // Any mode other than 0 leaves the box unchecked, and onExit then saves it as 1.
    _asFiles.setSelected(group.getSelectionMode() == 0);
  }

  public void onExit(TraversableContext tc)
  {
    LibraryFileGroup group = FileGroupsEditor.getLibraryFileGroup(tc);
    group.setSelectedLibraries(_libraries.getCheckedValues().toArray());
    group.setSelectionMode(_asFiles.isSelected() ? 0 : 1);
  }
}
