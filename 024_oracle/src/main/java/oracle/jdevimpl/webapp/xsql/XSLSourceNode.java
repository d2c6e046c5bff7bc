/*
 * Models an XSL source file in the IDE: each node is marked buildable when created and, when the
 * editor asks for completion insight, supplies an XSL provider whose element lists can add the
 * XSLT namespace prefix or top-level XSLT elements.
 */
package oracle.jdevimpl.webapp.xsql;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.jdeveloper.runner.Browseable;

/**
 * Represents the source node for an XSL source file.  It implements the Browseable
 * interface to provide the run action.
 */
public class XSLSourceNode extends XMLSourceNode implements Browseable
{

    public XSLSourceNode() {
        super();
        Attributes attrs = getAttributes();
        attrs.set(ElementAttributes.BUILDABLE);
    }
    
    /**
     * Sets the buildable attribute before the URL, as the no-argument constructor does, so both
     * forms give the same flags.
     */
    public XSLSourceNode(URL url) {
        super();
        Attributes attrs = getAttributes();
        attrs.set(ElementAttributes.BUILDABLE);
        setURL(url);
    }

    /**
     * Builds the parser configuration from the given context and passes both to the XSL provider.
     */
    public XMLCompletionInsightProvider createInsightProvider(JDevXmlContext xmlContext) {
        ParserConfiguration parserConfiguration = getParserConfiguration(xmlContext);

        return new XSLCompletionInsightProvider(xmlContext, parserConfiguration);
    }

}
