/*
 * Adds HTML rules to the web app metadata resolver, and createWebAppResolver makes further
 * resolvers of this same type. It marks style, script and pre content as preformatted and hides
 * the all palette page for HTML grammars. It limits where the search for a valid parent may go.
 * Comments get a localized name and group from HtmlResourceBundle, the html element keeps a fixed
 * document position, and HTML elements get help topic ids built from their names.
 */
package oracle.jdevimpl.webapp.html;

import java.util.ResourceBundle;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.metadata.annotations.HtmlResourceBundle;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Node;

public class HtmlMetadataResolver extends WebAppMetadataResolver
{
  public HtmlMetadataResolver(MetadataEvaluator eval,
                               AbstractModel model)
   
    {
        super(eval, model);

    }

     protected WebAppMetadataResolver createWebAppResolver(MetadataEvaluator eval, AbstractModel model){
        return new HtmlMetadataResolver(eval, model);
     }
 
     /**
      * True for style and script nodes and for any node that is a pre element or lies inside one,
      * as found by XmlDomUtils.getAncestorOrNode.
      */
     public boolean isPreformated(Node node){
         Object nodeId = MetadataUtils.getNodeId(node);
         return HtmlMetadataKeys.STYLE_EL.equals(nodeId) || 
                HtmlMetadataKeys.SCRIPT_EL.equals(nodeId) || 
                XmlDomUtils.getAncestorOrNode(node, HtmlMetadataKeys.PRE_EL) != null;     
     }
     
 
    protected boolean isAllPalettePageDisplayedForGrammarImpl(Grammar g) {
        // html grammars don't display the "all" palette page
        return !(NamespaceManager.getInstance().isHtmlNamespace(g));
    }
    
     // Decides whether the search for a valid parent container goes on past this html node.
     protected boolean shouldContinueSearchForValidParent(Node aRootNode, int childCount, ElementDef potentialChild){
         // Same-element check: when the potential child is an HTML element with the same grammar
         // component as aRootNode, only p, pre and li nest freely. Any other such element is
         // allowed only when childCount is 0 or equals the child count. Example: a div going into
         // a div with 3 children passes at 0 or 3 and fails at 1.
         if(potentialChild != null && NamespaceManager.getInstance().isHtmlNamespace(potentialChild.getTargetNamespace(), getContext().getGrammarProvider())){
            GrammarComponent current = getGrammarComponent(aRootNode);
             if(ModelUtil.areEqual(current, potentialChild)){
                 if(!("p".equalsIgnoreCase(potentialChild.getName())) && 
                    !("pre".equalsIgnoreCase(potentialChild.getName())) &&
                    !("li".equalsIgnoreCase(potentialChild.getName()))){
                     //allow matches only on 1st or last child
                     return childCount == 0 || childCount == XmlDomUtils.getChildCount(aRootNode);
                 }
             }
         }
        
         // The search stops at HTML-namespace html, head, table, legend and body elements,
         // compared case-insensitively.
         if (aRootNode.getNodeType() == Node.ELEMENT_NODE &&
             NamespaceManager.getInstance().isHtmlNamespace(aRootNode.getNamespaceURI(), getContext().getGrammarProvider()) &&
             ((aRootNode.getLocalName().equalsIgnoreCase("html"))
               ||
               (aRootNode.getLocalName().equalsIgnoreCase("head"))
               ||
               (aRootNode.getLocalName().equalsIgnoreCase("table"))
               ||
               (aRootNode.getLocalName().equalsIgnoreCase("legend"))
               ||
               (aRootNode.getLocalName().equalsIgnoreCase("body"))
               )
             )         
         {
             return false;
         }                  
         // Any other node follows the web app resolver's rules.
         return super.shouldContinueSearchForValidParent(aRootNode, childCount, potentialChild);
     }
     
  protected String getShortDisplayNameImpl(Node contextNode, XmlKey forKey) {
    // For comment keys the inherited name is replaced by the localized comment tag name from
    // HtmlResourceBundle.
    String dn = super.getShortDisplayNameImpl(contextNode, forKey);
    if (forKey.getNodeType() == Node.COMMENT_NODE) {
      ResourceBundle b = ResourceBundle.getBundle("oracle.jdevimpl.webapp.metadata.annotations.HtmlResourceBundle");  
      return b.getString(HtmlResourceBundle.HTML_COMMENT_TAG_DISPLAY_NAME_KEY);
    }
    return dn;
  }
  
  protected String getGroupImpl(Node contextNode, XmlKey forKey) {
    // Comments are grouped under the bundle's common display name; all other keys keep the
    // inherited group.
    if (forKey.getNodeType() == Node.COMMENT_NODE) {
      ResourceBundle b = ResourceBundle.getBundle("oracle.jdevimpl.webapp.metadata.annotations.HtmlResourceBundle");  
      return b.getString(HtmlResourceBundle.HTML_COMMON_DISPLAY_NAME_KEY);
    }
    return super.getGroupImpl(contextNode, forKey);
  }
  
  protected boolean hasFixedDocumentPos(XmlKey childKey) {
    // The html element always counts as fixed in position, in addition to whatever the superclass
    // already fixes.
    return (MetadataUtils.areEqual(childKey, HtmlMetadataKeys.HTML_EL)) || super.hasFixedDocumentPos(childKey);
    }

      /**
       * For html elements the help topic id is "html" plus the lower-cased
       * local name of the key argument.
       *
       * @param key the element key
       * @return the help topic id
       */
      protected String getElementHelpTopicId(XmlKey key) {
          // Example: an element named TABLE in an HTML namespace gets help topic htmltable; a null
          // local name or a non-HTML namespace uses the superclass id.
          String ns = key.getTargetNamespace();
          if (NamespaceManager.getInstance().isHtmlNamespace(ns, getContext().getGrammarProvider())) {
              String elName = key.getLocalName();
              if (elName != null) {
                  return "html" + elName.toLowerCase();
              }
          }
          return super.getElementHelpTopicId(key);
      }

  
    
    
}
