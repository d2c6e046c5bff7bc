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
 * Interface for a VCS Profile.
 */
public interface VCSProfile extends Identifiable {

    /**
     * These ids are passed to the profile's lookup methods below, such as getStatusFilter,
     * getURLFilter and getData.
     */
    String STATUS_ID_UNRECOGNIZED = "oracle.jdeveloper.vcs.status.UNRECOGNIZED";
    String STATUS_FILTER_ID_VERSIONED = "oracle.jdeveloper.vcs.filter.status.VERSIONED";
    String STATUS_FILTER_ID_UNVERSIONED = "oracle.jdeveloper.vcs.filter.status.UNVERSIONED";
    String STATUS_FILTER_ID_CANDIDATE = "oracle.jdeveloper.vcs.filter.status.CANDIDATE";
    String MENU_ID_VERSIONING = "oracle.jdeveloper.vcs.menus.VERSIONING_MENU";
    String MENU_ID_COMPARE = "oracle.jdeveloper.vcs.menus.COMPARE_MENU";
    String MENU_ID_REPLACE = "oracle.jdeveloper.vcs.menus.REPLACE_MENU";
    /**
     * Items of this menu go directly into the context menu. Items of the versioning context menu
     * go into a submenu.
     */
    String MENU_ID_CONTEXT_MAIN = "oracle.jdeveloper.vcs.menus.MAIN_CONTEXT_MENU";
    String MENU_ID_CONTEXT_VERSIONING = "oracle.jdeveloper.vcs.menus.VERSIONING_CONTEXT_MENU";
    String DATA_KEY_COMMON_SETTINGS = "oracle.jdeveloper.vcs.data.COMMON_SETTINGS";
    /**
     * ActionCommand and GenericHistoryAction chain this filter ahead of each action's own URL
     * filters, and skip it when the profile returns null.
     */
    String URL_FILTER_ID_DEFAULT = "oracle.jdeveloper.vcs.filters.url.DEFAULT";
    /**
     * GLazyIdeAction maps these icon ids to icons. Any other icon reference resolves to no icon.
     */
    String ICON_ID_ADD = "oracle.jdeveloper.vcs.icon.ADD";
    String ICON_ID_UNDO_CHECKOUT = "oracle.jdeveloper.vcs.icon.UNDO_CHECKOUT";
    String ICON_ID_COMPARE_PREVIOUS = "oracle.jdeveloper.vcs.icon.COMPARE_PREVIOUS";
    String ICON_ID_MERGE = "oracle.jdeveloper.vcs.icon.MERGE";
    String ICON_ID_SYNCHRONIZE = "oracle.jdeveloper.vcs.icon.SYNCHRONIZE";
    String ICON_ID_CHECK_IN_ALL = "oracle.jdeveloper.vcs.icon.CHECK_IN_ALL";
    String ICON_ID_PENDING_CHANGES = "oracle.jdeveloper.vcs.icon.PENDING_CHANGES";
    String HISTORY_PROPERTY_DATE = "oracle.jdeveloper.vcs.history.DATE";
    String HISTORY_PROPERTY_REVISION = "oracle.jdeveloper.vcs.history.REVISION";
    String HISTORY_PROPERTY_DESCRIPTION = "oracle.jdeveloper.vcs.history.DESCRIPTION";

    VCSStatusCache                            getStatusCache();
    VCSStatus                                 getStatusInstance(String id);
    ClientSetting                             getSettings();
    VCSPropertyMap                            getData(String key);
    String                                    getQualifiedDataKey(String key);
    URLFilter                                 getURLFilter(String id);
    VCSStatusFilter                           getStatusFilter(String id);
    /**
     * Keyed by command name. ActionCommand uses the result without a null check, while
     * GenericHistoryAction treats null as no definition.
     */
    VCSActionInfo                             getActionInfo(String actionId);
    URL                                       getSystemDirectory();
    Logger                                    getLogger();
    CheckOutProvider                          getCheckOutProvider();
    HistoryProperty                           getHistoryProperty(String name);
}
