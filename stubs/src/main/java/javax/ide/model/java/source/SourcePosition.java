// Stand-in for the JSR-198 extension API's source position (javax.ide.model.java.source.SourcePosition): a place in a source file.
package javax.ide.model.java.source;

import java.net.URI;

public interface SourcePosition
{
  URI file();

  int line();

  int column();
}
