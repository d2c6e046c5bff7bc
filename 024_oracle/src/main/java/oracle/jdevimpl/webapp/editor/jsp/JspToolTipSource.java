/*
 * Builds hover tool tips for the JSP editor, extending the HTML tool tip source. getToolTipText
 * delegates to createToolTipText and then passes any text through the inherited processToolTip
 * with the node's namespace URI. Only foreign-content nodes get text: JSP scripting elements show
 * their script body, and other foreign elements show their qualified name unless the XML metadata
 * resolver marks them hidden. The resolver is reached through the editor saved by initExtension,
 * so that call must come first.
 */
package oracle.jdevimpl.webapp.editor.jsp;

import java.util.Collection;
import java.util.HashSet;

import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.html.HtmlToolTipSource;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

public class JspToolTipSource extends HtmlToolTipSource
{
    private static int JSP1_2_NAMESPACE_ID = 
        NamespaceManager.getInstance().getNamespaceId("http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd");
    
    
    public JspToolTipSource()
    {
        // no op.
    }
    

    public void initExtension(WebAppEditor editor)
    {
        // Kept for getMetadataResolver; without it, hovering over foreign content would throw a
        // NullPointerException.
        _editor = editor;
        super.initExtension(editor);
    }

    
    public String getToolTipText(EditPosition position)
    {
        if (position == null)
            return null;
        String toolTip = createToolTipText(position);
        // The namespace passed here comes from the position's node itself, not from the source
        // node used to build the text.
        if (toolTip != null)
            toolTip =  processToolTip(toolTip, position.getNode().getContentInfo().getNamespaceUri());
        return toolTip;
    }
    
    protected String createToolTipText(EditPosition position)
    {
        String t = null;
        ONode content = position.getNode().getSource();
        if (content == null)
            return null;
        
        if (content.isForeignContent())
        {
            String ns = content.getContentInfo().getNamespaceUri();
            if (ns != null && 
                NamespaceManager.getInstance().isJspCoreSyntax(ns) &&
                _sScriptingElements.contains(content.getName()))
            {
                t = getScriptingTooltip(content);
            }
            // Reached when the element is not a scripting element or its body is missing. For
            // example, a scriptlet with two children gets null from getScriptingTooltip and falls
            // back to its qualified name.
            if (!ModelUtil.hasLength(t))
            {
                XmlMetadataResolver resolver = getMetadataResolver();
                try
                {
                    // The read lock guards the isHidden query against concurrent model edits, and
                    // the finally block releases it even if the query throws.
                    resolver.getModel().acquireReadLock();
                    if (!resolver.isHidden(XmlDomUtils.getNodeFromONode(content)))
                        t = content.getQualifiedName();
                }
                finally
                { 
                    resolver.getModel().releaseReadLock();
                }
            }
            return t;
        }
        return null;
    }
    
    
    private String getScriptingTooltip(ONode fi)
    {
        // a single text child holds the script
        if (fi.getChildCount() == 1 &&
            fi.getChildAt(0).getOContentType() == 2)
        {
            return ((OTextContent)fi.getChildAt(0)).getText();
        }
        return null;
    }    
    
    private XmlMetadataResolver getMetadataResolver()
    {
        return _editor.getXmlContext().getModel().getXmlMetadataResolver();
    }

    
    /**
     * Local names of the JSP core elements whose script text is shown instead of their tag name.
     */
    private static Collection _sScriptingElements = new HashSet();
    static
    {
        _sScriptingElements.add("elExpression");    //no I18n
        _sScriptingElements.add("scriptlet");    //no I18n
        _sScriptingElements.add("declaration");    //no I18n
        _sScriptingElements.add("expression");    //no I18n
    }
    
    private WebAppEditor _editor;
}
