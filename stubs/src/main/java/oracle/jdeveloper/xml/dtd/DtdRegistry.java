// Stand-in for the IDE's DTD registry: maps descriptors' public and system ids to local copies of their DTDs.
package oracle.jdeveloper.xml.dtd;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class DtdRegistry
{
  private static final Map<String, URL> systemIds = new HashMap<String, URL>();
  private static final Map<String, String> publicIds = new HashMap<String, String>();

  private DtdRegistry()
  {
  }

  /** Registers the local copy of the DTD systemId names (the two flags are unused here). */
  public static synchronized void registerSystemId(String systemId, URL dtdURL, boolean flag1, boolean flag2)
  {
    systemIds.put(systemId, dtdURL);
  }

  /** A system id registered a second time. */
  public static class DuplicateSystemIdException extends Exception
  {
    public DuplicateSystemIdException(String systemId)
    {
      super(systemId);
    }
  }

  /** Registers the DTD at a class-path resource as the local copy for systemId; a system id is registered once. */
  public static synchronized void registerSystemId(String systemId, String resource, boolean flag1, boolean flag2)
    throws DuplicateSystemIdException
  {
    if (systemIds.containsKey(systemId))
      throw new DuplicateSystemIdException(systemId);
    systemIds.put(systemId, DtdRegistry.class.getResource(resource));
  }

  /** Registers the DTD at a class-path resource as the local copy for systemId, as the four-argument form does. */
  public static void registerSystemId(String systemId, String resource) throws DuplicateSystemIdException
  {
    registerSystemId(systemId, resource, false, false);
  }

  /** Registers the system id the DTD of publicId has. */
  public static synchronized void registerPublicId(String publicId, String systemId)
  {
    publicIds.put(publicId, systemId);
  }

  /**
   * Resolves a descriptor's DTD to its registered local copy (by system id, or by the system id
   * registered for its public id). A DTD with no local copy at hand reads as empty: descriptors
   * are parsed without validation, and no DTD is fetched over the network.
   */
  public static org.xml.sax.EntityResolver getEntityResolver()
  {
    return (publicId, systemId) -> {
      URL local;
      synchronized (DtdRegistry.class)
      {
        local = systemId != null ? systemIds.get(systemId) : null;
        if (local == null && publicId != null && publicIds.containsKey(publicId))
          local = systemIds.get(publicIds.get(publicId));
      }
      if (local != null)
      {
        try
        {
          org.xml.sax.InputSource in = new org.xml.sax.InputSource(local.openStream());
          in.setSystemId(local.toString());
          return in;
        }
        catch (java.io.IOException e)
        {
          // no local copy at hand: read as empty below
        }
      }
      if (systemId == null || systemId.startsWith("file:") || systemId.startsWith("jar:"))
        return null;
      return new org.xml.sax.InputSource(new java.io.StringReader(""));
    };
  }

  private static final Map<String, oracle.bali.xml.grammar.Grammar> grammars =
    new HashMap<String, oracle.bali.xml.grammar.Grammar>();

  /**
   * The grammar of a DTD: its elements (in namespace, when given), which children each may
   * have, which are empty, and their attributes (as strings). The DTD is read from its registered
   * local copy, or from the system id itself when that is a file: or jar: URL; a DTD with no local
   * copy (nothing is fetched over the network) gives null. Content models are kept as "any of the
   * allowed children, in any order" so that pages being edited stay readable. Grammars are read
   * once per namespace and system id.
   */
  public static oracle.bali.xml.grammar.Grammar getGrammarDefinition(String namespace, String root,
                                                                    String systemId)
    throws java.io.IOException
  {
    if (systemId == null)
      return null;
    String key = namespace + " " + systemId;
    synchronized (DtdRegistry.class)
    {
      if (grammars.containsKey(key))
        return grammars.get(key);
    }
    URL local;
    synchronized (DtdRegistry.class)
    {
      local = systemIds.get(systemId);
    }
    if (local == null && (systemId.startsWith("file:") || systemId.startsWith("jar:")))
      local = new URL(systemId);
    oracle.bali.xml.grammar.Grammar grammar = null;
    if (local != null)
    {
      String xsd = dtdToSchema(local, namespace);
      java.io.File tmp = java.io.File.createTempFile("dtd", ".xsd");
      try
      {
        java.nio.file.Files.writeString(tmp.toPath(), xsd);
        oracle.bali.xml.grammar.Grammar[] built =
          new oracle.bali.xml.grammar.schema.OracleSchemaFactory().buildSchemas(tmp.toURI().toURL());
        grammar = built.length > 0 ? built[0] : null;
      }
      catch (oracle.bali.xml.grammar.GrammarException e)
      {
        throw new java.io.IOException("cannot read the DTD " + systemId + ": " + e.getMessage(), e);
      }
      finally
      {
        tmp.delete();
      }
    }
    synchronized (DtdRegistry.class)
    {
      grammars.put(key, grammar);
    }
    return grammar;
  }

  private static String dtdToSchema(URL dtd, String namespace) throws java.io.IOException
  {
    org.apache.xerces.parsers.XMLGrammarPreparser pp = new org.apache.xerces.parsers.XMLGrammarPreparser();
    pp.registerPreparser(org.apache.xerces.xni.grammars.XMLGrammarDescription.XML_DTD, null);
    org.apache.xerces.impl.dtd.DTDGrammar g = (org.apache.xerces.impl.dtd.DTDGrammar) pp.preparseGrammar(
      org.apache.xerces.xni.grammars.XMLGrammarDescription.XML_DTD,
      new org.apache.xerces.xni.parser.XMLInputSource(null, dtd.toString(), null));
    java.util.Set<String> names = new java.util.LinkedHashSet<String>();
    org.apache.xerces.impl.dtd.XMLElementDecl decl = new org.apache.xerces.impl.dtd.XMLElementDecl();
    for (int i = g.getFirstElementDeclIndex(); i >= 0; i = g.getNextElementDeclIndex(i))
      if (g.getElementDecl(i, decl) && decl.name.rawname.indexOf(':') < 0)
        names.add(decl.name.rawname);
    boolean ns = namespace != null && namespace.length() > 0;
    String tns = ns ? "tns:" : "";
    StringBuilder sb = new StringBuilder("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'");
    if (ns)
      sb.append(" xmlns:tns='").append(esc(namespace)).append("' targetNamespace='").append(esc(namespace))
        .append("' elementFormDefault='qualified'");
    sb.append(">\n");
    org.apache.xerces.impl.dtd.XMLAttributeDecl att = new org.apache.xerces.impl.dtd.XMLAttributeDecl();
    for (int i = g.getFirstElementDeclIndex(); i >= 0; i = g.getNextElementDeclIndex(i))
    {
      if (!g.getElementDecl(i, decl) || decl.name.rawname.indexOf(':') >= 0)
        continue;
      String spec = g.getContentSpecAsString(i);
      boolean any = decl.type == org.apache.xerces.impl.dtd.XMLElementDecl.TYPE_ANY;
      boolean empty = decl.type == org.apache.xerces.impl.dtd.XMLElementDecl.TYPE_EMPTY;
      boolean mixed = any || decl.type == org.apache.xerces.impl.dtd.XMLElementDecl.TYPE_MIXED
        || (spec != null && spec.contains("#PCDATA"));
      sb.append("<xs:element name='").append(decl.name.rawname).append("'><xs:complexType mixed='")
        .append(mixed).append("'>");
      if (any)
        sb.append("<xs:sequence><xs:any minOccurs='0' maxOccurs='unbounded' processContents='lax'/></xs:sequence>");
      else if (!empty && spec != null)
      {
        java.util.Set<String> kids = new java.util.LinkedHashSet<String>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[A-Za-z_][\\w.\\-]*").matcher(spec);
        while (m.find())
          if (names.contains(m.group()))
            kids.add(m.group());
        if (!kids.isEmpty())
        {
          sb.append("<xs:choice minOccurs='0' maxOccurs='unbounded'>");
          for (String k : kids)
            sb.append("<xs:element ref='").append(tns).append(k).append("'/>");
          sb.append("</xs:choice>");
        }
      }
      java.util.Set<String> seen = new java.util.HashSet<String>();
      for (int a = g.getFirstAttributeDeclIndex(i); a >= 0; a = g.getNextAttributeDeclIndex(a))
        if (g.getAttributeDecl(a, att) && att.name.rawname.indexOf(':') < 0 && !att.name.rawname.equals("xmlns") && seen.add(att.name.rawname))
          sb.append("<xs:attribute name='").append(att.name.rawname).append("' type='xs:")
            .append(att.simpleType.type == org.apache.xerces.impl.dtd.XMLSimpleType.TYPE_ID ? "ID" : "string").append("'/>");
      sb.append("</xs:complexType></xs:element>\n");
    }
    return sb.append("</xs:schema>").toString();
  }

  private static String esc(String s)
  {
    return s.replace("&", "&amp;").replace("'", "&apos;").replace("<", "&lt;");
  }
}
