/*
 * Builds a chooser with two lists. The filters passed in fill the left list, and the right list
 * starts empty. A double click on either list moves its selected filter to the end of the other.
 * Both lists use a DefaultListModel, which the casts here and in moveOnDoubleClick rely on. The
 * New... button's handling goes to FilterPanelActionListener, which is given this panel.
 */
package oracle.jdevimpl.vcs.util;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.net.URLFilter;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.vcs.util.res.UtilArb;

/**
 * Filter Files page: the filters available and those selected; a double click moves a filter
 * from one list to the other, New... defines a filter with a page of the class given (a
 * CreateFilterPanel) and selects it.
 */
public class FilterPanel extends JPanel
{
  final Class _filterPanelClass;
  final JList m_availableList = new JList(new DefaultListModel());
  final JList m_selectedList = new JList(new DefaultListModel());

  public FilterPanel(URLFilter[] available, Class filterPanelClass)
  {
    super(new BorderLayout(0, 5));
    _filterPanelClass = filterPanelClass;
    // Filters keep the order of the array, and each one is shown by its toString.
    for (int i = 0; i < available.length; i++)
      ((DefaultListModel) m_availableList.getModel()).addElement(available[i]);
    // One row of two equal cells with an 8-pixel gap, so both lists get the same width.
    JPanel lists = new JPanel(new GridLayout(1, 2, 8, 0));
    lists.add(titled(m_availableList, UtilArb.FILTER_AVAILABLE));
    lists.add(titled(m_selectedList, UtilArb.FILTER_SELECTED));
    add(lists, BorderLayout.CENTER);
    JButton newFilter = new JButton();
    ResourceUtils.resButton(newFilter, UtilArb.getString(UtilArb.FILTER_NEW));
    newFilter.addActionListener(new FilterPanelActionListener(this));
    JPanel buttons = new JPanel(new BorderLayout());
    buttons.add(newFilter, BorderLayout.EAST);
    add(buttons, BorderLayout.SOUTH);
    moveOnDoubleClick(m_availableList, m_selectedList);
    moveOnDoubleClick(m_selectedList, m_availableList);
  }

  private static JPanel titled(JList list, int labelKey)
  {
    JPanel panel = new JPanel(new BorderLayout(0, 3));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, list, UtilArb.getString(labelKey));
    panel.add(label, BorderLayout.NORTH);
    panel.add(new JScrollPane(list), BorderLayout.CENTER);
    return panel;
  }

  private static void moveOnDoubleClick(final JList from, final JList to)
  {
    from.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        int i = from.getSelectedIndex();
        // A selected index of -1 means nothing is selected, and the guard skips it. The element is
        // removed before it is appended, so the filter is only ever in one list.
        if (e.getClickCount() == 2 && i >= 0)
          ((DefaultListModel) to.getModel()).addElement(((DefaultListModel) from.getModel()).remove(i));
      }
    });
  }
}
