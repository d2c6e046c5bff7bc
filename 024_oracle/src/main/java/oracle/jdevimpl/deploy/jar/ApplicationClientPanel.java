/*
 * Copies the application client's display name and description into a text field and a text area
 * on entry, and writes them back on exit. The client is fetched from the context through
 * ApplicationClientEditor on each call.
 */
package oracle.jdevimpl.deploy.jar;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.car.ApplicationClient;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * The Deployment Descriptor page of the application client editor: the client's display name and
 * description. An emptied field takes its element out of application-client.xml.
 */
public class ApplicationClientPanel extends TwoColumnPanel
{
  private final JTextField tfDisplayName = addLabeledTextField(JarArb.getString(JarArb.APPCL_PANEL_DISPLAY_NAME_LABEL));
  private final JTextArea taDescription = addLabeledTextArea(JarArb.getString(JarArb.APPCL_PANEL_DESCRIPTION_LABEL));

  /**
   * Both fields were added by their initializers before this body runs, so addFill comes after
   * them.
   */
  public ApplicationClientPanel()
  {
    addFill();
    setHelpID("f1_depcldeploymentdescriptor_html");
  }

  public void onEntry(TraversableContext tc)
  {
    // The superclass runs before the fields are filled here; in onExit it runs after they are
    // written back.
    super.onEntry(tc);
    ApplicationClient client = ApplicationClientEditor.getApplicationClient(tc);
    tfDisplayName.setText(client.getDisplayName());
    taDescription.setText(client.getDescription());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    ApplicationClient client = ApplicationClientEditor.getApplicationClient(tc);
    client.setDisplayName(getText(tfDisplayName));
    client.setDescription(getText(taDescription));
    super.onExit(tc);
  }
}
