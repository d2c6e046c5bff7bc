/*
 * Checks an element for three things, each satisfied by a child or an attribute: fileset or file,
 * regexp or match, and substitution or replace. validateElement tests each on its own, so every
 * missing one produces its own error call, with strings 206, 207 and 208.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ReplaceRegExpValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasFileset(e) && hasMatch(e) && hasReplace(e);
  }

  private boolean hasFileset(Element e)
  {
    return hasChild(e,"fileset") ? true : hasAttribute(e, "file");
  }

  private boolean hasMatch(Element e)
  {
    return hasChild(e,"regexp") ? true : hasAttribute(e, "match");
  }

  private boolean hasReplace(Element e)
  {
    return hasChild(e,"substitution") ? true : hasAttribute(e, "replace");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !hasFileset(e) )
    	error(eh, 0, AntArb.getString(206), e);
    if( !hasMatch(e) )
    	error(eh, 0, AntArb.getString(207), e);
    if( !hasReplace(e) )
    	error(eh, 0, AntArb.getString(208), e);
  }
}
