package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComboBox;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * This class controls a select menu (combo).
 */
public class SelectMenuFormControl
  extends BaseFormControl
{
  public SelectMenuFormControl(ONode selectContent)
  {
    super();
    _mContent = selectContent;
    _mComboInner = new ComboInner();
    updateAttribute(null);
  }

  public Component getComponent()
  {
    return _mComboInner;
  }

  public void updateAttribute(String a)
  {
    // A fresh model is built from the node on every update.
    _mComboInner.setModel(new SelectModel(_mContent));
    _mComboInner.setEnabled(!SwingFormControlSupport.
                            getFormControlDisabled(_mContent));
    // Set the selected index.
    if (SwingFormControlSupport.getSelectSelectedIndex(_mContent) == -1 &&
        SwingFormControlSupport.getSelectLength(_mContent) > 0)
      _mComboInner.setSelectedIndex(0);
  }

  /* Override. Update the inner combo box's model. */
  public void updateChildren()
  {
    _mComboInner.setModel(new SelectModel(_mContent));
  }

  /**
   * Combo box that passes its events up to the layout handle.
   */
  private class ComboInner
    extends JComboBox
  {
    public ComboInner()
    {
      super();
      this.setTransferHandler(null);
      // have to do this to catch some mouse events.
      try
      {
        // getComponent throws when the combo has no children. The catch ignores this, and the
        // combo is then built without the extra listeners.
        if (getComponent(0) != null)
        {
          Component c = getComponent(0);
          c.addMouseListener(new ComboMouseListener());
          c.addMouseMotionListener(new ComboMouseMotionListener());
          c.addKeyListener(new ComboKeyListener());
        }
      }
      catch (Exception e)
      {
      }
    }

    public void addNotify()
    {
      super.addNotify();
      // The combo is always sized to its preferred size.
      setSize(getPreferredSize());
    }

    protected void paintComponent(Graphics g)
    {
      g.setPaintMode();
      // Paint the background.
      super.paintComponent(g);

      boolean fully =
        getBox().getDisplayManager().isContentFullySelected(getBox());
      // The highlight is only drawn when the whole content is selected.
      if (fully)
      {
        g.setColor(getBox().getDisplayManager().getHighlightColor());
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
      }
    }

    public void processKeyEvent(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient)getParent()).processKeyEvent(e);
      // Super is never called, so the combo itself does not react to keys; the parent must be a
      // ScrollableClient.
      e.consume();
    }

    protected void processMouseEvent(MouseEvent e)
    {
      // Transform the mouse event for the receiver.
      e.translatePoint(this.getX(), this.getY());
      ((SwingComponentHandle.ScrollableClient)getParent()).processMouseEvent(e);
      e.consume();
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
      e.translatePoint(this.getX(), this.getY());
      ((SwingComponentHandle.ScrollableClient)getParent()).
      processMouseMotionEvent(e);
      e.consume();
    }
  }

  /**
   * Mouse listener so we can pass mouse events out of the combo box.
   */
  private class ComboMouseListener
    extends MouseAdapter
  {
    public ComboMouseListener()
    {
    }

    public void mouseClicked(MouseEvent e)
    {
      // Transform the mouse event for the receiver.
      e.translatePoint(_mComboInner.getX(), _mComboInner.getY());
      ((SwingComponentHandle.ScrollableClient)_mComboInner.getParent()).
      processMouseEvent(e);
      e.consume();
    }

    public void mousePressed(MouseEvent e)
    {
      e.translatePoint(_mComboInner.getX(), _mComboInner.getY());
      ((SwingComponentHandle.ScrollableClient)_mComboInner.getParent()).
      processMouseEvent(e);
      e.consume();
    }

    public void mouseReleased(MouseEvent e)
    {
      e.translatePoint(_mComboInner.getX(), _mComboInner.getY());
      ((SwingComponentHandle.ScrollableClient)_mComboInner.getParent()).
      processMouseEvent(e);
      e.consume();
    }
  }

  /**
   * Mouse motion event listener so that we can pass mouse motion event out of the combo box.
   */
  private class ComboMouseMotionListener
    extends MouseMotionAdapter
  {
    public ComboMouseMotionListener()
    {
    }

    public void mouseMoved(MouseEvent e)
    {
      // Transform the mouse event for the receiver.
      e.translatePoint(_mComboInner.getX(), _mComboInner.getY());
      ((SwingComponentHandle.ScrollableClient)_mComboInner.getParent()).
      processMouseMotionEvent(e);
      e.consume();
    }
  }

  /**
   * Key listener so we can pass key events out of the combo box.
   */
  private class ComboKeyListener
    extends KeyAdapter
  {
    public void keyTyped(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient)_mComboInner.getParent()).
      processKeyEvent(e);
    }
  }

  private ONode _mContent;
  private ComboInner _mComboInner;
}
