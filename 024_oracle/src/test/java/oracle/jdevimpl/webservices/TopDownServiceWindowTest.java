package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.model.Project;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Java Project, then File > New's top-down web service wizard on it, Next through
 * its pages with a WSDL file, the default package typed into its labelled field, and Finish: the
 * service's interface and implementation are written into that package under the project's source
 * root and its descriptors under the project's HTML root.
 */
class TopDownServiceWindowTest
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
  void serviceFromWsdlIsWrittenIntoANewJavaProject() throws Exception
  {
    start();
    Path wsdl = dir.resolve("Calc.wsdl");
    Files.writeString(wsdl, WSDL);
    Project active = Ide.getActiveProject();
    Path quotes = newJavaProject("Quotes");
    try
    {
      menu("File", "New", GalleryArb.getString(GalleryArb.TD_WEB_SERVICE_ITEM_NAME));
      Window wizard = windowShowing("Next >");
      press(wizard, "Next >");
      fill(wizard, WebServicesArb.getString(WebServicesArb.WSDL_FILE_LOCATION).replace("&", ""), wsdl.toString());
      press(wizard, "Next >");
      // the default mapping page: its fields and boxes labelled; the default package typed into its field
      field(wizard, "Root Package for Generated Types:");
      assertTrue(texts(wizard).contains("Unwrap Wrapped Parameters | Map Headers To Parameters"), texts(wizard));
      type(field(wizard, "Package Name:"), ".calc");
      press(wizard, "Next >");
      press(wizard, "Finish");
      closed(wizard);
      deployed(quotes);
    }
    finally
    {
      onEdt(() -> { Ide.setActiveProject(active); return null; });
    }
    assertTrue(Files.readString(quotes.resolve("src/quotes/calc/Calc.java")).contains("add("));
    assertTrue(Files.readString(quotes.resolve("src/quotes/calc/CalcImpl.java")).contains("public int add("));
    assertTrue(Files.exists(quotes.resolve("public_html/WEB-INF/wsdl/CalcService.wsdl")));
  }

  /**
   * File > New's top-down wizard on a new Java project: Next, < Back from the WSDL page with its
   * field empty shows the welcome page again; Next, the WSDL typed in and Finish there: the service
   * is written with the names the default mapping options page proposes, its files all written and
   * its interface and implementation compiling.
   */
  @Test
  void finishOnTheWsdlPageWritesTheWholeService() throws Exception
  {
    start();
    Path wsdl = dir.resolve("Rates.wsdl");
    Files.writeString(wsdl, WSDL.replace("Calc", "Rates").replace("calc", "rates")
      .replace("</portType>", "<operation name='sub'><input message='tns:addRequest'/>"
               + "<output message='tns:addResponse'/></operation></portType>")
      .replace("</binding>", "<operation name='sub'><soap:operation soapAction='urn:rates/sub'/>"
               + "<input><soap:body use='encoded' namespace='urn:rates' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></input>"
               + "<output><soap:body use='encoded' namespace='urn:rates' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></output>"
               + "</operation></binding>"));
    Project active = Ide.getActiveProject();
    Path rates = newJavaProject("Rates");
    try
    {
      menu("File", "New", GalleryArb.getString(GalleryArb.TD_WEB_SERVICE_ITEM_NAME));
      Window wizard = windowShowing("Next >");
      press(wizard, "Next >");
      press(wizard, "< Back");
      assertTrue(onEdt(() -> all(wizard, javax.swing.JLabel.class).stream().anyMatch(
        l -> l.isShowing() && WebServicesArb.getString(WebServicesArb.TD_JAVA_WIZARD_WELC_TITLE).equals(l.getText()))), texts(wizard));
      press(wizard, "Next >");
      type(field(wizard, WebServicesArb.getString(WebServicesArb.WSDL_FILE_LOCATION).replace("&", "")), wsdl.toString());
      press(wizard, "Finish");
      closed(wizard);
      deployed(rates);
    }
    finally
    {
      onEdt(() -> { Ide.setActiveProject(active); return null; });
    }
    Path impl = rates.resolve("src/rates/RatesImpl.java");
    assertTrue(Files.readString(impl).contains("public int sub("), Files.readString(impl));
    assertTrue(Files.exists(rates.resolve("src/rates/RatesService.jaxrpc")));
    assertTrue(Files.readString(rates.resolve("public_html/WEB-INF/webservices.xml")).contains("rates.Rates"));
    assertTrue(Files.exists(rates.resolve("public_html/WEB-INF/RatesService-java-wsdl-mapping.xml")));
    java.io.ByteArrayOutputStream errors = new java.io.ByteArrayOutputStream();
    assertEquals(0, javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, errors, "-d", dir.resolve("classes").toString(),
      rates.resolve("src/rates/Rates.java").toString(), impl.toString()), errors.toString());
  }

  /** File > New > Java Project named name in the test's folder, its Java application dialog cancelled: the project's folder. */
  private Path newJavaProject(String name) throws Exception
  {
    select("Application1.jws");
    menu("File", "New", "Java Project");
    Window project = dialog("Create Java Project");
    fill(project, "Project Name:", name);
    fill(project, "Directory Name:", dir.resolve(name).toString());
    press(project, "Finish");
    closed(project);
    Window application = dialog("Create Java Application");
    press(application, "Cancel");
    closed(application);
    return dir.resolve(name);
  }

  /** Waits for the job's end: the service's deployment profile written in the project's folder. */
  private static void deployed(Path project) throws Exception
  {
    waitFor(() -> {
      try
      {
        return Files.readString(project.resolve("WebServices.deploy")).trim().endsWith("</java>");
      }
      catch (java.io.IOException e)
      {
        return false;
      }
    }, "the service's deployment profile written");
  }
}
