/*
 * Accepts an element with a fileset child or any of the file, localfile or remotefile attributes;
 * validateElement reuses that test and reports string 209 through error otherwise.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class SCPValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasChild(e,"fileset") ? true : hasAttribute(e, "file") || hasAttribute(e, "localfile") || hasAttribute(e, "remotefile");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !allRequiredAttributesHaveValue(e) )
    	error(eh, 0, AntArb.getString(209), e);
  }
}
