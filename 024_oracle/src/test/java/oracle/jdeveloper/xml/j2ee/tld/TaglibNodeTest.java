/*
 * Drives tag library descriptors through the IDE node layer once IdeTestStart.start has run. A
 * project is found or created from a .jpr file URL and given an HTML root through J2eeSettings.
 * TaglibUtils then yields the URL of a TLD, which TaglibNode.findOrCreateIn creates. The node's
 * Taglib model is edited, committed and saved. The file is then checked as text and again through
 * a new node, after NodeFactory.uncache drops the cached one. The second case loads a hand-written
 * 1.2 TLD through NodeFactory and checks the version the node reports.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.jsp.wizards.taglib.TaglibUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A new tag library: its TLD is created in the project's WEB-INF, a tag with an attribute is
 * added through the Taglib model, committed, saved and read back.
 */
class TaglibNodeTest
{
  @TempDir
  Path dir;

  @Test
  void createTagLibraryWithTagAndAttribute() throws Exception
  {
    // Called first in each test, before any NodeFactory or J2eeSettings call is made.
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("tags"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("tags.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));

    URL url = TaglibUtils.getTaglibURL(project, "shop", true, true);
    // exists is false here and true right after findOrCreateIn, so the descriptor comes into being
    // at that call, before any commit or save.
    assertFalse(TaglibUtils.exists(project, "shop", true));
    // The 2.0 schema location picks the descriptor version; getDescriptorVersion returns it
    // unchanged, and the saved file shows version="2.0".
    TaglibNode node = TaglibNode.findOrCreateIn(project, url, TaglibIO.SCHEMA_LOCATION_2_0, true, false);
    assertTrue(TaglibUtils.exists(project, "shop", true));
    assertEquals(TaglibIO.SCHEMA_LOCATION_2_0, node.getDescriptorVersion());

    Taglib taglib = node.getTaglib();
    taglib.setTlibVersion("1.0");
    taglib.setShortName("shop");
    taglib.setUri("/webapp/shop");
    Tag tag = taglib.createTag();
    tag.setName("cart");
    tag.setTagClass("shop.CartTag");
    tag.setBodyContent("JSP");
    taglib.getTags().add(tag);
    Attribute attribute = tag.createAttribute();
    attribute.setName("items");
    attribute.setRequired("true");
    tag.getAttributes().add(attribute);
    // commit runs before save, the same order the other node tests use to get model edits into the
    // written file.
    node.commit();
    node.save();

    // url.getPath is used as a file path, which works here because the URL was built from a local
    // temporary file.
    String tld = Files.readString(Path.of(url.getPath()));
    assertTrue(tld.contains("version=\"2.0\""), tld);
    assertTrue(tld.contains("<short-name>shop</short-name>"), tld);
    assertTrue(tld.contains("<tag-class>shop.CartTag</tag-class>"), tld);

    // uncache drops the node held for this URL, so the next findOrCreateIn builds one from the
    // saved file instead of returning the edited instance.
    NodeFactory.uncache(url);
    TaglibNode again = TaglibNode.findOrCreateIn(project, url, false, false);
    Tag read = (Tag) again.getTaglib().getTags().get(0);
    assertEquals("cart", read.getName());
    assertEquals("items", ((Attribute) read.getAttributes().get(0)).getName());
    assertEquals("true", ((Attribute) read.getAttributes().get(0)).getRequired());
  }

  /** A 1.2 TLD names its version by the system ID of its doctype. */
  @Test
  void dtdTaglibReportsItsSystemId() throws Exception
  {
    IdeTestStart.start();
    Path file = Files.createDirectories(dir.resolve("old")).resolve("old.tld");
    Files.writeString(file, "<?xml version=\"1.0\"?>\n<!DOCTYPE taglib PUBLIC \"" + TaglibIO.PUBLIC_ID_1_2
      + "\" \"" + TaglibIO.SYSTEM_ID_1_2 + "\">\n<taglib><tlib-version>1.0</tlib-version>"
      + "<jsp-version>1.2</jsp-version><short-name>old</short-name></taglib>");
    TaglibNode node = (TaglibNode) NodeFactory.findOrCreate(TaglibNode.class, URLFactory.newFileURL(file.toFile()));
    // A DOCTYPE-based TLD reports its system ID as the version, where the schema-based one above
    // reported the schema location.
    assertEquals(TaglibIO.SYSTEM_ID_1_2, node.getDescriptorVersion());
    assertEquals("old", node.getTaglib().getShortName());
  }
}
