/*
 * Validates JSF expression text for a grammar: a value that has length is trimmed and must contain
 * "#{" somewhere before its first "}"; a value without length passes unchecked.
 */
package oracle.jdevimpl.webapp.grammar;

import oracle.bali.xml.grammar.GrammarException;
import oracle.ide.util.ModelUtil;

public class JsfElSimpleType extends GrammarFactory.AbstractBuiltInSimpleType
{
    /**
     * The base type passed up comes from the DTD grammar factory's built-in types, not from this
     * package's GrammarFactory.
     */
    JsfElSimpleType()
    {
        super("jsfElExpression", 
              oracle.jdeveloper.xml.dtd.grammar.GrammarFactory.
              getBuiltInType(11));
    }

    public void validateValue(String value)
        throws GrammarException
    {
        if (ModelUtil.hasLength(value)) 
        {
            value = value.trim();
            int startIndex = value.indexOf("#{");
            int endIndex = value.indexOf("}");
            if (startIndex == -1) 
            {
                throw new GrammarException("JSF Expression must start " +
                                           "with '#{'.");
            }
            
            if (endIndex == -1) 
            {
                throw new GrammarException("JSF Expression must end " +
                                           "with '}'.");                
            }
            
            // Both indexes are first occurrences: "}#{a}" gives start 1 and end 0 and is rejected,
            // while "#{a}" gives 0 and 3 and passes.
            if (startIndex >= endIndex) 
            {
                throw new GrammarException("Not valid JSF Expression.");
            }
        }
    }

    public final String getTargetNamespace()
    {
        return "http://xmlns.example/jdev/webapp";
    }
}
