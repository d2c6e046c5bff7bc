/*
 * Supplies Japanese text for the WebDAV module's messages as key/value pairs. The standard
 * ResourceBundle lookup picks this class up for Japanese locales because of the _ja suffix on its
 * name. getContents hands the static contents table to ListResourceBundle, which answers getString
 * calls by key from it. Any key not listed here falls back to the parent bundle of the same base
 * name.
 */
package oracle.jdevimpl.webdav.api.res;

import java.util.ListResourceBundle;

/**
 * <P>Japanese localized resource bundle for the webdav API module.
 */
public class Resource_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup, and it gets the same static array on
   * every call rather than a fresh copy.
   */
  public Object[][] getContents ()
  {
    return (contents);
  }

  /**
   * Each row is a key followed by its text. Placeholders such as {0} and {1} are positional
   * arguments, so DAV_PROXY needs two values and the other keys at most one. The DAV_DIS, DAV_ENV
   * and DAV_PROXY texts end in a newline that callers receive as part of the string.
   */
  static final Object[][] contents =
  {
    { "MIGRATE_CON", "WebDAV\u63A5\u7D9A\u306E\u79FB\u884C\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
    { "WEBDAV_MIGRATOR_DESC", "WebDAV\u63A5\u7D9A" },
    { "DAV_DIS", "WebDAV\u306F\u30D5\u30A9\u30EB\u30C0{0}\u3067\u6709\u52B9\u3067\u306F\u3042\u308A\u307E\u305B\u3093\n" },
    { "ERR_PROXY", "{0}\u306E\u30D7\u30ED\u30AD\u30B7\u60C5\u5831\u306E\u8A2D\u5B9A\u306B\u5931\u6557\u3057\u307E\u3057\u305F" },
    {"ERR_CREATE_SERVER_FOLDER", "WebDAV\u30B5\u30FC\u30D0\u30FC\u4E0A\u306E\u30D5\u30A9\u30EB\u30C0{0}\u306E\u4F5C\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
    { "DAV_ENV", "WebDAV\u306F\u30D5\u30A9\u30EB\u30C0{0}\u3067\u6709\u52B9\u3067\u3059\n" },
    { "MIGRATE_CON_TITLE", "WebDAV\u63A5\u7D9A" },
    { "DAV_PROXY",
      "\u30B5\u30FC\u30D0\u30FC\u306B\u306F\u63A5\u7D9A\u3067\u304D\u307E\u3059\u304C\u3001\u30D7\u30ED\u30AD\u30B7{1}\u306E\u305F\u3081\u3001WebDAV\u304C\u30D5\u30A9\u30EB\u30C0{0}\u3067\u6709\u52B9\u304B\u3069\u3046\u304B\u5224\u65AD\u3067\u304D\u307E\u305B\u3093\u3002\n" },
    { "FAILED_CREATE_FOLDER", "\u30D5\u30A9\u30EB\u30C0{0}\u306E\u4F5C\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
    { "FAILED_GET_URL",
      "WebDAV\u30EA\u30BD\u30FC\u30B9\u304B\u3089\u306EURL\u306E\u53D6\u5F97\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
    { "INVALIDUSER_TITLE", "\u8A8D\u8A3C" },
    { "INVALIDUSER",
      "\u30E6\u30FC\u30B6\u30FC\u540D\u3084\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093\u3002\u30E6\u30FC\u30B6\u30FC\u540D\u3084\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u518D\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
    { "FAILED_CONNECT", "\u63A5\u7D9A\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
    { "FAILED_GET_CHILDREN", "{0}\u306E\u5B50\u306E\u53D6\u5F97\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
    { "DAV_AUTHENTICATION",
      "\u30E6\u30FC\u30B6\u30FC\u540D\u3084\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093\u3002\u3082\u3057\u304F\u306F\u5165\u529B\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002" },
    { "UNKNOWN_USER", "\u4E0D\u660E\u306A\u6240\u6709\u8005" },
    { "WEBDAV_PREFERENCE", "WebDAV" },
    {"PROXY_ERROR_TITLE","\u30D7\u30ED\u30AD\u30B7\u8A2D\u5B9A"},
    {"FAIL_LOCK","{0}\u306E\u30ED\u30C3\u30AF\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
    {"ERROR_LIST_LOCK","\u30ED\u30C3\u30AF\u3055\u308C\u305F\u30D5\u30A1\u30A4\u30EB\u306E\u53D6\u5F97\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
    {"FAIL_UNLOCK","{0}\u306E\u30ED\u30C3\u30AF\u89E3\u9664\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"}
  };
}
