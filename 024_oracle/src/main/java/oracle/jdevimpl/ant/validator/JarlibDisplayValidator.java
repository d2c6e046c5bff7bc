/*
 * Accepts an element with a nested fileset child or a file attribute, and otherwise reports one
 * fixed resource message.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;jarlib-display&gt; elements.
 * </p>
 */
public class JarlibDisplayValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // Only these two names count toward passing.
        return (hasChild(element, "fileset") ||
                hasAttribute(element, "file"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(199), e);
    }
}
