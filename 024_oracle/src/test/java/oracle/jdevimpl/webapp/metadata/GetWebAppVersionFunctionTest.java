/*
 * Evaluates the metadata function for the web application version of a page. A web.xml of version
 * 2.4 and a JSPX page sit under the same public_html, with the project file one level above. The
 * function is handed the page's XML context under the key context.
 */
package oracle.jdevimpl.webapp.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The metadata function giving the servlet version of the web application a page belongs to. */
class GetWebAppVersionFunctionTest
{
  @TempDir
  File dir;

  @Test
  void thePagesWebApplicationVersion() throws Exception
  {
    File webXml = new File(dir, "web/public_html/WEB-INF/web.xml");
    webXml.getParentFile().mkdirs();
    Files.writeString(webXml.toPath(), "<web-app xmlns='http://java.sun.com/xml/ns/j2ee' version='2.4'/>");
    File page = new File(dir, "web/public_html/index.jspx");
    Files.writeString(page.toPath(), "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' version='2.0'/>");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));

    XMLSourceNode node = new XMLSourceNode(URLFactory.newFileURL(page));
    GetWebAppVersionFunction function = new GetWebAppVersionFunction();
    // The function takes no arguments and answers an Integer.
    assertEquals(0, function.getArgumentTypes().length);
    assertEquals(Integer.class, function.getReturnType());
    Object version = function.evaluate(Collections.singletonMap("context", node.getXmlContext(project)), new Object[0]);
    assertEquals(Integer.valueOf(516), version);
  }
}
