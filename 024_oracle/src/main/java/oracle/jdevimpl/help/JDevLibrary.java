package oracle.jdevimpl.help;

import oracle.help.library.Library;

/**
 * The library of the IDE's help system: the help sets registered by the extensions, then the
 * Javadoc book of the language help.
 */
public final class JDevLibrary extends Library
{
  private final java.util.List _helpSets = new java.util.ArrayList();

  public void addBook(oracle.help.library.Book book) throws oracle.help.library.LibraryException
  {
    super.addBook(book);
    if (book instanceof JDevHelpSet)
      _helpSets.add(book);
  }

  /** The cue card set of an id, from the first help set that has it. */
  CueCardSet getCueCardSetById(String id)
  {
    for (int i = 0; i < _helpSets.size(); i++)
    {
      CueCardSet set = ((JDevHelpSet) _helpSets.get(i)).getCueCardSetById(id);
      if (set != null)
        return set;
    }
    return null;
  }
}
