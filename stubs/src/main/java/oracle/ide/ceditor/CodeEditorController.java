// Stand-in for the IDE host's code editor controller: the update message its undo wrapper sends when an edit changes a node.
package oracle.ide.ceditor;

import oracle.ide.model.UpdateMessage;

public class CodeEditorController
{
  public static final int UNDO_WRAPPER_MSG = UpdateMessage.newMessageID("CodeEditorController.UNDO_WRAPPER_MSG");
}
