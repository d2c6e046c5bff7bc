package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

/**
 * Instances of this class generate tool tips for a list that contain the
 * complete label text for truncated list entries.
 */
public class ListToolTip extends MouseInputAdapter {

    /**
     * Text, font, icon and colours are copied into this label from the list's own renderer on each
     * update.
     */
    private JLabel label;
    private JList list;
    private JWindow toolTip;
    private MouseInputAdapter listMouseListener;

    /**
     * Component listener that discards the tool tip when the window is hidden.
     */
    protected class ComponentHandler extends ComponentAdapter {
        /**
         * Drops the window so that the next update creates a new one, owned by whatever window
         * then holds the list.
         */
        public void componentHidden(ComponentEvent e) {
            e.getComponent().removeComponentListener(this);
            if (getToolTip() != null) {
                getToolTip().dispose();
                toolTip = null;
            }
        }
    }

    /**
     * Installed on the list as both a mouse and a motion listener. Only motion is handled, so
     * hovering drives the tool tip.
     */
    protected class ListMouseHandler extends MouseInputAdapter {

        /**
         * @see java.awt.event.MouseMotionListener#mouseMoved(MouseEvent)
         */
        public void mouseMoved(MouseEvent e) {
            updateToolTip(e.getPoint());
        }

    }

    /**
     * Installed on the tool tip window, which covers the cell it describes. Presses, releases and
     * clicks would land on the tool tip, so each one is passed on to the list.
     */
    protected class MouseHandler implements MouseListener {

        /**
         * @see java.awt.event.MouseListener#mouseClicked(MouseEvent)
         */
        public void mouseClicked(MouseEvent e) {
            mouseReleased(e);
        }

        /**
         * @see java.awt.event.MouseListener#mouseEntered(MouseEvent)
         */
        public void mouseEntered(MouseEvent e) {

        }

        /**
         * @see java.awt.event.MouseListener#mouseExited(MouseEvent)
         */
        public void mouseExited(MouseEvent e) {
            getToolTip().setVisible(false);
        }

        public void mousePressed(MouseEvent e) {
            mouseReleased(e);
        }

        public void mouseReleased(MouseEvent e) {
            // Maps the point from tool tip coordinates into list coordinates and keeps the event's
            // id, so the list gets the same kind of event.
            MouseEvent e2 = SwingUtilities.convertMouseEvent(getToolTip(), e, list);

            boolean hasFocus = list.hasFocus();
            // The tool tip window never takes focus, so the list is given focus the way a direct
            // click would.
            if (!hasFocus) {
                list.requestFocus();
            }

            list.dispatchEvent(e2);
            updateToolTip(e2.getPoint());
        }
    }

    public ListToolTip() {
        super();
    }

    public ListToolTip(JList list) {
        this();
        setList(list);
    }

    /**
     * Created once and reused, because setList must remove the very instance it added earlier.
     */
    protected MouseInputAdapter getListMouseListener() {
        if (listMouseListener == null) {
        	listMouseListener = new ListMouseHandler();
        }

        return listMouseListener;
    }

    /**
     * Creates the tool tip's UI.
     */
    protected void createToolTip() {
        label = new JLabel();
        label.setBorder(BorderFactory.createLineBorder(SystemColor.controlDkShadow, 1));
        label.setOpaque(true);
        label.setRequestFocusEnabled(false);

        // If the list is inside a popup window, use the popup's owner window
        // instead.
        Window window = SwingUtilities.windowForComponent(getList());
        // A list inside a popup belongs to the popup's own window, so the tool tip is owned by the
        // window above that.
        if (window.getClass().getName().startsWith("javax.swing.DefaultPopupFactory")) {
            window = SwingUtilities.windowForComponent(window);
        }

        if (window != null) {
            // Hiding the owner window discards the tool tip.
            window.addComponentListener(new ComponentHandler());
            toolTip = new JWindow(window);
        } else {
            toolTip = new JWindow();
        }

        toolTip.addMouseListener(new MouseHandler());
        toolTip.getContentPane().add(label);
        // Not focusable, so showing it leaves focus on the list; the colours below depend on
        // list.hasFocus().
        toolTip.setFocusable(false);
        toolTip.setFocusableWindowState(false);
    }

    /**
     * Returns the tool tip's window.
     */
    protected JWindow getToolTip() {
        return toolTip;
    }

    /**
     * Returns the list to which this tool tip is bound.
     */
    protected JList getList() {
        return list;
    }

    /**
     * Sets the source list for which this tool tip displays values. If a list
     * is already installed, remove its listeners and replace it with the
     * indicated list.
     */
    public void setList(JList list) {
        JList old = getList();

        if (old != null) {
            old.removeMouseListener(getListMouseListener());
            old.removeMouseMotionListener(getListMouseListener());
        }

        this.list = list;

        // A null list only detaches the old one.
        if (list != null) {
            list.addMouseListener(getListMouseListener());
            list.addMouseMotionListener(getListMouseListener());
        }
    }

    /**
     * This method hides the tool tip and performs any cleanup necessary.
     */
    protected void hideToolTip() {
        // Nothing is shown before the first tool tip has been created.
        if (toolTip == null) {
            return;
        }

        try {
            toolTip.setVisible(false);
        } catch (NullPointerException npe) {
            // Ignored.
        }
    }

    /**
     * Updates the tool tip for the given point in the list.
     */
    protected void updateToolTip(Point point) {
        JList list = getList();

        // Gives the nearest cell, or -1 for an empty list. A point below the last row still maps
        // to the last index, hence the contains check below.
        int index = list.locationToIndex(point);

        if (index == -1) {
        	hideToolTip();

        	return;
        }

        Object item = list.getModel().getElementAt(index);

        Rectangle listBounds = list.getVisibleRect();
        Rectangle cellBounds = list.getCellBounds(index, index);

        // If there is any empty space in the list, hide the tool tip.
        if (cellBounds == null) {
        	hideToolTip();

        	return;
        }

        // If the mouse cursor isn't hovering over the list entry, no tool
        // tip should be displayed.
        if (!cellBounds.contains(point)) {
        	hideToolTip();

        	return;
        }

        boolean selected = list.isSelectedIndex(index);

        // The cell is rendered exactly as the list draws it, so the measured text, icon and font
        // match what is on screen.
        Component component = list.getCellRenderer().getListCellRendererComponent(list, item, index, selected, list.hasFocus());

        // Only JLabel renderers are handled; any other renderer gets no tool tip.
        if ((component == null) || !(component instanceof JLabel)) {
            hideToolTip();

            return;
        }

        JLabel cellLabel = (JLabel) component;

        String text = cellLabel.getText();

        if ((text == null) || (text.length() == 0)) {
            hideToolTip();

            return;
        }

        // The width is measured with the renderer's font. For example, text of 180 px plus insets 2
        // and 2 and a gap of 4 gives 188, and a 16 px icon makes it 204.
        int width = SwingUtilities.computeStringWidth(list.getFontMetrics(cellLabel.getFont()), text);
        width += cellLabel.getInsets().left + cellLabel.getInsets().right + cellLabel.getIconTextGap();

        if (cellLabel.getIcon() != null) {
        	width += cellLabel.getIcon().getIconWidth();
        }

        // If the label fits in the visible area, no tool tip should be displayed.
        if ((cellBounds.x + width) < (listBounds.x + listBounds.width)) {
        	hideToolTip();

        	return;
        }

        if (getToolTip() == null) {
            createToolTip();
        }

        label.setFont(cellLabel.getFont());
        label.setIcon(cellLabel.getIcon());
        label.setText(cellLabel.getText());

        // Selected cells use the selection colours only while the list has focus and the neutral
        // control colours otherwise. Unselected cells use the tool tip colours.
        if (selected) {
            if (list.hasFocus()) {
                label.setBackground(list.getSelectionBackground());
                label.setForeground(list.getSelectionForeground());
            } else {
                label.setBackground(UIManager.getColor("control"));
                label.setForeground(UIManager.getColor("controlText"));
            }
        } else {
            label.setBackground(UIManager.getColor("info"));
            label.setForeground(UIManager.getColor("infoText"));
        }

        try {
            Point location = list.getLocationOnScreen();

            // Placed over the cell's origin with the full text width, so the tool tip reaches past
            // the list's right edge.
            getToolTip().setLocation(location.x + cellBounds.x, location.y + cellBounds.y);
            getToolTip().setSize(width, cellBounds.height);
            getToolTip().setVisible(true);
        } catch (Throwable t) {
            // Catch all exceptions in the event the list isn't on the screen
            // or it happened to have been resized while the mouse is being moved
            // or some other error occurs.
        }
    }

}
