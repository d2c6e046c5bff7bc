/*
 * Checks how EJBObjectMarshallerImpl wraps a nested application module for a remote client. The
 * reply to the current request becomes a full-reference response that carries the original reply
 * and an int tag. Request operation 235 with that tag unmarshals back to the
 * NestedApplicationModuleImpl wrapping the module. Tags are kept per module until removeObject,
 * and other cases are left to the base marshaller.
 */
package oracle.jbo.server.remote.ejb;

import static org.junit.jupiter.api.Assertions.*;

import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseFullRef;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.svcmsg.ResponseValues;

import org.junit.jupiter.api.Test;

class EJBObjectMarshallerImplTest
{
  @Test
  void wrapsANestedModuleAndResolvesItOnOperation235()
  {
    EJBObjectMarshallerImpl marshaller = new EJBObjectMarshallerImpl();
    marshaller.getSvcMsgManager().setRequestName("findApplicationModule");
    ApplicationModuleImpl am = new ApplicationModuleImpl();
    ResponseValues original = new ResponseValues();

    ResponseValues reply = marshaller.marshalApplicationModule(am, original);
    SvcMsgResponseFullRef ref = (SvcMsgResponseFullRef)reply;
    // The request name on the reply is the one set on the marshaller's service-message manager
    // above.
    assertEquals(4339, ref.getType());
    assertEquals("findApplicationModule", ref.getRequestName());
    assertArrayEquals(new Object[] { original }, reply.getObjectValues());
    int tag = reply.getIntValues()[0];

    Object wrapper = marshaller.unMarshal(new SvcMsgRequestParams(235, Integer.valueOf(tag)));
    assertSame(am, ((NestedApplicationModuleImpl)wrapper).getAdaptee());
  }

  @Test
  void wrapperIsCachedPerModuleUntilTheModuleIsRemoved()
  {
    EJBObjectMarshallerImpl marshaller = new EJBObjectMarshallerImpl();
    ApplicationModuleImpl am = new ApplicationModuleImpl();

    int tag = marshaller.marshalApplicationModule(am, null).getIntValues()[0];
    assertEquals(tag, marshaller.marshalApplicationModule(am, null).getIntValues()[0]);

    marshaller.removeObject(am);
    // After removeObject the next marshal makes a new wrapper, so the tag changes.
    assertNotEquals(tag, marshaller.marshalApplicationModule(am, null).getIntValues()[0]);
  }

  @Test
  void withoutAModuleOrOnOtherOperationsTheBaseDecides()
  {
    EJBObjectMarshallerImpl marshaller = new EJBObjectMarshallerImpl();
    ResponseValues original = new ResponseValues();
    assertSame(original, marshaller.marshalApplicationModule(null, original));

    // Operation 235 insists on a nested module wrapper; another operation resolves any object.
    int tag = marshaller.addObject("a row set");
    SvcMsgRequestParams other = new SvcMsgRequestParams(1, Integer.valueOf(tag));
    assertEquals("a row set", marshaller.unMarshal(other));
    // The same tag under operation 235 resolves to a plain string, and the cast to the wrapper
    // type fails.
    assertThrows(ClassCastException.class,
                 () -> marshaller.unMarshal(new SvcMsgRequestParams(235, Integer.valueOf(tag))));
    assertEquals("plain", marshaller.unMarshal("plain"));
  }
}
