package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * Create J2EE Web Service with a custom mapping (its XML type, Java class and serializer) and a handler (its class,
 * an init parameter, a SOAP header and a SOAP role): Finish writes the handler into the service's port component in
 * webservices.xml and the mapping into its JAX-RPC mapping file; the service's Properties... shows them, and its OK
 * writes the changed mapping and the handler's removal.
 */
@ExtendWith(UserProject.class)
class HandlersAndMappingsWindowTest
{
  @TempDir
  File dir;

  @Test
  void handlersAndCustomMappingsAreWrittenAndEdited() throws Exception
  {
    UserProject project = UserProject.open(dir, "Handled", "src/calc/Calc.java", ServiceFilesWindowTest.CALC);
    popupMenu(rightClick(project.row("Calc.java")), WebServicesArb.getString(WebServicesArb.FAST_CREATE_SERVICE));
    press(windowShowing("J2EE 1.4"), "J2EE 1.4");
    Window wizard = windowShowing("Finish");
    try
    {
      press(wizard, "Add");
      editCell(wizard, 0, 0, "{urn:money}Money");
      editCell(wizard, 0, 1, "calc.Money");
      editCell(wizard, 0, 2, "calc.MoneySerializer");
      press(wizard, "Next >");
      press(wizard, "Add...");
      type(field(wizard, "Handler Class"), "calc.LogHandler");
      row(wizard, "Init Params", "level", "FINE");
      row(wizard, "Headers", "urn:log", "Trace");
      row(wizard, "Roles", "urn:roles:logger");
      press(wizard, "Finish");
      closed(wizard);
    }
    finally
    {
      onEdt(() -> { wizard.dispose(); return null; });
    }
    path(project.row("WebServices.deploy"));
    // the profile is added as the generation's progress dialog closes: the main window, activated again after it,
    // would close a context menu opened before
    for (Window w : onEdt(Window::getWindows))
      if (w instanceof java.awt.Dialog && "Generation In Progress".equals(((java.awt.Dialog) w).getTitle()))
        closed(w);
    String descriptor = project.read("public_html/WEB-INF/webservices.xml");
    assertTrue(descriptor.contains("<handler-name>Handler1</handler-name>") && descriptor.contains("<handler-class>calc.LogHandler</handler-class>")
               && descriptor.contains("<param-name>level</param-name>") && descriptor.contains("<param-value>FINE</param-value>")
               && descriptor.contains("<soap-header xmlns:headerNS0=\"urn:log\">headerNS0:Trace</soap-header>")
               && descriptor.contains("<soap-role>urn:roles:logger</soap-role>"), descriptor);
    String mapping = project.read("public_html/WEB-INF/MyWebService1-java-wsdl-mapping.xml");
    assertTrue(mapping.contains("<java-type>calc.Money</java-type>")
               && mapping.contains("<root-type-qname xmlns:typeNS=\"urn:money\">typeNS:Money</root-type-qname>"), mapping);

    // the service's editor: the mapping's Java class changed, the handler removed
    popupMenu(rightClick(project.row("MyWebService1.jaxrpc")), "Properties...");
    Window editor = dialog("MyWebService1");
    try
    {
      // the mappings' table ends its edit when the focus moves: the dialog's first focus comes before the double-click
      waitFor(() -> editor.getFocusOwner() != null, "the focus in the service's editor");
      assertEquals("calc.Money", onEdt(() -> all(editor, JTable.class).get(0).getValueAt(0, 1)));
      editCell(editor, 0, 1, "calc.Cash");
      select(editor, WebServicesArb.getString(WebServicesArb.JAX_HANDLER_DETAILS));
      choose(editor, "Handler1");
      assertEquals("calc.LogHandler", field(editor, "Handler Class").getText());
      press(editor, "Remove");
      press(editor, "OK");
      closed(editor);
    }
    finally
    {
      onEdt(() -> { editor.dispose(); return null; });
    }
    waitFor(() -> read(project, "public_html/WEB-INF/MyWebService1-java-wsdl-mapping.xml").contains("<java-type>calc.Cash</java-type>")
                  && read(project, "public_html/WEB-INF/webservices.xml").contains("<port-component-name>")
                  && !read(project, "public_html/WEB-INF/webservices.xml").contains("<handler>"),
            "the service generated again, without its handler");
    waitFor(() -> java.util.Arrays.stream(Window.getWindows()).noneMatch(w -> w.isShowing() && w != oracle.ide.Ide.getMainWindow()),
            "the generation's progress to close");
  }

  private static String read(UserProject project, String path)
  {
    try
    {
      return project.read(path);
    }
    catch (Exception e)
    {
      return "";
    }
  }

  /** On the handler's tab, Add... (the tab's, after the handlers' own) and the new row's cells typed in. */
  private static void row(Window wizard, String tab, String... cells) throws Exception
  {
    DescriptorProject.tab(wizard, tab);
    List<AbstractButton> adds = onEdt(() -> all(wizard, AbstractButton.class).stream()
      .filter(b -> b.isShowing() && "Add...".equals(b.getText())).toList());
    click(adds.get(adds.size() - 1));
    for (int i = 0; i < cells.length; i++)
      editCell(wizard, 0, i, cells[i]);
  }
}
