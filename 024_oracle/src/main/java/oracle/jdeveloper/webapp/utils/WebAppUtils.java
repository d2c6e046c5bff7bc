package oracle.jdeveloper.webapp.utils;

import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;

/**
 * Util class with WebApp related utility functions.
 *
 */
public final class WebAppUtils {
    public static final int WEB_APP_VERSION_UNKNOWN = -1;
    /**
     * Known versions are consecutive values from 514 to 516; only -1 marks unknown.
     */
    public static final int WEB_APP_VERSION_TWO_DOT_TWO = 514;
    public static final int WEB_APP_VERSION_TWO_DOT_THREE = 515;
    public static final int WEB_APP_VERSION_TWO_DOT_FOUR = 516;

    private WebAppUtils() {
    }

    /** @return the web-app version or {@link #WEB_APP_VERSION_UNKNOWN} if unknown */
    public static int getWebAppVersion(Project webAppProject) {
        // Reads the version from the project's observer on every call; nothing is cached here.
        return WebAppNodeObserver.getObserver(webAppProject).getWebAppVersion();
    }
}
