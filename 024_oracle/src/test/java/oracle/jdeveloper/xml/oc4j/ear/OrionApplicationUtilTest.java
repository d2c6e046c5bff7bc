/*
 * Works the orion-application.xml model through OrionApplicationUtil and OrionApplicationIO. A
 * library added by addLibrary is kept, while each addJdevGeneratedLibraries call replaces the
 * libraries the previous call added. The data-sources and jazn-data files are linked by paths that
 * Oc4jUtil.path2URL resolves against the descriptor's directory. The descriptor is saved and read
 * back with a new IO, and finally its data-sources link is cleared by passing null.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import oracle.jdeveloper.xml.oc4j.Oc4jUtil;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The server's application descriptor (orion-application.xml) as the IDE keeps it: its generated
 * libraries replaced on each run, its data sources and security realm files linked by relative
 * path, and read back.
 */
class OrionApplicationUtilTest
{
  @TempDir
  Path dir;

  @Test
  void generatedLibrariesAndLinkedFilesAreWrittenAndReadBack() throws Exception
  {
    OrionApplicationIO io = new OrionApplicationIO();
    OrionApplication app = (OrionApplication) io.create(null);
    URL appURL = dir.resolve("orion-application.xml").toUri().toURL();

    Library own = OrionApplicationUtil.addLibrary(app, "/opt/shared/lib");
    OrionApplicationUtil.addJdevGeneratedLibraries(app, Arrays.asList("/work/a.jar", "/work/b.jar"));
    // Worked count: one own library, then a.jar and b.jar, then c.jar in place of both, leaves 2
    // entries with c.jar second.
    OrionApplicationUtil.addJdevGeneratedLibraries(app, Arrays.asList("/work/c.jar"));
    List libraries = app.getLibraries();
    assertEquals(2, libraries.size(), "the earlier generated libraries are replaced, the own one kept");
    assertEquals("/work/c.jar", ((Library) libraries.get(1)).getPath());

    URL dsURL = dir.resolve("data-sources.xml").toUri().toURL();
    URL jaznURL = dir.resolve("jazn-data.xml").toUri().toURL();
    // The descriptor URL is passed along with the target, so the stored path is taken relative to
    // the descriptor; resolving it below against the descriptor's directory gives dsURL back.
    OrionApplicationUtil.setDataSources(app, appURL, dsURL);
    Jazn jazn = OrionApplicationUtil.setJaznData(app, appURL, jaznURL);
    // setJaznData returns the element it set, and its provider comes out as XML.
    assertEquals("XML", jazn.getProvider());

    File file = new File(appURL.getPath());
    io.save(appURL);
    assertTrue(Files.readString(file.toPath()).contains("jdev-generated"));

    OrionApplication back = (OrionApplication) new OrionApplicationIO().load(appURL);
    assertEquals(2, back.getLibraries().size());
    // the linked paths resolve against the descriptor's directory
    URL dir = new URL(appURL, ".");
    // The local dir hides the TempDir field; it is the directory holding the descriptor, made by
    // resolving "." against appURL.
    assertEquals(dsURL, Oc4jUtil.path2URL(dir, back.getDataSources().getPath()));
    assertEquals(jaznURL, Oc4jUtil.path2URL(dir, back.getJazn().getLocation()));
    assertEquals(dsURL, Oc4jUtil.path2URL(dir, "data-sources.xml"));
    // An absolute path ignores the base directory; only the path parts are compared.
    assertEquals(new File("/work/c.jar").toURI().toURL().getPath(),
                 Oc4jUtil.path2URL(dir, "/work/c.jar").getPath());

    // A null target removes the data-sources link, so the getter returns null.
    OrionApplicationUtil.setDataSources(back, appURL, null);
    assertNull(back.getDataSources());
  }
}
