/*
 * Checks an element for an output archive, named by destfile or tarfile, and a source, given by a
 * tarfileset child or a basedir attribute. The two checks are public and validateElement calls
 * each separately, reporting strings 182 and 183 independently.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class TarValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasDestFile(e) && hasBaseDir(e);
  }

  public boolean hasDestFile(Element e)
  {
    return hasAttribute(e, "destfile") || hasAttribute(e, "tarfile");
  }

  public boolean hasBaseDir(Element e)
  {
    return hasChild(e,"tarfileset") ? true : hasAttribute(e, "basedir");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !hasDestFile(e) )
    	error(eh, 0, AntArb.getString(182), e);
    if( !hasBaseDir(e) )
    	error(eh, 0, AntArb.getString(183), e);
  }
}
