package oracle.jdevimpl.webapp.faces.backingfile;

/**
 * A page's backing bean (its backing file) can't be read or changed as asked, for example a
 * binding the page names is missing from it.
 */
public class BackingFileException extends Exception
{
  public BackingFileException(String message)
  {
    super(message);
  }
}
