/*
 * Requires userid and password to be given together or not at all; validateElement reports string
 * 211 when just one is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class TelnetValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    boolean userid = hasAttribute(e, "userid");
    boolean password = hasAttribute(e, "password");
    // Example: userid alone makes both clauses false, so the result is false.
    if( (userid && password) || !(userid || password) ) return true;
    return false;
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !allRequiredAttributesHaveValue(e) )
    	error(eh, 0, AntArb.getString(211), e);
  }
}
