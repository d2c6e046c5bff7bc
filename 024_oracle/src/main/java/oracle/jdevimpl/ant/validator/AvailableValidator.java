/*
 * Passes an element that carries any one of the classname, file or resource attributes, and
 * otherwise reports a single resource message through the error handler.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class AvailableValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // One of the three attributes suffices, and no child elements are examined.
        return (hasAttribute(element, "classname") ||
                hasAttribute(element, "file") ||
                hasAttribute(element, "resource"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(148), e);
    }
}
