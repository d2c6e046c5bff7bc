/*
 * Loads the web application's general settings into the fields on entry and writes them back on
 * exit; both steps are skipped when the context has no web app. The timeout field is enabled only
 * while its checkbox is ticked. A ticked box with a non-number in the field refuses the exit
 * before anything is written.
 */
package oracle.jdevimpl.deploy.war.dd;


import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.SessionConfig;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * The General page of the web.xml editor: the application's display name, description, whether it
 * is distributable and its session timeout (minutes). An emptied field takes its element out.
 */
public class WebAppPanel extends TwoColumnPanel
{
  private final JTextField tfDisplayName = addLabeledTextField(WarArb.getString(WarArb.WEBAPP_PANEL_DISPLAY_NAME_LABEL));
  private final JTextArea taDescription = addLabeledTextArea(WarArb.getString(WarArb.WEBAPP_PANEL_DESCRIPTION_LABEL));
  private final JCheckBox cbDistributable = addCheckBox(WarArb.getString(WarArb.WEBAPP_PANEL_DISTRIBUTABLE_CHECKBOX));
  private final JCheckBox cbSessionTimeout = addCheckBox(WarArb.getString(WarArb.WEBAPP_PANEL_SESSION_TIMEOUT_CHECKBOX));
  private final JTextField tfSessionTimeout = new JTextField(10);

  public WebAppPanel()
  {
    super(true);
    // The timeout field gets its own row under the checkbox, with an empty label to keep the
    // two-column layout.
    addRow(new javax.swing.JLabel(), tfSessionTimeout);
    cbSessionTimeout.addActionListener(e -> tfSessionTimeout.setEnabled(cbSessionTimeout.isSelected()));
    setHelpID("f1_ddwebgeneral_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    WebApp webApp = WebAppEditor.getWebApp(tc);
    if (webApp == null)
      return;
    tfDisplayName.setText(webApp.getDisplayName());
    taDescription.setText(webApp.getDescription());
    cbDistributable.setSelected(webApp.isDistributable());
    SessionConfig session = webApp.getSessionConfig();
    // A missing session-config and one without a timeout both leave the box unticked and the field
    // empty and disabled.
    Integer timeout = session != null ? session.getSessionTimeout() : null;
    cbSessionTimeout.setSelected(timeout != null);
    tfSessionTimeout.setText(timeout != null ? timeout.toString() : "");
    tfSessionTimeout.setEnabled(timeout != null);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    WebApp webApp = WebAppEditor.getWebApp(tc);
    if (webApp != null)
    {
      Integer timeout = null;
      if (cbSessionTimeout.isSelected())
      {
        try
        {
          // Parsed before any setter runs, so a bad value such as "30m" leaves the web app
          // unchanged. Surrounding spaces are trimmed, so " 30 " gives 30.
          timeout = Integer.valueOf(tfSessionTimeout.getText().trim());
        }
        catch (NumberFormatException e)
        {
          throw new TraversalException(WarArb.getString(WarArb.WEBAPP_PANEL_SESSION_TIMEOUT_MUST_BE_A_NUMBER_ERROR));
        }
      }
      webApp.setDisplayName(getText(tfDisplayName));
      webApp.setDescription(getText(taDescription));
      webApp.setDistributableAsBoolean(cbDistributable.isSelected());
      SessionConfig session = webApp.getSessionConfig();
      // A timeout adds a session-config when there is none. No timeout removes the whole
      // session-config rather than only its timeout.
      if (timeout != null)
      {
        if (session == null)
        {
          session = webApp.createSessionConfig();
          webApp.setSessionConfig(session);
        }
        session.setSessionTimeout(timeout);
      }
      else if (session != null)
        webApp.setSessionConfig(null);
    }
    super.onExit(tc);
  }
}
