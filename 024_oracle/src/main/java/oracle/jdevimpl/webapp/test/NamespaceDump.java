package oracle.jdevimpl.webapp.test;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.jdevimpl.webapp.metadata.MetadataKeyProviderFactory;

/**
 * <p>Helper class to dump a namespace in a textual form to file.</p>
 *
 */
public class NamespaceDump {
  private MetadataProvider _mp;
  private GrammarProvider _gp;
  /**
   * Static, so the counter is shared by every instance and never reset. Successive dumps go to
   * a.txt, b.txt, c.txt and so on. It is unsynchronized.
   */
  private static char NAME='a';
  public NamespaceDump(GrammarProvider gp, MetadataProvider mp) {
    _gp = gp;
    _mp = mp;
  }

  /**
   * Dump out some information for all the namespaces known by the
   * grammar provider
   */
  public void dumpAllNS() {
    Collection grammars = _gp.getGrammars();
    Iterator iter = grammars.iterator();
    while(iter.hasNext()) {
      Grammar g = (Grammar) iter.next();
      dumpNS(g.getTargetNamespace());
    }
  }

  /**
   * Dump out some information about the contents of a namespace.
   * If the namespace cannot be found then nothing is done. For namespaces
   * that can be located the dump output goes to a file in c:\.
   * The file name comes from the NAME static, which starts at 'a' and is
   * advanced for each dumped namespace.
   * @param namespace a <code>String</code> value
   */
  public void dumpNS(String namespace) {
    Grammar grammar = _gp.getGrammarForNamespace(namespace);
    // An unknown namespace writes nothing and leaves the counter unchanged.
    if (grammar != null)
    {
      String name =Character.toString(NAME++);
      name = name.replace(File.separatorChar, '_');
        // Written at the drive root, so the third dumped namespace lands in C:\c.txt.
        File file = new File("C:"+File.separator+name+".txt");
        try {
            // FileWriter truncates any existing file of that name.
            PrintWriter writer = new PrintWriter(new FileWriter(file));
            try {
                dumpNS(grammar, writer);
            } catch(Exception e) {
                System.err.println("Error in :" + namespace + " at file "+ name);
                e.printStackTrace();
            }finally {
                writer.close();
            }
        } catch (IOException ex) {
            // Reached when the file cannot be opened; the counter has already advanced past this
            // name.
            ex.printStackTrace();
        }
    }

  }

  /**
   * Work method that takes in a PrintWriter to dump data to.
   * @param grammar
   * @param writer
   */
  private void dumpNS(Grammar grammar, PrintWriter writer) {
    MetadataKeyProviderFactory.getKeyProvider(grammar.getTargetNamespace());


    writeSeparator(writer);
    writeSeparator(writer);
    writer.println("Namespace: " + grammar.getTargetNamespace());
    writer.println("Name: " + grammar.getName());
    writeSeparator(writer);
    writer.println("Namespace metadata:");

    // Output order is namespace metadata, then each element, then the grammar's global attributes.
    Map metadata = _mp.getMetadata(ImmutableXmlKey.createNamespaceKey(grammar.getTargetNamespace()));
    dumpMetadata(metadata, writer);

    Collection elements = grammar.getElementDefs();
    for (Iterator iter = elements.iterator(); iter.hasNext();) {
      ElementDef element = (ElementDef) iter.next();
      dumpElement(element, writer);
    }

    writeSeparator(writer);
    Collection attributes = grammar.getAttributeDefs();
    for (Iterator iter = attributes.iterator(); iter.hasNext();) {
      AttributeDef attribute = (AttributeDef) iter.next();
      // A null element makes dumpAttribute key the metadata by the attribute's own namespace.
      dumpAttribute(null, attribute, writer);
    }
  }

  /**
   * Work method that dumps details about an element to a PrintWriter, this
   * includes the elements parents and children plus any attributes.
   * @param element
   * @param writer
   */
  private void dumpElement(ElementDef element, PrintWriter writer) {
    writeSeparator(writer);
    writeSeparator(writer);
    writer.println("Element: " + element.getName());

    writer.print("Parents: ");
    Collection parents = element.getParentElementDefs();
    for (Iterator iter = parents.iterator(); iter.hasNext();) {
      ElementDef parent = (ElementDef) iter.next();
      // Every name, including the last, is followed by ", ". An empty collection leaves just the
      // label on the line.
      writer.print(parent.getName()+", ");
    }
    writer.println();

    writer.print("Children: ");
    Collection elements = element.getElementDefs();
    for (Iterator iter = elements.iterator(); iter.hasNext();) {
      ElementDef child = (ElementDef) iter.next();
      writer.print(child.getName()+", ");
    }
    writer.println();

    Collection attributes = element.getAttributeDefs();
    for (Iterator iter = attributes.iterator(); iter.hasNext();) {
      AttributeDef attribute = (AttributeDef) iter.next();
      dumpAttribute(element, attribute, writer);
    }

    writeSeparator(writer);
    writer.println("Element metadata:");

    Map metadata = _mp.getMetadata(ImmutableXmlKey.createElementKey(element.getTargetNamespace(), element.getName()));
    dumpMetadata(metadata, writer);
  }

  /**
   * Work method to dump out the details of an attribute to a PrintWriter.
   * @param element
   * @param attribute
   * @param writer
   */
  private void dumpAttribute(ElementDef element, AttributeDef attribute, PrintWriter writer) {
    writeSeparator(writer);
    writeSeparator(writer);
    writer.println("Attribute: " + attribute.getName());
    writer.println("is-required: " + attribute.isRequired());
    writer.println("type: " + attribute.getType().getName());

    writeSeparator(writer);
    writer.println("Attribute metadata:");

    Map metadata = null;
    // Global attributes are keyed by their target namespace. Element-local ones are keyed by the
    // element's qualified name, so the same attribute name can carry different metadata per
    // element.
    if (element == null)
    {
      metadata = _mp.getMetadata(ImmutableXmlKey.createAttributeKey(attribute.getTargetNamespace(), attribute.getName()));
    } else
    {
      metadata = _mp.getMetadata(ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(element.getTargetNamespace(), element.getName()), attribute.getName()));
    }
    dumpMetadata(metadata, writer);
  }

  /**
   * Dump out the Map of meta-data to a PrintWriter.
   * @param metadata a <code>Map</code> of String Keys to Value Objects
   * @param writer
   */
  private void dumpMetadata(Map metadata, PrintWriter writer) {
    // Null metadata writes nothing, not even the "--" markers. An empty map writes the two markers
    // with nothing between them.
    if (metadata == null)
    {
      return;
    }
    Iterator keys = metadata.keySet().iterator();
    writer.println("--");
    while(keys.hasNext()) {
      Object key = keys.next();
      writer.println("--"+key + " = "+ metadata.get(key));
    }
    writer.println("--");
  }


  private void writeSeparator(PrintWriter writer) {
    writer.println("=============================================================");
  }
}
