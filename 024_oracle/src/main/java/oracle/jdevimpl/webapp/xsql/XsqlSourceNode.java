/*
 * Models an XSQL source file: nodes are marked buildable when created, show a shared query icon
 * that is looked up on first use, and give the editor an XSQL completion insight provider built
 * from the node's parser configuration.
 */
package oracle.jdevimpl.webapp.xsql;

import java.net.URL;

import javax.swing.Icon;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.javatools.resource.CommonIconsUtils;
import oracle.jdeveloper.runner.Browseable;

/**
 * Represents the source node for an XSQL source file.  It implements the Browseable
 * interface to provide the run action.
 */
public class XsqlSourceNode extends XMLSourceNode implements Browseable
{

    private static Icon icon = null;
    
    public XsqlSourceNode() {
        super();
        Attributes attrs = getAttributes();
        attrs.set(ElementAttributes.BUILDABLE);
    }
    
    /**
     * Attributes are set before the URL, as in the no-argument constructor, so both forms yield
     * the same flags.
     */
    public XsqlSourceNode(URL url) {
        super();
        Attributes attrs = getAttributes();
        attrs.set(ElementAttributes.BUILDABLE);
        setURL(url);
    }

    @Override
    public Icon getIcon() {
        return getGalleryIcon();
    }
    
    /**
     * The static field caches the icon for all nodes; if the lookup yields null, it is repeated on
     * the next call.
     */
    public static Icon getGalleryIcon() {
        if (icon == null) {
            icon = CommonIconsUtils.getXMLQueryIcon();
        }
        return icon;
    }   
 
    public XMLCompletionInsightProvider createInsightProvider(JDevXmlContext xmlContext) {
        ParserConfiguration parserConfiguration = getParserConfiguration(xmlContext);
        return new XSQLCompletionInsightProvider(xmlContext, parserConfiguration);
    }
 
}
