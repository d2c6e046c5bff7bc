/*
 * Shows the welcome-file-list's entries in a one-column table with no header or grid. Rows are
 * read from and written to the element list directly, so an edited cell changes the descriptor
 * with no separate apply step.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.WelcomeFileList;

/**
 * The welcome files of one welcome-file-list, one a row, edited in place.
 */
class WelcomeFileListTablePanel extends DefaultTraversablePanel
{
  /**
   * The list being edited, or null when the context has none, which shows as an empty table.
   */
  private ElementList _welcomeFiles;

  private final AbstractTableModel _model = new AbstractTableModel()
  {
    public int getRowCount()
    {
      return _welcomeFiles == null ? 0 : _welcomeFiles.size();
    }

    public int getColumnCount()
    {
      return 1;
    }

    public Object getValueAt(int row, int column)
    {
      return _welcomeFiles.get(row);
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }

    public void setValueAt(Object value, int row, int column)
    {
      // Writes straight into the element list; no copy is kept to apply later.
      _welcomeFiles.set(row, value);
    }
  };

  private final JTable _table = new JTable(_model);

  WelcomeFileListTablePanel()
  {
    setLayout(new BorderLayout());
    _table.setTableHeader(null);
    _table.setShowGrid(false);
    add(new JScrollPane(_table), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    WelcomeFileList welcomeFileList = WebAppEditor.getWelcomeFileList(tc);
    _welcomeFiles = welcomeFileList != null ? welcomeFileList.getWelcomeFiles() : null;
    _model.fireTableDataChanged();
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // A cell still being edited holds its text in the editor; stopping the edit pushes that text
    // through setValueAt before the page is left.
    if (_table.isEditing())
      _table.getCellEditor().stopCellEditing();
  }
}
