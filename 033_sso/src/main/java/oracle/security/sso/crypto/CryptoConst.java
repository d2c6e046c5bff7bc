package oracle.security.sso.crypto;

/**
 * Constants shared by the crypto helpers: the hex digits used to print raw bytes and the fixed
 * AES initialization vector of the test tools.
 */
public class CryptoConst {

    public static final char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5', '6', '7',
                                             '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    // iv (initialization vector) for AES/CBC: one 16 byte block, set to 0
    public static final byte[] IVAES = new byte[16];
}
