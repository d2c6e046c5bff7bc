/*
 * Requires a type or classname attribute on the element, and reports one fixed resource message
 * when both are absent.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;formatter&gt; elements.
 * </p>
 */
public class JUnitFormatterValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // Either attribute alone passes, and their values are not inspected.
        return (hasAttribute(element, "type") ||
                hasAttribute(element, "classname"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(201), e);
    }
}
