// Stand-in for the JSR-198 extension API's XML document (javax.ide.model.xml.XMLDocument).
package javax.ide.model.xml;

import javax.ide.model.Document;

public class XMLDocument extends Document
{
}
