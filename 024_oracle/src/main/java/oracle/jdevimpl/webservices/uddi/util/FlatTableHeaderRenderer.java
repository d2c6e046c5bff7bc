/*
 * Renders table header cells with a thin bevel border and 2-pixel side padding. The column passed
 * to setClicked is drawn lowered, and all other columns raised. Horizontal alignment comes from
 * the table model when it is an AlignableTableModel, and defaults to left otherwise.
 */
package oracle.jdevimpl.webservices.uddi.util;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.ide.controls.ThinBevel;

public final class FlatTableHeaderRenderer extends DefaultTableCellRenderer {
  private ThinBevel m_raisedBorder;
  private ThinBevel m_loweredBorder;
  private Border spaceBorder;
  private Border mainRaisedBorder;

  private Border mainLoweredBorder;
  /**
   * -1 means no column is drawn pressed.
   */
  private int m_colClicked;

  void initFields() {
    m_raisedBorder = new ThinBevel(0);
    m_loweredBorder = new ThinBevel(1);
    spaceBorder = BorderFactory.createEmptyBorder(0, 2, 0, 2);
    mainRaisedBorder =
      BorderFactory.createCompoundBorder(m_raisedBorder, spaceBorder);
    mainLoweredBorder =
      BorderFactory.createCompoundBorder(m_loweredBorder, spaceBorder);
    m_colClicked = -1;
  }

  public void setClicked(int col) {
    m_colClicked = col;
  }

  public Component getTableCellRendererComponent(
  JTable table, Object value, 
  boolean isSelected, boolean hasFocus, 
  int row, int column) {
    // A null header value is shown as the text "null".
    setText(String.valueOf(value));
    
    if (table.getModel() instanceof AlignableTableModel) {
      setHorizontalAlignment(((AlignableTableModel)table.getModel()).getAlignment(column));
    } else {
      setHorizontalAlignment(SwingConstants.LEFT);
    }
    // The renderer is not opaque, so the header's own background shows through.
    setOpaque(false);
    if ((m_colClicked != -1) && (m_colClicked == column)) {
      setBorder(mainLoweredBorder);
    } else {
      setBorder(mainRaisedBorder);
    }
    // The header's enabled look follows the table's.
    setEnabled(table.isEnabled());
    return this;
  }

  public FlatTableHeaderRenderer() {
    initFields();
  }
}
