/*
 * Patches four deployment-descriptor metadata files so they work with a DTD grammar instead of a
 * schema. For each index of the parallel arrays, main registers the DTD from the oc4j schemas jar
 * under its system id, gets the grammar for the root element, loads the matching metadata file
 * from the classpath into a Context, patches it in one transaction and saves it as a "_dtd.xml"
 * copy. Patching drops the root's namespace attribute, switches the function signature to take a
 * String, removes the shared metadata, and reads the bundle name from it. It then moves nested
 * element metadata directly under the root, keeping the first entry per element name known to the
 * grammar, and adds a shortDescription expression to each element and attribute except id.
 * dtdRegistryClass is a lazily filled cache shared by main and Context.
 */
package oracle.jdevimpl.deploy.tools;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashSet;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.tools.StandaloneXmlContext;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.xml.dtd.DtdRegistry;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A tool to patch metadata for deployment descriptor metadata.
 * 
 * For each deployment descriptor DTD, the matching metadata file is loaded,
 * its element metadata is flattened under the root, shared metadata is removed,
 * and shortDescription entries pointing at resource bundle keys are generated.
 * The result is written to the output directory as a "_dtd.xml" copy.
 */
public class DTDMetadataFileGenerator
{

    /**
     * Appended to the oracle home argument, which main first normalises to end with a separator.
     */
    private final static String OC4J_JAR = "/j2ee/home/lib/oc4j-schemas.jar";
    private final static String METADATA_SCHEMA =
        "/oracle/bali/xml/metadata/XmlMetadata.xsd";

    /**
     * DTDS, SYSTEM_IDS, ROOTS and METADATA_FILES are read in parallel by index, so all four must
     * keep the same length and order.
     */
    private static String DTDS[] =
    {
        "META-INF/web-app_2_3.dtd", "META-INF/application_1_3.dtd", "META-INF/ejb-jar_2_0.dtd",
        "META-INF/web-jsptaglibrary_1_2.dtd"
    };

    private static String[] SYSTEM_IDS =
    {
        "http://java.sun.com/dtd/web-app_2_3.dtd",
        "http://java.sun.com/dtd/application_1_3.dtd", "http://java.sun.com/dtd/ejb-jar_2_0.dtd",
        "http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd"
    };

    private static String[] ROOTS =
    {
        "web-app", "application", "ejb-jar", "taglib"
    };

    private static String METADATA_ROOT = "/oracle/jdevimpl/deploy/xml/";

    private static String METADATA_FILES[] =
    {
        "WebAppMetadata.xml", "ApplicationMetadata.xml", "EjbJarMetadata.xml",
        "TaglibMetadata.xml"
    };


    public static final void main(String[] args)
    {
        if (args == null || args.length != 2)
        {
            System.err.println(
                           "Usage: DTDMetadataFileGenerator oracle_home_directory output_directory");
            System.exit(1);
        }

        String ohome = args[0];
        // Both directories are normalised to end in a separator so the plain string concatenations
        // below form valid paths.
        if (!ohome.endsWith("\\") && !ohome.endsWith("/"))
        {
            ohome += "/";
        }
        
        String outputDir = args[1];
        if (!outputDir.endsWith("\\") && !outputDir.endsWith("/"))
        {
            outputDir += "/";
        }
        
        Grammar g = null;
        try
        {
            URL oc4jInternalJarURL =
                URLFactory.newFileURL(ohome + OC4J_JAR);

            for (int i = 0; i < DTDS.length; i++)
            {
                String dtd = DTDS[i];
                String id = SYSTEM_IDS[i];
                String root = ROOTS[i];
                URL dtdURL = URLFactory.newJarURL(oc4jInternalJarURL, dtd);
                // Registering first lets the grammar lookup on the next line resolve this system
                // id to the DTD inside the jar.
                DtdRegistry.registerSystemId(id, dtdURL, true, true);
                g = DtdRegistry.getGrammarDefinition(null, root, id);

                String metadataFileName = METADATA_ROOT + METADATA_FILES[i];
                // Loaded once and then reused; Context.createGrammarProvider reads and fills the
                // same cache.
                Class registryClass = dtdRegistryClass;
                if (registryClass == null)
                {
                    registryClass = classForName("oracle.jdeveloper.xml.dtd.DtdRegistry");
                    dtdRegistryClass = registryClass;
                }
                // A path starting with '/' is resolved from the classpath root by the class's
                // loader, not relative to its package.
                URL metadataURL = registryClass.getResource(metadataFileName);
                Context context = new Context(metadataURL);

                // Example: WebAppMetadata.xml becomes WebAppMetadata_dtd.xml in the output
                // directory.
                String newFileName = outputDir +  METADATA_FILES[i].replaceFirst(".xml", "_dtd.xml");
                // Creates or empties the output file before patching, and save then writes the
                // patched model through a new stream.
                FileOutputStream fos = new FileOutputStream(newFileName);
                fos.write("".getBytes());
                fos.close();

                // Any exception, including one rethrown from the patch, reaches the catch below
                // and exits with status 1. Files saved for earlier indices stay on disk.
                _generateFile(g, context);
                context.save(new FileOutputStream(newFileName));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * All edits run in one transaction. On an exception they are rolled back and the failure is
     * rethrown, so the caller does not save the unpatched model.
     */
    private static final void _generateFile(Grammar g, XmlContext context)
    {
        context.getModel().startTransaction("");
        try
        {
            Document src = context.getModel().getDocument();
            Element root = src.getDocumentElement();
            root.getAttributes().removeNamedItem(_NAMESPACE);

            // Runs before the walk: it yields the bundle name every shortDescription uses and
            // takes the shared metadata out of the tree.
            String resourceFile = _fixFunctions(root);
            // A fresh set per file, so the first-occurrence rule applies within one document only.
            _fixNode(g, root, new HashSet<String>(), root, resourceFile);

            context.getModel().commitTransaction();
        }
        catch (Exception e)
        {
            context.getModel().rollbackTransaction();
            throw new RuntimeException(e);
        }

    }

    /**
     * Works post-order: children are patched while the node still sits at its original depth, then
     * the node itself is moved or dropped. For the root, which is not element metadata, only its
     * children are processed.
     */
    private static final void _fixNode(Grammar g, Node node, HashSet set, Node root, String resourceFile)
    {
        String name = node.getLocalName();

        // iterate backwards since nested element metadata nodes get moved out of this node
        NodeList children = node.getChildNodes();
        for (int i = children.getLength() - 1; i >= 0; i--)
        {
            Node n = children.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE)
            {
                if ((_ELEMENT).equals(n.getLocalName()))
                {
                    _fixNode(g, n, set, root, resourceFile);
                }
                else if ((_ATTRIBUTE).equals(n.getLocalName()))
                {
                    _setAttrDesc(n, resourceFile);
                }
            }
        }

        if ((_ELEMENT).equals(name))
        {
            Node elementNameNode = node.getAttributes().getNamedItemNS(null, _ELEMENT_NAME);
            String elementName = elementNameNode.getNodeValue();

            if (!set.contains(elementName))
            {
                set.add(elementName);
                // The key must be taken before the node is detached, because _getName walks the
                // parent chain. Example: servlet nested in web-app gives
                // "SHORT_DESC.web-app.servlet".
                String shortDescKey = _getShortDesc(node);
                node.getParentNode().removeChild(node);

                if (g.getElementDefByName(elementName) != null)
                {
                    // Nodes appended to the root land past the current index, so the downward loop
                    // over the root's children does not visit them again.
                    root.appendChild(node);
                    _setNodeDesc(node, resourceFile, shortDescKey);
                }
            }
            else
            {
                // A repeated element name is dropped entirely, and only its first processed
                // occurrence survives at the root.
                node.getParentNode().removeChild(node);
            }
        }
    }

    /**
     * Rewrites the function signature, removes the shared metadata and
     * returns the bundle name quoted in the shared attribute description.
     */
    private static final String _fixFunctions(Node node)
    {
        Node functions =
            DomUtils.getNamedChild(node, _OC4J_NS, _FUNCTIONS);
        Node method =
            DomUtils.getNamedChild(functions, _OC4J_NS, _METHOD);
        Node nameAndSigAttr =
            method.getAttributes().getNamedItemNS(null, _NAME_AND_SIG);
        String value = nameAndSigAttr.getNodeValue();
        // Replaces the XmlKey parameter type in the method signature with String.
        value =
                value.replaceAll("oracle.bali.xml.metadata.XmlKey", "java.lang.String");
        nameAndSigAttr.setNodeValue(value);

        Node sharedElem =
            DomUtils.getNamedChild(node, _OC4J_NS, _SHARED_ELEM);
        // The detached node keeps its subtree, so its description can still be read below.
        node.removeChild(sharedElem);

        Node sharedAttr =
            DomUtils.getNamedChild(node, _OC4J_NS, _SHARED_ATTR);
        node.removeChild(sharedAttr);
        Node desc =
            DomUtils.getNamedChild(sharedAttr, _OC4J_NS, _DESC);

        String text = DomUtils.getTextNodeValue(desc);
        // Returns the text between the first two double quotes. For example, a description
        // containing "a.b.Res" yields a.b.Res.
        int start = text.indexOf("\"");
        int end = text.indexOf("\"", (start + 1));
        return text.substring(start + 1, end);
    }

    private static String _getShortDesc(Node node)
    {
        return _SHORT_DESC + '.' + _getName(node);
    }

    /**
     * Joins the elementName values of consecutive elementMetadata ancestors with dots, and returns
     * null as soon as a non-elementMetadata node is reached. Example: web-app > servlet gives
     * "web-app.servlet".
     */
    private static String _getName(Node node)
    {
        String name = node.getLocalName();
        if ((_ELEMENT).equals(name))
        {
            Node elementNameNode = node.getAttributes().getNamedItemNS(null, _ELEMENT_NAME);
            String elementName = elementNameNode.getNodeValue();

            String parent = _getName(node.getParentNode());

            return (parent == null) ? elementName : (parent + "." + elementName);
        }
        else
        {
            return null;
        }
    }

    /**
     * Example: bundle B and key SHORT_DESC.web-app give ${j2ee:getShortDescription("B",
     * "SHORT_DESC.web-app")}, inserted as the node's first child.
     */
    private static void _setNodeDesc(Node node, String bundle, String descKey)
    {
        Node desc =
            node.getOwnerDocument().createElementNS(_OC4J_NS, _DESC);
        String text =
            "${j2ee:getShortDescription(\"" + bundle + "\", \"" + descKey + "\")}";
        DomUtils.setTextNodeValue(desc, text);
        node.insertBefore(desc, node.getFirstChild());
    }

    /**
     * Attributes named id get no description. Other keys join the parent path, ".ATTR." and the
     * attribute name, as in web-app.servlet.ATTR.name, without a SHORT_DESC prefix.
     */
    private static void _setAttrDesc(Node node, String bundle)
    {
        String attrName = node.getAttributes().getNamedItemNS(null, _ATTRIBUTE_NAME).getNodeValue();
        if (!_ID.equals(attrName))
        {
            String parentName = _getName(node.getParentNode());
            String key = parentName + ".ATTR." + attrName;
            _setNodeDesc(node, bundle, key);
        }
    }


    private static final String _ID = "id";
    private static final String _NAMESPACE = "namespace";
    private static final String _OC4J_NS =
        "http://xmlns.oracle.com/bali/xml/metadata";
    private static final String _FUNCTIONS = "functions";
    private static final String _METHOD = "method";
    private static final String _SHARED_ELEM = "sharedElementMetadata";
    private static final String _SHARED_ATTR = "sharedAttributeMetadata";
    private static final String _DESC = "shortDescription";
    private static final String _NAME_AND_SIG = "nameAndSig";
    private static final String _ELEMENT = "elementMetadata";
    private static final String _ELEMENT_NAME = "elementName";
    private static final String _ATTRIBUTE = "attributeMetadata";
    private static final String _ATTRIBUTE_NAME = "attributeName";
    private static final String _SHORT_DESC = "SHORT_DESC";

    private static Class dtdRegistryClass;

    /**
     * Loads a metadata document from a URL, with a grammar provider that adds the bali metadata
     * schema on top of the default provider.
     */
    private static class Context extends StandaloneXmlContext
    {

        public Context(URL metadataURL) throws IOException
        {
            super(metadataURL);
        }

        protected GrammarProvider createGrammarProvider()
        {
            SchemaGrammarProvider sgp = new SchemaGrammarProvider(super.createGrammarProvider());
            try
            {
                Class registryClass = dtdRegistryClass;
                if (registryClass == null)
                {
                    registryClass = classForName("oracle.jdeveloper.xml.dtd.DtdRegistry");
                    dtdRegistryClass = registryClass;
                }
                // If the schema cannot be found or added, the error is only printed and the
                // provider is returned without it.
                URL metadataSchema = registryClass.getResource(METADATA_SCHEMA);
                sgp.addSchema(metadataSchema);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return sgp;
        }

        static Class classForName(String s)
        {
            try
            {
                return Class.forName(s);
            }
            catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so a
     * missing registry class fails immediately.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
