package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Swing form control for a checkbox INPUT element. The inner
 * checkbox is non-opaque and has no border; when the content is
 * fully selected, the highlight color is painted over it.
 *
 */
public class CheckFormControl extends BaseFormControl
{
    /////////////////////////
    //    constructor      //
    /////////////////////////

    /**
     * Creates a checkbox control for the given INPUT content.
     *
     */
    public CheckFormControl(ONode content)
    {
        _mInputContent = content;
        _mCheckBoxInner = new CheckBoxInner();
        // This syncs the checked and enabled state from the content at construction.
        updateAttribute(null);
    }

    /////////////////////////
    //    public methods   //
    /////////////////////////
    public Component getComponent()
    {
        return _mCheckBoxInner;
    }

    public void updateAttribute(String attrName)
    {
        // The checked state follows only the content. Mouse events are forwarded without calling
        // super, so a click never toggles the box itself.
        _mCheckBoxInner.setSelected(SwingFormControlSupport.getInputChecked(_mInputContent));

        _mCheckBoxInner.setEnabled(!SwingFormControlSupport.getFormControlDisabled(_mInputContent));
    }

    // JCheckBox which allows event propagation to container boxes;
    private class CheckBoxInner extends JCheckBox
    {
        public CheckBoxInner()
        {
            // Being non-opaque with no border, the box shows the container's background.
            this.setOpaque(false);
            this.setBorder(null);
            this.setTransferHandler(null);
        }

        public void addNotify()
        {
            super.addNotify();

            // The size is taken once the box is attached, when the preferred size reflects the
            // font.
            Dimension sz = getPreferredSize();
            this.setSize(sz.width, sz.height);
        }

        protected void paintComponent(Graphics g)
        {
            g.setPaintMode();
            super.paintComponent(g);

            // if text selection is applied draw highlight color:
            boolean isSelected = getBox().getDisplayManager().isContentFullySelected(getBox());
            if(isSelected)
            {
                // fill-in color :
                g.setColor(
                    getBox().getDisplayManager().getHighlightColor());
                g.fillRect(0, 0, this.getWidth(), this.getHeight());
            }
        }

        protected void processKeyEvent(KeyEvent e)
        {
            ((SwingComponentHandle.ScrollableClient)getParent()).processKeyEvent(e);
            e.consume();
        }

        protected void processMouseEvent(MouseEvent e)
        {
            // The event is shifted into parent coordinates, e.g. (2,3) on a box at (50,10) becomes
            // (52,13).
            e.translatePoint(getX(), getY());
            ((SwingComponentHandle.ScrollableClient)getParent()).processMouseEvent(e);
            e.consume();
        }

        protected void processMouseMotionEvent(MouseEvent e)
        {
            e.translatePoint(getX(), getY());
            ((SwingComponentHandle.ScrollableClient)getParent()).processMouseMotionEvent(e);
            e.consume();
        }
    }

    private CheckBoxInner _mCheckBoxInner;
    private ONode        _mInputContent;
}
