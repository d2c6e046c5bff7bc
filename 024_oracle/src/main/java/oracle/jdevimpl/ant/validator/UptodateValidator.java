/*
 * Checks an element for sources, from a srcfiles child or srcfile attribute, and a target, from a
 * mapper child or targetfile attribute; validateElement reports each missing one separately with
 * strings 188 and 189.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class UptodateValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasSrcFile(e) && hasTargetFile(e);
  }

  private boolean hasSrcFile(Element e)
  {
    return hasChild(e,"srcfiles") ? true : hasAttribute(e, "srcfile");
  }

  private boolean hasTargetFile(Element e)
  {
    return hasChild(e,"mapper") ? true : hasAttribute(e, "targetfile");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !hasSrcFile(e) )
    	error(eh, 0, AntArb.getString(188), e);
    if( !hasTargetFile(e) )
    	error(eh, 0, AntArb.getString(189), e);
  }
}
