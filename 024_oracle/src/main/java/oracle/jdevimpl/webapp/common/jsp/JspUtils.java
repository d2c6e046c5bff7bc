package oracle.jdevimpl.webapp.common.jsp;

import java.net.URL;
import java.util.Set;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public final class JspUtils
{
  // constant

  public static final String JSP_COMMENT_NAME = "jspComment";
  public static final String JSP_COMMENT_FULLNAME = "jsp:" + JSP_COMMENT_NAME;

  /**
   * These start out null, so the initializer of INCLUDE_NODE_CLASSES loads each class by name and
   * caches it here.
   */
  private static Class jspSourceNodeClass;
  private static Class jspFragmentSourceNodeClass;
  private static Class htmlSourceNodeClass;

  /**
   * Must stay above the static block that reads it. A class missing at load time makes class
   * initialization fail with NoClassDefFoundError from classForName.
   */
  public static final Class[] INCLUDE_NODE_CLASSES = new Class[]
    {
      jspSourceNodeClass != null ? jspSourceNodeClass
        : (jspSourceNodeClass =
           classForName("oracle.jdeveloper.model.JspSourceNode")),
      jspFragmentSourceNodeClass != null ? jspFragmentSourceNodeClass
        : (jspFragmentSourceNodeClass =
           classForName("oracle.jdevimpl.webapp.jsp.JspFragmentSourceNode")),
      htmlSourceNodeClass != null ? htmlSourceNodeClass
        : (htmlSourceNodeClass =
           classForName("oracle.jdevimpl.webapp.html.HtmlSourceNode")),
    };

  public static final String[] INCLUDE_EXTENSIONS;

  static
  {
    // Runs once at class load, so the IDE settings must already hold the document-extensions data
    // at that point.
    Set extensionSet =
      ((DocumentExtensions) Ide.getSettings().getData("document-extensions-options")).
        getNodeExtensions(INCLUDE_NODE_CLASSES, true);

    // Passing an array of exactly the set's size lets toArray fill it in place and return a
    // String[].
    INCLUDE_EXTENSIONS = (String[]) extensionSet.toArray(new String[extensionSet.size()]);
  }

  // class static

  public static String getRelativeString(Context context, URL absoluteURL)
  {
    // A context without a project gives null here, and the overload then returns the full URL.
    Project project = context.getProject();

    return getRelativeString(project, absoluteURL);
  }
  /**
   * Returns the part of the URL below the HTML root, keeping a leading slash. For example, root
   * "file:/w/html/" and URL "file:/w/html/a/b.jsp" give substring(12) = "/a/b.jsp". The full
   * external form is returned when the project is null or the URL is not under the root.
   */
  public static String getRelativeString(Project project, URL absoluteURL)
  {
    if (project != null)
    {
      URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();

      if (URLFileSystem.isBaseURLFor(htmlRoot, absoluteURL) == true)
      {
        String htmlRootStr = htmlRoot.toExternalForm();
        String newFile = absoluteURL.toExternalForm();
        String newString = newFile.substring(htmlRootStr.length() - 1);

        return newString;
      }
    }

    return absoluteURL.toExternalForm();
  }

  /**
   * Same as the six-argument form with append set to true, so the comment goes after the node's
   * existing children.
   */
  public static Node generateComment(XmlModel model,
                                         Document document,
                                         Element node,
                                         String tag,
                                         String data)
  {
    return generateComment(model, document, node, tag, data, true);
  }

  public static Node generateComment(XmlModel model,
                                         Document document,
                                         Element node,
                                         String tag,
                                         String data,
                                         boolean append)
  {
    // The standard JSP URI is passed as the fallback, and the result is compared with it to choose
    // the HtmlUtils path or the jspComment element path.
    String namespace = XmlDomUtils.getJspNamespace(document, "http://java.sun.com/JSP/Page");

    if ("http://java.sun.com/JSP/Page".equals(namespace))
    {
      return HtmlUtils.generateComment(document, node, tag, data, append);
    }
    else
    {
      // Builds "oracle-jdev-comment:tag:data". Readers split the text at the first two colons, so
      // a colon inside the tag would cut the tag short, while the data may contain colons.
      StringBuffer commentBuffer = new StringBuffer();

      commentBuffer.append(ORA_JDEV_COMMENT);
      commentBuffer.append(":");
      commentBuffer.append(tag);
      commentBuffer.append(":");
      commentBuffer.append(data);

      // The element is created with the local name only, without the "jsp:" prefix held in
      // JSP_COMMENT_FULLNAME.
      Element comment =  document.createElementNS(namespace, JspUtils.JSP_COMMENT_NAME);
      comment.appendChild(document.createTextNode(commentBuffer.toString()));

      DomPosition domPosition;

      // append places the comment after the last child, and otherwise before the first child. A
      // childless node gets the comment inside it either way.
      if (append == true)
      {
        Node lastChild = node.getLastChild();

        if (lastChild != null)
        {
          domPosition = DomPositionFactory.after(lastChild);
        }
        else
        {
          domPosition = DomPositionFactory.inside(node);
        }
      }
      else
      {
        Node firstChild = node.getFirstChild();

        if (firstChild != null)
        {
          domPosition = DomPositionFactory.before(firstChild);
        }
        else
        {
          domPosition = DomPositionFactory.inside(node);
        }
      }

      // A commit failure returns null, since the element was not inserted.
      try
      {
        model.insertNode(comment,
                         domPosition,
                         false);
      }
      catch (XmlCommitException ce)
      {
        return null;
      }
      return comment;
    }
  }

  /**
   * Scans only the direct children and returns the data of the first comment whose tag matches, or
   * null if none matches. For example, "  oracle-jdev-comment:Title:My:Page " trims, finds the
   * first colon at 19 and the next at 25, and returns "My:Page" for tag "title".
   */
  public static String getCommentData(Element node, String tag)
  {
    String namespace = XmlDomUtils.getJspNamespace(node.getOwnerDocument(), "http://java.sun.com/JSP/Page");

    if ("http://java.sun.com/JSP/Page".equals(namespace))
    {
      return HtmlUtils.getCommentData(node, tag);
    }
    else
    {
      for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if (child.getNodeType() == Node.ELEMENT_NODE &&
            namespace.equals(child.getNamespaceURI()) &&
            JspUtils.JSP_COMMENT_NAME.equals(child.getLocalName()))
        {
          // Only the first child is read, so a comment whose text does not start with a text node
          // is ignored.
          Node grandson = child.getFirstChild();

          if (grandson != null && grandson.getNodeType() == Node.TEXT_NODE)
          {
            String dt = ((Text) grandson).getData();
            dt = dt.trim();

            if (dt.startsWith(ORA_JDEV_COMMENT))
            {
              int idx = dt.indexOf(":");

              if (idx != -1)
              {
                ++idx;

                int eidx = dt.indexOf(":", idx);

                if (eidx != -1)
                {
                  String t = dt.substring(idx, eidx);

                  // The tag is compared case-insensitively, so "Title" and "TITLE" refer to the
                  // same comment.
                  if (tag.compareToIgnoreCase(t) == 0)
                  {
                    return dt.substring(++eidx);
                  }
                }
              }
            }
          }
        }
      }
      return null;
    }
  }

  /**
   * Returns the comment element node based on the tag parameter
   *
   * @param parent The parent element for searching.
   * @param tag The JSP comment tag to search for
   * @return The jsp comment element node, null if not found.
   */
  public static final Node getCommentNode(Element parent, String tag)
  {
    String namespace =
      XmlDomUtils.getJspNamespace(parent.getOwnerDocument(), "http://java.sun.com/JSP/Page");

    if ("http://java.sun.com/JSP/Page".equals(namespace))
    {
      return HtmlUtils.getCommentNode(parent, tag);
    }
    else
    {
      for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
      {
        /* if the node is an element node and the namespace
           matches then check for the comment tag*/
        if (child.getNodeType() == Node.ELEMENT_NODE &&
            namespace.equals(child.getNamespaceURI()) &&
            child.getLocalName().equals(JspUtils.JSP_COMMENT_NAME))
        {
          /* get the first child, this should be the text node
             that contains the comment data*/
          Node  grandson = child.getFirstChild();

          if (grandson != null && grandson.getNodeType() == Node.TEXT_NODE)
          {
            String dt = ((Text) grandson).getData();
            dt = dt.trim();

            /* the text contains the oracle jdev comment prefix and
               the format is PREFIX:TAG:DATA. The data can be empty */
            if (dt.startsWith(ORA_JDEV_COMMENT))
            {
              int idx = dt.indexOf(":");

              if (idx != -1)
              {
                ++idx;

                int eidx = dt.indexOf(":", idx);

                if (eidx != -1)
                {
                  String t = dt.substring(idx, eidx);

                  // Returns the jspComment element itself rather than its text, so the caller can
                  // edit or remove it.
                  if (tag.compareToIgnoreCase(t) == 0)
                  {
                    return child;
                  }
                }
              }
            }
          }
        }
      }
      return null;
    }
  }

  /**
   * Removes the jsp comment from the document if    
   * it exists
   *
   * @param node The parent element for searching.
   * @param tag The JSP comment tag to search for.
   */
  public static void removeCommentData(Element node, String tag)
  {
    String namespace = XmlDomUtils.getJspNamespace(node.getOwnerDocument(), "http://java.sun.com/JSP/Page");

    if ("http://java.sun.com/JSP/Page".equals(namespace))
    {
      HtmlUtils.removeCommentData(node, tag);
    }
    else
    {
      // Removes the child straight from the DOM rather than through an XmlModel, unlike
      // generateComment.
      for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if (child.getNodeType() == Node.ELEMENT_NODE &&
            namespace.equals(child.getNamespaceURI()) &&
            child.getLocalName().equals(JspUtils.JSP_COMMENT_NAME))
        {
          Node  grandson = child.getFirstChild();

          if (grandson != null && grandson.getNodeType() == Node.TEXT_NODE)
          {
            String dt = ((Text) grandson).getData();
            dt = dt.trim();

            if (dt.startsWith(ORA_JDEV_COMMENT))
            {
              int idx = dt.indexOf(":");

              if (idx != -1)
              {
                ++idx;

                int eidx = dt.indexOf(":", idx);

                if (eidx != -1)
                {
                  String t = dt.substring(idx, eidx);

                  if (tag.compareToIgnoreCase(t) == 0)
                  {
                    node.removeChild(child);

                    // Only the first matching comment is removed. The detached node also has no
                    // next sibling to continue from.
                    break;
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Tests to see if an element node is a comment
   *
   * @param node The node to test
   * @return true if node is jsp comment, else false
   */
  public static boolean isCommentNode(Node node)
  {
    // Non-element nodes, such as plain HTML comment nodes, are always judged by HtmlUtils.
    if (node.getNodeType() != Node.ELEMENT_NODE)
    {
      return HtmlUtils.isCommentNode(node);
    }

    String namespace = XmlDomUtils.getJspNamespace(node.getOwnerDocument(),
                                                           "http://java.sun.com/JSP/Page");
    if ("http://java.sun.com/JSP/Page".equals(namespace))
    {
      return HtmlUtils.isCommentNode(node);
    }

    // Unlike the lookup methods, this checks neither the tag nor the colon format, only the
    // element name and the text prefix.
    if (namespace.equals(node.getNamespaceURI()) &&
        JspUtils.JSP_COMMENT_NAME.equals(node.getLocalName()))
    {
      Node child = node.getFirstChild();

      if (child != null && child.getNodeType() == Node.TEXT_NODE)
      {
        String dt = ((Text) child).getData();

        dt = dt.trim();

        return dt.startsWith(ORA_JDEV_COMMENT);
      }
    }
    return false;
  }

  // class private

  private JspUtils()
  {
    // Private so the class is used only through its static methods.
    super();
  }

  // find a Class by name
  //
  static Class classForName(String className)
  {
    // Turns the checked ClassNotFoundException into an Error, so it can be used inside static
    // field initializers.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // class members

  private static final String ORA_JDEV_COMMENT = "oracle-jdev-comment";
}
