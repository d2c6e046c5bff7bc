/*
 * Accepts an element carrying a class or resource attribute; validateElement reuses that test and
 * reports AntArb string 192 through error when both are absent.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class WhichResourceValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasAttribute(e, "class") || hasAttribute(e, "resource");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !allRequiredAttributesHaveValue(e) )
    	error(eh, 0, AntArb.getString(192), e);
  }
}
