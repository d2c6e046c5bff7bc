/*
 * Holds the SSO server's shared constants and static helpers: hex conversion, XOR masking, random
 * letter salts, MD5 hashing, two encryption schemes, date conversion, localized messages, server
 * URLs, redirect checks and request parameter reading. encrypt and decrypt chain XOR, DES and XOR
 * over hex strings, with all keys passed on each call. encrypt3DES and decrypt3DES instead use one
 * shared pair of DESede ciphers, which init3DESObjects must set up before either is called, and
 * they append an MD5 hash that is checked on decryption. The date helpers use compact
 * yyyyMMddHHmmss-style strings in the JVM's default time zone.
 */
package oracle.security.sso.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.AlgorithmParameters;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.ResourceBundle;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;

import oracle.security.encryption.DESSecretKey;
import oracle.security.encryption.IvParameterSpec;
import oracle.security.sso.server.conf.DatabaseConfigReader;
import oracle.security.sso.server.conf.PartnerConfiguration;

public class SSOUtil
{
    public static final int    RANDSTRING_MINLEN = 8;
    public static final int    RANDSTRING_MAXLEN = 16;
    public static final int    SSO_COOKIE_LENGTH     = 50;
    public static final int    URLC_TOKEN_LENGTH     = 50;
    public static final int    SITE2PSTORE_TOKEN_LENGTH    = 50;
    public static final int    HTTP_DEFAULT_PORT   = 80;
    public static final int    HTTPS_DEFAULT_PORT  = 443;
    public static final char   GLOBAL_SEPARATOR_CHAR  = '~';
    public static final String GLOBAL_SEPARATOR_STRING = "~";
    public static final char   GLOBAL_PADDING_CHAR  = '@';
    public static final String GLOBAL_PADDING_STRING = "@";
    
    // Login URL key string
    public static final String SSO_LOGIN_URL = "sso_login_url";
    // Cookie Version
    public static final String COOKIE_VERSION ="cookie_version";
    // Cookie domain
    public static final String SSO_COOKIE_DOMAIN = ".sso.example";
    // SiteId key string
    public static final String SITE_ID = "site_id";
    // SiteToken key string
    public static final String SITE_TOKEN = "site_token";
    // encryption key string
    public static final String ENCRYPTION_KEY   = "enc_key";
    // pre-mask key string
    public static final String ENCRYPTION_PRE_MASK = "pre_mask";
    // post-mask key string
    public static final String ENCRYPTION_POST_MASK = "post_mask";
    // IP check key string
    public static final String IP_CHECK = "ip_check";
    public static final String SSO_TIME_REMAINED = ".33";
    // partner token version number
    public static final String PARTNER_TOKEN_VERSION  = "v1.2";
    
    //WebSSO status
    public static final String UNUSED = "UNUSED";
    public static final String CANCEL = "CANCEL";
    public static final String OK = "OK";
    public static final String FORCE = "FORCE";
    public static final String WARN = "WARN";
    //protocol
    public static String   HTTP       = "http";
    public static String   HTTPS = "https";
    //uri
    public static String   SSO_PARTNER_URI = "/sso/auth";
    public static String   SSO_LOGIN_ENTRY_URI = "/sso/auth";
    public static String   SSO_TP_URI = "/sso/tp/auth";
    public static String   SSO_CHG_PWD_URI = "/sso/ChangePwdServlet";
    
    //package
    public static String      SASSOIntegration = "SASSOIntegration";
    public static String      THIRD_PARTY_SSO = "ThirdPartySSO";
    public static String      SSO_PARTNER = "SSOPartner";
    //cookie name
    public static String      SSO_COOKIE_NAME = "SSO_ID";
    public static String      WEAK_AUTH_COOKIE_NAME = "SSO_WEAK_AUTH";
    //hashing scheme
    public static String      HASHING_SCHEME = "MD5";
    /**
     * Charset for payload bytes in encrypt, decrypt, hashString and the 3DES pair.
     */
    public static String      ENCODING_SCHEME = "UTF-8";
    //company
    public static String    DEFAULT_COMPANY = "DEFAULT COMPANY";
    
    //voice auth info
    public static String    PTG_VOICE_AUTH_HDR =    "x-oracle-mobile-authtype";
    public static String    PTG_VOICE_AUTH_HDR_VAL =  "voice";
    public static String    PTG_VOICE_PIN_ATTR = "x-oracle-mobile-vpin-attr"; 
    
    //Credential type
    public static String    CRED_TYPE_USERPASSWD = "USERPASSWORD";
    public static String    CRED_TYPE_VOICEPIN = "VOICEPIN";
    
    //config param
    public static String    CACHE_SIZE = "cacheSize";
    public static String    CACHE_REFRESH_INTERVAL = "cacheRefreshInterval";
    public static String    MIN_CONNECTIONS_IN_POOL = "minConnectionsInPool";
    public static String    MAX_CONNECTIONS_IN_POOL = "maxConnectionsInPool";
    public static String    DEBUG_LEVEL = "debugLevel";
    public static String    PERF_LOG = "perfLog";
    public static String    DEBUG_FILE = "debugFile";
    public static String    SSO_LOGIN_PAGE = "loginPageUrl"; 
    public static String    SSO_CHG_PASSWORD_PAGE = "chgPasswordPageUrl"; 
    public static String    SSO_WEAK_AUTH_LOGIN_PAGE = "weakAuthLoginPageUrl"; 
    public static String    WIRELESS_LOGIN_PAGE = "wirelessLoginPageUrl"; 
    public static String    WIRELESS_CHG_PASSWORD_PAGE = "wirelessChgPasswordPageUrl"; 
    public static String    SSO_LOGOUT_PAGE = "logoutPageUrl"; 
    public static String    SSO_ADMIN_DN_PREFIX = "cn=iASAdmins,cn=Groups,cn=OracleContext";
    public static String    SSO_EALOGIN_PAGE = "extAppLoginPageUrl";
    
    
    // iv (initialization vector) used for DES encryption --- set to 0
    private static byte[] m_iv = new byte[8];
    /**
     * Shared by encryptDES and decryptDES, so every DES call uses the same IV.
     */
    private static IvParameterSpec m_ivsp = new IvParameterSpec(m_iv);
    private static DESSecretKey m_deskey = null;
    /**
     * Set true once by init3DESObjects; later calls do nothing, so the first key given stays in
     * use.
     */
    private static boolean m_enc_init = false;
    /**
     * The two shared DESede ciphers are used only inside methods synchronized on SSOUtil.class.
     */
    private static Cipher m_enc_cipher = null;
    private static Cipher m_dec_cipher = null;
    
    /**
     * Copies element by element so that callers can change the result without touching the input.
     */
    static byte[] copyOf(byte[] in) {
        byte[] out = new byte[in.length];
        
        for (int i=0; i<in.length; i++) {
            out[i]=in[i];
        }
        
        return(out);
    }
   
    // raw byte[] to hex string
    private static final char[] HEX_CHARS =  { '0','1','2','3','4','5','6','7',
                                               '8','9','A','B','C','D','E','F'};
    /**
     * Two uppercase digits per byte; masking before the shift keeps negative bytes in range, e.g.
     * (byte)0xAB gives "AB".
     */
    public static String rawToHex(byte[] raw)  throws Exception {
        boolean DIGIT_LEFT=true;
        StringBuffer buf=new StringBuffer();
        
        for ( int i=0;i<raw.length;i++ ) {
            buf.append( HEX_CHARS[(0xF0 & raw[i])>>4] );
            buf.append( HEX_CHARS[0xF & raw[i]] );
        }
        return (buf.toString());
    }
    
    // hex string to raw byte[]
    public static byte[] hexToRaw(String hex) throws Exception {
        // An odd length gets a leading zero, so "abc" becomes "0abc" and then the bytes 0x0A and
        // 0xBC.
        if (hex.length()%2==1)
            hex="0"+hex;  // stick a pad on it if we just lost a letter
        
        String hex_lc=hex.toLowerCase();
        byte[] raw = new byte[hex_lc.length()/2];
        
        for (int i=0;i<hex_lc.length();i+=2){
            // Each pair parses to 0..255 and the cast wraps it to a signed byte: "bc" is 188,
            // which becomes -68. A non-hex pair throws NumberFormatException.
            int hi = Integer.parseInt(hex_lc.substring(i,i+2),16);
            byte lo = (byte)hi;
            raw[i/2] = lo;
        }
        return(raw);
    }
    
    /**
     * The result has the longer input's length, and the bytes past the shorter length are copied
     * unchanged: {1,2,3} with {3} gives {2,2,3}. When the lengths are equal, b counts as the
     * longer one.
     */
    public static byte[] bitXor(byte[] a, byte[] b)  throws Exception {
        byte[] shorter = null;
        byte[] longer = null;
        
        if (a.length > b.length) {
            longer=copyOf(a);
            shorter=copyOf(b);
        }
        else {
            longer=copyOf(b);
            shorter=copyOf(a);
        }
        byte[] result=copyOf(longer);
        for (int i=0;i<shorter.length;i++) {
            result[i]=(byte)(a[i]^b[i]);
        }
        return (result);
    }
    
    /**
     * Appends pad until the length equals total, e.g. ("ab", 4, "x") gives "abxx"; a string
     * already that long is returned as is.
     */
    public static String rpad(String string, int total, String pad) throws Exception {
        if (string.length() >= total) {
            return(string);
        }
        
        while (string.length()!=total) {
            string+=pad;
        }
        
        return(string);
    }
    
    /**
     * Unlike rpad, this appends pad exactly total times whatever the current length, so ("ab", 2,
     * "@") gives "ab@@"; encrypt3DES passes the count of pad characters here.
     */
    public static String rpadRaw(String string, int total, String pad) throws Exception {
        int i=0;
        while (i++<total) {
            string+=pad;
        }
        return(string);
    }
    
    public static String rndSaltPad()  throws Exception {
        Random rnd = new SecureRandom();
        // nextInt(8) yields 0..7, so the salt is 8 to 15 characters long.
        int len = RANDSTRING_MINLEN + rnd.nextInt(RANDSTRING_MAXLEN-RANDSTRING_MINLEN);
        return rndSaltPad(len);
    }
    
    public static String rndSaltPad(int len)  throws Exception {
        Random rnd = new SecureRandom();
        byte[] rndbytes = new byte[len];
        rnd.nextBytes(rndbytes);
        
        // keep only lowercase letters
        for (int i=0; i<rndbytes.length; i++) {
            // The random bytes are signed, -128..127; each one outside 97..122 is replaced with
            // nextInt(26)+97, so every byte ends up an ASCII lowercase letter.
            if (rndbytes[i] > 122 || rndbytes[i] < 97 || rndbytes[i] == 126) {
                rndbytes[i] = (byte) ((rnd.nextInt(26) + 97) & 0xFF);
            }
        }
        
        return new String(rndbytes);
    }
    
    /**
     * Returns the MD5 of the UTF-8 bytes as 32 uppercase hex characters; any failure, including a
     * null str, is rethrown as a plain Exception without its cause.
     */
    public static String hashString(String str) throws Exception {
        try
        {
            MessageDigest md = MessageDigest.getInstance(HASHING_SCHEME);
            md.update(str.getBytes(ENCODING_SCHEME));
            return toHexString(md.digest());
        }
        catch (Exception ex)
        {
            throw new Exception("hashing error exception");
        }
    }
    
    /**
     * Same as hashString, but on the given bytes without charset encoding.
     */
    public static String hashRaw(byte[] data) throws Exception {
        try
        {
            MessageDigest md = MessageDigest.getInstance(HASHING_SCHEME);
            md.update(data);
            return toHexString(md.digest());
        }
        catch (Exception ex)
        {
            throw new Exception("hashing error exception");
        }
    }
    
    /**
     * A new cipher is built on each call, so DES calls share no state except the fixed IV m_ivsp;
     * decryptDES mirrors this with DECRYPT_MODE.
     */
    public static byte[] encryptDES(byte[] message, byte[] deskeyBytes) throws Exception {
        oracle.security.encryption.Cipher desEncrypter = null;
        desEncrypter = oracle.security.encryption.Cipher.getInstance("DES/CBC/ZeroesPadding");
        DESSecretKey deskey = new DESSecretKey(deskeyBytes);
        desEncrypter.init(Cipher.ENCRYPT_MODE, deskey, m_ivsp);
        byte[] cipherText = desEncrypter.doFinal(message);
        return(cipherText);
    }
    
    public static byte[] decryptDES(byte[] cipherText, byte[] deskeyBytes) throws Exception {
        oracle.security.encryption.Cipher desDecrypter = null;
        desDecrypter = oracle.security.encryption.Cipher.getInstance("DES/CBC/ZeroesPadding");
        DESSecretKey deskey = new DESSecretKey(deskeyBytes);
        desDecrypter.init(Cipher.DECRYPT_MODE, deskey, m_ivsp);
        byte[] clearText = desDecrypter.doFinal(cipherText);
        return(clearText);
    }
    
    /**
     * Masks the UTF-8 payload with hashKey by XOR, DES-encrypts it with the hex-decoded deskey,
     * XORs the result with storeKey, and returns uppercase hex.
     */
    public static String encrypt(String payload, String deskey, String hashKey, String storeKey) throws Exception {
        
        byte[] payloadBytes = payload.getBytes(ENCODING_SCHEME);
        
        //encode the string with deskey
        byte[] deskeyBytes = hexToRaw(deskey);
        
        // These keys use the platform default charset, not UTF-8; decrypt does the same, so both
        // sides need the same default.
        byte[] hashKeyBytes = hashKey.getBytes();
        byte[] storeKeyBytes = storeKey.getBytes();
        
        byte[] payloadBytesMasked = bitXor(payloadBytes, hashKeyBytes);
        byte[] payloadBytesDESEnc = encryptDES(payloadBytesMasked, deskeyBytes);
        byte[] payloadBytesDESStore = bitXor(payloadBytesDESEnc, storeKeyBytes);
        return (rawToHex(payloadBytesDESStore));
    }
    
    /**
     * Undoes encrypt's steps in reverse order: hex to bytes, XOR storeKey, DES-decrypt, XOR
     * hashKey, then decode as UTF-8.
     */
    public static String decrypt(String payload, String deskey, String hashKey, String storeKey) throws Exception {
        byte[] deskeyBytes = hexToRaw(deskey);
        
        byte[] hashKeyBytes = hashKey.getBytes();
        byte[] storeKeyBytes = storeKey.getBytes();
        byte[] payloadBytesDESStore = hexToRaw(payload);
        
        byte[] payloadBytesDESEnc = bitXor(payloadBytesDESStore, storeKeyBytes);
        byte[] payloadBytesMasked = decryptDES(payloadBytesDESEnc, deskeyBytes);
        
        byte[] payloadBytes = bitXor(payloadBytesMasked, hashKeyBytes);
        String payloadString = new String(payloadBytes, ENCODING_SCHEME);
        
        return (payloadString);
    }
    
    public static Date parseSSOExipryTime(Date currentTime, String sECS_STR) {
        // convert into hours and add one hour
        double sECS_N = Double.parseDouble(sECS_STR) * 24.00 + 1.0;
        Double  sECS_P = new Double(sECS_N);
        // intValue truncates, so 8.92 hours becomes 8.
        int     sECS_I = sECS_P.intValue();
        // add this many hours to the current time
        Calendar c = Calendar.getInstance();
        // clear out all the fields incase any have not been initialized
        c.clear();
        c.setTime(currentTime);
        c.add(Calendar.HOUR, sECS_I);
        return (c.getTime());
    }
    
    // the date must be in the format: yyyymmddhhmmss
    public static Date parseDateString(String dt) {
        // Expects at least 14 digits; a shorter string throws StringIndexOutOfBoundsException and
        // non-digits throw NumberFormatException. The result is in the default time zone, and
        // because the Calendar is lenient, out-of-range fields roll over into the next unit.
        int yr = Integer.parseInt(dt.substring(0,4));
        int mn = Integer.parseInt(dt.substring(4,6));
        int dy = Integer.parseInt(dt.substring(6,8));
        int hr = Integer.parseInt(dt.substring(8,10));
        int mi = Integer.parseInt(dt.substring(10,12));
        int se = Integer.parseInt(dt.substring(12,14));
        
        Calendar c = Calendar.getInstance();
        // clear out all the fields incase any have not been initialized
        c.clear();
        // Calendar months are zero based so account for that as well
        c.set(yr,(mn-1),dy,hr,mi,se);
        
        return (c.getTime());
    }
    
    // format as: yyyymmddhhmmss (24 hour time)
    public static String getCurrentTime() {
        // Only month, day, hour, minute and second get a leading zero; the year is appended as is,
        // so a four-digit year gives 14 characters.
        String date = "";
        
        Calendar c = Calendar.getInstance();
        int yr = c.get(Calendar.YEAR);
        // Calendar months are zero based so account for that as well
        int mn = c.get(Calendar.MONTH);
        int dy = c.get(Calendar.DATE);
        int hr = c.get(Calendar.HOUR_OF_DAY);
        int mi = c.get(Calendar.MINUTE);
        int se = c.get(Calendar.SECOND);
        
        String yrString = "";
        yrString += yr;
        
        date += yrString;
        // Calendar months are zero based so bump by one to get
        // a real month
        mn++;
        // add zero to num less than 10
        if (mn < 10)
            date += "0";
        
        String mnString = "";
        mnString += mn;
        date += mnString;
        
        if (dy < 10)
            date += "0";
        String dyString = "";
        dyString += dy;
        date += dyString;
        
        if (hr < 10)
            date += "0";
        
        String hrString = "";
        hrString += hr;
        date += hrString;
        
        if (mi < 10)
            date += "0";
        
        String miString = "";
        miString += mi;
        date += miString;
        
        if (se < 10)
            date += "0";
        
        String seString = "";
        seString += se;
        date += seString;
        
        return (date);
    }
    
    // utility method to convert byte to hex chars
    public final static void byte2hex(byte b, StringBuffer sb) {
        // Appends to the caller's buffer with the same masking as rawToHex.
        sb.append(HEX_CHARS[(b & 0xF0) >> 4]);
        sb.append(HEX_CHARS[b & 0x0F]);
    }
    
    // utility method to convert byte array to hex string
    public static String toHexString(byte[] rawData) {
        // Gives the same output as rawToHex but declares no checked exception, which is why
        // hashString and hashRaw use it.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < rawData.length; i++) {
            sb.append(HEX_CHARS[(rawData[i] & 0xF0) >> 4]);
            sb.append(HEX_CHARS[rawData[i] & 0x0F]);
        }
        return sb.toString();
    }
    /**
     * One fixed IV shared by the encrypting and decrypting 3DES ciphers, so each can reverse the
     * other's output.
     */
    private static final byte[] IV3DES = {(byte)1,(byte)35,(byte)69,(byte)103,(byte)137,(byte)171,(byte)205,(byte)239};
    private static AlgorithmParameters m_ivAlgoParams = null;
    
    /**
     * Builds the parameters once; its only caller, init3DESObjects, holds the class lock.
     */
    private static void init3DESiv() throws Exception{
        if (m_ivAlgoParams==null) {
            m_ivAlgoParams = AlgorithmParameters.getInstance("DESede");
            m_ivAlgoParams.init(new javax.crypto.spec.IvParameterSpec(IV3DES));
        }
    }
    
    /**
     * Must run before encrypt3DES or decrypt3DES, which otherwise hit a null cipher; the hex key
     * is decoded by hexToRaw and both ciphers use CBC without padding.
     */
    public static synchronized void init3DESObjects(String deskeyAsHexString) throws Exception {
        if (m_enc_init==false) {
            init3DESiv();
            byte[] deskeyBytes = hexToRaw(deskeyAsHexString);
            SecretKeySpec skeySpec = new SecretKeySpec(deskeyBytes, "DESede");
            m_enc_cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            m_enc_cipher.init(Cipher.ENCRYPT_MODE, skeySpec, m_ivAlgoParams);
            skeySpec = new SecretKeySpec(deskeyBytes, "DESede");
            m_dec_cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            m_dec_cipher.init(Cipher.DECRYPT_MODE, skeySpec, m_ivAlgoParams);
            m_enc_init=true;
        }
    }
    
    /**
     * A static synchronized method locks SSOUtil.class, the same lock as init3DESObjects and
     * decryptRaw3DES, so only one thread uses the shared cipher at a time. doFinal returns the
     * cipher to its initialized state for the next call. Input that is not a multiple of 8 bytes
     * is rejected by NoPadding.
     */
    synchronized private static byte[] encryptRaw3DES(byte[] payloadBytes) throws Exception {
        byte[] cipherText = m_enc_cipher.doFinal(payloadBytes);
        return(cipherText);
    }
    public static String encrypt3DES(String payloadString) throws Exception {
        // Appends "~" and the 32-character MD5 hex of the payload, which decrypt3DES checks.
        String signedPayloadString = payloadString+GLOBAL_SEPARATOR_CHAR+hashString(payloadString);
        // pad to a multiple of the 8 byte block size
        int padLen = (8-(signedPayloadString.getBytes(SSOUtil.ENCODING_SCHEME).length%8)) %8;
        signedPayloadString = rpadRaw(signedPayloadString, padLen, GLOBAL_PADDING_STRING);
        byte[] payloadBytes = signedPayloadString.getBytes(SSOUtil.ENCODING_SCHEME);
        byte[] encryptedPayloadBytes = encryptRaw3DES(payloadBytes);
        String encryptedPayloadHex = rawToHex(encryptedPayloadBytes);
        return(encryptedPayloadHex);
    }
    
    synchronized private static byte[] decryptRaw3DES(byte[] cipherText) throws Exception {
        byte[] payloadBytes = m_dec_cipher.doFinal(cipherText);
        return(payloadBytes);
    }
    
    /**
     * Decrypts and then checks the hash that encrypt3DES appended; payload text may itself contain
     * "~", because the last separator is used.
     */
    public static String decrypt3DES(String encPayloadHexString) throws Exception  {
        byte[] encPayloadBytes = hexToRaw(encPayloadHexString);
        byte[] decPayloadBytes = decryptRaw3DES(encPayloadBytes);
        String signedPayloadString = new String(decPayloadBytes, SSOUtil.ENCODING_SCHEME);
        int signatureStartPos = signedPayloadString.indexOf(GLOBAL_SEPARATOR_STRING);
        // the signature follows the last separator
        signatureStartPos = signedPayloadString.lastIndexOf(GLOBAL_SEPARATOR_STRING);
        String signatureString = signedPayloadString.substring(signatureStartPos+1);
        String tmpString = signatureString;
        // Hex digits never include "@", so the first "@" after position 0 starts the padding.
        signatureStartPos=tmpString.indexOf(GLOBAL_PADDING_STRING);
        if (signatureStartPos>0) {
            signatureString = tmpString.substring(0, signatureStartPos);
            tmpString = null;
        }
        // A plaintext without any "~" makes this substring end at -1 and throw
        // StringIndexOutOfBoundsException.
        String payloadString = signedPayloadString.substring(0, signatureStartPos=signedPayloadString.lastIndexOf(GLOBAL_SEPARATOR_STRING));
        String resignatureString = SSOUtil.hashString(payloadString);
        
        // The comparison is case-sensitive, and any mismatch throws instead of returning a
        // payload.
        if (!resignatureString.equals(signatureString)){
            throw new Exception("Hash comparison failed");
        }
        return(payloadString);
    }
    
    /**
     * Shifts the date back by the zone and DST offsets in force at localDate and formats it with
     * the default zone, which yields UTC digits. For +5:30 the offset is 19800000 ms, or 19800 s;
     * tzsecs is 0, tzmins is 330 and tzhrs is 5, so it subtracts 5 hours and 30 minutes.
     */
    public static String getUtcDateString(Date localDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(localDate);
        
        int tzmins = calendar.get(Calendar.ZONE_OFFSET)+calendar.get(Calendar.DST_OFFSET);
        tzmins/=1000;
        int tzsecs = tzmins % 60;
        tzmins /= 60;
        int tzhrs = tzmins/60;
        
        calendar.setTime(localDate);
        // subtract the offset to get the UTC time
        calendar.add(Calendar.HOUR, 0-tzhrs);
        calendar.add(Calendar.MINUTE, 0-(tzmins%60));
        calendar.add(Calendar.SECOND, 0-tzsecs);
        Date utcDate = calendar.getTime();
        
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return(dateFormat.format(utcDate));
    }
    
    /**
     * Reverses getUtcDateString's shift; an unparsable string makes it return null instead of
     * throwing.
     */
    public static Date getLocalDate(String utcString) {
        Date localDate = null;
        try {
            Calendar calendar = Calendar.getInstance();
            // get the offset
            int tzmins = calendar.get(Calendar.ZONE_OFFSET)+calendar.get(Calendar.DST_OFFSET);
            tzmins/=1000;
            // fill calendar with utc time
            calendar.setTime((new SimpleDateFormat("yyyyMMddkkmmss")).parse(utcString));
            int tzsecs = tzmins % 60;
            tzmins /= 60;
            // whole hours here
            int tzhrs = tzmins/60;
            // add the offset to get the local time
            calendar.add(Calendar.HOUR, tzhrs);
            calendar.add(Calendar.MINUTE, tzmins%60);
            calendar.add(Calendar.SECOND, tzsecs);
            localDate = calendar.getTime();
        }
        catch (Exception ex) {
            localDate=null;
        }
        return (localDate);
    }
    
    /**
     * Builds a new factory per call, but its bundle cache is static and persists. A null bundle
     * throws NullPointerException, and an unknown key throws MissingResourceException.
     */
    public static String getNLSMessage(HttpServletRequest request, String key) {
        SSOResourceFactory sfac = new SSOResourceFactory();
        ResourceBundle rb = sfac.getResourceBundle(request, "oracle.security.sso.server.mesg.ServerMsg");
        return(rb.getString(key));
    }
    
    public static String getGenericNLSMessage(HttpServletRequest request, String key) {
        SSOResourceFactory sfac = new SSOResourceFactory();
        ResourceBundle rb = sfac.getResourceBundle(request, "oracle.security.sso.server.mesg.GenericMsg");
        return(rb.getString(key));
    }
    
    public static String getServerURL(HttpServletRequest serverReq) {    
        String url= null;
        int port = serverReq.getServerPort();        
        String protocol = serverReq.getScheme();
        if ( (protocol.equals(SSOUtil.HTTP) && port == SSOUtil.HTTP_DEFAULT_PORT) ||
            (protocol.equals(SSOUtil.HTTPS) && port == SSOUtil.HTTPS_DEFAULT_PORT)) {
            url = protocol + "://"+ serverReq.getServerName(); 
        }
        else {
            url = protocol + "://"+ serverReq.getServerName() 
                  +":"+ serverReq.getServerPort(); 
        }
        return(url);
    
  } 

    /**
     * Tells whether a redirect may go to url: a relative URL, or one on this server's host or
     * on the host of a registered partner application's home, success or logout URL.
     */
    public static boolean isTrustedURL(HttpServletRequest req, String url) {
        if (url == null) return(false);
        try {
            // Cutting the query and fragment off first keeps characters there from failing the
            // parse. A URL with no scheme that does not start with "//" counts as relative and is
            // accepted.
            URI uri = new URI(url.split("[?#]", 2)[0]);
            if (uri.getScheme() == null && !url.startsWith("//")) return(true);
            String host = uri.getHost();
            // A scheme without a host, such as "mailto:x", is refused.
            if (host == null) return(false);
            if (host.equalsIgnoreCase(req.getServerName())) return(true);
            // Loads the partner list on each call that reaches this point; a partner URL that
            // fails to parse is skipped, and any other exception ends in false.
            PartnerConfiguration[] papps = new DatabaseConfigReader().getPartnerConfiguration((String[]) null);
            for (int i = 0; i < papps.length; i++) {
                String[] urls = { papps[i].getHomeUrl(), papps[i].getSuccessUrl(), papps[i].getLogoutUrl() };
                for (int j = 0; j < urls.length; j++) {
                    try {
                        if (urls[j] != null && host.equalsIgnoreCase(new URI(urls[j]).getHost())) return(true);
                    } catch (URISyntaxException e) { }
                }
            }
        } catch (Exception e) { }
        return(false);
    }
    
    /**
     * Indexed by Calendar's zero-based month, 0..11.
     */
    private static String[] months = { "JAN", "FEB", "MAR", "APR", "MAY", "JUN",
                                       "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };
    
    /**
     * Produces day-MON-year with no zero padding on the day, e.g. day 5 of month index 2 gives
     * "5-MAR-" followed by the year.
     */
    public static String getDate(Date d) throws IllegalArgumentException {
        int day;
        int month;
        int year;
        if (d == null) throw new IllegalArgumentException("Null date");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTime(d);
        day = c.get(Calendar.DATE);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);
        return (day + "-" + months[month] + "-" + year);
    }
    
    /**
     * Parses the format getDate(Date) produces, e.g. "5-MAR-" plus a year; month names match in
     * any case.
     */
    public static Date getDate(String dateString) throws IllegalArgumentException {
        int month = 0;
        boolean flg = false;
        
        if (dateString == null) throw new IllegalArgumentException("Null date string");
        
        int l = dateString.length();
        // Allows 10 characters for a one-digit day and 11 for a two-digit day; a string missing a
        // dash throws StringIndexOutOfBoundsException from substring, not
        // IllegalArgumentException.
        if (l != 10  && l != 11 ) throw new IllegalArgumentException("Invalid date string");
        
        int index1 = dateString.indexOf('-');
        int index2 = dateString.indexOf('-', index1+1);
        String dayStr = dateString.substring(0, index1);
        String monthStr = dateString.substring(index1+1, index2);
        String yearStr = dateString.substring(index2+1);
        
        
        for (int i = 0 ; i < months.length ; i++) {
            if (months[i].equals(monthStr.toUpperCase())) {
                flg = true;
                month = i;
                break;
            }
        }
        if (!flg) throw new IllegalArgumentException("Invalid month value");
        
        try {
            Calendar c = Calendar.getInstance();
            c.clear();
            // A lenient Calendar rolls an out-of-range day into the next month; only the number
            // parse errors turn into IllegalArgumentException.
            c.set(Integer.parseInt(yearStr), month, Integer.parseInt(dayStr));
            return(c.getTime());
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid date string");
        }
    }
    
    /**
    * Returns the first value of a request parameter, or an empty string
    * if the parameter is missing or contains a possible CSS attack.
    */
    public static String getParameterValue(HttpServletRequest request,  String paramName) {
        String[] value = request.getParameterValues(paramName);
        if (value == null) {
            return("");
        }
        // Only this first value is checked; the others are ignored.
        String firstValue = value[0];
        if (CSSUtil.isCSSPresent(firstValue)) {
            firstValue = "";
        }
        return (firstValue);
    }

    /**
     * Blanks each value that CSSUtil flags and leaves null entries alone; a missing parameter
     * returns null, unlike getParameterValue, which returns "".
     */
    public static String[] getParameterValues(HttpServletRequest request, String key)
    {
        String[] paramValues = request.getParameterValues(key);
        if (paramValues != null) 
        {
            for (int i=0; paramValues.length > 0 && i<paramValues.length; i++)
            {
                String userInput = paramValues[i];
                if (userInput != null && CSSUtil.isCSSPresent(userInput))
                {
                    paramValues[i] = "";
                }
            }
        }
        return paramValues;
    }
}
