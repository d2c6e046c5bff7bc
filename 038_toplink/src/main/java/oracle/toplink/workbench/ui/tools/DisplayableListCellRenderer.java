package oracle.toplink.workbench.ui.tools;

import oracle.toplink.workbench.ui.IconRepository;

/**
 * A list cell renderer for displayable items, using the given icon repository.
 *
 */
public class DisplayableListCellRenderer extends AbstractDisplayableCellRenderer
{
public DisplayableListCellRenderer(IconRepository iconRepository)
{
	// All rendering is inherited; the repository is passed through unchanged.
	super(iconRepository);
}
}
