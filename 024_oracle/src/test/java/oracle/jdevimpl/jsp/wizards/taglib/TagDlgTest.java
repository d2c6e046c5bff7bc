package oracle.jdevimpl.jsp.wizards.taglib;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.tld.Attribute;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A tag and an attribute added to a tag library through the tag dialogs' models: the new tag
 * dialog writes the tag handler class (a body tag) and adds the tag to the TLD; the attribute
 * dialog adds a field with its accessors to the handler and the attribute to the tag; a scripting
 * variable gets its TagExtraInfo class, named on the tag. A tag name
 * that is no identifier vetoes the dialog's closing.
 */
class TagDlgTest
{
  @TempDir
  Path dir;

  @Test
  void tagAndAttributeAddedToTagLibrary() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("web"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("web.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(projectDir.resolve("src").toFile()) }));
    Ide.setActiveProject(project);
    URL tldURL = TaglibUtils.getTaglibURL(project, "shop", true, true);
    TaglibNode tld = TaglibNode.findOrCreateIn(project, tldURL, TaglibIO.SCHEMA_LOCATION_2_0, true, false);

    // New Tag: the panel filled in, the dialog closed with OK
    TagDlg tagDlg = new TagDlg();
    TagPnl tagPnl = new TagPnl(new Context(null, project));
    tagPnl.getTagNameFld().setText("cart");
    tagPnl.getTagClassFld().setText("CartTag");
    tagPnl.getPackageFld().setText("shop.tags");
    set(tagDlg, "_panel", tagPnl);
    set(tagDlg, "_context", new Context(null, project, tld));
    tagDlg.vetoableChange(closing());

    File handler = projectDir.resolve("src/shop/tags/CartTag.java").toFile();
    String source = Files.readString(handler.toPath());
    assertTrue(source.contains("package shop.tags;"), source);
    assertTrue(source.contains("class CartTag extends BodyTagSupport"), source);
    assertTrue(source.contains("public int doStartTag() throws JspException"), source);
    assertTrue(source.contains("return EVAL_BODY_BUFFERED;"), source);
    assertTrue(source.contains("public int doEndTag()"), source);
    Tag tag = (Tag) tld.getTaglib().getTags().get(0);
    assertEquals("cart", tag.getName());
    assertEquals("shop.tags.CartTag", tag.getTagClass());
    assertEquals("JSP", tag.getBodyContent());

    // Add Attribute on the handler's source node
    Node handlerNode = NodeFactory.find(URLFactory.newFileURL(handler));
    AttributeDlg attributeDlg = new AttributeDlg();
    AttributePnl attributePnl = new AttributePnl("items");
    attributePnl.getRequiredBox().setSelected(true);
    attributePnl.getRequestTimeBox().setSelected(true);
    set(attributeDlg, "_panel", attributePnl);
    set(attributeDlg, "_ctx", new Context(null, project, handlerNode));
    attributeDlg.vetoableChange(closing());

    // the attribute's field and accessors are in the handler's buffer; the user saves it
    handlerNode.save();
    source = Files.readString(handler.toPath());
    assertTrue(source.contains("private String items;"), source);
    assertTrue(source.contains("public void setItems(String value)"), source);
    assertTrue(source.contains("public String getItems()"), source);
    String tldText = Files.readString(Path.of(tldURL.getPath()));
    assertTrue(tldText.contains("<name>items</name>"), tldText);
    Attribute attribute = (Attribute) tag.getAttributes().get(0);
    assertEquals("true", attribute.getRequired());
    assertEquals("true", attribute.getRtexprvalue());

    // Add Scripting Variable: a TagExtraInfo class declaring it, named on the tag
    TlScriptingVar var = new TlScriptingVar();
    var.setVariableName("item");
    var.setVariableType("String");
    var.setScope("NESTED");
    var.setHowDetermined(0);
    var.setNewDeclaration(true);
    assertTrue(new ScriptingBuilder(new Context(null, project, handlerNode), var).create());
    File tei = projectDir.resolve("src/shop/tags/CartTagTEI.java").toFile();
    NodeFactory.find(URLFactory.newFileURL(tei)).save();
    String teiSource = Files.readString(tei.toPath());
    assertTrue(teiSource.contains("class CartTagTEI extends TagExtraInfo"), teiSource);
    assertTrue(teiSource.contains("new VariableInfo(\"item\", \"String\", true, VariableInfo.NESTED)"), teiSource);
    assertEquals("shop.tags.CartTagTEI", tag.getTeiClass());

    // a tag name that is no identifier keeps the dialog open
    TagDlg badDlg = new TagDlg();
    TagPnl badPnl = new TagPnl(new Context(null, project));
    badPnl.getTagNameFld().setText("my tag");
    set(badDlg, "_panel", badPnl);
    set(badDlg, "_context", new Context(null, project, tld));
    assertThrows(PropertyVetoException.class, () -> badDlg.vetoableChange(closing()));
    assertEquals(1, tld.getTaglib().getTags().size());
  }

  private static PropertyChangeEvent closing()
  {
    return new PropertyChangeEvent(new Object(), JEWTDialog.DIALOG_CLOSING, null, null);
  }

  private static void set(Object owner, String name, Object value) throws Exception
  {
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    f.set(owner, value);
  }
}
