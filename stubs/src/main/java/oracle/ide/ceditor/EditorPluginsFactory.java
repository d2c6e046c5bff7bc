// Stand-in for the IDE host's code editor: makes the editor plug-ins (oracle.javatools.editor.plugins.EditorPlugin) a code editor opened in a context gets.
package oracle.ide.ceditor;

import java.util.List;

import oracle.ide.Context;

public interface EditorPluginsFactory
{
  /** The plug-ins for an editor of context (none: an empty list). */
  List createPlugins(Context context);
}
