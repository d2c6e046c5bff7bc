/*
 * Requires a start point, given as a startTag or startDate attribute, and an end point, given as
 * an endTag or endDate attribute. Each missing side is reported with its own message.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;tagcvsdiff&gt; elements.
 * </p>
 */
public class CvsTagDiffValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        return (hasStart(element) && hasEnd(element));
    }
    
    private boolean hasStart(Element element)
    {
        return (hasAttribute(element, "startTag") ||
                hasAttribute(element, "startDate"));
    }
    
    private boolean hasEnd(Element element)
    {
        return (hasAttribute(element, "endTag") ||
                hasAttribute(element, "endDate"));
    }
    
    /**
     * The two checks are independent, so an element lacking both sides gets two errors.
     * allRequiredAttributesHaveValue, by contrast, folds both sides into one boolean.
     */
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!hasStart(e))
            error(eh, 0, AntArb.getString(153), e);
                  
        if (!hasEnd(e))
            error(eh, 0, AntArb.getString(154), e);
    }
}
