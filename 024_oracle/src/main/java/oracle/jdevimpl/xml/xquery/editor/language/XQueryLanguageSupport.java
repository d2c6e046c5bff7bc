package oracle.jdevimpl.xml.xquery.editor.language;

import oracle.javatools.editor.language.LanguageSupport;

/**
 * The language services of XQuery documents (*.xq, *.xql, *.xquery), made by the
 * XQueryLanguageModule.
 */
public class XQueryLanguageSupport extends LanguageSupport
{
  public XQueryLanguageSupport()
  {
    super();
  }
}
