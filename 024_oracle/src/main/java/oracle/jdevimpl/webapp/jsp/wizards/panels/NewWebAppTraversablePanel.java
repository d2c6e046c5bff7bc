package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.xml.j2ee.war.WebAppIO;
import oracle.jdevimpl.webapp.jsp.JspArb;

/**
 * The wizard page shown when a project has no web application yet: it asks which web.xml version
 * (Servlet 2.3 / JSP 1.2 or Servlet 2.4 / JSP 2.0) to create, and keeps the choice in the
 * wizard's namespace under WEB_APP_VERSION_KEY ("2.3" or "2.4").
 */
public class NewWebAppTraversablePanel extends DefaultTraversablePanel
{
  /** The namespace key of the chosen web-app version. */
  public static final String WEB_APP_VERSION_KEY = "NewWebAppTraversablePanel.WEB_APP_VERSION_KEY";

  public static final String VERSION_2_3 = "2.3";
  public static final String VERSION_2_4 = "2.4";

  private final JRadioButton m_Version23 = new JRadioButton();
  private final JRadioButton m_Version24 = new JRadioButton();

  public NewWebAppTraversablePanel()
  {
    setLayout(new GridBagLayout());
    JTextArea description = new JTextArea(JspArb.getString(JspArb.NEW_WEB_APP_PANEL_DESCRIPTION_TEXT));
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    JLabel versionLabel = new JLabel();
    ResourceUtils.resLabel(versionLabel, m_Version23, JspArb.getString(JspArb.NEW_WEB_APP_PANEL_VERSION_LABEL));
    ResourceUtils.resButton(m_Version23, JspArb.getString(JspArb.NEW_WEB_APP_PANEL_WEB_APP_2_3_VERSION));
    ResourceUtils.resButton(m_Version24, JspArb.getString(JspArb.NEW_WEB_APP_PANEL_WEB_APP_2_4_VERSION));
    ButtonGroup group = new ButtonGroup();
    group.add(m_Version23);
    group.add(m_Version24);
    m_Version24.setSelected(true);

    Insets insets = new Insets(0, 0, 5, 0);
    add(description, gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(versionLabel, gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(m_Version23, gbc(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0)));
    add(m_Version24, gbc(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0)));
  }

  /** Selects the version the namespace holds (2.4 unless it holds "2.3"). */
  public void onEntry(TraversableContext context)
  {
    if (VERSION_2_3.equals(context.get(WEB_APP_VERSION_KEY)))
      m_Version23.setSelected(true);
    else
      m_Version24.setSelected(true);
  }

  /** Keeps the selected version in the namespace. */
  public void onExit(TraversableContext context)
  {
    context.put(WEB_APP_VERSION_KEY, m_Version23.isSelected() ? VERSION_2_3 : VERSION_2_4);
  }

  /**
   * The descriptor version (as WebAppNode takes it) of a web-app version: the 2.3 DTD's system
   * ID, the 2.4 schema location, null for another one.
   */
  public static String getSystemId(String version)
  {
    if (VERSION_2_3.equals(version))
      return WebAppIO.SYSTEM_ID_2_3;
    if (VERSION_2_4.equals(version))
      return WebAppIO.SCHEMA_LOCATION_2_4;
    return null;
  }
}
