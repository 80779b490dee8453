/*
 * Member-area page paths that UrlUtils.classifyUrl treats as first-party when they appear on the
 * member host.
 */
package app.callbacks;

public enum MemberPage
{
    REGISTER_INPUT("/member/EPM00302APL.html"), 
    REGISTER_CONFIRM("/member/EPM00303APL.html"), 
    REGISTER_COMPLETE("/member/EPM00304APL.html"), 
    PASSWORD_REMINDER_INPUT("/member/EPM00400APL.html"), 
    PASSWORD_REMINDER_SEND_MAIL("/member/EPM00401APL.html"), 
    PASSWORD_REMINDER_NEW_INPUT("/member/EPM00402APL.html"), 
    PASSWORD_REMINDER_COMPLETE("/member/EPM00403APL.html"), 
    ID_REMINDER_INPUT("/member/EPM00500APL.html"), 
    ID_REMINDER_COMPLETE("/member/EPM00501APL.html"), 
    REGISTER_INPUT_EXIST_USER("/member/EPM00702APL.html"), 
    REGISTER_CONFIRM_EXIST_USER("/member/EPM00703APL.html"), 
    SMS_SEND("/member/EPM05400APL.html"), 
    AUTH_CODE_CONFIRM("/member/EPM05401APL.html");
    
    /**
     * Holds only the path, starting with a slash and with no host or query, because it is compared
     * for exact equality with Uri.getPath().
     */
    public final String path;
    
    private MemberPage(final String path) {
        this.path = path;
    }
}
