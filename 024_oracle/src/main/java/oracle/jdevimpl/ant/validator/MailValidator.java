/*
 * Checks an element for a sender, at least one recipient and a message body, each of which may
 * come from a child element or an attribute. validateElement runs the three helpers separately, so
 * an element lacking all three gets three error calls, with strings 172, 173 and 174.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class MailValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasFrom(e) && hasToList(e) && hasMessage(e);
  }

  private boolean hasFrom(Element e)
  {
    return hasChild(e,"from") ? true : hasAttribute(e, "from");
  }

  private boolean hasToList(Element e)
  {
    if( hasChild(e,"to") || hasChild(e,"cc") || hasChild(e,"bcc") ) return true;
    return hasAttribute(e, "tolist") || hasAttribute(e, "cclist") || hasAttribute(e, "bcclist");
  }

  private boolean hasMessage(Element e)
  {
    return hasChild(e,"message") ? true : hasAttribute(e, "message") || hasAttribute(e, "messagefile");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !hasFrom(e) )
    	error(eh, 0, AntArb.getString(172), e);
    if( !hasToList(e) )
    	error(eh, 0, AntArb.getString(173), e);
    if( !hasMessage(e) )
    	error(eh, 0, AntArb.getString(174), e);
  }
}
