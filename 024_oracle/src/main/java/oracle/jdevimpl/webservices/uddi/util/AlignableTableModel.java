package oracle.jdevimpl.webservices.uddi.util;

import javax.swing.table.TableModel;

/**
 * A table model that says how each column's header is aligned (a SwingConstants value).
 */
public interface AlignableTableModel extends TableModel
{
  int getAlignment(int column);
}
