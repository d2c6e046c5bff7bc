package oracle.jdevimpl.webapp.jsp.tag;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.OracleSchema;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.SimpleXmlMetadataProvider;
import oracle.ide.model.Project;

/**
 * The grammars of a project's tag files (JSP.8): a tag directory under the web root's
 * WEB-INF/tags is the namespace "urn:jsptagdir:/WEB-INF/tags[/...]"; each .tag/.tagx file in it
 * is an element named after the file, with the attributes its attribute directives declare.
 * The web root is the nearest folder above the first source node asked for that holds
 * WEB-INF/tags. A directory's grammar is read again when one of its files changes.
 * (Written from its callers: JspProjectGrammarRegistry, JspProjectMetadataRegistry.)
 */
public class TagFileMetadataGrammarProvider
  implements GrammarProvider
{
  /** The namespace prefix of a tag directory (as JspTagSourceNode.URN_TAGDIR_PREFIX). */
  public static final String URN_TAGDIR_PREFIX = "urn:jsptagdir:";

  private static final Logger LOG = Logger.getLogger(TagFileMetadataGrammarProvider.class.getName());

  private static final Map<Project, TagFileMetadataGrammarProvider> PROVIDERS =
    new WeakHashMap<Project, TagFileMetadataGrammarProvider>();

  private static final Pattern ATTRIBUTE_DIRECTIVE = Pattern.compile(
    "(?:<%@\\s*attribute\\b|<jsp:directive\\.attribute\\b)([^>]*)>", Pattern.DOTALL);
  private static final Pattern NAME_ATTRIBUTE = Pattern.compile("\\bname\\s*=\\s*[\"']([^\"']+)[\"']");

  public static synchronized TagFileMetadataGrammarProvider getProvider(Project project,
                                                                        XMLSourceNode forNode)
  {
    TagFileMetadataGrammarProvider provider = PROVIDERS.get(project);
    if (provider == null)
    {
      provider = new TagFileMetadataGrammarProvider(findWebRoot(forNode));
      PROVIDERS.put(project, provider);
    }
    return provider;
  }

  /** A provider for the tag directories under webRoot (null: none). */
  public TagFileMetadataGrammarProvider(File webRoot)
  {
    _webRoot = webRoot;
  }

  public File getWebRoot()
  {
    return _webRoot;
  }

  public synchronized Grammar getGrammarForNamespace(String namespace)
  {
    File dir = tagDirectory(namespace);
    if (dir == null)
      return null;
    Map<String, Set<String>> tags = readTags(dir);
    if (tags.isEmpty())
      return null;
    Entry e = _grammars.get(namespace);
    if (e != null && e.tags.equals(tags))
      return e.grammar;
    Grammar g = buildGrammar(namespace, tags);
    _grammars.put(namespace, new Entry(tags, g));
    return g;
  }

  /** The grammars of every tag directory below WEB-INF/tags that holds tag files. */
  public synchronized Collection getGrammars()
  {
    List grammars = new ArrayList();
    if (_webRoot == null)
      return grammars;
    File tagsDir = new File(_webRoot, "WEB-INF/tags");
    List<File> dirs = new ArrayList<File>();
    collectDirs(tagsDir, dirs);
    for (File d : dirs)
    {
      String rel = _webRoot.toURI().relativize(d.toURI()).getPath();
      if (rel.endsWith("/"))
        rel = rel.substring(0, rel.length() - 1);
      Grammar g = getGrammarForNamespace(URN_TAGDIR_PREFIX + "/" + rel);
      if (g != null)
        grammars.add(g);
    }
    return grammars;
  }

  /** The metadata of the tag-file elements: none beyond the grammar's, so an empty layer. */
  public MetadataProvider getMetadataProvider()
  {
    return _metadata;
  }

  /** The folder a urn:jsptagdir: namespace names, or null when it is not one under WEB-INF/tags. */
  File tagDirectory(String namespace)
  {
    if (_webRoot == null || namespace == null || !namespace.startsWith(URN_TAGDIR_PREFIX))
      return null;
    String path = namespace.substring(URN_TAGDIR_PREFIX.length());
    if (!path.startsWith("/WEB-INF/tags") || path.contains(".."))
      return null;
    File dir = new File(_webRoot, path.substring(1));
    return dir.isDirectory() ? dir : null;
  }

  /** Tag name to declared attribute names, of the tag files directly in dir. */
  static Map<String, Set<String>> readTags(File dir)
  {
    Map<String, Set<String>> tags = new LinkedHashMap<String, Set<String>>();
    File[] files = dir.listFiles();
    if (files == null)
      return tags;
    Arrays.sort(files);
    for (File f : files)
    {
      String name = f.getName();
      int dot = name.lastIndexOf('.');
      if (!f.isFile() || dot <= 0)
        continue;
      String ext = name.substring(dot + 1);
      if (!ext.equals("tag") && !ext.equals("tagx"))
        continue;
      Set<String> attrs = new LinkedHashSet<String>();
      try
      {
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        Matcher m = ATTRIBUTE_DIRECTIVE.matcher(text);
        while (m.find())
        {
          Matcher n = NAME_ATTRIBUTE.matcher(m.group(1));
          if (n.find())
            attrs.add(n.group(1));
        }
      }
      catch (IOException e)
      {
        // an unreadable tag file still names a tag, with no attributes known
      }
      tags.put(name.substring(0, dot), attrs);
    }
    return tags;
  }

  private static Grammar buildGrammar(String namespace, Map<String, Set<String>> tags)
  {
    File xsd = null;
    try
    {
      xsd = File.createTempFile("tagdir", ".xsd");
      try (Writer w = new OutputStreamWriter(Files.newOutputStream(xsd.toPath()), StandardCharsets.UTF_8))
      {
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        w.write("<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\""
                + escape(namespace) + "\" elementFormDefault=\"qualified\">\n");
        for (Map.Entry<String, Set<String>> t : tags.entrySet())
        {
          w.write(" <xsd:element name=\"" + escape(t.getKey()) + "\"><xsd:complexType mixed=\"true\">"
                  + "<xsd:sequence><xsd:any minOccurs=\"0\" maxOccurs=\"unbounded\" processContents=\"lax\"/></xsd:sequence>\n");
          for (String a : t.getValue())
            w.write("  <xsd:attribute name=\"" + escape(a) + "\" type=\"xsd:string\"/>\n");
          w.write(" </xsd:complexType></xsd:element>\n");
        }
        w.write("</xsd:schema>\n");
      }
      URL url = xsd.toURI().toURL();
      for (OracleSchema s : new OracleSchemaFactory().buildSchemas(url))
        if (namespace.equals(s.getTargetNamespace()))
          return s;
      return null;
    }
    catch (Exception e)
    {
      LOG.log(Level.WARNING, "No grammar could be built for tag directory " + namespace, e);
      return null;
    }
    finally
    {
      if (xsd != null)
        xsd.delete();
    }
  }

  private static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
  }

  private static void collectDirs(File dir, List<File> out)
  {
    if (!dir.isDirectory())
      return;
    out.add(dir);
    File[] subs = dir.listFiles();
    if (subs == null)
      return;
    Arrays.sort(subs);
    for (File s : subs)
      if (s.isDirectory())
        collectDirs(s, out);
  }

  private static File findWebRoot(XMLSourceNode node)
  {
    URL url = node == null ? null : node.getURL();
    if (url == null || !"file".equals(url.getProtocol()))
      return null;
    File f;
    try
    {
      f = new File(url.toURI());
    }
    catch (Exception e)
    {
      return null;
    }
    for (File d = f.getParentFile(); d != null; d = d.getParentFile())
      if (new File(d, "WEB-INF/tags").isDirectory())
        return d;
    return null;
  }

  private static final class Entry
  {
    final Map<String, Set<String>> tags;
    final Grammar grammar;

    Entry(Map<String, Set<String>> tags, Grammar grammar)
    {
      this.tags = tags;
      this.grammar = grammar;
    }
  }

  private final File _webRoot;
  private final Map<String, Entry> _grammars = new HashMap<String, Entry>();
  private final MetadataProvider _metadata = new SimpleXmlMetadataProvider(null);
}
