/*
 * Default endpoint that the client registers with ReceivedHandler. It tracks connection state from
 * the connect and disconnect callbacks and writes outgoing Strings to the channel set by
 * SocketNettyClient, while received messages are only logged. connected is volatile because Netty
 * I/O threads change it while sender threads read it.
 */
package net.drarara.vas.sms.socket.netty;

import net.drarara.vas.sms.socket.netty.listener.ConnectListener;
import net.drarara.vas.sms.socket.netty.listener.ReceiveListener;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleSendReceiveManager implements SendReceiveManager,
		ReceiveListener, ConnectListener {

	protected final transient Logger logger = LoggerFactory.getLogger(this
			.getClass());

	private Channel channel;

	private volatile boolean connected = false;

	@Override
	public void onReceiver(String message) {
		logger.info("接收到消息：{}", message);
	}

	@Override
	public synchronized boolean send(String message) {
		// true means the write was queued on the asynchronous channel, not that it was delivered.
		// false covers no connection, no channel and a channel that is not writable.
		if (connected && channel != null && channel.isWritable()) {
			channel.write(message);
			return true;
		}
		logger.info(connected ? "通道不可写！" : "尚未建立连接！");
		return false;
	}

	public synchronized void setChannel(Channel channel) {
		this.channel = channel;
	}

	@Override
	public void onReceiver(ChannelHandlerContext ctx, String message) {
		onReceiver(message);
	}

	@Override
	public void onConnected(ChannelHandlerContext ctx) {
		connected = true;
	}

	@Override
	public void onDisconnected(ChannelHandlerContext ctx) {
		connected = false;
	}

}
