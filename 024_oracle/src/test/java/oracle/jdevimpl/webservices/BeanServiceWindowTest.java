/*
 * Drives the IDE through its windows: a project holding two classes is opened, Create J2EE Web
 * Service is started from the context menu of Pantry.java, and the wizard's mapping page and then
 * its handler page are filled in before Finish. The steps have to follow the wizard's page order.
 * The generated WSDL, webservices.xml and mapping file are read only after the WebServices.deploy
 * row shows in the tree.
 */
package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project never built whose class takes and returns a bean of the project: Create J2EE Web Service on it, with a
 * custom mapping and a handler, compiles the project and writes the service, its handler and its mapping.
 */
@ExtendWith(UserProject.class)
class BeanServiceWindowTest
{
  @TempDir
  File dir;

  /**
   * Pantry's refill takes and returns a Crate, while weigh takes only a String and an int, so the
   * WSDL check covers a bean operation and a plain one.
   */
  static final String PANTRY = "package store;\n\npublic class Pantry\n{\n  public Crate refill(Crate crate)\n  {\n"
    + "    crate.setCount(crate.getCount() + 1);\n    return crate;\n  }\n\n  public int weigh(String item, int count)\n  {\n"
    + "    return 2 * count;\n  }\n}\n";

  /**
   * Crate is a bean: a label and a count, each with a getter and a setter.
   */
  static final String CRATE = "package store;\n\npublic class Crate\n{\n  private String label;\n  private int count;\n\n"
    + "  public String getLabel()\n  {\n    return label;\n  }\n\n  public void setLabel(String label)\n  {\n    this.label = label;\n  }\n\n"
    + "  public int getCount()\n  {\n    return count;\n  }\n\n  public void setCount(int count)\n  {\n    this.count = count;\n  }\n}\n";

  @Test
  void aServiceOfAClassTakingABeanIsWrittenInAProjectNeverBuilt() throws Exception
  {
    // The arguments after the project name come in pairs, a path relative to the project and then
    // that file's source.
    UserProject project = UserProject.open(dir, "Larder", "src/store/Pantry.java", PANTRY, "src/store/Crate.java", CRATE);
    popupMenu(rightClick(project.row("Pantry.java")), WebServicesArb.getString(WebServicesArb.FAST_CREATE_SERVICE));
    press(windowShowing("J2EE 1.4"), "J2EE 1.4");
    Window wizard = windowShowing("Finish");
    try
    {
      // Add makes row 0 of the mappings table; its cells are the XML type as {namespace}local
      // name, the Java class and the serializer.
      press(wizard, "Add");
      editCell(wizard, 0, 0, "{urn:store}Tag");
      editCell(wizard, 0, 1, "store.Tag");
      editCell(wizard, 0, 2, "store.TagSerializer");
      press(wizard, "Next >");
      press(wizard, "Add...");
      type(field(wizard, "Handler Class"), "store.AuditHandler");
      press(wizard, "Finish");
      closed(wizard);
    }
    finally
    {
      // Runs on the event thread and also after a failed step, so no wizard window is left open
      // for the next test.
      onEdt(() -> { wizard.dispose(); return null; });
    }
    // The files below are read only once this row is found.
    path(project.row("WebServices.deploy"));
    String wsdl = project.read("public_html/WEB-INF/wsdl/MyWebService1.wsdl");
    assertTrue(wsdl.contains("<wsdl:operation name=\"refill\">") && wsdl.contains("<wsdl:operation name=\"weigh\">"), wsdl);
    String descriptor = project.read("public_html/WEB-INF/webservices.xml");
    assertTrue(descriptor.contains("<handler-class>store.AuditHandler</handler-class>"), descriptor);
    String mapping = project.read("public_html/WEB-INF/MyWebService1-java-wsdl-mapping.xml");
    // The mapping file must hold the Java class typed into cell 1 of the mapping row.
    assertTrue(mapping.contains("<java-type>store.Tag</java-type>"), mapping);
  }
}
