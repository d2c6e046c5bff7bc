package oracle.jdeveloper.vcs.patch;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.spi.VCSException;
import oracle.jdeveloper.vcs.spi.VCSExceptionHandler;

/**
 * Vetoes closing of the Create patch dialog when its settings are not valid.
 *
 * <pre>
 * Illegal properties:
 * 1. Custom options validation failed.
 * 2. Target points to an existing directory.
 * 3. Target is going to overwrite an existing file and the user declines.
 * 4. Attempting to create parent directory for target and failure occurs.
 * </pre>
 *
 * When no file target is selected, only the custom options are validated.
 */
public abstract class CreatePatchDialogVetoer implements VetoableChangeListener {

    private final Component _parent;

    public CreatePatchDialogVetoer(
        final Component parent) {
        super();
        _parent = parent;
    }

    public void vetoableChange(
        final PropertyChangeEvent e) throws PropertyVetoException {

        // Only dialog-closing events are checked; any other vetoable change passes through
        // unvetoed.
        if (!JEWTDialog.isDialogClosingEvent(e)) {
            return;
        }

        try {
            // Custom options are validated first, and even when no file target is selected.
            validateCustomOptions();
        } catch (final VCSException vcse) {
            // validationFailed always throws, so a custom-option failure stops here before any
            // file target check runs.
            validationFailed(vcse.getMessage(), e);
        }

        // The file target checks only apply when a file target is selected.
        if (!isFileTargetSelected()) {
            return;
        }

        final URL url = getFileTargetURL();
        // A directory target is vetoed here, and the throw means the existence check below never
        // sees a directory.
        if (URLFileSystem.isDirectory(url)) {
            validationFailed(VCSArb.getString(185),
                e);
        }

        // When the user confirms the overwrite, the close is allowed. Declining vetoes it without
        // reporting an error.
        if (URLFileSystem.exists(url)) {
            if (MessageDialog.confirm(_parent, VCSArb.format(
                187, URLFileSystem
                    .getPlatformPathName(url)),
                VCSArb.getString(188), null)) {
                return;
            }
            throwPropertyVetoException(e);
        } else {
            // A missing parent directory is created while validating, so the patch can be written
            // once the dialog closes.
            final URL parentUrl = URLFileSystem.getParent(url);
            if (!URLFileSystem.exists(parentUrl)) {
                if (!URLFileSystem.mkdirs(parentUrl)) {
                    validationFailed(VCSArb
                        .getString(186), e);
                }
            }
        }
    }

    protected abstract boolean isFileTargetSelected();

    protected abstract URL getFileTargetURL();

    /**
     * Validate custom options, throwing a VCSException if options are not
     * valid.
     * <p>
     * This allows prevention of an OK press for create patch, if the user's
     * custom options are not valid, a VCSException can be thrown.
     *
     * @throws VCSException
     */
    protected void validateCustomOptions() throws VCSException {

    }

    /**
     * Reports a validation message through VCSExceptionHandler. Subclasses may override this to
     * report it another way.
     */
    protected void handleException(
        final String message) {
        new VCSExceptionHandler().handleException(new ValidationException(
            message));
    }

    /**
     * Always throws after reporting, so callers can treat this call as the end of validation.
     */
    private void validationFailed(
        final String message,
        final PropertyChangeEvent e) throws PropertyVetoException {

        handleException(message);
        throwPropertyVetoException(e);
    }

    /**
     * Helper method, to throw PropertyVetoException.
     *
     * @param e
     *        Change event to veto
     * @throws PropertyVetoException
     */
    private void throwPropertyVetoException(
        final PropertyChangeEvent e) throws PropertyVetoException {
        // The veto carries an empty message, because the user-facing message is reported
        // separately before this.
        throw new PropertyVetoException("", e);
    }

    /**
     * Gives validation failures a fixed resource title. The caller supplies the detail message.
     */
    private class ValidationException extends VCSException {

        ValidationException(
            final String message) {
            super(VCSArb.getString(189), message);
        }
    }
}
