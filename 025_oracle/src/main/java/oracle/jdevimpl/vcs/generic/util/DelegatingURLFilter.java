package oracle.jdevimpl.vcs.generic.util;

import java.net.URL;
import java.util.logging.Logger;

import oracle.ide.net.URLFilter;
import oracle.jdeveloper.vcs.util.VCSURLFilters;

/**
 * A Bean-like implementation of the URLFilter interface, which simply provides
 * a <code>type</code> property which be set evaluated accordingly and a
 * corresponding delegate URLFilter instance created in the background.
 *
 * Intended for applications where the use/context of a URLFilter dictates that
 * is be establish using a "configuration/deployment" descriptor style
 * mechanism.
 */
public class DelegatingURLFilter extends AbstractIdentifiable implements URLFilter {

    /**
     * Logs unrecognised filter types.
     */
    private final static Logger sLogger =
        Logger.getLogger(DelegatingURLFilter.class.getName());

    private final static String FILTER_TYPE_FILES_ONLY = "FILES_ONLY";
    private final static String FILTER_TYPE_FILE_PATH = "FILE_PATH";
    private final static String FILTER_TYPE_FILE_PROTOCOL = "FILE_PROTOCOL";

    private final static String FILTER_TYPE_DIRECTORIES_ONLY = "DIRECTORIES_ONLY";
    private final static String FILTER_TYPE_DIRECTORY_PATH = "DIRECTORY_PATH";
    private final static String FILTER_TYPE_HTTP_PROTOCOL = "HTTP_PROTOCOL";

    private String _type;
    private String _protocol;
    private URLFilter _delegate;

    public DelegatingURLFilter() {
        super();
    }

    /**
     * Type names match case-insensitively, so "files_only" selects the same filter as
     * "FILES_ONLY". Set this before the first accept call.
     */
    public void setType(String type) {
        _type = type;
    }

    /**
     * Used only when no type is set; a set type always takes precedence over the protocol.
     */
    public void setProtocol(String protocol) {
        _protocol = protocol;
    }

    /**
     * The delegate is built once, on the first call. Changing the type or protocol afterwards has
     * no effect on later calls.
     */
    public boolean accept(URL url) {
        if (_delegate == null) {
            _delegate = createDelagate();
        }

        return _delegate.accept(url);
    }

    /**
     * Maps the configured type name to a VCSURLFilters factory. An unrecognised name gets an
     * accept-all filter, with a severe log entry, instead of an exception.
     */
    private URLFilter createDelagate() {
        URLFilter filter = null;

        if (_type != null) {
            if (_type.equalsIgnoreCase(FILTER_TYPE_FILES_ONLY)) {
                filter = VCSURLFilters.createFilesFilter();
            } else if (_type.equalsIgnoreCase(FILTER_TYPE_FILE_PATH)) {
                filter = VCSURLFilters.createFilePathFilter();
            } else if (_type.equalsIgnoreCase(FILTER_TYPE_FILE_PROTOCOL)) {
                filter = VCSURLFilters.createFileProtocolFilter();

                // directories and hierarchical URLs
            } else if (_type.equalsIgnoreCase(FILTER_TYPE_DIRECTORIES_ONLY)) {
                filter = VCSURLFilters.createDirectoriesFilter();
            } else if (_type.equalsIgnoreCase(FILTER_TYPE_DIRECTORY_PATH)) {
                filter = VCSURLFilters.createDirectoryPathFilter();
            } else if (_type.equalsIgnoreCase(FILTER_TYPE_HTTP_PROTOCOL)) {
                filter = VCSURLFilters.createHttpProtocolFilter();
            } else {
                // "fail" safe: assume null filter
                sLogger.severe("Unrecognised url filter type: " + _type + ". Continuing with a " + "default 'accept-all' instance.");
                filter = VCSURLFilters.createNullFilter();
            }
        } else if (_protocol != null) {
            filter = VCSURLFilters.createProtocolFilter(_protocol);
        }

        return filter;
    }
}
