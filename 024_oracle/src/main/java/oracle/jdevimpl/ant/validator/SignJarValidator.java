/*
 * Accepts an element with a fileset child or, failing that, a jar attribute; validateElement
 * reports AntArb string 181 through error when neither is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class SignJarValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasChild(e,"fileset") ? true : hasAttribute(e, "jar");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !allRequiredAttributesHaveValue(e) )
    	error(eh, 0, AntArb.getString(181), e);
  }
}
