/*
 * Renders a table cell as a centred check mark when its value is Boolean.TRUE and as an empty cell
 * otherwise. The renderer serves as the 13-pixel square icon it paints. Each render also resets
 * the accessible name, so screen readers hear the cell's state rather than its text.
 */
package oracle.jdevimpl.webservices.uddi.util;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

public final class CheckRenderer extends DefaultTableCellRenderer
  implements Icon {
    private static final int ICON_SIZE = 13;

    public CheckRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);
        // This name is only the starting value; every call to getTableCellRendererComponent
        // replaces it.
        String accessibleName = UDDIArb.getString(UDDIArb.FIND_WIZ_ADA_TMODEL_IS_WSDL);
        getAccessibleContext().setAccessibleName(accessibleName);
    }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                     boolean isSelected,
                                                     boolean hasFocus,
                                                     int row, int col) {
        // Passing null instead of the value means the superclass sets no text, so only the icon is
        // visible.
        super.getTableCellRendererComponent(table, null,
          isSelected, hasFocus, row, col);
        setIcon(Boolean.TRUE.equals(value) ? CheckRenderer.this : null);
        
    String accessibleName = UDDIArb.getString(UDDIArb.FIND_WIZ_ADA_RESPONSE_FALSE);
    
    // There are three states: null reads as loading, TRUE as true, and any other value, including
    // FALSE, as false.
    if (value == null)
        accessibleName = UDDIArb.getString(UDDIArb.FIND_WIZ_ADA_TMODEL_IS_LOADING);
      else if (Boolean.TRUE.equals(value))
        accessibleName = UDDIArb.getString(UDDIArb.FIND_WIZ_ADA_RESPONSE_TRUE);

    getAccessibleContext().setAccessibleName(accessibleName);

    return this;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Drawing in the component's foreground colour means the mark follows the colours the
        // superclass applied for selected or unselected rows.
        g.setColor(c.getForeground());
        // With x and y at 0, the bar covers columns 3–4 and rows 5–9. The two lines from (9,3) and
        // (9,4) down to the bar form a two-pixel-thick stroke.
        g.fillRect(x + 3, y + 5, 2, 5);
        g.drawLine(x + 9, y + 3, x + 5, y + 7);
        g.drawLine(x + 9, y + 4, x + 5, y + 8);
    }

    public int getIconWidth() {
        return ICON_SIZE;
    }

    public int getIconHeight() {
        return ICON_SIZE;
    }
}
