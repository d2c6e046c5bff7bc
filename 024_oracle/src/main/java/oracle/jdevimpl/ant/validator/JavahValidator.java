/*
 * Requires a class, given as a child or an attribute, and an output location, given as an
 * outputfile or destdir attribute. validateElement tests each rule separately and reports a
 * distinct resource message for each one that is missing.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JavahValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        return (hasClass(element) && hasDestDir(element));
    }
    
    private boolean hasClass(Element element)
    {
        return (hasChild(element, "class") ||
                hasAttribute(element, "class"));
    }
    
    private boolean hasDestDir(Element element)
    {
        return (hasAttribute(element, "outputfile") ||
                hasAttribute(element, "destdir"));
    }
    
    /**
     * An element missing both the class and the output location receives two errors, one per rule.
     */
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!hasClass(e))
            error(eh, 0, AntArb.getString(167), e);
        if (!hasDestDir(e))
            error(eh, 0, AntArb.getString(168), e);
    }
}
