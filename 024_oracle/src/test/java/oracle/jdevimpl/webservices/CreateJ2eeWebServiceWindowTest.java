package oracle.jdevimpl.webservices;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JPopupMenu;

import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project holding a class, opened by File > Open: the class's context menu creates a J2EE 1.4
 * web service of it, stateful by its state page; Finish writes the WSDL with the class's public
 * methods, the mapping file and the service's state, and the Structure window shows the WSDL's rows.
 */
class CreateJ2eeWebServiceWindowTest
{
  @TempDir
  File dir;

  @Test
  void createJ2eeWebServiceWritesTheWsdlAndTheMapping() throws Exception
  {
    WindowUser.start();
    File jpr = new File(dir, "Published/Published.jpr");
    File java = new File(dir, "Published/src/calc/Calculator.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), "package calc;\n\npublic class Calculator\n{\n  public int add(int a, int b)\n  {\n"
      + "    return a + b;\n  }\n\n  public String hello(String name)\n  {\n    return name;\n  }\n}\n");
    new File(dir, "Published/public_html").mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(new File(dir, "Published/src"))));
    JavaProject.getInstance(project).setOutputDirectory(URLFactory.newDirURL(new File(dir, "Published/classes")));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "Published/public_html")));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(java)));
    project.save();
    NodeFactory.uncache(project.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);

    JPopupMenu menu = WindowUser.rightClick("Application1.jws", "Published.jpr", "Calculator.java");
    WindowUser.popupMenu(menu, WebServicesArb.getString(WebServicesArb.FAST_CREATE_SERVICE));
    Window platform = WindowUser.windowShowing("J2EE 1.4");
    WindowUser.press(platform, "J2EE 1.4");
    Window wizard = WindowUser.windowShowing("Finish");
    // the state page (after the mappings and handlers): a session-scoped stateful service, its scope and timeout by their labels
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Stateful");
    WindowUser.pick(wizard, "State Scope:", "Session");
    WindowUser.type(WindowUser.field(wizard, "Session Timeout (s):"), "90");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
    // the generation ends by adding the service to the project's deployment profile, which then shows in the tree
    WindowUser.path("Application1.jws", "Published.jpr", "WebServices.deploy");

    File wsdl = new File(dir, "Published/public_html/WEB-INF/wsdl/MyWebService1.wsdl");
    File mappingFile = new File(dir, "Published/public_html/WEB-INF/MyWebService1-java-wsdl-mapping.xml");
    WindowUser.waitFor(() -> wsdl.exists() && mappingFile.exists(), "the WSDL and the mapping file");
    String text = Files.readString(wsdl.toPath());
    assertTrue(text.contains("<wsdl:operation name=\"add\">") && text.contains("<wsdl:operation name=\"hello\">"), text);
    String mapping = Files.readString(mappingFile.toPath());
    assertTrue(mapping.contains("<java-method-name>add</java-method-name>")
               && mapping.contains("<java-method-name>hello</java-method-name>"), mapping);
    String service = Files.readString(new File(dir, "Published/src/calc/MyWebService1.jaxrpc").toPath());
    assertTrue(service.contains("STATEFUL_SESSION_TIMEOUT") && service.contains("90"), service);
    // the WSDL opened after Finish: its rows in the Structure window
    WindowUser.tab("Structure");
    WindowUser.path("wsdl:definitions (MyWebService1)", "wsdl:portType (MyWebService1)", "wsdl:operation (hello)");
  }
}
