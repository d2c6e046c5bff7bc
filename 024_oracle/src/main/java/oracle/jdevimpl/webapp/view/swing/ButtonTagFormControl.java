/*
 * Wraps a Swing button that stands for a BUTTON element and keeps its placeholder label and
 * enabled state in step with the node. The constructor stores the node, creates the inner button
 * and calls updateAttribute once. When painting, the inner button first draws its own face and
 * then passes the same Graphics to the owning box's paintContentInner. It forwards key and mouse
 * events to its ScrollableClient parent, with mouse points shifted into that parent's coordinates,
 * and consumes them.
 */
package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.box.FormControlBox;

//---------------------------------------------------------------------------
public class ButtonTagFormControl extends BaseFormControl
{
    /////////////////////////
    //    constructor      //
    /////////////////////////

    /**
     * Button corresponding to BUTTON tag
     *
     */
    //-----------------------------------------------------------------------
    public ButtonTagFormControl(ONode content)
    //-----------------------------------------------------------------------
    {
        _mContent = content;

        // create a new button instance.
        _mButtonInner = new ButtonInner();
        // null is passed because updateAttribute ignores its argument and refreshes everything.
        updateAttribute(null);
    }

    /////////////////////////
    //    public methods   //
    /////////////////////////
    //-----------------------------------------------------------------------
    public Component getComponent()
    //-----------------------------------------------------------------------
    {
        return _mButtonInner;
    }

    //-----------------------------------------------------------------------
    public Insets getInsets()
    //-----------------------------------------------------------------------
    {
        // The margin, and so these insets, is zero, as set in the inner button's constructor.
        return _mButtonInner.getMargin();
    }

    //-----------------------------------------------------------------------
    public void updateAttribute(String attrName)
    //-----------------------------------------------------------------------
    {
        // a button without content gets a blank label
        if (_mContent.getChildCount() == 0) {
            // A node with no children gets a one-space label, and the size follows the resulting
            // preferred size; when the node has children, the text is left untouched.
            _mButtonInner.setText(" ");
            getComponent().setSize(
                getComponent().getPreferredSize());
        }

        // The enabled state is refreshed whatever the child count.
        _mButtonInner.setEnabled(!SwingFormControlSupport.getFormControlDisabled(_mContent));
    }

    // JButton which allows event propagation to container boxes;
    //---------------------------------------------------------------
    private class ButtonInner extends JButton
    //---------------------------------------------------------------
    {
        //-----------------------------------------------------------------------
        public ButtonInner()
        //-----------------------------------------------------------------------
        {
            this.setMargin(new Insets(0,0,0,0));
            // A null transfer handler means the button does no drag-and-drop or clipboard transfer
            // of its own.
            this.setTransferHandler(null);
        }

        //-----------------------------------------------------------------------
        public void addNotify()
        //-----------------------------------------------------------------------
        {
            // Each time the button is added to a container, it is resized to its preferred size.
            super.addNotify();
            // setSize from preferred size:
            setSize(this.getPreferredSize());
        }

        //-----------------------------------------------------------------------
        protected void paintComponent(Graphics g)
        //-----------------------------------------------------------------------
        {
            // The cast below needs getBox() to return a FormControlBox, so setBox must have been
            // called before painting; the box draws after the face, so its drawing lies on top.
            super.paintComponent(g);

            ((FormControlBox)getBox()).paintContentInner(g);
        }

        //-----------------------------------------------------------------------
        public void processKeyEvent(KeyEvent e)
        //-----------------------------------------------------------------------
        {
            ((SwingComponentHandle.ScrollableClient)getParent()).processKeyEvent(e);
            // The parent must be a SwingComponentHandle.ScrollableClient; super is never called,
            // so the button does not handle keys itself.
            e.consume();
        }

        //-----------------------------------------------------------------------
        protected void processMouseEvent(MouseEvent e)
        //-----------------------------------------------------------------------
        {
            // The point is shifted by the button's location, so the parent sees it in its own
            // coordinates; for example, (3,2) on a button at (60,20) becomes (63,22).
            e.translatePoint(getX(), getY());
            ((SwingComponentHandle.ScrollableClient)getParent()).processMouseEvent(e);
            e.consume();
        }

        //-----------------------------------------------------------------------
        protected void processMouseMotionEvent(MouseEvent e)
        //-----------------------------------------------------------------------
        {
            // Drag and move events are shifted and forwarded in the same way.
            e.translatePoint(getX(), getY());
            ((SwingComponentHandle.ScrollableClient)getParent()).processMouseMotionEvent(e);
            e.consume();
        }
    }

    private ONode       _mContent;
    private ButtonInner _mButtonInner;
}
