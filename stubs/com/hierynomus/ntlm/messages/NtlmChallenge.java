// Stand-in for the SMB library's NTLM challenge message: the negotiate flags the server offers.
package com.hierynomus.ntlm.messages;

import java.util.Set;

public class NtlmChallenge {
    private final Set<NtlmNegotiateFlag> negotiateFlags;

    public NtlmChallenge(Set<NtlmNegotiateFlag> negotiateFlags) {
        this.negotiateFlags = negotiateFlags;
    }

    public Set<NtlmNegotiateFlag> getNegotiateFlags() {
        return negotiateFlags;
    }
}
