package oracle.jdevimpl.webapp.model.content;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.jdevimpl.webapp.model.content.dom.GenericNode;

/**
 * Makes the node class for a kind of content of a markup (namespace), asking the markup's grammar
 * where the kind is not registered; null for content it does not make.
 */
public interface ContentFactory
{
  public GenericNode create(String contentInfoName, String markupType, GrammarProvider grammarProvider);
}
