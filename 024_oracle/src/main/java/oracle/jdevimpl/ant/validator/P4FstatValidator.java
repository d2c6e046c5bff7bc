/*
 * Accepts an element when a fileset child exists or, failing that, an attribute also named
 * fileset; otherwise validateElement reports string 204 through error.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class P4FstatValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasChild(e,"fileset") ? true : hasAttribute(e, "fileset");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !allRequiredAttributesHaveValue(e) )
    	error(eh, 0, AntArb.getString(204), e);
  }
}
