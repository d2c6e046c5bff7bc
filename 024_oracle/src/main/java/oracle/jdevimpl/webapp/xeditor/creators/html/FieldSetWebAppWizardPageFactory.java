/*
 * Builds a page that edits a fieldset's legend through a FieldSetPanel. When editing an existing
 * element, the constructor takes the first legend that XmlDomUtils finds under the element and
 * loads that legend's leading text into the panel. All DOM changes happen in handleFinished, since
 * this page has no activate or deactivate. handleFinished first empties a found legend. Then, if
 * the panel text is not blank, it fills either that legend or a newly created one in the key's
 * namespace, appending a new one to the fieldset.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.util.Iterator;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class FieldSetWebAppWizardPageFactory
         extends WebAppWizardPageFactoryAdapter
{
  /*
   * @see FieldSetWebAppWizardPageFactory#createWebAppWizardPage()
   */ 
  @Override
  public WebAppWizardPage createWebAppWizardPage(XmlContext xmlContext,
                                                 XmlKey xmlKey,
                                                 Node node,
                                                 DomPosition cursorPosition,
                                                 boolean isNodeCreation)
  {
    FieldSetWebAppWizardPage fieldSetWebAppWizardPage =
      new FieldSetWebAppWizardPage(xmlContext, xmlKey, new FieldSetPanel(), (Element)node, isNodeCreation);
      
    return fieldSetWebAppWizardPage;
  }

  /*
   * @see FieldSetWebAppWizardPageFactory#getRequestedPages()
   */ 
  @Override
  public String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.ALL_PAGES_REQUESTED;
  }
  
  private static final class FieldSetWebAppWizardPage extends HtmlBaseWebAppWizardPage
  {
    /**
     * Supplies the namespace for a legend created at finish.
     */
    private XmlKey  _mXmlKey = null;
    private boolean _mIsCreating = false;
    /**
     * Holds the legend found by the constructor when editing, or the legend created in
     * handleFinished. It is null when creating, or when editing found no legend.
     */
    private Node    _mLegendNode = null;
    private FieldSetPanel _mFieldSetPanel = null;
    
    public FieldSetWebAppWizardPage(XmlContext xmlContext, 
                  XmlKey             xmlKey,
                  FieldSetPanel      fieldSetPanel,
                  Element            element,
                  boolean            isCreating)
    {
      super(xmlContext, 
            new ContainingPanel(fieldSetPanel, "f1_htmleditfieldset_html"),
            element,
            "FieldSet");
      _mXmlKey = xmlKey;
      _mFieldSetPanel = fieldSetPanel;
      _mIsCreating = isCreating;
      
      /*
       * For editing (not creating), extract currently set legend data
       */
      if (!_mIsCreating)
      {
        // Only the first legend returned by the iterator is used; any later ones are ignored.
        Iterator legends = XmlDomUtils.findNodesByTagName(xmlContext.getModel(), "legend", element);
    
        if (legends.hasNext())
        {
          _mLegendNode = (Node)legends.next();
          Node child = _mLegendNode.getFirstChild();
          
          // Only a leading text child is loaded. A legend that starts with other markup leaves the
          // panel's legend field unset.
          if (
              (child != null) &&
              (child.getNodeType() == Node.TEXT_NODE)
             )
          {
           _mFieldSetPanel.setLengedData(((Text)child).getData()); 
          }
        }
      }
    }
    
    // -----------------------------------------------------------------------
    // Public methods
    // -----------------------------------------------------------------------

    /*
     * @see WebAppWizardPage#handleFinished
     */
    public void handleFinished(WizardEvent wizardEvent)
    {
      /* remove current legend in DOM if any */
      if (
          (!_mIsCreating) &&
          (_mLegendNode != null)
         )
      {
        // Removes every child of the existing legend. The next sibling is saved before each
        // removal because removeChild detaches the node, which clears its sibling link.
        Node ch = _mLegendNode.getFirstChild();
        while (ch != null)
        {
          Node n = ch.getNextSibling();
          _mLegendNode.removeChild(ch);
          ch = n;
        }
      }
      String data = _mFieldSetPanel.getLegendData();
      
      // Whitespace-only text counts as empty: no legend is created, and an existing legend stays
      // emptied.
      if (data.trim().length() > 0)
      {
        boolean created = false;

        // A new legend is needed when creating, or when editing found none. It takes the namespace
        // of the key's element name.
        if (
            _mIsCreating  || 
            (_mLegendNode == null)
           )  
        {
          String ns = _mXmlKey.getElementQName().getNamespace();
          _mLegendNode = getDocument().createElementNS(ns, "legend");
          created = true;
        }
        String newData = HtmlUtils.replaceLineFeed(data);
        // If replaceLineFeed returns null, the legend is given no text node.
        if (newData != null)
        {
          Node childNode = getDocument().createTextNode(newData);
          _mLegendNode.appendChild(childNode);
        }
          // Only a legend created here is appended, as the fieldset's last child. A legend that
          // was found is already in the tree.
          if (created)
          getElement().appendChild(_mLegendNode);
      }
    }

  }
}
