// Stand-in for the mapping runtime's password encryptor (oracle.toplink.internal.security.JCEEncryptor).
package oracle.toplink.internal.security;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import oracle.toplink.exceptions.TopLinkException;

/**
 * Encrypts passwords for storing (AES through the JDK's JCE), as hex text,
 * and decrypts them again.
 */
public class JCEEncryptor implements Securable
{
	private final SecretKeySpec key;

	public JCEEncryptor()
	{
		byte[] keyBytes = "mapping-password".getBytes(StandardCharsets.US_ASCII);
		this.key = new SecretKeySpec(keyBytes, "AES");
	}

	public String encryptPassword(String password)
	{
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, this.key);
			byte[] bytes = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < bytes.length; i++) {
				hex.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16)).append(Character.forDigit(bytes[i] & 0xF, 16));
			}
			return hex.toString().toUpperCase();
		} catch (Exception ex) {
			throw new TopLinkException("The password could not be encrypted", ex);
		}
	}

	public String decryptPassword(String encryptedPassword)
	{
		try {
			byte[] bytes = new byte[encryptedPassword.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(encryptedPassword.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, this.key);
			return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			throw new TopLinkException("The password could not be decrypted", ex);
		}
	}
}
