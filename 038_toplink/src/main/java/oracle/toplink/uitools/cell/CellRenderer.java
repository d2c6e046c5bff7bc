/*
 * A single reusable JLabel serves as the list, table and tree cell renderer, turning each value
 * into text, icon and accessible name through a pluggable CellRendererAdapter. Each
 * get...RendererComponent method either prepares this label itself or hands the cell to another
 * renderer, then copies its own formatted text, icon and accessible name onto the component that
 * renderer returns. The label prepares itself when ExtendedLookAndFeel is supported or no other
 * renderer is found in client properties. The prepareLabel overloads record the cell's type,
 * selection, focus, row and column, and paint later reads that state to draw background and focus
 * border through CellRendererPainter. Every adapter writes into the one static
 * CellRendererAdapter.format holder, so format clears it, calls the adapter and reads it back in a
 * single pass.
 */
package oracle.toplink.uitools.cell;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.plaf.ExtendedLookAndFeel;

/**
 * Invalidation, revalidation, repainting and most property-change events are suppressed, because
 * the label is reconfigured for every cell it stamps; forceRevalidate is the one way to push an
 * invalidate through.
 */
public class CellRenderer extends JLabel implements ListCellRenderer, TableCellRenderer, TreeCellRenderer {

    /**
     * Values stored in labelType by the prepareLabel overloads; paint treats LIST and COMBO_BOX
     * alike and applies insets and the icon offset only for TREE.
     */
    public static final int LIST = 1;
    public static final int NORMAL = 2;
    public static final int TABLE = 4;
    public static final int TREE = 3;
    public static final int COMBO_BOX = 5;
    public static final int UNKNOWN = 5;
    /**
     * Shared instance whose cell state is overwritten by each prepareLabel call, so whatever it
     * last prepared is what it paints.
     */
    public static final CellRenderer DEFAULT_CELL_RENDERER = new CellRenderer();

    private boolean hasFocus;
    /**
     * True only while forceRevalidate runs, which is the only time invalidate() reaches the
     * superclass.
     */
    private boolean invalidate;
    private boolean installed;
    private boolean leaf;
    private boolean expanded;
    private boolean focusBorderPaintedAroundIcon;
    /**
     * Read from UIManager in updateUI and copied into focusBorderPaintedAroundIcon only when a
     * tree cell is prepared.
     */
    private boolean treeFocusBorderPaintedAroundIcon;
    private boolean selected;
    private int labelType;
    private boolean headerRenderer;
    /**
     * -1 marks a table header row or a reset label; -2 means no row, as for NORMAL labels.
     */
    private int rowIndex;
    private int columnIndex;
    private boolean drawDashedBorder;
    private CellRendererAdapter cellRendererAdapter;
    /**
     * Colour handed to CellRendererPainter.paintBorder; table header rows set it to null.
     */
    private Color borderSelectionColor;

    public CellRenderer() {
        // Defaults to the adapter that shows value.toString() with no icon.
        this(CellRendererAdapter.STRING_CELL_RENDERER);
    }

    public CellRenderer(CellRendererAdapter cellRendererAdapter) {
        super();
        this.cellRendererAdapter = cellRendererAdapter;
        // Runs from the constructor, so a subclass override executes before that subclass's own
        // field initializers.
        initialize();
    }

    /**
     * Primitive-valued property changes are dropped entirely, sparing listener work while the
     * label is reconfigured for every cell.
     */
    public void firePropertyChange(final String propertyName, final boolean oldValue, final boolean newValue) {}

    public void firePropertyChange(final String propertyName, final byte oldValue, final byte newValue) {}

    public void firePropertyChange(final String propertyName, final char oldValue, final char newValue) {}

    public void firePropertyChange(final String propertyName, final double oldValue, final double newValue) {}

    public void firePropertyChange(final String propertyName, final float oldValue, final float newValue) {}

    public void firePropertyChange(final String propertyName, final int oldValue, final int newValue) {}

    public void firePropertyChange(final String propertyName, final long oldValue, final long newValue) {}

    // Only text and icon changes are propagated
    protected void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
        // A null property name throws NullPointerException here.
        if (propertyName.equals("text") || propertyName.equals("icon"))
            super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(final String propertyName, final short oldValue, final short newValue) {}

    /**
     * Since invalidate() and revalidate() are overridden, the flag lets JComponent.revalidate's
     * call to invalidate() pass through once, then closes it again.
     */
    public void forceRevalidate() {
        invalidate = true;
        super.revalidate();
        invalidate = false;
    }

    /**
     * The shared Format fields are cleared first because an adapter may set only some of them; for
     * example the string adapter leaves text untouched for a null value, so format(null) ends with
     * null text and null icon rather than the previous cell's text.
     */
    public void format(final Object value) {
        CellRendererAdapter.format.accessibleName = null;
        CellRendererAdapter.format.icon = null;
        CellRendererAdapter.format.text = null;
        cellRendererAdapter.format(value);
        setText(CellRendererAdapter.format.text);
        getAccessibleContext().setAccessibleName(CellRendererAdapter.format.accessibleName);
        // A disabled label shows a grayed copy of an ImageIcon, created anew on each call; any
        // other Icon type is shown unchanged even when disabled.
        if (!isEnabled() && CellRendererAdapter.format.icon instanceof ImageIcon) {
            ImageIcon icon = (ImageIcon) CellRendererAdapter.format.icon;
            icon = new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
            setIcon(icon);
        } else
            setIcon(CellRendererAdapter.format.icon);
    }

    public Color getBorderSelectionColor() {
        return borderSelectionColor;
    }

    public CellRendererAdapter getCellRendererAdapter() {
        return cellRendererAdapter;
    }

    protected int getColumnIndex() {
        return columnIndex;
    }

    /**
     * Horizontal offset where the text begins; e.g. a 16-pixel icon with icon-text gap 4 gives 16
     * + 3 = 19. With no icon or empty text it is 0, and a gap of 0 adds max(0, -1) = 0.
     */
    protected int getLabelStart() {
        int wordStart = 0;
        final Icon icon = getIcon();
        if (icon != null && !SwingUtility.isEmptyString(getText()))
            wordStart = icon.getIconWidth() + Math.max(0, getIconTextGap() - 1);
        return wordStart;
    }

    protected int getLabelType() {
        return labelType;
    }

    /**
     * labelType still holds the type from the previous prepareLabel call, so the combo box lookup
     * depends on what this label last rendered.
     */
    private ListCellRenderer getListCellRenderer(final JList list) {
        if (ExtendedLookAndFeel.isLookAndFeelSupported())
            return this;
        ListCellRenderer listCellRenderer = null;
        if (labelType == COMBO_BOX) {
            final JComboBox comboBox = (JComboBox) list.getClientProperty("popupList");
            if (comboBox != null)
                listCellRenderer = (ListCellRenderer) comboBox.getClientProperty("List.listCellRenderer");
        }
        if (listCellRenderer == null)
            listCellRenderer = (ListCellRenderer) list.getClientProperty("List.listCellRenderer");
        if (listCellRenderer != null)
            return listCellRenderer;
        else
            return this;
    }

    public Component getListCellRendererComponent(final JList list, final Object value, final int rowIndex, final boolean selected, final boolean hasFocus) {
        final ListCellRenderer listCellRenderer = getListCellRenderer(list);
        // Locks the tree lock of whichever component will do the rendering, falling back to this
        // label's lock when the renderer is not a Component.
        Object mutex = getTreeLock();
        if (listCellRenderer instanceof Component)
            mutex = ((Component) listCellRenderer).getTreeLock();
        synchronized (mutex) {
            if (listCellRenderer != this) {
                final Component component = listCellRenderer.getListCellRendererComponent(list, value, rowIndex, selected, hasFocus);
                // A null list counts as enabled; the label copies the delegate's enabled state so
                // format grays the icon to match.
                component.setEnabled(list != null ? list.isEnabled() : true);
                setEnabled(component.isEnabled());
                format(value);
                if (component instanceof JLabel) {
                    final JLabel label = (JLabel) component;
                    label.setText(getText());
                    label.setIcon(getIcon());
                    // Cells in a combo box popup list get a one-pixel empty border on the delegate
                    // label.
                    if (list.getClientProperty("popupList") != null)
                        label.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
                }
                component.getAccessibleContext().setAccessibleName(getAccessibleContext().getAccessibleName());
                return component;
            } else {
                // With no other renderer, this label configures itself for the list cell and is
                // returned directly.
                prepareLabel(list, value, rowIndex, list != null ? list.isEnabled() : true, selected, hasFocus);
                return this;
            }
        }
    }

    protected int getRowIndex() {
        return rowIndex;
    }

    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected, final boolean hasFocus, final int row, final int column) {
        // Header rows (row -1) always go to the table header's default renderer, even when the
        // extended look and feel is supported.
        if (ExtendedLookAndFeel.isLookAndFeelSupported() && row != -1) {
            prepareLabel(table, value, table != null ? table.isEnabled() : true, selected, hasFocus, row, column);
            return this;
        }
        TableCellRenderer tableCellRenderer;
        if (row == -1)
            tableCellRenderer = table.getTableHeader().getDefaultRenderer();
        else
        {
            tableCellRenderer = table.getCellRenderer(row, column);
            // If the table's renderer for this cell is this label, a fresh
            // DefaultTableCellRenderer is used instead so the call cannot recurse into itself.
            if (tableCellRenderer == this)
                tableCellRenderer = new DefaultTableCellRenderer();
        }
        final Component component = tableCellRenderer.getTableCellRendererComponent(table, value, selected, hasFocus, row, column);
        setEnabled(table != null ? table.isEnabled() : true);
        format(value);
        // A selected cell in a table that lacks focus is drawn with panel colours instead of the
        // selection colours.
        if (selected && !table.hasFocus()) {
            component.setBackground(UIManager.getColor("Panel.background"));
            component.setForeground(UIManager.getColor("Panel.foreground"));
        }
        if (component instanceof JLabel) {
            final JLabel label = (JLabel) component;
            label.setText(getText());
            label.setIcon(getIcon());
        }
        component.getAccessibleContext().setAccessibleName(getAccessibleContext().getAccessibleName());
        return component;
    }

    private TreeCellRenderer getTreeCellRenderer(final JTree tree) {
        // A renderer stored under "Tree.treeCellRenderer" is used only when the extended look and
        // feel is not supported.
        TreeCellRenderer treeCellRenderer = (TreeCellRenderer) tree.getClientProperty("Tree.treeCellRenderer");
        if (ExtendedLookAndFeel.isLookAndFeelSupported() || treeCellRenderer == null)
            treeCellRenderer = this;
        return treeCellRenderer;
    }

    public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean selected, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
        final TreeCellRenderer treeCellRenderer = getTreeCellRenderer(tree);
        if (treeCellRenderer != this) {
            final Component component = treeCellRenderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            setEnabled(tree != null ? tree.isEnabled() : true);
            format(value);
            if (component instanceof JLabel) {
                final JLabel label = (JLabel) component;
                label.setText(getText());
                label.setIcon(getIcon());
            }
            component.getAccessibleContext().setAccessibleName(getAccessibleContext().getAccessibleName());
            return component;
        } else
        {
            prepareLabel(tree, value, tree != null ? tree.isEnabled() : true, selected, expanded, leaf, row, hasFocus);
            return this;
        }
    }

    protected void initialize() {
        setBorder(BorderConstants.EMPTY_BORDER1);
    }

    /**
     * Ignored except during forceRevalidate.
     */
    public void invalidate() {
        if (invalidate)
            super.invalidate();
    }

    protected boolean isExpanded() {
        return expanded;
    }

    protected boolean isFocusBorderPaintedAroundIcon() {
        return focusBorderPaintedAroundIcon;
    }

    protected boolean isHasFocus() {
        return hasFocus;
    }

    protected boolean isHeaderRender() {
        return headerRenderer;
    }

    protected boolean isInstalled() {
        return installed;
    }

    protected boolean isLeaf() {
        return leaf;
    }

    protected boolean isSelected() {
        return selected;
    }

    /**
     * For a tree cell the background starts after the icon: with width 100, insets 2 and 2 and
     * labelStart 19, background is painted at x 21 with width 77, then x and width return to 2 and
     * 96. The focus border spans the icon only when focusBorderPaintedAroundIcon is set. Lists and
     * tables use x 0, full width and labelStart 0.
     */
    public void paint(final Graphics graphics) {
        final boolean leftToRight = getComponentOrientation().isLeftToRight();
        final boolean treeCellRenderer = labelType == TREE;
        final boolean listCellRenderer = labelType == COMBO_BOX || labelType == LIST;
        final boolean tableCellRenderer = labelType == TABLE;
        final int labelStart = treeCellRenderer ? getLabelStart() : 0;
        final Insets insets = getInsets();
        int x = treeCellRenderer ? insets.left : 0;
        final int y = 0;
        int width = getWidth();
        final int height = getHeight();
        if (treeCellRenderer)
            width -= insets.left + insets.right;
        if (treeCellRenderer) {
            if (leftToRight)
                x += labelStart;
            width -= labelStart;
        }
        // NORMAL labels never get a background, and lists or combo popups get one only under the
        // extended look and feel.
        if (listCellRenderer && ExtendedLookAndFeel.isLookAndFeelSupported() || treeCellRenderer || tableCellRenderer)
            paintBackground(graphics, x, y, width, height);
        if (treeCellRenderer) {
            if (leftToRight)
                x -= labelStart;
            width += labelStart;
        }
        // List and combo cells draw the border whenever selected; other types only when focused.
        if (isHasFocus() || listCellRenderer && isSelected()) {
            if (!isFocusBorderPaintedAroundIcon()) {
                if (leftToRight)
                    x += labelStart;
                width -= labelStart;
            }
            // Plain lists under the Oracle look and feel get no border from here.
            if (!SwingUtility.isOracleLookAndFeel() || labelType != LIST)
                paintBorder(graphics, x, y, width, height);
        }
        // Draws the icon, text and the label's own border on top of the background and focus
        // border.
        super.paint(graphics);
    }

    protected void paintBackground(final Graphics graphics, final int x, final int y, final int width, final int height) {
        CellRendererPainter.paintBackground(this, graphics, x, y, width, height, getBackground(), isHasFocus(), isSelected());
    }

    protected void paintBorder(final Graphics graphics, final int x, final int y, final int width, final int height) {
        CellRendererPainter.paintBorder(this, graphics, x, y, width, height, getBorderSelectionColor(), drawDashedBorder, getLabelType());
    }

    /**
     * Resets cell state for use outside a component; labelType keeps its previous value, and both
     * indexes become -1.
     */
    public void prepareLabel() {
        setEnabled(true);
        selected = false;
        expanded = false;
        hasFocus = false;
        headerRenderer = false;
        leaf = false;
        rowIndex = -1;
        columnIndex = -1;
        CellRendererPainter.prepare(this, isEnabled());
        format(null);
    }

    public void prepareLabel(final JList list, final Object value, final int rowIndex, final boolean enabled, final boolean selected, final boolean hasFocus) {
        // The list must be non-null here; "popupList" being set marks it as a combo box popup.
        final JComboBox comboxBox = (JComboBox) list.getClientProperty("popupList");
        boolean focused = hasFocus;
        // A selected item in the popup of a focused combo box is drawn as focused
        if (comboxBox != null && !hasFocus)
            if (comboxBox.hasFocus() && selected)
                focused = true;
        if (comboxBox != null)
            labelType = COMBO_BOX;
        else
            labelType = LIST;
        setEnabled(enabled);
        this.selected = selected;
        expanded = false;
        this.hasFocus = focused;
        headerRenderer = false;
        leaf = false;
        this.rowIndex = rowIndex;
        // -2 marks that list cells have no column.
        columnIndex = -2;
        // setEnabled ran first so both the painter setup and format see the new enabled state;
        // format sets text and icon last.
        update(list, enabled, rowIndex, selected, focused);
        format(value);
    }

    public void prepareLabel(final JTable table, final Object value, final boolean enabled, final boolean selected, final boolean hasFocus, final int row, final int column) {
        setEnabled(enabled);
        labelType = TABLE;
        expanded = false;
        this.hasFocus = hasFocus;
        // Row -1 marks the table header.
        headerRenderer = row == -1;
        leaf = false;
        rowIndex = row;
        columnIndex = column;
        this.selected = selected;
        update(table, enabled, selected, hasFocus, row, column);
        format(value);
    }

    public void prepareLabel(final JTree tree, final Object value, final boolean enabled, final boolean selected, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
        setEnabled(enabled);
        labelType = TREE;
        this.expanded = expanded;
        this.hasFocus = hasFocus;
        this.leaf = leaf;
        this.selected = selected;
        rowIndex = row;
        headerRenderer = row == -1;
        columnIndex = -2;
        update(tree, enabled, selected, expanded, leaf, row, hasFocus);
        format(value);
    }

    /**
     * Prepares a standalone label with no cell context; NORMAL makes paint skip both background
     * and focus border.
     */
    public void prepareLabel(final Object value, final boolean enabled) {
        setEnabled(enabled);
        labelType = NORMAL;
        selected = false;
        expanded = false;
        hasFocus = false;
        leaf = false;
        rowIndex = -2;
        columnIndex = -2;
        headerRenderer = false;
        CellRendererPainter.prepare(this, isEnabled());
        format(value);
    }

    /**
     * Repaint and revalidate requests are dropped because the label is only stamped into cells,
     * never shown live.
     */
    public void repaint() {}

    public void repaint(final long time, final int x, final int y, final int width, final int height) {}

    public void repaint(final Rectangle rectangle) {}

    public void revalidate() {}

    /**
     * Passing null restores the toString-based adapter.
     */
    public void setCellRendererAdapter(CellRendererAdapter cellRendererAdapter) {
        if (cellRendererAdapter == null)
            cellRendererAdapter = CellRendererAdapter.STRING_CELL_RENDERER;
        this.cellRendererAdapter = cellRendererAdapter;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    /**
     * Dashed borders turn on under the Windows look and feel and otherwise keep the value updateUI
     * read; the label stays transparent because paint draws the background itself.
     */
    protected void update(final JList list, final boolean enabled, final int rowIndex, final boolean selected, final boolean hasFocus) {
        CellRendererPainter.prepare(this, list, enabled, rowIndex, selected, hasFocus, getLabelType());
        borderSelectionColor = CellRendererPainter.getSelectionColor(this, list, enabled, selected, hasFocus);
        focusBorderPaintedAroundIcon = true;
        if (SwingUtility.isWindowsLookAndFeel())
            drawDashedBorder = true;
        setOpaque(false);
    }

    protected void update(final JTable table, final boolean enabled, final boolean selected, final boolean hasFocus, final int rowIndex, final int columnIndex) {
        CellRendererPainter.prepare(this, table, enabled, selected, hasFocus, rowIndex, columnIndex);
        // Only real rows get a border colour; header rows (row -1 or below) get null.
        if (rowIndex > -1)
            borderSelectionColor = CellRendererPainter.getSelectionColor(this, table, enabled, selected, hasFocus);
        else
            borderSelectionColor = null;
        setOpaque(false);
        focusBorderPaintedAroundIcon = true;
    }

    protected void update(final JTree tree, final boolean enabled, final boolean selected, final boolean expanded, final boolean leaf, final int rowIndex, final boolean hasFocus) {
        CellRendererPainter.prepare(this, tree, enabled, selected, expanded, leaf, rowIndex, hasFocus);
        borderSelectionColor = CellRendererPainter.getSelectionColor(this, tree, enabled, selected, hasFocus);
        // Trees follow the look-and-feel default read in updateUI, while lists and tables always
        // frame the icon.
        focusBorderPaintedAroundIcon = treeFocusBorderPaintedAroundIcon;
        setOpaque(false);
    }

    /**
     * Missing UIManager keys read as false for both flags, and each look-and-feel change re-reads
     * them.
     */
    public void updateUI() {
        super.updateUI();
        Boolean b = (Boolean) UIManager.get("Tree.drawDashedBorder");
        drawDashedBorder = b != null && b.booleanValue();
        b = (Boolean) UIManager.get("Tree.drawsFocusBorderAroundIcon");
        treeFocusBorderPaintedAroundIcon = b != null && b.booleanValue();
    }
}
