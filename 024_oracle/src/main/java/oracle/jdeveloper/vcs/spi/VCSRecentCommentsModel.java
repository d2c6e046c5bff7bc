package oracle.jdeveloper.vcs.spi;

import javax.swing.DefaultComboBoxModel;

/**
 * The comments a version control system's operations were last given, for the user to pick again.
 */
public class VCSRecentCommentsModel extends DefaultComboBoxModel
{
}
