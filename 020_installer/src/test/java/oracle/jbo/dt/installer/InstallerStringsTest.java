/*
 * Checks the installer's strings and its two server-home pages. Strings are looked up through Res
 * by integer index and formatted with arguments, and the Japanese locale loads the Res_ja class.
 * The page test builds a temporary layout with a server home, a plain directory and a fake IDE
 * home, the server and IDE homes holding the oc4j.jar marker. It then calls onExit directly to see
 * which selections are refused and what is handed on through the context.
 */
package oracle.jbo.dt.installer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ide.Ide;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jbo.dt.installer.extoc4j.ExtOC4JHomePanel;
import oracle.jbo.dt.installer.ias.IASHomePanel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The installer's strings and its two server-home pages. */
class InstallerStringsTest
{
  @BeforeAll
  static void english()
  {
    // Set once before any bundle is read, so the English texts compared below are chosen whatever
    // the machine's locale is.
    Locale.setDefault(Locale.ENGLISH);
  }

  @Test
  void stringsLoadByIndexKeyAndLocale()
  {
    assertEquals("ADF Runtime Installer...", Res.getString(Res.BC4J_INSTALLER_MENU));
    assertEquals("Installer log will be written to /tmp/x.log", Res.format(Res.INSTALLER_LOG_FILE, "/tmp/x.log"));
    assertEquals("The selection, \n/a, \nis not an OC4J root directory.",
                 Res.format(Res.WRONG_HOME, "/a", "an OC4J root"));
    assertEquals("Tomcat", ResourceBundle.getBundle(ResPanel.class.getName()).getString("TOMCAT"));
    ResourceBundle ja = ResourceBundle.getBundle(Res.class.getName(), Locale.JAPANESE);
    assertEquals(Res_ja.class, ja.getClass());
    // Keys are the decimal string of the index; the Japanese browse text keeps the & mnemonic
    // marker, which InstallerHomePanel strips from the button label.
    assertEquals("\u53c2\u7167(&R)", ja.getString(String.valueOf(Res.BROWSE)));
  }

  @Test
  void homePagesAcceptOnlyAServerHomeThatIsNotTheIdeHome(@TempDir Path dir) throws Exception
  {
    Path server = dir.resolve("server");
    Files.createDirectories(server.resolve("j2ee/home"));
    Files.createFile(server.resolve("j2ee/home/oc4j.jar"));
    Path other = Files.createDirectories(dir.resolve("other"));
    Files.createDirectories(dir.resolve("ide/j2ee/home"));
    Files.createFile(dir.resolve("ide/j2ee/home/oc4j.jar"));
    // The IDE home holds the marker too, so only the IDE-home check can refuse it.
    Ide.setProperty("ide.oracle.home", dir.resolve("ide").toString());

    IASHomePanel ias = new IASHomePanel();
    TraversableContext context = new TraversableContext();
    ias.setHome(other.toString());
    TraversalException wrong = assertThrows(TraversalException.class, () -> ias.onExit(context));
    assertEquals("The selection, \n" + other + ", \nis not an Oracle Application Server home directory.",
                 wrong.getMessage());

    ias.setHome(dir.resolve("ide").toString());
    TraversalException ide = assertThrows(TraversalException.class, () -> ias.onExit(context));
    assertEquals(Res.getString(Res.JDEV_HOME), ide.getMessage());

    ExtOC4JHomePanel oc4j = new ExtOC4JHomePanel();
    oc4j.setHome("");
    // An empty field is refused with the wrong-home message, whatever files exist.
    assertTrue(assertThrows(TraversalException.class, () -> oc4j.onExit(context)).getMessage()
                 .endsWith("is not an OC4J root directory."));
    oc4j.setHome(server.toString());
    oc4j.onExit(context);
    // The stored value is the absolute path, so later pages read the same home whatever the field
    // held.
    assertEquals(new File(server.toString()).getAbsolutePath(), context.get(InstallerHomePanel.TARGET_HOME_KEY));
  }
}
