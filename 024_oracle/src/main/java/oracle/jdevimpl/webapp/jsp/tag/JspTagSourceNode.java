/*
 * IDE node for JSP tag files (.tag) with its own icon. It always reports itself as non-XML, parses
 * with JspTagParserConfiguration, and takes its core grammar and metadata from the registry's
 * tag-file entries. The core metadata provider wraps the given XML provider and adds a tag-file
 * layer.
 */
package oracle.jdevimpl.webapp.jsp.tag;

import javax.swing.Icon;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.ide.resource.ModelArb;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.grammar.JspGrammarMetadataRegistry;
import oracle.jdevimpl.webapp.metadata.ComplexMetadataProvider;

public class JspTagSourceNode
    extends JspSourceNode
{
    public static final String EXT = ".tag";
    
    /**
     * Resolved from the model resource bundle once, when the class is loaded.
     */
    public static final String defaultName = ModelArb.getString(7);
    
    /** The namespace of JavaServerPages tag directory referenced locally.
     *  For Example: <code>&lt;%@ taglib uri="urn:jsptagdir:/WEB-INF/tags" prefix="tags"  %&gt;</code>
     */
    public static final String URN_TAGDIR_PREFIX = "urn:jsptagdir:"; //NOT18N

    public JspTagSourceNode()
    {
        super();
    }
    
    public Icon getIcon()
    {
        return JspArb.getIcon(JspArb.JSP_TAG_FILE_NODE_ICON); 
    }
    
    public ParserConfiguration getParserConfiguration(JDevXmlContext context)
    {
        // A new parser configuration is built for each call, and it is the same type the segment
        // node uses.
        return new JspTagParserConfiguration(context);
    }

    public boolean isXml(JDevXmlContext context)
    {
        // Tag files are handled as non-XML sources
        return false;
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
        // The XML metadata provider passed in stays the base, and tag-file metadata from the
        // registry is set as the layer over it.
        ComplexMetadataProvider result =
            new ComplexMetadataProvider(xmlMetadataProvider);

        result.
            setLayerMetadataProvider(JspGrammarMetadataRegistry.getRegistry().
                                     getTagFileMetadata(context));

        return result;
    }

}
