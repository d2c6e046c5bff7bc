package oracle.jdeveloper.vcs.generic;

import java.net.URL;
import java.util.logging.Logger;

import javax.ide.Identifiable;

import oracle.ide.config.ClientSetting;
import oracle.ide.net.URLFilter;
import oracle.javatools.history.HistoryProperty;
import oracle.jdeveloper.vcs.spi.VCSPropertyMap;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

/**
 * Per-VCS configuration and services. The string constants are ids for lookups:
 * URL_FILTER_ID_DEFAULT goes to getURLFilter, and the HISTORY_PROPERTY ids go to
 * getHistoryProperty.
 */
public interface VCSProfile
    extends Identifiable
{
    public static final String STATUS_ID_UNRECOGNIZED = 
        "oracle.jdeveloper.vcs.status.UNRECOGNIZED";

    public static final String STATUS_FILTER_ID_VERSIONED = 
        "oracle.jdeveloper.vcs.filter.status.VERSIONED";

    public static final String STATUS_FILTER_ID_UNVERSIONED = 
        "oracle.jdeveloper.vcs.filter.status.UNVERSIONED";

    public static final String STATUS_FILTER_ID_CANDIDATE = 
        "oracle.jdeveloper.vcs.filter.status.CANDIDATE";

    public static final String MENU_ID_VERSIONING =
        "oracle.jdeveloper.vcs.menus.VERSIONING_MENU";

    public static final String MENU_ID_COMPARE = 
        "oracle.jdeveloper.vcs.menus.COMPARE_MENU";

    public static final String MENU_ID_REPLACE = 
        "oracle.jdeveloper.vcs.menus.REPLACE_MENU";

    public static final String MENU_ID_CONTEXT_MAIN = 
        "oracle.jdeveloper.vcs.menus.MAIN_CONTEXT_MENU";

    public static final String MENU_ID_CONTEXT_VERSIONING =
        "oracle.jdeveloper.vcs.menus.VERSIONING_CONTEXT_MENU";

    public static final String DATA_KEY_COMMON_SETTINGS =
        "oracle.jdeveloper.vcs.data.COMMON_SETTINGS";

    /**
     * ActionCommand places this filter ahead of each action's own URL filters. A null result means
     * only the action filters apply.
     */
    public static final String URL_FILTER_ID_DEFAULT =
        "oracle.jdeveloper.vcs.filters.url.DEFAULT";

    public static final String ICON_ID_ADD = 
        "oracle.jdeveloper.vcs.icon.ADD";
    public static final String ICON_ID_UNDO_CHECKOUT = 
        "oracle.jdeveloper.vcs.icon.UNDO_CHECKOUT";
    public static final String ICON_ID_COMPARE_PREVIOUS = 
        "oracle.jdeveloper.vcs.icon.COMPARE_PREVIOUS";
    public static final String ICON_ID_MERGE = 
        "oracle.jdeveloper.vcs.icon.MERGE";
    public static final String ICON_ID_SYNCHRONIZE = 
        "oracle.jdeveloper.vcs.icon.SYNCHRONIZE";
    public static final String ICON_ID_CHECK_IN_ALL = 
        "oracle.jdeveloper.vcs.icon.CHECK_IN_ALL";
    public static final String ICON_ID_PENDING_CHANGES = 
        "oracle.jdeveloper.vcs.icon.PENDING_CHANGES";

    /**
     * VCSHistoryEntry casts the DATE value to java.util.Date and the REVISION value to
     * RevisionIdentifier. Other types fail with ClassCastException when a compare contributor is
     * built.
     */
    public static final String HISTORY_PROPERTY_DATE =
        "oracle.jdeveloper.vcs.history.DATE";

    public static final String HISTORY_PROPERTY_REVISION =
        "oracle.jdeveloper.vcs.history.REVISION";

    public static final String HISTORY_PROPERTY_DESCRIPTION =
        "oracle.jdeveloper.vcs.history.DESCRIPTION";

    /**
     * Returns the status cache being used to manage the cached status for
     * VCS-controlled files.
     *
     * @return a status cache
     */
    public VCSStatusCache getStatusCache();

    public VCSStatus getStatusInstance( String id );

    public ClientSetting getSettings();

    /**
     * Returns the VCS-specific data map with the given key.
     *
     * @param key the VCS-specific key for this data
     * @return the data map with the given key or null if no such map exists
     */
    public VCSPropertyMap getData( String key );

    public String getQualifiedDataKey( String key );

    /**
     * Returns the URL filter with the given identifier.
     *
     * @param filterId the filter's identifier
     * @return the URL filter with the given identifier or null if no such
     *      filter exists
     */
    public URLFilter getURLFilter( String filterId );

    /**
     * Returns the status filter with the given identifier.
     *
     * @param filterId the filter's identifier
     * @return the status filter with the given identifier or null if no such
     *      filter exists
     */
    public VCSStatusFilter getStatusFilter( String filterId );

    /**
     * The id is Ide.findCmdName of the command id. ActionCommand uses the result without a null
     * check, so every action run through ActionCommand needs an entry.
     */
    public VCSActionInfo getActionInfo( String actionId );

    public URL getSystemDirectory();

    public Logger getLogger();

    public CheckOutProvider getCheckOutProvider();

    /**
     * May return null. VCSHistoryEntry.setValue checks for that, but getValue passes the null on.
     */
    public HistoryProperty getHistoryProperty( String propertyId );
}
