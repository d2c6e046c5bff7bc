/*
 * Checks CommandLine's two services: building a process from a command template with ${...}
 * macros, where the named password macro is expanded for the run but masked in the log, and
 * finding a connection by name in the ConnectionManager.
 */
package oracle.jdevimpl.deploy.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.log.LogPrintWriter;
import oracle.ide.log.MessagePage;
import oracle.ide.runner.SimpleProcess;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;

import org.junit.jupiter.api.Test;

class CommandLineTest
{
  @Test
  void runsCommandWithPasswordHiddenInLogAndFindsItsConnection() throws Exception
  {
    MessagePage page = new MessagePage();
    CommandLine cl = new CommandLine(new LogPrintWriter(page));

    // A raw map, as createSimpleProcess takes it; its last argument names the macro to hide.
    Map macros = new HashMap();
    macros.put("password", "s3cret");
    SimpleProcess sp = cl.createSimpleProcess("java -version -Dpw=${password}", macros, "t", "password");
    // the caller's password is back in the map
    assertEquals("s3cret", macros.get("password"));
    // java -version runs and ends; the log then shows the option -Dpw= but not its value.
    sp.execAndWait();
    String log = String.valueOf(page.getMessages());
    assertTrue(log.contains("-Dpw="), log);
    assertFalse(log.contains("s3cret"), log);

    ConnectionManager cm = ConnectionManager.getInstance();
    // Registered under a unique name and removed in finally, so the shared manager is left as
    // found.
    ConnectionDescriptor cd = cm.getUniqueConnectionDescriptor("cmdline");
    String name = cd.getConnectionName();
    cm.putConnectionDescriptor(name, cd);
    try
    {
      assertSame(cd, cl.getConnectionDescriptor(name));
      // An unknown name gives null, not an exception.
      assertNull(cl.getConnectionDescriptor(name + "-none"));
    }
    finally
    {
      cm.removeConnectionDescriptor(name);
    }
  }
}
