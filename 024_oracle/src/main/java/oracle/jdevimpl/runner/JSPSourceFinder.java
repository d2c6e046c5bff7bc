/*
 * Maps a JSP file name, plus the package of its translated class, back to the JSP source URL in a
 * project. findSourceFile strips the prefix and suffix that the JSP translator adds to each
 * package part, learned once by figureOutPrependAppend, to rebuild a relative path. It then tries
 * the project's content root directories, then its configured source path, and finally a recursive
 * walk of the project's node tree through lookAtChildren. A file name not recognized as a JSP, a
 * null project or any exception yields null.
 */
package oracle.jdevimpl.runner;

import java.net.URL;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.ide.model.Node;
import oracle.ide.model.NodeIdentityUtils;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.runner.SourceFinder;
import oracle.jsp.util.JspUtil;

/**
 * Locates a jsp source file.
 */
public final class JSPSourceFinder implements SourceFinder {
  public URL findSourceFile(Workspace workspace, Project project, String pkg, String filename) {
    try {
      // The JspSourceNode class is looked up by name once and cached in a static field shared by
      // all instances.
      Class nodeClass = jspSourceNodeClass;
      if (nodeClass == null) {
        nodeClass = classForName("oracle.jdeveloper.model.JspSourceNode");
        jspSourceNodeClass = nodeClass;
      }
      if (NodeIdentityUtils.isNodeClass(filename, nodeClass, false) && project != null) {
        Project jproject = project;
        String relativeFilename;
        if (pkg != null && pkg.length() > 0) {
          figureOutPrependAppend();
          int prependLength = prepend.length();
          int appendLength = append.length();
          StringBuffer sb = new StringBuffer();
          // Example: if prepend is _ and append is empty, package _a._b and file x.jsp give the
          // relative path a/b/x.jsp.
          for (StringTokenizer st = new StringTokenizer(pkg, "."); st.hasMoreTokens();) {
            String pkgPart = st.nextToken();
            // strip the prefix the JSP translator adds to package parts
            if (prependLength > 0 && pkgPart.startsWith(prepend))
              pkgPart = pkgPart.substring(prependLength);
            // strip the suffix the JSP translator adds to package parts
            if (appendLength > 0 && pkgPart.endsWith(append))
              pkgPart = pkgPart.substring(0, pkgPart.length() - appendLength);
            sb.append(pkgPart);
            sb.append('/');
          }
          sb.append(filename);
          relativeFilename = sb.toString();
        } else
          relativeFilename = filename;
        // Content roots are tried before the source path, so a match there wins.
        URLPath sourcePath = ProjectContent.getInstance(jproject).getAllContents().getAllRootDirs();
        if (sourcePath != null) {
          URL url = sourcePath.toBoundURL(relativeFilename);
          if (url != null)
            return url;
        }
        sourcePath = PathsConfiguration.getInstance(jproject).getSourcePath();
        if (sourcePath != null) {
          URL url = sourcePath.toBoundURL(relativeFilename);
          if (url != null)
            return url;
        }

        // As a last resort, matches by node rather than by path, comparing the original package
        // that has not been stripped.
        URL url = lookAtChildren(jproject, jproject, pkg, filename);
        if (url != null)
          return url;
      }
    } catch (Exception exception) {}
    return null;
  }

  /**
   * Runs the translator's name mapping on the probe URL /test/file.jsp and finds the directory
   * name test in the resulting package. What precedes test becomes prepend and what follows
   * becomes append. Synchronized and guarded by figuredOut, so it runs once per instance.
   */
  private synchronized void figureOutPrependAppend() {
    if (!figuredOut) {
      String fullClassName = JspUtil.getFullClassNameFromURL("/test/file.jsp");
      int lastDot = fullClassName.lastIndexOf(".");
      // No dot means the class has no package, so nothing is stripped.
      if (lastDot != -1) {
        String pkg = fullClassName.substring(0, lastDot);
        int iStart = pkg.indexOf("test");
        int iEnd = iStart + 4;
        prepend = pkg.substring(0, iStart);
        append = pkg.substring(iEnd);
      } else {
        prepend = "";
        append = "";
      }
      figuredOut = true;
    }
  }

  /**
   * Depth-first search that returns the URL of the first JspSourceNode whose source file equals
   * filename and whose package equals pkg; a null pkg matches a null or empty node package.
   */
  private URL lookAtChildren(Project jproject, Node parent, String pkg, String filename) {
    Iterator it = parent.getChildren();
    if (it != null) {
      while (it.hasNext()) {
        Object next = it.next();
        if (next instanceof JspSourceNode) {
          JspSourceNode jspSourceNode = (JspSourceNode)next;
          String nodePkg = jspSourceNode.getPackage(jproject);
          if (filename.equals(jspSourceNode.getSourceFile()) && (pkg == null ? (nodePkg == null || nodePkg.length() == 0) : pkg.equals(nodePkg)))
            return jspSourceNode.getURL();
        } else if (next instanceof Node) {
          Node child = (Node)next;
          // Descends only into nodes that may have children.
          if (child.mayHaveChildren()) {
            URL url = lookAtChildren(jproject, child, pkg, filename);
            if (url != null)
              return url;
          }
        }
      }
      return null;
    }
    return null;
  }

  /**
   * Turns a missing class into NoClassDefFoundError, which is an Error and so escapes the catch of
   * Exception in findSourceFile.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Set once prepend and append have been derived; both stay null until then.
   */
  private boolean figuredOut;
  private String prepend;
  private String append;
  private static Class jspSourceNodeClass;
}
