/*
 * Base class for the presentation toolbar buttons. The constructor loads the resource bundle and
 * the icon named by getImageName, then registers the button as its own action listener. A click
 * calls runTool with the toolbar's dataview and the IDE main window. A true result marks the node
 * dirty, and an exception is shown in the node's error dialog.
 */
package oracle.dss.addins.editor.presentation;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.addins.common.AbstractObjectNode;
import oracle.dss.dataView.Dataview;
import oracle.ide.Ide;
import oracle.ide.controls.JToolButton;

public abstract class PresentationToolbarButton extends JToolButton implements ActionListener
{
    protected PresentationToolbar m_presToolbar = null;
    protected ResourceBundle         m_rBundle = null;

   public PresentationToolbarButton(PresentationToolbar pt)
    {
        // Starts with no Action; the icon and listener are set below.
        super((Action)null,true);
        m_presToolbar = pt;

        m_rBundle     = ResourceBundle.getBundle("oracle.dss.addins.editor.resource.EditorBundle");
        // Loads the icon relative to this base class, whose Class object is cached in a static
        // field. Subclass image paths are therefore resolved from this package.
        Image image = ImageUtils.getImageResource(
                         (presentationToolbarButtonClass == null?presentationToolbarButtonClass = classForName("oracle.dss.addins.editor.presentation.PresentationToolbarButton"):presentationToolbarButtonClass),
                         getImageName());
        ImageIcon btnIcon = new ImageIcon(image);

        this.setIcon(btnIcon);
        // The button listens to itself, so both clicks and PresentationToolbar.runTool end up in
        // actionPerformed.
        addActionListener(this);
    }

    protected abstract String getImageName();

    protected Dataview getDataview()
    {
        return m_presToolbar.getDataview();
    }

    protected Frame getParentFrame()
    {
        return Ide.getMainWindow();
    }

    public void markDirty()
    {
        m_presToolbar.markDirty();
    }

        public void actionPerformed(ActionEvent e)
        {
                try
            {
        // Only a true result from runTool marks the node dirty, so a tool returns false when
        // nothing changed.
        if (runTool(getDataview(), getParentFrame())) {
          markDirty();
        }
      } catch (Exception ex) {
        String strMsg = m_rBundle.getString("Action can not be performed.");
        PresentationEditor editor = m_presToolbar.getPresentationEditor();
        AbstractObjectNode node = editor.getObjectNode();
        node.showErrorDialog(ex, m_rBundle.getString("Presentation_Editor"), strMsg);
        ex.printStackTrace();
      }
    }

  /**
   * Default that reports a change, so a subclass that does not override it marks the node dirty on
   * every click.
   */
  protected boolean runTool( Dataview dv, Frame frame ) throws Exception {
    return true;
    }



     /**
      * Wraps the checked ClassNotFoundException in a NoClassDefFoundError so the constructor can
      * call it inline.
      */
     static Class classForName(String className) {
          try {
              return Class.forName(className);
          }catch(ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
          }
      }
               static Class presentationToolbarButtonClass;


}
