/*
 * A filters page that reuses SelectionRulesPanel but points it at one of three rule sets of the
 * group's CdaSettings, picked in a combo box. _shown remembers which index's rules are on screen.
 * Switching the combo stores the edits into that set before the newly chosen one is loaded.
 * onEntry reads the settings from the file group, and getFilters hands the base class whichever
 * set is shown.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.common.CdaSettings;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.ProjectFileGroup;
import oracle.jdeveloper.deploy.common.SelectionRules;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * The filters page of a dependency-analysis file group: the rules applied before, during and
 * after the dependency analysis, one set at a time as chosen under "When:".
 */
public class CdaFiltersPanel extends SelectionRulesPanel
{
  private final JComboBox _when = new JComboBox(new String[] {
    CommonArb.getString(CommonArb.BEFORE_DEPENDENCY_ANALYSIS_LABEL), CommonArb.getString(CommonArb.DURING_DEPENDENCY_ANALYSIS_LABEL), CommonArb.getString(CommonArb.AFTER_DEPENDENCY_ANALYSIS_LABEL) });
  private transient CdaSettings _settings;
  private int _shown;

  public CdaFiltersPanel()
  {
    BorderLayout layout = (BorderLayout) getLayout();
    // Takes the label the superclass placed at NORTH and moves it under the "When:" row; the new
    // top panel then takes its place at NORTH.
    Component label = layout.getLayoutComponent(BorderLayout.NORTH);
    JPanel top = new JPanel(new BorderLayout(0, 5));
    JPanel when = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    when.add(new JLabel(CommonArb.getString(CommonArb.WHEN_LABEL)));
    when.add(_when);
    top.add(when, BorderLayout.NORTH);
    top.add(label, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    _when.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Store must run while _shown still names the old index; swapping the order would save the
        // edits into the newly chosen set.
        store(filters(_shown));
        _shown = _when.getSelectedIndex();
        load(filters(_shown));
      }
    });
    setHelpID("f1_depcdafilters_html");
  }

  public void onEntry(TraversableContext tc)
  {
    FileGroup group = FileGroupsEditor.getFileGroup(tc);
    // A group that is not a ProjectFileGroup has no settings, so every filters lookup returns
    // null.
    _settings = group instanceof ProjectFileGroup ? ((ProjectFileGroup) group).getCdaSettings() : null;
    // Synced with the combo before super.onEntry, so getFilters answers for the set the combo
    // shows.
    _shown = _when.getSelectedIndex();
    super.onEntry(tc);
  }

  protected SelectionRules getFilters(TraversableContext tc)
  {
    return filters(_shown);
  }

  private SelectionRules filters(int when)
  {
    if (_settings == null)
      return null;
    // 1 gives the during rules and 2 the after rules; 0 and any other value, such as -1 with
    // nothing selected, fall to the before rules.
    switch (when)
    {
      case 1:
        return _settings.getDuringFilters();
      case 2:
        return _settings.getAfterFilters();
      default:
        return _settings.getBeforeFilters();
    }
  }
}
