/*
 * IDE node for tag file segments (.tagf). Like JspTagSourceNode, it parses with
 * JspTagParserConfiguration and builds its core grammar and metadata from the registry's tag-file
 * entries. It differs in its segment icon and in not overriding isXml.
 */
package oracle.jdevimpl.webapp.jsp.tag;

import javax.swing.Icon;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.grammar.JspGrammarMetadataRegistry;
import oracle.jdevimpl.webapp.metadata.ComplexMetadataProvider;

public class JspTagFragmentSourceNode
    extends JspSourceNode
{
    /**
     * Same extension as the one the segment wizard's builder model creates.
     */
    public static final String EXT = ".tagf";

    public JspTagFragmentSourceNode()
    {
        super();
    }
    
    public Icon getIcon()
    {
        return JspArb.getIcon(JspArb.JSP_SEGMENT_NODE_ICON); 
    }
    
    public ParserConfiguration getParserConfiguration(JDevXmlContext context)
    {
        // A new parser configuration is built for each call.
        return new JspTagParserConfiguration(context);
    }

    protected GrammarProvider createJspCoreGrammarProvider(JDevXmlContext
        context)
    {
        return
            JspGrammarMetadataRegistry.getRegistry().getTagFileGrammars(context);
    }

    protected MetadataProvider createJspCoreMetadataProvider(JDevXmlContext
                                                             context,
                                                             MetadataProvider
                                                             xmlMetadataProvider)
    {
        // Wraps the given XML metadata provider and adds tag-file metadata from the registry as a
        // layer on top.
        ComplexMetadataProvider result =
            new ComplexMetadataProvider(xmlMetadataProvider);

        result.
            setLayerMetadataProvider(JspGrammarMetadataRegistry.getRegistry().
                                     getTagFileMetadata(context));

        return result;
    }

}
