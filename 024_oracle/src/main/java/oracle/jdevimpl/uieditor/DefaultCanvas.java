/*
 * Provides a canvas whose whole GUI is one focusable label showing a status message. setModel
 * picks one message when the model has a root and another when it is null or has none, then
 * repaints. A popup trigger on the label opens the context menu for the owner's context.
 */
package oracle.jdevimpl.uieditor;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.ide.controls.FocusableLabel;
import oracle.ide.view.View;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.uieditor.AbstractCanvas;

/**
   Implementation.  Not intended to be API.
*/
public final class DefaultCanvas
  extends AbstractCanvas
{
  private FocusableLabel gui;

  {
    gui = new FocusableLabel();
  }

  public DefaultCanvas(String msg, View owner)
  {
    // Runs jbInit first, so the given message replaces the default text it sets.
    this();
    setOwner(owner);
    setMessage(msg);
  }

  public DefaultCanvas()
  {
    try
    {
      jbInit();
    }
    catch(Exception e) {}
  }

  public Component getGUI() { return gui; }


  // shows a message depending on whether the model has a root
  public void setModel(CmtModel model)
  {
    super.setModel(model);

    if ((model != null) &&
        (model.getRoot() != null))
    {
      setMessage(UIEditorArb.getString(UIEditorArb.NON_VISUAL));
    }
    else
    {
      setMessage(UIEditorArb.getString(UIEditorArb.NO_OBJ_SELECTED));
    }
    gui.repaint();
  }

  public void setMessage(String msg) { gui.setText(msg); }

  private void jbInit() throws Exception
  {
    gui.setText(UIEditorArb.getString(UIEditorArb.NON_VISUAL));

    // popup support...
    gui.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e) { tryPopup(e); }
      public void mouseReleased(MouseEvent e) { tryPopup(e); }

      private void tryPopup(MouseEvent e)
      {
        // The trigger is checked on both press and release because platforms differ on which mouse
        // event carries the popup trigger.
        if (e.isPopupTrigger())
        {
          getContextMenu().show(owner().getContext(e));
        }
      }
    });
  }
}
