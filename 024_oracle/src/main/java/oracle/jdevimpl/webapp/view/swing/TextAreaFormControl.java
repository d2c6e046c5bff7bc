/*
 * Shows an ONode's content in a Swing text area that is sized from the node's column and row
 * settings, with line wrap, inside a scroll pane whose vertical scrollbar is always on. The
 * constructor builds the nested components and then calls updateAttribute(null), which reads the
 * column count, row count and disabled flag, rebuilds the text from the node's children and
 * resizes the component to its preferred size. Key, mouse and mouse-motion events that reach
 * either the scroll pane or the inner text area are handed to the enclosing ScrollableClient and
 * consumed.
 */
package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;

//
// class TextAreaFormControl
//
public class TextAreaFormControl extends BaseFormControl
{
  /**
   * _mContent and _mTextAreaInner must both be assigned before updateAttribute(null), because it
   * reads the node and writes into the inner text area.
   */
  public TextAreaFormControl(ONode content)
  {
    _mContent = content;
    _mTextAreaInner = new TextAreaInner();
    updateAttribute(null);
  }
  
  public Component getComponent()
  {
    return _mTextAreaInner;
  }
  
  /**
   * attrName is not read, so any attribute change refreshes columns, rows, enabled state and text
   * together.
   */
  public void updateAttribute(String attrName)
  {
    _mTextAreaInner._mTextArea.setColumns(SwingFormControlSupport.getTextAreaCols(_mContent));
    _mTextAreaInner._mTextArea.setRows(SwingFormControlSupport.getTextAreaRows(_mContent));
    _mTextAreaInner._mTextArea.setEnabled(!SwingFormControlSupport.getFormControlDisabled(_mContent));
    updateChildren();
    // Set the size to the preferred size whenever changes are made.
    getComponent().setSize(getComponent().getPreferredSize());
  }

  /**
   * Text children add their text in child order, and null text is skipped; foreign-content
   * children add their qualified name; other children add nothing. For example, children "ab", a
   * foreign x:y and "cd" give "abx:ycd".
   */
  public void updateChildren()
  {
    StringBuffer val = new StringBuffer();
    int count = _mContent.getChildCount();
    for (int i = 0; i < count; i++)
    {
      ONode child = _mContent.getChildAt(i);
      // content type 2: text content
      if (child.getOContentType() == 2)
      {
        String txt = ((OTextContent) child).getText();
        if (txt != null)
          val.append(txt);
      }
      else if (child.isForeignContent())
      {
        val.append(child.getQualifiedName());
      }
    }
    if (val.length() > 0)
    {
      _mTextAreaInner._mTextArea.setText(val.toString());
    }
    else
    {
      _mTextAreaInner._mTextArea.setText("");
    }
  }
    
  /**
   * The component passed in is ignored, so styles go to the inner text area rather than to the
   * scroll pane.
   */
  protected void applyStyles(Component c)
  {
    super.applyStyles(_mTextAreaInner._mTextArea);
  }
  
  protected Component[] getEventComponents()
  {
    Component[] cs = new Component[3];
    cs[0] = _mTextAreaInner._mTextArea;
    cs[1] = _mTextAreaInner.getVerticalScrollBar();
    cs[2] = _mTextAreaInner;
    return cs;
  }
  
  private ONode _mContent;
  private TextAreaInner _mTextAreaInner;

  //
  // class TextAreaInner
  //
  private class TextAreaInner extends JScrollPane
  {
    /**
     * With horizontal scrolling off and line wrap on, long lines wrap at the viewport width
     * instead of widening the view.
     */
    public TextAreaInner()
    {
      super(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      _mTextArea = new TextAreaRealInner();
      _mTextArea.setLineWrap(true);
      _mTextArea.setCaretPosition(0);
      setViewportView(_mTextArea);
      setOpaque(true);
    }

    /**
     * Sizes the pane to its preferred size again when it is added to a container.
     */
    public void addNotify()
    {
      super.addNotify();
      // Set the size to the preferred size whenever changes are made.
      setSize(getPreferredSize());
    }

    /**
     * Super is not called, so the scroll pane does no key handling of its own; the parent must be
     * a ScrollableClient or the cast throws.
     */
    protected void processKeyEvent(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient) getParent()).processKeyEvent(e);
      e.consume();
    }
    
    /**
     * Shifts the point by this pane's position into the parent's coordinates: a pane at (10,5)
     * turns a click at (3,4) into (13,9).
     */
    protected void processMouseEvent(MouseEvent e)
    {
      e.translatePoint(getX(), getY());
      ((SwingComponentHandle.ScrollableClient) getParent()).processMouseEvent(e);
      e.consume();
    }
    
    protected void processMouseMotionEvent(MouseEvent e)
    {
      e.translatePoint(getX(), getY());
      ((SwingComponentHandle.ScrollableClient) getParent()).processMouseMotionEvent(e);
      e.consume();
    }
    
    JTextArea _mTextArea;
  }

  //
  // class TextAreaRealInner
  //
  private class TextAreaRealInner extends JTextArea
  {
    public TextAreaRealInner()
    {
      setOpaque(true);
      // With no transfer handler, the area has no TransferHandler-based cut, copy, paste or drag.
      setTransferHandler(null);
    }

    public boolean isFocusTraversable()
    {
      return true;
    }

    public boolean isManagingFocus()
    {
      return true;
    }

    // Paint the selection highlight.
    protected void paintComponent(Graphics g)
    {
      // Resets any XOR mode left on the Graphics so the highlight fill overwrites the pixels.
      g.setPaintMode();
      super.paintComponent(g);
      if (getBox().shouldPaintSelection())
      {
        g.setColor(getBox().getDisplayManager().getHighlightColor());
        // The fill covers the whole area after normal painting, so it lies over the text.
        g.fillRect(0, 0, getWidth(), getHeight());
      }
    }

    protected void processKeyEvent(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient) getParent()).processKeyEvent(e);
      e.consume();
    }
    
    /**
     * The text area sits in a viewport inside the scroll pane, so it adds its own, the viewport's
     * and the scroll pane's offsets and then forwards to the scroll pane's parent. For example, an
     * area at (0,-20) after scrolling, a viewport at (1,1) and a pane at (50,30) shift a click at
     * (5,25) by (51,11) to (56,36).
     */
    protected void processMouseEvent(MouseEvent e)
    {
      int x = getX();
      int y = getY();
      Component c = getParent();
      x += c.getX();
      y += c.getY();
      c = c.getParent();
      x += c.getX();
      y += c.getY();
      c = c.getParent();
      e.translatePoint(x, y);
      ((SwingComponentHandle.ScrollableClient) c).processMouseEvent(e);
      e.consume();
    }
    
    /**
     * Uses the same three-level offset walk as processMouseEvent, for drag and move events.
     */
    protected void processMouseMotionEvent(MouseEvent e)
    {
      int x = getX();
      int y = getY();
      Component c = getParent();
      x += c.getX();
      y += c.getY();
      c = c.getParent();
      x += c.getX();
      y += c.getY();
      c = c.getParent();
      e.translatePoint(x, y);
      ((SwingComponentHandle.ScrollableClient) c).processMouseMotionEvent(e);
      e.consume();
    }
  }
}
