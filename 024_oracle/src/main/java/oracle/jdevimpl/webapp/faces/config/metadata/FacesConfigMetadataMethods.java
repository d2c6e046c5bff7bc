package oracle.jdevimpl.webapp.faces.config.metadata;

import java.util.ResourceBundle;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper methods needed by the faces-config metadata.
 */
public class FacesConfigMetadataMethods 
{
 /*
  * Helper method needed by metadata to fetch
  * the description for the given element.
  */
  public static String getDescription(XmlKey key, Node node) 
  {
    // Only elements get descriptions; attributes and other node types yield an empty string.
    if (key.getNodeType() == Node.ELEMENT_NODE) 
    {
      try 
      {
        ResourceBundle b = 
          ResourceBundle.getBundle(
                            "oracle.jdevimpl.webapp.faces.config.resource.FacesConfigDescBundle");
        // For example, managed-bean becomes DESC_MANAGED-BEAN.
        String resourceKey = "DESC_" + key.getLocalName().toUpperCase(java.util.Locale.ENGLISH);
        return b.getString(resourceKey);
      }
      catch (Throwable t) 
      { 
        // ignore 
      }
    }
    // An empty string is returned both for non-elements and for a missing bundle or key.
    return "";
  }
  
  /*
   * Helper method used to return the translated element names.
   */ 
  public static String getDisplayName(XmlKey key, Node node) 
  {
    if (key.getNodeType() == Node.ELEMENT_NODE) 
    {
      try 
      {
        ResourceBundle b = 
          ResourceBundle.getBundle(
                            "oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle");
        // For example, managed-bean becomes display_managed-bean. If the lookup fails, the raw
        // local name is returned.
        String resourceKey = "display_" + key.getLocalName().toLowerCase();
        return b.getString(resourceKey);
      }
      catch (Throwable t) 
      { 
        // ignore
      }
    }
    return key.getLocalName();
  }

  
 /*
  * Helper method needed by metadata returning the
  * value of the text node from the <display-name> element
  * if it exists, else from the given child element, else
  * the key's local name is returned.
  */
  public static String getTextNodeValue(XmlKey key, 
                                        Node node, 
                                        String childName) 
  {
    // With no node, only the key's own name is available.
    if (node == null) 
    {
      return key.getLocalName();
    }
    String value = _getTextNodeValue(node, "display-name");
    if (value != null) 
    {
      return value;
    }
    value = _getTextNodeValue(node, childName);
    if (value != null) 
    {
      return value;
    }
    return key.getLocalName();
  }


  /**
   * helper method needed by metadata to return the help topic of the
   * property-name/class XmlKey.
   */
  public static String getPropertyNameClassHelpTopic(XmlKey key, Node node)
  {
    if ("property-name".equals(key.getLocalName()))
    {
      if (node == null)
        return "f1_sfcf_managedproperty_propertyname_html"; 

      // A property-name under property gets the property topic; under any other parent it gets the
      // managed-property topic. Any key other than property-name is treated as property-class.
      if ("property".equals(node.getParentNode().getLocalName()))
        return "f1_sfcf_property_propertyname_html";
      else
        return "f1_sfcf_managedproperty_propertyname_html"; 
    }
    else
    {
      if (node == null)
        return "f1_sfcf_managedproperty_propertyclass_html"; 

      if ("property".equals(node.getParentNode().getLocalName()))
        return "f1_sfcf_property_propertyclass_html";
      else
        return "f1_sfcf_managedproperty_propertyclass_html"; 
    }
  }
  /**
   * helper method needed by metadata to return the help topic of the
   * default-value/suggested-value XmlKey.
   */
  public static String getSuggestedDefaultValueHelpTopic(XmlKey key, Node node)
  {
    // Any key other than default-value is treated as suggested-value. A non-null node must have a
    // parent.
    if ("default-value".equals(key.getLocalName()))
    {
      if (node == null)
        return "f1_sfcf_attribute_defaultvalue_html"; 

      if ("property".equals(node.getParentNode().getLocalName()))
        return "f1_sfcf_property_defaultvalue_html";
      else
        return "f1_sfcf_attribute_defaultvalue_html"; 
    }
    else
    {
      if (node == null)
        return "f1_sfcf_attribute_suggestedvalue_html"; 

      if ("property".equals(node.getParentNode().getLocalName()))
        return "f1_sfcf_property_suggestedvalue_html";
      else
        return "f1_sfcf_attribute_suggestedvalue_html"; 
    }
  }
  
  private static String _getTextNodeValue(Node node, String childName) 
  {
    // A null childName reads the text of the node itself.
    Node child = (childName == null) ? node :
      DomUtils.getNamedChild(node, node.getNamespaceURI(), childName);
    if (child == null) 
    {
      return null;
    }
    if (child.hasChildNodes()) 
    {
      NodeList children = child.getChildNodes();
      for (int i = 0; i < children.getLength(); i++) 
      {
        Node n = children.item(i);
        // Only the first plain text child is used; CDATA sections have a different node type and
        // are skipped. For example, a validator with display-name Range yields "validator -
        // Range".
        if (n.getNodeType() == Node.TEXT_NODE) 
        {
          return (node.getLocalName() + " - " + n.getNodeValue());
        }
      }
    }
    return null;
  }
  
}
