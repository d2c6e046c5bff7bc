/*
 * Requires either a filtersfile attribute or a complete token and value attribute pair, and
 * reports one resource message when neither form is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class FilterValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // A token without a value, or a value without a token, fails unless filtersfile is also
        // set.
        return (hasAttribute(element, "filtersfile") ||
                (hasAttribute(element, "token") &&
                 hasAttribute(element, "value")));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(161), e);
    }
}
