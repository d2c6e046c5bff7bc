/*
 * Supplies the Russian text for the IM configuration tool's messages as a fixed key-to-string
 * table that the standard ListResourceBundle machinery reads. The bundle is resolved by its base
 * name plus the "_ru" suffix when a Russian locale is requested. The base class calls getContents
 * once to build its lookup map, and later lookups by key read from that map. Keys not found here
 * are looked up in the parent bundle chain.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
  * IMCStr_ru
  * Russian resource bundle for the IM configuration tool messages
  */
public class IMCStr_ru extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates the bundle reflectively, so a public no-argument
     * constructor is required even though it does nothing; removing it or making it non-public
     * would make the bundle fail to load.
     */
    public IMCStr_ru()
    {
    }

    /**
     * Each row is a {key, value} pair, and the keys must match the ones used by the code that
     * looks up these messages. ListResourceBundle throws NullPointerException if a key or value is
     * null. With a duplicate key, the later row replaces the earlier one when the map is built.
     * Keys ending in _F, _F1, _F2 or _F3 hold error or warning text, and keys ending in _SUC hold
     * success text. The usage entry relies on embedded \n breaks and space padding to line up its
     * option columns. Some values end with "=" or a trailing word, such as the remtool exit-code
     * messages, IMC_TYPE and IMC_RCONN, so they read as prefixes for a value placed after them.
     */
    static final Object[][] contents =
    {
        { "IMC_WELCOME_TITLE", "Добро пожаловать" },
        { "IMC_WELCOME_DESC", "Добро пожаловать в средство изменения ассоциаций IM в конфигурации Oracle Internet Directory. " +
                              "Это средство облегчает выполнение процедуры изменения ассоциаций IM." },

        { "IMCONFIG_USAGE",
        "синтаксис:IMCA -replicatype <значение типа> \n" +
        "           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n" +
        "           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n" +
        "           -mhost <HOST> -mport<PORT> -msudn <DN> \n" +
        "           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n" +
        "    -replicatype тип конфигурации тиражирования IM: asr/ldapfanout \n" +
        "    -rhost       имя хоста точной копии \n" +
        "    -rport       порт точной копии \n" +
        "    -rsudn       DN привилегированного пользователя точной копии \n" +
        "    -rsupwd      пароль привилегированного пользователя точной копии \n" +
        "    -rconnectstr строка соединения с БД для точной копии \n" +
        "    -mhost       имя хоста главной копии/поставщика копий \n" +
        "    -mport       порт главной копии/поставщика копий \n" +
        "    -msudn       DN привилегированного пользователя главной копии/поставщика копий \n" +
        "    -msupwd      пароль привилегированного пользователя главной копии/поставщика копий \n" +
        "    -orahome     ORACLE_HOME \n" +
        "    -help        отображение справки по синтаксису\n"},

        { "NO_ORAHOME", " * ОШИБКА * В среде не задано значение ORACLE_HOME"},
        { "IMC_INITLDAP_F", " * ОШИБКА * Сбой при инициализации LDAPContext. "},
        { "IMC_COPYREP_F", " * ОШИБКА * Сбой реквизита точной копии потребителя."},
        { "IMC_BACKUP_F1", " * ОШИБКА * Сбой при резервном копировании метаданных потребителя. Выход из Remtool выполнен с ошибкой; подробнее см. '$ORACLE_HOME/ldap/log/remtool.log'. код выхода="},
        { "IMC_BACKUP_F2", " * ОШИБКА * Сбой при резервном копировании метаданных потребителя."},
        { "IMC_PSADDNODE_F1", " * ОШИБКА * Сбой при настройке тиражирования LDAP. Выход из Remtool выполнен с ошибкой; подробнее см. '$ORACLE_HOME/ldap/log/remtool.log'. код выхода="},
        { "IMC_PSADDNODE_F2", " * ОШИБКА * Сбой при настройке тиражирования LDAP"},

        { "IMC_SVRMODE_F", "* ОШИБКА * Сбой при обновлении режима сервера (rw) точной копии потребителя."},
        { "IMC_BDASSSO_F", " * ОШИБКА * Сбой при резервном копировании DasUrlBase и SSO..."},
        { "IMC_RDASSSO_F", " * ОШИБКА * Сбой при восстановлении DasUrlBase и SSO..."},

        { "IMC_BOOTSTRAP_F1", " * ОШИБКА * Начальная загрузка не выполнена."},
        { "IMC_BOOTSTRAP_F2", " * ОШИБКА * Сбой при начальной загрузке."},
        { "IMC_SSL_F", " * ОШИБКА * Сбой при привязке SSL."},
        { "IMC_BOOTSTRAP_F3", " * ОШИБКА * Начальная загрузка длится недопустимо долго."},

        { "IMC_DECRYPT_F", " * Внимание * Сбой при дешифровании; предполагается, что пароль передан открытым текстом."},
        { "IMC_NONSSL_F", " * Внимание * Сбой при привязке NonSSL."},
        { "IMC_BDAS_F", " * Внимание * Сбой при получении orcldasurlbase."},
        { "IMC_BSSO_F", " * Внимание * Сбой при получении записи SSO."},
        { "IMC_RDAS_F", " * Внимание * Сбой при восстановлении orcldasurlbase."},
        { "IMC_RSSO_F", " * Внимание * Сбой при восстановлении записи SSO."},

        { "IMC_START", "\n\nIMConfig запущен...\n($ORACLE_HOME/ldap/log/imconfig.log)"},
        { "IMC_TYPE", " * ИНФОРМАЦИЯ * Тип конфигурации IM="},
        { "IMC_INITLDAP", " * ИНФОРМАЦИЯ * Выполняется инициализация LDAPContext для "},
        { "IMC_INITLDAP_SUC", " * ИНФОРМАЦИЯ * LDAPContext успешно инициализирован"},
        { "IMC_COPYREP", " * ИНФОРМАЦИЯ * Выполняется копирование реквизита точной копии потребителя для поставщика..."},
        { "IMC_COPYREP_SUC", " * ИНФОРМАЦИЯ * Копирование реквизита точной копии потребителя для поставщика выполняется успешно"},
        { "IMC_BACKUP", " * ИНФОРМАЦИЯ * Выполняется резервное копирование метаданных потребителя с помощью remtool..."},
        { "IMC_BACKUP_SUC", " * ИНФОРМАЦИЯ * Резервное копирование метаданных потребителя выполнено успешно."},
        { "IMC_PSADDNODE", " * ИНФОРМАЦИЯ * Выполняется настройка тиражирования LDAP с помощью remtool..."},
        { "IMC_PSADDNODE_SUC", " * ИНФОРМАЦИЯ * Настройка тиражирования LDAP с помощью remtool выполнена успешно."},

        { "IMC_SVRMODE", "* ИНФОРМАЦИЯ * Выполняется обновление режима сервера (rw) точной копии потребителя..."},
        { "IMC_SVRMODE_SUC", "* ИНФОРМАЦИЯ * Режим сервера точной копии потребителя успешно обновлен до readwritable."},

	{ "IMC_BDASSSO", " * ИНФОРМАЦИЯ * Выполняется резервное копирование DasUrlBase и SSO..."},
        { "IMC_RDASSSO", " * ИНФОРМАЦИЯ * Выполняется восстановление DasUrlBase и SSO..."},

        { "IMC_BOOTSTRAP", " * ИНФОРМАЦИЯ * Запускается начальная загрузка..."},
        { "IMC_BOOTSTRAP_OC", " * ИНФОРМАЦИЯ * Начальная загрузка 'cn=oraclecontext' завершена"},
        { "IMC_BOOTSTRAP_IN", " * ИНФОРМАЦИЯ * Выполняется начальная загрузка"},
        { "IMC_BOOTSTRAP_DONE", " * ИНФОРМАЦИЯ * Начальная загрузка завершена"},
        { "IMC_BOOTSTRAP_INFO", " * ИНФОРМАЦИЯ * Сведения о начальной загрузке см. в журнале сервера тиражирования,$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},
        { "IMC_LDAP", " * ИНФОРМАЦИЯ * Задание конфигурации IM для тиражирования на базе LDAP завершено."},
        { "IMC_ASR", " * ИНФОРМАЦИЯ * Задание конфигурации IM для тиражирования на базе ASR завершено."},
        { "IMC_SSL", " * ИНФОРМАЦИЯ * Выполняется попытка привязки SSL..."},

        { "IMC_RDAS_SUC", " * ИНФОРМАЦИЯ * orcldasurlbase DAS успешно восстановлен."},
        { "IMC_RSSO_SUC", " * ИНФОРМАЦИЯ * Запись SSO успешно восстановлена."},
        { "IMC_RDAS_NF", " * ИНФОРМАЦИЯ * Отсутствует orcldasurlbase DAS для восстановления."},
        { "IMC_RSSO_NF", " * ИНФОРМАЦИЯ * Отсутствует запись SSO для восстановления."},
        { "IMC_RCONN", " * ИНФОРМАЦИЯ * Строка соединения с БД для точной копии="},

        { "IMC_PROCESS_START", " * ИНФОРМАЦИЯ * Запустить процесс для"}
    };

    /**
     * The base class calls this when it builds its lookup table. That happens on first access, not
     * in the constructor, so the static array must already be filled by then, and static
     * initialization guarantees this.
     */
    public Object[][] getContents()
    {
      // Returns the shared static array itself, not a copy. Every instance therefore hands the
      // base class the same rows.
      return contents;
    }
}
