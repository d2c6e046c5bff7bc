/*
 * Runs File > New's top-down web service wizard against a project that is built in memory in a
 * temporary folder, then waits for two signs that generation has finished. The test gives the
 * project a source path and an HTML root and makes it the active project on the event thread. It
 * types the WSDL's path into the wizard, accepts the default pages and presses Finish. It then
 * waits first for a WebServiceNode child and then for the deployment profile node. A finally block
 * restores the previously active project, whether or not the waits pass.
 */
package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.WebServiceNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New's top-down web service wizard, finished, generates the service under the progress
 * dialog, whose worker puts the service's node in the project through the event thread
 * (invokeAndWait): the dialog keeps that thread working, and the generation finishes.
 */
class PublishServiceWindowTest
{
  /**
   * JUnit gives each run a fresh folder, so files left by an earlier run cannot satisfy the waits
   * or the final check.
   */
  @TempDir
  Path dir;

  /**
   * One rpc/encoded operation, add, takes two xsd:int parts and returns one; the final check
   * relies on this producing "public int add(".
   */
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
  void topDownServiceIsGeneratedUnderTheProgressDialog() throws Exception
  {
    start();
    Path projectDir = Files.createDirectories(dir.resolve("topdown"));
    Path src = Files.createDirectories(projectDir.resolve("src"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Path wsdl = dir.resolve("Calc.wsdl");
    Files.writeString(wsdl, WSDL);
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("topdown.jpr").toFile()));
    // The final check reads the implementation from src/topdown under this source root.
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src.toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    // Kept so that the finally block can hand the IDE back with the project that was active before
    // this test.
    Project active = Ide.getActiveProject();
    onEdt(() -> { Ide.setActiveProject(project); return null; });
    try
    {
      menu("File", "New", GalleryArb.getString(GalleryArb.TD_WEB_SERVICE_ITEM_NAME));
      Window wizard = windowShowing("Next >");
      press(wizard, "Next >");
      // The resource string carries a mnemonic marker '&', which the shown label does not have, so
      // it is stripped before matching.
      fill(wizard, WebServicesArb.getString(WebServicesArb.WSDL_FILE_LOCATION).replace("&", ""), wsdl.toString());
      press(wizard, "Next >");
      // The two pages after the WSDL page are left at their defaults.
      press(wizard, "Next >");
      press(wizard, "Finish");
      closed(wizard);
      // This passes only if the event thread runs the worker's invokeAndWait while the progress
      // dialog is up; otherwise the wait times out.
      waitFor(() -> project.findChildren(WebServiceNode.class).hasNext(), "the service's node in the project");
      // the generation ends by adding the service to the project's deployment profile
      java.net.URL profile = URLFactory.newFileURL(projectDir.resolve("WebServices.deploy").toFile());
      // NodeFactory.find is called inside the lambda, so each poll looks the profile up again
      // until the node exists and belongs to the project.
      waitFor(() -> project.containsChild(NodeFactory.find(profile)), "the deployment profile in the project");
    }
    finally
    {
      onEdt(() -> { Ide.setActiveProject(active); return null; });
    }
    // Runs after the finally block, so the active project is already restored when the generated
    // file is read.
    assertTrue(Files.readString(src.resolve("topdown/CalcImpl.java")).contains("public int add("));
  }
}
