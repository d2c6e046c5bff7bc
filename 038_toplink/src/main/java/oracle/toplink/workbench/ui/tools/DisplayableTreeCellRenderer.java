package oracle.toplink.workbench.ui.tools;

import oracle.toplink.workbench.ui.IconRepository;

/**
 * A tree cell renderer for displayable items, using the given icon repository.
 *
 */
public class DisplayableTreeCellRenderer extends AbstractDisplayableCellRenderer
{
public DisplayableTreeCellRenderer(IconRepository iconRepository)
{
	// All rendering is inherited; the repository is passed through unchanged.
	super( iconRepository);
}
}
