package oracle.jdevimpl.webapp.view.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import oracle.jdevimpl.webapp.view.FormControl;
import oracle.jdevimpl.webapp.view.box.Box;
import oracle.jdevimpl.webapp.view.box.BoxAttrHelper;
import oracle.jdevimpl.webapp.view.box.BoxAttributes;
import oracle.jdevimpl.webapp.view.box.BoxAttributesConstants;

/**
 * Base class for other FormControls.
 *
 */
public abstract class BaseFormControl implements FormControl
{
    /**
     * Returns the currently assigned Swing Component for the control.
     * Each subclass will implement this method differently.
     *
     */
    public abstract Component getComponent();

    /**
     * Sets the size of the component of this control.
     *
     */
    public void setDimension(int w, int h)
    {
        // getComponent() must never return null, since every method here dereferences it.
        getComponent().setSize(w,h);
    }

    /**
     * Disposes this form control, releases resources.
     *
     */
    public void dispose()
    {
        Container parent = getComponent().getParent();
        if(parent != null)
        {
            // The component is detached so the disposed control no longer shows. The box is then
            // dropped, so applyStyle() throws until setBox() is called again.
            parent.remove(getComponent());
        }
        _mBox = null;
    }

    /**
     * Make the control visible or not. This
     * method simply delegates the visiblity to the component.
     *
     */
    public void visible(boolean visible)
    {
        getComponent().setVisible(visible);
    }

    /**
     * Returns the horizontal size for a control. In Swing, it
     * is the width of the component.
     *
     * @see #getHeight
     */
    public int getWidth()
    {
        return getComponent().getWidth();
    }

    /**
     * Returns the vertical size for a control. In Swing, it
     * is the height of the component.
     *
     * @see #getWidth
     */
    public int getHeight()
    {
        return getComponent().getHeight();
    }

    /**
     * Returns the Insets or internal margin for the form control.
     *
     */
    public Insets getInsets()
    {
        // The default is zero insets; subclasses whose component has a margin override this.
        return new Insets(0, 0, 0, 0);
    }


    /**
     * Set the Box for this FormControl
     *
     */
    public void setBox(Box box)
    {
        _mBox = box;
    }

    /**
     * Returns the Box for this FormControl
     *
     */
    public Box getBox()
    {
        return _mBox;
    }

    /**
     * This implementation simply forwards the call to
     * applyStyles(getComponent()).
     *
     */
    public void applyStyle()
    {
        applyStyles(getComponent());
    }

    /**
    * The content represented by this form control has changed.
    *
    */
    public void updateAttribute(String attrName)
    {
    }

    /**
     * Changes have occurred, concerning the content's children.
     *
     */
    public void updateChildren()
    {
    }

    /////////////////////////
    // protected methods   //
    /////////////////////////

    protected void applyStyles(Component c)
    {
        // setBox() must be called first, or _mBox is null and this throws.
        BoxAttributes bAttributes = _mBox.getBoxAttributes();

        // Set background color
        Color color = BoxAttrHelper.getBackgroundColor(bAttributes);
        // TRANSPARENT is compared by reference, so only that exact constant object is skipped.
        if(color != null && color != BoxAttributesConstants.TRANSPARENT)
        {
            // A partially transparent color is replaced by its opaque form.
            int alphaValue = color.getAlpha();
            if (alphaValue > 0 && alphaValue < 255)
            {
                // new Color(rgb) drops the alpha, so a colour with alpha 128 is set with alpha
                // 255. Alpha 0 and 255 are left as they are.
                color = new Color( color.getRGB() );
            }

            c.setBackground(color);
        }

        // Set foreground color
        color = BoxAttrHelper.getColor(bAttributes);
        if(color != null)
        {
            c.setForeground(color);
        }

        // Set font

        Font font = BoxAttrHelper.getFont(bAttributes);
        if(font != null)
        {
            c.setFont(font);

            // resize the component according to the new font
            Dimension sz = getComponent().getPreferredSize();
            // The size and border go to getComponent(), not to c. They only reach c when the two
            // are the same.
            getComponent().setSize(sz.width, sz.height);
        }

        // Set border color and width
        // Only the top border values are used.
        color = BoxAttrHelper.getBorderTopColor(bAttributes);
        int w = BoxAttrHelper.getBorderTopWidth(bAttributes);

        // Both a positive width and a colour are needed. getComponent() must be a JComponent or
        // the cast fails.
        if (w > 0 && color != null)
        {
            ((JComponent)getComponent()).setBorder(BorderFactory.createLineBorder(color, w));
        }
    }

    private Box _mBox;
}
