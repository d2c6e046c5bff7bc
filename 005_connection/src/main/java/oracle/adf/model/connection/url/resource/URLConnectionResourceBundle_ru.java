/*
 * Maps the same nine error codes, 80000 through 80008, to Russian texts; ListResourceBundle turns
 * the rows from getContents into a key lookup the first time a message is requested.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_ru extends ListResourceBundle
{
    /**
     * Messages 80004 and 80007 carry a {0} slot for one argument; the other seven take none.
     */
    static final Object[][] contents =
    {
        {
            "80005", "Недопустимые метаданные соединения. Сбой при создании соединения."
        },
        {
            "80004", "Ошибка при инициализации поставщика услуг аутентификации \"{0}\"."
        },
        {
            "80003", "Недопустимая операция. Соединение уже освобождено и помещено в пул."
        },
        {
            "80002", "Ошибка при создании описания соединения."
        },
        { 
            "80001", "Соединение не открыто."
        },
        {
            "80000", "Соединение уже открыто."
        },
        {
            "80008", "Для протокола 'file' прокси не поддерживается."
        },
        { 
            "80007", "Сбой при открытии соединения. Конечная точка ресурса \"{0}\" не существует."
        },
        {
            "80006", "Невозможно создать экземпляр соединения. Не указана конечная точка ресурса. "
        },

    };

    /**
     * getBundle creates bundles reflectively, so this public no-argument constructor must stay.
     */
    public URLConnectionResourceBundle_ru()
    {
        super();
    }

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
