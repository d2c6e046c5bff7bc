package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.text.MessageFormat;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.AttributeSetter;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * When a validate-length attribute's minimum attribute is set to 1,
 * if no required="true" is set on the containing component, prompt the
 * user to add it.
 */
public class ValidateLengthMinimumAttributeSetter
  implements AttributeSetter
{
  private static final String REQUIRED_ATTRIBUTE_NAME = "required";
  
  public ValidateLengthMinimumAttributeSetter()
  {
  }
  
  public boolean setAttribute(XmlContext xmlContext, XmlKey xmlKey, Attr attr,
                              Node ownerNode, Object newValue)
  {
    Element ownerElement = (Element) ownerNode;
    
    QualifiedName attrQName = xmlKey.getAttributeQName();
    String tempOldValue = DomUtils.getAttributeNS(ownerElement,
                                                  attrQName.getNamespace(),
                                                  attrQName.getName());
    if (tempOldValue == null)
      tempOldValue = "";
    String oldValue = tempOldValue;
    
    String newValueString =  newValue != null ? (String) newValue : "";
    // The attribute is written only when it changes, and before any prompt, so it stands whether
    // or not the user accepts.
    if (!newValueString.equals(oldValue))
    {
      // commit the setting of the attribute
      DomUtils.setAttribute(ownerElement, attrQName.getNamespace(), 
                            attrQName.getName(), newValueString);

      // An empty value is still written as an empty attribute, but it never prompts.
      if (newValueString.length() != 0)
      {        
        // Unparseable values stay 0 and never prompt. "1" and "01" both parse to 1 and prompt,
        // while " 1" and "2" do not.
        int minimum = 0;
        try
        {
          minimum = Integer.parseInt(newValueString);
        }
        catch (NumberFormatException e)
        {
          // Ignore;
        }
        if (minimum == 1)
        {
          // We now need to consider whether or not to prompt the user
          // to add the required attribute.
          
          JDevXmlContext jdevXmlContext = (JDevXmlContext) xmlContext;
          WebAppMetadataResolver metadataResolver = 
            (WebAppMetadataResolver) jdevXmlContext.getModel().getXmlMetadataResolver();

          // First we find the component containing this validate-length.
          Element componentElement = null; 
          // Walks up to the nearest JSF UI component only. The null check covers the document node
          // and unqualified elements on the way.
          Node nextUpTree = ownerElement.getParentNode(); 
          while (nextUpTree != null)
          {
            String namespace = nextUpTree.getNamespaceURI();
            if (namespace != null && 
                metadataResolver.isFacesNamespace(namespace) &&
                metadataResolver.isFacesUIComponent(nextUpTree))
            {
              componentElement = (Element) nextUpTree;
              break;                
            }
            nextUpTree = nextUpTree.getParentNode();                                          
          }
          
          // Now we determine if the component has a "required" attribute
          if (componentElement != null)
          {
            GrammarComponent gc = 
              metadataResolver.getGrammarComponent(componentElement);
            if (gc instanceof ElementDef)
            {
              ElementDef elementDef = (ElementDef) gc;
              AttributeDef requiredAttributeDef =
                elementDef.getAttributeDefByName(null, REQUIRED_ATTRIBUTE_NAME);

              // The component has a required attribute, so prompt the user
              // to set it        
              if (requiredAttributeDef != null)
              {                
                // Test to see if the attribute is missing first
                boolean setRequiredAttribute = false;
                String value = 
                  componentElement.getAttributeNS(null, REQUIRED_ATTRIBUTE_NAME); 
                // Boolean.valueOf accepts only "true", ignoring case. So "TRUE" counts as set,
                // while "yes" or an EL expression still triggers the prompt.
                if (value.length() != 0)
                {
                  // Do not prompt the user if the required attribute is already set
                  if (Boolean.valueOf(value))
                    setRequiredAttribute = true;
                }
                
                // Prompt the user only if the required attribute isn't set
                if (!setRequiredAttribute)
                {
                  String message = 
                    MessageFormat.format(JsfArb.getString
                                         (116), 
                                         componentElement.getLocalName());
                  if (MessageDialog.confirm(Ide.getMainWindow(),
                                            message, 
                                            JsfArb.getString
                                              (117), 
                                            null))
                  {
                    // Written with a null namespace as the string "true".
                    componentElement.setAttributeNS(null, REQUIRED_ATTRIBUTE_NAME,
                                                    Boolean.TRUE.toString());
                  }
                }
              }
            }
          }
        }
      }
    }
    // Always returns true, whether or not the user accepted the prompt.
    return true;
  }
}
