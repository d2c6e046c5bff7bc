// Stand-in for the mapping runtime's password encryptor interface (oracle.toplink.internal.security.Securable).
package oracle.toplink.internal.security;

/**
 * Encrypts and decrypts stored passwords.
 */
public interface Securable
{
	String encryptPassword(String password);

	String decryptPassword(String encryptedPassword);
}
