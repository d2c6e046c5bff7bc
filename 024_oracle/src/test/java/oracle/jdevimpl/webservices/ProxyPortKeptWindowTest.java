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
 * A proxy of a service with two ports generated with the first port's endpoint changed from 8888 to 8899 and a handler
 * added on the first port's page of Edit Handlers and Custom Mappings: its .proxy file keeps the port's endpoint and
 * handler, so with the project opened again from disk the port's page shows the handler, and OK generates the locator
 * again with both, the second port at its own endpoint, the proxy's handler on each port.
 */
@ExtendWith(UserProject.class)
class ProxyPortKeptWindowTest
{
  @TempDir
  File dir;

  @Test
  void aPortsEndpointAndHandlersAreKeptInTheProxyFile() throws Exception
  {
    String wsdl = ProxyBuildWindowTest.WSDL.replace("Calc", "Tally").replace("calc", "tally")
      .replace("</port>", "</port><port name='TallyTwinPort' binding='tns:TallySoapHttp'>"
               + "<soap:address location='http://localhost:8888/tally/Twin'/></port>");
    UserProject project = UserProject.open(dir, "Buttery", "Tally.wsdl", wsdl);
    popupMenu(rightClick(project.row("Tally.wsdl")), "Generate Web Service Proxy...");
    Window endpoint = dialog(WebServicesArb.getString(WebServicesArb.SPECIFY_PORT_ENDPOINTS_TITLE));
    editCell(endpoint, 0, 1, "http://localhost:8899/tally/Tally");
    press(endpoint, "OK");
    closed(endpoint);
    path(project.row("TallyServiceProxy.proxy", "TallyServiceLocator.java"));

    Window editor = edit(project);
    select(editor, "Defined Handlers", "TallySoapHttpPort");
    press(editor, "Add...");
    type(field(editor, "Handler Class"), "buttery.PortHandler");
    select(editor, "Defined Handlers");
    press(editor, "Add...");
    type(field(editor, "Handler Class"), "buttery.AllHandler");
    press(editor, "OK");
    closed(editor);
    waitFor(() -> read(project, "TallyServiceProxy.proxy").contains("buttery.PortHandler"), "the port's handler in the .proxy file");

    ServiceFilesWindowTest.reopen(new File(dir, "Buttery.jws"));
    Window again = edit(project);
    select(again, "Defined Handlers", "TallySoapHttpPort");
    choose(again, "Handler1");
    assertEquals("buttery.PortHandler", field(again, "Handler Class").getText());
    File locatorFile = new File(dir, "Buttery/src/buttery/TallyServiceLocator.java");
    assertTrue(locatorFile.setLastModified(0));
    press(again, "OK");
    closed(again);
    waitFor(() -> locatorFile.lastModified() != 0 && read(project, "src/buttery/TallyServiceLocator.java").contains("buttery.AllHandler.class"),
            "the proxy generated again");
    String locator = read(project, "src/buttery/TallyServiceLocator.java");
    assertTrue(locator.contains("\"http://localhost:8899/tally/Tally\"") && locator.contains("\"http://localhost:8888/tally/Twin\"")
               && java.util.regex.Pattern.compile("PortHandler.class.*AllHandler.class.*\"TallySoapHttpPort\"\\), chain"
                                                  + "(?:(?!PortHandler).)*AllHandler.class.*\"TallyTwinPort\"\\), chain", java.util.regex.Pattern.DOTALL)
                  .matcher(locator).find(), locator);
  }

  private static Window edit(UserProject project) throws Exception
  {
    popupMenu(rightClick(project.row("TallyServiceProxy.proxy")), WebServicesArb.getString(WebServicesArb.JAX_EDIT_HANDLERS_AND_CUSTOM_TYPE_MAP));
    return dialog(WebServicesArb.getString(WebServicesArb.JAX_EDIT_HANDLERS_AND_CUSTOM_TYPE_MAP));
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
}
