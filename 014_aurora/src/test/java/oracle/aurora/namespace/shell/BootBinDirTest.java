/*
 * Boots /bin in a fresh namespace with BootBinDir.main and compares it with the table that
 * addBinCommands fills: one binding per table entry. The publish entry must carry its class, its
 * factory and a PUBLIC execute right, and /bin must have a PUBLIC read right. A second boot must
 * keep exactly one right on each.
 */
package oracle.aurora.namespace.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Hashtable;

import javax.naming.NamingEnumeration;

import oracle.aurora.namespace.SessionBasedContext;
import oracle.aurora.namespace.SessionBasedReference;

import org.junit.jupiter.api.Test;

class BootBinDirTest {

  @Test
  void bindsItsCommandTable() throws Exception {
    SessionBasedContext.reset();
    BootBinDir.main(new String[0]);

    Hashtable table = new Hashtable();
    BootBinDir.addBinCommands(table);
    assertEquals(29, table.size());

    SessionBasedContext root = SessionBasedContext.root();
    int bound = 0;
    // next() is called only to step the enumeration, so the loop counts /bin's entries.
    for (NamingEnumeration e = root.list("/bin"); e.hasMore(); e.next())
      bound++;
    assertEquals(table.size(), bound);

    SessionBasedReference publish = (SessionBasedReference) root.lookupLink("/bin/publish");
    assertEquals("SYS:oracle.aurora.orb.admin.Publish", publish.getClassName());
    assertEquals(ToolImpl.PUBLISHED_FACTORY, publish.getFactoryClassName());
    assertEquals("PUBLIC", publish.getExecuteRights()[0].getName());
    SessionBasedContext bin = (SessionBasedContext) root.lookup("/bin");
    assertEquals("PUBLIC", bin.reference().getReadRights()[0].getName());

    // booting again rebinds: nothing fails, nothing doubles
    BootBinDir.main(new String[0]);
    // A second boot that added rights again would make this length 2.
    assertEquals(1, bin.reference().getReadRights().length);
    publish = (SessionBasedReference) root.lookupLink("/bin/publish");
    assertEquals(1, publish.getExecuteRights().length);
  }
}
