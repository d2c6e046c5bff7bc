// Stand-in for the IDE's Code Style preferences page.
package oracle.jdevimpl.style.preferences;

import oracle.ide.panels.DefaultTraversablePanel;

public class CodingStylePreferencesPanel extends DefaultTraversablePanel
{
}
