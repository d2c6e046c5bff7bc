/*
 * Shows an input node as a single-line Swing text field that takes its width, enabled state and
 * text from the node, masking the text with asterisks when built for a password. The constructor
 * stores the node and the flag and then calls updateAttribute(null), which is rerun in full for
 * any attribute change and ends by resizing the field to its preferred size. Key and mouse events
 * on the field are forwarded to the parent ScrollableClient and consumed.
 */
package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

//
// class TextFormControl
//
public class TextFormControl extends BaseFormControl
{
  /**
   * The fields must be set before updateAttribute(null), which reads both the node and the
   * password flag.
   */
  public TextFormControl(ONode inputContent, boolean password)
  {
    _mInputContent = inputContent;
    _mPassword = password;
    _mTextFieldInner = new TextFieldInner();
    updateAttribute(null);
  }
  
  public Component getComponent()
  {
    return _mTextFieldInner;
  }
  
  public void updateAttribute(String attrName)
  {
    // With no size, the column count is left as it is; a size that fails to parse or is below 1
    // falls back to 20. For example, "35" gives 35, while "0" and "abc" give 20.
    String cols = SwingFormControlSupport.getInputSize(_mInputContent);
    if (cols != null)
    {
      int colsVal = 20;
      try
      {
        colsVal = Integer.parseInt(cols);
      }
      catch (Exception e)
      {
      }
      if (colsVal < 1)
        colsVal = 20;
      _mTextFieldInner.setColumns(colsVal);
    }
    _mTextFieldInner.setEnabled(!SwingFormControlSupport.getFormControlDisabled(_mInputContent));
    String value = SwingFormControlSupport.getFormControlValue(_mInputContent);
    if (value != null)
    {
      // Only the length of the value shows: "secret" becomes "******".
      if (_mPassword)
      {
        int size = value.length();
        StringBuffer sb = new StringBuffer(size);
        while (size > 0)
        {
          sb.append("*");
          size--;
        }
        _mTextFieldInner.setText(sb.toString());
      }
      else
      {
        _mTextFieldInner.setText(value);
      }
    }
    else
    {
      // A null value clears the field.
      _mTextFieldInner.setText("");
    }
    // Set the size to the preferred size whenever changes are made.
    getComponent().setSize(getComponent().getPreferredSize());
  }

  private ONode _mInputContent;
  private boolean _mPassword;
  private TextFieldInner _mTextFieldInner;

  //
  // class TextFieldInner
  //
  private class TextFieldInner extends JTextField
  {
    public TextFieldInner()
    {
      setOpaque(true);
      // With no transfer handler, the field has no TransferHandler-based cut, copy, paste or drag.
      setTransferHandler(null);
    }

    public void addNotify()
    {
      super.addNotify();
      // Set the size to the preferred size whenever changes are made.
      setSize(getPreferredSize());
    }

    // Paint the selection highlight.
    protected void paintComponent(Graphics g)
    {
      // Resets any XOR mode so the highlight fill overwrites the pixels.
      g.setPaintMode();
      super.paintComponent(g);
      if (getBox().shouldPaintSelection())
      {
        g.setColor(getBox().getDisplayManager().getHighlightColor());
        g.fillRect(0, 0, getWidth(), getHeight());
      }
    }

    // Route key events to the parent ScrollableClient.
    protected void processKeyEvent(KeyEvent e)
    {
      ((SwingComponentHandle.ScrollableClient) getParent()).processKeyEvent(e);
      e.consume();
    }
    
    protected void processMouseEvent(MouseEvent e)
    {
      // Moves the point into the parent's coordinates: a field at (10,5) turns (3,4) into (13,9).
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
  }
}
