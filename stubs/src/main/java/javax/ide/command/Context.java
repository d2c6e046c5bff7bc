// Stand-in for the JSR-198 extension API's command context (javax.ide.command.Context): the document a command or view works on.
package javax.ide.command;

import javax.ide.model.Document;

public class Context
{
  private final Document document;

  public Context(Document document)
  {
    this.document = document;
  }

  public Document getDocument()
  {
    return document;
  }
}
