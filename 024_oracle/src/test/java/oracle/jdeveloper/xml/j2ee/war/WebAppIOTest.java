/*
 * Exercises the web.xml model through WebAppIO. The first case builds a 2.4 document with the
 * adder methods, saves it and checks the element order in the text. It then reads the file back
 * with a fresh WebAppIO and shows that addServlet with a known name replaces the entry. The second
 * case creates a 2.3 document with its DOCTYPE and checks that the minimum required version rises
 * from 2.2 to 2.3 once a filter is added. It also checks that the filter is written before the
 * servlet and that WebAppUtil finds it after reload.
 */
package oracle.jdeveloper.xml.j2ee.war;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.jdeveloper.xml.j2ee.Param;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Creating and editing web.xml through its descriptor model. */
class WebAppIOTest
{
  @TempDir
  Path dir;

  @Test
  void createEditSaveAndReadBackWebXml() throws Exception
  {
    WebAppIO io = new WebAppIO();
    WebApp webApp = (WebApp) io.create();
    assertEquals("2.4", webApp.getVersion());
    webApp.setDisplayName("Demo");
    // The true flag comes back as load-on-startup 1; passing false later leaves no value.
    webApp.addServlet("hello", "demo.HelloServlet", true);
    webApp.addServletMapping("hello", "/hello/*");
    // The context-param is added after the servlet, yet the order checks below expect it before
    // the servlet in the file.
    webApp.addContextParam("mode", "test");
    webApp.addWelcomeFile("index.jsp");
    webApp.setSessionTimeout(Integer.valueOf(35));

    File file = dir.resolve("web.xml").toFile();
    io.save(file.toURI().toURL());
    String xml = Files.readString(file.toPath());
    assertTrue(xml.contains("http://java.sun.com/xml/ns/j2ee"), xml);
    // children stand in the schema's order, whatever order they were added in
    assertTrue(xml.indexOf("display-name") < xml.indexOf("context-param"), xml);
    assertTrue(xml.indexOf("context-param") < xml.indexOf("<servlet>"), xml);
    assertTrue(xml.indexOf("<servlet>") < xml.indexOf("servlet-mapping"), xml);

    WebAppIO reader = new WebAppIO();
    WebApp back = (WebApp) reader.load(file.toURI().toURL());
    assertEquals("Demo", back.getDisplayName());
    Servlet servlet = back.findServlet("hello");
    assertEquals("demo.HelloServlet", servlet.getServletClass());
    assertEquals(Integer.valueOf(1), servlet.getLoadOnStartup());
    assertEquals(1, back.getServletMappings().size());
    Param param = back.findContextParam("mode");
    assertEquals("test", param.getParamValue());
    assertEquals(Integer.valueOf(35), back.getSessionConfig().getSessionTimeout());
    assertEquals("index.jsp", back.getWelcomeFileList().getWelcomeFiles().get(0));

    // editing an existing entry updates it in place
    back.addServlet("hello", "demo.OtherServlet", false);
    assertEquals(1, back.getServlets().size());
    assertEquals("demo.OtherServlet", back.findServlet("hello").getServletClass());
    // With false the load-on-startup value is gone, so the getter returns null rather than 0.
    assertNull(back.findServlet("hello").getLoadOnStartup());
  }

  @Test
  void servlet23DescriptorKeepsItsDoctypeAndNeeds23ForFilters() throws Exception
  {
    WebAppIO io = new WebAppIO();
    // Passing the 2.3 system ID makes create write a DOCTYPE rather than a schema reference, and
    // the saved file is checked for the matching public ID.
    WebApp webApp = (WebApp) io.create(WebAppIO.SYSTEM_ID_2_3, new oracle.jdeveloper.xml.DomIO());
    webApp.addServlet("s", "demo.S", false);
    // With only a servlet the content fits 2.2, so the minimum is the 2.2 ID even though the
    // document was created as 2.3. The minimum follows the content, not the version chosen at
    // create.
    assertEquals(WebAppIO.SYSTEM_ID_2_2, io.getMinimumRequiredVersion());
    webApp.addFilter("f", "demo.F");
    assertEquals(WebAppIO.SYSTEM_ID_2_3, io.getMinimumRequiredVersion());

    File file = dir.resolve("web23.xml").toFile();
    io.save(file.toURI().toURL());
    String xml = Files.readString(file.toPath());
    assertTrue(xml.contains(WebAppIO.PUBLIC_ID_2_3), xml);
    // The filter was added after the servlet but is written before it.
    assertTrue(xml.indexOf("<filter>") < xml.indexOf("<servlet>"), xml);
    WebApp back = (WebApp) new WebAppIO().load(file.toURI().toURL());
    assertEquals("demo.F", WebAppUtil.findFilter(back, "f").getFilterClass());
  }
}
