/*
 * Makes the stored procedure service's WSDL file read-only, builds the publish wizard for that
 * model, clicks its Finish button, and expects runWizard to report that the finish was not taken.
 */
package oracle.jdevimpl.webservices.wizard;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;

import oracle.bali.ewt.wizard.Wizard;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.webservices.JAXRPCPlsqlModel;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The stored procedure publish wizard: a finish the service's read-only files veto is not taken: nothing is saved. */
class SPWebServicePublishWizardTest
{
  @TempDir
  Path dir;

  @Test
  void readOnlyWsdlVetoesTheFinish() throws Exception
  {
    IdeTestStart.start();
    Path wsdl = Files.writeString(dir.resolve("Emp.wsdl"), "<definitions/>");
    // Marking the WSDL read-only is what vetoes the finish.
    wsdl.toFile().setWritable(false);
    JAXRPCPlsqlModel model = new JAXRPCPlsqlModel();
    model.setURIString("Emp");
    model.setWSDLFileLocation(URLFactory.newFileURL(wsdl.toFile()));

    Wizard wizard = new Wizard();
    SPWebServicePublishWizard publish = new SPWebServicePublishWizard(wizard, model, false, false, false, null);
    // The Finish buttons in the wizard's component tree are clicked before runWizard is called.
    finish(wizard);

    assertFalse(publish.runWizard());
  }

  /**
   * Clicks every button labelled Finish, depth-first, without searching inside the buttons it
   * clicks.
   */
  private static void finish(java.awt.Container c)
  {
    for (java.awt.Component child : c.getComponents())
    {
      if (child instanceof JButton && "Finish".equals(((JButton) child).getText()))
        ((JButton) child).doClick();
      else if (child instanceof java.awt.Container)
        finish((java.awt.Container) child);
    }
  }
}
