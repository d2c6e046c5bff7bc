/*
 * Converts between the libraries XML file and JspLibraries. getLibraries parses the file with a
 * DOM parser and turns each direct child element of the root into a user library item or a history
 * item. save builds a new DOM from JspLibrary objects and history items and writes it indented.
 * Each property maps to an attribute of the same name, null properties are written as absent
 * attributes and read back as null, and customized run-in-editor tag names become nested
 * run-in-editor-tag elements. Failures other than IOException are wrapped in an IOException naming
 * the location.
 */
package oracle.jdevimpl.webapp.jsp.libraries;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdevimpl.webapp.jsp.libraries.model.JspLibraries;
import oracle.jdevimpl.webapp.jsp.libraries.model.JspLibraryHistoryItem;
import oracle.jdevimpl.webapp.jsp.libraries.model.UserJspLibraryItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads and writes the tag library file of JspLibraryManager (jsp-libraries.xml in the user's
 * settings): a library element per user library, a history element per changed add-in library.
 */
public final class JspLibraryLoader
{
  private JspLibraryLoader()
  {
  }

  /**
   * The libraries and history in the file at location.
   */
  public static JspLibraries getLibraries(URL location) throws IOException
  {
    Document doc;
    // try-with-resources closes the stream even when parsing fails.
    try (InputStream in = URLFileSystem.openInputStream(location))
    {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }
    catch (IOException e)
    {
      // An IOException is rethrown as is, so it is not wrapped twice. The next catch wraps
      // parser-configuration and parse errors with the location and keeps the cause.
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("cannot read " + location + ": " + e.getMessage(), e);
    }
    List users = new ArrayList();
    List history = new ArrayList();
    // Only direct children of the root are examined. Text and comment nodes are skipped, elements
    // with other names are ignored, and the root's own name is not checked.
    for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() != Node.ELEMENT_NODE)
        continue;
      Element e = (Element) n;
      if (_LIBRARY.equals(e.getTagName()))
      {
        JspLibrary lib = new JspLibrary(_get(e, "tld-url"), _get(e, "uri"), _get(e, "name"),
                                        _get(e, "libraries"));
        lib.setVersion(_get(e, "version"));
        lib.setJspVersion(_get(e, "jsp-version"));
        lib.setPrefix(_get(e, "prefix"));
        lib.setTechnologyScope(_get(e, "technology-scope"));
        // show-in-palette is true unless the attribute is exactly "false", so a missing attribute
        // (read as "") gives true. run-in-editor is the reverse: it is true only for exactly
        // "true".
        lib.setShowInPalette(!"false".equals(e.getAttribute("show-in-palette")));
        lib.setRunInEditor("true".equals(e.getAttribute("run-in-editor")));
        lib.setCustomizedRunInEditorTagNames(_tags(e));
        users.add(new UserJspLibraryItem(lib));
      }
      else if (_HISTORY.equals(e.getTagName()))
      {
        history.add(new JspLibraryHistoryItem(_get(e, "tld-url"), _get(e, "prefix"),
                                              _get(e, "libraries"),
                                              !"false".equals(e.getAttribute("show-in-palette")),
                                              "true".equals(e.getAttribute("run-in-editor")),
                                              _tags(e)));
      }
    }
    // A root with no library or history children gives two empty arrays, not null.
    return new JspLibraries(
      (UserJspLibraryItem[]) users.toArray(new UserJspLibraryItem[users.size()]),
      (JspLibraryHistoryItem[]) history.toArray(new JspLibraryHistoryItem[history.size()]));
  }

  /**
   * Writes libraries (JspLibrary objects) and history to the file at location.
   */
  public static void save(Collection libraries, JspLibraryHistoryItem[] history, URL location)
    throws IOException
  {
    try
    {
      // The whole document is built in memory before the file is opened, so a failure while
      // building leaves the existing file untouched.
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = doc.createElement("jsp-libraries");
      doc.appendChild(root);
      for (Iterator i = libraries.iterator(); i.hasNext();)
      {
        JspLibrary lib = (JspLibrary) i.next();
        Element e = doc.createElement(_LIBRARY);
        _set(e, "tld-url", lib.getTldURL());
        _set(e, "uri", lib.getURI());
        _set(e, "name", lib.getName());
        _set(e, "version", lib.getVersion());
        _set(e, "jsp-version", lib.getJspVersion());
        _set(e, "prefix", lib.getPrefix());
        _set(e, "libraries", lib.getLibraries());
        _set(e, "technology-scope", lib.getTechnologyScope());
        e.setAttribute("show-in-palette", String.valueOf(lib.getShowInPalette()));
        e.setAttribute("run-in-editor", String.valueOf(lib.getRunInEditor()));
        _addTags(e, lib.getCustomizedRunInEditorTagNames());
        root.appendChild(e);
      }
      // A null history array writes no history elements.
      for (int i = 0; history != null && i < history.length; i++)
      {
        Element e = doc.createElement(_HISTORY);
        _set(e, "tld-url", history[i].getTldURL());
        _set(e, "prefix", history[i].getPrefix());
        _set(e, "libraries", history[i].getLibraries());
        e.setAttribute("show-in-palette", String.valueOf(history[i].getShowInPalette()));
        e.setAttribute("run-in-editor", String.valueOf(history[i].getRunInEditor()));
        _addTags(e, history[i].getCustomizedRunInEditorTagNames());
        root.appendChild(e);
      }
      // The parent folder is created first so a first save into a folder that does not exist yet
      // can open the file.
      URLFileSystem.mkdirs(URLFileSystem.getParent(location));
      Transformer t = TransformerFactory.newInstance().newTransformer();
      // Indentation only makes the file readable; the reader skips the whitespace text nodes it
      // adds.
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      try (OutputStream out = URLFileSystem.openOutputStream(location))
      {
        t.transform(new DOMSource(doc), new StreamResult(out));
      }
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("cannot write " + location + ": " + e.getMessage(), e);
    }
  }

  /**
   * getAttribute returns "" for a missing attribute. hasAttribute lets absence become null
   * instead, matching _set, which omits null values.
   */
  private static String _get(Element e, String name)
  {
    return e.hasAttribute(name) ? e.getAttribute(name) : null;
  }

  private static void _set(Element e, String name, String value)
  {
    if (value != null)
      e.setAttribute(name, value);
  }

  // the customized run-in-editor tags; null where the element lists none
  private static String[] _tags(Element e)
  {
    // getElementsByTagName matches at any depth, in document order, and each name is that
    // element's text content. An element with none gives null, not an empty array, so an empty
    // array saved by _addTags is read back as null.
    NodeList tags = e.getElementsByTagName(_TAG);
    if (tags.getLength() == 0)
      return null;
    String[] names = new String[tags.getLength()];
    for (int i = 0; i < names.length; i++)
      names[i] = tags.item(i).getTextContent();
    return names;
  }

  private static void _addTags(Element e, String[] names)
  {
    // A null array writes nothing.
    for (int i = 0; names != null && i < names.length; i++)
    {
      Element tag = e.getOwnerDocument().createElement(_TAG);
      tag.setTextContent(names[i]);
      e.appendChild(tag);
    }
  }

  /**
   * These names must match between reading and writing. Renaming one makes existing files load as
   * empty lists.
   */
  private static final String _LIBRARY = "library";
  private static final String _HISTORY = "history";
  private static final String _TAG = "run-in-editor-tag";
}
