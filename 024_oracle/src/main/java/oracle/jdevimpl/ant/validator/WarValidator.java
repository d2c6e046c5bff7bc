/*
 * Checks an element for an output archive, named by warfile, destfile, zipfile or file, and for a
 * webxml attribute, which is waived when update is set. validateElement reports each missing part
 * separately with strings 190 and 191.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class WarValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasDestFile(e) && hasWebXml(e);
  }

  private boolean hasDestFile(Element e)
  {
    return hasAttribute(e, "warfile") || hasAttribute(e, "destfile") || hasAttribute(e, "zipfile") || hasAttribute(e, "file");
  }

  private boolean hasWebXml(Element e)
  {
    Attr updateAttr = e.getAttributeNodeNS(null,"update");
    if( updateAttr != null ) { // special condition: update
      String update = updateAttr.getValue();
      // Matching is case-sensitive: update="yes" passes without webxml, but "Yes" or "false" falls
      // through to the webxml check.
      if( update.equals("true") || update.equals("on") || update.equals("yes") ) return true;
    }
    return hasAttribute(e, "webxml");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !hasDestFile(e) )
    	error(eh, 0, AntArb.getString(190), e);
    if( !hasWebXml(e) )
    	error(eh, 0, AntArb.getString(191), e);
  }
}
