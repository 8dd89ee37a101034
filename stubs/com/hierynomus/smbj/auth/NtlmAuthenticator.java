// Stand-in for the SMB library's NTLM authenticator: its flag filter.
package com.hierynomus.smbj.auth;

import com.hierynomus.ntlm.messages.NtlmChallenge;
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;

public class NtlmAuthenticator {

    // True for a client flag the server's challenge does not offer (to be removed).
    public static boolean a(NtlmChallenge challenge, NtlmNegotiateFlag flag) {
        return !challenge.getNegotiateFlags().contains(flag);
    }
}
