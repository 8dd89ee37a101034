/*
 * Three shared instances, created when the class loads; the fields are volatile and not final, so
 * other code can replace them.
 */
package app.dispatch;

import com.bumptech.glide.manager.u_2;

/**
 * Shared instances.
 */
public abstract class SharedDefaults {

    public static volatile ChannelStatus primary = new ChannelStatus();
    public static volatile SecondaryDefault secondary   = new SecondaryDefault();
    public static volatile u_2 tertiary  = new u_2(1);
}
