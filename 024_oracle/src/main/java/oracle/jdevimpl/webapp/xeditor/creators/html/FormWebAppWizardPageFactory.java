/*
 * Builds a page that edits a form element's name, action, method and enctype through a FormPanel.
 * The factory derives an IDE Context from the XmlContext and gives it to both the panel and the
 * page. The page uses that context to fill the action combo box with candidate targets from the
 * project. The four attributes are loaded in activate and written back in deactivate. Only the
 * ADDITIONAL page is requested.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.ide.Context;
import oracle.jdeveloper.palette.wizard.FormPanel;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FormWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  /*
   * @see WebAppWizardPageFactory#createWebAppWizardPage()
   */
  @Override
  public WebAppWizardPage createWebAppWizardPage(XmlContext xmlContext,
                                                 XmlKey xmlKey,
                                                 Node node,
                                                 DomPosition cursorPosition,
                                                 boolean isNodeCreation)
  {


    // The cast requires the XmlContext to be a JDevXmlContext; any other implementation throws
    // ClassCastException here.
    Context ctxt = JDevXmlContext.createContext((JDevXmlContext)xmlContext);

    return new FormWebAppWizardPage(xmlContext, ctxt, new FormPanel(ctxt), (Element)node);
  }

  /*
   * @see WebAppWizardPageFactory#getRequestedPages()
   */
  @Override
  public String[] getRequestedPages()
  {
    return new String[] { "ADDITIONAL" };
  }

  private static final class FormWebAppWizardPage extends HtmlBaseWebAppWizardPage
  {

    private FormPanel _mFormPanel = null;
    private DefaultComboBoxModel _mActionsModel;


    public FormWebAppWizardPage(XmlContext xmlContext, Context context, FormPanel formPanel, Element element)
    {
      // Unlike the other pages here, this one calls the superclass constructor that takes no
      // XmlContext.
      super(new ContainingPanel(formPanel, "f1_htmleditform_html"), element, HtmlArb.getString(HtmlArb.FORM_TITLE));
      _mFormPanel = formPanel;

      // The element's namespace decides whether the candidate targets are computed for HTML or
      // not.
      boolean isHtml =
        NamespaceManager.getInstance().isHtmlNamespace(element.getNamespaceURI(), xmlContext.getGrammarProvider());



      List targets = HtmlUtils.getPossibleActionTargets(context, context.getProject(), isHtml);


      // Holds one slot per target, in the list's order.
      String[] items = new String[targets.size()];

      for (int i = 0; i< targets.size(); i++)
      {
         AttributeValueItem item = (AttributeValueItem)targets.get(i);
         // If selectValue throws, that slot stays null and the loop moves on to the next target.
         try
         {
           items[i] = item.selectValue();
         }
         catch (Exception  e)
         {
           // do nothing here
         }
       }

      // The model is built once, in the constructor, so the target list is fixed for the life of
      // this page.
      _mActionsModel = new DefaultComboBoxModel(items);

      _mFormPanel.setActionsModel(_mActionsModel);

    }

    /*
     * @see WizardPage#activate()
     */
    public void activate()
    {
      // The same four attribute names are written back in deactivate.
      _mFormPanel.setFormName(getAttributeValue("name"));
      _mFormPanel.setAction(getAttributeValue("action"));
      _mFormPanel.setMethod(getAttributeValue("method"));
      _mFormPanel.setEnctype(getAttributeValue("enctype"));
    }

    /*
     * @see WizardPage#getInitialFocus()
     */
    @Override
    public Component getInitialFocus()
    {
      return _mFormPanel.getInitialFocus();
    }

    /*
     * @see WizardPage#deactivate()
     */
    public void deactivate()
    {
      // The panel getters differ from the attribute names: the name comes from getName and the
      // enctype from getEncType.
      setAttributeValue("name", _mFormPanel.getName());
      setAttributeValue("action", _mFormPanel.getAction());
      setAttributeValue("method", _mFormPanel.getMethod());
      setAttributeValue("enctype", _mFormPanel.getEncType());

    }
  }
}
