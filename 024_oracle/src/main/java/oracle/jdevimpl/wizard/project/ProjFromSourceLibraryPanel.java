/*
 * Wizard page that wraps a project libraries editor, hiding its share button, and forwards the
 * wizard's entry and exit events to it so that all library selection and validation happen inside
 * the embedded editor.
 */
package oracle.jdevimpl.wizard.project;

import java.awt.BorderLayout;

import oracle.ide.Context;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdeveloper.model.JProjectLibrariesPanel;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Panel to select libraries for New Project from Existing Source wizard.
 */
public class ProjFromSourceLibraryPanel extends DefaultTraversablePanel {
  private Context _context;
  private JProjectLibrariesPanel _libraryPanel = new JProjectLibrariesPanel();
  private transient WizardCallbacks _callbacks;

  public ProjFromSourceLibraryPanel() {
    super();
    _libraryPanel.hideShareButton();

    // Initialize components.
    setDefaultTitle(WizardsArb.getString(23));
    setLayout(new BorderLayout());
    add(_libraryPanel, BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc) {
    _context = (Context)tc.find("Context");
    _callbacks = tc.getWizardCallbacks();
    // Back, Next and Finish are all turned on each time the page is entered, because any library
    // selection, including none, is accepted.
    _callbacks.wizardEnableButtons(Boolean.TRUE, Boolean.TRUE, Boolean.TRUE);

    // Delegation must follow the button setup so that the embedded editor receives the same
    // traversable context that onExit later hands back to it.
    _libraryPanel.onEntry(tc);
  }

  public void onExit(TraversableContext tc) throws TraversalException {
    _libraryPanel.onExit(tc);
  }
}
