/*
 * Requires a nested fileset child or a file attribute on the element, and reports one fixed
 * resource message when both are absent.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;checksum&gt; elements.
 * </p>
 */
public class ChecksumValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // The child check runs first, so when a fileset is present the attribute is never
        // examined.
        return (hasChild(element, "fileset") ||
                hasAttribute(element, "file"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(150), e);
    }
}
