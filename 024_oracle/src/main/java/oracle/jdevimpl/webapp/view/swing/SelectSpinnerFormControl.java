/*
 * Shows an HTML select content node as a JSpinner that only displays the option the node marks as
 * selected. SpinModel reads that option's text from the node through SwingFormControlSupport each
 * time the spinner asks for a value, and it never changes it. Mouse events from the spinner's
 * first two children and from the editor's text field, and typed keys from those two children, are
 * passed to the spinner's parent. The constructor creates the model before the spinner, because
 * the spinner's constructor and its editor both read the model.
 */
package oracle.jdevimpl.webapp.view.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.event.ChangeListener;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

public class SelectSpinnerFormControl extends BaseFormControl
{
  public SelectSpinnerFormControl(ONode content)
  {
    _mContent = content;
    // Must run before SpinnerInner is created, since SpinnerInner passes _mSpinnerModel to super
    // and the editor reads its value while being built.
    _mSpinnerModel = new SpinModel();
    _mSpinnerInner = new SpinnerInner();
    
    // Passing null applies every attribute-driven property once, at construction time.
    updateAttribute(null);
  }
  
  /**
   * Returns the actual component.
   */
  public Component getComponent() 
  {
    return _mSpinnerInner;
  }

  /**
   * Update any component properties that are read from attributes.
   * @param attrName can be null meaning all attributes
   */
  public void updateAttribute(String attrName)
  {
    _mSpinnerInner.setModel(_mSpinnerModel);
    // The spinner is enabled exactly when the disabled attribute is absent or has a value other
    // than empty, "true" or "disabled".
    _mSpinnerInner.setEnabled(SwingFormControlSupport.
                                                        getFormControlDisabled(_mContent) ? 
                                                        false : true);
    
  }
  
  /**
   * Update any component properties that are read from children.
   */
  public void updateChildren()
  {
    
  }
  
  private class SpinnerInner extends JSpinner 
  {
    public SpinnerInner() 
    {
      super(_mSpinnerModel);
      setOpaque(false);
      // With a null transfer handler, drag and paste data transfer is turned off on the spinner
      // itself.
      setTransferHandler(null);
      setEditor(new SpinnerDefaultEditor(this));
      
      MouseListener ml = new SpinnerMouseListener();
      MouseMotionListener mml = new SpinnerMouseMotionListener();
      KeyListener kl = new SpinnerKeyListener();
      
      // Container.getComponent throws ArrayIndexOutOfBoundsException when there are fewer children
      // than the index. The empty catch swallows it, so listeners added before the throw stay
      // attached.
      try 
      {
        if (getComponent(0) != null)
        {
          getComponent(0).addMouseListener(ml);
          getComponent(0).addMouseMotionListener(mml);
          getComponent(0).addKeyListener(kl);
        }
       
        if (getComponent(1) != null)
        {
          getComponent(1).addMouseListener(ml);
          getComponent(1).addMouseMotionListener(mml);
          getComponent(1).addKeyListener(kl);
        }
        
      }
      catch (Exception e) {}
    }

    public void addNotify()
    {
      super.addNotify();
      // Gives the spinner its preferred size as soon as it is added to a parent.
      setSize(getPreferredSize());
    }

    protected void paintComponent(Graphics g) 
    {
      // Resets any XOR mode left on the Graphics, so the normal paint and the highlight draw
      // opaquely.
      g.setPaintMode();
      super.paintComponent(g);

      boolean isSelected = 
        getBox().getDisplayManager().isContentFullySelected(getBox());

      // When the display manager reports the box as fully selected, the highlight color fills the
      // whole bounds on top of the normal painting.
      if(isSelected) 
      {
        g.setColor(getBox().getDisplayManager().getHighlightColor());
        g.fillRect(0, 0, getWidth(), getHeight());
      }
   }
  }
   
  private class SpinnerMouseListener extends MouseAdapter 
  {
    public void mouseClicked(MouseEvent e) 
    {
      // Shifts the point by the spinner's position within its parent before the parent processes
      // it. The event is then marked consumed.
      e.translatePoint(_mSpinnerInner.getX(), 
                       _mSpinnerInner.getY());
      ((SwingComponentHandle.ScrollableClient)
              _mSpinnerInner.getParent()).processMouseEvent(e);
      e.consume();
    }
    public void mousePressed(MouseEvent e) 
    {
      e.translatePoint(_mSpinnerInner.getX(), 
                       _mSpinnerInner.getY());
      ((SwingComponentHandle.ScrollableClient)
              _mSpinnerInner.getParent()).processMouseEvent(e);
      e.consume();
    }
    public void mouseReleased(MouseEvent e) 
    {
      e.translatePoint(_mSpinnerInner.getX(), 
                       _mSpinnerInner.getY());
      ((SwingComponentHandle.ScrollableClient)
              _mSpinnerInner.getParent()).processMouseEvent(e);
      e.consume();
    }
  }

  private class SpinnerMouseMotionListener extends MouseMotionAdapter 
  {
    public void mouseMoved(MouseEvent e) 
    {
      e.translatePoint(_mSpinnerInner.getX(), 
                       _mSpinnerInner.getY());
      ((SwingComponentHandle.ScrollableClient)
              _mSpinnerInner.getParent()).processMouseMotionEvent(e);
      e.consume();
    }
  }
  private class SpinnerKeyListener extends KeyAdapter 
  {
    /**
     * Only typed keys are forwarded. They are passed on untranslated and are not consumed.
     */
    public void keyTyped(KeyEvent e) 
    {
       ((SwingComponentHandle.ScrollableClient)
               _mSpinnerInner.getParent()).processKeyEvent(e);
    }
  }
  private class SpinnerDefaultEditor extends JSpinner.DefaultEditor 
  {
    public SpinnerDefaultEditor(JSpinner spinner) 
    {
      super(spinner);
      // Seeds the text field once, with the model's value at the time the editor is built.
      getTextField().setValue(_mSpinnerModel.getValue());
      getTextField().addMouseListener(new SpinnerMouseListener());
      getTextField().addMouseMotionListener(
                  new SpinnerMouseMotionListener());
    
    }
  }

  private class SpinModel implements SpinnerModel
  {
    public SpinModel() 
    {
    }

    public Object getValue()
    {
      /*
       * If no option is selected, the first element
       * of the spinner is displayed as the selected element.
       */
      ONode node = 
        SwingFormControlSupport.getSelectSelectedElement(_mContent);

  
      // Example: a select with no selected option and three options shows the first option; a
      // select with no options shows " ".
      if(node == null)
        if(SwingFormControlSupport.getSelectLength(_mContent) > 0)
          node = SwingFormControlSupport.getSelectElementAt(_mContent,0);
  
      if(node != null)
        return SwingFormControlSupport.getOptionLabelOrText(node);

      return " ";
    }

    public void setValue(Object value)
    {
    }

    /**
     * The arrows have nothing to step to, because the next and previous values are the current
     * value, and setValue ignores its argument.
     */
    public Object getNextValue() 
    {
      return getValue();
    }

    public Object getPreviousValue() 
    {
      return getValue();
    }

    /**
     * Listeners are never stored, so the model never fires change events.
     */
    public void addChangeListener(ChangeListener l)
    {
    }

    public void removeChangeListener(ChangeListener l)
    {
    }
  }

  /**
   * The select node that SpinModel reads on every getValue call.
   */
  private ONode _mContent;
  private SpinnerInner _mSpinnerInner;
  private SpinnerModel _mSpinnerModel;
}
