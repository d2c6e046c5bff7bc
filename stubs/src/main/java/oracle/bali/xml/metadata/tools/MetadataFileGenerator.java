// Stand-in for the XML toolkit's metadata file generator: writes a grammar's metadata file (an entry for each element below a root and for each of its attributes), with hooks that fill in each entry.
package oracle.bali.xml.metadata.tools;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;

public class MetadataFileGenerator
{
  /** The namespace of metadata files. */
  static final String METADATA_NS = "http://xmlns.oracle.com/bali/xml/metadata";

  /** Entries before the element entries (preferred prefix, functions). */
  protected void generateGrammarMetadata(StringBuffer buffer, Grammar g, String indent)
  {
  }

  /** Entries every element or attribute entry shares. */
  protected void generateSharedMetadata(StringBuffer buffer, Grammar g, String indent)
  {
  }

  protected void generateElementMetadata(StringBuffer buffer, Grammar g, ElementDef ed, String indent)
  {
  }

  protected void generateAttributeMetadata(StringBuffer buffer, Grammar g, ElementDef ed, AttributeDef ad,
                                           String indent)
  {
  }

  /**
   * The metadata file of g: from root (every global element when root is null) down through the
   * elements each may hold; an element met again below itself is not entered a second time.
   */
  String generate(Grammar g, ElementDef root)
  {
    StringBuffer buffer = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    buffer.append("<metadata xmlns=\"").append(METADATA_NS).append("\" xmlns:mmd=\"").append(METADATA_NS)
      .append("/mmd\"");
    if (g.getTargetNamespace() != null)
      buffer.append(" namespace=\"").append(escape(g.getTargetNamespace())).append('"');
    buffer.append(">\n");
    generateGrammarMetadata(buffer, g, "  ");
    generateSharedMetadata(buffer, g, "  ");
    Collection roots = root == null ? g.getElementDefs() : java.util.Collections.singleton(root);
    for (Iterator i = roots.iterator(); i.hasNext();)
      element(buffer, g, (ElementDef) i.next(), "  ", new HashSet());
    return buffer.append("</metadata>\n").toString();
  }

  private void element(StringBuffer buffer, Grammar g, ElementDef ed, String indent, Set path)
  {
    buffer.append(indent).append("<elementMetadata elementName=\"").append(escape(ed.getName())).append("\">\n");
    String inner = indent + "  ";
    generateElementMetadata(buffer, g, ed, inner);
    for (Iterator i = ed.getAttributeDefs().iterator(); i.hasNext();)
    {
      AttributeDef ad = (AttributeDef) i.next();
      buffer.append(inner).append("<attributeMetadata attributeName=\"").append(escape(ad.getName())).append("\">\n");
      generateAttributeMetadata(buffer, g, ed, ad, inner + "  ");
      buffer.append(inner).append("</attributeMetadata>\n");
    }
    if (path.add(ed.getQualifiedName()))
    {
      for (Iterator i = ed.getElementDefs().iterator(); i.hasNext();)
        element(buffer, g, (ElementDef) i.next(), inner, path);
      path.remove(ed.getQualifiedName());
    }
    buffer.append(indent).append("</elementMetadata>\n");
  }

  private static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
