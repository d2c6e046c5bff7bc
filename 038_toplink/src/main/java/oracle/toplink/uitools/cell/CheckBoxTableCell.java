package oracle.toplink.uitools.cell;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.toplink.uitools.CheckBox;
import oracle.toplink.utility.TriStateBoolean;

/**
 * A single check box from the superclass serves as both renderer and editor for every cell. Each
 * call therefore resets selection, position, value, colors and border before returning it.
 */
public class CheckBoxTableCell extends AbstractCheckBoxCell implements TableCellRenderer, TableCellEditor {

  /**
   * This one border instance is shared by every cell. Its color is overwritten on each render or
   * edit call.
   */
  private final CheckBoxBorder border = new CheckBoxBorder();
  // Indicates what column the cell renderer/editor is in
  private int columnIndex;

  protected int getColumnIndex() {
    return columnIndex;
  }
  
  // Renders a check box table cell for editing
  public java.awt.Component getTableCellEditorComponent(final JTable table,
                                                        final java.lang.Object value,
                                                        final boolean isSelected,
                                                        final int row,
                                                        final int column) {
        // The editor always acts as focused. Its border color is computed as enabled even though
        // prepare uses the table's real enabled state.
        CheckBox checkBox = getCheckBox();
     setCellSelected(isSelected);
     setRowIndex(row);
     setColumnIndex(column);
     // On the Table always pass the focus through
     setHasFocus(true);
     setValue(value);
     
      // Set the Cell to match the JTable's settings
     CellRendererPainter.prepare(checkBox, table, table.isEnabled(), isSelected, true, row, column);
     
     // Set the border
     checkBox.setBorder(border);
     // Get the border color
     setBorderSelectionColor(CellRendererPainter.getSelectionColor(checkBox, table, true, isSelected, true));
     
     return checkBox;
  }

// Renders a check box table cell for display
  public java.awt.Component getTableCellRendererComponent(final JTable table,
                                                          final java.lang.Object value,
                                                          final boolean isSelected,
                                                          final boolean hasFocus,
                                                          final int row,
                                                          final int column) {
        // The renderer passes the real enabled state and focus through, so unfocused or disabled
        // cells can get a null border color.
        CheckBox checkBox = getCheckBox();
     setCellSelected(isSelected);
     setColumnIndex(column);
     setRowIndex(row);
     setHasFocus(hasFocus);
     setValue(value);
     
      // Set the Cell to match the JTable's settings
     CellRendererPainter.prepare(checkBox, table, table.isEnabled(), isSelected, hasFocus, row, column);
     
     // Set the border
     checkBox.setBorder(border);
     // Get the border color
    setBorderSelectionColor(CellRendererPainter.getSelectionColor(checkBox, table, table.isEnabled(), isSelected, hasFocus));
     
     return checkBox;
  }

    /**
     * Sets up the check box used to render and edit the cell.
     */
    protected void initialize() {
        super.initialize();
       
     CheckBox checkBox = getCheckBox();
     
     // Always set the indicator to be opaque
     checkBox.setOpaque(true);
     
        // Make sure the selection border is painted, but not the focus
     checkBox.setBorderPainted(true);
     // The focus indicator is turned off because the selection border drawn by CheckBoxBorder
     // shows focus instead.
     checkBox.setFocusPainted(false);
     
     // Center the check box in the cell
     checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * Indicates what column the cell renderer/editor is in
     *
     * @param columnIndex
     */
    protected void setColumnIndex(final int columnIndex) {
        this.columnIndex = columnIndex;
    }

  protected void setBorderSelectionColor(Color borderSelectionColor) {
      // Set the line color of the check box border
      border.setLineBorder(borderSelectionColor);
  }

    /**
     * Sets the state of the check box based on the value of the cell.
     *
     * @param value value of the cell, a Boolean, a TriStateBoolean or any
     * value whose string form is parsed as a boolean
     */
    protected void setValue(Object value) {
        // Null leaves the box unchecked. Only exact class matches use the typed paths. Any other
        // object, subclasses included, is parsed from its string form, and only "true", in any
        // case, checks the box.
        CheckBox checkBox = getCheckBox();
        if (value != null) {
            // Each class is looked up by name on first use and kept in a static field for later
            // calls.
            if (value.getClass() == (cachedTriStateBooleanClass != null ? cachedTriStateBooleanClass :
                                     (cachedTriStateBooleanClass = loadClass("oracle.toplink.utility.TriStateBoolean"))))
                checkBox.setSelectionState((TriStateBoolean)value);
            else if (value.getClass() == (cachedBooleanClass != null ? cachedBooleanClass :
                                          (cachedBooleanClass = loadClass("java.lang.Boolean"))))
                checkBox.setSelected(((Boolean)value).booleanValue());
            else
                checkBox.setSelected((Boolean.valueOf(value.toString()).booleanValue()));
        } else
            checkBox.setSelected(false);
    }

    private static Class cachedTriStateBooleanClass;
    private static Class cachedBooleanClass;

    static Class loadClass(String clsName) {
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException ex) {
            // The checked exception becomes an error so callers need no throws clause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * A border that paints the selection border around the check box when
     * the cell is selected and has the focus
     */
    private class CheckBoxBorder extends LineBorder {

        public CheckBoxBorder() {
            // White is only a starting color; every render or edit call replaces it.
            super(Color.white, 1);
        }

        /**
         * Sets the color to paint the border
         *
         * @param lineColor
         */
        public void setLineBorder(final Color lineColor) {
            // This writes LineBorder's protected color field directly, since LineBorder has no
            // setter for it.
            this.lineColor = lineColor;
        }

        /**
         * Paint the border around the check box
         *
         * @param cell
         * @param g
         * @param indent
         * @param insets
         * @param width
         * @param height
         */
        public void paintBorder(final Component cell, final Graphics g,
            final int indent, final int insets, final int width,
            final int height) {
            // If this cell is selected and has the focus
            if (isCellSelected() && isHasFocus()) {
                // Label type 4 never matches the black XP outline, which applies only to type 3.
                // The dashed style is always requested.
                CellRendererPainter.paintBorder(cell, g, indent, insets, width, height, getLineColor(), true, 4);
            }
        }
    }
}
