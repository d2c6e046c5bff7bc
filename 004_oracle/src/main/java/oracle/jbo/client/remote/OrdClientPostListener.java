package oracle.jbo.client.remote;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.jbo.Transaction;
import oracle.ord.im.OrdDomainIOInterface;

/**
 * The client post listener of one media (ORD) domain in a transaction. Each listener is
 * recorded under its domain when it is made, so findClientPostListener gives back the one made
 * for a domain instead of a second one. The record holds the domain weakly.
 */
public class OrdClientPostListener implements ClientPostListener
{
  private static final Map sListeners = Collections.synchronizedMap(new WeakHashMap());

  private final Transaction mTransaction;

  public OrdClientPostListener(Transaction transaction, OrdDomainIOInterface odioi)
  {
    mTransaction = transaction;
    sListeners.put(odioi, this);
  }

  /** The listener made for this domain, or null when none was made. */
  public static OrdClientPostListener findClientPostListener(OrdDomainIOInterface odioi)
  {
    return (OrdClientPostListener)sListeners.get(odioi);
  }

  public Transaction getTransaction()
  {
    return mTransaction;
  }
}
