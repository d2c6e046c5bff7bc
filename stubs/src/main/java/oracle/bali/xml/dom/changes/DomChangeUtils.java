// Stand-in for the IDE's DOM change utilities: replays recorded DOM edits onto another document.
package oracle.bali.xml.dom.changes;

import java.util.List;

import javax.swing.undo.UndoableEdit;

import org.w3c.dom.Document;

public final class DomChangeUtils
{
  private DomChangeUtils()
  {
  }

  /** Whether there are recorded edits to replay. */
  public static boolean canApplyChanges(List<UndoableEdit> edits)
  {
    return edits != null && !edits.isEmpty();
  }

  /** Replays edits (in order) onto document. */
  public static void applyChanges(List<UndoableEdit> edits, Document document)
  {
    for (UndoableEdit edit : edits)
      edit.redo();
  }
}
