package oracle.toplink.uitools.cell;

import javax.swing.Icon;

/**
 * Formats a value for display in a cell.
 */
public interface CellRendererAdapter {

    /**
     * Shared output buffer for every adapter; callers clear it before format runs.
     */
    final Format format = new Format();
    final CellRendererAdapter STRING_CELL_RENDERER = new CellRendererAdapter() {
        public void format(Object value) {
            // A null value leaves text unchanged, so callers must clear it first.
            if(value != null) format.text = value.toString();
            format.accessibleName = null;
            format.icon = null;
        }
    };

    public void format(Object object);

    /**
     *  Holds the label's accessible name, text and icon.
     */
    public final static class Format {
        public String accessibleName;
        public Icon icon;
        public String text;
    }
}
