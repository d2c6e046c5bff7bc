// Stand-in for the IDE host's copy listener: told of each resource file the build copies to the output directory.
package oracle.ide.compiler;

import java.net.URL;

public interface CopyListener
{
  void fileCopied(URL source, URL target);
}
