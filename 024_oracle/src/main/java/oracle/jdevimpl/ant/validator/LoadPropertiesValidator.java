/*
 * Accepts an element when hasAttribute finds srcfile or resource; validateElement reuses that same
 * test and passes AntArb string 171, with the element, to error otherwise.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class LoadPropertiesValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasAttribute(e, "srcfile") || hasAttribute(e, "resource");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !allRequiredAttributesHaveValue(e) )
      error(eh, 0, AntArb.getString(171), e);
  }
}
