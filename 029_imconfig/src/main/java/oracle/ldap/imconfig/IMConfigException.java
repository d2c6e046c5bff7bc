/*
 * Package-private checked throwable that carries only a message string.
 */
package oracle.ldap.imconfig;

//exception class
class IMConfigException extends Throwable
{
  IMConfigException( String mesg)
  {
    super(mesg);
  }
}
