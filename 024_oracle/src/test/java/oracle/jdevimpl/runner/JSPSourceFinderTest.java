package oracle.jdevimpl.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.runner.Source;
import oracle.jsp.util.JspUtil;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The debugger finds the page behind a translated JSP class: the class's package leads back to
 * the page's folder in the project (as the JSP add-in registers the finder).
 */
class JSPSourceFinderTest
{
  @Test
  void aTranslatedPagesPackageLeadsToThePage(@TempDir File dir) throws Exception
  {
    Recognizer.mapExtensionToClass(".jsp", JspSourceNode.class);
    Source.addSourceFinder(new JSPSourceFinder());
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Web/Web.jpr")), ws, "com.acme");
    File page = new File(dir, "Web/public_html/shop/cart.jsp");
    page.getParentFile().mkdirs();
    Files.writeString(page.toPath(), "<html><%= 1 + 1 %></html>");
    // the page is in the project, under its HTML root (not on the Java source path)
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(page)), false);

    String translated = JspUtil.getFullClassNameFromURL("/shop/cart.jsp");
    String pkg = translated.substring(0, translated.lastIndexOf('.'));
    assertEquals(URLFactory.newFileURL(page), Source.findSourceFile(ws, project, pkg, "cart.jsp"));
    assertNull(Source.findSourceFile(ws, project, pkg, "missing.jsp"));
  }
}
