package oracle.jdevimpl.webapp.editor.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.action.BaseModelAction;
import oracle.ide.view.View;
import oracle.jdevimpl.webapp.editor.WebAppEditor;

/**
 * Action to trigger the rebuilding of the view document.
 */
public class RefreshAction extends BaseModelAction {
  /**
   * Create action.
   */
  public RefreshAction(String mnemonicAndDisplayName) {
    // Bound to Ctrl+F5.
    super(mnemonicAndDisplayName,
          KeyStroke.getKeyStroke(KeyEvent.VK_F5, KeyEvent.CTRL_MASK), 
          "refresh", false,
          false);
  }

  /**
   * Executes an action to flush the view of the content model.
   * @param event the action event
   */
  public void actionPerformed(ActionEvent event) {
    XmlContext xmlContext = getModel().getContext();
    if (xmlContext instanceof JDevXmlContext) {
      JDevXmlContext jdevXmlContext = (JDevXmlContext)xmlContext;
      // Only an active GUI hosted in a view that is a WebAppEditor is refreshed; otherwise nothing
      // happens.
      XmlGui gui = jdevXmlContext.getActiveGui();
      if (gui instanceof JDevViewHostedGui) {
        WebAppEditor editor = getEditor(((JDevViewHostedGui)gui).getOwningJDevView());
        if (editor != null) {
          // true requests an immediate rebuild; the result is ignored.
          editor.rebuildViewDocument(true);
        }
        
      }
    }
  }

  /**
   * Returns the WebAppEditor on the view.
   *
   *@param view the view on which to look for the editor
   *@returns the webapp editor or null if not set
   */
  private static WebAppEditor getEditor(View view) {
    // Returns null for a null view or one that is not a WebAppEditor.
    return ((view != null) && (view instanceof WebAppEditor)) ? (WebAppEditor)view : null;
  }
}
