package oracle.jdeveloper.vcs.changelist;

/**
 * A status as the change list shows it: its label and whether its cell is highlighted.
 */
public interface MultiChangeListStatus
{
    public String getChangeListLabel();

    public boolean isChangeListCellHighlighted();
}
