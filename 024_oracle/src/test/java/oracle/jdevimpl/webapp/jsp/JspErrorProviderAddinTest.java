package oracle.jdevimpl.webapp.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.message.XmlModelMessage;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.html.ErrorMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The background JSP error check reports an unterminated action of an open page and clears it once the page is mended. */
public class JspErrorProviderAddinTest
{
  static
  {
    System.setProperty("jsp-error-check-delay", "20");
  }

  private static final String PAGE =
    "<%@ taglib prefix=\"c\" uri=\"http://java.sun.com/jsp/jstl/core\" %>\n" +
    "<html><body>\n" +
    "<c:if test=\"${param.show}\">\n" +
    "  <p>shown</p>\n" +
    "</body></html>\n";

  @Test
  public void reportsAnUnclosedTagOfAnOpenPage(@TempDir Path dir) throws Exception
  {
    assertTrue(AddinLoader.listedAddins(getClass().getClassLoader()).contains(JspErrorProviderAddin.class.getName()));
    new JspErrorProviderAddin().initialize();

    File file = dir.resolve("page.jsp").toFile();
    Files.write(file.toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
    JspSourceNode node = new JspSourceNode();
    node.setURL(URLFactory.newFileURL(file.getPath()));
    Project project = new Project(URLFactory.newFileURL(dir.resolve("p.jpr").toString()));

    // opening the page's XML context starts its background check
    JDevXmlContext context = node.getXmlContext(project);
    XmlModel model = context.getModel();
    List messages = waitForMessages(model, true);
    assertEquals(1, messages.size());
    XmlModelMessage message = (XmlModelMessage) messages.get(0);
    assertEquals("Unterminated <c:if> tag", message.getShortDescription());
    assertEquals(XmlModelMessage.ERROR, message.getLevel());
    assertEquals(PAGE.indexOf("<c:if"), message.getTextStartOffset());

    // closing the action in the page's buffer clears the message
    TextBuffer buffer = node.acquireTextBuffer();
    try
    {
      buffer.insert(PAGE.indexOf("</body>"), "</c:if>\n".toCharArray());
    }
    finally
    {
      node.releaseTextBuffer();
    }
    assertTrue(waitForMessages(model, false).isEmpty());
    // the check only reads the page: the file is as it was written
    assertEquals(PAGE, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
  }

  /** What a JSP translator finds wrong with a page's actions, and what it leaves as template text. */
  @Test
  public void checksOnlyTheDeclaredActionsOutsideScripting()
  {
    // an action left open inside a closed one; an end tag that closes nothing
    List errors = JspQuickCompiler.checkActions(
      "<%@ taglib prefix=\"c\" uri=\"u\"%>\n<c:forEach items=\"${l}\">\n  <c:if test=\"${x}\">\n</c:forEach>\n</c:when>");
    assertEquals(List.of("Unterminated <c:if> tag@3:3", "End tag </c:when> has no matching start tag@5:1"), describe(errors));

    // empty elements, '>' inside attribute values, jsp: actions, xmlns-declared prefixes
    assertEquals(List.of(), describe(JspQuickCompiler.checkActions(
      "<jsp:root xmlns:jsp=\"j\" xmlns:f=\"x\"><f:view><c:out value=\"a>b\"/></f:view><jsp:include page=\"p\"/></jsp:root>")));

    // scriptlets, comments and undeclared prefixes are not actions
    assertEquals(List.of(), describe(JspQuickCompiler.checkActions(
      "<% if (a < b) { %><c:if test=\"x\"><%-- <jsp:forward> --%><svg:rect>")));
  }

  private static List<String> describe(List errors)
  {
    List<String> out = new ArrayList<String>();
    for (Object o : errors)
    {
      ErrorMessage e = (ErrorMessage) o;
      out.add(e.getMessage() + "@" + e.getLine() + ":" + e.getColumn());
    }
    return out;
  }

  private static List waitForMessages(XmlModel model, boolean present) throws InterruptedException
  {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end)
    {
      List messages = model.getMessages();
      if (messages.isEmpty() != present)
        return messages;
      Thread.sleep(20);
    }
    return model.getMessages();
  }
}
