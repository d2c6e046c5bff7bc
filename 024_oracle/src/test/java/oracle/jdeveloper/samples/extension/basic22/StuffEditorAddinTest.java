package oracle.jdeveloper.samples.extension.basic22;

import static org.junit.jupiter.api.Assertions.assertSame;

import oracle.ide.AddinManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

/** At the IDE start the sample registers its explorer for its node type. */
class StuffEditorAddinTest
{
  @Test
  void theStartRegistersStuffExplorerForSpecialNodes() throws Exception
  {
    IdeTestStart.start();
    assertSame(StuffEditorAddin.class, AddinManager.getAddinManager().getAddin(StuffEditorAddin.class).getClass());
    assertSame(StuffExplorer.class, ExplorerManager.getExplorerManager().getExplorerClass(SpecialNode.class));
  }
}
