package oracle.security.sso.server.token;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import oracle.security.misc.Checksum;
import oracle.security.sso.crypto.CryptoUtil;
import oracle.security.sso.sasso.conf.ServerConfiguration;
import oracle.security.sso.sasso.util.SASSOConst;
import oracle.security.sso.sasso.util.SASSOLogger;
import oracle.security.sso.sasso.util.SASSOStatus;
import oracle.security.sso.server.policy.FilePolicyManager;
import oracle.security.sso.server.util.SSODebug;

/*
 * This class is responsible for storing and accessing the current SASSO key
 * and its predecessor.  Both keys are stored in a file on disk; a new key
 * may only be generated after the rollover interval has elapsed.  The
 * location of the file and the rollover interval are taken from
 * sasso_config.xml, or from policy.properties if not set there.
 *
 * The file contents, before being passed through the checksum key, are:
 *
 *    current key value~<TIMEVAL>
 *    previous key value~<TIMEVAL>
 *
 *    <TIMEVAL> is the time the key was generated, in milliseconds
 */
public class SASSOKeyStore {
    /**
     * Separates a key from its generation time on each line of the key file. Readers take part 0
     * as the key and part 1 as the time in milliseconds.
     */
    private static final String TIME_SEPARATOR = "~";
    /**
     * Separates the current-key line, which comes first, from the previous-key line, which comes
     * second. Both readers expect exactly this order.
     */
    private static final String KEY_SEPARATOR = "\n";
    private static final String STRING_EMPTY = "";
    // Placeholder value; set to the deployment's checksum key.
    private static final byte[] checksumKey = new byte[16];
    
    /**
     * Resolved once and reused by every later call, so a changed location is not seen until the
     * class is reloaded. It stays null when no location was found, and the lookup is then repeated
     * on the next call.
     */
    private static String    CACHED_KEY_FILE_NAME     = null;
    /**
     * -1 means not resolved yet; any other value is in milliseconds. A missing or unparsable
     * setting leaves -1, so the lookup is retried on every call.
     */
    private static long      CACHED_ROLLOVER_INTERVAL = -1;

    // This function retrieves the keyFile information from
    // sasso_config.xml or policy.properties, as appropriate, and
    // returns the keys currently usable for tokens.
    private static String[] getKeys() {
        FileInputStream fs = null;
        String keyContents = null;
        ServerConfiguration serverConfiguration = null;
        FilePolicyManager pm = null;
        // sasso_config.xml takes precedence. policy.properties is consulted only when
        // sasso_config.xml gives no key file location.
        if (CACHED_KEY_FILE_NAME == null) {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, "Looking for SASSO config information in sasso_config.xml...");
            }
            serverConfiguration = ServerConfiguration.getServerConfig();
            
            String keyFileLoc = serverConfiguration.getKeyFileLocation();
            if ((keyFileLoc == null) || STRING_EMPTY.equals(keyFileLoc)) {
                if (SSODebug.dbgMsg) {
                    SSODebug.print(SSODebug.DEBUG, "Looking for SASSO config information in policy.properties...");
                }
                pm = FilePolicyManager.getPolicyManager();
                if (pm == null) {
                    SSODebug.print(SSODebug.ERROR, "Cannot find file policy manager.  Unable to load policy.properties file.");
                } else {
                    keyFileLoc = pm.getProperty(SASSOConst.KEY_FILE_LOCATION);
                }
            }
            
            // This is only logged. The null location is cached, and the read below then returns
            // null.
            if ((keyFileLoc == null) || (keyFileLoc == STRING_EMPTY)) {
                SSODebug.print(SSODebug.ERROR, "Unable to find SASSOConfigFile location.");
            }
            
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, "Caching value of SASSOConfigFile = " + keyFileLoc);
            }
            CACHED_KEY_FILE_NAME = keyFileLoc;
        } else {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, "Retrieved cached value of SASSOConfigFile = " + CACHED_KEY_FILE_NAME);
            }
        }

        // If the rollover interval hasn't been looked up yet, then
        // do so now
        if (CACHED_ROLLOVER_INTERVAL == -1) {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, "Looking for SASSO rollover interval in sasso_config.xml...");
            }
            // Reuses the configuration object when the key file lookup already fetched it in this
            // call.
            if (serverConfiguration == null) {
                serverConfiguration = ServerConfiguration.getServerConfig();
            }

            String rollIntervalString = serverConfiguration.getRolloverInterval();
            if ((rollIntervalString == null) || STRING_EMPTY.equals(rollIntervalString)) {
                if (SSODebug.dbgMsg) {
                    SSODebug.print(SSODebug.DEBUG, "Looking for SASSO rollover interval in policy.properties...");
                }
                // Reuses the policy manager when the key file lookup already fetched it in this
                // call.
                if (pm == null) { 
                    pm = FilePolicyManager.getPolicyManager();
                }
                if (pm == null) {
                    SSODebug.print(SSODebug.ERROR, "Cannot find file policy manager.  Unable to load policy.properties file.");
                } else {
                    rollIntervalString = pm.getProperty(SASSOConst.ROLLOVER_INTERVAL);
                }
            }
            if ((rollIntervalString != null) && (rollIntervalString != STRING_EMPTY)) {
                try {
                    // The value should be parsed in *seconds* and we'll work
                    // internally in milliseconds.
                    long longRollInterval = Long.parseLong(rollIntervalString);
                    // The setting is in seconds, so 86400 becomes 86,400,000 ms. A zero or
                    // negative value makes every current key count as expired in the check below.
                    long tempConversion = longRollInterval * 1000;
                    
                    if (SSODebug.dbgMsg) {
                        SSODebug.print(SSODebug.DEBUG, "Caching value of ROLLOVER_INTERVAL = " + tempConversion + "ms");
                    }
                    // Cached only after a successful parse.
                    CACHED_ROLLOVER_INTERVAL = tempConversion;
                } catch (Exception ex) {
                    SSODebug.print(SSODebug.ERROR, "Ill-formatted ROLLOVER_INTERVAL:  " + rollIntervalString);
                }
            } else {
                SSODebug.print(SSODebug.ERROR, "Unable to find ROLLOVER_INTERVAL.");
            }
        } else {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG, "Retrieved cached value of ROLLOVER_INTERVAL = " + CACHED_ROLLOVER_INTERVAL);
            }
        }
        
        // Now that we have the file location and rollover interval, read
        // the keys from the file.
        try {
            // Both settings must be resolved before the file is read; otherwise no key is
            // returned.
            if ((CACHED_KEY_FILE_NAME != null) && (CACHED_ROLLOVER_INTERVAL != -1)) {
                fs = new FileInputStream(CACHED_KEY_FILE_NAME);
                byte[] inputBytes = new byte[fs.available()];
                fs.read(inputBytes);
                keyContents = checkInput(inputBytes);
            } else {
                SSODebug.print(SSODebug.ERROR, "SASSO configuration information not found.  Unable to proceed.");
                return null;
            }
        } catch (IOException e) {
            SSODebug.print(SSODebug.ERROR, "Unable to read from SASSO config file at location " + CACHED_KEY_FILE_NAME);
            // Can't do anything, there's no key available
            return null;
        } catch (Exception ex) {
            SSODebug.print(SSODebug.ERROR, "Unable to parse SASSO config file");
            return null;
        } finally {
            if (fs != null) {
                try { fs.close(); } catch (Exception e) {}
            }
            if (keyContents == null) {
                return null;
            }
        }
        
        // Only the current line's stamp is parsed under a catch. A file without a second line
        // throws ArrayIndexOutOfBoundsException out of this method to its caller.
        String[] tempArray = keyContents.split(KEY_SEPARATOR);
        String[] currentKeyPlusStamp = tempArray[0].split(TIME_SEPARATOR);
        String[] previousKeyPlusStamp = tempArray[1].split(TIME_SEPARATOR);
        long currentKeyTime = 0;
        
        try {
            currentKeyTime = Long.parseLong(currentKeyPlusStamp[1]);
        } catch (Exception ex) {
            SSODebug.print(SSODebug.ERROR, "SASSO config file:  format error in timestamp");
            return null;
        }
        
        // Within the interval both keys are returned, so tokens made before the last rollover
        // still decrypt. For example, with an interval of 3,600,000 ms and a key stamped
        // 1,000,000, both keys are returned while the time is below 4,600,000. After that only the
        // current key is returned, and decrypt no longer falls back to the previous key.
        if ((System.currentTimeMillis() - currentKeyTime) < CACHED_ROLLOVER_INTERVAL) {
            // Current key still valid, return just the current/previous keys
            String[] keys = new String[2];
            keys[0] = currentKeyPlusStamp[0];
            keys[1] = previousKeyPlusStamp[0];
            return keys;
        } else {
            // Current key expired, return only the most recent key
            String[] keys = new String[1];
            keys[0] = currentKeyPlusStamp[0];
            return keys;
        }
    }
    
    /**
     * Always encrypts with the current key, keys[0]. Returns null rather than throwing when no key
     * is available or encryption fails, so callers must check for null.
     */
    public static String encrypt(String in) {
        String[] keys = getKeys();
        String parsedOutput = null;
        
        if (keys == null || keys.length == 0 || keys[0] == null || keys[0] == STRING_EMPTY) {
            SASSOLogger.error("Unable to encrypt token - no encryption key available.");
            return null;
        }
        
        try {
            parsedOutput = CryptoUtil.ssoCreatePrivacyToken(in, keys[0]);
        } catch(Exception ex) {
            SASSOLogger.error("Unable to encrypt token - encryption failed.");
            return null;
        }

        return parsedOutput;
    }
    
    /**
     * Tries the current key first, then the previous key if getKeys still returns one. An
     * exception or a null result from ssoParseToken both count as failure for that key. Returns
     * null, and does not throw, when neither key works.
     */
    public static String decrypt(String in) {
        String[] keys = getKeys();
        String parsedOutput = null;
        if (keys == null || keys.length == 0 || (keys[0] == null) || (keys[0] == STRING_EMPTY)) {
            SASSOLogger.error("Unable to decrypt token - no decryption key available.");
            return null;
        }
        
        // Attempt to parse using the first key.  This will either be the most
        // recent or the only key.
        try {
            parsedOutput = CryptoUtil.ssoParseToken(in, keys[0]);
        } catch(Exception ex) {
            parsedOutput = null;
        }
        
        if (parsedOutput == null) {
            SASSOLogger.warn("Unable to decrypt token with first key.");
            // This will fail if there's only one key used
            if ((keys.length == 1) || (keys[1] == null) || (keys[1] == STRING_EMPTY)) {
                SASSOLogger.error("No more keys available.  Decryption failed.");
                return null;
            }
            
            try {
                parsedOutput = CryptoUtil.ssoParseToken(in, keys[1]);
            } catch(Exception ex) {
                SASSOLogger.error("Unable to decrypt token with second key.  Decryption failed.");
                return null;
            }
        }
        
        return parsedOutput;
    }

    public static SASSOStatus generateKey() throws java.io.IOException {
        return generateKey(null);
    }

    // Generate a new key for this server from the administration console
    public static SASSOStatus generateKey(String passphrase) throws java.io.IOException {
        // Rotates the keys: the current key becomes the previous one and a fresh key is written as
        // current. Unlike getKeys, this reads only sasso_config.xml, with no policy.properties
        // fallback and no cache. A missing or non-numeric interval therefore fails here.
        String keyfile  = null;
        long rollover = 0;
        
        try {
            ServerConfiguration sc = ServerConfiguration.getServerConfig();
            keyfile = sc.getKeyFileLocation();
            rollover = Long.parseLong(sc.getRolloverInterval());
            // Seconds to milliseconds, as in getKeys.
            rollover *= 1000;
        } catch (Exception ex) {
            SASSOLogger.error("Unable to obtain server configuration information.");
            return new SASSOStatus(false, "Unable to obtain server configuration information.");
        }
        
        String inputContents = null;
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(keyfile);

            byte[] inputBytes = new byte[fs.available()];
            fs.read(inputBytes);
            inputContents = checkInput(inputBytes);
        } catch (FileNotFoundException ex) {
            // no keys found - make new ones
            return forceGenerateKey(passphrase);
        } catch (java.io.IOException ex) {
            // FileNotFoundException is caught first because it is an IOException. Any other I/O
            // error is rethrown to the caller rather than returned as a failed status.
            throw ex;
        } catch (Exception ex) {
            SASSOLogger.error("Unable to parse SASSO config file at location " + keyfile);
            return new SASSOStatus(false, "Key generation failed - unable to parse existing key file.");
        } finally {
            if (fs != null) {
                try { fs.close(); } catch (Exception e) {}
            }
        }

        String currentKey = null;
        long keyTimeInMs = 0;
        try {
            // Now break the contents of the file up into the current and old keys
            String[] tempArray = inputContents.split(KEY_SEPARATOR);
            String[] currentKeyPlusStamp = tempArray[0].split(TIME_SEPARATOR);
            // The previous key line must be present, although it is dropped
            tempArray[1].split(TIME_SEPARATOR);
            
            currentKey = currentKeyPlusStamp[0];
            // Rotation is refused when the current key's stamp does not parse.
            keyTimeInMs = Long.parseLong(currentKeyPlusStamp[1]);
        } catch (Exception ex) {
            SASSOLogger.error("SASSO config file format error.");
            return new SASSOStatus(false, "Key generation failed - error in existing key file format.");
        }
        
        long nowTime = System.currentTimeMillis();
        // Rotation is refused while the current key is younger than the interval. For example,
        // with 86,400,000 ms and a key stamped T, rotation is allowed from T + 86,400,000.
        if ((nowTime - keyTimeInMs) < rollover) {
            SASSOLogger.error("Previous key rollover interval not complete: current time is " +
                              nowTime + ", last key generated at " + keyTimeInMs +
                              ".  This does not satisfy specified rollover interval of " + rollover +
                              "ms.");
            return new SASSOStatus(false, "Key generation failed - previous key rollover interval not complete.");
        }
        
        // Time to generate a new key...
        // The current key becomes the previous key
        String previous = currentKey;
        // The old previous key is dropped, so the file holds only two keys.
        long previousTime = keyTimeInMs;
        
        // Now generate the new currentKey
        FileOutputStream fo = null;
        // The new key is stamped with the same time used in the interval check above.
        keyTimeInMs = nowTime;
        try {
            currentKey = CryptoUtil.generateNewKey();
            // Aborts before the file is opened, so the existing keys stay in place.
            if (currentKey == null) {
                SASSOLogger.error("New key generated was null--aborting.");
                return new SASSOStatus(false, "Key generation failed - unable to initialize random number generator.");
            }

            // Write out the new key and the old one
            StringBuffer outputBuffer = new StringBuffer(); 
            outputBuffer.append(currentKey);
            outputBuffer.append(TIME_SEPARATOR);
            outputBuffer.append(String.valueOf(keyTimeInMs));
            outputBuffer.append(KEY_SEPARATOR);
            outputBuffer.append(previous);
            outputBuffer.append(TIME_SEPARATOR);
            outputBuffer.append(String.valueOf(previousTime));
            
            // The long-lived old key is not used, and is now out of service.
            byte[] outputBytes = formatOutput(outputBuffer.toString());
            // Opened only after the content has been built and transformed, so a failure in
            // generateNewKey or formatOutput leaves the existing file untouched. Opening with
            // append set to false replaces the whole file.
            fo = new FileOutputStream(keyfile, false);
            fo.write(outputBytes);
            fo.close();
        } catch (java.io.IOException ex) {
            SASSOLogger.error("Unable to write new keyfile.");
            if (fo != null) {
                try { fo.close(); } catch (java.io.IOException ignored) {}
            }
            return new SASSOStatus(false, "Key generation failed - unable to write new keyfile.");
        } catch (Exception exc) {
            if (fo != null) {
                try { fo.close(); } catch (java.io.IOException ignored) {}
            }
            return new SASSOStatus(false, "Key generation failed - unexpected exception occurred when generating new key.");
        }
        
        return new SASSOStatus(true, "Key generation succeeded.  Please copy the file located at " + keyfile +
                               " to the OISSO server at the appropriate path.");
    }

    // Generate a new key for this server from the administration console
    // Used when no pre-existing keys are found.
    public static SASSOStatus forceGenerateKey(String passphrase) {
        // Writes a fresh pair of keys without reading any existing file and without needing the
        // rollover interval. Both keys carry the current time, so getKeys returns both of them,
        // and generateKey refuses another rotation until the interval has passed.
        String keyfile  = null;
        
        try {
            ServerConfiguration sc = ServerConfiguration.getServerConfig();
            keyfile = sc.getKeyFileLocation();
        } catch (Exception ex) {
            SASSOLogger.error("Unable to obtain server configuration information.");
            return new SASSOStatus(false, "Unable to obtain server configuration information.");
        }
        
        // Time to generate both keys...
        String previous = null;
        long previousTime = 0;
        
        FileOutputStream fo = null;
        long nowTime = System.currentTimeMillis();
        long keyTimeInMs = nowTime;
        try {
            previous = CryptoUtil.generateNewKey();
            String current = CryptoUtil.generateNewKey();
            previousTime = nowTime;
            
            // Checked after both keys are generated; nothing is written if either is null.
            if (current == null || previous == null) {
                SASSOLogger.error("New key generated was null--aborting.");
                return new SASSOStatus(false, "Key generation failed - unable to initialize random number generator.");
            }
            
            // Write out the new key and the old one
            StringBuffer outputBuffer = new StringBuffer(); 
            outputBuffer.append(current);
            outputBuffer.append(TIME_SEPARATOR);
            outputBuffer.append(String.valueOf(keyTimeInMs));
            outputBuffer.append(KEY_SEPARATOR);
            outputBuffer.append(previous);
            outputBuffer.append(TIME_SEPARATOR);
            outputBuffer.append(String.valueOf(previousTime));
            
            byte[] outputBytes = formatOutput(outputBuffer.toString());
            // Overwrites any existing key file. generateKey calls this only when the file is
            // missing.
            fo = new FileOutputStream(keyfile, false);
            fo.write(outputBytes);
            fo.close();
        } catch (java.io.IOException ex) {
            SASSOLogger.error("Unable to write new keyfile.");
            if (fo != null) {
                try { fo.close(); } catch (java.io.IOException ignored) {}
            }
            return new SASSOStatus(false, "Key generation failed - unable to write new keyfile.");
        } catch (Exception exc) {
            if (fo != null) {
                try { fo.close(); } catch (java.io.IOException ignored) {}
            }
            return new SASSOStatus(false, "Key generation failed - unexpected exception occurred when generating new key.");
        }
        
        return new SASSOStatus(true, "Key generation succeeded.  Please copy the file located at " + keyfile +
                               " to the OISSO server at the appropriate path.");
    }

    // Transform the key file contents with the checksum key before writing.
    private static byte[] formatOutput(String outString) throws Exception {
        // Encodes with the platform default charset, the same charset checkInput uses when it
        // builds the String.
        byte[] in = outString.getBytes();
        return Checksum.MD5(in, checksumKey);
    }
    
    // Recover the key file contents written by formatOutput.
    private static String checkInput(byte[] inArray) throws Exception {
        byte[] outArray = Checksum.SHA(inArray, checksumKey);
        return new String(outArray);
    }
}
