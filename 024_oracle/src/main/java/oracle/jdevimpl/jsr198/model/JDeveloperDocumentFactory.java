/*
 * Extends the Oracle document factory with Java source and XML document types: it turns IDE nodes
 * into JSR-198 documents, maps JSR document classes to IDE node classes, and registers
 * extension-declared XML recognizers with the IDE. The Class objects it needs are loaded by name
 * on first use and kept in static fields shared by all instances, so later lookups reuse them. Any
 * type it does not handle is passed to the superclass.
 */
package oracle.jdevimpl.jsr198.model;

import java.net.URI;
import java.util.Collection;
import java.util.Iterator;

import javax.ide.extension.ElementName;
import javax.ide.model.Document;
import javax.ide.model.java.JavaSource;
import javax.ide.model.spi.DocumentHook;
import javax.ide.model.spi.SuffixRecognizer;
import javax.ide.model.spi.XMLRootElementRecognizer;
import javax.ide.model.xml.XMLDocument;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Node;
import oracle.ide.xml.XMLRecognizer;
import oracle.ideimpl.jsr198.model.OracleDocumentFactory;
import oracle.jdeveloper.model.JavaSourceNode;

public final class JDeveloperDocumentFactory extends OracleDocumentFactory {
    @SuppressWarnings(value = "unchecked")
    @Override
    protected Document convert(URI uri, Node ideNode) {
        // A null node yields null without consulting the superclass.
        if (ideNode == null) {
            return null;
        }

        Document document = null;

        // JavaSourceNode is tested before XMLSourceNode; a node of neither type leaves document
        // null and is converted by the superclass instead.
        if (ideNode instanceof JavaSourceNode) {
            document = new JavaSource();
        } else if (ideNode instanceof XMLSourceNode) {
            document = new XMLDocument();
        }

        if (document == null) {
            return super.convert(uri, ideNode);
        }

        // Only documents built here get the URI set; superclass results are returned as they are.
        document.setURI(uri);

        return document;
    }

    @Override
    protected Class getOracleNodeClassFor(String jsrClass) {
        if (javaSourceClass == null)
            javaSourceClass =
                loadClass("javax.ide.model.java.JavaSource");

        // Matching is by exact class name, so "javax.ide.model.java.JavaSource" gives the
        // JavaSourceNode class while a subclass name falls through to the next test.
        if (javaSourceClass.getName().equals(jsrClass)) {
            if (javaSourceNodeClass == null)
                javaSourceNodeClass =
                    loadClass("oracle.jdeveloper.model.JavaSourceNode");

            return javaSourceNodeClass;
        }

        if (xmlDocumentClass == null)
            xmlDocumentClass = loadClass("javax.ide.model.xml.XMLDocument");

        if (xmlDocumentClass.getName().equals(jsrClass)) {
            if (xmlSourceNodeClass == null)
                xmlSourceNodeClass =
                    loadClass("oracle.bali.xml.addin.XMLSourceNode");

            return xmlSourceNodeClass;
        }

        return super.getOracleNodeClassFor(jsrClass);
    }

    @Override
    protected Class getCustomNodeClassFor(Class jsrCustomClass) {
        if (xmlDocumentClass == null)
            xmlDocumentClass = loadClass("javax.ide.model.xml.XMLDocument");

        // Unlike getOracleNodeClassFor, this test accepts subclasses: any custom class assignable
        // to XMLDocument is backed by CustomXMLNode.
        if (xmlDocumentClass.isAssignableFrom(jsrCustomClass)) {
            if (customXMLNodeClass == null)
                customXMLNodeClass =
                    loadClass("oracle.jdevimpl.jsr198.model.CustomXMLNode");

            return customXMLNodeClass;
        }

        return super.getCustomNodeClassFor(jsrCustomClass);
    }

    @Override
    protected void registerDocumentTypes(DocumentHook docHook) {
        // Superclass registrations run first, then every XML recognizer's suffixes and root
        // elements are added to the IDE's XML recognizer.
        super.registerDocumentTypes(docHook);

        Collection      xmlRecognizers = docHook.getXMLRecognizers();

        for (Iterator  recognizers = xmlRecognizers.iterator();
             recognizers.hasNext(); ) {
            // Each entry of the collection is cast to SuffixRecognizer, so an entry of another
            // type fails with ClassCastException.
            SuffixRecognizer  recognizer =
                (SuffixRecognizer)recognizers.next();

            for (Iterator  suffixIterator = recognizer.getSuffixes().
                    iterator();
                 suffixIterator.hasNext(); ) {

                String  suffix = (String)suffixIterator.next();

                // Make IDE recognize new document types.
                XMLRecognizer.treatExtensionAsXML(suffix);
            }

            // Root-element recognizers additionally bind each declared root element to the
            // CustomXMLNode class.
            if (recognizer instanceof XMLRootElementRecognizer) {
                XMLRootElementRecognizer  rootRecognizer =
                    (XMLRootElementRecognizer)recognizer;

                for (Iterator  rootElements = rootRecognizer.getRootElements().
                        iterator();
                     rootElements.hasNext(); ) {
                    ElementName  rootElement =
                        (ElementName)rootElements.next();

                    // A root element without a namespace is mapped by local name alone; one with a
                    // namespace is mapped by the namespace and local name pair.
                    if (rootElement.getNamespaceURI() == null) {
                        String  localName = rootElement.getLocalName();

                        if (customXMLNodeClass == null)
                            customXMLNodeClass =
                                loadClass("oracle.jdevimpl.jsr198.model.CustomXMLNode");

                        XMLRecognizer.mapRootElementToClass(localName,
                                                            customXMLNodeClass);
                    } else {
                        String  namespaceURI = rootElement.getNamespaceURI();

                        String  localName = rootElement.getLocalName();

                        if (customXMLNodeClass == null)
                            customXMLNodeClass =
                                loadClass("oracle.jdevimpl.jsr198.model.CustomXMLNode");

                        XMLRecognizer.mapNamespaceElemToClass(namespaceURI,
                                                              localName,
                                                              customXMLNodeClass);
                    }
                }
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
     * lookups need no throws clause; only the message is kept.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class customXMLNodeClass;
    private static Class xmlDocumentClass;
    private static Class javaSourceClass;
    private static Class javaSourceNodeClass;
    private static Class xmlSourceNodeClass;
}
