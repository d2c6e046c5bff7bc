// Stand-in for the IDE's XML validator: a validator callback checking nothing, for subclasses to override what they check.
package oracle.bali.xml.validator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class BaseValidatorCallback implements ValidatorCallback
{
  public void validateDocument(Document document, ErrorHandler errorHandler)
  {
  }

  public void validateElement(Element element, ErrorHandler errorHandler)
  {
  }

  public void validateAttribute(Attr attr, ErrorHandler errorHandler)
  {
  }
}
