/*
 * Last upstream handler in the client pipeline. It fans each decoded String out to every
 * registered ReceiveListener, and each connect or disconnect event out to every ConnectListener,
 * in registration order. Marked Sharable, so one instance can sit in several pipelines, where its
 * unsynchronized LinkedList listener collections are shared by all of them.
 */
package net.drarara.vas.sms.socket.netty;

import java.util.Collection;
import java.util.LinkedList;

import net.drarara.vas.sms.socket.netty.listener.ConnectListener;
import net.drarara.vas.sms.socket.netty.listener.ReceiveListener;

import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ChannelHandler.Sharable
public class ReceivedHandler extends SimpleChannelUpstreamHandler {

	protected final transient Logger logger = LoggerFactory
			.getLogger(this.getClass());

	/**
	 * 收到消息后触发的处理类集合
	 */
	protected Collection<ReceiveListener> receiveListeners = new LinkedList<ReceiveListener>();

	/**
	 * 连接完成后的处理
	 */
	protected Collection<ConnectListener> connectListeners = new LinkedList<ConnectListener>();

	/**
	 * 添加收到消息后需要处理的接口
	 * 
	 * @param lis
	 */
	public void addReceiveListener(ReceiveListener lis) {

		// Duplicates are kept, so a listener added twice is called twice per message.
		receiveListeners.add(lis);
	}

	/**
	 * 添加连接状态变化时需要处理的接口
	 * 
	 * @param lis
	 */
	public void addConnectListener(ConnectListener lis) {

		connectListeners.add(lis);
	}

	/**
	 * Any pipeline exception is logged and closes the channel, and closing a connected channel
	 * fires channelDisconnected, so connect listeners see the drop.
	 */
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
		logger.warn(null, e.getCause());
		e.getChannel().close();
	}

	/**
	 * 收到消息触发的动作
	 */
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e)
			throws Exception {
		Object messageObject = e.getMessage();
		// Only Strings are dispatched, which is what PackageDecoder emits. Any other object is
		// logged and dropped.
		if (messageObject instanceof String) {
			// A listener that throws stops the remaining listeners, and the exception reaches
			// exceptionCaught, which closes the channel.
			for (ReceiveListener lis : receiveListeners) {
				lis.onReceiver(ctx, (String) messageObject);
			}
		} else {
			logger.warn("未知消息类型，只能处理String对象类型消息：{}", messageObject);
		}
	}

	/**
	 * 连接建立成功
	 */
	@Override
	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
		logger.info("连接成功:" + e.getChannel());
		for (ConnectListener lis : connectListeners) {
			lis.onConnected(ctx);
		}

	}

	@Override
	public void channelDisconnected(ChannelHandlerContext ctx,
			ChannelStateEvent e) throws Exception {
		logger.info("断开连接" + e.getChannel());
		for (ConnectListener lis : connectListeners) {
			lis.onDisconnected(ctx);
		}
	}
}
