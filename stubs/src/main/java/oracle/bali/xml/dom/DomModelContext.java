// Stand-in for the IDE's XML DOM model context: what a DOM model asks of its owner (translated text, locale, node remapping).
package oracle.bali.xml.dom;

import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public interface DomModelContext
{
  String getTranslatedString(String string);

  Locale getLocale();

  Node remapNode(Document document, Node node);
}
