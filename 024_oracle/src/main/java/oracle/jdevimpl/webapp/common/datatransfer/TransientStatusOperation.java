package oracle.jdevimpl.webapp.common.datatransfer;

/**
 * An operation that leaves no lasting state behind: subclasses give only process.
 */
public abstract class TransientStatusOperation implements Operation {
}
