/*
 * Supplies Russian text for the single sign-on server's home, login and logout labels and its
 * administration screens, as a fixed table of key and message pairs. The standard resource bundle
 * lookup reads the table through getContents. A static accessor hands out the same table directly,
 * without going through a bundle lookup.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class for Russian locales by its _ru suffix, and any key
 * not found here is looked up in the parent bundle instead.
 */
public class GenericMsg_ru extends ListResourceBundle implements GenericMsgID
{ 
  /**
   * ListResourceBundle calls this the first time it needs a key and builds its lookup map from
   * these pairs. Each row must hold a key and a value, and neither may be null, or loading fails
   * with a NullPointerException.
   */
  public Object [] [] getContents ()
  {
    return m_contents;
  }

  /**
   * Returns the very array object rather than a copy, so this method and getContents expose the
   * same rows.
   */
  public static Object [] [] getMsgBundle ()
  {
    return m_contents;
  }

  /**
   * Every key here is unique, and if one were repeated, the later row would replace the earlier
   * one in the bundle's map. Values are kept exactly as written, including the trailing space in
   * session_policy_desc. The comma after the last row is legal Java and adds no empty entry.
   */
  private static final Object [] [] m_contents =
  {
    { "home"                  ,"Домашн."},
    { "login"                 ,"Регистрация"},
    { "logout"                ,"Выход из системы"},

    //
    // Interface strings.
    //
    { "home_title"        ,"Домашняя страница сервера регистрации с уникальным паролем"},
    { "admin_title"       ,"Администрирование сервера регистрации с уникальным паролем"},
    { "admin_title_desc"  ,"Настройка приложений-партнеров и внешних приложений для аутентификации через сервер SSO и администрирование конфигурации сервера SSO"},

    { "edit_server_cfg"   ,"Редактировать конфигурацию сервера регистрации с уникальным паролем"},
    { "edit_server_cfg_desc" ,"Поддержка информации о конфигурации сервера регистрации с уникальным паролем."},

    { "session_policy"                ,"Методика сеанса регистрации с уникальным паролем"},
    { "session_policy_desc"           ,"Введите длительность сеанса регистрации с уникальным паролем и укажите, должен ли сервер регистрации с уникальным паролем выполнять проверку подлинности адресов IP. "},

    { "session_duration_lbl"          ,"Длительность сеанса регистрации с уникальным паролем"},
    { "hour_lbl"                      ,"час."},
    { "verify_ip"                     ,"Проверять адреса IP для запросов, направляемых на сервер регистрации с уникальным паролем"},

    { "territory_sel"                 ,"Выбор территории"},
    { "territory_sel_desc"            ,"Устанавливает, могут ли пользователи при регистрации выбирать свое географическое местоположение (территорию). Выбор территории определяет такие специфические для данной территории параметры, как формат дат, валюты и разделители десятичных разрядов. Список территорий, предлагаемых для выбора пользователям, зависит от выбранного языка. Если не разрешать пользователям выбор территории, для выбранного языка используется территория по умолчанию"},
    { "territory_sel_chk"             ,"Разрешить пользователям выбирать территорию"},
    { "lang_sel"                      ,"Выбор языка"},
    { "lang_sel_desc"                 ,"Укажите, могут ли пользователи при регистрации выбирать язык"},
    { "lang_sel_chk"                  ,"Разрешить пользователям выбирать язык"},

    // Partner Application Strings.
    { "papp_access"                   ,"Доступ к приложениям-партнерам"},
    { "papp_access_desc"              ,"Следующее приложение-партнер делегирует полномочия серверу SSO на выполнение аутентификации. Для доступа к требуемому приложению выберите соответствующую ссылку"},
    { "admin_papp"                    ,"Администрировать приложение-партнера"},
    { "admin_papp_desc"               ,"Создание или редактирование информации о конфигурации для приложений-партнеров. Приложения-партнеры - это приложения, которые делегировали полномочия серверу SSO на выполнение аутентификации."},
    { "papp_name"                     ,"Имя приложения-партнера"},

    // External Application strings.
    { "admin"                         ,"Администратор"},
    { "admin_ext_app"                 ,"Администрировать внешние приложения"},
    { "admin_ext_app_desc"            ,"Создание или редактирование информации о конфигурации для внешних приложений. Внешние приложения - это Web-приложения, выполняющие собственную аутентификацию имен/паролей посредством форм HTML для регистрации. Сервер SSO регистрируется в этих приложениях от имени пользователя."},
  };
}
