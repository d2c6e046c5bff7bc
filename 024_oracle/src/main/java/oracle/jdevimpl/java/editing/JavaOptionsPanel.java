package oracle.jdevimpl.java.editing;

import java.awt.BorderLayout;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

/**
 * The Java page of the editor settings: the parent of the insight, import, folding and structure
 * pages. It shows the separator-line settings.
 */
public final class JavaOptionsPanel extends DefaultTraversablePanel {
  private final JavaUnderlinesOptionsPanel underlinesPanel = new JavaUnderlinesOptionsPanel();

  public JavaOptionsPanel() {
    setLayout(new BorderLayout());
    add(underlinesPanel, BorderLayout.NORTH);
  }

  public void onEntry(TraversableContext tc) {
    underlinesPanel.onEntry(tc);
  }

  public void onExit(TraversableContext tc) {
    underlinesPanel.onExit(tc);
  }

  /**
   * Takes no action: the Java editing options hold nothing the editor applies at start.
   */
  public static void applyOptions(JavaOptions options) {
  }
}
