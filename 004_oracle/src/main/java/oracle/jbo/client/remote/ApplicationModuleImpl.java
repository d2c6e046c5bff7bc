package oracle.jbo.client.remote;

import java.util.Vector;

import oracle.jbo.Transaction;

/**
 * The client side of a remote application module, which is also the transaction its client
 * code works in. It keeps the client post listeners registered for that transaction.
 */
public class ApplicationModuleImpl implements Transaction
{
  private final Vector mClientPostListeners = new Vector();

  /** Registers l once; adding it again does nothing. */
  public void addClientPostListener(ClientPostListener l)
  {
    if (!mClientPostListeners.contains(l))
    {
      mClientPostListeners.addElement(l);
    }
  }

  public void removeClientPostListener(ClientPostListener l)
  {
    mClientPostListeners.removeElement(l);
  }

  /** This client fragment holds no rows of its own: it has nothing pending to post or undo. */
  public boolean isDirty()
  {
    return false;
  }

  public void commit()
  {
  }

  public void rollback()
  {
  }
}
