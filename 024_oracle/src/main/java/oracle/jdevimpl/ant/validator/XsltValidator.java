/*
 * Accepts an element with a destdir attribute, or with both in and out; && binds before ||, so in
 * without out fails. Otherwise pattern 193 is formatted with the element's local name and passed
 * to error.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class XsltValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasAttribute(e, "destdir") || hasAttribute(e, "in") && hasAttribute(e, "out");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !allRequiredAttributesHaveValue(e) )
    {
    	String pat = AntArb.getString(193);
      MessageFormat mf = new MessageFormat(pat);
      String msg = mf.format(new Object[] { e.getLocalName() });
      error(eh,0,msg,e);
    }
  }
}
