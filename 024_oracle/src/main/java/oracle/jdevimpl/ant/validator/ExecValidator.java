/*
 * Accepts the element when it has a command or an executable attribute, and otherwise reports one
 * fixed resource message through the error handler.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ExecValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // Either attribute alone is enough.
        return (hasAttribute(element, "command") ||
                hasAttribute(element, "executable"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(160), e);
    }
}
