package oracle.jdevimpl.webapp.common.datatransfer;

/**
 * A data-transfer operation an operation factory makes for a model: process carries it out.
 */
public interface Operation {
    public void process();
}
