package oracle.jdevimpl.runner.profile;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

/**
 * The event window's panel: the events' time line above their table. Choosing an event in either
 * chooses it in the other; a new table content is drawn again in the time line.
 */
class EventProfPanel extends JPanel
{
  final JTable _table;
  final ProfHistPanel _php;

  EventProfPanel(EventTable events)
  {
    super(new BorderLayout());
    _table = new JTable(events.getModel());
    _php = new ProfHistPanel(events);
    _table.getSelectionModel().addListSelectionListener(new EventProfPanelSelectionListener(this));
    events.getModel().addTableModelListener(new EventProfPanelTableListener(this));
    _php.addPropertyChangeListener(ProfHistPanel.SELECTED_EVENT, new EventProfPanelGraphListener(this));
    add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, _php, new JScrollPane(_table)), BorderLayout.CENTER);
  }

  /** The time line chose an event (its row, -1 for none): the table follows. */
  void graphSelectionChange(PropertyChangeEvent e)
  {
    int row = ((Integer) e.getNewValue()).intValue();
    if (row < 0)
      _table.clearSelection();
    else if (_table.getSelectedRow() != row)
      _table.getSelectionModel().setSelectionInterval(row, row);
  }

  /** The table chose an event: the time line marks it. */
  void tableSelectionChange(ListSelectionEvent e)
  {
    _php.setSelected(_table.getSelectedRow());
  }
}
