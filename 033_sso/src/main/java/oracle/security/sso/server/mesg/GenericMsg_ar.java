/*
 * Supplies Arabic text for a subset of the GenericMsgID keys as a ListResourceBundle, whose lookup
 * map is built from the two-column array below. ResourceBundle.getBundle loads it for an Arabic
 * locale. A key without a row here is resolved through the parent bundle chain, and getString
 * throws MissingResourceException if no bundle in that chain has it.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * This class contains common message strings. All strings should be
 * localized for different languages. Each language has different
 * message bundle.
 */

public class GenericMsg_ar extends ListResourceBundle implements GenericMsgID {
    /**
     * ListResourceBundle calls this to build its key map, so each row must hold a non-null String
     * key followed by a non-null value.
     */
    public Object[][]  getContents() { return m_contents; }
    /**
     * Returns the same array that getContents hands to the bundle, not a copy, so callers that
     * write into it change the table itself.
     */
    public static Object[][]  getMsgBundle() { return m_contents; }

    /**
     * Keys are written as literals rather than as the inherited constants, so a changed constant
     * value must be matched here by hand. The trailing comma after the last row is legal in a Java
     * array initializer.
     */
    private static final Object[][] m_contents = {
        {"home", "الصفحة الرئيسية"},
        {"login", "الدخول"},
        {"logout", "الخروج"},

        {"home_title", "الصفحة الرئيسية لخادم الدخول الموحد"},
        {"admin_title", "إدارة خادم الدخول الموحد"},
        {"admin_title_desc", "تكوين تطبيقات الشركاء والتطبيقات الخارجية للتصديق عبر خادم SSO، وتحرير تكوينات خادم SSO"},

        {"edit_server_cfg", "تحرير تكوين خادم الدخول الموحد"},
        {"edit_server_cfg_desc", "التعامل مع معلومات التكوين لخادم الدخول الموحد."},

        {"session_policy", "نظام جلسة عمل الدخول الموحد"},
        {"session_policy_desc", "أدخل مدة جلسة عمل الدخول الموحد مع الإشارة إلى ما إذا كان يجب على خادم الدخول الموحد التدقيق في عنوان IP. "},
        {"session_duration_lbl", "مدة جلسة عمل الدخول الموحد"},
        {"hour_lbl", "ساعات"},
        {"verify_ip", "التحقق من عناوين IP للطلبات التي تمت لخادم الدخول الموحد"},

        {"territory_sel", "اختيار المنطقة"},
        {"territory_sel_desc", "تحديد ما إذا كان يمكن للمستخدمين اختيار الموقع الجغرافي (المنطقة) عند الدخول. يحدد اختيار المنطقة إعدادات الأقلمة مثل التاريخ والعملة والصيغ العشرية. وتعتمد قائمة المناطق المقدمة إلى المستخدمين على اللغة المختارة. إذا لم يتم إتاحة اختيار المنطقة للمستخدمين، فسيكون الاختيار الافتراضي للمنطقة هو الاختيار الأكثر شيوعًا للغة المحددة."},
        {"territory_sel_chk", "إتاحة اختيار المنطقة للمستخدمين"},
        {"lang_sel", "اختيار اللغة"},
        {"lang_sel_desc", "تحديد ما إذا يمكن للمستخدمين اختيار اللغة الخاصة بهم عند الدخول أم لا"},
        {"lang_sel_chk", "إتاحة اختيار اللغة للمستخدمين"},

        {"papp_access", "الوصول إلى تطبيقات الشركاء"},
        {"papp_access_desc", "تحتوي التطبيقات الشريكة التالية على تصديق مفوض لخادم SSO. انقر على أحد الارتباطات للوصول إلى التطبيق المطابق"},
        {"admin_papp", "إدارة تطبيقات الشركاء"},
        {"admin_papp_desc", "تكوين معلومات التكوين أو تحريرها لتطبيقات الشركاء. تطبيقات الشركاء هي التطبيقات التي تحتوي على معالجة التصديق المفوض لخادم SSO."},
        {"papp_name", "اسم التطبيق الشريك"},
        {"admin", "المسئول"},

        {"admin_ext_app", "إدارة التطبيقات الخارجية"},    // External Applications
        {"admin_ext_app_desc","تكوين معلومات التكوين أو تحريرها للتطبيقات الخارجية. التطبيقات الخارجية هي التطبيقات القائمة على الويب والتي تقوم بالتصديق على اسم المستخدم/كلمة السر عبر نماذج HTML الدخول. ويقوم خادم SSO بالدخول إلى هذه التطبيقات بالنيابة عن المستخدم."},

    };
}
