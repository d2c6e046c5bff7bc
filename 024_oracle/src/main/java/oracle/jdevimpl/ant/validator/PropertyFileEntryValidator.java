/*
 * Accepts an element carrying a value or a default attribute; validateElement reuses that test and
 * reports AntArb string 205 through error when both are missing.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class PropertyFileEntryValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasAttribute(e, "value") || hasAttribute(e, "default");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !allRequiredAttributesHaveValue(e) )
    	error(eh, 0, AntArb.getString(205), e);
  }
}
