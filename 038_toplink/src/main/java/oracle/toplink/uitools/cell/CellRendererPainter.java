package oracle.toplink.uitools.cell;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.table.JTableHeader;

import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.border.BorderConstants;

/**
 * Uses SwingUtility.
 */
public final class CellRendererPainter {
    /**
     * Both flags are read once when the class loads. The XP flag needs an exact os.name match, so
     * any other name, or no property at all, leaves it false.
     */
    private static final boolean WINDOWS_XP = "Windows XP".equals(
            System.getProperty("os.name"));
    private static final boolean WINDOWS_2000 = "Windows".startsWith(
            System.getProperty("os.name"));
    /**
      * This utility class can't be instantiated it is a collection of static
      * methods
      */
    private CellRendererPainter() {
        // ----- NOP
    }

    /**
     * Picks the color for a list cell's selection border. A disabled cell always gets null,
     * meaning no border. The Windows look and feel is tested before focus because it handles both
     * the focused and unfocused cases itself.
     */
    public static Color getSelectionColor(JComponent cell, JList list,
        boolean enabled, boolean cellSelected, boolean hasFocus) {
        // Pass the focus through
        if (SwingUtility.isOracleLookAndFeel()) {
            // Only under the Oracle look and feel does focus on the whole list count as focus on
            // this cell. Other look and feels use the cell's own focus flag.
            hasFocus |= list.hasFocus();
        }

        // Is the cell selected?
        if (cellSelected && enabled) {
            if (SwingUtility.isWindowsLookAndFeel()) {
                if (hasFocus) {
                    if (WINDOWS_XP) {
                        // Reversing the background gives a border that stands out against the
                        // selected cell's fill.
                        return SwingUtility.reverse(cell.getBackground());
                    }

                    // In Windows the default color for Foreground is blue, Why?
                    // That won't look so good as a Background for the border in Java
                    // rather than something like dark slate gray, so we return
                    // the focusCellBorderColor.
                    return UIManager.getColor("List.focusCellBorderColor");
                }

                // Return the background color for Windows
                return cell.getBackground();
            }

            // A selected cell without focus gets its own background, so its border blends into the
            // fill and cannot be seen.
            if (!hasFocus) {
                return cell.getBackground();
            }

            if (SwingUtility.isOracleLookAndFeel()) {
                return Color.white;
            }

            if (SwingUtility.isMetalLookAndFeel()) {
                return UIManager.getColor("Tree.selectionBorderColor");
            }

            // In Windows the default color for Foreground is blue, Why?
            // That won't look so good as a Background for the border in Java
            // rather than something like dark slate gray, so we return
            // the focusCellBorderColor.
            return UIManager.getColor("List.focusCellBorderColor");
        }

        // Is the cell enabled but not selected?
        if (enabled) {
            // This check is to mimic the appearance in Windows XP behavior
            // without this Windows XP renders using focusCellBorderColor
            if ((WINDOWS_XP && SwingUtility.isWindowsLookAndFeel())
                    || SwingUtility.isOracleLookAndFeel()) {
                // Under XP Windows or the Oracle look and feel, an unselected cell shows a border
                // only when it has focus. Otherwise the border matches the background.
                if (hasFocus) {
                    return SwingUtility.reverse(cell.getBackground());
                }

                return cell.getBackground();
            }

            if (SwingUtility.isMetalLookAndFeel()) {
                return UIManager.getColor("Tree.selectionBorderColor");
            }

            // In Windows the default color for Foreground is blue, Why?
            // That won't look so good as a Background for the border in Java
            // rather than something like dark slate gray, so we return
            // the focusCellBorderColor.
            return UIManager.getColor("List.focusCellBorderColor");
        }

        // There is no selection for this cell
        return null;
    }

    /**
     * Unlike the list version, a null result is possible for an enabled cell. This happens for
     * selected cells under look and feels other than Windows or Oracle, and for unselected cells
     * under those other look and feels.
     */
    public static Color getSelectionColor(JComponent cell, JTable table,
        boolean enabled, boolean cellSelected, boolean hasFocus) {
        // Pass the focus through
        hasFocus = (table.hasFocus() || hasFocus);

        // Is the cell selected?
        if (cellSelected && enabled) {
            // Under Windows a selected table cell ignores focus. XP reverses the background, while
            // other Windows versions blend the border into the background.
            if (SwingUtility.isWindowsLookAndFeel()) {
                // This check is to mimic the appearance in Windows XP behavior
                // without this Windows XP renders using focusCellBorderColor
                if (WINDOWS_XP) {
                    return SwingUtility.reverse(cell.getBackground());
                }

                return cell.getBackground();
            }

            if (SwingUtility.isOracleLookAndFeel()) {
                return Color.white;
            }
        } else if (enabled) {
            // Is the cell enabled but not selected?
            if (SwingUtility.isWindowsLookAndFeel()
                    || SwingUtility.isOracleLookAndFeel()) {
                // Every enabled, unselected cell gets a reversed border here, whether or not it
                // has focus.
                return SwingUtility.reverse(cell.getBackground());
            }
        }

        // There is no selection for this cell
        return null;
    }

    /**
     * The tree cell's own focus is always combined with the tree's focus. The result is null for a
     * disabled cell, and for an enabled cell whenever no branch below matches.
     */
    public static Color getSelectionColor(JComponent cell, JTree tree,
        boolean enabled, boolean cellSelected, boolean hasFocus) {
        // Pass the focus through
        hasFocus = (tree.hasFocus() || (hasFocus));

        // Is the cell selected?
        if (cellSelected && enabled) {
            if (SwingUtility.isWindowsLookAndFeel()) {
                if (hasFocus) {
                    // This check is to mimic the appearance in Windows XP behavior
                    // without this Windows XP renders using focusCellBorderColor
                    if (WINDOWS_XP) {
                        return SwingUtility.reverse(cell.getBackground());
                    }

                    return UIManager.getColor("Tree.selectionBorderColor");
                }

                // Return the background color for Windows
                return cell.getBackground();
            }

            // The Oracle look and feel gives selected cells a white border whatever the focus.
            // This check comes after the Windows check, so Windows keeps its own rules.
            if (SwingUtility.isOracleLookAndFeel()) {
                return Color.white;
            }

            if (hasFocus) {
                return UIManager.getColor("Tree.selectionBorderColor");
            }
        } else if (enabled) {
            // Is the cell enabled but not selected?
            // This check is to mimic the appearance in Windows XP behavior
            // without this Windows XP renders using focusCellBorderColor
            if ((WINDOWS_XP && SwingUtility.isWindowsLookAndFeel())
                    || SwingUtility.isOracleLookAndFeel()) {
                return SwingUtility.reverse(cell.getBackground());
            }

            // This check is reached only after the XP check above has failed, so XP never gets
            // here.
            if (WINDOWS_2000 && SwingUtility.isWindowsLookAndFeel()) {
                return UIManager.getColor("Tree.selectionBorderColor");
            }

            if (hasFocus) {
                return UIManager.getColor("Tree.selectionBorderColor");
            }
        }

        // There is no selection for this cell
        return null;
    }

    /**
     * Fills the cell background and, under the Oracle look and feel, adds top and bottom lines in
     * the same color. Example with indent 0, width 10 and height 20: the focused, selected path
     * fills x 1..8 and y 1..18. The Windows outline then covers the outer ring x 0..9 and y 0..19.
     */
    public static void paintBackground(Component cell, Graphics g,
        int indent, int insets, int width, int height, Color background,
        boolean hasFocus, boolean cellSelected) {
        // Set the background color
        g.setColor(background);

        // Draw the rectangle, only when there is no border present
        if (SwingUtility.isOracleLookAndFeel()) {
            // Rows 0 and height-1 are left out of the fill so the lines drawn below can take them.
            g.fillRect(indent, 1, width, height - 2);
        } else if (hasFocus && cellSelected) {
            // The fill is inset by one pixel on every side, leaving a one-pixel frame. Only
            // Windows paints that frame, and in the background color.
            g.fillRect(indent + 1, 1, width - 2, height - 2);

            if (SwingUtility.isWindowsLookAndFeel()) {
                // Draw the border
                g.drawRect(indent, 0, width - 1, height - 1);
            }
        } else {
            g.fillRect(indent, 0, width, height);
        }

        // The top and bottom lines start and end one pixel inside the edges, so the four corner
        // pixels stay unpainted.
        if (SwingUtility.isOracleLookAndFeel()) {
            // Draw the top border lines
            g.drawLine(indent + 1, 0, indent + width - 2, 0);
            // Draw the bottom border lines
            g.drawLine(indent + 1, height - 1, indent + width - 2,
                height - 1);
        }
    }

    /**
     * Painting a border for the cellrenderers
     *
     * @param cell
     * @param g
     * @param indent
     * @param insets
     * @param width
     * @param height
     * @param borderColor
     * @param drawDashedBorder
     * @param labelType
     */
    public static void paintBorder(Component cell, Graphics g, int indent,
        int insets, int width, int height, Color borderColor,
        boolean drawDashedBorder, int labelType) {
        // Set the border color
        g.setColor(borderColor);

        // Paint the border
        if (SwingUtility.isOracleLookAndFeel()) {
            // The Oracle look and feel gets only top and bottom dotted lines and no sides. The top
            // line sits just below the insets, and the bottom line sits one pixel above the last
            // row.
            paintFocusLine(g, indent + 1, insets + 1, width - 2);
            paintFocusLine(g, indent + 1, height - 2, width - 2);
        } else if (drawDashedBorder) {
            if (SwingUtility.isMotifLookAndFeel()
                    || SwingUtility.isMetalLookAndFeel()) {
                // This dashed rectangle is one pixel narrower and shorter than the Windows one
                // below.
                BasicGraphicsUtils.drawDashedRect(g, indent, insets, width - 1,
                    height - 1);
            } else if (SwingUtility.isWindowsLookAndFeel()) {
                // Paint a black border around the border to show if WinXP skin in on
                if (labelType == 3) {
                    // The black outline is drawn only for label type 3, and only when the XP style
                    // is active and the border color is not already black. The color is then
                    // restored so the dashed rectangle still uses the border color.
                    if (!Color.BLACK.equals(borderColor)
                            && SwingUtility.isWindowsXPStyleActive()) {
                        g.setColor(Color.BLACK);
                        g.drawRect(indent, insets, width - 1, height - 1);

                        // Reset the color
                        g.setColor(borderColor);
                    }
                }

                BasicGraphicsUtils.drawDashedRect(g, indent, insets, width,
                    height);
            } else {
                BasicGraphicsUtils.drawDashedRect(g, indent, insets, width,
                    height - 1);
            }
        } else {
            // Windows draws a dashed rectangle here as well, so the dashed flag changes the result
            // only for other look and feels.
            if (SwingUtility.isWindowsLookAndFeel()) {
                // Paint a black border around the border to show if WinXP skin in on
                if (labelType == 3) {
                    if (!Color.BLACK.equals(borderColor)
                            && SwingUtility.isWindowsXPStyleActive()) {
                        g.setColor(Color.BLACK);
                        g.drawRect(indent, insets, width - 1, height - 1);

                        // Reset the color
                        g.setColor(borderColor);
                    }
                }

                BasicGraphicsUtils.drawDashedRect(g, indent, insets, width,
                    height);
            } else {
                // The width and height are reduced by one so the outline covers exactly width by
                // height pixels.
                g.drawRect(indent, insets, width - 1, height - 1);
            }
        }
    }

    // Draws a horizontal dotted line made of 2 pixel dashes every 3 pixels
    public static void paintFocusLine(Graphics g, int x1, int y1, int width) {
        // Draws 2-pixel dashes every 3 pixels, followed by a tail dash of at most 2 pixels.
        // Example for width 8: two full dashes at offsets 0-1 and 3-4, then a tail at 6-7. With
        // width 7 the tail is one pixel at offset 6. A width of zero or less draws nothing.
        int wwidth = 3;
        int numDashes = width / wwidth;
        int length = wwidth * numDashes;
        int x0 = x1 + length;

        while (x1 < x0) {
            g.drawLine(x1, y1, x1 + 1, y1);

            x1 += wwidth;
        }

        // These are the pixels left over after the last full 3-pixel step.
        length = width - length;

        if (length > 0) {
            // The tail is capped at 2 pixels so it is never longer than the regular dashes.
            if (length > 2) {
                length = 2;
            }

            g.drawLine(x1, y1, (x1 + length) - 1, y1);
        }
    }

    /**
     * Prepares the cell component's background color and foreground color.
     *
     * @param cell The component to prepare.
     * @param enabled Indicates whether the model is enabled or not.
     */
    public static void prepare(JComponent cell, boolean enabled) {
        // Set the default border
        cell.setBorder(BorderConstants.NO_BORDER);

        // Set the cell component enable to match the JComponent enable setting
        cell.setEnabled(enabled);

        // If this component is enabled
        if (enabled) {
            // Use the label colors
            cell.setBackground(UIManager.getColor("Label.background"));
            cell.setForeground(UIManager.getColor("Label.foreground"));
        } else { // Use the disabled label colors
            cell.setBackground(UIManager.getColor("Label.disabledBackground"));
            cell.setForeground(UIManager.getColor("Label.disabledForeground"));
        }
    }

    /**
     * Prepares the cell component's background color and foreground color.
     *
     * @param cell The component to prepare.
     * @param list The data model.
     * @param enabled Indicates whether the model is enabled or not.
     * @param row Number of the row being renderered.
     * @param cellSelected Indicates whether cell is selected or not.
     * @param hasFocus Indicates whether this cell has focus or not.
     * @param labelType The type of the label being rendered.
     */
    public static void prepare(JComponent cell, JList list, boolean enabled,
        int row, boolean cellSelected, boolean hasFocus, int labelType) {
        // Set the default border
        cell.setBorder(BorderConstants.EMPTY_BORDER1);

        // Set the orientation to match the list's, i.e. right to left
        cell.setComponentOrientation(list.getComponentOrientation());

        // Set the cell component enable to match the JComponent enable setting
        cell.setEnabled(enabled);

        // Set the cell component to match the list's font
        cell.setFont(list.getFont());

        // Pass the focus through
        if (SwingUtility.isOracleLookAndFeel()) {
            // The selected branch below tests the list's focus again on its own, whatever the look
            // and feel.
            hasFocus |= list.hasFocus();
        }

        // Render the row differently for Metal Look and Feel - All other Look and Feel seem fine
        if (SwingUtility.isMetalLookAndFeel() && (row == -1)) {
            // Set the cell component to match the JList settings for an enabled cell
            cell.setBackground(list.getBackground());
            // Row -1 is the index a list renderer gets for a combo box's display area. Under Metal
            // that area keeps the list's colors even when it is selected.
            cell.setForeground(list.getForeground());
        } // If this component is selected and enabled
        else if (cellSelected && enabled)  {
            // If the cell or model has focus
            if (hasFocus || list.hasFocus()) {
                // Set the cell component to match the JList settings
                cell.setBackground(list.getSelectionBackground());
                cell.setForeground(list.getSelectionForeground());
            } else { // Use the control colors for a selected cell without focus
                // Without focus, a selected cell uses the control colors instead of the list's
                // selection colors.
                cell.setBackground(UIManager.getColor("control"));
                cell.setForeground(UIManager.getColor("controlText"));
            }
        } // If this list component is disabled
        else if (!enabled)  {
            // Use the control colors for a disabled cell
            cell.setBackground(UIManager.getColor("control"));
            cell.setForeground(UIManager.getColor("controlText"));
        } // If this component is enabled but not selected
        else  {
            // Set the cell component to match the JList settings for an enabled cell
            cell.setBackground(list.getBackground());
            cell.setForeground(list.getForeground());
        }
    }

    /**
     * Prepares the cell component's background color and foreground color.
     *
     * @param cell The component to prepare.
     * @param table The data model.
     * @param enabled Indicates whether the model is enabled or not.
     * @param cellSelected Indicates whether cell is selected or not.
     * @param hasFocus Indicates whether this cell has focus or not.
     * @param row Number of the row being renderered.
     * @param column Number of the column being renderered.
     */
    public static void prepare(JComponent cell, JTable table, boolean enabled,
        boolean cellSelected, boolean hasFocus, int row, int column) {
        // Set the orientation to match the table's, i.e. right to left
        cell.setComponentOrientation(table.getComponentOrientation());

        // Set the cell component enable to match the JComponent enable setting
        cell.setEnabled(enabled);

        // Display the Table Header
        if (row == -1) {
            // Row -1 is rendered as a header cell: it takes the header's colors and font and the
            // look and feel's header border instead of the empty border.
            JTableHeader header = table.getTableHeader();

            // Set the cell component to match the JTableHeader settings
            cell.setBackground(header.getBackground());

            cell.setBorder(UIManager.getBorder("TableHeader.cellBorder"));

            cell.setFont(header.getFont());
            cell.setForeground(header.getForeground());
        } // Display the Table data
        else  {
            // Set the default border
            cell.setBorder(BorderConstants.EMPTY_BORDER1);

            // Set the cell component to match the table's font
            cell.setFont(table.getFont());

            // Pass the focus through
            hasFocus = (table.hasFocus() || hasFocus);

            // If this table component is enabled and selected
            if (enabled && cellSelected) {
                // If the cell or model has focus
                if (hasFocus) {
                    // If the cell is editable and is the selected cell
                    if (table.isCellEditable(row, column)
                            && (table.getSelectedColumn() == column)
                            && (table.getSelectedRow() == row)) {
                        // Set the cell components to match the JTable settings
                        cell.setForeground(UIManager.getColor(
                                "Table.focusCellForeground"));
                        // The focus cell colors apply only to an editable cell that is both the
                        // selected row and the selected column. Other selected cells use the
                        // table's selection colors.
                        cell.setBackground(UIManager.getColor(
                                "Table.focusCellBackground"));
                    } // If the cell is not editable or not selected
                    else  {
                        // Set the cell components to match the JTable settings
                        cell.setForeground(table.getSelectionForeground());
                        cell.setBackground(table.getSelectionBackground());
                    }
                } else { // Use the control colors for a selected cell without focus
                    // Focus has already been combined with the table's focus above, so this branch
                    // runs only when neither the cell nor the table has focus.
                    cell.setBackground(UIManager.getColor("control"));
                    cell.setForeground(UIManager.getColor("controlText"));
                }
            } // If this table component is disabled
            else if (!enabled)  {
                // Use the control colors for a disabled cell
                cell.setBackground(UIManager.getColor("control"));
                cell.setForeground(UIManager.getColor("controlText"));
            } // If this table component is enabled but not selected
            else  {
                // Set the cell component to match the JTable settings for an enabled cell
                cell.setBackground(table.getBackground());
                cell.setForeground(table.getForeground());
            }
        }
    }

    /**
     * Prepares the tree cell component's background color and foreground color.
     *
     * @param cell The component to prepare.
     * @param tree The data model.
     * @param enabled Indicates whether the model is enabled or not.
     * @param cellSelected Indicates whether cell is selected or not.
     * @param cellExpanded Indicates whether cell is an expanded parent or not.
     * @param cellLeaf Indicates whether cell is leaf or not.
     * @param row Number of the row being renderered.
     * @param hasFocus Indicates whether this cell has focus or not.
     */
    public static void prepare(JComponent cell, JTree tree, boolean enabled,
        boolean cellSelected, boolean cellExpanded, boolean cellLeaf, int row,
        boolean hasFocus) {
        // Set the default border
        cell.setBorder(BorderConstants.EMPTY_BORDER1);

        // Set the orientation to match the tree's, i.e. right to left
        cell.setComponentOrientation(tree.getComponentOrientation());

        // Set the cell component enable to match the JComponent enable setting
        cell.setEnabled(enabled);

        // Set the cell component to match the tree's font
        cell.setFont(tree.getFont());

        // Pass the focus through
        hasFocus = (tree.hasFocus() || hasFocus);

        // If this component is selected and enabled
        if (cellSelected && enabled) {
            // If the cell or model has focus
            if (hasFocus) {
                // Set the cell component to match the JTree settings
                cell.setBackground(UIManager.getColor("Tree.selectionBackground"));
                // Tree selection colors come from the look and feel defaults, not from the tree
                // itself.
                cell.setForeground(UIManager.getColor("Tree.selectionForeground"));
            } else { // Use the control colors for a selected cell without focus
                cell.setBackground(UIManager.getColor("control"));
                cell.setForeground(UIManager.getColor("controlText"));
            }
        } // If this tree component is disabled
        else if (!enabled)  {
            // Use the control colors for a disabled cell
            cell.setBackground(UIManager.getColor("control"));
            cell.setForeground(UIManager.getColor("controlText"));
        } // If this tree component is enabled but not selected
        else  {
            // Set the cell component to match the JTree settings for an enabled cell
            cell.setBackground(tree.getBackground());
            cell.setForeground(tree.getForeground());
        }
    }
}
