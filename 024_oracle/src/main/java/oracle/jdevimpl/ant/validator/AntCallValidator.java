/*
 * Checks an element for a target, given either as a nested target child or as a target attribute,
 * and reports one resource message through the error handler when neither is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;antcall&gt; elements.
 * </p>
 */
public class AntCallValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // Either form is enough, and an element with both still passes.
        return (hasChild(element, "target") ||
                hasAttribute(element, "target"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(219), e);
    }
}
