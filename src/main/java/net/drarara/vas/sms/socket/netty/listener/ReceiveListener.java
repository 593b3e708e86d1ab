package net.drarara.vas.sms.socket.netty.listener;

import org.jboss.netty.channel.ChannelHandlerContext;

/**
 * 处理接收数据包事件
 *
 */
public interface ReceiveListener {

  /**
   * 接收数据
   */
  void onReceiver(ChannelHandlerContext ctx, String fromMsg);
}
