/*
 * Registers the web services IDE actions against a controller that returns false for every event
 * and update. It then prepares a context menu for a WSDL artifact node through the context menu
 * handler. Last, it compares the menu items' labels, in order, with the three expected ones.
 */
package oracle.jdevimpl.webservices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.ide.WSDLArtifactNode;

import org.junit.jupiter.api.Test;

/**
 * A WSDL document's context menu offers the proxy generation, the WSDL check and the WS-I
 * analysis.
 */
class WebServicesContextMenuHandlerTest
{
  @Test
  void aWsdlDocumentsMenuOffersProxyValidationAndAnalysis() throws Exception
  {
    IdeTestStart.start();
    // The actions are created before the menu is prepared; the anonymous controller handles
    // nothing and enables nothing.
    new WebServicesActions().createIdeActions(new Controller()
    {
      public boolean handleEvent(IdeAction action, Context context)
      {
        return false;
      }

      public boolean update(IdeAction action, Context context)
      {
        return false;
      }
    });
    ContextMenu menu = new ContextMenu();
    menu.addContextMenuListener(new WebServicesContextMenuHandler());
    menu.prepare(new Context(new WSDLArtifactNode(new URL("file:/tmp/Calc.wsdl"))));

    List labels = new ArrayList();
    // Every menu component is cast to JMenuItem, so a separator or any other component would throw
    // ClassCastException and fail the test.
    for (int i = 0; i < menu.getGUI().getComponentCount(); i++)
      labels.add(((JMenuItem) menu.getGUI().getComponent(i)).getText());
    assertEquals(List.of("Generate Web Service Proxy...", "Validate WSDL", "WS-I Analyze WSDL..."), labels);
  }
}
