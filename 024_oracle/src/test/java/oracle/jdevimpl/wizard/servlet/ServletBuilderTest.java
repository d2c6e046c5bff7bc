/*
 * Calls the servlet wizard's builder directly, with no dialog: a project whose source path is
 * P/src and a ServletModel for web.Hello with doGet and one int parameter are handed to
 * ServletBuilder, and createServlet returns the new file's URL. After that node is saved, the
 * source text is checked and then compiled with the JDK compiler against the test class path.
 */
package oracle.jdevimpl.wizard.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The servlet wizard's builder writes an HttpServlet with the chosen methods and parameters. */
class ServletBuilderTest
{
  /**
   * The IDE is started once for the class, before any project or node is made.
   */
  @BeforeAll
  static void startIde() throws Exception
  {
    IdeTestStart.start();
  }

  @Test
  void aServletWithAParameterIsWrittenAndCompiles(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(new File(dir, "P/src").getPath()) }));

    ServletModel model = new ServletModel();
    model.setPackageName("web");
    model.setClassName("Hello");
    model.setContentType("HTML");
    model.addMethod("doGet");
    ArrayList params = new ArrayList();
    // A parameter declared int must come out as Integer.parseInt(request.getParameter("count")),
    // as asserted below.
    params.add(new Object[] { "count", "int", "count", "", "1" });
    model.setParameterList(params);

    URL url = new ServletBuilder(new Context(null, project), model).createServlet();
    assertNotNull(url);
    // as the wizard's finish does: the new node is saved
    oracle.ide.model.NodeFactory.findOrCreate(url).save();

    // The file sits under the source root P/src in the folder of package web.
    File file = new File(dir, "P/src/web/Hello.java");
    String text = Files.readString(file.toPath());
    assertTrue(text.contains("public class Hello extends HttpServlet"), text);
    assertTrue(text.contains("doGet(HttpServletRequest request, HttpServletResponse response)"), text);
    assertTrue(text.contains("Integer.parseInt(request.getParameter(\"count\"))"), text);

    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    // Output and errors both go to out, which is the failure message; the test's own class path
    // must supply the servlet classes the source imports, and 0 means it compiled.
    int rc = javac.run(null, out, out, "-Xlint:none", "-cp", System.getProperty("java.class.path"),
                       "-d", dir.getPath(), file.getPath());
    assertEquals(0, rc, out.toString());
  }
}
