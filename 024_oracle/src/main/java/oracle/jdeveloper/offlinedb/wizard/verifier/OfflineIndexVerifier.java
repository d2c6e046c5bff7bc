/*
 * Every index check reduces to isEditable, including adding, removing, editing, renaming, moving
 * and reordering. Index edits on an offline object are therefore allowed exactly when the verifier
 * is editable.
 */
package oracle.jdeveloper.offlinedb.wizard.verifier;

import oracle.javatools.db.Index;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractIndexInfoVerifier;

public class OfflineIndexVerifier extends AbstractIndexInfoVerifier {
  public OfflineIndexVerifier() {
    super();
  }

  public boolean canRemoveIndexes() {
    return isEditable();
  }

  public boolean canAddIndexes() {
    return isEditable();
  }

  public boolean canRemoveIndex(Index index) {
    return isEditable();
  }

  public boolean canEditIndex(Index index) {
    return isEditable();
  }

  public boolean canAddIndex(Index index) {
    return isEditable();
  }

  /**
   * Neither move check looks at the index's position, so the first index still reports that it can
   * move up.
   */
  public boolean canMoveIndexDown(Index index) {
    return isEditable();
  }

  public boolean canMoveIndexUp(Index index) {
    return isEditable();
  }

  public boolean canRenameIndex(Index index) {
    return isEditable();
  }

  public boolean canReorderIndexes() {
    return isEditable();
  }
}
