/*
 * BinaryOperator that merges two values colliding under one key, returning one of them unchanged
 * according to kind.
 */
package app.tv.adapter;

import com.fongmi.android.tv.bean.Channel;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

// Merge function for duplicate keys: kind 0 keeps the first value, otherwise the second.
public final class ChannelMerger implements BinaryOperator {
    public final int kind;

    public ChannelMerger(int kind) {
        this.kind = kind;
    }

    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object o, Object o2) {
        switch (kind) {
            case 0: {
                // Returns the first argument, so the earlier Channel for a key survives and later
                // ones are dropped.
                return (Channel) o;
            }
            default: {
                // Returns the second argument as a String, so the latest value for a key wins; a
                // non-String second value throws ClassCastException.
                return (String) o2;
            }
        }
    }
}
