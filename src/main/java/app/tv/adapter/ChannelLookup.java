package app.tv.adapter;

import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Tv;

import j$.util.Collection$_EL;
import j$.util.Optional;
import j$.util.function.Function$_CC;
import j$.util.stream.Stream;

import java.util.Map;
import java.util.function.Function;

/**
 * Kind 0 maps a Tv.Channel to an Optional of the matching Channel. Other kinds look a String key
 * up in the map directly.
 */
public final class ChannelLookup implements Function {
    public final int kind;
    public final Map map;

    public ChannelLookup(Map map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Function andThen(Function function) {
        int kind = this.kind;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                // Finds the first display name that is a key of the map and looks its channel up.
                Tv.Channel channel = (Tv.Channel) o;
                Stream stream = Collection$_EL.stream(channel.getDisplayName());
                MappingFunction function = new MappingFunction(2);
                Stream stream2 = stream.map(function);
                SwitchPredicate predicate = new SwitchPredicate(1);
                Stream stream3 = stream2.filter(predicate);
                Map map = this.map;
                MatchPredicate predicate2 = new MatchPredicate(0, map);
                Stream stream4 = stream3.filter(predicate2);
                ChannelLookup channelLookup = new ChannelLookup(map, 1);
                // findFirst lets the order of display names decide which one wins when several
                // match. No match gives an empty Optional.
                Optional first = stream4.findFirst();
                Optional optional = first.map(channelLookup);
                return optional;
            }
            default:
                // A key that is absent gives null. Input that is not a String throws
                // ClassCastException.
                return (Channel) this.map.get((String) o);
        }
    }

    public final Function compose(Function function) {
        int kind = this.kind;
        return Function$_CC.$default$compose(this, function);
    }
}
