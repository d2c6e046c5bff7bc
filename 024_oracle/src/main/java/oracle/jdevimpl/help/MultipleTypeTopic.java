package oracle.jdevimpl.help;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Target;
import oracle.help.common.Topic;
import oracle.help.library.Book;

/**
 * A topic of the table of contents or of the dynamic links, of one of several types:
 * a help topic id (0, "dynamiclink"), a topic of a help set (1), a cue card set (2, "cuecard"),
 * an external web page (3, "external") or the language help of a symbol (4, "language").
 */
public final class MultipleTypeTopic implements Topic
{
  private static final String[] TYPES =
    { "dynamiclink", "topic", "cuecard", "external", "language" };

  private final String _label;
  private final String _id;
  private final int _topicType;
  private Book _book;
  private Target _target;
  private Target _defaultIcon;

  /** A topic given by an id and the name of its type. */
  public MultipleTypeTopic(String label, String id, String topicType)
  {
    _label = label;
    _id = id;
    int type = 0;
    for (int i = 0; i < TYPES.length; i++)
      if (TYPES[i].equalsIgnoreCase(topicType))
        type = i;
    _topicType = type;
    if (_topicType == 3)
      _target = new SimpleURLTarget(null, id);
    else if (_topicType == 0)
      _target = new DynamicLinkTarget(id, null);
  }

  /** A topic of the given help set; its target is set later. */
  public MultipleTypeTopic(String label, Book book)
  {
    _label = label;
    _id = null;
    _book = book;
    _topicType = 1;
  }

  public int getTopicType()
  {
    return _topicType;
  }

  public String getCueCardId()
  {
    return _id;
  }

  public String getLanguageString()
  {
    return _id;
  }

  public String getLabel()
  {
    return _label;
  }

  public void setTarget(Target target)
  {
    _target = target;
  }

  public boolean hasTarget()
  {
    return _target != null;
  }

  public Target getTarget()
  {
    return _target;
  }

  public void setDefaultIcon(Target icon)
  {
    _defaultIcon = icon;
  }

  public URL getDefaultIcon()
  {
    try
    {
      return (_defaultIcon == null) ? null : _defaultIcon.getURL();
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public URL getActiveIcon()
  {
    return getDefaultIcon();
  }

  /** Two typed topics are the same link when they have the same type and id. */
  public boolean equals(Object obj)
  {
    if (!(obj instanceof MultipleTypeTopic) || _id == null)
      return this == obj;
    MultipleTypeTopic other = (MultipleTypeTopic) obj;
    return _topicType == other._topicType && _id.equals(other._id);
  }

  public int hashCode()
  {
    return (_id == null) ? super.hashCode() : _id.hashCode() + _topicType;
  }
}
