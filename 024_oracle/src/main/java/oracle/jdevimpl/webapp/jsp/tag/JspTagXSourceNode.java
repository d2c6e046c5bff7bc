/*
 * Represents a tag file written in XML syntax inside the IDE. It shows the tag-file icon and
 * reports itself as XML for every context. Its core grammar and metadata providers come from the
 * tag-file entries of the shared JSP grammar registry.
 */
package oracle.jdevimpl.webapp.jsp.tag;

import javax.swing.Icon;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.grammar.JspGrammarMetadataRegistry;
import oracle.jdevimpl.webapp.metadata.ComplexMetadataProvider;

public class JspTagXSourceNode 
  extends JspSourceNode
{
  public JspTagXSourceNode()
  {
    super();
  }

  public Icon getIcon()
  {
    return JspArb.getIcon(JspArb.JSP_TAG_FILE_NODE_ICON);
  }

  /**
   * Ignores the context and always answers true, so these documents are handled as XML.
   */
  public boolean isXml(JDevXmlContext xmlContext)
  {
    return true;
  }

  protected GrammarProvider createJspCoreGrammarProvider(JDevXmlContext xmlContext)
  {
    return JspGrammarMetadataRegistry.getRegistry().getTagFileGrammars(xmlContext);
  }

  protected MetadataProvider createJspCoreMetadataProvider(
    JDevXmlContext xmlContext, 
    MetadataProvider metadataProvider)
  {
    // Wraps the supplied provider and sets the registry's tag-file metadata as its layer, so
    // callers get one combined provider in place of the original.
    ComplexMetadataProvider jspMetadataProvider = 
      new ComplexMetadataProvider(metadataProvider);
    
    jspMetadataProvider.setLayerMetadataProvider(
       JspGrammarMetadataRegistry.getRegistry().getTagFileMetadata(xmlContext));

    return jspMetadataProvider;
  }

  /**
   * File extension ".tagx" .<br>
   * TagX documents would have this extension.
   */
  public static final String EXT = ".tagx"; //NOI18N
}
