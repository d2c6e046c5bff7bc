/*
 * Checks that the username and password attributes appear as a pair. An element with only one of
 * them is reported with a single resource message, while one with neither or both passes.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class GetValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        boolean hasUsername = hasAttribute(element, "username");
        // With username set and no password, hasUsername is true and hasPassword is false, so
        // neither clause of the return holds and the check fails.
        boolean hasPassword = hasAttribute(element, "password");
            
        // Username and password must be given together or not at all.
        return ((hasUsername && hasPassword) || 
               (!hasUsername && !hasPassword));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(163), e);
    }
}
