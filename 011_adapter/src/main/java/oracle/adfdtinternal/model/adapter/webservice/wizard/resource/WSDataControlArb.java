/*
 * Maps integer keys to the English texts and image paths used by the Web Service data control
 * wizard, its security wizard and the connection-edit dialog. Each public int constant is the
 * zero-based position of its value in the contents array, and getContents hands that array to the
 * ArrayResourceBundle base class. One bundle instance is loaded once through BundleLoader under
 * this class's own name and class loader, and is kept in a static field. Every other static
 * accessor forwards its key to that instance's matching Impl method, so callers write
 * WSDataControlArb.getString(WIZARD_TITLE) and never create an instance of their own.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final, and getContents is its only instance method; every lookup goes through the static
 * methods, which all read the one bundle held in resources. Each key below is a compile-time int
 * constant, so callers compile its number into their own class files. Renumbering a key therefore
 * needs those callers rebuilt, or they will keep reading whatever entry now sits at the old
 * position.
 */
final public class WSDataControlArb extends ArrayResourceBundle {
  /**
   * Assigned during static initialization, so the load happens when the class is first
   * initialized. If the loader returns some other type, the cast fails with ClassCastException.
   * That exception surfaces as ExceptionInInitializerError, and every later use of the class then
   * fails with NoClassDefFoundError. Nothing reassigns this field, so all the static accessors
   * share one bundle for the life of the class loader.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(WSDataControlArb.class.getName(),
                                                 WSDataControlArb.class.getClassLoader());

  /**
   * Keys 0 and 1, like 184 and 185 at the end of the list, index relative paths under images/
   * rather than display text. The two wizard images are .gif files and the last two are .png.
   * These keys therefore belong with getIcon or getImage, not with getString.
   */
  public static final int WIZARD_ICON = 0;
  public static final int SEC_WIZARD_ICON = 1;
  
  /**
   * Keys run from 0 to 185 with no gaps, and each number must equal its entry's position in
   * contents. For example, index 3 is the fourth literal, 'Web Service Data Control'. Inserting or
   * removing one literal shifts every later key onto the wrong text, and no compiler check catches
   * it.
   */
  public static final int ADDIN_DESC_TEXT = 2;
  public static final int DATA_CONTROL_NAME = 3;
  
  //WSDC Wizard Title
  public static final int WIZARD_TITLE = 4;
  /**
   * Its entry is an empty literal joined to a string that starts with a line break, so the welcome
   * text begins with a blank line. The three configurable items are laid out with embedded \n and
   * two-space dashes, so their layout lives in the string itself.
   */
  public static final int WIZARD_WELCOME_DESC = 5;
  public static final int WELCOME_PAGE_TITLE = 6;
  public static final int WELCOME_PAGE_LABEL = 7;
  /**
   * Keys 8 to 12 title the wizard pages that follow the welcome page, in page order: data source,
   * operations, response format, endpoint authentication, then finish. The entry for 10 ends with
   * a trailing space.
   */
  public static final int WSDL_PAGE_TITLE = 8;
  public static final int OPERATIONS_PAGE_TITLE = 9;
  public static final int FORMAT_PAGE_TITLE = 10;
  public static final int SECURITY_PAGE_TITLE = 11;
  public static final int FINISH_PAGE_TITLE = 12;

  /** Page/Data Source */
  public static final int URL_LABEL = 13;
    
  /// Page/Response Format
  public static final int DATAFORMAT_TITLE = 14;
  /**
   * Key 14 titles the format detail area and 15 the format properties dialog. Key 16 is the
   * one-line prompt for the SOAP response format.
   */
  public static final int DATAFORMAT_DLG_TITLE = 15;
  public static final int DATAFORMAT_DESC_LABEL = 16;
  public static final int DATAFORMAT_LABEL = 17;

  public static final int DATAFORMAT_PROPERTIESBN_LABEL = 18;
  public static final int DATAFORMAT_PROPERTIESCB_LABEL = 19;

  /**
   * Keys 20 to 25 label the format detail fields: details, XSL URL, XSD URL, data delimiter, text
   * qualifier and encoding. The XSD URL field is the one ERR_NO_XSD at 143 demands for the CSV
   * format.
   */
  public static final int DETAILS_LABEL = 20;
  public static final int XSLURL_LABEL = 21;
  public static final int XSDURL_LABEL = 22;
  public static final int DELIMITER_LABEL = 23;
  public static final int QUALIFIER_LABEL = 24;
  public static final int ENCODING_LABEL = 25;
  
  // Basic Info
  public static final int DCNAME_DESC_LABEL = 26;    
  public static final int NAME_LABEL = 27;       
  public static final int BROWSE_DESC_LABEL = 28;

  /**
   * Keys 29 and 30 end in '...', while 31 reads 'Ser&vices'. The long description at 34 says this
   * Services button lists the services found in the WSDL.
   */
  public static final int UDDIBN_LABEL = 29;
  public static final int BROWSEBN_LABEL = 30;
  public static final int SERVICESBN_LABEL = 31;
  /**
   * Unlike its neighbours, the entry 'WSDL URL:' at 32 contains no '&'.
   */
  public static final int WSDLURL_LABEL = 32;
  
  // Service page for UDDI support
  public static final int SELECT_WSDL_TITLE = 33;
  /**
   * Built from three concatenated literals, so the spaces at the end of each piece are what
   * separate its sentences.
   */
  public static final int SELECT_WSDL_DESC = 34;
  public static final int SERVICE_DESC = 35;
  public static final int SERVICE_LABEL = 36;
  public static final int AVAILABLE_METHODS = 37;
  public static final int DCOPERATIONS_DESC = 38;
  public static final int DCOPERATIONS_LABEL = 39;
  
  //Security Info
  public static final int AUTHENTICATION_TITLE = 40;
  /**
   * Keys 41 to 49 cover the endpoint authentication page. Its authentication type choice has two
   * options: 48 'Basic' and 49 'Digest'. The PASSWORD entry ends with a trailing space after the
   * colon.
   */
  public static final int SEC_DESC = 41;
  public static final int AVAILABLE_PORTS_LABEL = 42;
  public static final int ENDPOINT_URL_LABEL = 43;
  public static final int USERNAME = 44;
  public static final int PASSWORD = 45;
  public static final int APPLY_BN = 46;
  public static final int AUTH_TYPE = 47;
  public static final int AUTH_TYPE_BASIC = 48;
  public static final int AUTH_TYPE_DIGEST = 49;
  
  //Finish
  public static final int FINISH_DESC = 50;
  /**
   * Keys 51 and 52 caption the chosen ports and the operations chosen for a port on the finish
   * page, after the finish text at 50.
   */
  public static final int SELECTED_PORTS = 51;
  public static final int SELECTED_OPERATIONS = 52;
  
  // WS-Security wizard strings
  public static final int SEC_WIZ_TITLE = 53;
  /**
   * Keys 53 to 61 open the WS-Security wizard. Some texts repeat earlier ones: 54 and 40 both hold
   * 'Authentication', and 56 and 61 both hold 'Message Integrity'. They are still separate keys,
   * so editing one leaves the other unchanged.
   */
  public static final int WIZ_AUTH_PANEL_TITLE = 54;
  public static final int WIZ_KEYSTORE_PANEL_TITLE = 55;
  public static final int WIZ_SIG_PANEL_TITLE = 56;
  public static final int WIZ_ENC_PANEL_TITLE = 57;
  public static final int SEC_WELCOME_PAGE_TITLE = 58;
  public static final int SEC_WIZ_WELCOME_DESC = 59;
  public static final int MESSAGE_CONFIDENTIALITY = 60;
  public static final int MESSAGE_INTEGRITY = 61;
  // Main WSDC Panel strings
  public static final int DC_SECURITY_MENU = 62;
  // Authentication panel strings
  public static final int AUTH_PANEL_DESC = 63;
  /**
   * The constant named The, at 64, holds the sentence that an X509 token can be configured only at
   * the port level. ERR_X509_DESC at 147 reports the same rule as an error.
   */
  public static final int The = 64;
  /**
   * Keys 65 to 68 are the four authentication choices on the authentication panel; 68, 'None', is
   * the choice with no token.
   */
  public static final int USERNAME_AUTH = 65;
  public static final int X509_AUTH = 66;
  public static final int SAML_AUTH = 67;
  public static final int NONE_AUTH = 68;
  // USERNAME authentication panel strings
  public static final int PASSWORD_TYPE = 69;
  public static final int CREATION_TIME_TOKEN = 70;
  public static final int NONCE_TOKEN = 71;
  /**
   * Keys 72 and 73 are the password types in upper case, 'PLAINTEXT' and 'DIGEST'. The HTTP pair
   * at 48 and 49 is written 'Basic' and 'Digest', so the two sets do not compare equal as strings.
   */
  public static final int PW_PLAINTEXT = 72;
  public static final int PW_DIGEST = 73;
  // X509 authentication panel strings
  public static final int SUBJECT_NAME = 74;
  /**
   * Keys 74 to 77 label the X509 panel fields. The name format field offers the choices at 84 to
   * 87, and the confirmation field offers the choices at 81 to 83.
   */
  public static final int ISSUER_NAME = 75;
  public static final int NAME_FORMAT = 76;
  public static final int CONFIRMATION_METHOD = 77;
  // SAML authentication panel strings 
  public static final int SAML_AUTHORITY_DESC = 78;
  /**
   * Key 79 labels the endpoint field of the SAML authority details introduced by 78. Key 80, the
   * 'Require Signature' option, follows it.
   */
  public static final int ENDPOINT_ADDRESS = 79;
  // Confirmation methods
  public static final int REQUIRE_SIGNATURE = 80;
  /**
   * Keys 81 to 83 are confirmation method names written as upper-case hyphenated tokens rather
   * than sentence-case labels.
   */
  public static final int SUBJ_CONF_SENDER_VOUCHES = 81;
  public static final int SUBJ_CONF_SENDER_VOUCHES_UNSIGNED = 82;
  public static final int SUBJ_CONF_HOLDER_OF_KEY = 83;
  // Name formats
  public static final int NAME_FMT_UNSPECIFIED = 84;
  /**
   * Keys 84 to 87 are the name format choices, in the same upper-case hyphenated style as the
   * confirmation methods.
   */
  public static final int NAME_FMT_EMAIL = 85;
  public static final int NAME_FMT_X509_SUBJ_NAME = 86;
  public static final int NAME_FMT_WINDOWS_DOMAIN = 87;
  // Misc
  public static final int MESG_X509_HINT = 88;
  // Signature panel strings
  public static final int SIGN_PANEL_DESC = 89;
  public static final int SIGN_PANEL_TITLE = 90;
  public static final int SIGN_SOAP_REQUEST = 91;
  public static final int TIME_STAMP_LABEL = 92;
  public static final int CREATION_TIME_LABEL = 93;
  /**
   * Key 94 holds only the letter 'R' rather than label text, as do 119 'l' and 120 's'. These
   * one-character entries are the ones that fit the char-returning getChar and getMnemonic.
   */
  public static final int MNEMONIC_CREATION_TIME = 94;
  /**
   * The expiration label at 95 states the unit as seconds. ERR_NO_EXPIRATION_DESC at 153 is the
   * message for leaving it empty.
   */
  public static final int EXPIRATION_TIME = 95;
  /**
   * ALOGRITHM, at 96, labels the signature algorithm choice, whose options are the four names at
   * 99 to 102.
   */
  public static final int ALOGRITHM = 96;
  public static final int VERIFY_TIMESTAMP = 97;
  public static final int VERIFY_SIGNATURE = 98;
  // Signature algorithms
  public static final int SIG_ALG_RSA_SHA1 = 99;
  /**
   * Keys 99 to 102 pair a key algorithm with a digest, written in upper case with a hyphen.
   */
  public static final int SIG_ALG_DSA_SHA1 = 100;
  public static final int SIG_ALG_HMAC_SHA1 = 101;
  public static final int SIG_ALG_RSA_MD5 = 102;
  // Encryption panel strings
  public static final int ENCRYPT_PANEL_TITLE = 103;
  public static final int ENCRYPT_PANEL_DESC = 104;
  /**
   * Keys 103 to 107 belong to the encryption panel. The key alias label at 106 ends with a
   * trailing space, unlike the keystore panel's alias label at 117.
   */
  public static final int ENCRYPT_SOAP_MESSAGE = 105;
  public static final int RECIPIENT_ENC_KEY = 106;
  public static final int DECRYPT_SOAP_MESSAGE = 107;
  // Encryption algorithms
  public static final int ENC_ALG_3DES = 108;
  /**
   * Keys 108 to 110 are the encryption algorithm choices.
   */
  public static final int ENC_ALG_AES_128 = 109;
  public static final int ENC_ALG_AES_256 = 110;
  // Keystore panel strings
  public static final int KEYSTORE_PANEL_DESC = 111;
  /**
   * Keys 111 to 123 belong to the keystore panel. 111 names the two store kinds that the store
   * type field at 114 chooses between. 121 and 55 both title this step but with different wording.
   */
  public static final int KEYSTORE_PATH = 112;
  public static final int STORE_PASSWORD = 113;
  public static final int KEYSTORE_TYPE = 114;
  public static final int SIGNATURE_KEY_ALIAS = 115;
  public static final int SIGNATURE_KEY_PASSWORD = 116;
  public static final int ENCRYPTION_KEY_ALIAS = 117;
  public static final int ENCRYPTION_KEY_PASSWORD = 118;
  public static final int ALIAS_MNEMONIC = 119;
  public static final int PASSWORD_MNEMONIC = 120;
  public static final int KEYSTORE_PANEL_TITLE = 121;
  public static final int KEYSTORE_BROWSE_TITLE = 122;
  /**
   * Key 123 holds '<None>' in angle brackets, so it cannot be confused with the authentication
   * choice 'None' at 68.
   */
  public static final int KEY_NONE = 123;
  // Finish page for the Web Security wizard
  public static final int WSSEC_FINISH_DESC = 124;
  // WSDC Security related strings
  public static final int ERR_FAILED_TITLE = 125;
  /**
   * Keys 125 to 127 are general failure titles and a general internal-exception message that does
   * not name the failing field.
   */
  public static final int ERR_SEC_CONFIG_TITLE = 126;
  public static final int ERR_FAILED_DESC = 127;
  // Name page related strings
  public static final int ERR_NO_DCNAME_TITLE = 128;
  /**
   * Keys 129 and 131 share the same first sentence. 131 adds the name rule: only letters, digits
   * and underscores, starting with a letter and ending with a letter or digit.
   */
  public static final int ERR_NO_DCNAME_DESC = 129;
  public static final int ERR_INVALID_DCNAME_TITLE = 130;
  public static final int ERR_INVALID_DCNAME_DESC = 131;
  /**
   * Keys 132 to 135 title and describe WSDL URL problems. The invalid and unsupported cases at 134
   * and 135 have titles only, with no matching description key.
   */
  public static final int ERR_NO_WSDL_TITLE = 132;
  public static final int ERR_NO_WSDL_DESC = 133;
  public static final int ERR_INVALID_WSDL_TITLE = 134;
  public static final int ERR_UNSUPPORTED_WSDL_TITLE = 135;

  // Additional wsdl related messages
  public static final int ERR_DC_EXISTS_TITLE = 136;
  /**
   * Key 137 contains the placeholder {0}, so it is read through a format overload with the
   * duplicate data control name as the argument. The title at 136 ends with a trailing space.
   */
  public static final int ERR_DC_EXISTS_MESSAGE = 137;
  public static final int ERR_UNSUPPORTED_SERVICE_TITLE = 138; 
  /**
   * Key 139 spells out the condition: the service needs at least one port with SOAP bindings.
   */
  public static final int ERR_UNSUPPORTED_SERVICE_DESC = 139;
  /**
   * In this pair the description comes first, at 140, and the title second, at 141. This is the
   * reverse of the title-then-description order used elsewhere, so the names and positions must be
   * kept as written.
   */
  public static final int ERR_NO_OPERATION_DESC = 140;
  public static final int ERR_NO_OPERATION_TITLE = 141;
  public static final int ERR_INVALID_FORMAT_TITLE = 142;
  /**
   * Key 143 ties the XSD URL field at 22 to the CSV format.
   */
  public static final int ERR_NO_XSD = 143;
  
  //  Authentication details related strings
  public static final int ERR_INVALID_AUTH_TITLE = 144;
  /**
   * Keys 144 and 145 are shared by the authentication checks; the username, subject and issuer
   * messages at 148 to 150 reuse the title at 144.
   */
  public static final int ERR_NO_PASSWORD = 145;
  
  // X509 configuration related strings.  
  public static final int ERR_X509_TITLE = 146;
  public static final int ERR_X509_DESC = 147;
  // -- strings related to USERNAME authentication panel.
  public static final int ERR_NO_USERNAME = 148;
  // -- strings related to X509 authentication panel.
  public static final int ERR_NO_SUBJECTNAME = 149;
  // -- strings related to SAML authentication panel.
  public static final int ERR_NO_ISSUERNAME = 150;
  
  // Error strings related to the signature configuration.
  public static final int ERR_SIGN_CONFIG_TITLE = 151;
  /**
   * Key 151 titles signature errors and 152 gives a general invalid-configuration line. 153 is the
   * specific case of a missing expiration time.
   */
  public static final int ERR_INVALID_SIGN_CONFIG = 152;
  public static final int ERR_NO_EXPIRATION_DESC = 153;
  
  // Error strings related to the encryption configuration.
  public static final int ERR_ENC_CONFIG_TITLE = 154;
  
  // Error strings related to the keystore configuration
  public static final int ERR_READING_KEYSTORE_TITLE = 155;
  /**
   * Keys 155 to 164 cover keystore problems. 157 and 158 say a key password is 'not specified',
   * while 160 and 161 say 'You must specify' a password for the same two keys.
   */
  public static final int ERR_CONFIGURE_KEYSTORE_TITLE = 156;
  public static final int ERR_NO_ENC_KEY_PASSWORD = 157;
  public static final int ERR_NO_SIGN_KEY_PASSWORD = 158;
  /**
   * This entry begins with a period and a line break. It therefore reads as the end of a sentence
   * that is placed before it, not as a message on its own.
   */
  public static final int ERR_READING_KEYSTORE_DESC = 159;
  public static final int ERR_NO_SIGN_KEY_PASSWD = 160;
  public static final int ERR_NO_ENC_KEY_PASSWD = 161;
  /**
   * Key 162 titles the keystore checks, and 163 and 164 are short prompts naming which key is
   * missing.
   */
  public static final int ERR_NEED_KEYSTORE_TITLE = 162;
  public static final int ERR_NEED_ENCRYPTION_KEY = 163;
  public static final int ERR_NEED_SIGNATURE_KEY = 164;
  
  // Error strings related to keystore validation.
  public static final int ERR_KEYSTORE_FOR_PORT_ENC = 165;
  /**
   * Keys 165 to 171 each take one {0}: a port name in the port messages and an operation name in
   * the operation messages. The port messages ask for the keystore directly, while the operation
   * messages send the user to the port that owns the operation.
   */
  public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_ENC = 166;
  public static final int ERR_KEYSTORE_FOR_PORT_SIGN = 167;
  public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_SIGN = 168;
  public static final int ERR_NEED_KEYSTORE_FOR_PORT_SAML = 169;
  public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_SAML = 170;
  /**
   * Key 171 reflects the rule at 88 that X509 authentication needs an encryption key holding the
   * certificate chain.
   */
  public static final int ERR_ENC_KEY_FOR_X509 = 171;
    
  // Strings related to the endpoint url dialog
  public static final int EDIT_TITLE = 172;
  /**
   * Keys 172 to 183 serve the dialog that edits a port's SOAP endpoint URL and HTTP basic
   * authentication settings.
   */
  public static final int EDIT_HINT = 173;
  public static final int PORT_NAME = 174;
  public static final int CONNECTION_NAME = 175;
  /**
   * Key 177, like 179 and 183, takes the failure cause as {0} and ends with a period after it.
   */
  public static final int ERR_INIT_UI_TITLE = 176;
  public static final int ERR_INIT_UI_DESC = 177;
  public static final int ERR_UPDATE_FAIL = 178;
  public static final int ERR_UPDATE_FAIL_DESC = 179;
  /**
   * Key 181 allows only HTTP or HTTPS URLs for the SOAP endpoint.
   */
  public static final int ERR_INVALID_ENDPOINT_URL_TITLE = 180;
  public static final int ERR_INVALID_ENDPOINT_URL_DESC = 181;
  /**
   * Keys 182 and 183 carry the same texts as 176 and 177. They are separate keys, so editing one
   * pair leaves the other as it was.
   */
  public static final int ERR_UI_FAIL_TITLE = 182;
  public static final int ERR_UI_FAIL_DESC = 183;
  
  /**
   * Key 185 is the highest key, which matches the 186 entries in contents. Any new key takes 186
   * and needs its literal appended at the end of the array.
   */
  public static final int WSDC_NEW_GALLERY_ICON = 184;
  public static final int WSDC_SECURITY_ICON = 185;
    
    // The resource values, indexed by the constants above.
    private static final Object[] contents = 
        {
        
           "images/wsdc_wizard.gif",
           "images/wsdcsec_wizard.gif",
           "Creates a new Data Control from a Web Service Definition.",
           "Web Service Data Control",
           "Create Web Service Data Control",
           "" +
            "\nThis wizard will help you create a data control from a Web Service Description. "+
            "The wizard will also help you to browse a UDDI registry to select a Web Service description.\n\n " +
            "The wizard will help you configure \n  - The operations for the data control. " + 
            "\n  - Format details of the SOAP response. \n  - HTTP basic authentication details on the endpoint URL.\n\n\n" +
            " Click Next to continue.",
            "Welcome to Web Service Data Control Wizard",
            "Welcome",
            "Data Source",
            "Data Control Operations",
            "Response Format ",
            "Endpoint Authentication",
            "Finish",
            "&URL:",
            "Format Detail",
            "Format properties",
            "Specify the format of the SOAP response.",
            "Fo&rmat:",

            "&Properties",
            "&Specify format properties",
            "De&tails:",
            "X&SL URL:",
            "&XSD URL:",
            "Data &Delimiter:",
            "Text &Qualifier:",
            "&Encoding:",

            "Specify a name and service description details for the Data Control.",
            "N&ame:",
            "Browse for the URL on the local file system or locate one in a UDDI registry",
            "U&DDI...",
            "B&rowse...",
            "Ser&vices",
            "WSDL URL:",

            "Select the WSDL URL that describes the service",
            "Specify a WSDL URL that describes the service. You could also locate the " + 
                "WSDL URL on the local file system or in a UDDI Registry. Click on the Services button to display " + 
                "the services described in the WSDL.",
            "Select the service to create the Data Control",
            "&Service:",
            "A&vailable Operations:",

            "Select the operations that you want the Data Control to support.",
            "Data Control Operations:",
            "Authentication",
            "Provide the HTTP basic authentication details for the endpoint URL.",
            "&Data Control Ports:",
            "&Endpoint URL:",
            "&Username:",
            "&Password: ",
            "&Apply",
            "&Type:",
            "Basic",
            "Digest",
            "You have successfully finished describing the data control.\n" +
            "When you click the finish button the data control will be created in the Data Control Palette. ",
            "Selected ports for this service",
            "Operations selected for this port",
            // Security wizard strings
            "Data Control Security",             // SEC_WIZ_TITLE
            "Authentication",                    // WIZ_AUTH_PANEL_TITLE
            "Configure Key Store",               // WIZ_KEYSTORE_PANEL_TITLE
            "Message Integrity",                 // WIZ_SIG_PANEL_TITLE
            "Messsage Confidentiality",          // WIZ_ENC_PANEL_TITLE
            "Welcome to Web Service Data Control Security Wizard",                       // SEC_WELCOME_PAGE_TITLE
            "\nThe security wizard will help you to configure message level security details on the SOAP request and response " + 
                "message sent and recieved by the data control. \n\n You should be able to configure\n  - Service level authentication\n  - "+
                "Message confidentiality by encrypting the outgoing message.\n  - Decryption of the incomming message. \n  - " +
                "Message integrity by digitally signing the message.\n  - Verification of the digital signature of the incomming message.\n\n\n" +
                " Click Next to continue.",  // SEC_WIZ_WELCOME_DESC
            "Message Confidentiality",           // MESSAGE_CONFIDENTIALITY
            "Message Integrity",                 // MESSAGE_INTEGRITY
            // Main WSDC Panel strings
            "Define Web Service &Security...",   // DC_SECURITY_MENU
            // Authentication panel strings
            "Enter the authentication details. You can configure from either Username token, X509 token or SAML tokens.\n",                               // AUTH_PANEL_DESC
            "X509 token can be configured only at the port level. ",    // The
            "Username token",      // USERNAME_AUTH
            "X509 token",          // X509_AUTH
            "SAML Token",          // SAML_AUTH
            "None",                // NONE_AUTH
            // Username authentication panel strings
            "Password T&ype:",                  // PASSWORD_TYPE
            "Add C&reation Time To Token",      // CREATION_TIME_TOKEN
            "Add N&once to Token",              // NONCE_TOKEN
            "PLAINTEXT",                        // PW_PLAINTEXT
            "DIGEST",                           // PW_DIGEST
            // X509 authentication panel strings
            "&Subject Name:",                   // SUBJECT_NAME
            "&Issuer Name:",                    // ISSUER_NAME
            "N&ame Format:",                    // NAME_FORMAT
            "&Confirmation:",                   // CONFIRMATION_METHOD
            // SAML authentication panel strings 
            "Configure SAML &Authority details",        // SAML_AUTHORITY_DESC
            "&Endpoint Address:",                       // ENDPOINT_ADDRESS
            "&Require Signature",                       // REQUIRE_SIGNATURE
            // Confirmation methods
            "SENDER-VOUCHES",                           // SUBJ_CONF_SENDER_VOUCHES
            "SENDER-VOUCHES-UNSIGNED",                  // SUBJ_CONF_SENDER_VOUCHES_UNSIGNED
            "HOLDER-OF-KEY",                            // SUBJ_CONF_HOLDER_OF_KEY
            // Name formats
            "UNSPECIFIED",                              // NAME_FMT_UNSPECIFIED
            "EMAIL",                                    // NAME_FMT_EMAIL
            "X509-SUBJECT-NAME",                        // NAME_FMT_X509_SUBJ_NAME
            "WINDOWS-DOMAIN-NAME",                      // NAME_FMT_WINDOWS_DOMAIN
          // Misc
            "You must configure an encryption key for the X509 certificate " + 
                "based authentication. The X509 certificate chain to be used " +
                "must be associated with the encryption key.\n" + 
                "The keystore panel will help you configure the keystore and " +
                "the encryption key needed for X509 certificate based authentication.",  // MESG_X509_HINT
            // Signature panel strings
            "Provide the details to sign the SOAP message body",            // SIGN_PANEL_DESC
            "Signature",                                                    // SIGN_PANEL_TITLE
            "&Sign the SOAP Request",                                       // SIGN_SOAP_REQUEST
            "Add &Time Stamp",                                              // TIME_STAMP_LABEL
            "&Creation Time Required in Time Stamp",                        // CREATION_TIME_LABEL
            "R",                                                            // MNEMONIC_CREATION_TIME
            "&Expiration Time (seconds):",                                  // EXPIRATION_TIME     
            "&Algorithm:",                                                  // ALOGRITHM
            "V&erify Time Stamp",                                           // VERIFY_TIMESTAMP 
            "&Verify the Signature of the SOAP Response",                   // VERIFY_SIGNATURE
            // Signature algorithms            
            "RSA-SHA1",                                                     // SIG_ALG_RSA_SHA1
            "DSA-SHA1",                                                     // SIG_ALG_DSA_SHA1
            "HMAC-SHA1",                                                    // SIG_ALG_HMAC_SHA1
            "RSA-MD5",                                                      // SIG_ALG_RSA_MD5
            // Encryption panel strings
            "Encryption",                                                   // ENCRYPT_PANEL_TITLE
            "Provide the details to encrypt the SOAP message body.",        // ENCRYPT_PANEL_DESC
            "&Encrypt the SOAP Request",                                    // ENCRYPT_SOAP_MESSAGE
            "Encryption &Key Alias: ",                                      // RECIPIENT_ENC_KEY
            "&Decrypt Incoming SOAP Response",                              // DECRYPT_SOAP_MESSAGE
            // Encryption algorithms
            "3DES",                                                         // ENC_ALG_3DES
            "AES-128",                                                      // ENC_ALG_AES_128
            "AES-256",                                                      // ENC_ALG_AES_256
            // Keystore panel strings
            "Configure the key store location and keys needed for encryption and signature.\n" + 
                "You can specify either a Java Key Store (JKS) or a Oracle Wallet. ",   // KEYSTORE_PANEL_DESC
            "&Store Path:",                                                 // KEYSTORE_PATH
            "Store &Password:",                                             // STORE_PASSWORD
            "Store &Type:",                                                 // KEYSTORE_TYPE
            "Signature &Key Alias:",                                        // SIGNATURE_KEY_ALIAS
            "Signature Key Pass&word:",                                     // SIGNATURE_KEY_PASSWORD
            "&Encryption Key Alias:",                                       // ENCRYPTION_KEY_ALIAS
            "Encryption Key P&assword:",                                    // ENCRYPTION_KEY_PASSWORD
            "l",                                                            // ALIAS_MNEMONIC
            "s",                                                            // PASSWORD_MNEMONIC
            "Key Store configuration",                                      // KEYSTORE_PANEL_TITLE
            "Select Key Store",                                             // KEYSTORE_BROWSE_TITLE
            "<None>",                                                       // KEY_NONE
            // Finish page for the Web Security wizard
              "You have successfully finished configuring the security details on the data control.\n" +
              "When you click the finish button the message level security will be enabled. ",   // WSSEC_FINISH_DESC
            // WSDC Security related strings
              "Failed to create data control",                  // ERR_FAILED_TITLE
              "Error configuring security",                     // ERR_SEC_CONFIG_TITLE
              "An internal exception was encountered. " + 
                  "There may be a problem with the data provided on the panel.",    // ERR_FAILED_DESC
            // Name page related strings
              "No Data Control name provided",                            // ERR_NO_DCNAME_TITLE
              "Please enter a valid name for the data control.",          // ERR_NO_DCNAME_DESC
              "Invalid data control name",                                // ERR_INVALID_DCNAME_TITLE
              "Please enter a valid name for the data control.\n" +
                  "The name must contain alphanumeric and underscore characters only and must begin with an alphabet and end with an alphanumeric.",     // ERR_INVALID_DCNAME_DESC
            "No WSDL URL",                                              // ERR_NO_WSDL_TITLE
            "Enter a WSDL URL that describes the Web Service.",         // ERR_NO_WSDL_DESC
            "Invalid WSDL URL",                                         // ERR_INVALID_WSDL_TITLE
            "WSDL document not supported",                              // ERR_UNSUPPORTED_WSDL_TITLE
          // Additional wsdl related messages
            "Data Control already exists ",
            "Data control \"{0}\" already exists. Please provide a unique name.",
            "Service not supported",
            "The service cannot be used to create the data control beacuse it does not contain " + 
                "ports with SOAP bindings. \nPlease select a service that has atleast one port with SOAP bindings.",
            "At least one operation must be selected to create the Data Control",
            "No Operations selected",
            // invalid data format details message.
            "Invalid data format details",
            "You must specify an XSD transformation URL for the CSV format.",
          //  Authentication details related strings
            "Invalid authentication details",          // ERR_INVALID_AUTH_TITLE
            "You must specify a valid password.",      // ERR_NO_PASSWORD
          // X509 configuration related strings.  
            "Invalid X509 configuration",                // ERR_X509_TITLE
            "The X509 Token cannot be configured at the operation level.\n " +
                "Please configure the X509 Token for the corresponding port.",         // ERR_X509_DESC
            // -- strings related to USERNAME authentication panel.
            "You must specify a valid username.",        // ERR_NO_USERNAME
            // -- strings related to X509 authentication panel.
            "You must specify a valid subject name.",    // ERR_NO_SUBJECTNAME
            // -- strings related to SAML authentication panel.
            "You must specify a valid SAML token issuer name.",          // ERR_NO_ISSUERNAME
            // Error strings related to the signature configuration.
            // -- Strings used in validations
            "Error configuring message integrity details",              // ERR_SIGN_CONFIG_TITLE        
            "Invalid signature configuration",                          // ERR_INVALID_SIGN_CONFIG
            "You must specify an expiration time to be added in the time stamp.",        // ERR_NO_EXPIRATION_DESC
            // -- Error strings related to the encryption configuration.
            "Error configuring confidentiality details",                        // ERR_ENC_CONFIG_TITLE
            // -- Error strings related to the keystore configuration
            "Cannot read the key store",                       // ERR_READING_KEYSTORE_TITLE
            "Error configuring key store",                     // ERR_CONFIGURE_KEYSTORE_TITLE                 
            "Password for the encryption key is not specified.",                // ERR_NO_ENC_KEY_PASSWORD
            "Password for the signature key is not specified.",                
            ".\nPlease ensure that the store path, store password and the store type are specified correctly.",           // ERR_READING_KEYSTORE_DESC
            "You must specify a password for the signature key.",                // ERR_NO_SIGN_KEY_PASSWD
            "You must specify a password for the encryption key.",               // ERR_NO_ENC_KEY_PASSWD        
            // -- Error strings related to keystore validations
            "Configure a keystore",                                         // ERR_NEED_KEYSTORE_TITLE
                "Configure an encryption key",                                      // ERR_NEED_ENCRYPTION_KEY
                "Configure a signature key",                                        // ERR_NEED_SIGNATURE_KEY
            "Port \"{0}\" has been configured for message confidentiality. You must configure a keystore and an encryption key to be used.",                // ERR_KEYSTORE_FOR_PORT_ENC
            "Operation \"{0}\" has been configured for message confidentiality. Select the port to which the operation belongs and configure a keystore and an encryption key to be used.", // ERR_NEED_KEYSTORE_FOR_OPERATION_ENC
            "Port \"{0}\" has been configured for message integrity. You must configure a keystore and a signature key to be used.",                 // ERR_KEYSTORE_FOR_PORT_SIGN
            "Operation \"{0}\" has been configured for message integrity. Select the port to which the operation belongs and configure a keystore and a signature key to be used.",  // ERR_NEED_KEYSTORE_FOR_OPERATION_SIGN
            "Port \"{0}\" has been configured for SAML token based authentication. You must configure a keystore and a signature key to be used for signing the SAML assertion tokens.",   // ERR_NEED_KEYSTORE_FOR_PORT_SAML
            "Operation \"{0}\" has been configured for SAML token based authentication. Select the port to which the operation belongs and configure a keystore and a signature key to be used for signing the SAML assertion tokens.",  // ERR_NEED_KEYSTORE_FOR_OPERATION_SAML
            "Port \"{0}\" has been configured for X509 certificate based authentication. You must configure an enryption key with the associated X509 certificate chain.",                  // ERR_ENC_KEY_FOR_X509
            
          // Strings related to the endpoint url dialog
          "Edit Web Service Connection...",
          "Select the port whose settings you wish to change. You can modify the SOAP endpoint URL " + 
              "and the Http basic authentication details.",
         "&Port Name:",
         "&Connection Name:",
         "Error initializing UI",
         "Failed to initialize the dialog due to : {0}.",
         "Connection update failed",
         "Failed to update the connection details due to : {0}.",
         "Invalid Endpoint URL ",
         "You must specify either a HTTP or an HTTPS URL only for the SOAP endpoint.",
         "Error initializing UI",
         "Failed to initialize the dialog due to : {0}.",
         "images/wsdc.png",
         "images/wsdcsec.png",
        };


  /**
   * Returns the shared bundle itself, for callers that need the ArrayResourceBundle object rather
   * than a single value; every call returns the same instance.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Forwards to getStringImpl on the shared bundle rather than on any new instance. For example,
   * getString(WIZARD_TITLE) asks for key 4, whose entry is 'Create Web Service Data Control'.
   */
  public static String getString( int key ) {
    return resources.getStringImpl( key );
  }

  /**
   * Forwards the key to getCharImpl. The one-letter entries such as 94, 119 and 120 are the values
   * shaped for a char result.
   */
  public static char getChar( int key ) {
    return resources.getCharImpl( key );
  }

  /**
   * Forwards the key to getIntegerImpl. Every entry in contents is written as a string literal,
   * none as a number.
   */
  public static Integer getInteger( int key ) {
    return resources.getIntegerImpl( key );
  }

  /**
   * The only code that reads contents directly. It returns the array itself, so a caller that
   * writes into it changes what every later lookup sees.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Forwards to getIconImpl; the keys with image paths are 0, 1, 184 and 185.
   */
  public static Icon getIcon( int key ) {
    return resources.getIconImpl( key );
  }

  /**
   * Every placeholder-bearing entry here uses only {0}, so this one-argument overload covers them
   * all. For example, format(ERR_DC_EXISTS_MESSAGE, name) reads key 137.
   */
  public static String format(int key, Object arg0) {
    return resources.formatImpl( key, arg0 );
  }

  /**
   * Forwards both arguments to formatImpl. No entry in contents has a {1} placeholder, so the
   * second argument has no slot in this bundle's texts.
   */
  public static String format(int key, Object arg0, Object arg1) {
    return resources.formatImpl( key, arg0, arg1 );
  }
  
  /**
   * Forwards all three arguments to formatImpl, with the same limit: the texts here contain {0}
   * only.
   */
  public static String format(int key, Object arg0, Object arg1, Object arg2 ) {
    return resources.formatImpl( key, arg0, arg1, arg2 );
  }

  /**
   * The array form for any argument count. For key 165, an array with one port name fills {0}.
   */
  public static String format(int key, Object[] args ) {
    return resources.formatImpl( key, args );
  }
  
  /**
   * Forwards the key to getImageImpl. It suits the same image-path keys as getIcon, but returns an
   * AWT Image rather than a Swing Icon.
   */
  public static Image getImage(int key) {
    return resources.getImageImpl( key );
  }
     
  /**
   * Forwards the key to getMnemonicImpl and returns a char, like getChar.
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }

}
