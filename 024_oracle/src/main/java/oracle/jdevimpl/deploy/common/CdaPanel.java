package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.ProjectFileGroup;
import oracle.jdeveloper.deploy.common.SelectedArchives;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryDefinition;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * The libraries page of a dependency-analysis file group: the archives of the project's libraries,
 * each with a check box; the checked ones are the {@link SelectedArchives} found under
 * {@link CommonEditor#SELECTED_ARCHIVES_KEY} (or the key the editor links it to), either added to
 * the dependency analyzer's class path (selection mode 2) or with their contents in the output.
 */
public class CdaPanel extends DefaultTraversablePanel
{
  private final CheckedList _archives = new CheckedList();
  private final JRadioButton _rbClassPath;
  private final JRadioButton _rbContents;

  public CdaPanel()
  {
    this(true);
  }

  /** withModes: whether the page asks how the archives are used. */
  protected CdaPanel(boolean withModes)
  {
    setLayout(new BorderLayout(0, 5));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, _archives, CommonArb.getString(CommonArb.DEP_ANALYZER_LIBRARIES_LABEL));
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(_archives), BorderLayout.CENTER);
    if (withModes)
    {
      _rbClassPath = new JRadioButton();
      _rbContents = new JRadioButton();
      ResourceUtils.resButton(_rbClassPath, CommonArb.getString(CommonArb.RB_ADD_TO_DEP_ANALYZER_CLASSPATH));
      ResourceUtils.resButton(_rbContents, CommonArb.getString(CommonArb.RB_INCLUDE_ALL_ARCHIVE_CONTENTS));
      ButtonGroup group = new ButtonGroup();
      group.add(_rbClassPath);
      group.add(_rbContents);
      JPanel modes = new JPanel(new BorderLayout());
      modes.add(new JLabel(CommonArb.getString(CommonArb.HOW_SHOULD_LIBRARIES_BE_USED_PROMPT)), BorderLayout.NORTH);
      modes.add(_rbClassPath, BorderLayout.CENTER);
      modes.add(_rbContents, BorderLayout.SOUTH);
      add(modes, BorderLayout.SOUTH);
    }
    else
    {
      _rbClassPath = null;
      _rbContents = null;
    }
    setHelpID("f1_depcda_html");
  }

  public void onEntry(TraversableContext tc)
  {
    SelectedArchives selected = getSelectedArchives(tc);
    List archives = libraryArchives((Project) CommonEditor.getProject(tc));
    for (int i = 0; i < selected.size(); i++)
      if (!archives.contains(selected.get(i)))
        archives.add(selected.get(i));
    _archives.clear();
    for (int i = 0; i < archives.size(); i++)
    {
      URL url = (URL) archives.get(i);
      _archives.add(url, URLFileSystem.getPlatformPathName(url), selected.contains(url));
    }
    if (_rbClassPath != null)
    {
      _rbClassPath.setSelected(selected.getSelectionMode() == 2);
      _rbContents.setSelected(selected.getSelectionMode() != 2);
    }
  }

  public void onExit(TraversableContext tc)
  {
    SelectedArchives selected = getSelectedArchives(tc);
    selected.clear();
    selected.addAll(_archives.getCheckedValues());
    if (_rbClassPath != null)
      selected.setSelectionMode(_rbClassPath.isSelected() ? 2 : 0);
  }

  /**
   * The archives the page edits: those under its key, else those of the dependency-analysis file
   * group it is shown for; a profile that has none yet gets an empty list.
   */
  private static SelectedArchives getSelectedArchives(TraversableContext tc)
  {
    SelectedArchives archives = CommonEditor.getSelectedArchives(tc);
    FileGroup group = archives == null ? FileGroupsEditor.getFileGroup(tc) : null;
    if (group instanceof ProjectFileGroup)
      archives = ((ProjectFileGroup) group).getCdaSettings().getSelectedArchives();
    else if (archives == null)
    {
      CommonEditor.putSelectedArchives(null, tc);
      archives = CommonEditor.getSelectedArchives(tc);
    }
    return archives;
  }

  /** The archive files on the class paths of the project's libraries, in library order. */
  private static List libraryArchives(Project project)
  {
    List archives = new ArrayList();
    if (project == null)
      return archives;
    JProjectLibraries libs = JProjectLibraries.getInstance(project);
    JLibrary[] libraries = libs.getLibraries();
    for (int i = 0; libraries != null && i < libraries.length; i++)
    {
      JLibraryDefinition def = libraries[i] != null
        ? libraries[i].getLibraryDefinition(libs.getJdkVersionNumber()) : null;
      URLPath cp = def != null ? def.getClassPath() : null;
      URL[] entries = cp != null ? cp.getEntries() : null;
      for (int j = 0; entries != null && j < entries.length; j++)
      {
        URL archive = JarUtil.getJarFileURL(entries[j]);
        if (archive != null && !archives.contains(archive))
          archives.add(archive);
      }
    }
    return archives;
  }
}
