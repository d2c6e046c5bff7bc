/*
 * Presents the HTML model in the explorer as a filtered view that sets apart hidden template nodes
 * and neither requires a valid model nor validates transactions. Its metadata evaluator overrides
 * only the medium display name of elements and of comments that open template editable regions.
 * Every other metadata request, and all pseudo keys, go to the base model's own evaluator.
 */
package oracle.jdevimpl.webapp.html;

import java.util.Collection;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.view.FilteredView;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.template.TemplateUtils;

import org.w3c.dom.Node;

/**
 * The view type for the xhtml file, this view filters some of the nodes.
 */
public class HtmlExplorerView extends FilteredView {
    
    /**
     * Hidden template nodes, as judged by TemplateUtils, return 2, and every other node returns 1.
     */
    protected short acceptNode(Node n) {
    boolean isHiddenNode = TemplateUtils.isHiddenTemplateNode(n);
    return isHiddenNode ? (short)2 : (short)1;    
    }

    public boolean requiresValidModel() {
        return false;
    }

    protected boolean validatesTransactions() {
        return false;
    }
    
    protected MetadataEvaluator createMetadataEvaluator() {
        return new ExplorerMetadataEvaluator();
    }
    
  private class ExplorerMetadataEvaluator implements MetadataEvaluator {

    /**
     * Elements show their node name formatted with the favorite property value, and comments that
     * begin an editable region use TemplateUtils formatting. A null label, any other comment and
     * every other key fall through to the base model's evaluator.
     */
    public Object getMetadataItem(Object model, Object itemKey, Node context) {
        QualifiedName qname = (QualifiedName) itemKey;
        if (qname != null && qname.getName().equals("mediumDisplayName") && context != null) {
          if (context.getNodeType() == Node.ELEMENT_NODE) {
            String label = context.getNodeName();
            if (label != null) {
                String s = MetadataUtils.formatFavoriteAttribute(label, getModelMetadataResolver().getFavoritePropertyValue(context));
                return s;
            }
          } else if (context.getNodeType() == Node.COMMENT_NODE) {
              if (TemplateUtils.isTemplateEditableRegionBegin(context)) {
                  return TemplateUtils.formatEditableRegion(context);
                }
        }
        }        
        return getModelMetadataEvaluator().getMetadataItem(model, itemKey, context);
    }

    public Collection getPseudoXmlKeys(Object parent) {
        return getModelMetadataEvaluator().getPseudoXmlKeys(parent);
    }
    
    /**
     * Reads metadata from the base model rather than from this filtered view.
     */
    private XmlMetadataResolver getModelMetadataResolver() {
        return getBaseModel().getXmlMetadataResolver();
    }

    private MetadataEvaluator getModelMetadataEvaluator() {
        return getModelMetadataResolver().getMetadataEvaluator();
    }    
  }    
}
