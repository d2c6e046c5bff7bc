package oracle.jdevimpl.webapp.model.css;

/**
 * The provider of the CSS grammars. The CSS metadata files (cssAnnotation.xml, level2/css2.xml)
 * are found relative to this class; the CSS add-in makes one when it starts.
 */
public class CSSGrammarProvider
{
  public CSSGrammarProvider()
  {
  }
}
