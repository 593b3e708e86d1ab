package net.drarara.vas.sms.socket.netty.listener;

import org.jboss.netty.channel.ChannelHandlerContext;

/**
 * 处理已连接上或连接断开事件
 *
 */
public interface ConnectListener {

  /**
   * 连接已建立时会被执行
   */
  void onConnected(ChannelHandlerContext ctx);


  /**
   * 删除此组件客户端时，将会执行此方法
   */
  void onDisconnected(ChannelHandlerContext ctx);

}
