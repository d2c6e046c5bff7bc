/*
 * Builds WebTag objects from dynamic proxies of OContentInfo and ONode, so a page tag needs no
 * parsed document: the proxies answer the prefix, name, namespace and attribute lookups and return
 * null for other methods. A StrutsController is fed WebTags for a project whose HTML root holds a
 * struts-config.xml. handleEvent must return true and fill getItems when the cursor tag belongs to
 * a Struts library and the cursor is inside an attribute value, and false otherwise; names reduces
 * the items to comparable strings.
 */
package oracle.jdevimpl.web.struts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.jsp.tags.insight.TagController;
import oracle.jdeveloper.jsp.tags.insight.WebTag;
import oracle.jdeveloper.jsp.tags.insight.WebTags;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.jsp.tags.insight.TagItem;
import oracle.jdevimpl.webapp.model.content.dom.OContentInfo;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tag completion on a Struts page: the controller offers the project's struts-config actions (with
 * the action servlet's extension) and global forwards.
 */
class StrutsControllerTest
{
  /** A page tag prefix:name in namespace ns, with attributes. */
  private static WebTag tag(String prefix, String name, String ns, Map attrs, String uptoCursor)
  {
    // Only getNamespaceUri is answered; a method with a primitive result called on this proxy
    // would throw NullPointerException when the null is unboxed.
    OContentInfo info = (OContentInfo) Proxy.newProxyInstance(
      OContentInfo.class.getClassLoader(), new Class[] { OContentInfo.class },
      (p, m, a) -> m.getName().equals("getNamespaceUri") ? ns : null);
    ONode node = (ONode) Proxy.newProxyInstance(
      ONode.class.getClassLoader(), new Class[] { ONode.class },
      (p, m, a) -> switch (m.getName()) {
        case "getPrefix" -> prefix;
        case "getName" -> name;
        case "getContentInfo" -> info;
        // a[0] is the attribute name asked for; with Map.of() every name gives null.
        case "getAttributeValue" -> attrs.get(a[0]);
        default -> null;
      });
    WebTag tag = new WebTag();
    tag.initialize(node);
    // The text up to the cursor tells the controller which attribute is being typed and whether
    // the cursor is inside its quotes; a null text also marks the tag as not current.
    tag.setUptoCursorTag(uptoCursor);
    tag.setCurrent(uptoCursor != null);
    return tag;
  }

  @Test
  void offersActionsAndGlobalForwardsOfTheProjectsStrutsConfig(@TempDir File dir) throws Exception
  {
    // the Struts add-in registers it with the tag insight (the add-in is not started: see the README)
    TagController controller = new StrutsController();

    // A plain Project not registered with NodeFactory; the only link to struts-config.xml is the
    // HTML root set on it.
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p.jpr")));
    File root = new File(dir, "public_html");
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(root));
    new File(root, "WEB-INF").mkdirs();
    Files.writeString(new File(root, "WEB-INF/struts-config.xml").toPath(),
      "<?xml version='1.0'?><struts-config>"
      + "<global-forwards><forward name='home' path='/index.jsp'/></global-forwards>"
      + "<action-mappings><action path='/login' type='demo.LoginAction'/>"
      + "<action path='/logout' type='demo.LogoutAction'/></action-mappings></struts-config>");
    // The context has no workspace, only the project.
    Context context = new Context(null, project);
    String html = "http://jakarta.apache.org/struts/tags-html";
    String logic = "http://jakarta.apache.org/struts/tags-logic";

    WebTags page = new WebTags();
    // With the cursor inside the action value, both action paths come back as 'login.do' and
    // 'logout.do': leading slash dropped, '.do' appended, document order kept.
    page.add(tag("html", "form", html, Map.of(), "<html:form action=\"lo"));
    assertTrue(controller.handleEvent(context, page));
    assertArrayEquals(new String[] { "login.do", "logout.do" }, names(controller.getItems()));

    page = new WebTags();
    // In a logic:forward name value the global forwards are offered by name, and the action
    // mappings are not.
    page.add(tag("logic", "forward", logic, Map.of(), "<logic:forward name='"));
    assertTrue(controller.handleEvent(context, page));
    assertArrayEquals(new String[] { "home" }, names(controller.getItems()));

    // no tag at the cursor, a tag of another library, or the cursor outside an attribute value:
    // left to others
    assertFalse(controller.handleEvent(context, new WebTags()));
    page = new WebTags();
    // Same prefix and name under another namespace URI is refused, so the namespace decides, not
    // the prefix.
    page.add(tag("html", "form", "urn:other", Map.of(), "<html:form action=\""));
    assertFalse(controller.handleEvent(context, page));
    page = new WebTags();
    // The action value is already closed and the cursor sits after it, outside any attribute
    // value.
    page.add(tag("html", "form", html, Map.of(), "<html:form action=\"a\" "));
    assertFalse(controller.handleEvent(context, page));
  }

  private static String[] names(TagItem[] items)
  {
    // Same length and order as the items, so assertArrayEquals compares order as well.
    String[] names = new String[items.length];
    for (int i = 0; i < items.length; i++)
      names[i] = items[i].getName();
    return names;
  }
}
