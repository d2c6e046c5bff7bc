/*
 * Requires a destfile or zipfile attribute. When both are missing, it reports a message formatted
 * from a resource pattern with the element's local name.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class GZipValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        return (hasAttribute(element, "destfile") ||
                hasAttribute(element, "zipfile"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
        {
            MessageFormat formatter = 
                 new MessageFormat(AntArb.getString(149));
            
            // Formatting with the local name lets one pattern serve whatever element this
            // validator checks.
            String message = formatter.format(new Object[] { e.getLocalName() });
            error(eh, 0, message, e);
        }
    }
}
