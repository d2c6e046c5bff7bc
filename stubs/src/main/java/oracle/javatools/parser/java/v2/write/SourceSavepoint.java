// Stand-in for the IDE's Java model savepoint (oracle.javatools.parser.java.v2.write.SourceSavepoint): the file's text at a point of a transaction, to roll back to.
package oracle.javatools.parser.java.v2.write;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceSavepoint
{
  private final SourceFile file;
  private final String text;

  public SourceSavepoint(SourceFile file)
  {
    this.file = file;
    this.text = file.getText();
  }

  /** Puts the file's text back as it was at the savepoint. */
  public void rollback()
  {
    file.setText(text);
  }
}
