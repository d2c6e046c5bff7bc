/*
 * Checks the ORD client post listener helpers of OrdClientUtil. getOrdCPListener gives one
 * OrdClientPostListener per domain object, with the given module as its transaction, and returns
 * that same listener on repeat calls. add and remove throw ClassCastException for a Transaction
 * that is not an ApplicationModuleImpl or a context that is not a ClientPostListener.
 */
package oracle.jbo.client.remote;

import static org.junit.jupiter.api.Assertions.*;

import oracle.jbo.Transaction;
import oracle.ord.im.OrdDomainIOInterface;

import org.junit.jupiter.api.Test;

class OrdClientUtilTest
{
  @Test
  void findsOrCreatesThePostListenerOfADomain()
  {
    ApplicationModuleImpl am = new ApplicationModuleImpl();
    // Two distinct anonymous domains, so the object's identity, not its type, selects the
    // listener.
    OrdDomainIOInterface image = new OrdDomainIOInterface() {};
    OrdDomainIOInterface audio = new OrdDomainIOInterface() {};

    Object ctx = OrdClientUtil.getOrdCPListener(am, image);
    assertSame(am, ((OrdClientPostListener)ctx).getTransaction());
    assertSame(ctx, OrdClientUtil.getOrdCPListener(am, image));
    assertNotSame(ctx, OrdClientUtil.getOrdCPListener(am, audio));

    OrdClientUtil.addClientPostListener(am, ctx);
    OrdClientUtil.removeClientPostListener(am, ctx);
  }

  @Test
  void addAndRemoveNeedAnApplicationModuleAndAPostListener()
  {
    // A bare Transaction, not an ApplicationModuleImpl, to trigger the cast failure.
    Transaction other = new Transaction() {
      public void commit() {}
      public void rollback() {}
      public boolean isDirty() { return false; }
    };
    ApplicationModuleImpl am = new ApplicationModuleImpl();
    Object ctx = OrdClientUtil.getOrdCPListener(am, new OrdDomainIOInterface() {});

    assertThrows(ClassCastException.class, () -> OrdClientUtil.addClientPostListener(other, ctx));
    assertThrows(ClassCastException.class, () -> OrdClientUtil.removeClientPostListener(other, ctx));
    assertThrows(ClassCastException.class, () -> OrdClientUtil.addClientPostListener(am, "not a listener"));
  }
}
