/*
 * Resolves channels through a shared map from name to Channel: kind 0 turns a Tv.Channel into an
 * Optional of the first matching Channel, and any other kind looks a string straight up in the
 * map.
 */
package app.tv.adapter;

import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Tv;

import j$.util.Collection$_EL;
import j$.util.function.Function$_CC;

import java.util.Map;
import java.util.function.Function;

public final class ChannelLookup implements Function {
    /**
     * 0 selects the display-name search; any other value performs a plain map get.
     */
    public final int kind;
    public final Map map;

    public ChannelLookup(Map map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                // Finds the first display name that is a key of the map and looks its channel up.
                Tv.Channel channel = (Tv.Channel) o;
                // Each display name becomes its text, must pass SwitchPredicate(1) and
                // MatchPredicate, and findFirst keeps the earliest survivor, so with names A and B
                // both present the lookup uses A; no match gives an empty Optional.
                return Collection$_EL.stream(channel.getDisplayName()).map(new MappingFunction(2)).filter(new SwitchPredicate(1))
                        .filter(new MatchPredicate(0, map)).findFirst().map(new ChannelLookup(map, 1));
            }
            default:
                // Yields null when the string is not a key of the map.
                return (Channel) this.map.get((String) o);
        }
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
