/*
 * Supplies the Arabic text for the single sign-on server's user-facing messages as a
 * ListResourceBundle, so that ResourceBundle.getBundle picks it for the "ar" locale through the
 * "_ar" suffix on the base name and falls back to parent bundles for any key it lacks. One static
 * key/value table backs both access paths: the standard bundle lookup through getContents, and
 * direct access to the raw array through getMsgBundle. The keys cover login labels, authentication
 * and session-expiry errors, password-change rules, sign-off status and internal server errors.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * List of all the resources for Server messages
 */
public class ServerMsg_ar extends ListResourceBundle implements ServerMsgID {

    /**
     * ListResourceBundle calls this when it builds its key-to-value map, so each row must be a
     * two-element pair of a non-null String key and a non-null value, or that load fails. Lookups
     * such as getString("login") are then answered from that map rather than by scanning the array
     * each time.
     */
    public Object[][] getContents() {
      return m_contents;
    }

    /**
     * Gives static callers the table without loading a ResourceBundle, and returns the same array
     * reference that getContents returns, not a copy. The field is final, but only the reference
     * is fixed: writing into this array or its rows changes the shared table for every caller, and
     * changes made after the bundle has built its map may not show up in bundle lookups.
     */
    public static Object[][] getMsgBundle() {
       return m_contents;
    }

    /**
     * Each row is {key, localized text}, and the keys are plain string literals that callers must
     * match exactly. Some values carry punctuation meant for display: the one under
     * "chng_exp_pwd_for_lbl" ends in a space, so text appended directly to it comes after that
     * space, and the one under "pwd_chng_exp_err" holds escaped double quotes that show as literal
     * quote marks. The comma after the last row is legal Java in an array initializer and adds no
     * empty element, so the row count equals the number of braced pairs.
     */
    private static final Object[][] m_contents = {
	{"sso", "دخول موحد"},
	{"sso_server", "خادم الدخول الموحد"},
        {"try_again", "الرجاء المحاولة مرة أخرى."},
        {"err_page_msg", "حدث خطأ غير متوقع"},
	{"ok", "موافق"},
	{"login", "دخول"},
	{"cancel", "إلغاء"},
	{"remme", "تذكر الإعدادات"},
	{"help", "تعليمات"},
	{"ctx_help", "تعليمات السياق"},
	{"error", "خطأ"},
	{"error_cap", "ERROR:"},
	{"warn", "تحذير"},
	{"notice", "ملاحظة"},
	{"hint", "تلميح"},
	{"return", "إرجاع"},
        {"copyright", "حقوق النشر والنسخ محفوظة لشركة Example Corp 1999-2003. جميع الحقوق محفوظة."},
	{"legale_notice", "يحظر استخدام هذا الموقع بشكل غير معتمد وقد يؤدي عدم ا لالتزام بذلك إلى تعريضك للمسائلة المدنية والجنائية."},
	{"sign_in", "الدخول"},
	{"sign_out", "خروج"},
	{"usrname", "اسم المستخدم"},
	{"passwd", "كلمة السر"},
	{"subscriber", "المشترك"},
	{"company", "الشركة"},
	{"enter_uname_pwd", "أدخل اسم المستخدم وكلمة سر الدخول الموحد الخاصة بك حتى تتمكن من الدخول"},
	{"sign_out_hint", "قم بالدخول كمستخدم مختلف."},
	{"null_uname_pwd_err", "عليك إدخال اسم مستخدم صالح"},
	{"null_company_err", "عليك إدخال اسم شركة صالح"},
	{"null_password_err", "يجب إدخال كلمة سر الدخول"},
	{"invalid_user", "لقد أدخلت اسم مستخدم غير صالح. الرجاء المحاولة مرة أخرى."},
	{"auth_fail_exception", "فشل التصديق. الرجاء المحاولة مرة أخرى"},
	{"sso_cookie_expired_err", "انتهت صلاحية جلسة عمل الدخول الموحد الخاصة بك لتأمينك. الرجاء الدخول مرة أخرى."},
	{"session_exp_err", "انتهت صلاحية جلسة عمل الدخول الموحد الخاصة بك. لتأمينك، تنتهي صلاحية جلسة العمل الخاصة بك بعد مدة محددة من الوقت. الرجاء الدخول مرة أخرى."},
	{"gito_err", "انتهت صلاحية جلسة عمل الدخول الموحد الخاصة بك. لتأمينك، تنتهي صلاحية جلسة العمل الخاصة بك بعد مدة من عدم النشاط. الرجاء الدخول مرة أخرى."},
        {"sso_forced_auth", "يتطلب التطبيق الذي تحاول الوصول إليه الدخول مرة أخرى حتى إذا كان قد سبق لك الدخول."},
	{"acct_lock_err", "الحساب الخاص بك مقفل. الرجاء إبلاغ مسئول النظام"},
	{"account_deactivated_err", "تم تعطيل الحساب الخاص بك. الرجاء الاتصال بمسئول النظام"},
	{"no_papp_err", "انتهت صلاحية تطبيق الشريك أو لا يمكن العثور عليها. الرجاء إبلاغ مسئول النظام"},
        {"cookies_disabled_err", "لا يقبل المستعرض الخاص بك ملفات تعريف الارتباط. الرجاء تمكين كل ملفات تعريف الارتباط في المستعرض وحاول مرة أخرى"},
	{"ext_auth_unknown_err", "يوجد خطأ في إعداد الدليل المستخدم في التصديق. الرجاء إبلاغ مسئول النظام"},
	{"unexpected_exception", "حدث خطأ غير متوقع. الرجاء المحاولة مرة أخرى"},
	{"value_error_exception", "فشلت معالجة طلب الدخول. الرجاء إبلاغ مسئول النظام"},
	{"ext_not_supported_err", "هذه العملية غير مدعومة بواسطة آلية التصديق الحالية"},
	{"no_direct_access", "غير مسموح بالوصول المباشر"},
        {"cert_auth_err", "فشل الدخول القائم على وجود شهادة. الرجاء التأكد من أن لديك شهادة صالحة أو اتصل بالمسئول."},
        {"userid_mismatch", "لا يتطابق اسم المستخدم الذي تم تقديمه بغرض التصديق مع اسم المستخدم الموجود في جلسة عمل الدخول الموحد."},
        {"sso_chng_pwd_lbl", "تغيير كلمة سر الدخول الموحد"},
        {"chng_pwd_lbl", "تغيير كلمة السر"},
        {"chng_exp_pwd_lbl", "تغيير كلمة السر منتهية الصلاحية"},
        {"chng_exp_pwd_for_lbl", "تغيير كلمة سر "},
        {"chng_pwd_url", "عنوان URL لتغيير كلمة  السر"},
	{"old_pwd_lbl", "كلمة السر القديمة"},
	{"new_pwd_lbl", "كلمة السر الجديدة"},
	{"cnf_pwd_lbl", "تأكيد كلمة السر الجديدة"},
	{"newcnf_pwd_lbl", "أدخل كلمة سر الدخول الحالية الخاصة بك وكلمة السر الجديدة وتأكيد كلمة السر الجديدة في الحقول الموجودة أدناه"},
        {"oldcnf_pwd_lbl", "أدخل كلمة السر القديمة الخاصة بك وكلمة سر جديدة. يجب تأكيد كلمة السر الجديدة للتأكد من إدخالها بشكل صحيح"},
        {"null_old_pwd_err", "يجب إدخال قيمة لكلمة السر القديمة"},
        {"null_new_pwd_err", "يجب إدخال قيمة لكلمة السر الجديدة"},
	{"no_password_error", "يجب تأكيد كلمة السر الجديدة"},
	{"confirm_pwd_fail_txt", "لم تتطابق كلمات السر الجديدة التي قمت بإدخالها."},
	{"old_pwd_error", "كلمة السر القديمة التي تم إدخالها غير صالحة. الرجاء مراجعة كلمة السر القديمة والمحاولة مرة أخرى"},
	{"pwd_usr_same_err", "لا يمكن أن تكون كلمة السر مشابهة لاسم المستخدم."},
	{"old_new_pwd_same_err", "لا يمكن أن تكون كلمة السر الجديدة مشابهة لكلمة السر القديمة."},
	{"pwd_numeric_err", "يجب أن تحتوي كلمة السر على قيمة رقمية واحدة على الأقل."},
	{"pwd_char_err", "يجب أن تحتوي كلمة السر على حرف واحد على الأقل."},
	{"pwd_achar_err", "يجب أن تحتوي كلمة السر على حرف (أحرف) رقمية."},
	{"pwd_minlength_err", "لا تفي كلمة السر بالحد الأدنى المطلوب من الطول"},
	{"pwd_inhistory_err", "تعد كلمة السر الجديدة المدخلة جزءًا من تاريخ كلمة السر "},
	{"pwd_illegal_value", "تحتوي كلمة السر على قيمة غير مشروعة"},
	{"pwd_rule_err", "تم إدخال كلمة سر لا تفي بمتطلبات قواعد كلمات السر."},
	{"pwd_update_err", "كلمة السر القديمة غير صحيحة أو أن المستخدم ليس لديه الامتياز لأداء هذه العملية"},
	{"pwd_unexpected_err", "حدث خطأ غير متوقع أثناء تحديث كلمة سر هذا المستخدم."},
	{"pwd_chng_exp_err", "ستنتهي صلاحية كلمة السر الخاصة بك قريبًا. الرجاء تغيير كلمة السر والنقر على \"موافق\" أو النقر على 'إلغاء' للدخول."},
	{"pwd_hng_err", "فشلت محاولة تغيير كلمة السر. الرجاء المحاولة مرة أخرى"},
	{"pwd_exp_err", "انتهت صلاحية كلمة السر الخاصة بك. الرجاء الاتصال بالمسئول لإعادة تعيينها."},
	{"pwd_expiry_warn_err", "تكاد صلاحية كلمة السر الخاصة بك تنتهي. الرجاء تغييرها"},
	{"pwd_expiry_lock_err", "انتهت صلاحية كلمة المرور الخاصة بك. الرجاء إخبار المسئول"},
	{"pwd_force_change_err", "يجب تغيير كلمة السر قبل الاستمرار"},
	{"pwd_grace_login_err", "انتهت صلاحية كلمة السر الخاصة بك. أنت الآن في فترة مهلة الدخول. الرجاء تغيير كلمة السر."},
        {"single_sign_off", "خروج موحد"},
        {"sign_off_lbl", "سترى صورة علامة اختيار بجوار كل تطبيق للدلالة على الخروج بنجاح. وإذا رأيت أي صور مقسمة فالرجاء إغلاق كل نوافذ المستعرض المفتوحة لإكمال الخروج"},
        {"partner_app", "اسم التطبيق الشريك"},
        {"logout_status", "حالة الخروج"},
        {"sub_not_found_err", "لم يتم العثور على إدخال المشترك في خادم OID"},
        {"user_not_found_err", "لم يتم العثور على إدخال المستخدم في خادم OID"},
        {"unexp_err", "خطأ غير متوقع. الرجاء الاتصال بالمسئول"},
        {"internal_server_err", "خطأ خادم داخلي. الرجاء الاتصال بالمسئول"},
        {"internal_server_try_later_err", "خطأ خادم داخلي. الرجاء محاولة إجراء العملية في وقت لاحق"},
        {"internal_server_try_again_err", "خطأ خادم داخلي. الرجاء إعادة محاولة إجراء العملية"} ,

    };
}
