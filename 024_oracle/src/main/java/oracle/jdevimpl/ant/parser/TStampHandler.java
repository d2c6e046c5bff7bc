/*
 * Handles a tstamp element by registering the DSTAMP, TSTAMP and TODAY property names, with empty
 * values, in the context.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class TStampHandler implements AntHandler {
  public TStampHandler() {
  }

  public void handleElement( AntContextImpl context, Element e ) {
    Attr prefixNode = e.getAttributeNodeNS ( null, "prefix");
    // With prefix="start" the names become start.DSTAMP, start.TSTAMP and start.TODAY; the prefix
    // is passed through resolveProperties first.
    if ( prefixNode != null ){
      String prefix = prefixNode.getValue();
      prefix = context.resolveProperties(prefix);

      context.addProperty(prefix + ".DSTAMP", "");
      context.addProperty(prefix + ".TSTAMP", "");
      context.addProperty(prefix + ".TODAY",  "");
    } else {
      context.addProperty("DSTAMP", "");
      context.addProperty("TSTAMP", "");
      context.addProperty("TODAY",  "");
    }
  }
}
