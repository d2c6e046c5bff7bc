/*
 * Checks an element for a target, given as a file or dir attribute, and a token source;
 * validateElement reports each missing one separately with strings 179 and 180.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ReplaceValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasFile(e) && hasToken(e);
  }

  private boolean hasFile(Element e)
  {
    return hasAttribute(e, "file") || hasAttribute(e, "dir");
  }

  private boolean hasToken(Element e)
  {
    // A replacetoken or replacefilter child, or a replacefilterfile attribute, suffices without a
    // token attribute.
    if( hasChild(e, "replacetoken") || hasAttribute(e, "replacefilterfile") ||
        hasChild(e, "replacefilter") ) return true;
    return hasAttribute(e, "token");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !hasFile(e) )
    	error(eh, 0, AntArb.getString(179), e);
    if( !hasToken(e) )
    	error(eh, 0, AntArb.getString(180), e);
  }
}
