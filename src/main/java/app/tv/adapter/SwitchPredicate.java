/*
 * Gathers twenty-nine numbered tests plus a default into one Predicate selected by an int. They
 * serve as stream filters over strings, groups, guide channels, HTML nodes, stack frames and JSON
 * objects. The only field is the final kind, so one instance can be reused across streams. Kind 19
 * is the one test that builds its own stream, filtering with kind 12 and matching with kind 20.
 */
package app.tv.adapter;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import android.text.TextUtils;

import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Tv;

import extractor.AudioItem;
import json.ValueObject;
import extractor.ItemSource;
import source.SourceEntry;
import util.Checks;

import j$.util.Collection$_EL;
import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.Map;
import java.util.function.Predicate;

public final class SwitchPredicate implements Predicate {
    /**
     * Fixes which test runs; any value outside 0 to 28 falls to the Age-restricted check.
     */
    public final int kind;

    public SwitchPredicate(int i) {
        this.kind = i;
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
            case 4:
                return Predicate$_CC.$default$negate(this);
            case 5:
                return Predicate$_CC.$default$negate(this);
            case 6:
                return Predicate$_CC.$default$negate(this);
            case 7:
                return Predicate$_CC.$default$negate(this);
            case 8:
                return Predicate$_CC.$default$negate(this);
            case 9:
                return Predicate$_CC.$default$negate(this);
            case 10:
                return Predicate$_CC.$default$negate(this);
            case 11:
                return Predicate$_CC.$default$negate(this);
            case 12:
                return Predicate$_CC.$default$negate(this);
            case 13:
                return Predicate$_CC.$default$negate(this);
            case 14:
                return Predicate$_CC.$default$negate(this);
            case 15:
                return Predicate$_CC.$default$negate(this);
            case 16:
                return Predicate$_CC.$default$negate(this);
            case 17:
                return Predicate$_CC.$default$negate(this);
            case 18:
                return Predicate$_CC.$default$negate(this);
            case 19:
                return Predicate$_CC.$default$negate(this);
            case 20:
                return Predicate$_CC.$default$negate(this);
            case 21:
                return Predicate$_CC.$default$negate(this);
            case 22:
                return Predicate$_CC.$default$negate(this);
            case 23:
                return Predicate$_CC.$default$negate(this);
            case 24:
                return Predicate$_CC.$default$negate(this);
            case 25:
                return Predicate$_CC.$default$negate(this);
            case 26:
                return Predicate$_CC.$default$negate(this);
            case 27:
                return Predicate$_CC.$default$negate(this);
            case 28:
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
                // Kinds 0, 1 and 8 are the same test and throw NullPointerException on a null
                // string, whereas kind 7 uses TextUtils.isEmpty and returns false for null.
                return !((String) obj).isEmpty();
            case 1:
                return !((String) obj).isEmpty();
            case 2:
                // EpgLoader uses this kind to keep only guide channels with a src before recording
                // logos.
                return ((Tv.Channel) obj).hasSrc();
            case 3:
                return !((Group) obj).isKeep();
            case 4:
                return ((Node) obj) instanceof TextNode;
            case 5:
                return ((Group) obj).isEmpty();
            case 6:
                return ((Site) obj).isSearchable();
            case 7:
                return !TextUtils.isEmpty((String) obj);
            case 8:
                return !((String) obj).isEmpty();
            case 9:
                String str = (String) obj;
                // Accepts a non-empty string that does not contain the escaped character.
                return !str.isEmpty() && !str.contains("\u5b63");
            case 10:
                // Zero and negative values fail.
                return ((Long) obj).longValue() > 0;
            case 11:
                StackTraceElement stackTraceElement = (StackTraceElement) obj;
                // Matches a frame by class and method name, both ignoring case.
                return "org.chromium.base.buildinfo".equalsIgnoreCase(stackTraceElement.getClassName()) && "getall".equalsIgnoreCase(stackTraceElement.getMethodName());
            case 12:
                return obj instanceof ValueObject;
            case 13:
                return ((Map.Entry) obj).getValue() instanceof ValueObject;
            case 14:
                // Rejects only an entry whose name is exactly dash; any other name, including
                // null, passes.
                return !"dash".equals(((SourceEntry) obj).name);
            case 15:
                return !Checks.isNullOrEmpty(((ValueObject) obj).getString("path", null));
            case 16:
                // The instanceof check comes first, so non-object inputs return false instead of
                // failing the cast.
                return obj instanceof ValueObject && ((ValueObject) obj).containsKey("singleActionEmergencySupportRenderer");
            case 17:
                return !Checks.isNullOrEmpty(((ValueObject) obj).getString("url", null));
            case 18:
                return !Checks.isNullOrEmpty((String) obj);
            case 19:
                // Walks element.type.imageType.image.sources and keeps only object entries via
                // kind 12. Each is mapped with MappingFunction(27), and the test passes when any
                // result satisfies kind 20; an empty sources array gives false.
                return Collection$_EL.stream(((ValueObject) obj).getObject("element").getObject("type").getObject("imageType").getObject("image").getArray("sources")).filter(new SwitchPredicate(12)).map(new MappingFunction(27)).anyMatch(new SwitchPredicate(20));
            case 20:
                String imageName = ((ValueObject) obj).getObject("clientResource").getString("imageName", null);
                // A missing imageName reads as null and matches none of the three names, so it
                // fails.
                return "CHECK_CIRCLE_FILLED".equals(imageName) || "AUDIO_BADGE".equals(imageName) || "MUSIC_FILLED".equals(imageName);
            case 21:
                return ((ValueObject) obj).containsKey("thumbnailOverlayBadgeViewModel");
            case 22:
                return ((ValueObject) obj).containsKey("thumbnailBadgeViewModel");
            case 23:
                // Passes when either container key is present.
                return ((ValueObject) obj).containsKey("playlistVideoListRenderer") || ((ValueObject) obj).containsKey("richGridRenderer");
            case 24:
                // Kinds 24 and 25 are the same test.
                return !Checks.isNullOrEmpty((ValueObject) obj);
            case 25:
                return !Checks.isNullOrEmpty((ValueObject) obj);
            case 26:
                // Kinds 26 and 27 reject only null.
                return Objects.nonNull((ItemSource) obj);
            case 27:
                return Objects.nonNull((AudioItem) obj);
            case 28:
                // Compares the panel identifier exactly; a missing identifier reads as null and
                // fails.
                return "engagement-panel-macro-markers-description-chapters".equals(((ValueObject) obj).getObject("engagementPanelSectionListRenderer").getString("panelIdentifier", null));
            default:
                // Any other kind checks for the literal Age-restricted text, case-sensitively.
                return ((String) obj).contains("Age-restricted");
        }
    }
}
