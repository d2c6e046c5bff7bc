/*
 * Requires a classname or a jar attribute on the element, and reports one resource message when
 * neither is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JavaValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // Either attribute alone satisfies the check.
        return (hasAttribute(element, "classname") ||
                hasAttribute(element, "jar"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(165), e);
    }
}
