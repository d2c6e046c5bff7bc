package oracle.jdevimpl.webapp.editor.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.util.XmlSelectionAction;
import oracle.jdevimpl.webapp.editor.jsp.AttributeInlineEditor;

import org.w3c.dom.Node;

/**
 * Action; ends inline editing of properties and selects the edited node.
 */
public class EndInlineEditingAction extends XmlSelectionAction {
  /**
   * The command that will allow to end the inline editing.
   */
  public static final String END_INLINE_EDITING_COMMAND = "end_inline_editing";

  /**
   * Create instance.
   *
   * @param mnemonicAndDisplayName
   */
  public EndInlineEditingAction(String mnemonicAndDisplayName) {
    // Bound to Escape with no modifiers.
    super(mnemonicAndDisplayName,
          KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
          END_INLINE_EDITING_COMMAND,
          true);
  }

  /**
   * Determine if action can be enabled.
   *
   * @return true if enabled, false otherwise
   */
  protected boolean isEnabledImpl() {
    AbstractModel model = getModel();
    if (model == null) {
      return false;
    }
    // Enabled only while inline editing is in progress.
    return AttributeInlineEditor.hasInlineEditingStarted(model);
  }

  /**
   * Determine if update should be made.
   * @param event the model event
   * @return true if the enabled state should be recalculated
   */
  protected boolean needToUpdateEnabled(XmlModelEvent event) {
    return super.needToUpdateEnabled(event) ||
           event.getCursorLocationPropertyChange() != null;
  }

  /**
   * Finish the inline editing.
   * @param e the action event
   */
  public void actionPerformed(ActionEvent e) {
    AbstractModel model = getModel();
    boolean performed = false;
    // Rolls back when there is no inline-editable node or the commit fails.
    model.startTransaction("Finish inline editing");
    try {
    Node inlineEditableNode = AttributeInlineEditor.getInlineEditableNode(model);
    if (inlineEditableNode != null) {
        // The cursor is cleared before the selection, so editing ends with the edited node as the
        // only selection and no caret.
        model.getSelection().setCursorLocation(null);
        model.getSelection().clear();
        model.getSelection().set(inlineEditableNode);
        model.commitTransaction();
        performed = true;
    } else {
      performed = false;
    }
    
    } catch (XmlCommitException xce) {
      performed = false;
    } finally {
      if (!performed) {
        model.rollbackTransaction();
      }
    }    
  }
}
