/*
 * Holds a column header's label text with an integer sort direction; both can be read and
 * replaced.
 */
package oracle.toplink.workbench.ui.tools;

/**
 * Label header for column in table view
 */
public class SortLabel {

    String label;
    /**
     * Stored exactly as given; nothing here checks its range.
     */
    int direction;

    public SortLabel(String label, int direction) {
        super();
        this.label = label;
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }

    public String getLabel() {
        return label;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
