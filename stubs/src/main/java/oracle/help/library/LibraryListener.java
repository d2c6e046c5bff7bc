// Stand-in for the help engine's library listener: told of each book added.
package oracle.help.library;

public interface LibraryListener
{
  void bookAdded(Book book);
}
