/*
 * Supplies the Korean texts for the IM reassociation configuration tool: the welcome screen, the
 * command-line usage help, and the error, warning and info lines for each step. The class holds a
 * single static table of key/text pairs, and getContents hands that table to the
 * ListResourceBundle machinery. Java's bundle lookup uses the _ko suffix to pick this class when
 * the requested locale is Korean. A key missing from this table is then searched for in the parent
 * bundle.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden, and ListResourceBundle builds its key lookup from what it
 * returns. So adding a text means adding a pair to the table below, under the same key the other
 * locale bundles use.
 */
public class IMCStr_ko extends ListResourceBundle
{
    /**
     * Returns the shared static array itself, not a copy. Every instance therefore sees the same
     * pairs, and writing into the returned array would change them for all callers.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is {key, text}, with a String key first, because ListResourceBundle reads the rows
     * in that order. The usage text is one string joined with + and split into lines by \n.
     * Several texts, such as IMC_BACKUP_F1, IMC_TYPE and IMC_RCONN, end in '=' or a space, so they
     * read as prefixes that anything shown after them must follow directly. $ORACLE_HOME and
     * <inst#> are plain characters, and getString returns them unexpanded.
     */
    static final Object[][] contents =
    {
        {"IMC_WELCOME_TITLE",  "시작"},

        { "IMC_WELCOME_DESC", "Oracle Internet Directory IM 재연관 구성 툴을 시작합니다. 이 툴은 IM 재연관 절차를 단순화합니다."},

        {"IMCONFIG_USAGE",     "사용법: IMCA -replicatype <유형 값> \n" +
                "           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n" +
                "           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n" +
                "           -mhost <HOST> -mport<PORT> -msudn <DN> \n" +
                "           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n" +
                "    -replicatype IM 복제 구성 유형: asr/ldapfanout \n" +
                "    -rhost       복제본 호스트 이름 \n" +
                "    -rport       복제본 포트 \n" +
                "    -rsudn       복제본 수퍼 유저 DN \n" +
                "    -rsupwd      복제본 수퍼 유저 암호 \n" +
                "    -rconnectstr 복제본의 DB 접속 문자열 \n" +
                "    -mhost       마스터/공급자 복제본 호스트 이름 \n" +
                "    -mport       마스터/공급자 복제본 포트 \n" +
                "    -msudn       마스터/공급자 복제본 수퍼 유저 DN \n" +
                "    -msupwd      마스터/공급자 복제본 수퍼 유저 암호 \n" +
                "    -orahome     ORACLE_HOME \n" +
                "    -help        사용법 표시 \n" },
        { "NO_ORAHOME", " * 오류 * 환경에서 ORACLE_HOME이 설정되지 않았습니다."},
        { "IMC_INITLDAP_F", " * 오류 * LDAPContext 초기화를 실패했습니다. "},
        { "IMC_COPYREP_F", " * 오류 * 소비자 복제본 인증서 복사를 실패했습니다."},
        { "IMC_BACKUP_F1", " * 오류 * 소비자 메타 데이터 백업을 실패했습니다. 오류와 함께 Remtool이 종료되었습니다. 자세한 내용은 '$ORACLE_HOME/ldap/log/remtool.log'를 확인하십시오. 종료 코드="},
        { "IMC_BACKUP_F2", " * 오류 * 소비자 메타 데이터 백업을 실패했습니다."},
        { "IMC_PSADDNODE_F1", " * 오류 * LDAP 복제 설정을 실패했습니다. 오류와 함께 Remtool이 종료되었습니다. 자세한 내용은 '$ORACLE_HOME/ldap/log/remtool.log'를 확인하십시오. 종료 코드="},
        { "IMC_PSADDNODE_F2", " * 오류 * LDAP 복제 설정을 실패했습니다."},
        { "IMC_SVRMODE_F", " * 오류 * 소비자 복제본 서버 모드(rw) 갱신을 실패했습니다."},
        { "IMC_BDASSSO_F", " * 오류 * DasUrlBase 및 SSO 백업을 실패했습니다."},
        { "IMC_RDASSSO_F", " * 오류 * DasUrlBase 및 SSO 복원을 실패했습니다."},
        { "IMC_BOOTSTRAP_F1", " * 오류 * 부트스트랩이 완료되지 않았습니다."},
        { "IMC_BOOTSTRAP_F2", " * 오류 * 부트스트랩을 실패했습니다."},
        { "IMC_SSL_F", " * 오류 * SSL 바인드를 실패했습니다."},
        { "IMC_BOOTSTRAP_F3", "* 오류 * 부트스트랩 시간이 너무 오래 걸립니다."},
        { "IMC_DECRYPT_F", "* 경고 * 해독을 실패했습니다. Clear text 암호가 사용되었습니다."},
        { "IMC_NONSSL_F", "* 경고 * 비SSL 바인드를 실패했습니다."},
        { "IMC_BDAS_F", " * 경고 * orcldasurlbase 가져오기를 실패했습니다."},
        { "IMC_BSSO_F", " * 경고 * SSO 항목 가져오기를 실패했습니다."},
        { "IMC_RDAS_F", " * 경고 * orcldasurlbase 복원을 실패했습니다."},
        { "IMC_RSSO_F", " * 경고 * SSO 항목 복원을 실패했습니다."},

        { "IMC_START", "\n\nIMConfig가 시작되었습니다.\n($ORACLE_HOME/ldap/log/imconfig.log)"},
        { "IMC_TYPE", " * 정보 * IM 구성 유형="},
        { "IMC_INITLDAP", " * 정보 * 다음에 대한 LDAPContext 초기화 중 "},
        { "IMC_INITLDAP_SUC", " * 정보 * LDAPContext가 성공적으로 초기화되었습니다."},
        { "IMC_COPYREP", " * 정보 * 공급자에 소비자 복제본 인증서 복사 중..."},
        { "IMC_COPYREP_SUC", " * 정보 * 공급자에 소비자 복제본 인증서를 성공적으로 복사 중"},
        { "IMC_BACKUP", " * 정보 * remtool을 사용하여 소비자 메타 데이터 백업 중..."},
        { "IMC_BACKUP_SUC", " * 정보 * 소비자 메타 데이터 백업이 성공적으로 완료되었습니다."},
        { "IMC_PSADDNODE", " * 정보 * remtool을 사용하여 LDAP 복제 설정 중..."},
        { "IMC_PSADDNODE_SUC", " * 정보 * LDAP 복제 설정이 성공적으로 완료되었습니다."},
        { "IMC_SVRMODE", " * 정보 * 소비자 복제본 서버 모드(rw) 갱신 중..."},
        { "IMC_SVRMODE_SUC", " * 정보 * 소비자 복제본 서버 모드가 읽기/쓰기 가능으로 성공적으로 갱신되었습니다."},
        { "IMC_BDASSSO", " * 정보 * DasUrlBase 및 SSO 백업 중..."},
        { "IMC_RDASSSO", " * 정보 * DasUrlBase 및 SSO 복원 중..."},
        { "IMC_BOOTSTRAP", " * 정보 * 부트스트랩 시작 중..."},
        { "IMC_BOOTSTRAP_OC", " * 정보 * 'cn=oraclecontext'의 부트스트랩이 완료되었습니다."},
        { "IMC_BOOTSTRAP_IN", " * 정보 * 부트스트랩 진행 중"},
        { "IMC_BOOTSTRAP_DONE", " * 정보 * 부트스트랩이 완료되었습니다."},
        { "IMC_BOOTSTRAP_INFO", "* 정보 * 부트스트랩에 대한 자세한 내용은 복제 서버 로그 $ORACLE_HOME/ldap/log/oidrepld<inst#>.log를 확인하십시오."},
        { "IMC_LDAP", " * 정보 * LDAP 기반 복제에 대한 IM 구성이 완료되었습니다."},
        { "IMC_ASR", " * 정보 * ASR 기반 복제에 대한 IM 구성이 완료되었습니다."},
        { "IMC_SSL", " * 정보 * SSL 바인드 시도 중..."},
        { "IMC_RDAS_SUC", " * 정보 * DAS orcldasurlbase가 성공적으로 복원되었습니다."},
        { "IMC_RSSO_SUC", " * 정보 * SSO 항목이 성공적으로 복원되었습니다."},
        { "IMC_RDAS_NF", " * 정보 * 복원할 DAS orcldasurlbase가 없습니다."},
        { "IMC_RSSO_NF", " * 정보 * 복원할 SSO 항목이 없습니다."},
        { "IMC_RCONN", " * 정보 * 복제본의 DB 접속 문자열="},
        {"IMC_PROCESS_START", " * 정보 * 다음에 대한 프로세스 시작"},
    };
}
