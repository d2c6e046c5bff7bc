package oracle.jdevimpl.jsp.wizards.taglib;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The new tag library wizard: its general page filled in, finish writes the project's TLD in
 * WEB-INF (saved as the user saves it) with the short name, version and URI, and adds the JSP runtime library; the same short
 * name is then refused.
 */
class TaglibWizardTest
{
  @TempDir
  Path dir;

  @Test
  void wizardCreatesProjectTagLibrary() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("web"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("web.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Context context = new Context(null, project);

    TaglibWizard wizard = new TaglibWizard(context);
    TaglibPnl general = (TaglibPnl) field(wizard, "_taglibPanel");
    general.getShortNameFld().setText("shop");
    showGeneralPage(wizard);
    assertTrue(wizard.validateGeneralPage());
    wizard.finish();

    // the wizard commits the descriptor to its node; the user saves it
    URL url = TaglibUtils.getTaglibURL(project, "shop", true, false);
    ((TaglibNode) NodeFactory.find(url)).save();
    String tld = Files.readString(Path.of(url.getPath()));
    assertTrue(tld.contains("<short-name>shop</short-name>"), tld);
    assertTrue(tld.contains("<uri>/WEB-INF/shop.tld</uri>"), tld);

    NodeFactory.uncache(url);
    TaglibNode node = TaglibNode.findOrCreateIn(project, url, false, false);
    assertEquals(TaglibIO.SCHEMA_LOCATION_2_0, node.getDescriptorVersion());
    Taglib taglib = node.getTaglib();
    assertEquals("1.0", taglib.getTlibVersion());
    assertNull(taglib.getDescription());
    assertNull(taglib.getValidator());
    assertEquals(0, taglib.getListeners().size());
    oracle.javatools.data.ListStructure refs = project.getProperties()
      .getHashStructure(JProjectLibraries.DATA_KEY).getListStructure("libraryReferences");
    assertEquals("JSP Runtime", ((oracle.javatools.data.HashStructure) refs.get(0)).getString("id"));

    // a second library of the same short name is refused on the general page
    TaglibWizard again = new TaglibWizard(context);
    ((TaglibPnl) field(again, "_taglibPanel")).getShortNameFld().setText("shop");
    showGeneralPage(again);
    assertEquals("valid", ((TaglibPnl) field(again, "_taglibPanel")).isComplete());
    assertFalse(again.validateGeneralPage());
  }

  /** The general page selected: its URI defaults to the descriptor's place in WEB-INF. */
  private static void showGeneralPage(TaglibWizard wizard) throws Exception
  {
    wizard.wizardSelectionChanged(new WizardEvent(wizard, (WizardPage) field(wizard, "_taglibPage")));
  }

  private static Object field(Object owner, String name) throws Exception
  {
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }
}
