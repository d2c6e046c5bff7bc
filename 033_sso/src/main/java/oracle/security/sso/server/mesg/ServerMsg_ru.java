package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * This class provides the messages from the server backend, which will be
 * shown to the end user. The 2 digit language specifier as part of the
 * class name will indicate that this class provides messages in the
 * language identified by the specifier. This class must extend
 * java.util.ListResourceBundle.
 */
public class ServerMsg_ru extends ListResourceBundle
  implements ServerMsgID
{

  /**
   * Returns the output messages in Russian language
   * @return    message to display to the user interface
   */
  public Object[][] getContents()
  {
    // ListResourceBundle reads this array once, the first time a key is looked up, and builds its
    // key table from it. So row order carries no meaning for lookups. If two rows share a key, the
    // later row replaces the earlier one.
    return m_contents;
  }

  /**
   * Returns the same static array that getContents hands to ResourceBundle. This lets callers read
   * every Russian pair directly, without a Locale lookup. The array itself is returned, not a
   * copy, so a change to one of its rows is seen by every other caller of either method.
   */
  public static Object[][] getMsgBundle()
  {
    // Callers get the live array shared with getContents.
    return m_contents;
  }

  /**
   * Each row must hold exactly two elements: a String key first, then the Russian text. A row with
   * a null key or a null value makes ListResourceBundle throw NullPointerException when the table
   * is loaded, so one bad row breaks every lookup in this bundle. The keys are the lookup names
   * callers pass to getString, so renaming a key here without changing its callers makes those
   * lookups miss. A key missing from this table is searched for in the parent bundles that
   * ResourceBundle chains for the locale. If no bundle in the chain has it, getString throws
   * MissingResourceException. Some texts are passed through as written, such as "&copy;", the
   * doubled quotes around "галочка" and the escaped characters in "usrname". Keep them as they
   * are, because the text is taken exactly as stored here.
   */
  private static final Object[][] m_contents = {

    {"sso", 
     "Регистрация с уникальным паролем"},
    {"sso_server", 
     "Сервер регистрации с уникальным паролем"},
    {"try_again", 
     "Повторите попытку."},
    {"err_page_msg", 
     "Возникла непредвиденная ошибка"},
    {"ok", 
     "OK"},
    {"login", 
     "Регистрация"},
    {"cancel", 
     "Отмена"},
    {"remme", 
     "Запомнить меня"},
    {"help", 
     "Справка"},
    {"ctx_help", 
     "Контекстная справка"},
    {"error", 
     "Ошибка"},
    {"error_cap", 
     "ERROR:"},
    {"warn", 
     "Предупреждение"},
    {"notice", 
     "Уведомление"},
    {"hint", 
     "Совет"},
    {"return", 
     "Возврат"},
    {"copyright", 
     "Copyright &copy; 1999-2003, Корпорация Oracle. Все права защищены."},
    {"legale_notice", 
     "Несанкционированное использование этого Web-узла запрещено и преследуется в соответствии с гражданским или уголовным правом."},
    {"sign_in", 
     "Подписаться"},
    {"sign_out", 
     "Отказаться от регистрации"},
    {"usrname", 
     "Имя \u043fo\u043b\u044c\u0437."},
    {"passwd", 
     "Пароль"},
    {"subscriber", 
     "Абонент"},
    {"company", 
     "Компания"},
    {"enter_uname_pwd", 
     "Введите имя пользователя и пароль для регистрации с уникальным паролем"},
    {"sign_out_hint", 
     "Зарегистрироваться под другим именем пользователя."},
    {"null_uname_pwd_err", 
     "Требуется ввести действительное имя пользователя"},
    {"null_company_err", 
     "Требуется ввести действительное название компании"},
    {"null_password_err", 
     "Требуется ввести пароль для регистрации"},
    {"invalid_user", 
     "Введено недопустимое имя пользователя. Повторите попытку."},
    {"auth_fail_exception", 
     "Сбой аутентификации. Повторите попытку"},
    {"sso_cookie_expired_err", 
     "Срок действия сеанса регистрации с уникальным паролем истек с целью обеспечения защиты. Зарегистрируйтесь повторно."},
    {"session_exp_err", 
     "Срок действия сеанса регистрации с уникальным паролем истек. В целях защиты через заданное время срок действия сеанса истекает. Зарегистрируйтесь повторно."},
    {"gito_err", 
     "Срок действия сеанса регистрации с уникальным паролем истек. В целях защиты через заданное время отсутствия активности срок действия сеанса истекает. Зарегистрируйтесь повторно."},
    {"sso_forced_auth", 
     "Для доступа к этому приложению требуется зарегистрироваться повторно, даже если Вы ранее уже зарегистрировались."},
    {"acct_lock_err", 
     "Ваш формуляр заблокирован. Сообщите системному администратору"},
    {"account_deactivated_err", 
     "Ваш формуляр был отключен. Обратитесь к системному администратору."},
    {"no_papp_err", 
     "Невозможно найти приложение-партнера, или срок его действия истек. Сообщите системному администратору"},
    {"cookies_disabled_err", 
     "Ваш браузер не воспринимает жетоны. Включите все типы жетонов в своем браузере и повторите попытку."},
    {"ext_auth_unknown_err", 
     "В настройке каталога, используемого для аутентификации, содержится ошибка. Сообщите системному администратору"},
    {"unexpected_exception", 
     "Возникла непредвиденная ошибка. Повторите попытку"},
    {"value_error_exception", 
     "Сбой при обработке запроса на регистрацию. Сообщите системному администратору"},
    {"ext_not_supported_err", 
     "Эта операция не поддерживается текущим механизмом аутентификации"},
    {"no_direct_access", 
     "Прямой доступ не разрешен"},
    {"cert_auth_err", 
     "Сбой регистрации на базе сертификата. Проверьте, что сертификат действителен, или обратитесь к администратору."},
    {"userid_mismatch", 
     "Имя пользователя, переданное для аутентификации, не соответствует имени пользователя в существующем сеансе с регистрацией с уникальным паролем."},
    {"sso_chng_pwd_lbl", 
     "Изменение пароля регистрации с уникальным паролем"},
    {"chng_pwd_lbl", 
     "Изменить пароль"},
    {"chng_exp_pwd_lbl", 
     "Измените пароль с истекшим сроком действия"},
    {"chng_exp_pwd_for_lbl", 
     "Изменить пароль для "},
    {"chng_pwd_url", 
     "URL изменения пароля"},
    {"old_pwd_lbl", 
     "Старый пароль"},
    {"new_pwd_lbl", 
     "Новый пароль"},
    {"cnf_pwd_lbl", 
     "Подтвердить новый пароль"},
    {"newcnf_pwd_lbl", 
     "Введите в поля ниже свой текущий пароль регистрации, новый пароль и его подтверждение"},
    {"oldcnf_pwd_lbl", 
     "Введите свой старый пароль и новый пароль. Подтвердите свой новый пароль, чтобы проверить, что он введен правильно."},
    {"null_old_pwd_err", 
     "Требуется ввести значение в поле 'Старый пароль'"},
    {"null_new_pwd_err", 
     "Требуется ввести значение в поле 'Новый пароль'"},
    {"no_password_error", 
     "Требуется подтвердить правильность ввода нового пароля"},
    {"confirm_pwd_fail_txt", 
     "Введенные новые пароли не совпадают."},
    {"old_pwd_error", 
     "Введенный старый пароль недействителен. Проверьте старый пароль и повторите попытку"},
    {"pwd_usr_same_err", 
     "Пароль не может совпадать с именем пользователя."},
    {"old_new_pwd_same_err", 
     "Новый пароль не может совпадать со старым паролем."},
    {"pwd_numeric_err", 
     "Пароль должен содержать хотя бы одну цифру."},
    {"pwd_char_err", 
     "Пароль должен содержать хотя бы один символ."},
    {"pwd_achar_err", 
     "Новый пароль должен содержать цифру (цифры)."},
    {"pwd_minlength_err", 
     "Пароль не удовлетворяет требованиям к минимальной длине"},
    {"pwd_inhistory_err", 
     "Новый введенный пароль входит в хронологию паролей "},
    {"pwd_illegal_value", 
     "Ваш пароль содержит недопустимое значение"},
    {"pwd_rule_err", 
     "Введен пароль, не отвечающий требованиям правил задания паролей."},
    {"pwd_update_err", 
     "Старый пароль введен неверно, или пользователь не обладает полномочиями на выполнение этой операции"},
    {"pwd_unexpected_err", 
     "При обновлении пароля пользователя возникла непредвиденная ошибка."},
    {"pwd_chng_exp_err", 
     "Срок действия Вашего пароля скоро истечет. Измените свой пароль и выберите 'OK' либо выберите 'Отмена' для выполнения регистрации."},
    {"pwd_hng_err", 
     "Сбой при изменении пароля. Повторите попытку"},
    {"pwd_exp_err", 
     "Срок действия Вашего пароля истек. Обратитесь к администратору, чтобы сбросить его."},
    {"pwd_expiry_warn_err", 
     "Срок действия Вашего пароля истекает. Измените пароль"},
    {"pwd_expiry_lock_err", 
     "Срок действия Вашего пароля истек. Уведомите администратора"},
    {"pwd_force_change_err", 
     "Перед продолжением Вы должны изменить свой пароль"},
    {"pwd_grace_login_err", 
     "Срок действия Вашего пароля истек. Вы вступили в период льготной регистрации. Измените свой пароль."},
    {"single_sign_off", 
     "Регистрация с уникальным паролем"},
    {"sign_off_lbl", 
     "При успешном завершении сеанса рядом с каждым приложением будет отображен символ ''галочка''. Если будут отображаться сбойные изображения, для завершения выхода закройте все открытые окна браузера"},
    {"partner_app", 
     "Имя приложения-партнера"},
    {"logout_status", 
     "Состояние завершения сеанса"},
    {"sub_not_found_err", 
     "Запись подписчика не найдена на сервере OID"},
    {"user_not_found_err", 
     "Запись пользователя не найдена на сервере OID"},
    {"unexp_err", 
     "Непредвиденная ошибка. Обратитесь к администратору"},
    {"internal_server_err", 
     "Внутренняя ошибка сервера. Обратитесь к администратору"},
    {"internal_server_try_later_err", 
     "Внутренняя ошибка сервера. Попытайтесь выполнить операцию позже"},
    {"internal_server_try_again_err", 
     "Внутренняя ошибка сервера. Повторите попытку выполнения операции"}
  };

}
