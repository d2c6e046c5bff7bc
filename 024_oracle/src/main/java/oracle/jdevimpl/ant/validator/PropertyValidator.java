/*
 * Checks an element in one of two forms chosen by its name attribute: named needs value, location
 * or refid; unnamed needs resource, file, url or environment. validateElement takes the same
 * branch, reporting string 177 or 178, never both.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class PropertyValidator extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element e)
    {
        // Example: name plus file only fails, since file counts only in the unnamed form.
        if(hasName(e))
            return hasValue(e);
        else
            return hasResource(e);
    }

    private boolean hasName(Element e)
    {
        return hasAttribute(e, "name");
    }

    private boolean hasValue(Element e)
    {
        return hasAttribute(e, "value") || hasAttribute(e, "location") || hasAttribute(e, "refid");
    }

    private boolean hasResource(Element e)
    {
        return hasAttribute(e, "resource") || hasAttribute(e, "file") || hasAttribute(e, "url") || hasAttribute(e, "environment");
    }

    public void validateElement(Element e, ErrorHandler eh)
    {
        if(hasName(e))
        {
            if(!hasValue(e))
            	error(eh, 0, AntArb.getString(177), e);
        } else
        if(!hasResource(e))
            error(eh, 0, AntArb.getString(178), e);
    }
}
