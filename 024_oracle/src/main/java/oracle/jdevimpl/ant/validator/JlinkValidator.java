/*
 * Requires a mergefiles or addfiles attribute on the element, and reports one fixed resource
 * message when both are absent.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;jlink&gt; elements.
 * </p>
 */
public class JlinkValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // Either attribute alone passes, and nested elements are not considered by this check.
        return (hasAttribute(element, "mergefiles") ||
                hasAttribute(element, "addfiles"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(200), e);
    }
}
