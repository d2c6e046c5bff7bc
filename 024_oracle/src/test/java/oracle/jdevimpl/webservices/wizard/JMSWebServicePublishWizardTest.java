/*
 * Runs the JMS service model's own wizard, the one its Edit command uses, with a headless user
 * callback in place of a person. The callback fills the name page and the send page and clicks
 * Finish. With an empty connection factory the wizard must not finish and the model stays
 * unchanged; with a factory set, each entered setting must reach the model. IdeTestStart starts
 * the IDE before any model is built.
 */
package oracle.jdevimpl.webservices.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.webservices.JAXRPCJmsModel;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.wizard.publish.JMSPublishModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Editing a JMS service (the model's wizard, as the service's Edit command runs it): a sending
 * service needs a connection factory, else the finish is not taken; with one, the name and send
 * pages' settings reach the model.
 */
class JMSWebServicePublishWizardTest
{
  @TempDir
  Path dir;

  /**
   * Resets the headless user so that a later wizard does not run this test's callback.
   */
  @AfterEach
  void noUser()
  {
    WizardDialog.setHeadlessUser(null);
  }

  /**
   * Collects matches depth-first but does not search inside a component that already matched, so
   * nested text fields inside a combo box are not counted.
   */
  private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        found.add(type.cast(child));
      else if (child instanceof Container)
        find((Container) child, type, found);
    }
    return found;
  }

  /**
   * Searches only the given page's interactive area, so fields with the same type on other pages
   * do not shift the list indexes.
   */
  private static <T extends Component> List<T> onPage(BaseWizard w, int page, Class<T> type)
  {
    return find((Container) ((ImageWizardPage) w.getPageAt(page)).getInteractiveArea(), type, new ArrayList<T>());
  }

  /**
   * The callback fills page 0 with the name "Orders" and the SEND operation. On page 1 it sets the
   * connection factory and the "jms/Orders" destination and picks the second destination type. It
   * then clicks every button labelled Finish. The return value is invokeWizard's result, meaning
   * whether the finish was taken.
   */
  private boolean edit(JAXRPCJmsModel model, String factory)
  {
    WizardDialog.setHeadlessUser(w -> {
      onPage(w, 0, JTextField.class).get(0).setText("Orders");
      onPage(w, 0, JComboBox.class).get(0).setSelectedIndex(JMSPublishModel.SEND);
      List<JTextField> send = onPage(w, 1, JTextField.class);
      send.get(0).setText(factory);
      send.get(1).setText("jms/Orders");
      // The second destination type is expected to be QUEUE; the final assertion checks this.
      onPage(w, 1, JComboBox.class).get(0).setSelectedIndex(1);
      for (JButton b : find(w, JButton.class, new ArrayList<JButton>()))
        if ("Finish".equals(b.getText()))
          b.doClick();
    });
    return model.invokeWizard(false, false, null);
  }

  @Test
  void sendSettingsReachTheModelOnlyWithAConnectionFactory() throws Exception
  {
    IdeTestStart.start();
    JAXRPCJmsModel model = new JAXRPCJmsModel(false);
    model.setURIString("Queue1");
    model.setWSDLFileLocation(URLFactory.newFileURL(dir.resolve("Orders.wsdl").toFile()));

    // An empty connection factory makes the finish fail, and the model's factory stays null, which
    // shows nothing was saved.
    assertFalse(edit(model, ""));
    assertNull(model.getPrimaryConnectionFactory());

    // With a factory set, the same steps finish, and the name, factory, destination, destination
    // type and operation all land in the model.
    assertTrue(edit(model, "jms/QCF"));
    assertEquals("Orders", model.getURIString());
    assertEquals("jms/QCF", model.getPrimaryConnectionFactory());
    assertEquals("jms/Orders", model.getPrimaryDestination());
    assertEquals(JMSPublishModel.QUEUE, model.getPrimaryDestinationType());
    assertEquals(JMSPublishModel.SEND, model.getAvailableOperations());
  }
}
