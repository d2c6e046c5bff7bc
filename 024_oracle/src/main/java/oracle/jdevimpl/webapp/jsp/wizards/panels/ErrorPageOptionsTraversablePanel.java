/*
 * Lets the user choose whether a new page uses an error page, is created as one, or neither, and
 * keeps the choice in the wizard namespace under ERROR_PAGE_OPTION_KEY. A nested
 * UseErrorPageTraversablePanel sits in the last row and is shown only while the use button is
 * selected. Both onEntry and the use button's item events go through _showUseErrorPagePanel, which
 * enters the nested panel each time it goes from hidden to shown. onExit hands over to the nested
 * panel before writing the option, so a refusal there leaves the namespace unchanged. onEntry must
 * run before the nested panel can be entered, because onEntry supplies the context.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.jsp.JspArb;

/**
 * Whether the new page uses an error page, is one, or neither (ERROR_PAGE_OPTION_KEY). Using one,
 * the error page is chosen on the UseErrorPageTraversablePanel shown below the options.
 */
public class ErrorPageOptionsTraversablePanel extends DefaultTraversablePanel implements ItemListener
{
  /**
   * onEntry reads this key and onExit writes it; a missing or unknown value shows as the
   * do-not-use option.
   */
  public static final String ERROR_PAGE_OPTION_KEY = "ErrorPageOptionsTraversablePanel.ERROR_PAGE_OPTION_KEY";
  /**
   * Namespace key of the help id the nested panel is given on every entry; when the key is absent,
   * null is passed.
   */
  public static final String USE_ERROR_PAGE_PANEL_HELP_ID_KEY =
    "ErrorPageOptionsTraversablePanel.USE_ERROR_PAGE_PANEL_HELP_ID_KEY";

  /** The values of ERROR_PAGE_OPTION_KEY. */
  public static final String USE_ERROR_PAGE_OPTION = "USE_ERROR_PAGE_OPTION";
  public static final String DO_NOT_USE_ERROR_PAGE_OPTION = "DO_NOT_USE_ERROR_PAGE_OPTION";
  public static final String CREATE_AS_ERROR_PAGE_OPTION = "CREATE_AS_ERROR_PAGE_OPTION";

  private final JRadioButton m_Use = new JRadioButton();
  private final JRadioButton m_DoNotUse = new JRadioButton();
  private final JRadioButton m_CreateAsErrorPage = new JRadioButton();
  private final UseErrorPageTraversablePanel m_UseErrorPagePanel = new UseErrorPageTraversablePanel();
  /**
   * Null until the first onEntry; while it is null, selecting use shows the nested panel without
   * entering it.
   */
  private TraversableContext m_Context;

  public ErrorPageOptionsTraversablePanel()
  {
    setLayout(new GridBagLayout());
    JTextArea description = new JTextArea(JspArb.getString(JspArb.ERROR_PAGE_OPTIONS_PANEL_DESCRIPTION_TEXT));
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    JLabel optionLabel = new JLabel();
    ResourceUtils.resLabel(optionLabel, m_Use, JspArb.getString(JspArb.NEW_JSP_PANEL_ERROR_PAGE_OPTION_LABEL));
    ResourceUtils.resButton(m_Use, JspArb.getString(JspArb.NEW_JSP_PANEL_USE_ERROR_PAGE_OPTION_LABEL));
    ResourceUtils.resButton(m_DoNotUse, JspArb.getString(JspArb.NEW_JSP_PANEL_DO_NOT_USE_ERROR_PAGE_OPTION_LABEL));
    ResourceUtils.resButton(m_CreateAsErrorPage, JspArb.getString(JspArb.NEW_JSP_PANEL_CREATE_AS_ERROR_PAGE_OPTION_LABEL));
    ButtonGroup group = new ButtonGroup();
    group.add(m_Use);
    group.add(m_DoNotUse);
    group.add(m_CreateAsErrorPage);
    // One button is selected from the start, so a choice exists even before onEntry runs.
    m_DoNotUse.setSelected(true);
    // Only the use button is watched. It fires both when it is selected and when the group
    // deselects it, and those are the only changes that alter the nested panel's visibility.
    // Moving between the other two buttons fires nothing here and needs nothing.
    m_Use.addItemListener(this);
    m_UseErrorPagePanel.setVisible(false);

    Insets insets = new Insets(0, 0, 5, 0);
    Insets indented = new Insets(0, 20, 5, 0);
    add(description, gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(optionLabel, gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(m_DoNotUse, gbc(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, indented));
    add(m_Use, gbc(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, indented));
    add(m_CreateAsErrorPage, gbc(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, indented));
    // This is the only row with vertical weight and BOTH fill, so the nested panel takes the space
    // left below the options.
    add(m_UseErrorPagePanel, gbc(0, 5, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, indented));
  }

  public void onEntry(TraversableContext context)
  {
    // Stored before the buttons are set, because selecting m_Use below fires itemStateChanged,
    // which needs the context to enter the nested panel.
    m_Context = context;
    m_UseErrorPagePanel.setHelpID((String) context.get(USE_ERROR_PAGE_PANEL_HELP_ID_KEY));
    Object option = context.get(ERROR_PAGE_OPTION_KEY);
    if (USE_ERROR_PAGE_OPTION.equals(option))
      m_Use.setSelected(true);
    else if (CREATE_AS_ERROR_PAGE_OPTION.equals(option))
      m_CreateAsErrorPage.setSelected(true);
    else
      m_DoNotUse.setSelected(true);
    // setSelected fires an item event only when the use button actually changes. This call covers
    // the case where it doesn't, such as a first entry where do-not-use is already selected.
    _showUseErrorPagePanel();
  }

  /** Keeps the option; using an error page, the one chosen below. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    String option = m_Use.isSelected() ? USE_ERROR_PAGE_OPTION
                    : m_CreateAsErrorPage.isSelected() ? CREATE_AS_ERROR_PAGE_OPTION
                    : DO_NOT_USE_ERROR_PAGE_OPTION;
    // The nested onExit throws TraversalException when no error page is chosen; the put below is
    // then skipped and the namespace keeps its old option.
    if (m_Use.isSelected())
      m_UseErrorPagePanel.onExit(context);
    context.put(ERROR_PAGE_OPTION_KEY, option);
  }

  public void itemStateChanged(ItemEvent e)
  {
    _showUseErrorPagePanel();
  }

  private void _showUseErrorPagePanel()
  {
    boolean use = m_Use.isSelected();
    // Entry happens only on the hidden-to-shown change. For example, choosing use, then
    // do-not-use, then use calls the nested onEntry twice, but selecting use again while it is
    // already visible does not.
    if (use && !m_UseErrorPagePanel.isVisible() && m_Context != null)
      m_UseErrorPagePanel.onEntry(m_Context);
    m_UseErrorPagePanel.setVisible(use);
  }
}
