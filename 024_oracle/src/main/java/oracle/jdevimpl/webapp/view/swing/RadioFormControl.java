package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JRadioButton;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Controls a radio component.
 * The handle is the component itself, and data are populated from the input type="radio"
 * node.
 */
public class RadioFormControl
  extends BaseFormControl
{
  public RadioFormControl(ONode inPuttiNS)
  {
    super();
    // The node must be set before updateAttribute reads it below.
    _mInputContent = inPuttiNS;
    _mRadioBoxInner = new RadioBoxInner();
    // The argument is ignored, so this call, and any later attribute change, refreshes both the
    // checked and disabled states.
    updateAttribute(null);
  }

  @Override
  public Component getComponent()
  {
    return _mRadioBoxInner;
  }

  public void updateAttribute(String a)
  {
    _mRadioBoxInner.setSelected(SwingFormControlSupport.getInputChecked(_mInputContent));
    _mRadioBoxInner.setEnabled(!SwingFormControlSupport.getFormControlDisabled(_mInputContent));
  }

  /**
   * The inner radio button.
   */
  private class RadioBoxInner
    extends JRadioButton
  {
    public RadioBoxInner()
    {
      super();
      setOpaque(false);
      setBorder(null);
      this.setTransferHandler(null);
    }

    /**
     * Override. Set the size to the preferred size.
     */
    public void addNotify()
    {
      super.addNotify();
      Dimension d = getPreferredSize();
      // The button is always sized to its preferred size.
      setSize(d.width, d.height);
    }

    protected void paintComponent(Graphics g)
    {
      g.setPaintMode();
      // Paint the background.
      super.paintComponent(g);
      boolean fully =
        getBox().getDisplayManager().isContentFullySelected(getBox());
      // The highlight is only drawn when the whole content is selected, covering the button
      // painted above.
      if (fully)
      {
        g.setColor(getBox().getDisplayManager().getHighlightColor());
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
      }
    }

    /**
     * Overridden and even back up to the layout handle.
     */
    protected void processKeyEvent(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient)getParent()).
      processKeyEvent(e);
      // Super is never called, so the button does not react to keys; the parent must be a
      // ScrollableClient.
      e.consume();
    }

    /* Overrides. Pass mouse event up to container. */
    protected void processMouseEvent(MouseEvent e)
    {
      // Converts the point from button coordinates to the parent's coordinates.
      e.translatePoint(this.getX(), this.getY());
      ((SwingComponentHandle.ScrollableClient)getParent()).
      processMouseEvent(e);
      e.consume();
    }

    /* Override. Pass mouse event up to container. */
    protected void processMouseMotionEvent(MouseEvent e)
    {
      e.translatePoint(this.getX(), this.getY());
      ((SwingComponentHandle.ScrollableClient)getParent()).
      processMouseMotionEvent(e);
      e.consume();
    }
  }

  private ONode _mInputContent;
  private RadioBoxInner _mRadioBoxInner;
}
