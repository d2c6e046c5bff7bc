package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The custom editor of a class attribute: the style classes the page's style sheets define, the
 * attribute's current classes selected; several may be chosen when multiple is set. The value is
 * the chosen classes separated by spaces.
 */
class StyleClassListPanel extends JPanel
{
  StyleClassListPanel(Collection candidates, String current, boolean multiple)
  {
    super(new BorderLayout(0, 5));
    Set names = new TreeSet(candidates);
    List currentClasses = current == null ? new ArrayList()
      : new ArrayList(Arrays.asList(current.trim().split("\\s+")));
    currentClasses.remove("");
    names.addAll(currentClasses);
    _list = new JList(names.toArray());
    _list.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                                    : ListSelectionModel.SINGLE_SELECTION);
    List all = new ArrayList(names);
    int[] selected = new int[currentClasses.size()];
    for (int i = 0; i < selected.length; i++)
      selected[i] = all.indexOf(currentClasses.get(i));
    _list.setSelectedIndices(selected);
    add(new JLabel("Style classes:"), BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
  }

  /** The chosen classes, separated by spaces, in the list's order. */
  String getList()
  {
    Set chosen = new LinkedHashSet(_list.getSelectedValuesList());
    return String.join(" ", chosen);
  }

  final JList _list;
}
