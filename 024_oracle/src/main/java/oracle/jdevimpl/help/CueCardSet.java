package oracle.jdevimpl.help;

/**
 * A set of cue cards (guided steps) of a cue card category, found by its id.
 *
 * @see CueCardCategory
 */
public class CueCardSet
{
  private final String _id;

  public CueCardSet(String id)
  {
    _id = id;
  }

  public String getId()
  {
    return _id;
  }
}
