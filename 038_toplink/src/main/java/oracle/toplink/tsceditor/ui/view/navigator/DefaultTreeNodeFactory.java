package oracle.toplink.tsceditor.ui.view.navigator;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.utility.DefaultEditableObjectTreeNode;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTreeNode;

/**
 * <p>A default <code>TreeNodeFactory</code> factory class used to create
 * default <code>EditableObjectTreeNode</code>s.  The default factory will only
 * create <code>DefaultEditableObjectTreeNode</code>s.</p>
 */
public class DefaultTreeNodeFactory 
  implements TreeNodeFactory
{
 /**
  * <p>Create&#180;s the <code>DefaultEditableObjectTreeNode</code> tree node.</p>
  */
  public EditableObjectTreeNode createNode(EditableObject editableObject) {
    // Returns a new node on every call; the class of the editable object plays no part in the
    // choice.
    return new DefaultEditableObjectTreeNode(editableObject);
  }

}
