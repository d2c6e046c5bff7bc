/*
 * Creates a throwaway project on disk with source, output and HTML root directories, writes one
 * class into it and makes the project active. It then builds a JavaWebService for that class and
 * saves it with a config map. The first test parses the generated WSDL with a javax.wsdl reader
 * and reads the mapping file to see which methods were published. The second gives a method a
 * parameter that cannot be mapped and expects the save to fail with no WSDL written. Both tests
 * share the temp directory through the dir field, but each uses its own subfolder and project
 * file.
 */
package oracle.jdeveloper.webservices.model.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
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

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Publishes a Java class of a project as a web service, as the publish wizard does on Finish.
 */
class PublishJavaServiceTest
{
  @TempDir
  Path dir;

  @Test
  void publicMethodsOfTheClassBecomeTheOperationsOfTheGeneratedWsdl() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("service"));
    Path src = Files.createDirectories(projectDir.resolve("src"));
    Path classes = Files.createDirectories(projectDir.resolve("classes"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Files.createDirectories(src.resolve("calc"));
    // Calculator has two public methods and one private one, so the expected operation set is
    // {add, echo}, and hidden must be left out.
    Files.writeString(src.resolve("calc/Calculator.java"),
      "package calc;\n\npublic class Calculator\n{\n"
      + "  public int add(int a, int b)\n  {\n    return a + b;\n  }\n\n"
      + "  public String echo(String text)\n  {\n    return text;\n  }\n\n"
      + "  private int hidden()\n  {\n    return 0;\n  }\n}\n");
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("service.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src.toFile())));
    JavaProject.getInstance(project).setOutputDirectory(URLFactory.newDirURL(classes.toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Ide.setActiveProject(project);

    JavaWebService svc = JavaWebService.configureDefaultService(new URI("Calculator"), "calc.Calculator", new HashMap());
    // Both tests use the same three keys; the SOURCE_PATH value is the src root, not the package
    // folder beneath it.
    Map config = new HashMap();
    config.put("OPEN_FILES", Boolean.FALSE);
    config.put("SOURCE_PATH", URLFactory.newDirURL(src.toFile()));
    config.put("GENERATOR_UI", new GeneratorUI(false, false, null));
    svc.saveEdit(config, null);

    assertTrue(URLFileSystem.exists(svc.getWSDLFile()), String.valueOf(svc.getWSDLFile()));
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    // Turning verbose off stops the reader from printing progress while it parses.
    reader.setFeature("javax.wsdl.verbose", false);
    Definition wsdl = reader.readWSDL(svc.getWSDLFile().toExternalForm());
    // A TreeSet gathers operation names from every port type; Set.equals compares contents only,
    // so its sort order does not matter against Set.of.
    Set operations = new TreeSet();
    for (Object pt : wsdl.getPortTypes().values())
      for (Object op : ((javax.wsdl.PortType) pt).getOperations())
        operations.add(((Operation) op).getName());
    assertEquals(Set.of("add", "echo"), operations);
    File mapping = new File(URLFileSystem.getPlatformPathName(svc.getMappingFile()));
    assertTrue(mapping.exists(), mapping.getPath());
    String map = Files.readString(mapping.toPath());
    // Each published method should appear as a java-method-name element in the mapping file; the
    // whole file text is used as the failure message.
    assertTrue(map.contains("<java-method-name>add</java-method-name>") && map.contains("<java-method-name>echo</java-method-name>"), map);
  }

  @Test
  void aMethodWhoseParameterCantBeMappedIsReportedAndNothingIsGenerated() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("bad"));
    Path src = Files.createDirectories(projectDir.resolve("src"));
    Path classes = Files.createDirectories(projectDir.resolve("classes"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Files.createDirectories(src.resolve("shop"));
    // count takes a raw java.util.List, the one parameter type here that is expected to have no
    // XML mapping.
    Files.writeString(src.resolve("shop/Basket.java"),
      "package shop;\n\npublic class Basket\n{\n"
      + "  public int count(java.util.List items)\n  {\n    return items.size();\n  }\n}\n");
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("bad.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src.toFile())));
    JavaProject.getInstance(project).setOutputDirectory(URLFactory.newDirURL(classes.toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Ide.setActiveProject(project);

    JavaWebService svc = JavaWebService.configureDefaultService(new URI("Basket"), "shop.Basket", new HashMap());
    Map config = new HashMap();
    config.put("OPEN_FILES", Boolean.FALSE);
    config.put("SOURCE_PATH", URLFactory.newDirURL(src.toFile()));
    config.put("GENERATOR_UI", new GeneratorUI(false, false, null));
    // saveEdit is expected to wrap the failure: the thrown IllegalStateException has a
    // WebServiceException as its cause, and getAllMessages on it names the rejected parameter and
    // its type.
    oracle.jdeveloper.webservices.model.WebServiceException ex = (oracle.jdeveloper.webservices.model.WebServiceException)
      org.junit.jupiter.api.Assertions.assertThrows(IllegalStateException.class, () -> svc.saveEdit(config, null)).getCause();
    assertTrue(java.util.Arrays.asList(ex.getAllMessages()).contains(
      "The parameter items of type java.util.List cannot be serialized into XML, and no custom serializer has been defined for it."),
      java.util.Arrays.asList(ex.getAllMessages()).toString());
    // No WSDL may exist afterwards, so a rejected class leaves nothing generated behind.
    assertTrue(!URLFileSystem.exists(svc.getWSDLFile()));
  }
}
