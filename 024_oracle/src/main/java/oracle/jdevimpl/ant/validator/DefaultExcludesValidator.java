/*
 * Requires at least one of the echo, default, add or remove attributes on the element, and reports
 * a single resource message when none is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;defaultexcludes&gt; elements.
 * </p>
 */
public class DefaultExcludesValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // Any combination passes, including all four at once, because the check only tests
        // presence.
        return (hasAttribute(element, "echo") ||
                hasAttribute(element, "default") ||
                hasAttribute(element, "add") ||
                hasAttribute(element, "remove"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(155), e);
    }
}
