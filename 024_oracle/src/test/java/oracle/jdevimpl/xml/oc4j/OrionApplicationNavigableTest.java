/*
 * Writes three linked files into a temporary folder: orion-application.xml, whose jazn element
 * names jazn.xml as its config; jazn.xml, whose location names jazn-data.xml; and jazn-data.xml
 * itself, holding one realm. Building the tree node for the application follows that chain, and
 * the single page given to the navigable gets the loaded JaznData in its data scope.
 */
package oracle.jdevimpl.xml.oc4j;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.net.URLFactory;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.xml.oc4j.jazn.JaznDataEditor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An orion application's settings tree: the application's JAZN element points to a jazn.xml,
 * which names the XML provider's data file; the pages are built with that data in their scope.
 */
class OrionApplicationNavigableTest
{
  @TempDir
  Path dir;

  @Test
  void treeFollowsJaznConfigToItsDataFile() throws Exception
  {
    IdeTestStart.start();
    Path app = write("orion-application.xml",
                     "<orion-application><jazn provider=\"XML\" config=\"jazn.xml\"/></orion-application>");
    write("jazn.xml", "<jazn provider=\"XML\" location=\"jazn-data.xml\"/>");
    write("jazn-data.xml", "<jazn-data><jazn-realm/></jazn-data>");

    Navigable page = new Navigable("Realm");
    // The nulls and the two label strings are passed as they stand; only the URL and the page
    // array matter to the assertions.
    OrionApplicationNavigable nav =
      new OrionApplicationNavigable(URLFactory.newFileURL(app.toFile()), null, null, "App", "prompt",
                                    new Navigable[] { page });
    DefaultMutableTreeNode node = nav.createTreeNode(new NavigableContext(new Namespace()));

    // One child, matching the single page passed in.
    assertEquals(1, node.getChildCount());
    JaznData data = JaznDataEditor.getJaznData(page.getDataScope());
    assertNotNull(data);
    assertNotNull(data.getJaznRealm());
  }

  /**
   * Files.writeString returns the path it wrote, which the test keeps to build the application
   * file's URL.
   */
  private Path write(String name, String text) throws Exception
  {
    return Files.writeString(dir.resolve(name), text);
  }
}
