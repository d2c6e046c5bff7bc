package oracle.jdevimpl.help;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.library.Book;

/**
 * The book of the language help: its topic ids are
 * {@link JDevHelpSystemImpl#LANGUAGE_HELP_BOOK_NAME}, a colon and the URL of a Javadoc page.
 */
public final class JavadocBook implements Book
{
  private static final String PREFIX = JDevHelpSystemImpl.LANGUAGE_HELP_BOOK_NAME + ":";

  public URL mapIDToURL(String id)
  {
    if (id == null || !id.startsWith(PREFIX))
      return null;
    try
    {
      return new URL(id.substring(PREFIX.length()));
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }
}
