// Stand-in for the IDE's XML validator: the checks a validation runs on a document, each element and each attribute, reporting to an error handler.
package oracle.bali.xml.validator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public interface ValidatorCallback
{
  void validateDocument(Document document, ErrorHandler errorHandler);

  void validateElement(Element element, ErrorHandler errorHandler);

  void validateAttribute(Attr attr, ErrorHandler errorHandler);
}
