/*
 * Reads and writes connection descriptors as an XML file of connection elements that hold property
 * elements. read parses the store's own file into ConnectionDescriptor objects and gives each one
 * the connection element's name attribute as its ConnectionName. write builds the same shape from
 * a list of descriptors and writes it to whatever file it is given, leaving out passwords when
 * asked. Any failure in parsing, building or writing is wrapped in a CMException.
 */
package oracle.jdeveloper.cm;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Keeps connection descriptors in an XML file (the IDE's IDEConnections.xml, a project's
 * connections.xml, or an export file):
 * <pre>
 * &lt;connections&gt;
 *   &lt;connection name="..."&gt;&lt;property name="..." value="..."/&gt;...&lt;/connection&gt;
 * &lt;/connections&gt;
 * </pre>
 */
public class DefaultConnectionStore implements WritableConnectionStore
{
    /**
     * The path that read() parses. write takes its own target path, so writing elsewhere (an
     * export) neither uses nor changes this one.
     */
    private final String _fileName;
    /**
     * Only read looks at this flag. When it is false, a missing file becomes a parse failure that
     * is reported as a CMException.
     */
    private final boolean _allowMissing;

    /**
     * @param fileName the store's file
     * @param allowMissing when true a file that does not exist yet reads as an empty store
     */
    public DefaultConnectionStore(String fileName, boolean allowMissing)
    {
        _fileName = fileName;
        _allowMissing = allowMissing;
    }

    public String getFileName()
    {
        return _fileName;
    }

    public List read() throws CMException
    {
        List result = new ArrayList();
        File file = new File(_fileName);
        // When the file is missing and _allowMissing is false, the code goes on to the parser, and
        // the parser's failure is rethrown as a CMException below.
        if (!file.exists() && _allowMissing)
            return result;
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Turns off external entities, external DTD loading and XInclude, so the parser reads
            // only this file. A parser that does not support one of these features throws, and
            // that also ends as a CMException.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setXIncludeAware(false);
            dbf.setExpandEntityReferences(false);
            Document doc = dbf.newDocumentBuilder().parse(file);
            // getElementsByTagName matches connection elements at any depth below the root, in
            // document order, so the returned list keeps the file's order.
            NodeList conns = doc.getDocumentElement().getElementsByTagName("connection");
            for (int i = 0; i < conns.getLength(); i++)
            {
                Element conn = (Element) conns.item(i);
                ConnectionDescriptor desc = new ConnectionDescriptor();
                NodeList props = conn.getElementsByTagName("property");
                for (int j = 0; j < props.getLength(); j++)
                {
                    Element prop = (Element) props.item(j);
                    desc.setProperty(prop.getAttribute("name"), prop.getAttribute("value"));
                }
                // Set after the properties, so the element's name attribute wins over any property
                // that is also named ConnectionName.
                desc.setProperty("ConnectionName", conn.getAttribute("name"));
                result.add(desc);
            }
            return result;
        }
        catch (Exception e)
        {
            throw new CMException(e);
        }
    }

    public void write(String fileName, List descriptors, boolean stripPasswords) throws CMException
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("connections");
            doc.appendChild(root);
            for (Iterator it = descriptors.iterator(); it.hasNext();)
            {
                ConnectionDescriptor desc = (ConnectionDescriptor) it.next();
                Element conn = doc.createElement("connection");
                conn.setAttribute("name", desc.getConnectionName());
                for (Enumeration names = desc.propertyNames(); names.hasMoreElements();)
                {
                    String name = (String) names.nextElement();
                    // Only a property named exactly "password" (case-sensitive) is dropped. Every
                    // other property is written with its value.
                    if (stripPasswords && "password".equals(name))
                        continue;
                    Element prop = doc.createElement("property");
                    prop.setAttribute("name", name);
                    prop.setAttribute("value", desc.getProperty(name));
                    conn.appendChild(prop);
                }
                root.appendChild(conn);
            }
            File file = new File(fileName);
            // Creates any missing parent folders. A bare file name has no parent and is written
            // relative to the current directory.
            if (file.getParentFile() != null)
                file.getParentFile().mkdirs();
            Transformer t = TransformerFactory.newInstance().newTransformer();
            // Indentation only changes layout. read finds elements by tag name, so the added
            // whitespace does not affect reading the file back.
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(doc), new StreamResult(file));
        }
        catch (Exception e)
        {
            throw new CMException(e);
        }
    }
}
