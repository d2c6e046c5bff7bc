/*
 * Loads an XML Schema, picks the grammar whose target namespace matches the request, and writes a
 * properties-style line "key = text" for every element and attribute that has schema
 * documentation. Elements are walked depth-first, starting from every element definition of the
 * grammar or from one named root. Keys grow by one element name per level, and attribute names are
 * added after ".ATTR.". Documentation is looked up on the declaration's annotation first, then on
 * its type, the type's base chain and its content group. The _path set holds the elements on the
 * current recursion path, and getResourceBundleKey rebuilds the same key format from an XmlKey.
 */
package oracle.jdevimpl.deploy.tools;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A tool to generate resource bundle entries from annotations.
 */
public class AnnotationBundleGenerator
{
    public AnnotationBundleGenerator()
    {
        super();
    }

    public static final void main(String[] args)
    {
        if (args.length < 3)
        {
            System.out.println("Usage:  AnnotationBundleGenerator schemaFile outputFile namespace [rootElement]");
            System.exit(1);
        }
        
        String schemaFile = args[0];
        String outputFileName = args[1];
        String ns = args[2];
        // The literal argument "null" selects the grammar that has no target namespace, because
        // run matches a null ns only against a null target namespace.
        if ("null".equals(ns))
        {
            ns = null;
        }
        String root = args.length >= 4 ? args[3] : null;
        
        AnnotationBundleGenerator abg = new AnnotationBundleGenerator();
        abg.run(schemaFile, outputFileName, ns, root);
    }

    public void setRtsName(String name)
    {
        _rtsName = name;
    }
    
    public void run(String schemaFile, String outputFileName, String namespace)
    {
        run(schemaFile, outputFileName, namespace, null);
    }
    
    /**
     * Every failure (bad file, grammar error, missing namespace, unwritable output) prints a
     * message and ends the JVM with status 1, so callers never get control back after an error.
     */
    public void run(String schemaFile, String outputFileName, String ns, String root)
    {
        URL schemaURL = null;
        try
        {
            // A string that is not a well-formed URL throws here, leaves schemaURL null, and falls
            // through to the file-path branch below.
            schemaURL = new URL(schemaFile);
        }
        catch (Exception ex)
        {
        }

        if (schemaURL == null)
        {
            try
            {
                File aFile = new File(schemaFile);
                schemaFile = aFile.getCanonicalPath();
                // A canonical path such as /tmp/a.xsd becomes file:/tmp/a.xsd; a path that does
                // not start with '/', such as a drive-letter path, gets file:/ so the URL still
                // has a leading slash.
                if (schemaFile.charAt(0) == '/')
                {
                    schemaFile = "file:" + schemaFile;
                }
                else
                {
                    schemaFile = "file:/" + schemaFile;
                }
                schemaURL = new URL(schemaFile);
            }
            catch (Exception ex)
            {
                System.err.println("Could not find file " + schemaFile);
                System.exit(1);
            }
        }

        SchemaGrammarProvider grammarProvider = new SchemaGrammarProvider();
        Grammar g = null;
        try
        {
            // addSchema can yield several grammars, one per namespace. The loop keeps the first
            // whose target namespace equals ns, and null matches only null.
            Set grammars = grammarProvider.addSchema(schemaURL);
            Iterator iter = grammars.iterator();
            while (iter.hasNext())
            {
                Grammar tempG = (Grammar)iter.next();
                String grammarNS = tempG.getTargetNamespace();
                if ((grammarNS != null && grammarNS.equals(ns)) ||
                    (grammarNS == null && ns == null))
                {
                    g = tempG;
                    break;
                }
            }   
        }
        catch (GrammarException ex)
        {
            System.err.println("grammar exception " + ex);
            ex.printStackTrace();
            System.exit(1);
        }

        if (g == null)
        {
            System.err.println("Could not find namespace " + ns);
            System.exit(1);
        }

        FileWriter outputWriter = null;
        try
        {
            outputWriter = new FileWriter(outputFileName);
        }
        catch (Exception ex)
        {
            System.err.println("Could not open output file " + outputFileName);
            System.exit(1);
        }

        // The whole output is built in memory before it is written. An unknown root therefore
        // still leaves an empty output file, since the writer was opened above.
        StringBuffer sb = new StringBuffer();
        _generate(sb, g, root);
        try
        {
            outputWriter.write(sb.toString());
            outputWriter.close();
        }
        catch (Exception ex)
        {
            System.err.println("exception writing to output file" + ex);
            ex.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Example: path [web-app, servlet] with attribute id gives
     * "SHORT_DESC.web-app.servlet.ATTR.id". This is the same form _writeElement and
     * _writeAttributes produce, so keys computed from an XmlKey can find the generated entries.
     */
    public static String getResourceBundleKey(XmlKey key)
    {
        List path = key.getElementQNamePath();
        String bundleKey = _SHORT_DESC;
        Iterator iter = path.iterator();
        while (iter.hasNext())
        {
            QualifiedName qName = (QualifiedName)iter.next();
            bundleKey += '.' + qName.getName();
        }

        if (key.getAttributeQName() != null)
        {
            bundleKey += _ATTR_SEPARATOR + key.getAttributeQName().getName();
        }

        return bundleKey;
    }

    private void _generate(StringBuffer buffer, Grammar g, String startingRoot)
    {
        // With no root, each element definition of the grammar starts a fresh tree with a null
        // parent key.
        if (startingRoot == null)
        {
            Iterator iter = g.getElementDefs().iterator();
            while (iter.hasNext())
            {
                ElementDef ed = (ElementDef)iter.next();
                String key = null;
                _writeElement(buffer, g, ed, key);
            }
        }
        else
        {
            ElementDef ed = g.getElementDefByName(startingRoot);
            if (ed == null)
            {
                // Only a message is printed here, with no exit, so run goes on and writes whatever
                // the buffer holds, which is nothing.
                System.err.println("Starting root " + startingRoot + " not found");
            }
            else
            {
                String key = null;
                _writeElement(buffer, g, ed, key);
            }
        }
    }
    
    /**
     * The declaration's own annotation wins, and the type is consulted only when it gives no
     * documentation.
     */
    private String _findDoc(Annotation annotation, Type type)
    {
        String doc = _findDoc(annotation);
        if (doc != null)
        {
            return doc;
        }
        
        return _findDoc(type);
    }
    
    /**
     * For a ComplexType the search goes on to the base type, recursively up the chain, and then to
     * the content group's annotation. Any other type is checked only for its own annotation, and
     * null means nothing was found.
     */
    private String _findDoc(Type type)
    {
        Annotation annotation = type.getAnnotation();
        String doc = _findDoc(annotation);
        if (doc != null)
        {
            return doc;
        }
        
        if (type instanceof ComplexType)
        {
            ComplexType ct = (ComplexType)type;
            Type base = ct.getBaseType();
            if (base != null)
            {
                doc = _findDoc(base);
                if (doc != null)
                {
                    return doc;
                }
            }
            
            ContentGroup cg = ct.getContentGroup();
            if (cg != null)
            {
                doc = _findDoc(cg.getAnnotation());
                if (doc != null)
                {
                    return doc;
                }
            }
        }
        
        return null;
    }
    
    /**
     * Scans the annotation's user information for documentation nodes in the XML Schema namespace.
     * The first one with a text value wins; otherwise its first CDATA child is returned. A
     * documentation node with neither is skipped and the scan continues.
     */
    private String _findDoc(Annotation annotation)
    {
        Collection userSource = annotation.getUserInformation();
        if (userSource != null)
        {
            Iterator iter = userSource.iterator();
            while (iter.hasNext())
            {
                Node n = (Node)iter.next();
                if (_XSD_NS.equals(n.getNamespaceURI()) &&
                    _DOC.equals(n.getLocalName()))
                {
                    String textNode = DomUtils.getTextNodeValue(n);
                    if (textNode != null)
                    {
                        return textNode;
                    }
                    
                    NodeList children = n.getChildNodes();
                    for (int i = 0; i < children.getLength(); i++)
                    {   
                        Node child = children.item(i);
                        if (child.getNodeType() == Node.CDATA_SECTION_NODE)
                        {
                            CDATASection cdata = (CDATASection)child;
                            return cdata.getData();
                        }
                    }
                }
            }
        }
        
        return null;
    }
    
    private void _writeElement(StringBuffer buffer, Grammar g, ElementDef ed, String parentKey)
    {
        // Example: the root web-app gets "SHORT_DESC.web-app", and its child servlet gets
        // "SHORT_DESC.web-app.servlet".
        String key = (parentKey == null) ? (_SHORT_DESC + _SEPARATOR + ed.getName()) :
                                           (parentKey + _SEPARATOR + ed.getName());
        String doc = _findDoc(ed.getAnnotation(), ed.getType());
                             
        doc = _filterDoc(doc);
        // An element without documentation writes no line of its own, but its attributes and
        // children are still visited below.
        if (doc != null)
        {
            buffer.append(key);
            buffer.append(" = ");
            buffer.append(doc);
            buffer.append("\n");
        }
        
        _writeAttributes(buffer, ed, key);
        
        // _path holds only the current ancestors, added before the child loop and removed after
        // it. An element that is its own descendant is skipped, which ends recursion, while the
        // same element under sibling branches is still written once per path.
        _path.add(ed);
        Collection children = ed.getElementDefs();
        Iterator iter = children.iterator();
        while (iter.hasNext())
        {
            ElementDef child = (ElementDef)iter.next();
            if (!_path.contains(child))
            {
                _writeElement(buffer, g, child, key);
            }
        }
        // Without this removal, later siblings and other branches that reuse this element would be
        // skipped.
        _path.remove(ed);
    }
    
    /**
     * Each documented attribute produces a line whose key is the element key followed by ".ATTR."
     * and the attribute name.
     */
    private void _writeAttributes(StringBuffer buffer, ElementDef ed, String key)
    {
        Collection attrDefs = ed.getAttributeDefs();
        Iterator iter = attrDefs.iterator();
        while (iter.hasNext())
        {
            AttributeDef ad = (AttributeDef)iter.next();
            String doc = _findDoc(ad.getAnnotation(), ad.getType());
            doc = _filterDoc(doc);
            if (doc != null)
            {
                buffer.append(key);
                buffer.append(_ATTR_SEPARATOR);
                buffer.append(ad.getName());
                buffer.append(" = ");
                buffer.append(doc);
                buffer.append("\n");
            }
        }
    }
    
    /**
     * Collapses every run of whitespace, including newlines, to one space and trims, so a
     * multi-line description fits on one properties line. Example: "  The\n   name " becomes "The
     * name". A blank description becomes "" and still produces a "key = " line.
     */
    private String _filterDoc(String doc)
    {
        if (doc == null)
        {
            return null;
        } 
        
        Matcher matcher = _WHITESPACE_PATTERN.matcher(doc);
        doc = matcher.replaceAll(" ");
        doc = doc.trim();
        
        return doc;
    }

    private static final Pattern _WHITESPACE_PATTERN = Pattern.compile("[\\s]+");
    private static final char _SEPARATOR = '.';
    /**
     * Evaluates to ".ATTR.", the marker between an element key and an attribute name.
     */
    private static final String _ATTR_SEPARATOR = _SEPARATOR + "ATTR" + _SEPARATOR;
    private static final String _SHORT_DESC = "SHORT_DESC";
    private static final String _XSD_NS = "http://www.w3.org/2001/XMLSchema";
    private static final String _DOC = "documentation";

    private String _rtsName;
    /**
     * Shared by all recursive _writeElement calls on this instance, and emptied again as each
     * element's visit finishes.
     */
    private final Set _path = new HashSet();
}
