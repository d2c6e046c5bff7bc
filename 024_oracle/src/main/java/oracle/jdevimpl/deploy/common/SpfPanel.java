package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.ProjectFileGroup;
import oracle.jdeveloper.deploy.common.SelectedProjectFiles;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * The selected-project-files page: the files of the project's output directory, each with a check
 * box; the checked ones are the {@link SelectedProjectFiles} the page finds under
 * {@link SpfEditor#SELECTED_PROJECT_FILES_KEY} (or the key the editor links it to).
 */
public class SpfPanel extends DefaultTraversablePanel
{
  private final CheckedList _files = new CheckedList();

  public SpfPanel()
  {
    setLayout(new BorderLayout(0, 5));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, _files, CommonArb.getString(CommonArb.SPF_PANEL_PROMPT));
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(_files), BorderLayout.CENTER);
    setHelpID("f1_depspf_html");
  }

  public void onEntry(TraversableContext tc)
  {
    SelectedProjectFiles selected = getSelectedProjectFiles(tc);
    Project project = (Project) CommonEditor.getProject(tc);
    Map files = new TreeMap();
    if (project != null)
      CheckedList.listFiles(JavaProject.getInstance(project).getOutputDirectory(), files);
    // Selected files no longer in the output directory stay listed (and checked).
    for (Iterator it = selected.iterator(); it.hasNext(); )
    {
      URL url = (URL) it.next();
      if (!files.containsValue(url))
        files.put(URLFileSystem.getPlatformPathName(url), url);
    }
    _files.clear();
    for (Iterator it = files.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry) it.next();
      _files.add(e.getValue(), (String) e.getKey(), selected.contains(e.getValue()));
    }
  }

  public void onExit(TraversableContext tc)
  {
    SelectedProjectFiles selected = getSelectedProjectFiles(tc);
    selected.clear();
    selected.addAll(_files.getCheckedValues());
  }

  /**
   * The files the page edits: those under its key, else those of the dependency-analysis file
   * group it is shown for; a profile that has none yet gets an empty list.
   */
  private static SelectedProjectFiles getSelectedProjectFiles(TraversableContext tc)
  {
    SelectedProjectFiles files =
      (SelectedProjectFiles) tc.find(SpfEditor.SELECTED_PROJECT_FILES_KEY);
    FileGroup group = files == null ? FileGroupsEditor.getFileGroup(tc) : null;
    if (group instanceof ProjectFileGroup)
      files = ((ProjectFileGroup) group).getSelectedProjectFiles();
    else if (files == null)
    {
      files = new SelectedProjectFiles();
      tc.findAndReplace(SpfEditor.SELECTED_PROJECT_FILES_KEY, files);
    }
    return files;
  }
}
