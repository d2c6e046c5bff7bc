package oracle.jdevimpl.webapp.html;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.jdev.palette.JDevPaletteGui;
import oracle.bali.xml.model.XmlView;
import oracle.ide.palette.Palette;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

/**
 * Extends the standard palette gui behavior with the following differences:
 * <ul>
 * <li>Html grammars get the node type of the document prepended to their
 * node types.</li>
 * <li>We filter pages of kind html:* to only show one page, the page for the
 * primary namespace.
 * </ul>
 */
public class HtmlPaletteGui extends JDevPaletteGui {
    /**
     * Set only in ensurePalettePagesAdded, and null before that first call.
     */
    private String _htmlNamespace;

    public HtmlPaletteGui(XmlView view) {
        super(view);
    }

    protected void ensurePalettePagesAdded(Palette palette, GrammarResolver grammarResolver) {
        try {
            // The namespace is read under the view's read lock, and the lock is released even if
            // the lookup throws. Storing it before calling super ensures acceptGrammar sees the
            // current value.
            getView().acquireReadLock();
            _htmlNamespace =
              XmlDomUtils.getHtmlNamespace(getView().getDocument(), getGuiContext());
        } finally {
            getView().releaseReadLock();
        }
        super.ensurePalettePagesAdded(palette, grammarResolver);
    }

    protected String getNodeTypes(Grammar grammar) {
        String nodeTypes = super.getNodeTypes(grammar);
        XMLSourceNode node = getJDevXmlContext().getIdeDocument();
        String nodeType = getNodeType(node);
        if (NamespaceManager.getInstance().isHtmlNamespace(grammar)) {
            // The document's node type is prepended with no separator added, and only for html
            // grammars.
            nodeTypes = nodeType + nodeTypes;
        }
        return nodeTypes;
    }

    protected boolean acceptGrammar(Grammar grammar) {
        if (super.acceptGrammar(grammar)) {
            if (NamespaceManager.getInstance().isHtmlNamespace(grammar)) {
                // Of the html grammars, only the one whose target namespace equals the document's
                // html namespace is accepted.
                return ModelUtil.areEqual(_htmlNamespace, grammar.getTargetNamespace());
            }
            return true;
        }
        return false;
    }
}
