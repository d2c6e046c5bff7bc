/*
 * Edits the servlet element that WebAppEditor.getServlet finds in the traversal context. onEntry
 * fills the fields and shows load on startup as a check box plus an order field. onExit checks the
 * name, the target and the order before writing anything, then stores the values and calls the
 * superclass.
 */
package oracle.jdevimpl.deploy.war.dd;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * A servlet's General tab: its name (required), servlet class or JSP file (one of them), display
 * name, description and load on startup with its optional order.
 */
public class ServletGeneralPanel extends TwoColumnPanel
{
  /**
   * Initialized after super(true) and before the constructor body, so the controls appear in
   * declaration order.
   */
  private final JTextField tfName = addLabeledTextField(WarArb.getString(WarArb.SERVLET_PANEL_SERVLET_NAME_LABEL));
  private final JTextField tfClass = addLabeledTextField(WarArb.getString(WarArb.SERVLET_PANEL_SERVLET_CLASS_LABEL));
  private final JTextField tfJspFile = addLabeledTextField(WarArb.getString(WarArb.SERVLET_PANEL_JSP_FILE_LABEL));
  private final JTextField tfDisplayName = addLabeledTextField(WarArb.getString(WarArb.SERVLET_GENERAL_DISPLAY_NAME_LABEL));
  private final JTextArea taDescription = addLabeledTextArea(WarArb.getString(WarArb.SERVLET_GENERAL_DESCRIPTION_LABEL));
  private final JCheckBox cbLoadOnStartup = addCheckBox(WarArb.getString(WarArb.SERVLET_GENERAL_LOAD_ON_STARTUP_CHECKBOX));
  private final JTextField tfLoadOrder = addLabeledTextField(WarArb.getString(WarArb.SERVLET_GENERAL_LOAD_ORDER_LABEL));

  public ServletGeneralPanel()
  {
    super(true);
    setHelpID("f1_ddsvsetgeneral_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    Servlet servlet = WebAppEditor.getServlet(tc);
    tfName.setText(servlet.getServletName());
    tfClass.setText(servlet.getServletClass());
    tfJspFile.setText(servlet.getJspFile());
    tfDisplayName.setText(servlet.getDisplayName());
    taDescription.setText(servlet.getDescription());
    Integer order = servlet.getLoadOnStartup();
    cbLoadOnStartup.setSelected(order != null);
    // A null load-on-startup leaves the box unchecked. A negative order checks the box and leaves
    // the order field empty, so -1 shows as checked and blank, while 0 or 3 show as numbers.
    tfLoadOrder.setText(order != null && order.intValue() >= 0 ? order.toString() : "");
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Each check throws at once, so only the first problem is reported. A servlet needs a name and
    // at least one of a class or a JSP file.
    if (getText(tfName) == null)
      throw new TraversalException(WarArb.getString(WarArb.SERVLET_PANEL_NO_SERVLET_NAME_ERRORB));
    if (getText(tfClass) == null && getText(tfJspFile) == null)
      throw new TraversalException(WarArb.getString(WarArb.SERVLET_PANEL_NO_SERVLET_CALSS_ERROR));
    Integer order = null;
    // If the box is unchecked, the order stays null and load-on-startup is removed. If it is
    // checked, the text must parse as an int: 5 gives 5, blank gives -1, and abc is refused.
    if (cbLoadOnStartup.isSelected())
    {
      try
      {
        // an empty order loads the servlet at startup in any order (a negative value)
        order = getText(tfLoadOrder) == null ? Integer.valueOf(-1) : Integer.valueOf(getText(tfLoadOrder));
      }
      catch (NumberFormatException e)
      {
        throw new TraversalException(WarArb.getString(WarArb.SERVLET_GENERAL_LOAD_ORDER_MUST_BE_A_NUMBER_ERROR));
      }
    }
    Servlet servlet = WebAppEditor.getServlet(tc);
    servlet.setServletName(getText(tfName));
    servlet.setServletClass(getText(tfClass));
    // The class wins, so when both a class and a JSP file are filled in, the JSP file is dropped.
    servlet.setJspFile(getText(tfClass) == null ? getText(tfJspFile) : null);
    servlet.setDisplayName(getText(tfDisplayName));
    servlet.setDescription(getText(taDescription));
    servlet.setLoadOnStartup(order);
    super.onExit(tc);
  }
}
