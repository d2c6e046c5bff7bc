/*
 * Opens a project holding a WSDL, Calc.java and App.java, and generates a proxy from the WSDL,
 * accepting its endpoint dialog unchanged. It then waits until the generated locator is the
 * current editor. Next it runs App from the Run menu, telling the new run apart from any earlier
 * one by comparing JRunner's last process before and after. The run has to exit with 0 and print
 * Hello proxy, and the stub class has to be compiled into the project's classes directory.
 */
package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;

import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.runner.RunLogPage;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project holding a WSDL of two operations and a main class: Generate Web Service Proxy... on the
 * WSDL writes the client proxy into the project, adds the JAX-RPC Client library and opens the proxy
 * client, then Run >
 * Run on the main class builds the project, proxy included, and runs the class.
 */
@ExtendWith(UserProject.class)
class ProxyBuildWindowTest
{
  @TempDir
  File dir;

  /**
   * An rpc/encoded SOAP binding with two operations, twice (int to int) and greet (string to
   * string), served by CalcService on port CalcSoapHttpPort at localhost:8888. Other tests reuse
   * it after replacing Calc and calc in the text.
   */
  static final String WSDL =
    "<definitions name='Calc' targetNamespace='urn:calc' xmlns='http://schemas.xmlsoap.org/wsdl/'"
    + " xmlns:tns='urn:calc' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
    + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'>"
    + "<message name='twiceRequest'><part name='n' type='xsd:int'/></message>"
    + "<message name='twiceResponse'><part name='result' type='xsd:int'/></message>"
    + "<message name='greetRequest'><part name='name' type='xsd:string'/></message>"
    + "<message name='greetResponse'><part name='result' type='xsd:string'/></message>"
    + "<portType name='Calc'><operation name='twice'><input message='tns:twiceRequest'/>"
    + "<output message='tns:twiceResponse'/></operation><operation name='greet'><input message='tns:greetRequest'/>"
    + "<output message='tns:greetResponse'/></operation></portType>"
    + "<binding name='CalcSoapHttp' type='tns:Calc'><soap:binding style='rpc' transport='http://schemas.xmlsoap.org/soap/http'/>"
    + "<operation name='twice'><soap:operation soapAction='urn:calc/twice'/>"
    + "<input><soap:body use='encoded' namespace='urn:calc' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></input>"
    + "<output><soap:body use='encoded' namespace='urn:calc' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></output>"
    + "</operation><operation name='greet'><soap:operation soapAction='urn:calc/greet'/>"
    + "<input><soap:body use='encoded' namespace='urn:calc' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></input>"
    + "<output><soap:body use='encoded' namespace='urn:calc' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/></output>"
    + "</operation></binding>"
    + "<service name='CalcService'><port name='CalcSoapHttpPort' binding='tns:CalcSoapHttp'>"
    + "<soap:address location='http://localhost:8888/calc/Calc'/></port></service></definitions>";

  /**
   * Calls greet on Calc; the log check below expects Hello proxy from this call.
   */
  static final String APP = "package calc;\n\npublic class App\n{\n  public static void main(String[] args)\n  {\n"
    + "    System.out.println(new Calc().greet(\"proxy\"));\n  }\n}\n";

  @Test
  void generatedProxyBuildsWithTheProject() throws Exception
  {
    // Calc.java and App.java go under src/calc, and Calc.wsdl goes at the project root.
    UserProject project = UserProject.open(dir, "Clients", "src/calc/Calc.java", ServiceFilesWindowTest.CALC,
                                           "src/calc/App.java", APP, "Calc.wsdl", WSDL);
    popupMenu(rightClick(project.row("Calc.wsdl")), "Generate Web Service Proxy...");
    // OK without an edit keeps the endpoint written in the WSDL.
    Window endpoint = dialog(WebServicesArb.getString(WebServicesArb.SPECIFY_PORT_ENDPOINTS_TITLE));
    press(endpoint, "OK");
    closed(endpoint);
    path(project.row("CalcServiceProxy.proxy", "CalcSoapHttpStub.java"));
    // Generation opens CalcServiceLocator.java in an editor; the wait is over when the current
    // editor's node URL ends with that name.
    waitFor(() -> {
      Editor editor = EditorManager.getEditorManager().getCurrentEditor();
      return editor != null && editor.getContext().getNode().getURL().getPath().endsWith("CalcServiceLocator.java");
    }, "the generated proxy client opened");

    select(project.row("App.java"));
    // Saved so that the wait below counts only a process started by this Run.
    JRunProcess before = JRunner.getInstance().getLastProcess();
    menu("Run", "Run");
    waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    JRunProcess process = JRunner.getInstance().getLastProcess();
    // The exit value must be 0; if it is not, the process's errors are the failure message.
    assertEquals(0, process.waitForExit(60000), process.getErrors().toString());
    String log = ((RunLogPage) process.getLogPage()).getText();
    assertTrue(log.contains("Hello proxy"), log);
    // The package is the project name in lower case: for the project Clients the stub is compiled
    // to classes/clients.
    assertTrue(project.file("classes/clients/CalcSoapHttpStub.class").isFile());
  }
}
