/*
 * Starts the IDE and runs two checks on the web services add-in. The first writes a one-class
 * project to disk and makes a Java web service from it. It then deletes the service's WSDL, fires
 * the add-in's resync-from-source action, parses the WSDL that comes back and compares its
 * operation names. The second writes a small old-format .webservice document and puts it into a
 * project inside a WebServicesContainer. It runs the migration helper with the version "905" and
 * then checks the rewritten file text.
 */
package oracle.jdevimpl.webservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The web services add-in, started with the IDE: a service's "Regenerate from source" menu action
 * writes its WSDL document again from the class.
 */
class WebServicesAddinTest
{
  /**
   * JUnit makes a new directory for each test and sets this field before the test runs, so the two
   * tests never see each other's files.
   */
  @TempDir
  Path dir;

  @Test
  void regenerateFromSourceWritesTheWsdlAgain() throws Exception
  {
    // Keeps the last WebServicesAddin among the started add-ins; if none is registered, addin
    // stays null and the handleEvent call below throws NullPointerException.
    WebServicesAddin addin = null;
    for (Addin a : IdeTestStart.start().getAddins())
      if (a instanceof WebServicesAddin)
        addin = (WebServicesAddin) a;
    // The src/calc folder matches the package calc declared in the written source; classes and
    // public_html become the output directory and HTML root below.
    Path src = Files.createDirectories(dir.resolve("src/calc"));
    Files.createDirectories(dir.resolve("classes"));
    Files.createDirectories(dir.resolve("public_html"));
    Path calc = Files.writeString(src.resolve("Calculator.java"),
      "package calc;\n\npublic class Calculator\n{\n  public int add(int a, int b)\n  {\n    return a + b;\n  }\n}\n");
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(dir.resolve("calc.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(dir.resolve("src").toFile())));
    JavaProject.getInstance(project).setOutputDirectory(URLFactory.newDirURL(dir.resolve("classes").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(dir.resolve("public_html").toFile()));
    // The paths are set first and the project is then made active, because configureDefaultService
    // and saveEdit below are given no project.
    Ide.setActiveProject(project);
    JavaWebService svc = JavaWebService.configureDefaultService(new URI("Calculator"), "calc.Calculator", new HashMap());
    // These are the raw options for saveEdit: no files opened, the project's source directory, and
    // a GeneratorUI built from false, false and null.
    Map config = new HashMap();
    config.put("OPEN_FILES", Boolean.FALSE);
    config.put("SOURCE_PATH", URLFactory.newDirURL(dir.resolve("src").toFile()));
    config.put("GENERATOR_UI", new GeneratorUI(false, false, null));
    svc.saveEdit(config, null);
    // Takes the first WebServiceNode child that saveEdit left in the project; if there is none,
    // the test fails here.
    WebServiceNode node = (WebServiceNode) project.findChildren(WebServiceNode.class).next();

    // With the WSDL deleted first, the read below can only succeed if the action wrote the file
    // again.
    Files.delete(Path.of(svc.getWSDLFile().toURI()));
    addin.handleEvent(WebServicesActions.m_resyncWSFromSrcAction, new Context(null, project, node));

    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    // Turning verbose off keeps the reader from printing progress while it loads the document.
    reader.setFeature("javax.wsdl.verbose", false);
    Definition wsdl = reader.readWSDL(svc.getWSDLFile().toExternalForm());
    // Collects the operation names of every port type into a sorted set; equality with
    // Set.of("add") means add is the only operation.
    Set operations = new TreeSet();
    for (Object pt : wsdl.getPortTypes().values())
      for (Object op : ((javax.wsdl.PortType) pt).getOperations())
        operations.add(((Operation) op).getName());
    assertEquals(Set.of("add"), operations);
  }

  @Test
  void migratingA905ProjectKeepsThePublishedMethodsInTheirOrder() throws Exception
  {
    IdeTestStart.start();
    Path ws = Files.writeString(dir.resolve("Calc.webservice"),
      "<WebServices><JAXRPCModel><methodsPublished><m>add</m><m>sub</m><m>mul</m></methodsPublished></JAXRPCModel></WebServices>");
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(dir.resolve("old.jpr").toFile()));
    project.add(new WebServicesContainer(URLFactory.newFileURL(ws.toFile())), false);

    // Each MigrationInfo ties a project to the version it comes from, here "905".
    new WebServicesMigratorHelper().migrate(new MigrationInfo[] { new MigrationInfo(project, "905") }, null);

    String text = Files.readString(ws);
    assertTrue(text.contains("untaggedMethodsPublished") && !text.contains("<methodsPublished"), text);
    // indexOf finds the first place each name occurs, so this checks that migration kept the order
    // add, sub, mul.
    assertTrue(text.indexOf("add") < text.indexOf("sub") && text.indexOf("sub") < text.indexOf("mul"), text);
  }
}
