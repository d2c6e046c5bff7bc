/*
 * Starts the IDE, writes a web.xml with the 2.3 DOCTYPE, a taglib and a session-config into a
 * project's HTML root, and opens it as the project's WebAppNode. The navigator's context menu is
 * prepared for a context that selects that node, searched by label for the migration action, and
 * the action is run on the same context. The checks read both the node's DOM and the file on disk,
 * so the action must change the model and also write it out.
 */
package oracle.jdevimpl.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppIO;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.w3c.dom.Document;

/**
 * From the IDE start, a 2.3 web.xml's context menu offers its migration to Servlet 2.4; running
 * it moves the taglib entries into jsp-config and puts the document on the 2.4 schema.
 */
class WebAppAddinTest
{
  @Test
  void migratesWebXmlTo24FromItsContextMenu(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("shop"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("shop.jpr").toFile()));
    // The HTML root is set before findOrCreateIn, which then finds web.xml under
    // public_html/WEB-INF.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Path webXml = Files.createDirectories(projectDir.resolve("public_html/WEB-INF")).resolve("web.xml");
    Files.writeString(webXml, "<?xml version=\"1.0\"?>\n<!DOCTYPE web-app PUBLIC \"" + WebAppIO.PUBLIC_ID_2_3
      + "\" \"" + WebAppIO.SYSTEM_ID_2_3 + "\">\n<web-app><display-name>shop</display-name>"
      + "<taglib><taglib-uri>/cart</taglib-uri><taglib-location>/WEB-INF/cart.tld</taglib-location></taglib>"
      + "<session-config><session-timeout>35</session-timeout></session-config></web-app>");
    WebAppNode node = WebAppNode.findOrCreateIn(project);

    Context context = new Context(null, project, node);
    // The node is both the context's node and its selection, from which the menu's items are
    // chosen.
    context.setSelection(new Element[] { node });
    ContextMenu menu = NavigatorManager.getWorkspaceNavigatorManager().getContextMenu();
    // The items searched below are those that prepare built for this context.
    menu.prepare(context);
    IdeAction migrate = null;
    // The label holds a literal backslash, written '\\' in Java; a different label leaves migrate
    // null and fails the next assertion.
    for (Component c : menu.getGUI().getComponents())
      if (c instanceof AbstractButton && "Migrate to Servlet 2.4\\JSP 2.0...".equals(((AbstractButton) c).getText()))
        migrate = (IdeAction) ((AbstractButton) c).getAction();
    assertNotNull(migrate);

    migrate.performAction(context);
    Document doc = node.getModel(project).getDocument();
    assertEquals("2.4", doc.getDocumentElement().getAttribute("version"));
    // The namespace is taken from the DOM's namespace URI when the parser set one, and otherwise
    // from the xmlns attribute; either way it must be the J2EE namespace.
    assertEquals("http://java.sun.com/xml/ns/j2ee", doc.getDocumentElement().getNamespaceURI() == null
      ? doc.getDocumentElement().getAttribute("xmlns") : doc.getDocumentElement().getNamespaceURI());
    // The 2.3 DOCTYPE is dropped, as the 2.4 document is schema-based.
    assertNull(doc.getDoctype());
    String text = Files.readString(webXml);
    // (?s) lets '.' span line breaks; jsp-config must hold the taglib and be followed, with only
    // whitespace between, by session-config, so the taglib no longer sits at the top level.
    assertTrue(text.matches("(?s).*<jsp-config>\\s*<taglib>\\s*<taglib-uri>/cart</taglib-uri>.*</jsp-config>\\s*<session-config>.*"), text);
    assertTrue(text.contains("web-app_2_4.xsd"), text);
  }
}
