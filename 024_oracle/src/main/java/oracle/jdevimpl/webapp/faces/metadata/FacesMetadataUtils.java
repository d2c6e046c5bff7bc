package oracle.jdevimpl.webapp.faces.metadata;

import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.jsp.metadata.JspProjectMetadataRegistry;

import org.w3c.dom.Node;

/**
 * Various utility methods related to faces metadata.
 */
public final class FacesMetadataUtils
{
  /**
  * Returns the project specific FacesJspTagMapper.
  *
  * @param project the project that contains the files of interest
  * @return the project specific FacesJspTagMapper
  */
  public static FacesJspTagMapper getFacesJspTagMapper(Project project) {
        // Each project gets its own tag mapper from the registry.
        return JspProjectMetadataRegistry.getRegistry().getFacesJspTagMapper(project);
  }
  
  /**
   * Returns a {@code oracle.jdeveloper.faces.model.property.Property}
   * whose name maps to the attribute indicated by the specified {@code
   * org.w3c.dom.Node}.
   *  @param context the context whose model supplies the node's key
   *  @param node the node for an attribute whose corresponding {@code
   *  Property} is sought.
   *  @return the corresponding {@code Property} or null if the node is not
   *          an attribute node
   */
  public static Property
    getProperty(JDevXmlContext context, Node node)
  {
    Property property = null;
    if (node != null)
    {
      // Only attribute nodes can have a property; any other node type gives null.
      if (node.getNodeType() ==  Node.ATTRIBUTE_NODE)
      {
        XmlKey key = context.getModel().getNodeXmlKey(node);
        property = getProperty(context, key);
      }
    }
    return property;
  }


  /**
   * Returns a {@code oracle.jdeveloper.faces.model.property.Property}
   * whose name maps to the attribute indicated by the specified {@code
   * oracle.bali.xml.metadata.XmlKey}.
   *  @param context the context whose project is searched
   *  @param key the {@code XmlKey} for an attribute
   *  whose corresponding {@code Property} is sought.
   *  @return the corresponding {@code Property} or null if the key is null
   *  or not an attribute key
   */
  public static Property 
    getProperty(JDevXmlContext context, XmlKey key)
  {
    Project project = context.getProject();
    return getProperty(project, key);
  }
  
  /**
   * Returns a {@code oracle.jdeveloper.faces.model.property.Property}
   * whose name maps to the attribute indicated by the specified {@code
   * oracle.bali.xml.metadata.XmlKey}.
   *  @param project Project
   *  @param key for an attribute
   *  whose corresponding {@code Property} is sought.
   *  @return the corresponding {@code Property} or null if key is not
   *  at least a attribute key or not metadata associated with
   *  the attribute 
   */
  public static Property getProperty(final Project project, final XmlKey key)
  {
    // A null key or a key that is not an attribute key gives null.
    if (key != null && key.getNodeType() ==  Node.ATTRIBUTE_NODE)
    {
      FacesConfig fc = FacesConfigNode.getMergedFacesConfig(project);
      FacesJspTagMapper mapper = getFacesJspTagMapper(project);
      QualifiedName tagName = key.getElementQName();
      if (tagName != null)
      {
        // The component type is looked up with an element key for the attribute's owning tag, not
        // with the attribute key itself.
        XmlKey tagKey = ImmutableXmlKey.createElementKey(tagName);
        String componentType = mapper.getComponentType(tagKey); 
        if (componentType != null)
        {
          Component comp = fc.getComponentByType(componentType);
          if (comp != null)
          {
            // The property is matched by the attribute's local name, so any prefix is ignored.
            return comp.getPropertyByName(key.getLocalName());
          }
        }
      }
    } 
    return null;
  }
  
  /**
   * Returns the set of values associated with the specified {@code
   * org.w3c.dom.Node} representing an attribute.
   * <p> 
   * Currently only Faces specified attributes are supported. 
   * @param context the context from which to locate the property
   * @param node representing an XML attribute.
   * @return an array with the possible values for the specified attribute
   *  or null if attribute has not declared values or no associated metadata.
   */
  public static String[] 
    getAttributeValues(JDevXmlContext context, Node node)
  {
    Property p = getProperty(context, node);
    return getAttributeValues(p);
  }

  /**
   * Returns the set of values associated with the specified {@code
   * oracle.bali.xml.metadata.XmlKey} for an attribute.
   * <p> 
   * Currently only Faces specified attributes are supported. 
   * @param context the context from which to locate the property
   * @param key the {@code XmlKey} for an attribute whose possible values
   *  are sought
   * @return an array with the possible values for the specified attribute
   *  or null if attribute has not declared values or no associated metadata.
  */
  public static String[] getAttributeValues(JDevXmlContext context, XmlKey key)
  {
    Property p = getProperty(context, key);
    return getAttributeValues(p);
  }


  /**
   * Returns the set of values associated with the specified {@code
   * Property} 
   * @param p Property to attempt to find possible values for
   * @return an array with the possible values for the specified property
   *  or null if property has not declared values or no associated metadata.
   */
  public static String[] getAttributeValues(Property p)
  {
    String values[] = null;
    if (p != null)
    {
      String s = findMetadataValue(p, "attribute-values");//NOI18N
      // Values are split on single spaces after trimming. "a b  c" gives "a", "b", "", "c",
      // because two spaces leave an empty entry. Tabs are not separators.
      values =  (s == null) ? null : s.trim().split(_SEPARATOR);
    } 
    return values;
  }
 
  /**
   * Retrieves the value of the specified metadata for the specified {@code
   * Property}.
   * @param property the property whose metadata is searched
   * @param metadataName the name of the metadata to retrieve
   * @return value or null 
   */
  public static final String findMetadataValue(Property property,
                                               String metadataName)
  {
    if (property == null)
      return null;

    // Property metadata items sit under "property-metadata" elements in the property's extensions.
    return findMetadataValue(property.getPropertyExtensions(), 
                             "property-metadata", // NOI18N
                             metadataName);
  }

  /**
   * Retrieves the value of the specified metadata type for the specified
   * {@code List} of {@code Extension}s.
   * @param extensions List of {@code Extension}s in which to search
   * @param metadataType the name of metadata type to search in
   * @param metadataName the name of the metadata item to retrieve
   * @return null or the metadata item's value
   */
  public static final String findMetadataValue(List extensions,
                                               String metadataType,
                                               String metadataName)
  {
    if (extensions == null)
      return null;

    Iterator extensionIterator = extensions.iterator();
    while (extensionIterator.hasNext())
    {
      Extension ext = (Extension)extensionIterator.next();
      Object extObject = ext.getExtension();

      // An extension whose payload is not a DOM node cannot hold metadata and is skipped.
      if (!(extObject instanceof Node))
      {
        continue;
      }

      Node extNode = (Node)extObject;

      // walk forwards through the siblings
      while (extNode != null)
      {
        // The extension node and all of its following siblings are searched. Elements match on
        // local name only, and the namespace is ignored.
        if ((extNode.getNodeType() == Node.ELEMENT_NODE) &&
            (metadataType.equals(extNode.getLocalName())))
        {
          for (Node metadataItem = extNode.getFirstChild();
               metadataItem != null;
               metadataItem = metadataItem.getNextSibling())
          {
            if ((metadataItem.getNodeType() == Node.ELEMENT_NODE) &&
                (metadataName.equals(metadataItem.getLocalName())))
            {
              // The first matching item wins, in list order and then sibling order; later
              // duplicates are never read.
              return DomUtils.getTextNodeValue(metadataItem);
            }
          }
          // A metadata type element without the item does not end the search; later siblings and
          // extensions are still checked.
          extNode = extNode.getNextSibling();
        }
        else
        {
          extNode = extNode.getNextSibling();
          continue;
        }
      }
    }

    return null;
  }


  /**   Hidden constructor for final helper class
   */
  private FacesMetadataUtils()
  {
  }

  /** metadata value separator */
  private static final String _SEPARATOR = " ";//NOI18N
}
