// Stand-in for the WebDAV client library's name/value pair (a user name and password).
package oracle.webdav;

public interface NameValue
{
  String getName();

  String getValue();
}
