package oracle.jdevimpl.help;

import java.util.List;

/**
 * One entry of the dynamic links map: the text shown for a key and the list of its
 * MultipleTypeTopic links.
 *
 * @see DynamicLinkMap
 */
public final class DynamicLinkEntry
{
  private final String _userText;
  private final List _topicList;

  public DynamicLinkEntry(String userText, List topicList)
  {
    _userText = userText;
    _topicList = topicList;
  }

  public String getUserText()
  {
    return _userText;
  }

  public List getTopicList()
  {
    return _topicList;
  }
}
