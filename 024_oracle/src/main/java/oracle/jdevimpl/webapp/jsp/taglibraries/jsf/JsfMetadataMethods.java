package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Metadata helper methods for JSF tags.
 */
public final class JsfMetadataMethods
{
  // Prohibit construction to enforce the utility class design pattern
  private JsfMetadataMethods()
  {
  }

  /**
   * <p> 
   * <strong>Purpose:</strong> Help methods to determine the property value to 
   * show at design time for an column with a header facet with a 
   * &lt;h:outputText&gt; component. This might be something like for x:column;
   *
   * <code>
   *   &lt;x:column sortable="true" filterExpression="#{row.birthButler}" >
   *     &lt;f:facet name="header"> 
   *       &lt;h:outputText ... value="Birth Butler"/>
   *     &lt;/f:facet> 
   *   ...
   * </code>
   * <p>
   * @param columnNode DOM component node of the column tag, e.g. x:column, or null
   * @param context the XML context whose model supplies the metadata resolver
   * @return Returns the value String from the value attribute of the first
   *         element in the header facet if it is a faces value holder, or
   *         null if there is none or it is empty.
   */
  public static String getHColumnFavoritePropertyValueOverride(Node columnNode, XmlContext context)
  {
    // Stays null when there is no header facet or when its first element is not a value holder.
    String value = null;

    if (columnNode != null) 
    {
      // look for the <f:facet name="header">
      Element columnElement = (Element) columnNode;
      // Only direct children of the column are searched.
      for (Node child = columnElement.getFirstChild(); child != null; child = child.getNextSibling()) 
      {
        if (child.getNodeType() == Node.ELEMENT_NODE) 
        {
          // Is this the f:facet element?
          String URI = child.getNamespaceURI();
          String localName = child.getLocalName();
          // The namespace URI and local name are matched, so any prefix bound to the core URI
          // counts. An element without namespace information has a null URI and never matches.
          if ("http://java.sun.com/jsf/core".equals(URI) && "facet".equals(localName)) 
          {
             Element facetElement = (Element) child;
             String facetName = facetElement.getAttribute("name");
             // getAttribute returns an empty string, not null, when the attribute is absent, so
             // this cannot throw.
             if (facetName.equals("header")) 
             {
               // read the value attribute of the first child element
               for (child = facetElement.getFirstChild(); child != null; 
                    child = child.getNextSibling()) 
               {
                 // Only the first element child of the facet is examined.
                 if (child.getNodeType() == Node.ELEMENT_NODE) 
                 {
                   // query model to see if this is a value holder 
                   // and take its value
                   XmlMetadataResolver xmlMetadataResolver = context.getModel().getXmlMetadataResolver();
                   // Any other resolver type leaves the result null.
                   if (xmlMetadataResolver instanceof JspMetadataResolver)
                   {
                    JspMetadataResolver jspMetadataResolver = (JspMetadataResolver) xmlMetadataResolver;
                    if (jspMetadataResolver.isFacesValueHolder(jspMetadataResolver.getNodeXmlKey(child)))
                    {
                      value = ((Element)child).getAttribute("value");
                      // Do not return empty string, return null
                      if (value.length() == 0) 
                      {
                        value = null;
                      }
                    }
                   }
                   // Stops at the first element whether or not it is a value holder.
                   break;
                 }
               }
               // Only the first header facet is used.
               break;
             }
           }
         }
       }
     }
 
     return value;
   }
}
