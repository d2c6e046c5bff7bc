package oracle.jdevimpl.webapp.editor.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.util.XmlTransferableSelectionAction;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

/**
 * Action; deletes the previous node.
 */
public class DeleteReverseAction extends XmlTransferableSelectionAction {
  /**
   * Command name used to look up backspace deletion.
   */
  public final static String DELETE_PREV_COMMAND = "delete_previous";

  /**
   * Create new previous delete action.
   * @param mnemonicAndDisplayName
   */
  public DeleteReverseAction(String mnemonicAndDisplayName) {
    // Bound to Backspace with no modifiers; marked as mutating the model.
    super(mnemonicAndDisplayName,
          KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0),
          DELETE_PREV_COMMAND,
          false,
          true);
    // indicate we mutate the model
    putValue("XmlContext.MUTATES_MODEL", Boolean.TRUE);
  }

  /**
   * Perform the previous deletion.
   * @param evt the action event
   */
  public void actionPerformed(ActionEvent evt) {
    // Same transaction pattern as DeleteAction: commit only when delete succeeds, otherwise roll
    // back.
    AbstractModel model = getModel();
    model.startTransaction(null);
    boolean commited = false;
    try {
      boolean commit = false;
      if (isEnabledImpl()) {
        // before is true, so deletion runs backward from the cursor through DeleteAction's shared
        // logic.
        commit = DeleteAction.delete(model.getSelection(), model, true);
      }
      if (commit) {
        model.commitTransaction();
        commited = true;
      }      
    } catch (XmlCommitException commitExc) {
      commited = false;
    } finally {
      if (!commited) {
        model.rollbackTransaction();
      }
    }
  }

  /**
   * Determine if enable condition should be tested.
   * @param event the model event
   * @return true if enable should be calculated
   */
  protected boolean needToUpdateEnabled(XmlModelEvent event) {
    // Cursor moves re-evaluate enablement; range changes are left to the base rule.
    return super.needToUpdateEnabled(event) || cursorChanged(event);
  }

  /**
   * Determine if cursor changed.
   *
   * @param event the model event
   * @return true if cursor changed, false otherwise
   */
  protected boolean cursorChanged(XmlModelEvent event) {
    return event.getCursorLocationPropertyChange() != null;
  }

  /**
   * Determine if action can be enabled.
   *
   * @return true if enabled, false otherwise
   */
  protected boolean isEnabledImpl() {
    boolean putBreakAdjustHereForDebugging = true;
    boolean enabled = _isEnabledImpl();
    if (!enabled && putBreakAdjustHereForDebugging) {
      putBreakAdjustHereForDebugging = false;
    }
    return enabled;
  }

  /**
   * Mirrors DeleteAction's enablement but checks deletion before the cursor by passing false.
   */
  protected boolean _isEnabledImpl() {
    if (getModel() == null) {
      return false;
    }
    DomPosition cursorLocation = DeleteAction.getCursorLocation(getModel().getSelection());
    if (cursorLocation != null &&
        getModel().getXmlMetadataResolver() instanceof WebAppMetadataResolver) {
          WebAppMetadataResolver resolver =
            (WebAppMetadataResolver)getModel().getXmlMetadataResolver();
          TreeTraversal traversal = DeleteAction.getTreeTraversal(getModel());
          return XmlDomUtils.canDeleteAtCursorLocation(resolver, traversal,
                                                       cursorLocation, false);
        } else {
    return super.isEnabledImpl();
  }
  }
}
