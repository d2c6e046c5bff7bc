/*
 * Builds the wizard page for a select element and keeps its option children in step with a
 * SelectPanel. The factory picks the title and help id from the namespace. For new HTML elements
 * it also uses the element identifier to tell spinner, combo box and list box apart. When an
 * existing element is edited, the constructor reads its options into the panel and remembers the
 * option nodes. When a new one is created, it applies default size and multiple settings instead.
 * Name, size and multiple move through activate and deactivate. Validation rejects a non-numeric
 * size. handleFinished reconciles the panel's rows with the remembered nodes by index, updating,
 * removing or appending option elements.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdeveloper.palette.EditorArb;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class SelectWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  public WebAppWizardPage createWebAppWizardPage(
    XmlContext    context,
    XmlKey        key,
    Node          node,
    DomPosition   position,
    boolean       isCreating)
  {
    QualifiedName qName = key.getElementQName();

    boolean  htmlNs = NamespaceManager.getInstance().isHtmlNamespace(key.getNamespace(), context.getGrammarProvider());

    String title ="Select";
    String helpid ="f1_htmleditselect_html";

    // Non-HTML keys always get the JSP help id and the Select title. HTML keys being edited keep
    // the generic Select title as well.
    if (!htmlNs)
    {
      helpid ="f1_jsphtmlselect_html";
    }
    else
    if (isCreating)
    {
      String  ident = qName.getIdentifier();
  
      // Matching here is case-sensitive. For example, identifier listbox gives the title List Box
      // and its own help id, while any other identifier keeps Select.
      if (ident.equals("spinner"))  
      {
        title = "Spinner";
        helpid = "f1_htmleditspinner_html";
      }
      else
      if (ident.equals("combobox"))  
      {
        title = "Combo Box";
        helpid = "f1_htmleditcombobox_html";
      }
      else
      if (ident.equals("listbox"))  
      {
        title = "List Box";
        helpid = "f1_htmleditlistbox_html";
      }
  
    }

    return new SelectWebAppWizardPage(
      context,
      key,
      new SelectPanel(),
      (Element)node,
      isCreating,
      title,
      helpid);
  }

  public String[] getRequestedPages()
  {
    return new String[] { "ADDITIONAL" };
  }

  private final class SelectWebAppWizardPage extends HtmlBaseWebAppWizardPage
    implements WizardValidateListener
  {
    public SelectWebAppWizardPage(
      XmlContext   context,
      XmlKey       key,
      SelectPanel  selectPanel,
      Element      element,
      boolean      isCreating,
      String       title,
      String       helpId)
    {
      super(context, 
            new WebAppWizardPage.ContainingPanel(selectPanel,helpId), element, title);

      addWizardValidateListener(this);

      _mSelectPanel = selectPanel;

      // The edit path reads the element's options into the panel and returns early, so an existing
      // element's size and multiple attributes are never overwritten by the defaults below.
      if (!isCreating)
      {
        // find all the options for the select

        Iterator tags = XmlDomUtils.findNodesByTagName(context.getModel(), 
                                                      "option", element);

        // _mCurrentList stays null when no option is found; handleFinished treats null as zero
        // existing nodes.
        if (tags.hasNext())
        {
          _mCurrentList = new ArrayList();
        }

        ArrayList  values = new ArrayList();
        ArrayList  captions = new ArrayList();

        while (tags.hasNext())
        {
          Node optionNode = (Node)tags.next();

          // List order matches the panel's row order, which lets handleFinished pair row i with
          // node i.
          _mCurrentList.add((Object)optionNode);

          String optionValue = ((Element)optionNode).getAttributeNS(null, "value");
          // An option without a value attribute is shown with an empty value rather than null.
          if (optionValue == null) 
             optionValue = "";

          String caption = "";

          // use the option's first child as caption if it is text
          if (
               (optionNode.getFirstChild() != null) && (optionNode.getFirstChild() instanceof Text)
             )
          {
            // Only a text first child becomes the caption, so an option whose content starts with
            // markup shows an empty caption.
            caption = ((Text)optionNode.getFirstChild()).getData();
          }

          values.add(optionValue);
          captions.add(caption); 

        }
        
        // fill the panel's option list with
        // the data
        if (values.size() > 0)
        {
          // The panel is filled only when at least one option was found.
          _mSelectPanel.setOptionList(values.toArray(), captions.toArray());
        }

        return; 
      }
    
      QualifiedName qName = key.getElementQName();
      String  ident = qName.getIdentifier();

      //  apply default settings
      if (ident.compareToIgnoreCase("combobox") == 0)
        setAttributeValue("size", "1");
      else
      if (ident.compareToIgnoreCase("spinner") == 0)
      {
        setAttributeValue("size", "1");
        setAttributeValue("multiple", "multiple");
      }
      else
        setAttributeValue("size", "2");
    }

    public Component getInitialFocus()
    {
      return _mSelectPanel.getInitialFocus();
    }

    public void activate()
    {
      _mSelectPanel.setName(getAttributeValue("name"));
      _mSelectPanel.setSizeNo(getAttributeValue("size"));
      // Only the presence of multiple is tested, not its value.
      if (getElement().hasAttribute("multiple"))
      {
        _mSelectPanel.setAllowMultipleSelection(true);
      }
      else
      {
        _mSelectPanel.setAllowMultipleSelection(false);
      }
    }

    public void deactivate()
    {
      setAttributeValue("name", _mSelectPanel.getName());
      setAttributeValue("size", _mSelectPanel.getSizeNo());

      if (_mSelectPanel.allowMultipleSelections())
      {
        setAttributeValue("multiple", "multiple");
      }
      else
      {
        // Multiple is set to null when multiple selection is off.
        setAttributeValue("multiple", null);
      }

    }

    /**
     * A blank size passes. Any text Integer.parseInt rejects shows the size error and cancels the
     * event. Zero and negative numbers are not rejected here.
     */
    public void wizardValidatePage(WizardEvent evt)
    {
      //  Get the size from the panel
      String  val = _mSelectPanel.getSizeNo();

      if (val.trim().length() > 0)
      {
        try
        {
           Integer.parseInt(val);
        }
        catch (NumberFormatException nfe)
        {
          String attr = EditorArb.getString(39);
          // A trailing colon is dropped from the label before it is appended to the message.
          if (attr.endsWith(":"))
             attr = attr.substring(0, attr.length() - 1);


          MessageDialog.error(getContent(), HtmlArb.getString(HtmlArb.INVALID_ENTRY)+attr,
                             HtmlArb.getString(HtmlArb.ERROR), null);

          ((Cancelable)evt).cancel();
        }  

      }

    }

    /**
     * Values and captions are parallel arrays, indexed together by row. The method is
     * finishEditing is called before they are read.
     */
    public void handleFinished(WizardEvent wizardEvent)
    {
      /* Get current options */

      _mSelectPanel.finishEditing();

      String value = null;
      String caption = null;
      String[]  values = _mSelectPanel.getOptionValues();
      String[]  captions = _mSelectPanel.getOptionCaptions();

      // If the current list has more entries, update the
      // existing nodes for all the options in the list
      // and delete the rest.
      if ( (_mCurrentList != null) && (values.length < _mCurrentList.size()))
      {
        int currentListCount = 0;
        if (_mCurrentList!= null) 
          currentListCount = _mCurrentList.size();

        // After the loop, counter equals values.length, which is where removal of the surplus
        // nodes starts.
        int counter = 0;

        for (int i = 0; i < values.length; ++i, ++counter) 
        {
           value = values[i];
           caption = captions[i];

           Node cnode = (Node)_mCurrentList.get(counter);

           _updateOptionNode(cnode, value, caption);

        }

        // remove the extra nodes
        for (int ii = counter; ii < currentListCount; ++ii) 
        {

          Node opt = (Node)_mCurrentList.get(ii);
          Node parent = opt.getParentNode();
          parent.removeChild(opt);
        }
      }
      else
      // Else we update the current nodes and
      // add new ones for the remaining data.
      {
        // This branch covers an equal or larger row count, and a null list. For example, with two
        // stored options and four rows, nodes 0 and 1 are reused, and two new option elements are
        // created and appended last.
        Node cnode = null;
        int sz = 0;
        
        if (_mCurrentList!= null) 
          sz = _mCurrentList.size();
  
        for (int i = 0; i < values.length; ++i) 
        {
          boolean appendToNode = false;

          if (i < sz)
            cnode = (Node)_mCurrentList.get(i);
          else
            cnode = null;

          value = values[i];
          caption = captions[i];

          // Check to see if we should create a node
          if (cnode == null)
          {
            // New options use the select element's namespace URI, so they match the parent in
            // namespaced documents.
            cnode = getElement().getOwnerDocument().createElementNS(getElement().getNamespaceURI(),"option");
            appendToNode = true;
          }
          
          // The node is filled before being attached, so an appended option already has its value
          // and content.
          _updateOptionNode(cnode, value, caption);

          // Finally attach the new node to the structure if its new
          if (appendToNode)
            getElement().appendChild(cnode);
  
        }
  

      }
    }

    /**
     * A null value leaves any existing value attribute untouched. All children are always removed,
     * so a null or blank caption leaves the option empty.
     */
    private void _updateOptionNode(
      Node    optionNode,
      String  value,
      String  caption
    )
    {
      // if we got an option value, update the attribute on option 
      // Create or update an attribute value.
      if (value != null)
        ((Element)optionNode).setAttributeNS(null, "value", 
                                                  value);

      /* Remove the existing caption children */
      Node nt;
      // The next sibling is saved before each removal, because removeChild detaches the node and
      // its sibling link is then lost.
      for (Node ch = optionNode.getFirstChild(); ch != null; ch = nt)
      {
        nt = ch.getNextSibling();
        optionNode.removeChild(ch);
      }

      // If we are given a caption string, parse it and use its
      // nodes as the option's children
      if ((caption != null) && (caption.trim().length() > 0))
      {

        // The caption is parsed as markup through the model. When parsing yields null, a fragment
        // holding the raw caption as plain text is used instead.
        Node  node = XmlDomUtils.getNodeFromString(getXmlContext().getModel(), caption, getElement());
        if (node == null)
        {
          node = getDocument().createDocumentFragment();
          node.appendChild(getDocument().createTextNode(caption));
        }

        // Now insert any children
        Node nt1;
        // The sibling is captured first, because appendChild moves each child out of the parsed
        // node and would otherwise break the walk.
        for (Node c = node.getFirstChild(); c  != null; c = nt1)
        {
          nt1 = c.getNextSibling();
          getXmlContext().getModel().getNodeXmlKey(c);

          optionNode.appendChild(c);

        }
 
      }


    }

    /**
     * Holds the option nodes found when editing began, in document order, or null for a new
     * element or one with no options.
     */
    private ArrayList                _mCurrentList;
    private SelectPanel              _mSelectPanel;
  }
}
