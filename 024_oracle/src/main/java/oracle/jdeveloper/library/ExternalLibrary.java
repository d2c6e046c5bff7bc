package oracle.jdeveloper.library;

import java.io.IOException;

/**
 * A library kept in a file of its own (its id is that file's URL) rather than inside a list's or
 * project's settings: changes to it are written by save.
 */
public interface ExternalLibrary extends JLibrary
{
  void save() throws IOException;
}
