/*
 * Sets one property on a captured Channel for each accepted value. Kind 0 treats the value as an
 * Epg and stores it as the channel's data, and any other kind treats it as a logo string.
 */
package app.tv.adapter;

import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Epg;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class ChannelConsumer implements Consumer {
    public final int kind;
    public final Channel channel;

    public ChannelConsumer(Channel channel, int i) {
        this.kind = i;
        this.channel = channel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.channel.setData((Epg) obj);
                return;
            default:
                this.channel.setLogo((String) obj);
                return;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
