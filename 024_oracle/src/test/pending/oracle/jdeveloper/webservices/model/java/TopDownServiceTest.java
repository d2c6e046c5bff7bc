package oracle.jdeveloper.webservices.model.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Makes a service from a WSDL document (top-down), as the top-down wizard does on Finish: its
 * interface, value types and implementation class are generated into the project.
 */
class TopDownServiceTest
{
  @TempDir
  Path dir;

  private static final String WSDL =
    "<definitions name='Calc' targetNamespace='urn:calc' xmlns='http://schemas.xmlsoap.org/wsdl/'"
    + " xmlns:tns='urn:calc' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
    + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'>"
    + "<message name='addRequest'><part name='a' type='xsd:int'/><part name='b' type='xsd:int'/></message>"
    + "<message name='addResponse'><part name='result' type='xsd:int'/></message>"
    + "<portType name='Calc'><operation name='add'><input message='tns:addRequest'/>"
    + "<output message='tns:addResponse'/></operation></portType>"
    + "<binding name='CalcSoapHttp' type='tns:Calc'><soap:binding style='rpc' transport='http://schemas.xmlsoap.org/soap/http'/>"
    + "<operation name='add'><soap:operation soapAction='urn:calc/add'/>"
    + "<input><soap:body use='encoded' namespace='urn:calc' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></input>"
    + "<output><soap:body use='encoded' namespace='urn:calc' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></output>"
    + "</operation></binding>"
    + "<service name='CalcService'><port name='CalcSoapHttpPort' binding='tns:CalcSoapHttp'>"
    + "<soap:address location='http://localhost:8888/calc/Calc'/></port></service></definitions>";

  @Test
  void interfaceAndImplementationAreGeneratedFromTheWsdl() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("topdown"));
    Path src = Files.createDirectories(projectDir.resolve("src"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Path wsdl = dir.resolve("Calc.wsdl");
    Files.writeString(wsdl, WSDL);
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("topdown.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src.toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Ide.setActiveProject(project);

    JavaWebService svc = serviceFrom(wsdl);
    assertEquals(0, new TopDownWarningChecker(svc).getWarnings().size());

    Map config = new HashMap();
    config.put("DO_VALIDATION", Boolean.FALSE);
    config.put("OPEN_FILES", Boolean.FALSE);
    config.put("GENERATOR_UI", new GeneratorUI(false, false, null));
    config.put("SOURCE_PATH", URLFactory.newDirURL(src.toFile()));
    svc.saveEditTopDown(config, null);

    assertTrue(URLFileSystem.exists(svc.getLocalWSDL()), String.valueOf(svc.getLocalWSDL()));
    assertTrue(svc.getWSDLFile().equals(svc.getLocalWSDL()));
    String sei = Files.readString(src.resolve("calc/Calc.java"));
    assertTrue(sei.contains("interface Calc extends java.rmi.Remote") && sei.contains(" add("), sei);
    String impl = Files.readString(src.resolve("calc/CalcImpl.java"));
    assertTrue(impl.contains("public class CalcImpl") && impl.contains("public int add("), impl);
    assertTrue(URLFileSystem.exists(svc.getMappingFile()), String.valueOf(svc.getMappingFile()));

    // made again from the same document: its WSDL copy, mapping file and interface would be overwritten
    assertEquals(3, new TopDownWarningChecker(serviceFrom(wsdl)).getWarnings().size());
  }

  /** The service as the wizard's pages set it up from the WSDL document. */
  private static JavaWebService serviceFrom(Path wsdl) throws Exception
  {
    JavaWebService svc = new JavaWebService();
    svc.beginEdit();
    svc.setURI(new URI("CalcService"));
    svc.setTargetNamespace(new URI("urn:calc"));
    svc.setWSDLLocation(URLFactory.newFileURL(wsdl.toFile()));
    WSDLToJavaProperties wtj = new WSDLToJavaProperties(true, true, true);
    wtj.setDefaultPackage("calc");
    svc.setPropertyGroup(WSDLToJavaProperties.GROUP_NAME, wtj);
    JavaPortType pt = svc.getDefaultPortType();
    pt.setName(new QName("urn:calc", "Calc"));
    pt.setServiceInterface("calc.Calc");
    pt.setClassName("calc.CalcImpl");
    svc.getDefaultPort().setName("CalcSoapHttpPort");
    return svc;
  }
}
