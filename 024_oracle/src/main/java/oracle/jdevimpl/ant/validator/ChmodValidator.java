/*
 * Accepts an element that has a file or dir attribute or a fileset or list child, and reports one
 * resource message otherwise.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ChmodValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // The inner grouping does not change the result, because any single one of the four
        // sources passes.
        return ((hasAttribute(element, "file") || 
                 hasAttribute(element, "dir")) ||
                (hasChild(element, "fileset") ||
                 hasChild(element, "list")));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(151), e);
    }
}
