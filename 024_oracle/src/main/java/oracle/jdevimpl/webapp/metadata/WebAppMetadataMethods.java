/*
 * Supplies default metadata values for web-page XML nodes: a navigator label, JSF component and
 * renderer types, and flags for whether a node renders its children, is a Faces UI component, or
 * belongs to a Faces tag library. Each method is static and stateless; the only shared value is
 * the constant for the JSF core view tag. Most methods need a JDevXmlContext with a project,
 * because the Faces tag mappers are looked up per project, and they fall back to null or FALSE
 * without one.
 */
package oracle.jdevimpl.webapp.metadata;

import java.util.Iterator;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.faces.metadata.FacesJspTagMapper;
import oracle.jdevimpl.webapp.faces.metadata.FacesMetadataUtils;
import oracle.jdevimpl.webapp.jsp.libraries.LocalLibraryMetadataGrammarProvider;
import oracle.jdevimpl.webapp.jsp.metadata.JspProjectMetadataRegistry;

import org.w3c.dom.Node;

public final class WebAppMetadataMethods
{

  /**
   * Creates a string <element-name> - <default-attribute-value>
   * to be used in the navigator for web models.
   * @param key metadata lookup key
   * @param context the xml context of the node
   * @return the resolved default short display name of the node
   */
  public static String getDefaultElementShortDescription(XmlKey key,
                                                         XmlContext context)
  {
    // Node type 1 is the DOM element type, so attributes and other node kinds get no label; a null
    // context also yields null.
    if (context != null && key.getNodeType() == 1)
    {
      ElementDef elDef = (ElementDef)context.getModel().getGrammarComponent(key);
      if (elDef != null)
      {
        QualifiedName elQName = elDef.getQualifiedName();
        // A qualified name can carry a fixed attribute value, and a suffix is produced only when
        // that value is non-empty.
        String fixedAttrValue = elQName.getAttributeValue();
        if (ModelUtil.hasLength(fixedAttrValue))
        {
          // When a favorite property exists, it must name the same attribute (same namespace and
          // local name) as the fixed one, otherwise no label is produced.
          XmlKey favoriteAttr =
            context.getModel().getXmlMetadataResolver().getFavoriteProperty(key);
          // verify that favorite attr is same as fixed attr;
          // if no favorite attr, then just use fixed attr
          if (favoriteAttr == null ||
              ModelUtil.areEqual(elQName.getAttributeNamespace(), favoriteAttr.getTargetNamespace()) &&
              ModelUtil.areEqual(elQName.getAttributeName(), favoriteAttr.getLocalName()))
          {
            String elName = _XMLEF_getDefaultShortDisplayName(key);
            // For example, an element key with local name input and fixed attribute value submit
            // gives "input - submit".
            return elName + " - " + fixedAttrValue;
          }
        }
      }
    }
    // Null means no default label, reached whenever any check above fails.
    return null;
  }

  // default display name of a node, by DOM node type
  private static String _XMLEF_getDefaultShortDisplayName(XmlKey key)
  {
    String name = "";

    // Cases 1 to 12 follow the DOM Node type numbers; any type not listed leaves the empty string.
    switch (key.getNodeType())
    {
      case 0 :
        // this is weird - but no idea what the right name is here
        name = key.getTargetNamespace();
        break;
      case 1 :
        name = key.getLocalName();
        break;
      case 2 :
        name = key.getLocalName();
        break;
      case 3 :
        name = "#text";
        break;
      case 4 :
        name = "#cdata-section";
        break;
      case 5 :
        name = "#entity-reference";
        break;
      case 6 :
        name = "#entity";
        break;
      case 7 :
        name = "#processing-instruction";
        break;
      case 8 :
        name = "#comment";
        break;
      case 9 :
        name = "#document";
        break;
      case 10 :
        name = "#document-type";
        break;
      case 11 :
        name = "#document-fragment";
        break;
      case 12 :
        name = "#notation";
        break;
    }
    return name;
  }

  /**
   * Component type
   */
  public static String getDefaultComponentType(XmlKey key, XmlContext context)
  {
    // Only a JDev context exposes a project, and the tag mapper is obtained per project, so other
    // contexts or a missing project return null.
    if (context instanceof JDevXmlContext)
    {
      JDevXmlContext jDevContext = (JDevXmlContext)context;
      Project prj = jDevContext.getProject();
      if (prj != null)
      {
        FacesJspTagMapper mapper =
          FacesMetadataUtils.getFacesJspTagMapper(prj);
        return mapper.getComponentType(key);
      }
    }
    return null;
  }

  /**
   * Renderer type
   */
  public static String getDefaultRendererType(XmlKey key, XmlContext context)
  {
    // Same lookup path as the component type method, but asks the mapper for the renderer type.
    if (context instanceof JDevXmlContext)
    {
      JDevXmlContext jDevContext = (JDevXmlContext)context;
      Project prj = jDevContext.getProject();
      if (prj != null)
      {
        FacesJspTagMapper mapper =
          FacesMetadataUtils.getFacesJspTagMapper(prj);
        return mapper.getRendererType(key);
      }
    }
    return null;
  }

  public static Boolean getDefaultRendersChildren(Node node,
                                                  XmlKey key,
                                                  XmlContext context)
  {
    if (context instanceof JDevXmlContext)
    {
      JDevXmlContext jDevContext = (JDevXmlContext)context;
      Project prj = jDevContext.getProject();
      if (prj != null)
      {
        // ask the JSP registry's faces tag mapper extension
        JspProjectMetadataRegistry.FacesJspTagMapperExtension extFacesMapper =
          JspProjectMetadataRegistry.getRegistry().getFacesJspTagMapperExtension(prj);

        // Unlike the two methods above, this goes through the JSP registry's mapper extension and
        // passes the node and context along.
        return extFacesMapper.getRendersChildren(node, key, context);
      }
    }
    // Without a JDev project the answer is FALSE rather than null.
    return Boolean.FALSE;
  }

  /**
   * JSP Tag Library property of a tag implementing UIComponent
   */
  public static Boolean getDefaultIsFacesUIComponent(XmlKey key,
                                                     XmlContext context)
  {
    // special case for the JSF f:view tag
    if (key.getElementQName() != null &&
        VIEW_TAG_NAME.equals(key.getElementQName()))
      return Boolean.TRUE;
    // end special case

    WebAppMetadataResolver resolver = null;
    // Only a WebAppMetadataResolver can answer the Faces component type question; any other
    // resolver, or a null context, gives FALSE.
    if (context != null &&
        context.getModel().getXmlMetadataResolver() instanceof WebAppMetadataResolver)
      resolver =
          (WebAppMetadataResolver)context.getModel().getXmlMetadataResolver();

    if (resolver == null)
      return Boolean.FALSE;

    // A tag counts as a UI component when its Faces component type resolves to a non-null value.
    boolean isFacesUIComponent = resolver.getFacesComponentType(key) != null;
    return isFacesUIComponent;
  }

  /**
   * JSP Tag Library property of a tag library
   */
  public static Boolean getDefaultIsFacesTagLib(XmlKey key,
                                                MetadataEvaluator evaluator,
                                                Project project)
  {
    // The tag-library-namespace item is read first; a null result is treated the same as false.
    Boolean isTagLibNS =
      (Boolean)evaluator.getMetadataItem(key, MetadataItemNames.TAG_LIBRARY_NAMESPACE,
                                         null);
    if (isTagLibNS != null && isTagLibNS)
    {
      String uri = key.getTargetNamespace();
      // The grammar comes from the project's local library provider, looked up by the key's target
      // namespace; an unknown namespace gives FALSE.
      GrammarProvider gp =
        LocalLibraryMetadataGrammarProvider.getProvider(project);
      Grammar grammar = gp.getGrammarForNamespace(uri);
      if (grammar != null)
      {
        JspProjectMetadataRegistry.FacesJspTagMapperExtension extFacesMapper =
            JspProjectMetadataRegistry.getRegistry().getFacesJspTagMapperExtension(project);
        // Scans the library's element definitions and returns TRUE at the first one the mapper
        // reports as a UI component; an empty grammar ends in FALSE.
        Iterator elements = grammar.getElementDefs().iterator();
        while (elements.hasNext())
        {
          ElementDef element = (ElementDef)elements.next();
          // Each definition's qualified name is turned into an element key because the mapper
          // judges keys, not definitions.
          XmlKey elementKey =
            ImmutableXmlKey.createElementKey(element.getQualifiedName());
          if (extFacesMapper.isUIComponent(elementKey))
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
      }
      else
        return Boolean.FALSE;
    }
    else
      return Boolean.FALSE;
  }

  /**
   * The f:view tag in the JSF core namespace, which getDefaultIsFacesUIComponent always reports as
   * a UI component before consulting any resolver.
   */
  private static final QualifiedName VIEW_TAG_NAME =
    QualifiedName.getQualifiedName("http://java.sun.com/jsf/core", "view");

}
