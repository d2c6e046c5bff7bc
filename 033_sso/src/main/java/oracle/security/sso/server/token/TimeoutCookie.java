/*
 * Value holder for a timeout cookie's fields, set only by the constructor with no setters;
 * TimeoutCookieParser builds it after decryption, taking domain and path from configuration rather
 * than the cookie.
 */
package oracle.security.sso.server.token;

import java.util.Date;

public class TimeoutCookie {
	private String m_version = null;
	private Date m_lastActivityTime = null;
	/**
	 * Holds the timeout period written into the cookie from the configuration when the cookie was
	 * built.
	 */
	private int m_inactivityPeriod = 0;
	private String m_tzone = null;
	private String m_domain = null;
	private String m_path = null;
	private String m_usrGUID = null;

	public TimeoutCookie (String version, Date lastActivityTime, int inactivityPeriod, String tzone, String domain, String path, String usrGUID) {
		m_version = version;
		m_lastActivityTime = lastActivityTime;
		m_inactivityPeriod = inactivityPeriod;
		m_tzone = tzone;
		m_domain = domain;
		m_path = path;
		m_usrGUID = usrGUID;
	}

	public String getCookieVersion() {
		return m_version;
	}

	public Date getLastActivityTime() {
		return m_lastActivityTime;
	}

	public int getInactivityPeriod() {
		return m_inactivityPeriod;
	}

	public String getTimeZone() {
		return m_tzone;
	}

	public String getCookieDomain() {
		return m_domain;
	}

	public String getCookiePath() {
		return m_path;
	}

	public String getUserGUID() {
		return m_usrGUID;
	}

	/**
	 * Joins every field into one line for debug output; it calls toString on the last activity
	 * time, so that date must be non-null.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Timeout Cookie Info: ");
		sb.append(" Version: ");
		sb.append(m_version);
		sb.append(", Last activity: ");
		sb.append(m_lastActivityTime.toString());
		sb.append(", Inactivity period: ");
		sb.append(m_inactivityPeriod);
		sb.append(", Timezone: ");
		sb.append(m_tzone);
		sb.append(", Domain: ");
		sb.append(m_domain);
		sb.append(", Path: ");
		sb.append(m_path);
		sb.append(", User GUID: ");
		sb.append(m_usrGUID);

		return sb.toString();
	}
}
