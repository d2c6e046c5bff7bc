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
 * Generate Web Service Proxy... on a WSDL whose port is at port 8888, its endpoint changed to 8899 in Port Endpoints:
 * the generated locator reaches the port at the endpoint typed.
 */
@ExtendWith(UserProject.class)
class ProxyEndpointWindowTest
{
  @TempDir
  File dir;

  @Test
  void theProxyIsGeneratedWithTheEndpointTyped() throws Exception
  {
    String wsdl = ProxyBuildWindowTest.WSDL.replace("Calc", "Stock").replace("calc", "stock");
    UserProject project = UserProject.open(dir, "Stockroom", "Stock.wsdl", wsdl);
    popupMenu(rightClick(project.row("Stock.wsdl")), "Generate Web Service Proxy...");
    Window endpoint = dialog(WebServicesArb.getString(WebServicesArb.SPECIFY_PORT_ENDPOINTS_TITLE));
    editCell(endpoint, 0, 1, "http://localhost:8899/stock/Stock");
    press(endpoint, "OK");
    closed(endpoint);
    path(project.row("StockServiceProxy.proxy", "StockServiceLocator.java"));
    String locator = project.read("src/stockroom/StockServiceLocator.java");
    assertTrue(locator.contains("\"http://localhost:8899/stock/Stock\"") && !locator.contains("8888"), locator);
  }
}
