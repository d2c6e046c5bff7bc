package oracle.jdevimpl.ant;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Listens to a text document of the panel and handles every kind of change the same way.
 */
public final class ProjectBuildfilePanel$2 implements DocumentListener {

    /**
     *  Gives notification that there was an insert into the document.  
     *  The range given by the DocumentEvent bounds the freshly inserted region.
     *
     *  @param e the document event
     */
    public void insertUpdate(final DocumentEvent e) {
        // Inserts, removals and attribute changes all pass the owning panel to
        // ProjectBuildfilePanel.startTimer; the event details are not used.
        ProjectBuildfilePanel.startTimer(this.panel);
    }
    
    /**
     *  Gives notification that a portion of the document has been
     *  removed.  The range is given in terms of what the view last
     *  saw (that is, before updating sticky positions).
     *
     *  @param e the document event
     */
    public void removeUpdate(final DocumentEvent e) {
        ProjectBuildfilePanel.startTimer(this.panel);
    }
    
    /**
     *  Gives notification that an attribute or set of attributes changed.
     *
     *  @param e the document event
     */
    public void changedUpdate(final DocumentEvent e) {
        ProjectBuildfilePanel.startTimer(this.panel);
    }
	
    public ProjectBuildfilePanel$2(final ProjectBuildfilePanel panel) {
        this.panel = panel;
    }
	
    /**
     * Set once by the constructor and never reassigned.
     */
    final ProjectBuildfilePanel panel;
}
