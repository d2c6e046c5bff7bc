/*
 * Builds a composite file-input control: a non-opaque panel holding a read-only text field and a
 * browse button, kept in step with the INPUT node's value, disabled state and size attribute. The
 * constructor creates the panel and calls updateAttribute once. Style colors and font go to the
 * text field. Events from the field and the button pass to the panel and from the panel to its
 * ScrollableClient parent, with mouse points shifted at each hop, so none of the three components
 * acts on input itself.
 */
package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.jdevimpl.webapp.WebappArb;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * This is a Swing implementation of a file INPUT form control.
 *
 */
public class FileFormControl extends BaseFormControl
{
    /////////////////////////
    //    constructor      //
    /////////////////////////

    /**
     * Creates a file control for the given INPUT content.
     *
     */
    public FileFormControl(ONode content)
    {
        _mInputContent = content;
        _mFileInner = new FileInner();
        // null is passed because updateAttribute refreshes value, disabled state and columns
        // regardless of its argument.
        updateAttribute(null);
    }

    /////////////////////////
    //    public methods   //
    /////////////////////////
    public Component getComponent()
    {
        return _mFileInner;
    }

    public void updateAttribute(String attrName)
    {
        {
            String value = SwingFormControlSupport.getFormControlValue(_mInputContent);
            if (value != null)
            {
                _mFileInner._mTextField.setText(value);
            }
            else
            {
                // A missing value empties the field rather than keeping stale text.
                _mFileInner._mTextField.setText("");
            }
        }

        {
            boolean disabled = SwingFormControlSupport.getFormControlDisabled(_mInputContent);

            // The panel, the field and the button are always enabled or disabled together.
            _mFileInner.setEnabled(!disabled);
            _mFileInner._mTextField.setEnabled(!disabled);
            _mFileInner._mButton.setEnabled(!disabled);
        }

        {
            // With no size attribute, the column count is left unchanged; a value that does not
            // parse, or is below 1, becomes 20 columns. For example, "abc" or "0" gives 20, and
            // "35" gives 35.
            String cols = SwingFormControlSupport.getInputSize(_mInputContent);
            if (cols != null)
            {
                int colsVal = 20;
                try
                {
                    colsVal = Integer.parseInt(cols);
                }
                catch(Exception e)
                {
                }

                if (colsVal < 1)
                {
                    colsVal = 20;
                }

                _mFileInner._mTextField.setColumns( colsVal );
            }
        }
    }


    /**
     * The argument c is ignored. Background, foreground and font go to the text field, but the
     * base method applies the resize after a font change and any border to getComponent(), which
     * is the panel.
     */
    protected void applyStyles(Component c)
    {
        // apply style only to the inner text field:
        super.applyStyles(_mFileInner._mTextField);
    }

    /**
     * Returns the panel, the button and the text field, in that order.
     */
    protected java.awt.Component[] getEventComponents()
    {
        return _mFileInner.getEventComponents();
    }

    private class FileInner extends JPanel
    {
        public FileInner()
        {
            this.setTransferHandler(null);

            // the panel is non-opaque:
            this.setOpaque(false);

            // A left-aligned FlowLayout with a 3-pixel horizontal gap and no vertical gap places
            // the field, added first, to the left of the button.
            this.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));
            _mButton = new FileJButton(WebappArb.getString(WebappArb.BROWSE));
            _mTextField = new FileJTextField();
            // The field is read-only; its text comes only from updateAttribute.
            _mTextField.setEditable(false);
            _mButton.setMargin(new Insets(2,2,2,2));

            this.add(_mTextField);
            this.add(_mButton);
        }

        protected java.awt.Component[] getEventComponents()
        {
            Component[] cs = { this, _mButton, _mTextField};
            return cs;
        }

        /**
         * Once the panel is added to a container, the field is given the button's height, and the
         * panel keeps its earlier preferred width with the taller of the two original heights. For
         * example, a field 20 high and a button 26 high give a field 26 high and a panel 26 high.
         */
        public void addNotify()
        {
            super.addNotify();

            // sz is read before the field's preferred size is changed, so the panel width reflects
            // the original field width.
            Dimension sz = getPreferredSize();
            Dimension tsz = _mTextField.getPreferredSize();
            Dimension bsz = _mButton.getPreferredSize();

            // the text field takes the height of the button
            Dimension n = new Dimension( tsz.width,bsz.height);
            _mTextField.setPreferredSize( n );
            _mTextField.setSize( n );
            this.setSize( sz.width, Math.max(bsz.height, tsz.height) );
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

        /**
         * The panel's parent must be a SwingComponentHandle.ScrollableClient, or the cast fails.
         */
        protected void processKeyEvent(KeyEvent e)
        {
            ((SwingComponentHandle.ScrollableClient)getParent()).processKeyEvent(e);
            e.consume();
        }

        protected void processMouseEvent(MouseEvent e)
        {
            // This is the second shift, from panel to client coordinates.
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

        /**
         * Shifts mouse points by the field's position and hands them to the panel, which shifts
         * them again. For example, a click at (4,4) in a field at (0,0) inside a panel at (50,10)
         * reaches the client at (54,14).
         */
        private class FileJTextField extends JTextField
        {
            public FileJTextField()
            {
                this.setTransferHandler(null);
            }

            /**
             * Keys go to the panel and then on to the client; the field never edits text from
             * keys.
             */
            protected void processKeyEvent(KeyEvent e)
            {
                ((FileInner)getParent()).processKeyEvent(e);
                e.consume();
            }

            protected void processMouseEvent(MouseEvent e)
            {
                e.translatePoint(getX(), getY());
                ((FileInner)getParent()).processMouseEvent(e);
                e.consume();
            }

            protected void processMouseMotionEvent(MouseEvent e)
            {
                e.translatePoint(getX(), getY());
                ((FileInner)getParent()).processMouseMotionEvent(e);
                e.consume();
            }
        }

        /**
         * Routes events exactly as the text field does, so pressing the button triggers no action
         * of its own.
         */
        private class FileJButton extends JButton
        {
            public FileJButton(String name)
            {
                super(name);
                this.setTransferHandler(null);
            }

            protected void processKeyEvent(KeyEvent e)
            {
                ((FileInner)getParent()).processKeyEvent(e);
                e.consume();
            }

            protected void processMouseEvent(MouseEvent e)
            {
                e.translatePoint(getX(), getY());
                ((FileInner)getParent()).processMouseEvent(e);
                e.consume();
            }

            protected void processMouseMotionEvent(MouseEvent e)
            {
                e.translatePoint(getX(), getY());
                ((FileInner)getParent()).processMouseMotionEvent(e);
                e.consume();
            }
        }

        /**
         * The outer class reads these fields directly to set text, enabled state, columns and
         * styles.
         */
        private JTextField   _mTextField;
        private JButton      _mButton;
    }

    private FileInner   _mFileInner;
    private ONode       _mInputContent;
}
