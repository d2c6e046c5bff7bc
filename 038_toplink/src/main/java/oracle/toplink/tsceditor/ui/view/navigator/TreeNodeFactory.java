package oracle.toplink.tsceditor.ui.view.navigator;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTreeNode;

/**
 * <p>Interface used to add the ability to create custom TreeView nodes while
 * maintain the default EditableObject created tree nodes.</p>
 */
public interface TreeNodeFactory {

 /**
  * <p>Used to interact with the <code>EditableObject</code> in order to create
  * a <code>EditableObjectTreeNode</code> encapsulating a
  * <code>EditableObject</code>.</p>
  *
  * @param   editableObject
  * @return  oracle.toplink.tsceditor.ui.utility.EditableObjectTreeNode
  */
  public EditableObjectTreeNode createNode(EditableObject editableObject);
}
