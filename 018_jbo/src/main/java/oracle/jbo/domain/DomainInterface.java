package oracle.jbo.domain;

import oracle.jbo.Transaction;

/**
 * A domain: a typed value of an attribute. It gives its data and is told the owner and the
 * transaction it belongs to.
 */
public interface DomainInterface
{
  /** The value the domain holds. */
  Object getData();

  /** Sets the persistence context: the owner holding the value, its transaction and value. */
  void setContext(DomainOwnerInterface pOwner, Transaction pTxn, Object pValue);
}
