/*
 * Wraps a Swing button that stands for an INPUT node of image or button type and keeps it in step
 * with the node. The constructor stores the node, builds the inner button and calls
 * updateAttribute once, so the icon or label, the size and the enabled state are set before the
 * control is first shown. The inner button paints the selection highlight through the box given to
 * setBox, so setBox must be called before the first paint. It hands key and mouse events to its
 * parent and consumes them, so the button itself never reacts to input.
 */
package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;

import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.box.BoxHelper;
import oracle.jdevimpl.webapp.view.box.ImageBox;

/**
 * Swing form control for button and image INPUT elements.
 *
 */
public class ButtonFormControl extends BaseFormControl
{
    /////////////////////////
    //    constructor      //
    /////////////////////////

    /**
     * Creates a button control for the given INPUT content.
     *
     */
    public ButtonFormControl(ONode content)
    {
        _mInputContent = content;

        // create a new button instance.
        _mButtonInner = new ButtonInner();
        // The argument is never read; updateAttribute re-reads type, src, value and disabled on
        // every call.
        updateAttribute("type");
    }

    /////////////////////////
    //    public methods   //
    /////////////////////////
    public Component getComponent()
    {
        return _mButtonInner;
    }

    public Insets getInsets()
    {
        // Insets are the button's margin, which the inner button sets to zero when it is built.
        return _mButtonInner.getMargin();
    }

    public void updateAttribute(String attrName)
    {
        {
            // The type decides between the icon branch and the text-label branch below.
            String type = SwingFormControlSupport.getInputType(_mInputContent);
            if (SwingFormControlSupport.isInputTypeImage(type))
            {
                // useMissingImage stays true unless src resolves to an existing URL and the loaded
                // icon reports both dimensions; w and h then hold the icon's own size.
                Icon icon = null;
                int w = 0;
                int h = 0;
                boolean useMissingImage = true;

                // Get the image URL.
                String file = _mInputContent.getAttributeValue("src");
                if(file != null)
                {
                    // The src value is resolved against the node's document; a null URL or a file
                    // that does not exist leaves icon null.
                    URL fileURL = _mInputContent.getDocument().resolveURL(file);
                    if (fileURL != null && URLFileSystem.exists(fileURL))
                    {
                        icon = new ImageIcon(fileURL);
                    }

                    // Find the image icon width and height. If one of
                    // the dimensions is not found, then use missing image icon.
                    if (icon != null)
                    {
                        w = icon.getIconWidth();
                        h = icon.getIconHeight();
                        // ImageIcon reports -1 when its image could not be loaded, and either -1
                        // sends the code to the placeholder.
                        if (w != -1 && h != -1)
                        {
                            useMissingImage = false;
                        }
                    }
                }

                // If an image is not found use a missing image placeholder.
                if (useMissingImage)
                {
                    // The placeholder is always laid out at 32 by 32, whatever the real size of
                    // the image; for example, an image input with no src gets a 32x32 button.
                    h = 32;
                    w = 32;

                    // If this resource lookup fails, icon keeps whatever came from src, which may
                    // be null or the unloadable icon.
                    URL url = ImageBox.CLAZZ.getResource("images/image-missing.gif");
                    if(url != null)
                    {
                        icon = BoxHelper.createImageIcon(url);
                    }
                }

                // A null icon leaves the button's current icon in place.
                if (icon != null)
                {
                    _mButtonInner.setIcon(icon);
                }

                // Preferred size and actual size are both fixed to exactly w by h.
                Dimension sz = new Dimension(w,h);
                ((JComponent)getComponent()).setPreferredSize(sz);
                getComponent().setSize(sz);
            }
            else // button input type
            {
                // Clearing the icon and the fixed preferred size lets the button size itself from
                // its text again, which matters when the type has changed from image to button.
                _mButtonInner.setIcon(null);
                ((JComponent)getComponent()).setPreferredSize(null);
                String value = SwingFormControlSupport.getFormControlValue(_mInputContent);
                if (value == null || value.length() == 0 )
                {
                    // An absent or empty value falls back to the type string as the label; for
                    // example, type "submit" with no value shows "submit".
                    value=type;
                }

                // This is null only when both value and type are null, and then the label is left
                // as it was.
                if (value != null)
                {
                    // The literal entity text is replaced with a space, e.g. "OK&nbsp;Go" becomes
                    // "OK Go". Each pass removes one occurrence, so the loop ends.
                    if(value.indexOf(NBSP) != -1)
                    {
                        StringBuffer bf = new StringBuffer(value);
                        int idx;
                         for(idx = bf.indexOf(NBSP); idx != -1; idx = bf.indexOf(NBSP))
                         {
                            //nbsp is 6 chars long - &nbsp;
                            bf.replace(idx,idx+6," ");
                         }
                        value = bf.toString();
                    }

                    _mButtonInner.setText(value);
                    // The size follows the preferred size computed from the new text.
                    getComponent().setSize(getComponent().getPreferredSize());
                }
            }
        }

        // The enabled state is refreshed for both types, after the type-specific work.
        _mButtonInner.setEnabled(!SwingFormControlSupport.getFormControlDisabled(_mInputContent));
    }

    // JButton which allows event propagation to container boxes;
    private class ButtonInner extends JButton
    {
        public ButtonInner()
        {
            this.setOpaque(true);
            this.setMargin(new Insets(0,0,0,0));

            this.setTransferHandler(null);
        }

        /**
         * Each time the button is added to a container, it is resized to its preferred size, so it
         * matches the current label or icon.
         */
        public void addNotify()
        {
            super.addNotify();
            // setSize from preferred size:
            setSize(this.getPreferredSize());
        }

        protected void paintComponent(Graphics g)
        {
            // Paint mode is forced first, so an XOR mode left on the Graphics does not alter the
            // button's own drawing.
            g.setPaintMode();
            super.paintComponent(g);

            // if text selection is applied draw highlight color:
            if(ButtonFormControl.this.getBox().shouldPaintSelection())
            {
                // fill-in color :
                g.setColor(
                    ButtonFormControl.this.getBox().getDisplayManager().
                    getHighlightColor());
                // The fill is drawn after super.paintComponent, so the highlight covers the whole
                // button face.
                g.fillRect(0, 0, this.getWidth(), this.getHeight());
            }
        }

        /**
         * The parent must be a SwingComponentHandle.ScrollableClient, or the cast fails; super is
         * never called, so the button gets no key handling of its own.
         */
        public void processKeyEvent(KeyEvent e)
        {
            ((SwingComponentHandle.ScrollableClient)getParent()).processKeyEvent(e);
            e.consume();
        }

        public void processMouseEvent(MouseEvent e)
        {
            // The point is shifted by the button's location into parent coordinates; for example,
            // a click at (5,5) on a button at (100,40) reaches the parent as (105,45).
            e.translatePoint(getX(), getY());
            ((SwingComponentHandle.ScrollableClient)getParent()).processMouseEvent(e);
            e.consume();
        }

        public void processMouseMotionEvent(MouseEvent e)
        {
            // Motion events take the same shift and the same route as clicks.
            e.translatePoint(getX(), getY());
            ((SwingComponentHandle.ScrollableClient)getParent()).processMouseMotionEvent(e);
            e.consume();
        }

        private class DummyMouseListener implements MouseListener
        {
            public void mouseClicked(MouseEvent e)
            {
            }

            public void mouseEntered(MouseEvent e)
            {
            }

            public void mouseExited(MouseEvent e)
            {
            }

            public void mousePressed(MouseEvent e)
            {
            }

            public void mouseReleased(MouseEvent e)
            {
            }
        }
    }

    private ONode       _mInputContent;
    private ButtonInner _mButtonInner;

    /**
     * This is the six-character literal that the label loop replaces with a single space.
     */
    private static String NBSP = "&nbsp;";
}
