/*
 * Supplies the Japanese texts for a group of naming-convention audit rules as a resource bundle,
 * mapping string keys to labels, descriptions, tips, messages, references, option labels and
 * default regular expressions. Every key follows the shape category.names.<suffix> or
 * rule.<rule-id>.<suffix>, so code that builds keys from a rule id and a suffix finds its text
 * here. The data lives in one static two-column array, and the inherited ListResourceBundle logic
 * turns it into lookups. Nothing is mutable after class loading, and no call order is required
 * beyond the bundle being obtained before lookups.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; key lookup, key
 * enumeration and fallback to a parent bundle for keys absent from this array come from the
 * superclass. The _ja suffix is what lets ResourceBundle.getBundle pick this class for a Japanese
 * locale, so renaming the class or moving its package breaks that selection silently.
 */
public class NamesAnalyzerBundle_ja extends ListResourceBundle {
    /**
     * ResourceBundle.getBundle creates bundle classes reflectively through a public no-argument
     * constructor, so this constructor must stay public and parameterless even though it does
     * nothing.
     */
    public NamesAnalyzerBundle_ja() {
    }

    /**
     * ListResourceBundle reads this array when it first needs its lookup table and copies the
     * pairs into its own map, so later lookups do not call this method again. Each inner array
     * must hold exactly a String key followed by its value, and a null key or value makes that
     * loading step throw NullPointerException.
     */
    public Object[][] getContents() {
        // The static array itself is handed back rather than a new one, so every instance of this
        // bundle shares the same data.
        return contents;
    }

    /**
     * Each key appears once in this table. The description values are joined with + at compile
     * time, and the runs of spaces inside them become part of the stored text; they also carry <i>
     * and <code> markup for whatever displays them. In the message values, {0} marks where a name
     * goes and {1} where the pattern goes. Only the base rules have .reference keys, and the
     * -pattern rules have no description. Each default pattern must match the whole name. For
     * example, [^\p{Ll}].* accepts Foo but rejects foo, while [^\p{Ll}]+ accepts MAX_SIZE but
     * rejects maxSize. None of the patterns match an empty name.
     */
    static final Object[][] contents =
    {
        {"category.names.description",
         "標準のネーミング規則に準拠しているかどうかを検証する規則。"
        },
        {"category.names.label",    "名前"},
        {"category.names.tip",      "ネーミング規則"},

        // analyzer rules
        {"rule.unconventional-class-name.label",
         "規則と異なるクラス名"},
        {"rule.unconventional-class-name-pattern.label",
         "規則と異なるクラス名"},
        {"rule.unconventional-constant-name.label",
         "規則と異なる定数名"},
        {"rule.unconventional-constant-name-pattern.label",
         "規則と異なる定数名"},
        {"rule.unconventional-field-name.label",
         "規則と異なるフィールド名"},
        {"rule.unconventional-field-name-pattern.label",
         "規則と異なるフィールド名"},
        {"rule.unconventional-interface-name.label",
         "規則と異なるインタフェース名"},
        {"rule.unconventional-interface-name-pattern.label",
         "規則と異なるインタフェース名"},
        {"rule.unconventional-method-name.label",
         "規則と異なるメソッド名"},
        {"rule.unconventional-method-name-pattern.label",
         "規則と異なるメソッド名"},
        {"rule.unconventional-parameter-name.label",
         "規則と異なるパラメータ名"},
        {"rule.unconventional-parameter-name-pattern.label",
         "規則と異なるパラメータ名"},
        {"rule.unconventional-variable-name.label",
         "規則と異なる変数名"},
        {"rule.unconventional-variable-name-pattern.label",
         "規則と異なる変数名"},
        {"rule.constructor-method-name.label",
         "コンストラクタ・メソッド名"},

        // analyzer rule descriptions
        {"rule.unconventional-class-name.description",
         "標準の規則では、クラス名に大文字と小文字の両方を使用しますが、         " +
         "各単語の最初の文字は大文字にします(JLS、6.8.2項)。デフォルトでは、         " +
         "これが標準規則です。代替規則を指定するには、         " +
         "<i>Convention</i>プロパティを<code>Alternate</code>に設定して         " +
         "<i>Pattern</i>プロパティをすべてのクラス名が一致する          " +
         "正規表現(JDK 1.4の<code>java.util.regex.Pattern        </code>クラスでサポートされているのと同じ)に設定します。"
        },
        {"rule.unconventional-constant-name.description",
         "標準の規則では、定数名をすべて大文字で表記し、構成要素は         " +
         "アンダースコア(_)で区切ります(JLS、6.8.5項)。デフォルトでは、         " +
         "これが標準規則です。代替規則を指定するには、         " +
         "<i>Convention</i>プロパティを<code>Alternate</code>に設定して、         " +
         "<i>Pattern</i>プロパティを、すべての定数名が一致する         " +
         "正規表現(JDK 1.4の<code>java.util.regex.Pattern        </code>クラスでサポートされているのと同じ)に設定します。"
        },
        {"rule.unconventional-field-name.description",
         "標準の規則では、finalでないフィールド名に大文字と小文字の両方を使用         " +
         "しますが、最初の文字は小文字にし、それ以降の各単語の最初の文字は         " +
         "大文字にします(JLS、6.8.4項)。デフォルトでは、         " +
         "これが標準規則です。代替規則を指定するには、         " +
         "<i>Convention</i>プロパティを<code>Alternate</code>に設定して         " +
         "<i>Pattern</i>プロパティをすべてのフィールド名が一致する         " +
         "正規表現(JDK 1.4の<code>java.util.regex.Pattern        </code>クラスでサポートされているのと同じ)に設定します。"
        },
        {"rule.unconventional-interface-name.description",
         "標準の規則では、インタフェース名に大文字と小文字の両方を使用しますが、         " +
         "各単語の最初の文字は大文字にします(JLS、6.8.2項)。デフォルトでは、         " +
         "これが標準規則です。代替規則を指定するには、         " +
         "<i>Convention</i>プロパティを<code>Alternate</code>に設定して         " +
         "<i>Pattern</i>プロパティをすべてのインタフェース名が一致する         " +
         "正規表現(JDK 1.4の<code>java.util.regex.Pattern        </code>クラスでサポートされているのと同じ)に設定します。"
        },
        {"rule.unconventional-method-name.description",
         "標準の規則では、メソッド名に大文字と小文字の両方を使用しますが、         " +
         "最初の文字は小文字にし、それ以降の各単語の最初の文字は         " +
         "大文字にします(JLS、6.8.3項)。デフォルトでは、         " +
         "これが標準規則です。代替規則を指定するには、         " +
         "<i>Convention</i>プロパティを<code>Alternate</code>に設定して         " +
         "<i>Pattern</i>プロパティをすべてのメソッド名が一致する         " +
         "正規表現(JDK 1.4の<code>java.util.regex.Pattern        </code>クラスでサポートされているのと同じ)に設定します。"
        },
        {"rule.unconventional-parameter-name.description",
         "標準の規則では、finalでないパラメータ名に大文字と小文字の両方を使用         " +
         "しますが、最初の文字は小文字にし、それ以降の各単語の最初の文字は         " +
         "大文字にします(JLS、6.8.6項)。デフォルトでは、         " +
         "これが標準規則です。代替規則を指定するには、         " +
         "<i>Convention</i>プロパティを<code>Alternate</code>に設定して         " +
         "<i>Pattern</i>プロパティをすべてのパラメータ名が一致する         " +
         "正規表現(JDK 1.4の<code>java.util.regex.Pattern        </code>クラスでサポートされているのと同じ)に設定します。"
        },
        {"rule.unconventional-variable-name.description",
         "標準の規則では、finalでない変数名に大文字と小文字の両方を使用         " +
         "しますが、最初の文字は小文字にし、それ以降の各単語の最初の文字は         " +
         "大文字にします(JLS、6.8.6項)。デフォルトでは、         " +
         "これが標準規則です。代替規則を指定するには、         " +
         "<i>Convention</i>プロパティを<code>Alternate</code>に設定して         " +
         "<i>Pattern</i>プロパティをすべての変数名が一致する         " +
         "正規表現(JDK 1.4の<code>java.util.regex.Pattern        </code>クラスでサポートされているのと同じ)に設定します。"
        },
        {"rule.constructor-method-name.description",
         "クラスと同じ名前を付けたメソッドはコンストラクタとみなされますが、         " +
         "そうでない場合でも、コンストラクタと混同される可能性があります。"
        },

        // rule tips
        {"rule.unconventional-class-name.tip",
         "クラス名の最初の文字は大文字にする必要があります"},
        {"rule.unconventional-class-name-pattern.tip",
         "クラス名はパターンと一致する必要があります"},
        {"rule.unconventional-constant-name.tip",
         "定数名はすべて大文字である必要があります"},
        {"rule.unconventional-constant-name-pattern.tip",
         "定数名はパターンと一致する必要があります"},
        {"rule.unconventional-field-name.tip",
         "フィールド名の最初の文字は小文字にする必要があります"},
        {"rule.unconventional-field-name-pattern.tip",
         "フィールド名はパターンと一致する必要があります"},
        {"rule.unconventional-interface-name.tip",
         "インタフェース名の最初の文字は大文字にする必要があります"},
        {"rule.unconventional-interface-name-pattern.tip",
         "インタフェース名はパターンと一致する必要があります"},
        {"rule.unconventional-method-name.tip",
         "メソッド名の最初の文字は小文字にする必要があります"},
        {"rule.unconventional-method-name-pattern.tip",
         "メソッド名はパターンと一致する必要があります"},
        {"rule.unconventional-parameter-name.tip",
         "パラメータ名の最初の文字は小文字にする必要があります"},
        {"rule.unconventional-parameter-name-pattern.tip",
         "パラメータ名はパターンと一致する必要があります"},
        {"rule.unconventional-variable-name.tip",
         "変数名の最初の文字は小文字にする必要があります"},
        {"rule.unconventional-variable-name-pattern.tip",
         "変数名はパターンと一致する必要があります"},
        {"rule.constructor-method-name.tip",
         "コンストラクタとみなされるメソッド名"},

        // rule messages
        {"rule.unconventional-class-name.message",
         "クラス名{0}の最初の文字は大文字にする必要があります"},
        {"rule.unconventional-class-name-pattern.message",
         "クラス名{0}はパターン\"{1}\"と一致する必要があります"},
        {"rule.unconventional-constant-name.message",
         "定数名{0}はすべて大文字である必要があります。"},
        {"rule.unconventional-constant-name-pattern.message",
         "定数名{0}はパターン\"{1}\"と一致する必要があります"},
        {"rule.unconventional-field-name.message",
         "フィールド名{0}の最初の文字は小文字にする必要があります"},
        {"rule.unconventional-field-name-pattern.message",
         "フィールド名{0}はパターン\"{1}\"と一致する必要があります"},
        {"rule.unconventional-interface-name.message",
         "インタフェース名{0}の最初の文字は大文字にする必要があります。"},
        {"rule.unconventional-interface-name-pattern.message",
         "インタフェース名{0}はパターン\"{1}\"と一致する必要があります"},
        {"rule.unconventional-method-name.message",
         "メソッド名{0}の最初の文字は小文字にする必要があります"},
        {"rule.unconventional-method-name-pattern.message",
         "メソッド名{0}はパターン\"{1}\"と一致する必要があります"},
        {"rule.unconventional-parameter-name.message",
         "パラメータ名{0}の最初の文字は小文字にする必要があります"},
        {"rule.unconventional-parameter-name-pattern.message",
         "パラメータ名{0}はパターン\"{1}\"と一致する必要があります"},
        {"rule.unconventional-variable-name.message",
         "変数名{0}では大小文字を両方使用し、最初の文字は小文字にする必要があります"},
        {"rule.unconventional-variable-name-pattern.message",
         "変数名{0}はパターン\"{1}\"と一致する必要があります"},
        {"rule.constructor-method-name.message",
         "メソッド{0}には、コンストラクタとみなされる名前が付けられています"},

        // rule references
        {"rule.unconventional-class-name.reference",
         "JLS 6.8.2"},
        {"rule.unconventional-constant-name.reference",
         "JLS 6.8.6"},
        {"rule.unconventional-field-name.reference",
         "JLS 6.8.4"},
        {"rule.unconventional-interface-name.reference",
         "JLS 6.8.2"},
        {"rule.unconventional-method-name.reference",
         "JLS 6.8.3"},
        {"rule.unconventional-parameter-name.reference",
         "JLS 6.8.6"},
        {"rule.unconventional-variable-name.reference",
         "JLS 6.8.6"},

        // rule options
        {"rule.unconventional-class-name.convention.label",
         "規則"},
        {"rule.unconventional-class-name.pattern.label",
         "パターン"},
        {"rule.unconventional-class-name-pattern.default",
         "[^\\p{Ll}].*"},
        {"rule.unconventional-constant-name.convention.label",
         "規則"},
        {"rule.unconventional-constant-name.pattern.label",
         "パターン"},
        {"rule.unconventional-constant-name-pattern.default",
         "[^\\p{Ll}]+"},
        {"rule.unconventional-field-name.convention.label",
         "規則"},
        {"rule.unconventional-field-name.pattern.label",
         "パターン"},
        {"rule.unconventional-field-name-pattern.default",
         "[^\\p{Lu}].*"},
        {"rule.unconventional-interface-name.convention.label",
         "規則"},
        {"rule.unconventional-interface-name.pattern.label",
         "パターン"},
        {"rule.unconventional-interface-name-pattern.default",
         "[^\\p{Ll}].*"},
        {"rule.unconventional-method-name.convention.label",
         "規則"},
        {"rule.unconventional-method-name.pattern.label",
         "パターン"},
        {"rule.unconventional-method-name-pattern.default",
         "[^\\p{Lu}].*"},
        {"rule.unconventional-parameter-name.convention.label",
         "規則"},
        {"rule.unconventional-parameter-name.pattern.label",
         "パターン"},
        {"rule.unconventional-parameter-name-pattern.default",
         "[^\\p{Lu}].*"},
        {"rule.unconventional-variable-name.convention.label",
         "規則"},
        {"rule.unconventional-variable-name.pattern.label",
         "パターン"},
        {"rule.unconventional-variable-name-pattern.default",
         "[^\\p{Lu}].*"},
    };
}
