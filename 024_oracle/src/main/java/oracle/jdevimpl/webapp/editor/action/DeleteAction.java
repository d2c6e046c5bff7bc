/*
 * Handles the Delete key on an XML model. When the selection has a cursor location and the model's
 * metadata resolver is a WebAppMetadataResolver, it deletes next to the cursor; otherwise it
 * deletes the whole selection. The static delete is shared with DeleteReverseAction, which passes
 * before=true. Transactions nest: actionPerformed opens one, delete opens another, and the cursor
 * path opens a third. Each level commits only when the level inside it succeeded and rolls back
 * otherwise, so a failure at any depth undoes the whole edit.
 */
package oracle.jdevimpl.webapp.editor.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Collection;
import java.util.logging.Level;

import javax.swing.KeyStroke;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.util.XmlModelUtils;
import oracle.bali.xml.util.XmlTransferableSelectionAction;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.XmlGuiEditor;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

/**
 * Action; deletes the selected nodes.
 */
public class DeleteAction extends XmlTransferableSelectionAction {
  /**
   * Creates a delete action.
   *
   * @param mnemonicAndDisplayName
   */
  public DeleteAction(String mnemonicAndDisplayName) {
    // Bound to the Delete key with no modifiers, under the command name "clear".
    super(mnemonicAndDisplayName,
          KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
          "clear",
          false,
          true);
    // indicate we mutate the model
    putValue("XmlContext.MUTATES_MODEL", Boolean.TRUE);
  }

  /**
   * Perform deletion.
   * @param evt the action event
   */
  public void actionPerformed(ActionEvent evt) {
    AbstractModel model = getModel();
    // This outer transaction stays open until delete returns, so nothing delete commits is final
    // until the commit here succeeds.
    model.startTransaction(null);
    boolean commited = false;
    try {
      boolean commit = false;
      // The enabled state is checked again at invocation. If the action is disabled, commit stays
      // false and the empty transaction is rolled back.
      if (isEnabledImpl()) {
        commit = delete(model.getSelection(), model, false);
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
   * Determine if update should be made.
   * @param event the model event
   * @return true if the enabled state should be recalculated
   */
  protected boolean needToUpdateEnabled(XmlModelEvent event) {
    // Enablement depends on where the cursor is, so cursor and range selection changes also force
    // it to be recalculated.
    return event.getCursorLocationPropertyChange() != null ||
           event.getRangeSelectionPropertyChange() != null ||
           super.needToUpdateEnabled(event);
  }

  /**
   * Determine if action can be enabled.
   *
   * @return true if enabled, false otherwise
   */
  protected boolean isEnabledImpl() {
    if (getModel() == null) {
      return false;
    }
    DomPosition cursorLocation = getCursorLocation(getModel().getSelection());
    // The cursor-sensitive rule applies only with a WebAppMetadataResolver. Without a cursor or
    // without that resolver, the superclass selection rule decides.
    if (cursorLocation != null &&
        getModel().getXmlMetadataResolver() instanceof WebAppMetadataResolver) {      
          WebAppMetadataResolver resolver =
            (WebAppMetadataResolver)getModel().getXmlMetadataResolver();
          TreeTraversal traversal = getTreeTraversal(getModel());
          // Passes true, while DeleteReverseAction passes false. This matches the forward flag
          // that delete computes as !before.
          return XmlDomUtils.canDeleteAtCursorLocation(resolver, traversal,
                                                       cursorLocation, true);
        } else {
    return super.isEnabledImpl();
  }
  }
    
  /**
   * Get the DomPosition cursor location that will be used for determining
   * where to do cursor-sensitive deletion.
   * @param selection the selection
   * @return the cursor location
   */
  public static DomPosition getCursorLocation(Selection selection) {
    return ModelDomUtil.getCursorLocation(selection);
  }

  /**
   * Delete at the cursor location, or the selection if there is no cursor.
   * @param selection the selection
   * @param model the model
   * @param before true to delete before the cursor
   * @return true if the deletion was committed
   */
  static boolean delete(Selection selection,
                        AbstractModel model,
                        boolean before) {

    // This transaction wraps both branches, so the caller sees the delete as a single unit.
    model.startTransaction(null);
    boolean succedded = false;    
    try {
      DomPosition cursorLocation = getCursorLocation(selection);
      if (cursorLocation != null &&
          model.getXmlMetadataResolver() instanceof WebAppMetadataResolver) {
        model.startTransaction("Delete next");
        try {
          model.getBaseModel().getDomModel().markCurrentUndoableEditMergable();          
          WebAppMetadataResolver resolver =
            (WebAppMetadataResolver)model.getXmlMetadataResolver();
          TreeTraversal traversal = getTreeTraversal(model);
          // !before maps the direction. Delete calls with before=false, giving forward=true;
          // DeleteReverseAction calls with before=true, giving false.
          DomPosition newCursorLocation =
            ModelDomUtil.deleteAtCursorLocation(resolver, traversal,
                                                cursorLocation, !before);
          // A null position means nothing could be deleted. The inner transaction is then rolled
          // back and the outer one follows.
          if (newCursorLocation == null) {
            succedded = false;
          } else {
            selection.setCursorLocation(newCursorLocation);
            // Collapses the range selection to an empty range at the new cursor, so no nodes
            // remain selected after the delete.
            DomRange range = selection.createDomRange(newCursorLocation, newCursorLocation);
            selection.setRangeSelection(range);
            model.commitTransaction();
            succedded = true;
          }
        } catch (XmlCommitException commitExc) {
          succedded = false;
          model.getLogger().log(Level.SEVERE, "Delete action", commitExc);
        } finally {
          if (!succedded) {
            model.rollbackTransaction();
          }
        }
      } else {
        // Fallback that deletes the whole selection; a null result counts as failure.
        Collection deleted = XmlModelUtils.deleteSelection(model, "Delete", true);
        succedded = (deleted != null);
      }
      if (succedded) {
        // Reset before committing so that a commit which throws leaves the flag false, and the
        // finally block rolls back.
        succedded = false;
        model.commitTransaction();
        succedded = true;
      }
    } catch (XmlCommitException commitExc) {
      succedded = false;
      model.getLogger().log(Level.SEVERE, "Delete action", commitExc);      
    } finally {
      if (!succedded) {
        model.rollbackTransaction();
      }
    }
    // True only after the outer commit succeeded; the calling action then commits its own
    // transaction.
    return succedded;
  }

  /**
   * Picks the traversal used for cursor deletes. It prefers the visible traversal of the layout
   * editor registered for WEBAPP_LAYOUT_EDITOR. It falls back to the model's traversal, and
   * finally to DocumentTreeTraversal.INSTANCE if both are null.
   */
  protected static TreeTraversal getTreeTraversal(AbstractModel model) {
    TreeTraversal traversal = model.getTreeTraversal();
    if (model.getContext() instanceof GuiXmlContext) {
      GuiXmlContext guiContext = (GuiXmlContext)model.getContext();
      XmlGuiEditor gui =
        (XmlGuiEditor)guiContext.getGui(WebAppEditor.WEBAPP_LAYOUT_EDITOR);
      if (gui != null) {
        traversal = gui.getVisibleTreeTraversal();
      }
      if (traversal == null) {
        traversal = model.getTreeTraversal();
      }
    }
    if (traversal == null) {
      traversal = DocumentTreeTraversal.INSTANCE;
    }
    return traversal;
  }
}
