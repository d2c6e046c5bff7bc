package oracle.toplink.uitools.cell;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

import oracle.toplink.uitools.CheckBox;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.utility.TriStateBoolean;

/**
 * A JTree cellrenderer that displays a JCheckBox.
 *
 */
public class CheckBoxTreeCell
        extends AbstractCheckBoxCell implements TreeCellRenderer,
        TreeCellEditor {
    /**
     * Border color for the focused cell. It is refreshed from the tree's enabled, selection and
     * focus state on every renderer or editor call, and read when InternalCheckBox paints.
     */
    private Color borderSelectionColor;
    /**
     * Read once in initialize from the "Tree.drawDashedBorder" UI property. It is false when the
     * key is missing.
     */
    private boolean drawDashedBorder;
    private boolean expanded;

    // views
    private java.awt.Rectangle iconRect;
    /**
     * These layout rectangles are created in initialize and reused on every call.
     * calculateIconBounds writes into them, so it must not run before initialize.
     */
    private java.awt.Rectangle textRect;
    private java.awt.Rectangle viewRect;

    // state
    private boolean leaf;

    /**
     * Calculates the bounds of the check box icon and text.
     */
    protected void calculateIconBounds() {
        // The results are in the check box's own coordinates. viewRect starts at the top-left
        // inset and spans the preferred size rather than the current bounds.
        CheckBox c = getCheckBox();
        java.awt.FontMetrics fm = c.getFontMetrics(c.getFont());
        java.awt.Insets insets = c.getInsets();
        java.awt.Dimension size = c.getPreferredSize();;

        // 0. Initialize
        viewRect.x = insets.left;
        viewRect.y = insets.top;
        viewRect.width = size.width;
        viewRect.height = size.height;
        iconRect.x = iconRect.y = iconRect.width = iconRect.height = 0;
        textRect.x = textRect.y = textRect.width = textRect.height = 0;

        // 1. Layout the text and icon.
        Icon i = getIcon();
        // With no custom icon, the look-and-feel default check icon is measured, so the bounds
        // match the icon that is drawn.
        i = (i != null) ? i : c.getDefaultIcon();
        javax.swing.SwingUtilities.layoutCompoundLabel(c, fm, c.getText(), i, c.getVerticalAlignment(), c
                .getHorizontalAlignment(), c.getVerticalTextPosition(), c.getHorizontalTextPosition(), viewRect,
                iconRect, textRect, c.getIconTextGap());
    }

    /**
     * Creates the checkbox.
     */
    protected CheckBox createCheckBox() {
        // InternalCheckBox paints the row background and the focus border beside the icon before
        // the box itself.
        return new InternalCheckBox();
    }

    /**
     * Returns a cell editor.
     */
    public java.awt.Component getTreeCellEditorComponent(javax.swing.JTree tree, Object value, boolean isSelected,
            boolean isExpanded, boolean isLeaf, int row) {
        // 1. Set state
        setCellSelected(isSelected);
        setExpanded(isExpanded);
        setLeaf(isLeaf);
        setRowIndex(row);
        // An editing cell always counts as focused, so the focus border is painted while editing.
        setHasFocus(true);

        // 2. Prepare the CheckBox
        CheckBox checkBox = getCheckBox();
        if (value != null) {
            // The value must match the class exactly. Both classes are loaded once and cached in
            // static fields, and the short-circuit loads a class only while its cache is still
            // null. A subclass of either type falls through to the string branch.
            if (value.getClass() == triStateBooleanClass ||
                    (triStateBooleanClass == null && value.getClass() == (triStateBooleanClass = loadClass(
                    "oracle.toplink.utility.TriStateBoolean")))) {
                oracle.toplink.utility.TriStateBoolean selected = (oracle.toplink.utility.TriStateBoolean)value;
                checkBox.setSelectionState(selected);
            } else if (value.getClass() == booleanClass ||
                    (booleanClass == null && value.getClass() == (booleanClass = loadClass(
                    "java.lang.Boolean")))) {
                Boolean selected = (Boolean)value;
                checkBox.setSelected(selected.booleanValue());
            } else {
                // Any other value goes through its string form. Boolean.valueOf(String) gives true
                // only for "true", ignoring case, so "yes" or "1" leaves the box unchecked.
                Boolean selected = Boolean.valueOf(value.toString());
                checkBox.setSelected(selected.booleanValue());
            }
        } else {
            // A null value shows as unchecked.
            checkBox.setSelected(false);
        }

        // 3. Prepare renderer rendering.
        CellRendererPainter.prepare(checkBox, tree, tree.isEnabled(), isSelected, isExpanded, isLeaf, row, true);

        // 4. Get the border selection color.
        java.awt.Color color = CellRendererPainter.getSelectionColor(checkBox, tree, tree.isEnabled(), isSelected, true);
        setBorderSelectionColor(color);

        // The same CheckBox instance is returned for every cell and is reconfigured on each call.
        return checkBox;
    }

    /**
     * Returns a cell renderer.
     */
    public java.awt.Component getTreeCellRendererComponent(javax.swing.JTree tree, Object value, boolean isSelected,
            boolean isExpanded, boolean isLeaf, int row, boolean hasFocus) {
        // 1. Set state
        setCellSelected(isSelected);
        setExpanded(isExpanded);
        setLeaf(isLeaf);
        setRowIndex(row);
        setHasFocus(hasFocus);

        // 2. Prepare the CheckBox
        CheckBox checkBox = getCheckBox();
        if (value != null) { // If there is a value
            if (value.getClass() == triStateBooleanClass ||
                    (triStateBooleanClass == null && value.getClass() == (triStateBooleanClass = loadClass(
                    "oracle.toplink.utility.TriStateBoolean")))) {
                TriStateBoolean selected = (TriStateBoolean)value;
                checkBox.setSelectionState(selected);
            } else if (value.getClass() == booleanClass ||
                    (booleanClass == null && value.getClass() == (booleanClass = loadClass(
                    "java.lang.Boolean")))) {
                Boolean selected = (Boolean)value;
                checkBox.setSelected(selected.booleanValue());
            } else {
                Boolean selected = Boolean.valueOf(value.toString());
                checkBox.setSelected(selected.booleanValue());
            }
        } else {
            checkBox.setSelected(false);
        }

        // 3. Prepare renderer rendering.
        CellRendererPainter.prepare(checkBox, tree, tree.isEnabled(), isSelected, isExpanded, leaf, row, hasFocus);

        // 4. Get the border selection color.
        java.awt.Color color = CellRendererPainter.getSelectionColor(checkBox, tree, tree.isEnabled(), isSelected,
                hasFocus);
        setBorderSelectionColor(color);

        return checkBox;
    }

    protected void initialize() {
        // 1. Let super initialize.
        super.initialize();

        // 2. Initailze the CheckBox
        CheckBox checkBox = getCheckBox();
        // The check box itself is drawn bare and transparent. The row background and focus border
        // come from InternalCheckBox.paint instead.
        checkBox.setBorder(BorderConstants.EMPTY_BORDER1);
        checkBox.setBorderPainted(false);
        checkBox.setFocusPainted(false);
        checkBox.setOpaque(false);

        // 3. Set the check icon
        if (SwingUtility.isOracleLookAndFeel()) {
            // Only the Oracle look and feel swaps in the Windows-style check icon. Other look and
            // feels keep their default.
            checkBox.setCheckIcon(oracle.toplink.uitools.plaf.windows.WindowsIconFactory.getCheckBoxIcon());
        }

        // 4. Create the views.
        viewRect = new java.awt.Rectangle();
        iconRect = new java.awt.Rectangle();
        textRect = new java.awt.Rectangle();

        // Check whether we should draw the tree selection using a dashed border or a filled
        // rectangle (i.e. Motif).  If none is specified, assume it is false.  The valued
        // is stored in the UI properties collection, under the key "Tree.drawDashedBorder".
        Boolean useDashedBorderValue = (Boolean)UIManager.get("Tree.drawDashedBorder");
        drawDashedBorder = (useDashedBorderValue != null) && useDashedBorderValue.booleanValue();
    }

    /**
     * A mouse event starts editing only when it lands on the check icon, so a click on the label
     * just selects the row. A null event or a non-mouse event is always accepted.
     */
    public boolean isCellEditable(java.util.EventObject event) {
        // 1. If the event is not assigned there must be a start editing state, so allow it.
        // 2. If the event is not a MouseEvent, allow it.
        if (event != null && event instanceof java.awt.event.MouseEvent) {
            java.awt.event.MouseEvent mouseEvent = (java.awt.event.MouseEvent)event;
            javax.swing.JTree tree = (javax.swing.JTree)event.getSource();
            int x = mouseEvent.getX();
            int y = mouseEvent.getY();
            javax.swing.tree.TreePath path = tree.getPathForLocation(x, y);

            // 3.1. Determine if a cell was hit.
            if (path == null) {
                return false; // If no path, no editing allowed.
            }

            // 3.2. Determine if hit over the check box.
            // 3.2.1. Prepare the check box with the correct state before determining if the
            // mouse is over the check box.
            tree.getCellEditor().getTreeCellEditorComponent(tree, path.getLastPathComponent(),
                    tree.getSelectionModel().isPathSelected(path), tree.isExpanded(path),
                    tree.getModel().isLeaf(path.getLastPathComponent()), tree.getRowForPath(path));
            // The editor call above loads this row's value and state into the shared check box, so
            // the icon bounds match the clicked row.
            calculateIconBounds(); // Determine the bounds of the icon.

            // 3.2.2. Get the bounds of the selected path.
            java.awt.Rectangle rect = tree.getPathBounds(path);

            // 3.2.3. Adjust the rectangle to be the x, y, width and height of the CheckBox.
            rect.x += iconRect.x;
            // Only the horizontal span is narrowed, and the hit area keeps the full row height.
            // For example, path bounds at x=40 with iconRect.x=2 and width 13 accept x from 42 to
            // 54.
            rect.width = iconRect.width;

            // 3.2.4. Determine if the mouse is over the check box.
            return rect.contains(x, y);
        } else {
            return true;
        }
    }

    protected boolean isExpanded() {
        return expanded;
    }

    protected boolean isLeaf() {
        return leaf;
    }

    protected void setBorderSelectionColor(java.awt.Color newColor) {
        borderSelectionColor = newColor;
    }

    protected void setExpanded(boolean state) {
        expanded = state;
    }

    protected void setLeaf(boolean state) {
        leaf = state;
    }

    protected class InternalCheckBox extends CheckBox {
        public void paint(java.awt.Graphics g) {
            // Bounds are recomputed on each paint because the single check box is reused for every
            // row.
            calculateIconBounds(); // Sets the bounds of each subcomponent
            // The background starts just past the icon. With an icon width of 13 and a gap of 4 it
            // starts at x=15, and a 100-pixel-wide box gets a width of 100-13+4-6 = 85.
            CellRendererPainter.paintBackground(this, g, iconRect.width + getIconTextGap() - 2, 0,
                    getWidth() - iconRect.width + getIconTextGap() - 6, getHeight(), getBackground(), isHasFocus(),
                    isCellSelected());

            // Paint the border if hasFocus.
            if (isHasFocus()) {
                CellRendererPainter.paintBorder(this, g, iconRect.width + getIconTextGap() - 2, 0,
                        getWidth() - iconRect.width + getIconTextGap() - 6, getHeight(), borderSelectionColor,
                        drawDashedBorder, 3);
            }

            // Super paints last so the icon and text sit on top of the background and border.
            super.paint(g);
        }
    }

    /**
     * These are filled by loadClass on first use by either the editor or the renderer, and shared
     * by all instances.
     */
    static Class triStateBooleanClass;
    static Class booleanClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch( ClassNotFoundException exception ) {
            // A missing class surfaces as an Error, so callers of the cell methods need no
            // checked-exception handling.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
