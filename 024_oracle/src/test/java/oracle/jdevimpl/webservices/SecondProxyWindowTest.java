package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project that holds a proxy already: Generate Web Service Proxy... on the same WSDL asks
 * whether to regenerate it and does so, on another WSDL writes a second proxy; with the project
 * opened again, both proxies show and Create J2EE Web Service on a class of it publishes the class.
 */
@ExtendWith(UserProject.class)
class SecondProxyWindowTest
{
  @TempDir
  File dir;

  @Test
  void proxiesAndAServiceInAProjectHoldingAProxy() throws Exception
  {
    String quote = ProxyBuildWindowTest.WSDL.replace("Calc", "Quote").replace("calc", "quote");
    UserProject project = UserProject.open(dir, "Proxies", "src/calc/Calc.java", ServiceFilesWindowTest.CALC,
                                           "Calc.wsdl", ProxyBuildWindowTest.WSDL, "Quote.wsdl", quote);
    generate(project, "Calc.wsdl", "CalcService", false);
    generate(project, "Calc.wsdl", "CalcService", true);
    path(project.row("CalcServiceProxy.proxy", "CalcSoapHttpStub.java"));
    generate(project, "Quote.wsdl", "QuoteService", false);
    path(project.row("QuoteServiceProxy.proxy", "QuoteSoapHttpStub.java"));
    assertTrue(project.read("QuoteServiceProxy.proxy").contains("QuoteSoapHttpStub.java"));

    // opened again from disk: both proxies read back, and a service still made beside them
    ServiceFilesWindowTest.reopen(new File(dir, "Proxies.jws"));
    path(project.row("CalcServiceProxy.proxy", "CalcSoapHttpStub.java"));
    path(project.row("QuoteServiceProxy.proxy", "QuoteSoapHttpStub.java"));
    popupMenu(rightClick(project.row("Calc.java")), WebServicesArb.getString(WebServicesArb.FAST_CREATE_SERVICE));
    press(windowShowing("J2EE 1.4"), "J2EE 1.4");
    Window wizard = windowShowing("Finish");
    press(wizard, "Finish");
    closed(wizard);
    path(project.row("WebServices.deploy"));
    assertTrue(project.read("src/calc/MyWebService1.jaxrpc").contains("calc.Calc"));
  }

  /** Generate Web Service Proxy... on the WSDL's row, Yes to the question whether to regenerate where asked; it ends opening the service's locator. */
  private static void generate(UserProject project, String wsdl, String service, boolean asked) throws Exception
  {
    popupMenu(rightClick(project.row(wsdl)), "Generate Web Service Proxy...");
    if (asked)
    {
      Window regenerate = dialog(ModelArb.getString(ModelArb.REGENERATE_PROXY_TITLE));
      assertTrue(texts(regenerate).contains("Do you wish to continue?"), texts(regenerate));
      press(regenerate, "Yes");
      closed(regenerate);
    }
    Window endpoint = dialog(WebServicesArb.getString(WebServicesArb.SPECIFY_PORT_ENDPOINTS_TITLE));
    press(endpoint, "OK");
    closed(endpoint);
    // the generation's progress window (modal) closed: a regenerated proxy's locator is shown already
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w.isShowing() && w instanceof java.awt.Dialog && GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_IN_PROGRESS).equals(((java.awt.Dialog) w).getTitle()))
          return false;
      return true;
    }, "the proxy's generation");
    waitFor(() -> {
      Node shown = Ide.getMainWindow().getContext().getNode();
      return shown != null && (service + "Locator.java").equals(shown.getShortLabel());
    }, "the proxy's locator in the editor");
  }
}
