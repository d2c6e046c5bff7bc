/*
 * Runs the new-SOAP-server-connection action of the web services add-in, with a headless user
 * callback driving the wizard. The callback fills the details page, and if the wizard moves on,
 * fills the authentication page and finishes. The connections node is a shared instance, so each
 * test uses a different connection name and checks whether that name now exists there.
 */
package oracle.jdevimpl.webservices.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.WebServicesActions;
import oracle.jdevimpl.webservices.WebServicesAddin;
import oracle.jdevimpl.webservices.ide.SOAPServerConnectionsNode;
import oracle.jdevimpl.webservices.wizard.connection.SOAPServerConnectionModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The SOAP server connection wizard from the web services add-in's "New SOAP Server Connection"
 * action: a name and a SOAP servlet URL, then the authentication, make a connection of the
 * connections folder; a URL that is no http URL keeps the wizard on its first page.
 */
class SOAPServerConnWizardTest
{
  @AfterEach
  void noUser()
  {
    WizardDialog.setHeadlessUser(null);
  }

  /**
   * Collects text fields depth-first without searching inside a matched field.
   */
  private static List<JTextField> fields(Container c, List<JTextField> found)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JTextField)
        found.add((JTextField) child);
      else if (child instanceof Container)
        fields((Container) child, found);
    }
    return found;
  }

  /**
   * Only the currently selected page is searched, so the field indexes refer to that page.
   */
  private static List<JTextField> fieldsOfPage(Wizard w)
  {
    return fields((Container) ((ImageWizardPage) w.getSelectedPage()).getInteractiveArea(), new ArrayList<JTextField>());
  }

  /**
   * Finds the WebServicesAddin among the started add-ins. The callback fills the connection name
   * and servlet URL. If doNext refuses the URL, the callback returns without finishing, so no
   * connection is created. Otherwise it fills the user name and password, moves on and finishes.
   * handleEvent is asserted true in both cases, so the test's result depends on what the
   * connections node contains afterwards.
   */
  private static void newConnection(String name, String url) throws Exception
  {
    WebServicesAddin addin = null;
    for (Addin a : IdeTestStart.start().getAddins())
      if (a instanceof WebServicesAddin)
        addin = (WebServicesAddin) a;
    WizardDialog.setHeadlessUser(bw -> {
      Wizard w = (Wizard) bw;
      List<JTextField> details = fieldsOfPage(w);
      details.get(0).setText(name);
      details.get(1).setText(url);
      if (!w.doNext())
        return;
      List<JTextField> auth = fieldsOfPage(w);
      auth.get(0).setText("admin");
      auth.get(1).setText("secret");
      w.doNext();
      w.doFinish();
    });
    assertTrue(addin.handleEvent(WebServicesActions.m_newConnAction, new Context(null, null)));
  }

  @Test
  void newConnectionGoesToTheConnectionsFolder() throws Exception
  {
    newConnection("h8soap", "http://localhost:1/soap/servlet/soaprouter");

    SOAPServerConnectionsNode folder = SOAPServerConnectionsNode.getInstance();
    assertTrue(folder.existsConnection("h8soap"));
    assertEquals("http://localhost:1/soap/servlet/soaprouter", folder.getConnectionURL("h8soap"));
    SOAPServerConnectionModel model = null;
    // Looks up the stored model by name across every server type.
    for (SOAPServerConnectionModel m : folder.getConnections(SOAPServerConnectionModel.ALL_SERVERS))
      if (m.getConnectionName().equals("h8soap"))
        model = m;
    assertEquals("admin", model.getUsername());
    // nothing answers the application server's version call there
    assertEquals(SOAPServerConnectionModel.APACHE_2X, model.getSOAPServerType());
  }

  @Test
  void httpsServletUrlMakesAConnection() throws Exception
  {
    // An https URL passes the first page just as an http one does.
    newConnection("h8ssl", "https://localhost:1/soap/servlet/soaprouter");

    assertTrue(SOAPServerConnectionsNode.getInstance().existsConnection("h8ssl"));
  }

  @Test
  void servletUrlMustBeHttp() throws Exception
  {
    // An ftp URL keeps the wizard on its first page, so no connection named h8ftp is stored.
    newConnection("h8ftp", "ftp://localhost/soap");

    assertFalse(SOAPServerConnectionsNode.getInstance().existsConnection("h8ftp"));
  }
}
