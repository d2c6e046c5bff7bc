// Stand-in for the IDE's table cell renderer: the plain label renderer of a NiceTable.
package oracle.javatools.controls.nicetable;

import javax.swing.table.DefaultTableCellRenderer;

public class NiceTableCellRenderer extends DefaultTableCellRenderer
{
}
