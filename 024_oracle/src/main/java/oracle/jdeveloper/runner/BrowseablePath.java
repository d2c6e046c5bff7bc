package oracle.jdeveloper.runner;

/**
 * A node a browser is started on at one path (a web page: its path below the HTML root, mapped
 * through the Faces servlet for a JSF page); the embedded server's starter and its extensions
 * read it.
 */
public interface BrowseablePath
{
  String getBrowseablePath();
}
