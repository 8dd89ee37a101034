package app.dispatch;

import com.fongmi.android.tv.bean.Live;

// The active live; ActionConsumer kind 2 marks each live against it.
public class ChannelStatus {
    public Live activated;
}
