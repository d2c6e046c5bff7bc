package oracle.jdevimpl.xml.xquery.editor.language;

import oracle.bali.xml.editor.renderer.XMLStyles;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.jdevimpl.xml.xquery.XQueryNode;
import oracle.jdevimpl.xml.xquery.resource.XQueryArb;

/**
 * Language Module for the XQuery (*.xq, *.xql, *.xquery) files
 *
 */
public class XQueryLanguageModule extends LanguageModule
{
  /**
   * Default constructor.
   */
  public XQueryLanguageModule()
  {
    super();
  }

  /**
   * Creates a XQuery LanguageSupport object.
   *
   * @return the LanguageSupport for the XQuery support
   */
  public LanguageSupport createLanguageSupport()
  {
    return new XQueryLanguageSupport();
  }

  /**
   * Returns a sample of XQuery code.
   *
   * @return a sample of XQuery
   */
  public String getContentSample()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("(: List all titles containing chapters or sections on XML :)\n");
    buffer.append("<results>\n");
    buffer.append("  {\n");
    buffer.append("    for $t in doc(\"books.xml\")//(chapter | section)/title\n");
    buffer.append("    where contains($t/text(), \"XML\")\n");
    buffer.append("    return $t\n");
    buffer.append("  }\n");
    buffer.append("</results>\n");

    return buffer.toString();
  }

  /**
   * Returns the presentation name of the module
   *
   * @return presentation name
   */
  public String getPresentationName()
  {
   return XQueryArb.getString(XQueryArb.XQUERY_LANGUAGE_NAME);
  }

  /**
   * Returns names of available styles for syntax highlighting.
   *
   * @return list of style names
   */
  public String[] getStyleNames()
  {
    return XQueryStyles.STYLE_NAMES;
  }

  /**
   * Returns the XQuery file extensions.
   *
   * @return array of supported file extensions
   */
  public String[] getSupportedFileTypes()
  {
   // Returns the same shared array as XQueryNode.EXTENSIONS.
   return XQueryNode.EXTENSIONS;
  }

  /**
   * Registers available styles for syntax highlighting.
   *
   * @param registry the style registry
   */
  public void registerStyles(StyleRegistry registry)
  {
    new XMLStyles(registry);
    new XQueryStyles(registry);
  }
}
