// Stand-in for the IDE host's File Types preferences page: the extensions mapped to each document kind.
package oracle.ide.config;

import oracle.ide.panels.DefaultTraversablePanel;

public class DocumentExtensionsPanel extends DefaultTraversablePanel
{
}
