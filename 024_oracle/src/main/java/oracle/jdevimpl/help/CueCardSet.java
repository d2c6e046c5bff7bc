package oracle.jdevimpl.help;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import oracle.help.common.Target;
import oracle.help.common.Topic;

/**
 * A set of cue cards (guided steps) of a cue card category, found by its id. It is both a topic
 * and the container of its steps: shown, it shows its current step (the first one at the start).
 *
 * @see CueCardCategory
 */
public class CueCardSet
  implements Topic
{
  private final String _id;
  private final String _displayText;
  private final List _stepList;
  private Topic _currentTopic;

  public CueCardSet(String id, String displayText, List stepList)
  {
    _id = id;
    _displayText = displayText;
    _stepList = stepList;
    _currentTopic = stepList.isEmpty() ? null : (Topic) stepList.get(0);
  }

  public String getId()
  {
    return _id;
  }

  public String getDisplayText()
  {
    return _displayText;
  }

  /** The steps, each a topic. */
  public List getStepList()
  {
    return _stepList;
  }

  public Topic getCurrentTopic()
  {
    return _currentTopic;
  }

  public void setCurrentTopic(Topic topic)
  {
    _currentTopic = topic;
  }

  public String getLabel()
  {
    return _displayText;
  }

  public boolean hasTarget()
  {
    return _currentTopic != null && _currentTopic.hasTarget();
  }

  public Target getTarget()
  {
    return (_currentTopic == null) ? null : _currentTopic.getTarget();
  }

  public URL getDefaultIcon()
  {
    return null;
  }

  public URL getActiveIcon()
  {
    return null;
  }
}
