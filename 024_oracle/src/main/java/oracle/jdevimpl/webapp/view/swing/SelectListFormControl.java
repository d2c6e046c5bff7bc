package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

public class SelectListFormControl
  extends BaseFormControl
{
  public SelectListFormControl(ONode selectContent)
  {
    super();
    _mContent = selectContent;
    _mListInner = new ListInner();
    updateAttribute(null);
  }

  public Component getComponent()
  {
    return _mListInner;
  }

  protected Component[] getEventComponents()
  {
    // Order is list, vertical scroll bar, then the scroll pane itself.
    Component[] c = new Component[3];
    c[0] = _mListInner._mList;
    c[1] = _mListInner.getVerticalScrollBar();
    c[2] = _mListInner;
    return c;
  }

  /* Update the selection. Data strategy: just get the selected attr of all elements
      and select them one by one.
   */
  public void updateAttribute(String a)
  {
    // A fresh model is built from the node on every update.
    _mListInner._mList.setModel(new SelectModel(_mContent));
    _mListInner._mList.setEnabled(!SwingFormControlSupport.
                                  getFormControlDisabled(_mContent));
    int size = SwingFormControlSupport.getSelectSize(_mContent);
    // A size of zero or less falls back to the option count. For example, size 0 with 4 options
    // shows 4 visible rows.
    if (size <= 0)
      size = SwingFormControlSupport.getSelectLength(_mContent);
    _mListInner._mList.setVisibleRowCount(size);
    if (SwingFormControlSupport.getSelectMultiple(_mContent))
      _mListInner._mList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    else
      _mListInner._mList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Clears the old selection so options no longer marked selected do not stay selected.
    _mListInner._mList.clearSelection();
    if (_mListInner._mList.getSelectionMode() != ListSelectionModel.SINGLE_SELECTION)
    {
      // Loop through all option children and get them one by one.
      int count = SwingFormControlSupport.getSelectLength(_mContent);
      ONode option;
      for (int y = 0; y < count; y++)
      {
        option = SwingFormControlSupport.getSelectElementAt(_mContent, y);
        if (SwingFormControlSupport.getOptionSelected(option))
          _mListInner._mList.addSelectionInterval(y, y);
      }
      // If no option is marked selected, the first row is selected.
      if (_mListInner._mList.getSelectedIndex() == -1)
        _mListInner._mList.addSelectionInterval(0, 0);
    }
    else
    {
      int index = SwingFormControlSupport.getSelectSelectedIndex(_mContent);
      // With no selected option, the first row is used.
      if (index == -1)
        index = 0;
      _mListInner._mList.setSelectionInterval(index, index);
    }
  }

  /* Override. Update the inner JList's model. */
  public void updateChildren()
  {
    _mListInner._mList.setModel(new SelectModel(_mContent));
  }

  /**
   * Override. Pass in inner component to apply styles to.
   */
  protected void applyStyles(Component target)
  {
    // Styles go to the inner list rather than the scroll pane.
    super.applyStyles(_mListInner._mList);
  }

  /**
   * This private class encapsulates both the list and the scroll pane.
   */
  private class ListInner
    extends JScrollPane
  {
    public ListInner()
    {
      // No horizontal bar is ever shown, but its child components still get the forwarding
      // listeners below.
      super(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // The field initializer for _mList runs after the JScrollPane constructor returns, so _mList
      // is already built here.
      setViewportView(_mList);
      this.setTransferHandler(null);
      // have to do this to catch some mouse events.
      try
      {
        // Any exception while attaching these listeners is ignored, so the control is still built
        // without them.
        MouseListener ml = new ListMouseListener();
        MouseMotionListener mml = new ListMouseMotionListener();
        KeyListener kl = new ListKeyListener();
        // Add mouse listener to other components in the scrollpane.
        Component c = getHorizontalScrollBar();
        if (c != null)
        {
          c.addMouseListener(ml);
          c.addMouseMotionListener(mml);
          c.addKeyListener(kl);
          c = ((Container)c).getComponent(0);
          if (c != null)
          {
            c.addMouseListener(ml);
            c.addMouseMotionListener(mml);
            c.addKeyListener(kl);
          }
          c = getHorizontalScrollBar().getComponent(1);
          if (c != null)
          {
            c.addMouseListener(ml);
            c.addMouseMotionListener(mml);
            c.addKeyListener(kl);
          }
        }
        c = getVerticalScrollBar();
        if (c != null)
        {
          c.addMouseListener(ml);
          c.addMouseMotionListener(mml);
          c.addKeyListener(kl);
          c = ((Container)c).getComponent(0);
          if (c != null)
          {
            c.addMouseListener(ml);
            c.addMouseMotionListener(mml);
            c.addKeyListener(kl);
          }
          c = getVerticalScrollBar().getComponent(1);
          if (c != null)
          {
            c.addMouseListener(ml);
            c.addMouseMotionListener(mml);
            c.addKeyListener(kl);
          }
        }
      }
      catch (Exception e)
      {
      }
    }

    public void addNotify()
    {
      super.addNotify();
      // The scroll pane is always sized to its preferred size.
      setSize(getPreferredSize());
    }

    protected void processKeyEvent(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient)getParent()).processKeyEvent(e);
      // Super is never called, so the scroll pane itself does not handle the event; the parent
      // must be a ScrollableClient.
      e.consume();
    }

    protected void processMouseEvent(MouseEvent e)
    {
      // TRanslate for the receiver object.
      e.translatePoint(this.getX(), this.getY());
      // Translate and pass to layout handle.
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

    /**
     * The list shown inside the scroll pane. Passes its events up to the ListInner.
     */
    private class MyJList
      extends JList
    {
      public MyJList()
      {
        this.setTransferHandler(null);
      }

      protected void paintComponent(Graphics g)
      {
        g.setPaintMode();
        // Paint the background.
        super.paintComponent(g);
        boolean fully =
          getBox().getDisplayManager().isContentFullySelected(getBox());
        if (fully)
        {
          g.setColor(getBox().getDisplayManager().getHighlightColor());
          g.fillRect(0, 0, this.getWidth(), this.getHeight());
        }
      }

      /**
       * Key event. Just pass the event to the ListInner above.
       */
      protected void processKeyEvent(KeyEvent e)
      {
        ((ListInner)getParent().getParent()).processKeyEvent(e);
        e.consume();
      }

      /**
       * Mouse event. Pass the event to the ListInner above.
       */
      protected void processMouseEvent(MouseEvent e)
      {
        // Adds the list's offset in the viewport and the viewport's offset in the scroll pane.
        // ListInner then adds its own offset before passing the event on.
        int tx = this.getX();
        int ty = this.getY();
        Component parent = getParent();
        tx += parent.getX();
        ty += parent.getY();
        e.translatePoint(tx, ty);
        ((ListInner)parent.getParent()).processMouseEvent(e);
        e.consume();
      }

      protected void processMouseMotionEvent(MouseEvent e)
      {
        int tx = getX(), ty = getY();
        Component parent = this.getParent();
        tx += parent.getX();
        ty += parent.getY();
        e.translatePoint(tx, ty);
        ((ListInner)parent.getParent()).
        processMouseMotionEvent(e);
        e.consume();
      }
    }

    JList _mList = new MyJList();
  }

  /**
   * Mouse listener so we can pass mouse events out of the list box.
   */
  private class ListMouseListener
    extends MouseAdapter
  {
    public ListMouseListener()
    {
    }

    public void mouseClicked(MouseEvent e)
    {
      // Transform the mouse event for the receiver.
      Point p = SwingUtilities.convertPoint(e.getComponent(), 0, 0, _mListInner);
      e.translatePoint(_mListInner.getX() + p.x, _mListInner.getY() + p.y);
      ((SwingComponentHandle.ScrollableClient)_mListInner.getParent()).
      processMouseEvent(e);
      e.consume();
    }

    public void mousePressed(MouseEvent e)
    {
      Point p = SwingUtilities.convertPoint(e.getComponent(), 0, 0, _mListInner);
      e.translatePoint(_mListInner.getX() + p.x, _mListInner.getY() + p.y);
      ((SwingComponentHandle.ScrollableClient)_mListInner.getParent()).
      processMouseEvent(e);
      e.consume();
    }

    public void mouseReleased(MouseEvent e)
    {
      Point p = SwingUtilities.convertPoint(e.getComponent(), 0, 0, _mListInner);
      e.translatePoint(_mListInner.getX() + p.x, _mListInner.getY() + p.y);
      ((SwingComponentHandle.ScrollableClient)_mListInner.getParent()).
      processMouseEvent(e);
      e.consume();
    }
  }

  /**
   * Mouse motion event listener so we can pass mouse motion event out of the list box.
   */
  private class ListMouseMotionListener
    extends MouseMotionAdapter
  {
    public ListMouseMotionListener()
    {
    }

    public void mouseMoved(MouseEvent e)
    {
      // Transform the mouse event for the receiver.
      Point p = SwingUtilities.convertPoint(e.getComponent(), 0, 0, _mListInner);
      e.translatePoint(_mListInner.getX() + p.x, _mListInner.getY() + p.y);
      ((SwingComponentHandle.ScrollableClient)_mListInner.getParent()).
      processMouseMotionEvent(e);
      e.consume();
    }
  }

  /**
   * Key listener so we can pass key events out of the list box.
   */
  private class ListKeyListener
    extends KeyAdapter
  {
    public void keyTyped(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient)_mListInner.getParent()).
      processKeyEvent(e);
    }
  }

  private ONode _mContent;
  private ListInner _mListInner;
}
