/*
 * Shows the files that a packaging file group's contributors supply as a checked list, with each
 * check taken from whether the group's selection rules include that path. onEntry rebuilds the
 * list from the contributor path each time the page is entered. onExit compares each check against
 * the rules again and adds an include or exclude rule only for files whose check now disagrees.
 * Files whose check still matches leave the rules untouched, so leaving the page without changes
 * adds no rules.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.SelectionRules;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * The files page of a file group's filters: the merged contents of the group's contributors, each
 * file checked when the filters include it. A file whose check is changed gets a rule of its own
 * ahead of the others (include or exclude of its path).
 */
public class SelectionRulesTreePanel extends DefaultTraversablePanel
{
  /**
   * Each file path is both the value and the label of its row; onExit reads the path back by
   * index.
   */
  private final CheckedList _files = new CheckedList();
  /**
   * The html wrapper lets the label wrap long hint text. The hint stays hidden unless onEntry
   * finds a contributor whose type is 2.
   */
  private final JLabel _hint = new JLabel("<html>" + CommonArb.getString(CommonArb.SELECTION_RULES_TREE_HINT_TEXT) + "</html>");

  public SelectionRulesTreePanel()
  {
    setLayout(new BorderLayout(0, 5));
    JPanel top = new JPanel(new BorderLayout(0, 5));
    top.add(_hint, BorderLayout.NORTH);
    JLabel label = new JLabel(CommonArb.getString(CommonArb.SELECTION_RULES_TREE_ROOT_NODE));
    label.setLabelFor(_files);
    top.add(label, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(_files), BorderLayout.CENTER);
    setHelpID("f1_depfgfilters_html");
  }

  public void onEntry(TraversableContext tc)
  {
    // The list is cleared before the early return, so a page with no filters or no project shows
    // an empty list rather than the previous group's files.
    _files.clear();
    FileGroup group = FileGroupsEditor.getFileGroup(tc);
    SelectionRules filters = SelectionRulesPanel.getGroupFilters(tc);
    Project project = (Project) CommonEditor.getProject(tc);
    _hint.setVisible(false);
    if (filters == null || project == null)
      return;
    PackagingFileGroup packaging = (PackagingFileGroup) group;
    Contributor[] contributors = packaging.getContributors();
    for (int i = 0; contributors != null && i < contributors.length; i++)
      if (contributors[i] != null && contributors[i].getType() == 2)
        _hint.setVisible(true);
    // The TreeMap keeps the paths sorted and merges duplicates, so a path supplied by two
    // contributor entries is listed once.
    Map files = new TreeMap();
    URLPath path = FileGroupsEditor.getContribPath(packaging, project);
    java.net.URL[] entries = path.getEntries();
    for (int i = 0; entries != null && i < entries.length; i++)
      CheckedList.listFiles(entries[i], files);
    for (Iterator it = files.keySet().iterator(); it.hasNext(); )
    {
      String file = (String) it.next();
      // The initial check is the rules' current verdict for the path.
      _files.add(file, file, filters.isIncluded(file));
    }
  }

  public void onExit(TraversableContext tc)
  {
    SelectionRules filters = SelectionRulesPanel.getGroupFilters(tc);
    if (filters == null)
      return;
    for (int i = 0; i < _files.getItemCount(); i++)
    {
      String file = (String) _files.getValue(i);
      // Only a disagreement adds a rule. For example, a file the rules include that the user
      // unchecks gets addExclude(file, true), while a file left as shown adds nothing.
      if (_files.isChecked(i) != filters.isIncluded(file))
      {
        if (_files.isChecked(i))
          filters.addInclude(file, true);
        else
          filters.addExclude(file, true);
      }
    }
  }
}
