/*
 * Generates a proxy from a renamed copy of the shared WSDL and then opens its Edit Handlers and
 * Custom Mappings dialog twice through edit. After each OK the test polls the regenerated locator,
 * and also the .proxy file after the second OK, because generation goes on after the dialog
 * closes. read gives an empty string while a file cannot be read, so these polls keep waiting
 * rather than failing.
 */
package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;

import javax.swing.JTable;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A generated proxy's Edit Handlers and Custom Mappings: a mapping and a handler added, OK; opened again it shows
 * them, and with the handler removed and another added, OK generates the proxy again with the mapping and the new
 * handler only, in its .proxy file and its locator.
 */
@ExtendWith(UserProject.class)
class ProxyHandlersWindowTest
{
  @TempDir
  File dir;

  @Test
  void aProxysHandlersAndMappingsAreEdited() throws Exception
  {
    // Replacing both spellings renames CalcService to RationService and urn:calc to urn:ration,
    // which gives the RationServiceProxy.proxy row used below.
    String wsdl = ProxyBuildWindowTest.WSDL.replace("Calc", "Ration").replace("calc", "ration");
    UserProject project = UserProject.open(dir, "Scullery", "Ration.wsdl", wsdl);
    popupMenu(rightClick(project.row("Ration.wsdl")), "Generate Web Service Proxy...");
    Window endpoint = dialog(WebServicesArb.getString(WebServicesArb.SPECIFY_PORT_ENDPOINTS_TITLE));
    press(endpoint, "OK");
    closed(endpoint);
    path(project.row("RationServiceProxy.proxy", "RationServiceLocator.java"));

    Window editor = edit(project);
    press(editor, "Add");
    // Mapping row 0: XML type, Java class and serializer, in that order.
    editCell(editor, 0, 0, "{urn:scullery}Tag");
    editCell(editor, 0, 1, "scullery.Tag");
    editCell(editor, 0, 2, "scullery.TagSerializer");
    select(editor, "Defined Handlers");
    press(editor, "Add...");
    type(field(editor, "Handler Class"), "scullery.AuditHandler");
    press(editor, "OK");
    closed(editor);
    // The first handler's class has to show up in the locator as a class literal.
    waitFor(() -> read(project, "src/scullery/RationServiceLocator.java").contains("scullery.AuditHandler.class"), "the proxy generated with the handler");

    Window again = edit(project);
    // Reopened, the first table's row 0 still holds the mapping's Java class in column 1.
    assertEquals("scullery.Tag", onEdt(() -> all(again, JTable.class).get(0).getValueAt(0, 1)));
    select(again, "Defined Handlers");
    // The handler added first is listed as Handler1.
    choose(again, "Handler1");
    assertEquals("scullery.AuditHandler", field(again, "Handler Class").getText());
    press(again, "Remove");
    press(again, "Add...");
    type(field(again, "Handler Class"), "scullery.TraceHandler");
    press(again, "OK");
    closed(again);
    // Polls both files, since they can be read after generation while still holding the old
    // content.
    waitFor(() -> read(project, "src/scullery/RationServiceLocator.java").contains("scullery.TraceHandler.class")
                  && read(project, "RationServiceProxy.proxy").contains("scullery.TraceHandler"), "the proxy generated again");
    String locator = read(project, "src/scullery/RationServiceLocator.java");
    // The mapping survives the second OK, seen as its class passed with a qName in the locator.
    assertTrue(!locator.contains("AuditHandler") && locator.contains("scullery.Tag.class, qName"), locator);
    String proxy = read(project, "RationServiceProxy.proxy");
    assertTrue(!proxy.contains("scullery.AuditHandler") && proxy.contains("scullery.TagSerializer"), proxy);
  }

  /**
   * Opens the dialog from the .proxy row's context menu; the dialog's title is the same text as
   * the menu item.
   */
  private static Window edit(UserProject project) throws Exception
  {
    popupMenu(rightClick(project.row("RationServiceProxy.proxy")), WebServicesArb.getString(WebServicesArb.JAX_EDIT_HANDLERS_AND_CUSTOM_TYPE_MAP));
    return dialog(WebServicesArb.getString(WebServicesArb.JAX_EDIT_HANDLERS_AND_CUSTOM_TYPE_MAP));
  }

  /**
   * Any exception while reading gives an empty string, so a file that is missing or being
   * rewritten makes a waitFor predicate false rather than ending the test.
   */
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
}
