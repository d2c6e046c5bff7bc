package oracle.jdevimpl.webapp.view.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.box.BoxAttrHelper;
import oracle.jdevimpl.webapp.view.box.BoxAttributes;

/**
 * Implements the isindex form control. This is a label followed by a textfield.
 */
public class IsIndexFormControl
    extends BaseFormControl
{
  /**
   * Order matters: _mNode must be set before updateLabel reads it, and updateLabel must run before
   * createComponent, which puts _mLabel2 on the label.
   */
  public IsIndexFormControl(ONode node)
  {
    _mNode = node;
    updateLabel();

    createComponent();
  }

  public Component getComponent()
  {
    return _mPanel;
  }

  public void updateAttribute(String attr)
  {
    // Only the prompt attribute is handled; any other attribute name leaves the control unchanged.
    if ("prompt".equalsIgnoreCase(attr))
    {
      updateLabel();
      // Refresh the cached text first, then push it to the label; a missing prompt shows as an
      // empty label.
      _mLabel.setText(_mLabel2);
    }
  }

  /**
   * Overrides. Records that a size has been set for this control.
   */
  public void setDimension(int width, int height)
  {
    // Set before the super call so InnerPanel.addNotify no longer resets the panel to its
    // preferred size.
    _mSizeSet = true;
    super.setDimension(width, height);
    // Need to do this for the label to be seen.
    _mPanel.invalidate();
  }

  protected void applyStyles(Component target)
  {
    // Colours go to all three components, but the font is only applied to the label. The panel is
    // then resized to its new preferred size so the label text fits.
    applyRenderStyles(target);
    BoxAttributes boxAttributes = getBox().getBoxAttributes();
    Font font = BoxAttrHelper.getFont(boxAttributes);
    if (font != null)
    {
      _mLabel.setFont(font);
      Dimension d = _mPanel.getPreferredSize();
      _mPanel.setSize(d.width, d.height);
    }
  }

  protected void applyRenderStyles(Component target)
  {
    BoxAttributes boxAttributes = getBox().getBoxAttributes();
    Color c = BoxAttrHelper.getBackgroundColor(boxAttributes);
    _mPanel.setBackground(c);
    _mLabel.setBackground(c);
    _mTextField.setBackground(c);
    // Disabled text is drawn in the background colour.
    _mTextField.setDisabledTextColor(c);

    c = BoxAttrHelper.getColor(boxAttributes);
    _mPanel.setForeground(c);
    _mLabel.setForeground(c);
    _mTextField.setForeground(c);
  }

  private void createComponent()
  {
    /* Approach is to have an inner panel with transparent background.
           The panel will contain a label and a text field. The text field will
           have a transparent background as well.
    */

    _mPanel = new InnerPanel();
    // Set again on the text field below, after TextFieldInner's constructor made it opaque, so the
    // non-opaque setting is the one that holds.
    _mPanel.setOpaque(false);

    _mLabel = new MultiLineLabel();
    // Keeps the label to one row; the word wrapper breaks long prompts at word boundaries.
    _mLabel.setPreferredRows(1);
    _mLabel.setOpaque(false);
    _mLabel.setTextWrapper(WordWrapper.getTextWrapper());
    _mLabel.setText(_mLabel2);
    // Minimum size so that the label stays visible.
    _mLabel.setMinimumSize(new Dimension(120, 12));

    _mTextField = new TextFieldInner();
    // Minimum size so that the text field stays visible.
    _mTextField.setMinimumSize(new Dimension(120, 12));
    _mTextField.setOpaque(false);
    // Restore default cursor.
    _mTextField.setCursor(null);

    // Label goes in column 0 with weight 0, so any extra width goes to the text field's cell. With
    // fill NONE the field keeps its own size and sits at the left of that cell.
    GridBagConstraints c =
      new GridBagConstraints(0, 0, // grid x,y
                             1, 1, // grid width, height
                             0, 0, // weight x,y
                             GridBagConstraints.WEST, // anchor
                             GridBagConstraints.NONE,
                             new Insets(0, 0, 0, 0), // no padding
                             0, 0); // x,y padding

    Insets padding = new Insets(5, 5, 5, 5); // good padding by 5's
    // GridBagLayout copies the constraints on add, so changing gridx and weightx after adding the
    // label does not move it. Both components keep the 5 pixel insets.
    c.insets = padding;

    _mPanel.add(_mLabel, c);
    c.gridx = GridBagConstraints.RELATIVE;
    c.weightx = 0.1;
    _mPanel.add(_mTextField, c);
  }

  private void updateLabel()
  {
    // A missing prompt becomes an empty string, so the label is never given null text.
    _mLabel2 = _mNode.getAttributeValue("prompt");
    if (_mLabel2 == null)
      _mLabel2 = "";
  }

  private class InnerPanel
    extends JPanel
  {
    public InnerPanel()
    {
      super(new GridBagLayout());
      setTransferHandler(null);
      // The border is never installed on the panel. It is kept only to supply the etch colours for
      // the lines drawn in paintComponent.
      _mBorder = (EtchedBorder)BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
    }

    /**
     * Override. Set the preferred size if no size has been set for us.
     */
    public void addNotify()
    {
      // Only an unsized control is set to its preferred size. After setDimension the given size is
      // kept.
      super.addNotify();

      if (!_mSizeSet)
        setSize(getPreferredSize());
    }

    protected void paintComponent(Graphics g)
    {
      // Colours are applied again on every paint, so changes to the box attributes show up on the
      // next repaint.
      applyRenderStyles(this);
      // Paint the background.
      super.paintComponent(g);

      // Paint a line at the top and bottom.
      int width = this.getWidth();
      int height = this.getHeight();
      Color oldColor = g.getColor();
      // For the raised etch used here, the highlight goes on rows 0 and height-2 and the shadow on
      // rows 1 and height-1. For a height of 30 these are rows 0 and 28, then 1 and 29.
      g.setColor((_mBorder.getEtchType() == EtchedBorder.LOWERED) ? _mBorder.getShadowColor(this) :
                 _mBorder.getHighlightColor(this));
      g.drawLine(0, 0, width, 0);
      g.drawLine(0, height - 2, width, height - 2);
      g.setColor((_mBorder.getEtchType() == EtchedBorder.LOWERED) ? _mBorder.getHighlightColor(this) :
                 _mBorder.getShadowColor(this));
      g.drawLine(0, 1, width, 1);
      g.drawLine(0, height - 1, width, height - 1);
      if (getBox().shouldPaintSelection())
      {
        // The selection fill covers the whole panel, including the lines just drawn.
        g.setColor(getBox().getDisplayManager().getHighlightColor());
        g.fillRect(0, 0, getWidth(), getHeight());
      }
      g.setColor(oldColor);
    }

    /**
     * Overrides so that we can pass the key event up.
     */
    protected void processKeyEvent(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient)getParent()).
      processKeyEvent(e);

      // Super is never called, so the panel itself does not handle keys. The parent must be a
      // ScrollableClient or the cast fails.
      e.consume();
    }

    /**
     * Override to pass mouse event up.
     */
    protected void processMouseEvent(MouseEvent e)
    {
      // Moves the point from panel coordinates into the parent's coordinates before passing it on.
      e.translatePoint(this.getX(), this.getY());

      ((SwingComponentHandle.ScrollableClient)getParent()).
      processMouseEvent(e);

      e.consume();
    }

    /**
     * Override to pass mouse motion event up.
     */
    protected void processMouseMotionEvent(MouseEvent e)
    {
      e.translatePoint(this.getX(), this.getY());

      ((SwingComponentHandle.ScrollableClient)getParent()).
      processMouseMotionEvent(e);

      e.consume();
    }

    private EtchedBorder _mBorder;
  }

  private class TextFieldInner
    extends JTextField
  {
    public TextFieldInner()
    {
      // 20 columns sets the field's preferred width.
      super(20);
      setOpaque(true);
      setTransferHandler(null);
    }

    /**
     * Override.
     */
    public void addNotify()
    {
      // Calls invalidate.
      super.addNotify();
      // The field is always sized to its preferred size, whatever size was given to the control.
      setSize(getPreferredSize());
    }

    /**
     * Paint the field and handle highlighting.
     */
    protected void paintComponent(Graphics g)
    {
      g.setPaintMode();
      super.paintComponent(g);
      // The highlight is painted over the text after the normal field painting.
      if (getBox().shouldPaintSelection())
      {
        g.setColor(getBox().getDisplayManager().getHighlightColor());
        g.fillRect(0, 0, getWidth(), getHeight());
      }
    }

    /**
     * Overridden and evert event back up to the layout handle.
     */
    protected void processKeyEvent(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient)getParent().getParent()).
      processKeyEvent(e);
      // The event goes to the grandparent, the ScrollableClient that holds InnerPanel. Since super
      // is never called, the field does not take typed input.
      e.consume();
    }

    /**
     * Override to pass the event up to the layout (scrollable) handle.
     */
    protected void processMouseEvent(MouseEvent e)
    {
      // Change new point to be relative of this component.
      e.translatePoint(this.getX(), this.getY());
      // Change new point to be relative of parent panel.
      e.translatePoint(getParent().getX(), getParent().getY());

      ((SwingComponentHandle.ScrollableClient)getParent().getParent()).
      processMouseEvent(e);
      // The point is shifted twice: by the field's offset and then by the panel's offset. For a
      // field at (130,5) in a panel at (10,40), (3,4) becomes (143,49).
      e.consume();
    }

    /**
     * Override to pass to layout (scrollable) handle.
     */
    protected void processMouseMotionEvent(MouseEvent e)
    {
      // Change new point to be relative of this component.
      e.translatePoint(this.getX(), this.getY());
      // Change new point to be relative of parent panel.
      e.translatePoint(getParent().getX(), getParent().getY());

      ((SwingComponentHandle.ScrollableClient)getParent().getParent()).
      processMouseMotionEvent(e);
      e.consume();
    }
  }

  private InnerPanel _mPanel; // panel that contains stuff and has the background and lines
  private JTextField _mTextField; // the text field for the user to type in
  private MultiLineLabel _mLabel; // mulitlinelabel that holds the prompt
  private ONode _mNode; // the isindex node
  private String _mLabel2; // cache of the label
  private boolean _mSizeSet; // true if setDimension called.
}
