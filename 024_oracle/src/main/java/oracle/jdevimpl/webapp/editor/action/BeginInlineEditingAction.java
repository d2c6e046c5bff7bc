package oracle.jdevimpl.webapp.editor.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.util.XmlSelectionAction;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.editor.jsp.AttributeInlineEditor;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

/**
 * Action; begins inline editing (if possible) of properties for a selection.
 */
public class BeginInlineEditingAction extends XmlSelectionAction {
  /**
   * The command that will allow to begin the inline editing.
   */
  public static final String BEGIN_INLINE_EDITING_COMMAND = "begin_inline_editing";

  /**
   * Create instance.
   *
   * @param mnemonicAndDisplayName
   */
  public BeginInlineEditingAction(String mnemonicAndDisplayName) {
    // Bound to F2 with no modifiers.
    super(mnemonicAndDisplayName,
          KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0),
          BEGIN_INLINE_EDITING_COMMAND,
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
    // Enabled only with a model in which inline editing can start.
    return AttributeInlineEditor.canStartInlineEditing(model);
  }

  /**
   * Determine if update should be made.
   * @param event the model event
   * @return true if the enabled state should be recalculated
   */
  protected boolean needToUpdateEnabled(XmlModelEvent event) {
    // Cursor moves also re-evaluate enablement, on top of the base conditions.
    return super.needToUpdateEnabled(event) ||
           event.getCursorLocationPropertyChange() != null;
  }
  
  /**
   * Enable the inline editing.
   * @param e the action event
   */
  public void actionPerformed(ActionEvent e) {
    // Assumes a non-null model, which isEnabledImpl requires.
    AbstractModel model = getModel();
    boolean performed = false;
    // Committed only on the full success path. No inline-editable node, a resolver that is not a
    // WebAppMetadataResolver, no attribute name, a missing attribute, or a failed commit all roll
    // back in finally.
    model.startTransaction("Enable inline editing");
    try {
      Node inlineEditableNode = AttributeInlineEditor.getInlineEditableNode(model);
      if (inlineEditableNode != null) {
        if (model.getXmlMetadataResolver() instanceof WebAppMetadataResolver) {
          WebAppMetadataResolver resolver =
            (WebAppMetadataResolver)model.getXmlMetadataResolver();
          String attrName = 
            resolver.getLiteralInlinePropertyName(inlineEditableNode);
          if (attrName != null) {
            Node attr = 
              inlineEditableNode.getAttributes().getNamedItemNS(null, attrName);
            if (attr instanceof Attr) {
              // Offset 0 puts the caret at the start of the attribute value. The range is
              // collapsed there, so nothing is highlighted.
              DomPosition inAttrValuePosition =
                DomPositionFactory.createAttributePosition((Attr)attr, 0);
              DomRange range =
                DomRange.create(inAttrValuePosition, inAttrValuePosition,
                                model.getTreeTraversal());
              model.getSelection().setCursorLocation(inAttrValuePosition);
              model.getSelection().setRangeSelection(range);
              model.commitTransaction();
              performed = true;
            }
          }
        }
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
