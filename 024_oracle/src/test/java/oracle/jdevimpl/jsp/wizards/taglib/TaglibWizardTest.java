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

  /**
   * A 1.2 library: the 1.2 doctype and JSP version; its display name and small icon (copied to
   * images/ next to the descriptor) stand flat in the taglib element; a URI cleared on the general
   * page is asked for.
   */
  @Test
  void wizardCreatesOneTwoTagLibraryWithIcon() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("old"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("old.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Path icon = Files.write(projectDir.resolve("small.gif"), new byte[] { 'G', 'I', 'F' });

    TaglibWizard wizard = new TaglibWizard(new Context(null, project));
    TaglibPnl general = (TaglibPnl) field(wizard, "_taglibPanel");
    ((javax.swing.JComboBox) field(general, "_tldVersionBox")).setSelectedItem("1.2");
    general.getShortNameFld().setText("util");
    javax.swing.JTextField uri = (javax.swing.JTextField) field(general, "_uriFld");
    uri.setText(" ");
    assertEquals("Enter the URI that pages use to import the tag library.", general.isComplete());
    uri.setText("http://example.org/util");
    assertTrue(wizard.validateGeneralPage());
    oracle.jdevimpl.jsp.wizards.taglib12.Taglib12OptionsPnl options =
      (oracle.jdevimpl.jsp.wizards.taglib12.Taglib12OptionsPnl) field(wizard, "_taglibOptionsPanel");
    options.setDisplayName("Utilities");
    ((javax.swing.JTextField) field(options, "_smallIconFld")).setText(icon.toString());
    wizard.finish();

    URL url = TaglibUtils.getTaglibURL(project, "util", true, false);
    ((TaglibNode) NodeFactory.find(url)).save();
    assertTrue(Files.exists(projectDir.resolve("public_html/WEB-INF/images/small.gif")));
    NodeFactory.uncache(url);
    TaglibNode node = TaglibNode.findOrCreateIn(project, url, false, false);
    assertEquals(TaglibIO.SYSTEM_ID_1_2, node.getDescriptorVersion());
    Taglib taglib = node.getTaglib();
    assertEquals("1.2", taglib.getJspVersion());
    assertEquals("http://example.org/util", taglib.getUri());
    assertEquals("Utilities", taglib.getDisplayName());
    assertEquals("images/small.gif", taglib.getSmallIcon());
    assertNull(taglib.getLargeIcon());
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
