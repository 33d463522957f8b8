/*
 * Plugin contract for paying through a named channel, reporting through ResultCallback.
 */
package com.game.base.pay;

import com.game.base.SdkPlugin;

public interface PayChannel extends SdkPlugin{
     void pay(String channelName, PayInfo info, ResultCallback cb);

}
