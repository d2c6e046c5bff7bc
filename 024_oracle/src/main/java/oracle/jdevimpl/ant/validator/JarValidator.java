/*
 * Passes an element with any one of the jarfile, destfile, zipfile or file attributes, and reports
 * a single resource message when none of them is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JarValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // The four names are tried in order, and the first one found ends the check.
        return (hasAttribute(element, "jarfile") ||
                hasAttribute(element, "destfile") ||
                hasAttribute(element, "zipfile") ||
                hasAttribute(element, "file"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(164), e);
    }
}
