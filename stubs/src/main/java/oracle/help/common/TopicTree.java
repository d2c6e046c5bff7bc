// Stand-in for the help engine's topic tree (a table of contents read from a view's data file).
package oracle.help.common;

import oracle.help.library.Book;

public class TopicTree
{
  private final Book _book;
  private final String _basePath;
  private final TopicTreeNode _root = new TopicTreeNode(null, null);

  public TopicTree(Book book, String basePath)
  {
    _book = book;
    _basePath = basePath;
  }

  public TopicTreeNode getRoot()
  {
    return _root;
  }
}
