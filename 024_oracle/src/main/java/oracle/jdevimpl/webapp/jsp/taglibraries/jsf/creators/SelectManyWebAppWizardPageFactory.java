package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.ArrayNodeList;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.SelectPanel;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;
import oracle.jdevimpl.webapp.xeditor.creators.html.HtmlBaseWebAppWizardPage;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * File:  SelectManyWebAppWizardPageFactory
 * Description:
 *    Sets the initial parameters of the f:selectItem or f:selectItems
 *    within the parent container tag.
 *    <br>
 *    Purpose:
 *    This class creates a wizard page factory that is used to create the wizard
 *    that is used to create or edit an f:selectItem or f:selectItems
 *    element inside a Select Many container.
 */

public class SelectManyWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{

  /**
   * Creates a wizard page that can edit the content in the specified
   * xmlContext.
   *
   * @param context The xml context that contains the content being edited.
   * @param qName The qualified name of the element being edited. Can be <code>null</code>
   * @param node The node being edited
   * @param position The location where the content is being created or edited, must not be <code>null</code>.
   * @param isCreating <code>true</code> if this wizard page is being asked to create a wizard
   * wizard page is a creating context or edititing context. When <code>true</code>
   * the element at the location URL will not exist and is being created.
   * When <code>false</code> the element exists and is being edited.
   *
   * @return the created wizard page.
   */
  public WebAppWizardPage createWebAppWizardPage(XmlContext context,
                                                 XmlKey qName, Node node,
                                                 DomPosition position,
                                                 boolean isCreating)
  {
    // The SelectPanel gets a new context derived from the given one. The cast requires a
    // JDevXmlContext.
    SelectManyWebAppWizardPage wp =
      new SelectManyWebAppWizardPage(context, qName,
                                     new SelectPanel(JDevXmlContext.createContext((JDevXmlContext)context)),
                                     (Element)node,
                                     isCreating);
    return wp;
  }

  /**
   * Returns a list of requested wizard pages. Subclasses return a list of
   * element to notify them when the element page is activated or deactivated.
   * The elements are represented as a qualfied name.
   *
   * @return list of requested wizard pages
   */
  public String[] getRequestedPages()
  {
    // This page asks to be notified for every page.
    return WebAppWizardPageFactory.ALL_PAGES_REQUESTED;
  }
  
    /**
     * Wizard page for f:selectItem and f:selectItems
     */
    protected class SelectManyWebAppWizardPage extends HtmlBaseWebAppWizardPage
    {
      public SelectManyWebAppWizardPage(XmlContext context, XmlKey qName,
                                        SelectPanel pan, Element e,
                                        boolean isCreating)
      {
        super(context, 
          new WebAppWizardPage.ContainingPanel( pan ), e, 
          JsfArb.getString(JsfArb.SELECT_TITLE)
        ); 
        
          
        _mSelectPanel = pan;
        _mIsCreating = isCreating;
        // When creating, _mItemNodes and _mItemsNode stay null. They are read only on the edit
        // path, which handleFinished guards with !_mIsCreating.
        if (_mIsCreating)
        {
          // When creating, default to selectItems mode
          _mSelectPanel.setItemsSelected();
        }
        else
        {
          // in editing mode, figure out which tag we're editing
          _mItemNodes = new ArrayList();
          _mItemsSelected = false;

          // first check if there are f:selectItems -- if so, then customize this
          Iterator tags = XmlDomUtils.findNodesByTagName(context.getModel(), "selectItems", e); // NOT TRANSLATABLE
          // f:selectItems takes precedence. If any exist, only the first is used. Otherwise the
          // f:selectItem children are read.
          if (!tags.hasNext()) 
          {

            // OK, if not, check for f:selectItem
            tags = XmlDomUtils.findNodesByTagName(context.getModel(), "selectItem", e); // NOT TRANSLATABLE
            // now iterate over them all and segment out the names & values
            ArrayList itemValues = new ArrayList();
            ArrayList itemNames = new ArrayList();

            // Node, value and label are added in step, so index i in all three lists refers to the
            // same item.
            while (tags.hasNext())
              {
                Element item = (Element) tags.next();
                _mItemNodes.add(item);
                String value = getSelectItemValue(item);
                itemValues.add(value);
                String name = getSelectItemLabel( item);
                itemNames.add(name);
              }
            
            //So - as long as we have items, then check this off
            if (itemValues.size()>0)
              {
                _mSelectPanel.setItemSelected();
                _mSelectPanel.setItemList(itemNames.toArray(), itemValues.toArray(), _mItemNodes.toArray());
              }
            else
              {
                //Otherwise, go with the items selected default behavior
                _mSelectPanel.setItemsSelected();
                _mItemsSelected = true;
              }
          }
          else
          {
            // set radio button to selectItems mode
            _mItemsSelected = true;

            // we're in selectItems mode, so get all the values
            Element items = (Element) tags.next();
            _mItemsNode = items;
            _mItemNodes.add(items);
            _mSelectPanel.setItemsSelected();
            _mSelectPanel.setItemsValue(items.getAttributeNS(null, "value")); // NOT TRANSLATABLE

          }
        }
        
        
      }

      /**
       * Gets the initialFocus attribute of the SelectManyWebAppWizardPage
       * object
       *
       * @return The initialFocus value
       */
      public Component getInitialFocus()
      {
        Component c = null;
      
       // The panel's focus component is preferred, and the superclass focus is used only when the
       // panel returns null.
       if (( c = _mSelectPanel.getInitialFocus()) != null)
         return c;
       return super.getInitialFocus();
      }

      /**
       * Builds the f:selectItem or f:selectItems nodes from the values in the
       * panel and writes them into the parent element, replacing the existing
       * ones when editing.
       *
       * @param e The wizard event
       */
      public void handleFinished(WizardEvent e)
      {
        // The mode is read before finishEditing() is called on the panel.
        boolean itemsSelected = _mSelectPanel.isItemsSelected();

        _mSelectPanel.finishEditing();

        // get some of the panel entry data
        String ns = "http://java.sun.com/jsf/core"; // NOT TRANSLATABLE 
        Node[] nodes = null;
        
        // List mode. extra[i] holds the existing Element for row i, or null for a new row. extra
        // and itemNames are indexed as far as itemValues.length.
        if (!itemsSelected)
        {
          // no items -- use list instead
          Object[] extra = _mSelectPanel.getExtra();
          String[] itemNames = _mSelectPanel.getItemNames();
          String[] itemValues = _mSelectPanel.getItemValues();
            
          int sz = itemValues.length;
          int ct = 0;
          // ct always ends equal to sz, so nodes gets one slot per row.
          for (int i=0;i<sz;i++)
          {
              ct++;
          }
            
          // add contents
          nodes = new Node[ct];

          for (int i=0;i<sz;i++)
          {
            Element item = (Element)extra[i];
            
            // New rows get a fresh selectItem in getDefaultSelectItemNamespace(), initialised by
            // the model for that element key.
            if (item == null)
            {
              // create a new node
              String itemNS = getDefaultSelectItemNamespace();
              item = getDocument().createElementNS(itemNS, "selectItem");
              getXmlContext().getModel().initializeNewNode(item, ImmutableXmlKey.createElementKey(itemNS, "selectItem"));
            }  
            
            // A null or blank label or value is not written, and on a reused item the previous
            // attribute is removed. For example, a row named "  " drops the old itemLabel.
            if (itemNames[i] != null && itemNames[i].trim().length()>0)
              setSelectItemLabel(item, itemNames[i]);
            else if (extra[i] != null)
              item.removeAttributeNS(null, "itemLabel"); // NOT TRANSLATABLE
            if (itemValues[i] != null && itemValues[i].trim().length()>0)
              setSelectItemValue(item, itemValues[i]);
            else if (extra[i] != null)
              item.removeAttributeNS(null, "itemValue"); // NOT TRANSLATABLE
              
            nodes[i] = item;
          }
        }
        else
        {
          // items selected
          Element items = _mItemsNode;
          
          // An existing f:selectItems is reused when editing. A new one is built when creating or
          // when none was found.
          if (_mIsCreating || items == null)
          {
            items = getDocument().createElementNS(ns, "selectItems");
            getXmlContext().getModel().initializeNewNode(items, ImmutableXmlKey.createElementKey(ns, "selectItems"));
          }
          items.setAttributeNS(null, "value", _mSelectPanel.getItemsValue()); // NOT TRANSLATABLE
          
          nodes = new Node[1];
          nodes[0] = items;
        }
        
        // The old nodes are removed last-to-first. Reused elements are also in nodes, so they are
        // moved back in by the insert below rather than duplicated.
        if (!_mIsCreating)
        {
          // delete any existing children nodes of the parent iff in EDIT mode
          for (int i=_mItemNodes.size()-1;i>=0;i--)
          {
            Node item = (Node) _mItemNodes.get(i);
            item.getParentNode().removeChild(item);
          }
        }
        
        // now write out nodes...
        if (nodes != null && nodes.length > 0)
        {
          // Creating appends straight to the parent element. Editing inserts through ModelDomUtil
          // inside or after the element.
          if (_mIsCreating)
          {
            for (int i=0;i<nodes.length;i++)
              getElement().appendChild( nodes[i] );
          }
          else
          {
            // Create the DomPosition for the node
            ArrayNodeList nodeList = new ArrayNodeList(nodes);
            WebAppMetadataResolver resolver = (WebAppMetadataResolver)getXmlContext().getModel().getXmlMetadataResolver();
            try
            {
              ModelDomUtil.doInsertNodes(resolver,nodeList,
                  DomPositionFactory.createInsideOrAfterPosition(getElement()));
            }
            catch (Exception ex)
            {
              // An insertion failure is only printed, and handleFinished still returns normally.
              ex.printStackTrace();
            }
          }
        }
      }

      // Support overriding of these methods for f:selectItem since
      // the SelectOption and SelectItem Elements are identical for the JSF SelectItem objects
      // with the exception of the differences in the attribute names below
      protected String getSelectItemValue(Element selectItem) {return selectItem.getAttributeNS(null, "itemValue"); /* NOT TRANSLATABLE */ }
      /**
       * These hooks map the JSF attribute names itemValue and itemLabel, so a subclass can
       * substitute other attribute names or another default namespace.
       */
      protected String getSelectItemLabel(Element selectItem) {return selectItem.getAttributeNS(null, "itemLabel"); /* NOT TRANSLATABLE */ }
      protected void setSelectItemValue(Element selectItem, String value) {selectItem.setAttributeNS(null, "itemValue", value);/* NOT TRANSLATABLE */ }
      protected void setSelectItemLabel(Element selectItem, String label) {selectItem.setAttributeNS(null, "itemLabel", label);/* NOT TRANSLATABLE */ }  
      protected String getDefaultSelectItemNamespace() {return "http://java.sun.com/jsf/core";}
          
        
      private SelectPanel _mSelectPanel;
      private boolean _mIsCreating;
      private ArrayList _mItemNodes;
      private Element _mItemsNode;
      private boolean _mItemsSelected;
    }
}
