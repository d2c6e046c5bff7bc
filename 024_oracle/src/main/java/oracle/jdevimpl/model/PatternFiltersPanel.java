package oracle.jdevimpl.model;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.util.PatternFilter;
import oracle.ide.util.PatternFilters;
import oracle.javatools.xml.bind.ElementListEvent;
import oracle.javatools.xml.bind.ElementListListener;

/**
 * Edits the include/exclude rules of a working set: the rules are listed ("+pattern" includes,
 * "-pattern" excludes) and each change of the list is written back to the PatternFilters.
 */
public class PatternFiltersPanel extends JPanel
{
  private final DefaultListModel _rules = new DefaultListModel();
  private final List<ElementListListener> _listeners = new ArrayList<ElementListListener>();

  public PatternFiltersPanel(PatternFilters filters)
  {
    super(new BorderLayout());
    for (PatternFilter f : filters.getFilters())
      _rules.addElement(f);
    add(new JScrollPane(new JList(_rules)), BorderLayout.CENTER);
    _listeners.add(new PatternFiltersPanel$1(this, filters));
  }

  /** Adds a rule at the end. */
  public void addRule(String pattern, boolean include)
  {
    _rules.addElement(include ? PatternFilter.newInclude(pattern) : PatternFilter.newExclude(pattern));
    ElementListEvent e = new ElementListEvent(this, _rules.size() - 1);
    for (ElementListListener l : _listeners)
      l.elementsAdded(e);
  }

  public void removeRule(int index)
  {
    _rules.remove(index);
    ElementListEvent e = new ElementListEvent(this, index);
    for (ElementListListener l : _listeners)
      l.elementsRemoved(e);
  }

  /** Writes the listed rules to filters. */
  private void updateFilters(PatternFilters filters)
  {
    PatternFilter[] rules = new PatternFilter[_rules.size()];
    _rules.copyInto(rules);
    filters.setFilters(rules);
  }

  static void updateFilters(PatternFiltersPanel panel, PatternFilters filters)
  {
    panel.updateFilters(filters);
  }
}
