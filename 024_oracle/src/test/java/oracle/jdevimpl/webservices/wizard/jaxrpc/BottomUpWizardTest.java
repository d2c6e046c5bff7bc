/*
 * Builds a throwaway project in a temporary folder with one Java source, then runs the web
 * services add-in's quick-create action on it. A scripted headless user takes the place of a
 * person in the wizard dialog: it steps through the first three pages, fills the state page and
 * presses Finish. The test then reads back what Finish left behind: the service node in the
 * project, the WSDL parsed by wsdl4j so its operation names can be compared, the mapping file on
 * disk and the stored timeout. The headless user is a static hook on the dialog, so the after-each
 * step clears it.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.wizard.FSMWizard;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdeveloper.webservices.model.java.StatefulProperties;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.WebServicesActions;
import oracle.jdevimpl.webservices.WebServicesAddin;
import oracle.jdevimpl.webservices.wizard.jaxrpc.bottomup.StatePanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the web services add-in's create-service action on a Java class runs the bottom-up publish wizard; its
 * Finish generates the WSDL document, whose operations are the class's public methods, and the
 * mapping file, with the state chosen on the wizard's last page.
 */
class BottomUpWizardTest
{
  /**
   * JUnit gives each test a fresh directory. The project file, the sources, the class output and
   * the HTML root all live under it.
   */
  @TempDir
  Path dir;

  @AfterEach
  void noUser()
  {
    // Without this reset the static hook would stay set, and any later test that opens a wizard
    // dialog would be driven by this script.
    WizardDialog.setHeadlessUser(null);
  }

  @Test
  void publishingAClassGeneratesItsWsdlAndMapping() throws Exception
  {
    // The loop keeps the last WebServicesAddin among the started add-ins. If there is none, addin
    // stays null and the handleEvent call further down fails.
    WebServicesAddin addin = null;
    for (Addin a : IdeTestStart.start().getAddins())
      if (a instanceof WebServicesAddin)
        addin = (WebServicesAddin) a;
    // These three directories are the source root, the output directory and the HTML root that the
    // project settings below point at.
    Path src = Files.createDirectories(dir.resolve("src/calc"));
    Files.createDirectories(dir.resolve("classes"));
    Files.createDirectories(dir.resolve("public_html"));
    // The class has two public methods and one private one. The private method is what lets the
    // operation check prove that non-public methods are left out of the WSDL.
    Path calc = Files.writeString(src.resolve("Calculator.java"),
      "package calc;\n\npublic class Calculator\n{\n"
      + "  public int add(int a, int b)\n  {\n    return a + b;\n  }\n\n"
      + "  public String echo(String text)\n  {\n    return text;\n  }\n\n"
      + "  private int hidden()\n  {\n    return 0;\n  }\n}\n");
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(dir.resolve("calc.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(dir.resolve("src").toFile())));
    JavaProject.getInstance(project).setOutputDirectory(URLFactory.newDirURL(dir.resolve("classes").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(dir.resolve("public_html").toFile()));
    Ide.setActiveProject(project);
    // The source node is added to the project so that the Context passed to the action names a
    // node inside the active project.
    JavaSourceNode source = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, URLFactory.newFileURL(calc.toFile()));
    project.add(source);

    // The script runs instead of showing the dialog. It selects indexes 0, 1 and 2 in turn,
    // visiting the pages in order rather than jumping straight to the state page.
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      f.setSelectedIndex(0);
      f.setSelectedIndex(1);
      f.setSelectedIndex(2);
      // The cast ties the test to the state page being at index 2. Reordering the pages makes it
      // fail here.
      StatePanel state = (StatePanel) f.getTraversable(2);
      state.m_stateful.setSelected(true);
      // The scope constant is used as a combo index, so the combo's item order has to follow the
      // constants' numbering.
      state.m_scope.setSelectedIndex(StatefulProperties.STATEFUL_SCOPE_SESSION);
      // The "60" typed here is the value checked against getTimeout at the end.
      state.m_timeout.setText("60");
      // Finish is found by its label anywhere in the wizard's component tree. If no button
      // matches, nothing is clicked and the assertions below fail.
      for (javax.swing.AbstractButton b : buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    // The assertions that follow read the results straight after this call, so they need the
    // wizard to have finished by the time it returns.
    addin.handleEvent(WebServicesActions.m_fastCreateAction, new Context(null, project, source));

    WebServiceNode node = null;
    // The loop keeps the last service node found. If the project has none, node stays null.
    for (Iterator it = project.findChildren(WebServiceNode.class); it.hasNext(); )
      node = (WebServiceNode) it.next();
    assertNotNull(node, "the service's node is in the project");
    JavaWebService svc = (JavaWebService) node.getWebService();
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    // Turning wsdl4j's verbose feature off stops the reader printing progress while it parses.
    reader.setFeature("javax.wsdl.verbose", false);
    Definition wsdl = reader.readWSDL(svc.getWSDLFile().toExternalForm());
    // A sorted set of names makes order and repeats across port types irrelevant. Set equality
    // with Set.of then compares contents only.
    Set operations = new TreeSet();
    for (Object pt : wsdl.getPortTypes().values())
      for (Object op : ((javax.wsdl.PortType) pt).getOperations())
        operations.add(((Operation) op).getName());
    assertEquals(Set.of("add", "echo"), operations);
    // On failure, the message shows the mapping file's URL.
    assertTrue(URLFileSystem.exists(svc.getMappingFile()), String.valueOf(svc.getMappingFile()));
    StatefulProperties state = (StatefulProperties) svc.getPropertyGroup(StatefulProperties.GROUP_NAME);
    assertEquals(60, state.getTimeout());
  }

  /**
   * Collects buttons by a depth-first walk in child order. A button's own children are not
   * searched.
   */
  private static java.util.List<javax.swing.AbstractButton> buttons(java.awt.Container c)
  {
    java.util.List<javax.swing.AbstractButton> found = new java.util.ArrayList<>();
    for (java.awt.Component child : c.getComponents())
      if (child instanceof javax.swing.AbstractButton)
        found.add((javax.swing.AbstractButton) child);
      else if (child instanceof java.awt.Container)
        found.addAll(buttons((java.awt.Container) child));
    return found;
  }
}
