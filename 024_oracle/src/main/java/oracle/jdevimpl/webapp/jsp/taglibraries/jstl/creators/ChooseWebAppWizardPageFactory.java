/*
 * Builds the wizard page that edits a JSTL choose element and writes the user's edits back into
 * its DOM. The page's constructor loads each when child's test text into a ChoosePanel, wrapping
 * the when node in a NodeHolder, and notes whether an otherwise child exists. handleFinished then
 * walks the same children again. It updates or removes the when elements the panel was given,
 * turns every entry still left in the panel's list into a new when, and adds or removes the
 * otherwise. The panel and the choose element are shared by both steps, so the constructor must
 * have run before handleFinished.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jstl.creators;

import java.util.Iterator;
import java.util.List;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.palette.wizard.struts.ChoosePanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ChooseWebAppWizardPageFactory
  extends WebAppWizardPageFactoryAdapter
{
  /**
   * Casts the context to JDevXmlContext and the node to Element, so any other context or node type
   * fails with ClassCastException; the panel gets a context created from the given one.
   */
  public WebAppWizardPage createWebAppWizardPage(
                                       XmlContext context, XmlKey xmlKey,
                                       Node node, DomPosition position,
                                       boolean isCreating)
  {
    ChoosePanel choosePanel
      = new ChoosePanel(JDevXmlContext.createContext(
                                          (JDevXmlContext) context),
                        null);
    ChooseWebAppWizardPage choosePage
      = new ChooseWebAppWizardPage(context, choosePanel, (Element) node);
    return choosePage;
  }


  /**
   * Asks the wizard for no further pages.
   */
  public String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }
  
  /**
   * Wraps an existing when node as the first slot of a panel entry; handleFinished matches it to
   * the DOM by reference, not by content.
   */
  static private final class NodeHolder
  {
    public NodeHolder(Node node)
    {
      m_Node = node;
    }
  
    public String toString()
    {
      return "test";
    }

    public final Node m_Node;
  }

  // Nested helper class

  static private final class ChooseWebAppWizardPage
    extends WebAppWizardPage
  {

    /**
     * The page title is the metadata's short display name for the choose element, and the panel is
     * shown inside a ContainingPanel.
     */
    public ChooseWebAppWizardPage(XmlContext context,
                                  ChoosePanel choosePanel,
                                  Element element)
    {
      super(new ContainingPanel(choosePanel),
            context.getModel().getXmlMetadataResolver()
                .getShortDisplayName(element));
      m_Context = context;
      m_ChoosePanel = choosePanel;
      m_ChoosePanel.setBorder(null);
      m_Element = element;
      // Only children in the choose element's own namespace count, so a when from another tag
      // library with the same local name is ignored.
      String jstlCoreNamespace = m_Element.getNamespaceURI();
      for (Node node = m_Element.getFirstChild(); node != null; 
           node = node.getNextSibling())
      {
        if (!ModelUtil.areEqual(node.getNamespaceURI(), jstlCoreNamespace))
          continue;
        // Text and comment children are skipped before the cast to Element.
        if (node.getNodeType() != Node.ELEMENT_NODE)
          continue;
        Element stepElement = (Element) node;
        String tagName = stepElement.getLocalName();
        if (tagName.equals(WHEN_TAG_NAME))
        {
          String whenTest = stepElement.getAttributeNS(null, 
                                WHEN_TAG_TEST_ATTRIBUTE_NAME);
          // A when with an empty or absent test attribute is not loaded into the panel.
          // handleFinished then finds no entry for it and leaves it in place.
          if (whenTest.length() != 0)
            m_ChoosePanel.addWhenTest(new NodeHolder(stepElement), whenTest); 
        }
        else if (tagName.equals(OTHERWISE_TAG_NAME))
          m_ChoosePanel.setAddOtherwise(true);
      } 
    }


    /**
     * Works in three passes over the same state: sync the existing when elements, create new when
     * elements from leftover panel entries, then settle the otherwise element. Example: children
     * when(a), when(b), otherwise, with the panel holding a's entry edited to x and a new entry c,
     * give when(x), when(c), otherwise.
     */
    public void handleFinished(WizardEvent wizardEvent)
    {
      // Each entry is an Object array with a NodeHolder for a loaded when in slot 0 and the test
      // text in slot 1; matched entries are removed from this same list.
      List nodeNWhenTests = m_ChoosePanel.getNodeNWhenTests();
      boolean addOtherwise = m_ChoosePanel.isAddOtherwise();
      Node otherwiseNode = null;
      String jstlCoreNamespace = m_Element.getNamespaceURI();
      Document document = m_Element.getOwnerDocument();
      for (Node node = m_Element.getFirstChild(), nextNode;
           node != null; 
           node = nextNode)
      {
        // The next sibling is read before the current node may be removed, because a detached node
        // has no siblings and the walk would stop early.
        nextNode = node.getNextSibling();
        if (!ModelUtil.areEqual(node.getNamespaceURI(), jstlCoreNamespace))
          continue; 
        if (node.getNodeType() != Node.ELEMENT_NODE)
          continue; 
        Element stepElement = (Element) node;
        String tagName = stepElement.getLocalName();
        if (tagName.equals(WHEN_TAG_NAME))
        {
          boolean found = false;
          for (Iterator i = nodeNWhenTests.iterator(); i.hasNext();)
          {
            Object nodeNWhen[] = (Object[]) i.next();
            if (nodeNWhen[0] instanceof NodeHolder)
            {
              if (((NodeHolder)nodeNWhen[0]).m_Node == stepElement)
              {
                String test = (String) nodeNWhen[1];
                // The attribute is written only when the text differs, so an unchanged when is not
                // touched.
                if (!stepElement
                      .getAttributeNS(null, WHEN_TAG_TEST_ATTRIBUTE_NAME)
                      .equals(test))
                  stepElement
                    .setAttributeNS(null, WHEN_TAG_TEST_ATTRIBUTE_NAME,
                                          test);
                // Removing the matched entry keeps the later pass from creating a duplicate when
                // for it.
                i.remove();
                found = true;
              }
            }
          }
          // A loaded when that no entry matched is taken out of the choose element.
          if (!found && stepElement.getAttributeNS(null,
                          WHEN_TAG_TEST_ATTRIBUTE_NAME).length() != 0)
            m_Element.removeChild(stepElement);
        }
        // With several otherwise children, the last one seen is the one kept.
        if (tagName.equals(OTHERWISE_TAG_NAME))
          otherwiseNode = node;
      } 
      // Entries still in the list are created in list order, each inserted before the otherwise so
      // the otherwise stays last.
      for (Iterator i = nodeNWhenTests.iterator(); i.hasNext();)
      {
        Object nodeNWhen[] = (Object[]) i.next();
        String test = (String) nodeNWhen[1];
        Element whenTag
          = document.createElementNS(jstlCoreNamespace, WHEN_TAG_NAME);
        whenTag.setAttributeNS(null, WHEN_TAG_TEST_ATTRIBUTE_NAME, test);
        m_Context.getModel().fixPrefixes(m_Element, whenTag);
        if (otherwiseNode == null)
          m_Element.appendChild(whenTag);
        else
          m_Element.insertBefore(whenTag, otherwiseNode);
      } 

      // A new otherwise is appended only when none exists; clearing the flag removes the otherwise
      // found in the walk.
      if (addOtherwise)
      {
        if (otherwiseNode == null)
        {
          Element otherwiseTag
            = document.createElementNS(jstlCoreNamespace, OTHERWISE_TAG_NAME);
          m_Context.getModel().fixPrefixes(m_Element, otherwiseTag);
          m_Element.appendChild(otherwiseTag);
        }
      }
      else
      {
        if (otherwiseNode != null)
          m_Element.removeChild(otherwiseNode);
      }
    }

    private final XmlContext m_Context;
    private final ChoosePanel m_ChoosePanel;
    private final Element m_Element;

  }
  
  
  /**
   * Tag names are compared against local names, so any prefix bound to the choose element's
   * namespace matches; the test attribute is read and written without a namespace.
   */
  private final static String WHEN_TAG_NAME = "when";
  private final static String WHEN_TAG_TEST_ATTRIBUTE_NAME = "test";
  
  private final static String OTHERWISE_TAG_NAME = "otherwise";


}
