package oracle.toplink.uitools;

import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * This utility class wraps an IP address and provides methods to convert and validate it.
 * An IP address can be instantiated from an integer array or a string and the IP address
 * can be retrieved from the instance as an integer array or as a string.
 * <p/>
 * This class cannot be subclassed.
 */
public final class IPAddress {

  /** String representation of this IP address */
  private final String ipAddress;

  /** Decomposed IP address */
  private final int[] ipAddresses;

  /**
   * The dots are not escaped, so each one matches any character. "1x2x3x4" matches the pattern,
   * and isValid(String) rejects it only because convert finds no dots to split on. \p{N} accepts
   * any Unicode numeric character.
   */
  public static final String IP_ADDRESS_REGEXP = "\\p{N}{1,3}.\\p{N}{1,3}.\\p{N}{1,3}.\\p{N}{1,3}";

  /**
   * Creates a default IP address where the value is "0.0.0.0".
   */
  public IPAddress() {
    super();

    ipAddress = "0.0.0.0";
    ipAddresses = new int[4];
  }

  /**
   * Creates an IP address by parsing the specified string into 4 separate integers.
   * If the string is in an invalid format then an
   * {@link IPAddressException} is thrown.
   *
   * @param  ipAddress  The string representation of the IP address
   * @throws IPAddressException  If the string content is invalid or <code>null</code>
   */
  public IPAddress(String ipAddress) throws IPAddressException {
    super();

    if (ipAddress == null) {
      throw new IPAddressException("The IP address cannot be null");
    }

    this.ipAddress  = ipAddress;
    this.ipAddresses = convert(ipAddress);
  }

  /**
   * Creates an IP address by converting the specified integer array into a string format.
   * If the array cannot be converted then an
   * {@link IPAddressException} is thrown.
   *
   * @param  ipAddresses  The integer array representation of the IP address
   * @throws IPAddressException  If the array cannot be converted
   */
  public IPAddress(int[] ipAddresses) throws IPAddressException {
    super();

    // A null array raises NullPointerException rather than IPAddressException.
    if (ipAddresses == null) {
      throw new NullPointerException("The IP address cannot be null");
    }

    this.ipAddress = convert(ipAddresses);
    this.ipAddresses = ipAddresses;
  }

  /**
   * Return the string value of this IP address.
   *
   * @return  The string representation of this IP address
   */
  public String getIPAddress() {
    return ipAddress;
  }

  /**
   * Return the IP address as an integer array.
   *
   * @return  The IP address represented as an integer array
   */
  public int[] getIPAddresses() {
    return ipAddresses;
  }

  /**
   * Return whether this IP address is valid by considering each value can only range
   * from 0 to 255 (or 0x00 to 0xFF).
   *
   * @return  The valid state of this IP address
   */
  public boolean isValid() {
    return isValid(ipAddresses);
  }

  /**
   * Convert the first 4 integers of the specified array into an IP address string.
   *
   * @param  ipAddresses  The IP address represented as an integer array
   * @return  The string representation of the IP address
   */
  public static String convert(int[] ipAddresses) throws IPAddressException {
    StringBuffer sb = new StringBuffer(15);

    // Fewer than four elements make the indexing fail, and that failure is wrapped in
    // IPAddressException. Elements after the fourth are ignored, and values are not range-checked.
    try {
      sb.append(ipAddresses[0]);
      sb.append(".");
      sb.append(ipAddresses[1]);
      sb.append(".");
      sb.append(ipAddresses[2]);
      sb.append(".");
      sb.append(ipAddresses[3]);
    }
    catch (Throwable throwable) {
      throw new IPAddressException("The IP address is not valid, then cannot be converted into an array of integers", throwable);
    }

    return sb.toString();
  }

  /**
   * Convert the specified IP address string into an integer array by parsing it. This
   * does not perform any validity test of the IP address.
   *
   * @return  The IP address represented as an integer array
   */
  public static int[] convert(String ipAddress) throws IPAddressException {
    StringTokenizer tokenizer = new StringTokenizer(ipAddress, ".");
    int[]           ipAddresses = new int[4];

    try {
      // Empty tokens are skipped and tokens after the fourth are ignored, so "1..2.3.4.5" gives
      // {1, 2, 3, 4}. Fewer than four tokens, or a non-number, raise IPAddressException. "-1"
      // parses.
      for (int index = 0; index < 4; index++) {
        ipAddresses[index] = (new Integer(tokenizer.nextToken())).intValue();
      }

      return ipAddresses;
    }
    catch (Throwable throwable) {
      throw new IPAddressException("The IP address is not valid, then cannot be converted into an array of integers", throwable);
    }
  }

  /**
   * Indicate if the IP is valid, i.e. that each value is not a negative value and not
   * greater than 255.
   *
   * @return  <b>TRUE</b> if the IP address is valid, <b>FALSE</b> otherwise
   */
  public static boolean isValid(int[] ipAddresses) {
    // Arrays of any length are checked, and an empty array counts as valid. {10, 0, 0, 256} is not
    // valid.
    int index = ipAddresses.length;

    while (--index >= 0) {
      if ((ipAddresses[index] < 0) || (ipAddresses[index] > 255)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Indicate if the IP is valid, i.e. that it matches the IP address pattern and that
   * each value is not a negative value and not greater than 255.
   *
   * @return  <b>TRUE</b> if the IP address is valid, <b>FALSE</b> otherwise
   */
  public static boolean isValid(String ipAddress) {
    try {
      // The pattern is tested first, so convert only runs on strings shaped like four groups.
      return Pattern.matches(IP_ADDRESS_REGEXP, ipAddress) && isValid(convert(ipAddress));
    }
    catch (IPAddressException exception) {
      return false;
    }
  }

  /**
   * Return the string representation of this IP address.
   *
   * @return  The string representation of this IP address
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();

    buffer.append("IPAddress: ");
    buffer.append(getIPAddress());

    return buffer.toString();
  }
}
