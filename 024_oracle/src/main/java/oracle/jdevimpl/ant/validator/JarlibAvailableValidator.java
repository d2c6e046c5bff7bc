/*
 * Requires a fileset or extensionset child or a file attribute, and reports one resource message
 * through the error handler when the element has none of them.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;jarlib-available&gt; elements.
 * </p>
 */
public class JarlibAvailableValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // The children are checked before the attribute, and any one of the three passes.
        return (hasChild(element, "fileset") ||
                hasChild(element, "extensionset") ||
                hasAttribute(element, "file"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(198), e);
    }
}
