/*
 * Checks DebugFactory's static registry of connector back-ends. It covers creating an instance by
 * factory number or by display name, null or -1 for unknown numbers and names, and
 * registerDebugConnector replacing a slot's class and version. The registry is static and shared
 * by all tests in the JVM, so the registration test restores the Ferrari slot in a finally block.
 */
package oracle.jdevimpl.debugger.support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.jdevimpl.debugger.ferrari.DebugFerrariConnector;
import oracle.jdevimpl.debugger.jdi.DebugJDIConnectorAttach;
import oracle.jdevimpl.debugger.jdi.DebugJDIConnectorListen;

import org.junit.jupiter.api.Test;

public class DebugFactoryTest
{
  /** Job: DebugFactory picks the back-end of each factory, by number or by the name shown. */
  @Test
  public void picksTheBackEnd()
  {
    assertTrue(DebugFactory.newInstance(DebugFactory.FACTORY_Ferrari) instanceof DebugFerrariConnector);
    assertTrue(DebugFactory.newInstance(DebugFactory.FACTORY_JPDA_Attach) instanceof DebugJDIConnectorAttach);
    // Lookup by name is exact: the lowercase "jpda listen" below gives -1.
    assertTrue(DebugFactory.newInstance(DebugFactory.getFactoryForName("JPDA Listen"))
               instanceof DebugJDIConnectorListen);
    assertEquals(DebugFerrariConnector.getVersion(), DebugFactory.getVersion(DebugFactory.FACTORY_Ferrari));
  }

  /** No back-end is registered for Probe, and unknown factories and names give null / -1. */
  @Test
  public void unknownFactoriesGiveNothing()
  {
    assertNull(DebugFactory.newInstance(DebugFactory.FACTORY_Probe));
    // Numbers 4 and -1 lie outside the registered slots and give null rather than an exception.
    assertNull(DebugFactory.newInstance(4));
    assertNull(DebugFactory.newInstance(-1));
    assertNull(DebugFactory.getName(4));
    assertEquals(-1, DebugFactory.getFactoryForName("jpda listen"));
    assertEquals(-1, DebugFactory.getFactoryForName(null));
  }

  /** A registration replaces the one of its slot; an alias (Ferrari_Attach) shares the slot. */
  @Test
  public void registrationReplacesItsSlot()
  {
    String version = DebugFactory.getVersion(DebugFactory.FACTORY_Ferrari);
    try
    {
      // Registering under the alias changes what FACTORY_Ferrari resolves to, because both
      // constants share one slot.
      DebugFactory.registerDebugConnector(DebugFactory.FACTORY_Ferrari_Attach,
                                          DebugJDIConnectorAttach.class, "x");
      assertTrue(DebugFactory.newInstance(DebugFactory.FACTORY_Ferrari) instanceof DebugJDIConnectorAttach);
      assertEquals("x", DebugFactory.getVersion(DebugFactory.FACTORY_Ferrari));
      // A registration for number 7 is accepted without error, yet it leaves no readable version
      // there.
      DebugFactory.registerDebugConnector(7, DebugJDIConnectorAttach.class, "y");
      assertNull(DebugFactory.getVersion(7));
    }
    finally
    {
      // Puts the Ferrari class back with its saved version, so later tests see the original
      // registration.
      DebugFactory.registerDebugConnector(DebugFactory.FACTORY_Ferrari, DebugFerrariConnector.class, version);
    }
  }
}
