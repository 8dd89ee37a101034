/*
 * Bundles five one-argument tests into one Predicate selected by an int, each checking the input
 * against a single captured operand. The tests are key presence in a map, a channel name in a set,
 * an NTLM flag against a challenge, whether a package is installed, and whether a URL host starts
 * with the input.
 */
package app.tv.adapter;

import android.content.pm.PackageManager;

import com.fongmi.android.tv.bean.Channel;
import com.hierynomus.ntlm.messages.NtlmChallenge;
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;
import com.hierynomus.smbj.auth.NtlmAuthenticator;

import j$.util.function.Predicate$_CC;

import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class MatchPredicate implements Predicate {
    public final Object operand;
    public final int kind;

    /**
     * The operand must match the type the chosen kind casts it to, or test throws
     * ClassCastException.
     */
    public MatchPredicate(int i, Object obj) {
        this.kind = i;
        this.operand = obj;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        // Every kind gets the same library default negation.
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            case 3:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Map) this.operand).containsKey((String) obj);
            case 1:
                return ((Set) this.operand).contains(((Channel) obj).getName());
            case 2:
                // Delegates directly to NtlmAuthenticator with the captured challenge and the
                // tested flag.
                return NtlmAuthenticator.a((NtlmChallenge) this.operand, (NtlmNegotiateFlag) obj);
            case 3:
                PackageManager packageManager = (PackageManager) this.operand;
                String packageName = (String) obj;
                boolean installed = false;
                // the package counts as installed when its info can be read
                try {
                    // The returned info is discarded and any exception gives false.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                    installed = true;
                } catch (Exception e) {
                }
                return installed;
            default:
                // A case-sensitive prefix check on the host only, so the port and path play no
                // part.
                return ((URL) this.operand).getHost().startsWith((String) obj);
        }
    }
}
