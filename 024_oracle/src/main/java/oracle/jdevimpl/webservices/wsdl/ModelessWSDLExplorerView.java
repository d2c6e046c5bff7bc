/*
 * Builds an explorer hierarchy for a WSDL document by grouping nodes under six fixed categories,
 * each named by an element local name. Categories are ordered by getCategories, and each one gets
 * a creation key, a pluralised capitalised display name, and no icon. The inner resolver created
 * by createXmlMetadataResolver treats the definitions root and category nodes as fixed: they
 * cannot be transferred, deleted, surrounded or converted, and category nodes are also immutable.
 * That resolver also hides text, comment, CDATA and processing-instruction nodes, and WSDL
 * documentation elements.
 */
package oracle.jdevimpl.webservices.wsdl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.view.CategorizedView;

import org.w3c.dom.Node;

/**
 * View for creating an explorer-style hierarchy for WSDL. The current focus
 * of this view is to establish the categories and their ordering.
 */
public class ModelessWSDLExplorerView extends CategorizedView
{
  protected List getCategories()
  {
    // Each name added here must match a branch in getCreationKeys and the local name that
    // getCategory returns for those elements.
    List categories = new ArrayList(6);
    
      categories.add("import");
      categories.add("types");
      categories.add("service");
      categories.add("binding");
      categories.add("portType");
      categories.add("message");
    
    return categories;
  }
  


  protected String getCategory(Node node)
  {
    // A node's category is its DOM local name, so a message element falls under "message".
    // getLocalName returns null for nodes made with DOM Level 1 create methods.
    return node.getLocalName();
  }


  protected List getCreationKeys(String category)
  {
    // See getCategories()
    if ("import".equals(category))
    {
      return Collections.singletonList(Constants.KEY_IMPORT);
    }
    if ("types".equals(category))
    {
      return Collections.singletonList(Constants.KEY_TYPES);
    }    
    if ("service".equals(category))
    {
      return Collections.singletonList(Constants.KEY_SERVICE);
    }    
    if ("binding".equals(category))
    {
      return Collections.singletonList(Constants.KEY_BINDING);
    }
    if ("portType".equals(category))
    {
      return Collections.singletonList(Constants.KEY_PORT_TYPE);
    }
    if ("message".equals(category))
    {
      return Collections.singletonList(Constants.KEY_MESSAGE);
    }
    // Any category not listed in getCategories has no creation keys.
    return null;
  }


  protected boolean isRootNode(XmlKey key, Node node)
  {
    // Only the key's local name is tested and the node is ignored, so every key named
    // "definitions" counts as the root.
    return "definitions".equals(key.getLocalName());
  }



  protected String getCategoryShortDisplayName(String category)
  {
    StringBuffer b = new StringBuffer( category );
    // The first letter is upper-cased, and an "s" is added unless the name already ends in one.
    // For example, "portType" becomes "PortTypes", "types" stays "Types", and "message" becomes
    // "Messages". An empty name throws at charAt(0).
    b.setCharAt( 0, Character.toUpperCase( b.charAt(0) ) );
    
    if ( b.charAt( b.length() - 1) != 's' )
    {
      b.append( 's' );
    }
    
    return b.toString();
  }



  protected String getCategoryMediumDisplayName(String category)
  {
    // Medium and long names both fall back to the short form, so all three display names are
    // identical.
    return getCategoryShortDisplayName( category );
  }
  
  protected String getCategoryLongDisplayName(String category)
  {
    return getCategoryMediumDisplayName( category );
  }


  protected String getCategorySmallIcon(String category)
  {
    // No category has a small icon.
    return null;
  }


  //------------------------------------------------------------------------------------------------  
  protected XmlMetadataResolver createXmlMetadataResolver(MetadataEvaluator me)
  {
    return new WSDLExplorerResolver(me, this);
  }
  
  //------------------------------------------------------------------------------------------------  
  static boolean isCategoryNodeKey(ModelessWSDLExplorerView view, XmlKey key)
  {
    // Static helper that runs the CategorizedView category-key test for a given view.
    return ((CategorizedView)view).isCategoryNodeKey(key);
  }
  
  //------------------------------------------------------------------------------------------------  
  private class WSDLExplorerResolver extends XmlMetadataResolver
  {
    public WSDLExplorerResolver(MetadataEvaluator evaluator, XmlView view)
    {
      super(evaluator, view);
    }

    protected boolean isTransferableImpl(XmlKey key, Node node)
    {
      // Root and category nodes are refused before the base resolver is asked. Other nodes get the
      // inherited answer.
      return(_isRootOrCategory(key, node)) ? false : 
                                             super.isTransferableImpl(key, node);
    }

    protected boolean isDeletableImpl(XmlKey key, Node node)
    {
      return(_isRootOrCategory(key, node)) ? false :
                                             super.isDeletableImpl(key, node);
    }

    protected boolean isImmutableImpl(XmlKey key, Node node)
    {
       // Only category keys are forced immutable; the root is left to the base resolver here.
       return(isCategoryNodeKey(key))? true : super.isImmutableImpl(key, node);
    }

    public boolean isSurroundable(Node[] nodes)
    {
      // A null or empty selection cannot be surrounded.
      if (nodes == null || nodes.length == 0) return false;

      for (int i = 0; i < nodes.length; i++)
      {
        XmlKey key = getNodeXmlKey(nodes[i]);
        // One root or category node anywhere in the selection rejects the whole selection.
        if(_isRootOrCategory(key, nodes[i])) return false;
      }

      return super.isSurroundable(nodes);
    }

    public boolean isConvertible(Node n)
    {
      // A null node is never convertible.
      if (n == null) return false;

      XmlKey key = getNodeXmlKey(n);
      return(_isRootOrCategory(key, n)) ? false :
                                           super.isConvertible(n);
    }

    private boolean _isRootOrCategory(XmlKey key, Node node)
    {
      return isRootNode(key, node) || isCategoryNodeKey(key);
    }
    
    /**
     * Node-type checks come first. The documentation test needs both a namespace and an element
     * QName; when either is null, the decision goes to the base resolver.
     */
    protected boolean isHiddenImpl(Node node, XmlKey key)
    {
      // Hide processing instructions, text, CDATA sections, comments and
      // WSDL documentation elements.
      if ((key.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE) ||
          (key.getNodeType() == Node.TEXT_NODE) ||
          (key.getNodeType() == Node.CDATA_SECTION_NODE) ||
          (key.getNodeType() == Node.COMMENT_NODE))
          return true;
      else if ((key.getNamespace() != null) && (key.getElementQName() != null) &&
               (key.getNamespace().equals("http://schemas.xmlsoap.org/wsdl/")) &&
               (key.getElementQName().getName().equals("documentation"))) {
               return true;
     }else  return super.isHiddenImpl(node, key);
    }
  }
}
