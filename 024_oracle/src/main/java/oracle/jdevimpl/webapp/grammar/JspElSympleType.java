/*
 * Checks JSP runtime expression text: a value that has length is trimmed and must begin with "<%"
 * and end with "%>"; a value without length passes unchecked.
 */
package oracle.jdevimpl.webapp.grammar;

import oracle.bali.xml.grammar.GrammarException;
import oracle.ide.util.ModelUtil;

class JspElSympleType extends GrammarFactory.AbstractBuiltInSimpleType
{
    JspElSympleType()
    {
        // Uses the same DTD built-in base type as the JSF expression type.
        super("runtime expression", 
              oracle.jdeveloper.xml.dtd.grammar.GrammarFactory.
              getBuiltInType(11));
    }
    
    public void validateValue(String value)
        throws GrammarException
    {
        if (ModelUtil.hasLength(value)) 
        {
            // Trimming first lets surrounding whitespace through, so " <%= x %> " is accepted.
            value = value.trim();
            if (!value.startsWith("<%")) 
            {
                throw new GrammarException("JSP Expression must start " +
                                           "with '<%'.");
            }
            
            if (!value.endsWith("%>")) 
            {
                throw new GrammarException("JSP Expression must end " +
                                           "with '%>'.");
                
            }
        }
    }

    public final String getTargetNamespace()
    {
        return "http://xmlns.example/jdev/webapp";
    }
    
}
