/*
 * Accepts an element whose url attribute or four connection attributes are present, else formats
 * pattern 210 with its local name and passes it to error.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class StarTeamValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    // && binds before ||: servername and serverport without projectname and viewname fail.
    return hasAttribute(e, "url") || hasAttribute(e, "servername") && hasAttribute(e, "serverport") && hasAttribute(e, "projectname") && hasAttribute(e, "viewname");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !allRequiredAttributesHaveValue(e) )
    {
    	String pat = AntArb.getString(210);
      MessageFormat mf = new MessageFormat( pat );
      String msg = mf.format( new Object[] { e.getLocalName() } );
    	error(eh, 0, msg, e);
    }
  }
}
