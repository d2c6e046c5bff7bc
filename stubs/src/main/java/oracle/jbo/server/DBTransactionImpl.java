// Stand-in for the business-components runtime's transaction oracle.jbo.server.DBTransactionImpl: tracks the entities changed in it; commit keeps the changes, rollback restores the values they had.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Transaction;

public class DBTransactionImpl implements Transaction {
  private final List<EntityImpl> entities = new ArrayList<EntityImpl>();

  /** Enlists an entity: its changes from now on belong to this transaction. */
  public void add(EntityImpl entity) {
    entity.transaction = this;
    entities.add(entity);
  }

  public boolean isDirty() {
    for (EntityImpl e : entities) {
      if (e.isChanged()) return true;
    }
    return false;
  }

  public void commit() {
    for (EntityImpl e : entities) e.accept();
  }

  public void rollback() {
    for (EntityImpl e : entities) e.revert();
  }
}
