package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

/**
 * A library: a named set of class, source and documentation paths. Its id is what lists and
 * projects refer to it by.
 */
public interface Library extends oracle.ide.model.Displayable
{
  Object getID();

  String getName();

  /** A locked library can't be replaced or edited. */
  boolean isLocked();

  /** Takes over the paths (and, for a JDK, the executable settings) of other. */
  void initFromLibrary(Library other);

  URLPath getClassPath();

  void setClassPath(URLPath path);

  URLPath getSourcePath();

  void setSourcePath(URLPath path);

  URLPath getDocPath();

  void setDocPath(URLPath path);
}
