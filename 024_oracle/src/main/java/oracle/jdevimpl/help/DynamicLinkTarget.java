package oracle.jdevimpl.help;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.common.Target;
import oracle.help.library.Book;

/**
 * The target of a dynamic link: a help topic id, mapped to its page through the help
 * set (book) that defines it.
 */
public final class DynamicLinkTarget implements Target
{
  private final String _topicId;
  private final Book _book;

  public DynamicLinkTarget(String topicId, Book book)
  {
    _topicId = topicId;
    _book = book;
  }

  public String getTopicId()
  {
    return _topicId;
  }

  public Book getParentBook()
  {
    return _book;
  }

  public URL getURL() throws MalformedURLException
  {
    URL url = (_book == null) ? null : _book.mapIDToURL(_topicId);
    if (url == null)
      throw new MalformedURLException(HelpArb.format(HelpArb.HELP_TOPIC_FAILED_URL_MAPPING, _topicId));
    return url;
  }
}
