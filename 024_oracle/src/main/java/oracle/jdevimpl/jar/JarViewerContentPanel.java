package oracle.jdevimpl.jar;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.ide.net.JarIndex;
import oracle.ide.net.JarIndexEntry;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.util.AccessibleUtils;
import oracle.jdeveloper.resource.ViewersArb;

/**
 * The archive viewer's panel: a table of the archive's entries (path, date, size, compressed
 * size); a double click on a row opens that entry (JarViewerContentPanel$2).
 */
final class JarViewerContentPanel extends JPanel
{
  private JarNode _jarNode;
  private final JarFileTableModel _model = new JarFileTableModel();
  private final JTable _table = new JTable(_model);

  JarViewerContentPanel()
  {
    super(new BorderLayout());
    AccessibleUtils.updateAccessibleName(_table, ViewersArb.getString(ViewersArb.ZIP_VIEWER_ACCESSIBLE_LABEL), true);
    _table.addMouseListener(new JarViewerContentPanel$2(this));
    add(new JScrollPane(_table), BorderLayout.CENTER);
  }

  /** Shows the entries of jarNode, which must be open (its file is read through JarUtil). */
  void setNode(JarNode jarNode)
  {
    _jarNode = jarNode;
    ArrayList rows = new ArrayList();
    URL jarURL = URLFactory.newFileURL(jarNode.getFile());
    JarIndex index = JarUtil.getJarIndex(jarURL);
    if (index != null)
    {
      for (int i = 0; i < index.getNumEntries(); i++)
      {
        JarIndexEntry entry = index.getEntryAt(i);
        ArrayList row = new ArrayList(4);
        row.add(entry.getName());
        row.add(new Date(entry.getTime()));
        row.add(Integer.valueOf((int) entry.getSize()));
        row.add(Integer.valueOf((int) entry.getCompressedSize()));
        rows.add(row);
      }
    }
    _model.setData(rows);
  }

  JarFileTableModel getTableModel()
  {
    return _model;
  }

  static JarNode getJarNode(JarViewerContentPanel panel)
  {
    return panel._jarNode;
  }

  static JTable getTable(JarViewerContentPanel panel)
  {
    return panel._table;
  }
}
