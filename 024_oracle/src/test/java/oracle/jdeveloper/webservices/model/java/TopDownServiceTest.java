/*
 * Runs the gallery's top-down wizard headlessly against a one-operation rpc/encoded WSDL and
 * inspects what Finish leaves in the project. A callback installed with
 * WizardDialog.setHeadlessUser stands in for the user. It visits each page, types the WSDL path
 * and the package, records the method preview, and clicks the Finish button it finds by walking
 * the component tree. Afterwards the test finds the WebServiceNode and checks the WSDL, the
 * mapping file and the generated sources. It also counts the warnings that TopDownWarningChecker
 * raises.
 */
package oracle.jdeveloper.webservices.model.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.Traversable;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.wizard.jaxrpc.TopDownWizard;
import oracle.jdevimpl.webservices.wizard.jaxrpc.topdown.TDDefaultMappingOptionsPanel;
import oracle.jdevimpl.webservices.wizard.jaxrpc.topdown.TDMethodPreviewPanel;
import oracle.jdevimpl.webservices.wizard.jaxrpc.topdown.TDSpecifyWSDLPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: File > New's top-down web service wizard makes a Java service from a WSDL document: on
 * Finish its interface, value types and implementation class are generated into the project.
 */
class TopDownServiceTest
{
  @TempDir
  Path dir;

  /**
   * Declares port type Calc with one operation, add(int a, int b) returning int, bound
   * rpc/encoded; the asserted names calc.Calc, calc.CalcImpl and add come from it together with
   * the package "calc" typed into the wizard.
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

  @AfterEach
  void noUser()
  {
    // setHeadlessUser is a static setter, so without this reset the callback would stay installed
    // after the test ends.
    WizardDialog.setHeadlessUser(null);
  }

  @Test
  void theGallerysTopDownWizardGeneratesInterfaceAndImplementationFromTheWsdl() throws Exception
  {
    TopDownWizard wizard = null;
    // If several gallery entries are TopDownWizard the last one wins; if none is, wizard stays
    // null.
    for (Object w : IdeTestStart.start().getGallery())
      if (w instanceof TopDownWizard)
        wizard = (TopDownWizard) w;
    Path projectDir = Files.createDirectories(dir.resolve("topdown"));
    Path src = Files.createDirectories(projectDir.resolve("src"));
    Files.createDirectories(projectDir.resolve("public_html"));
    // The WSDL is written beside the project folder, not inside it; the service is later expected
    // to hold its own local copy, returned by getLocalWSDL.
    Path wsdl = dir.resolve("Calc.wsdl");
    Files.writeString(wsdl, WSDL);
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("topdown.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src.toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Ide.setActiveProject(project);

    // the user goes through the pages: the WSDL document, the package of the generated classes; Finish
    String[] preview = new String[1];
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      for (int i = 0; i < f.getPageCount(); i++)
      {
        // Pages are visited in index order; the preview text read from TDMethodPreviewPanel is
        // expected to reflect the package "calc" typed on an earlier page.
        f.setSelectedIndex(i);
        Traversable page = f.getTraversable(i);
        if (page instanceof TDSpecifyWSDLPanel)
          ((JTextField) ((Container) page).getComponent(2)).setText(wsdl.toString());
        else if (page instanceof TDDefaultMappingOptionsPanel)
          ((JTextField) ((Container) page).getComponent(2)).setText("calc");
        else if (page instanceof TDMethodPreviewPanel)
          preview[0] = ((TDMethodPreviewPanel) page).getPreviewText();
      }
      // Finish is found by comparing each button's text with getFinishText, so the match does not
      // depend on a fixed label.
      for (AbstractButton b : buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    // invokeWizard is expected to report true; the preview captured inside the callback is checked
    // only after it returns.
    assertTrue(WizardManager.getInstance().invokeWizard(wizard, new Context(null, project), new String[0], new String[0]));

    // For example, "Class calc.CalcImpl implementing calc.Calc" followed by a line for its first
    // method, add.
    assertTrue(preview[0].startsWith("Class calc.CalcImpl implementing calc.Calc\n  add"), preview[0]);
    WebServiceNode node = null;
    for (Iterator it = project.findChildren(WebServiceNode.class); it.hasNext(); )
      node = (WebServiceNode) it.next();
    assertNotNull(node, "the service's node is in the project");
    JavaWebService svc = (JavaWebService) node.getWebService();
    assertTrue(URLFileSystem.exists(svc.getLocalWSDL()), String.valueOf(svc.getLocalWSDL()));
    // After Finish, the service's WSDL file is its local copy rather than the path typed into the
    // wizard.
    assertTrue(svc.getWSDLFile().equals(svc.getLocalWSDL()));
    String sei = Files.readString(src.resolve("calc/Calc.java"));
    assertTrue(sei.contains("interface Calc extends java.rmi.Remote") && sei.contains(" add("), sei);
    String impl = Files.readString(src.resolve("calc/CalcImpl.java"));
    assertTrue(impl.contains("public class CalcImpl") && impl.contains("public int add("), impl);
    assertTrue(URLFileSystem.exists(svc.getMappingFile()), String.valueOf(svc.getMappingFile()));

    // made again from its document (Regenerate from WSDL): its mapping file and interface would be overwritten
    // (the WSDL is the service's own copy now)
    assertEquals(2, new TopDownWarningChecker(svc).getWarnings().size());
  }

  /**
   * Collects every AbstractButton beneath c, depth first; a button's own children are not
   * searched, because the AbstractButton test comes before the Container test and every Swing
   * button is also a Container.
   */
  private static List<AbstractButton> buttons(Container c)
  {
    List<AbstractButton> found = new ArrayList<>();
    for (Component child : c.getComponents())
      if (child instanceof AbstractButton)
        found.add((AbstractButton) child);
      else if (child instanceof Container)
        found.addAll(buttons((Container) child));
    return found;
  }
}
