/*
 * Wraps a connection-selection UI in an image wizard page titled from the connection resources,
 * and forwards name, prompt and initial-focus requests to that UI.
 */
package oracle.jdeveloper.cm.dt.wizard;

import java.awt.Component;
import java.awt.Image;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public class ConnectionPanel extends ImageWizardPage
{
  public ConnectionPanel(String type, boolean oracleOnly, Image image)
  {
    super(new ConnectionPanelUI(type, oracleOnly), image, 
          ConnectionArb.getString(ConnectionArb.TITLE_CONNECTION_PAGE));
    // The interactive area is the UI passed to super, so this cast gets it back for delegation.
    _ui = (ConnectionPanelUI)getInteractiveArea();
  }

  public ConnectionPanel(String type, boolean oracleOnly)
  {
    this(type, oracleOnly, null);
  }
  
  public String getConnectionName()
  {
    return _ui.getConnectionName();
  }
  
  public void setConnectionPrompt(String prompt)
  {
    _ui.setConnectionPrompt(prompt);
  }
  
  public Component getInitialFocus()
  {
    return _ui.getDefaultFocusComponent();
  }
  
  private ConnectionPanelUI _ui;
}
