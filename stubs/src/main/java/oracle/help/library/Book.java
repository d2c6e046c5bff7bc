// Stand-in for the help engine's book (a help set: maps topic ids to URLs).
package oracle.help.library;

import java.net.URL;

public interface Book
{
  URL mapIDToURL(String id);
}
