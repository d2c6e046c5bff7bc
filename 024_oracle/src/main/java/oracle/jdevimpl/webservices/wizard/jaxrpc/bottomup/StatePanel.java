// Stand-in for the bottom-up web service wizard's state page (its package holds no file of the code base; kept beside the model classes it uses): whether the service keeps state, its scope and session timeout (the service's stateful property group).
package oracle.jdevimpl.webservices.wizard.jaxrpc.bottomup;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.java.StatefulProperties;
import oracle.jdevimpl.webservices.WebServicesArb;

public class StatePanel extends DefaultTraversablePanel
{
  /** The scopes offered, in StatefulProperties' order: call, session, endpoint. */
  private static final String[] SCOPES = { "Call", "Session", "Endpoint" };

  public final JCheckBox m_stateful = new JCheckBox("Stateful");
  public final JComboBox m_scope = new JComboBox(SCOPES);
  public final JTextField m_timeout = new JTextField();
  public final JCheckBox m_recoverable = new JCheckBox("Recoverable");

  public StatePanel()
  {
    setLayout(new GridLayout(0, 1, 0, 4));
    add(m_stateful);
    JLabel scopeLabel = new JLabel();
    ResourceUtils.resLabel(scopeLabel, m_scope, WebServicesArb.getString(WebServicesArb.STATE_SCOPE));
    add(scopeLabel);
    add(m_scope);
    JLabel timeoutLabel = new JLabel();
    ResourceUtils.resLabel(timeoutLabel, m_timeout, WebServicesArb.getString(WebServicesArb.SESSION_TIMEOUT));
    add(timeoutLabel);
    add(m_timeout);
    add(m_recoverable);
  }

  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    StatefulProperties props = (StatefulProperties) service(context).getPropertyGroup(StatefulProperties.GROUP_NAME);
    m_stateful.setSelected(props != null && props.isEnabled());
    m_scope.setSelectedIndex(props == null ? StatefulProperties.STATEFUL_SCOPE_SESSION : props.getScope());
    m_timeout.setText(props == null ? "" : String.valueOf(props.getTimeout()));
    m_recoverable.setSelected(props != null && props.isRecoverable());
  }

  /** A stateful service gets the property group; a session's timeout must be a whole number of seconds. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    WebService service = service(context);
    if (!m_stateful.isSelected())
    {
      service.removePropertyGroup(StatefulProperties.GROUP_NAME);
      super.onExit(context);
      return;
    }
    int timeout = 0;
    int scope = m_scope.getSelectedIndex();
    if (scope == StatefulProperties.STATEFUL_SCOPE_SESSION && m_timeout.getText().trim().length() > 0)
    {
      try
      {
        timeout = Integer.parseInt(m_timeout.getText().trim());
      }
      catch (NumberFormatException e)
      {
        timeout = -1;
      }
      if (timeout < 0)
        throw new TraversalException("The session timeout must be a whole number of seconds: " + m_timeout.getText());
    }
    service.setPropertyGroup(StatefulProperties.GROUP_NAME, new StatefulProperties(scope, timeout, m_recoverable.isSelected()));
    super.onExit(context);
  }

  private static WebService service(TraversableContext context)
  {
    return (WebService) context.get(WebService.class.getName());
  }
}
