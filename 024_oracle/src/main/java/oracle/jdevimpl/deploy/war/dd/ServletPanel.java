/*
 * Presents the web application's servlet list as a page whose children are tree nodes made by
 * ServletNavigable, one per servlet. onEntry takes the list from the web application.
 * newCreatePanel opens the Create dialog over that same list. The dialog checks the input, builds
 * a Servlet from the list and stores it in the context under webapp-servlet.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.NDRPanel;

/** The Servlets/JSPs page of the web.xml editor: one node per servlet below it. New adds an element to the list and its node under this page's. */
public class ServletPanel
  extends NDRPanel
  implements CreateSupport
{
  public ServletPanel()
  {
    addWrappedLabel(WarArb.getString(WarArb.SERVLET_PANEL_PROMPT));
    addFill();
    setHelpID("f1_ddwebservlets_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(WebAppEditor.getWebApp(tc).getServlets());
  }

  protected String getElementListItemKey()
  {
    return "webapp-servlet";
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc,
                                                   Object data)
  {
    return ServletNavigable.createTreeNodeImpl(nc, (Servlet)data);
  }

  protected DetailPanel newCreatePanel()
  {
    // The dialog gets the list read in onEntry, so onEntry must run first. The list must be an
    // ElementList, because the dialog casts it to create the new element.
    return new Create(getElementList());
  }

  /**
   * The Create Servlet dialog: the name, and either a servlet class or a JSP file (the radio
   * button chosen enables its field). OK makes the servlet and hands it back under the list's item
   * key.
   */
  static class Create
    extends DetailPanel
  {
    private final List _servlets;
    private final JTextField tfName = addWatchedTextField(WarArb.getString(WarArb.SERVLET_PANEL_SERVLET_NAME_LABEL));
    private final JRadioButton rbClass = addRadioButton(WarArb.getString(WarArb.SERVLET_PANEL_SERVLET_CLASS_LABEL));
    private final JTextField tfClass = addWatchedTextField("");
    private final JRadioButton rbJspFile = addRadioButton(WarArb.getString(WarArb.SERVLET_PANEL_JSP_FILE_LABEL));
    private final JTextField tfJspFile = addWatchedTextField("");

    /**
     * Field initializers run after super(true, ...) and before this body, so the radio buttons
     * already exist when they are grouped here.
     */
    Create(List servlets)
    {
      super(true, "f1_ddwebservlets_html");
      _servlets = servlets;
      ButtonGroup group = new ButtonGroup();
      group.add(rbClass);
      group.add(rbJspFile);
      rbClass.setSelected(true);
      UpdateTextFieldsListener listener = new UpdateTextFieldsListener(this);
      rbClass.addActionListener(listener);
      rbJspFile.addActionListener(listener);
      // Sets the starting enabled state directly, because setSelected does not fire action
      // listeners: the class field starts enabled and the JSP field disabled.
      updateTextFields(this);
    }

    static void updateTextFields(Create create)
    {
      create.tfClass.setEnabled(create.rbClass.isSelected());
      create.tfJspFile.setEnabled(create.rbJspFile.isSelected());
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
    }

    protected void onExitImpl(TraversableContext tc, Object data)
      throws TraversalException
    {
      List errorMessages = new ArrayList();
      String name = getText(tfName);
      // Only the field of the chosen radio button is read, and any text left in the other field is
      // ignored.
      String target = getText(rbClass.isSelected() ? tfClass : tfJspFile);
      if (name == null)
        errorMessages.add(WarArb.getString(WarArb.SERVLET_PANEL_NO_SERVLET_NAME_ERRORB));
      // Both problems are collected and reported together, and the target message follows the
      // chosen button.
      if (target == null)
        errorMessages.add(WarArb.getString(rbClass.isSelected() ? WarArb.SERVLET_PANEL_NO_SERVLET_CALSS_ERROR
                                                                 : WarArb.SERVLET_PANEL_NO_JSP_FILE_ERROR));
      maybeThrowTraversalException(errorMessages, WarArb.getString(WarArb.SERVLET_VALIDATION));
      // The servlet is created only after validation passes, and it gets only its name and one
      // target.
      Servlet servlet = (Servlet)((oracle.javatools.xml.bind.ElementList)_servlets).createElement();
      servlet.setServletName(name);
      if (rbClass.isSelected())
        servlet.setServletClass(target);
      else
        servlet.setJspFile(target);
      // The key is the same value getElementListItemKey returns.
      tc.put("webapp-servlet", servlet);
    }

    protected String getDialogTitle()
    {
      return WarArb.getString(WarArb.CREATE_SERVLET_TITLE);
    }
  }
}
