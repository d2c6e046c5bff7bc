package oracle.jdevimpl.webapp.grammar;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.resolver.GrammarResolver;

/**
 * Looks up the grammar definitions behind the metadata of a page's markup.
 */
public class GrammarMetadataUtils
{
    /**
     * The definition of an element by its namespace and local name; null when no grammar of the
     * namespace defines it.
     */
    public static ElementDef getElementDef(String namespace, String localName, GrammarResolver resolver)
    {
        return GrammarUtils.getElementDef(resolver, namespace, localName);
    }
}
