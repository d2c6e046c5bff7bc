/*
 * Checks an element for recipients and a message source; validateElement reports each gap
 * separately, with strings 202 and 203.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class MimeMailValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasToList(e) && hasMessage(e);
  }

  private boolean hasToList(Element e)
  {
    // Recipients count only as tolist, cclist or bcclist attributes; no child element is
    // consulted.
    return hasAttribute(e, "tolist") || hasAttribute(e, "cclist") || hasAttribute(e, "bcclist");
  }

  private boolean hasMessage(Element e)
  {
    // A fileset child alone suffices.
    return hasChild(e,"fileset") ? true : hasAttribute(e, "message") || hasAttribute(e, "messagefile");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !hasToList(e) )
      error(eh, 0, AntArb.getString(202), e);
    if( !hasMessage(e) )
      error(eh, 0, AntArb.getString(203), e);
  }
}
