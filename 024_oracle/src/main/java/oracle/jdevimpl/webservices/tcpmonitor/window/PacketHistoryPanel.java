/*
 * Keeps a table in step with the model's history list, which the table model reads live on every
 * call. List events from any thread become table events on the event thread in changed. changed
 * compares the list's size with m_rowCount, the number of rows the table was last told about. A
 * selected row is passed, through TCPMonitorWindow.getInstance, to the window's data panel and
 * tool bar.
 */
package oracle.jdevimpl.webservices.tcpmonitor.window;

import java.awt.BorderLayout;
import java.text.DateFormat;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import oracle.jdevimpl.webservices.tcpmonitor.model.HttpRequest;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpResponse;
import oracle.jdevimpl.webservices.tcpmonitor.model.MessagePair;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;

/**
 * The history of the packet monitor: one row per relayed exchange of the model's history list,
 * in the order relayed. Selecting a row shows its request and response in the data panel and
 * sets the tool bar's buttons for it.
 */
public final class PacketHistoryPanel extends JPanel
{
  /**
   * Public so the window can give the table focus.
   */
  public JTable m_table;
  private final PacketMonitorModel m_model;
  private final HistoryTableModel m_tableModel;
  /**
   * Rows the JTable has been notified of; it starts at the history's size, so entries already
   * present need no insert event.
   */
  private int m_rowCount;

  public PacketHistoryPanel(PacketMonitorModel model)
  {
    super(new BorderLayout());
    m_model = model;
    m_tableModel = new HistoryTableModel();
    m_rowCount = m_tableModel.getRowCount();
    m_table = new JTable(m_tableModel);
    m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // Only the final selection of a drag or key sequence is passed on.
        if (!e.getValueIsAdjusting())
          rowSelected(m_table.getSelectedRow());
      }
    });
    // The monitors add to the history list on their own threads; the table follows on the event
    // thread.
    m_model.getHistoryList().addListDataListener(new ListDataListener()
    {
      public void intervalAdded(ListDataEvent e)
      {
        changed();
      }

      public void intervalRemoved(ListDataEvent e)
      {
        changed();
      }

      public void contentsChanged(ListDataEvent e)
      {
        changed();
      }
    });
    add(new JScrollPane(m_table), BorderLayout.CENTER);
  }

  private void changed()
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        // a new row clears the table's selection; the row the user was looking at stays selected
        int selected = m_table.getSelectedRow();
        int shown = m_rowCount;
        m_rowCount = m_tableModel.getRowCount();
        // A shorter list may have lost rows anywhere, so the whole table is rebuilt.
        if (m_rowCount < shown)
          m_tableModel.fireTableDataChanged();
        else
        {
          // Rows already shown are repainted, since cells such as the status may have been filled
          // in meanwhile, and then the new rows are inserted: with 3 rows shown and 5 now, rows 0
          // to 2 are updated and rows 3 to 4 inserted.
          if (shown > 0)
            m_tableModel.fireTableRowsUpdated(0, shown - 1);
          if (m_rowCount > shown)
            m_tableModel.fireTableRowsInserted(shown, m_rowCount - 1);
        }
        // The old index is restored only if it still exists after the list shrank.
        if (selected != -1 && selected < m_table.getRowCount())
          m_table.setRowSelectionInterval(selected, selected);
        // With no row selected, -1 + 1 = 0, so Next is enabled whenever the history has an entry.
        PacketMonitorToolbar toolbar = TCPMonitorWindow.getInstance(m_model).getMonitorToolbar();
        if (toolbar != null)
          toolbar.setNextEnabled(m_table.getSelectedRow() + 1 < m_model.getHistoryList().getSize());
      }
    });
  }

  private void rowSelected(int row)
  {
    TCPMonitorWindow window = TCPMonitorWindow.getInstance(m_model);
    window.getDataPanel().setData(row);
    PacketMonitorToolbar toolbar = window.getMonitorToolbar();
    // row is -1 when the selection is cleared, and the data panel is passed -1 too.
    boolean selected = row != -1;
    toolbar.setSaveEnabled(selected);
    toolbar.setSwitchEnabled(selected);
    // With 5 entries, row 0 disables Previous and row 4 disables Next.
    toolbar.setPreviousEnabled(row > 0);
    toolbar.setNextEnabled(row + 1 < m_model.getHistoryList().getSize());
    if (selected)
      toolbar.setResendEnabledForRow(row);
    else
      toolbar.setResendEnabled(false);
  }

  /** The columns: number, time, type, URL, sender, status line of the response. */
  private final class HistoryTableModel extends AbstractTableModel
  {
    private final String[] m_columns = { "#", "Time", "Type", "URL", "From", "Status" };

    public int getRowCount()
    {
      return m_model.getHistoryList().getSize();
    }

    public int getColumnCount()
    {
      return m_columns.length;
    }

    public String getColumnName(int column)
    {
      return m_columns[column];
    }

    public Object getValueAt(int row, int column)
    {
      DefaultListModel history = m_model.getHistoryList();
      // The list is read live, so the table can ask for a row that was removed before its event
      // was handled; such cells are empty.
      if (row >= history.getSize())
        return null;
      MessagePair pair = (MessagePair) history.getElementAt(row);
      // Rows are numbered from 1, and the same number is the key of the request and response in
      // the model.
      String id = Integer.toString(row + 1);
      HttpRequest req = m_model.getRequest(id);
      HttpResponse resp = m_model.getResponse(id);
      switch (column)
      {
        case 0:
          return id;
        case 1:
          // Uses the default locale's time format; empty when there is no request or timestamp.
          return req == null || req.getTimeStamp() == null ? ""
            : DateFormat.getTimeInstance().format(req.getTimeStamp());
        case 2:
          return req == null ? "" : req.getMessageType();
        case 3:
          return pair.getProperty("URL");
        case 4:
          return pair.getProperty("FROM");
        // Column 5: the response's start line, empty until a response is recorded.
        default:
          return resp == null ? "" : resp.getStartLine();
      }
    }
  }
}
