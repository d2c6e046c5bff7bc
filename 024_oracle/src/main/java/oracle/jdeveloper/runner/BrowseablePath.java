package oracle.jdeveloper.runner;

/**
 * A node that can be run by browsing it: the path (relative to the web application's root) a
 * browser opens for it. Nodes with several such paths implement BrowseablePaths instead.
 */
public interface BrowseablePath extends Browseable
{
  String getBrowseablePath();
}
