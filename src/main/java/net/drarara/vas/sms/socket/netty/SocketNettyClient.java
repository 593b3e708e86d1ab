/*
 * Builds and drives a Netty 3 NIO client to one host and port. The handler map, in insertion
 * order, becomes each new channel's pipeline. The first constructor wires logging, the
 * length-prefix encoder and decoder, and ReceivedHandler, and registers the built-in
 * SimpleSendReceiveManager as both receive and connect listener. Callers set charsets and
 * listeners, call connectServer, then send through getSendReceiveManager. reconnectServer and
 * close release the bootstrap's resources.
 */
package net.drarara.vas.sms.socket.netty;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import net.drarara.vas.sms.socket.netty.listener.ReceiveListener;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.logging.LoggingHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SocketNettyClient {

	protected final transient Logger logger = LoggerFactory
			.getLogger(this.getClass());

	/**
	 * 服务器名称
	 */
	private String serverName;

	/**
	 * 服务器端口
	 */
	private int serverPort;

	private SimpleSendReceiveManager sendReceiveManager = new SimpleSendReceiveManager();

	/**
	 * Placeholder only: both constructors replace it.
	 */
	private Map<String, ChannelHandler> channelHandlers = Collections.emptyMap();

	private ClientBootstrap bootstrap;

	private ReceivedHandler receivedHandler = new ReceivedHandler();

	private PackageEncoder encoderHandler = new PackageEncoder();

	private PackageDecoder decoderHandler = new PackageDecoder();

	/**
	 * 仅构建一个客户端，便于起即用接口，其他功能请使用set方法
	 * @param serverName
	 * @param port
	 */
	public SocketNettyClient(String serverName, int port) {

		// The local map shadows the field, and insertion order is pipeline order. Inbound bytes
		// pass logger, then decoder, then receivedHandler, while writes pass the encoder, then the
		// logger, so the logger sees framed bytes both ways.
		Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<String, ChannelHandler>();
		channelHandlers.put("logger", new LoggingHandler());
		channelHandlers.put("encoderHandler", encoderHandler);
		channelHandlers.put("decoderHandler", decoderHandler);
		channelHandlers.put("receivedHandler", receivedHandler);

		this.serverName = serverName;
		this.serverPort = port;
		this.channelHandlers = channelHandlers;

		receivedHandler.addReceiveListener(sendReceiveManager);
		receivedHandler.addConnectListener(sendReceiveManager);
	}

	/**
	 * 设置编码格式，如 UTF-8/GBK/GB2312
	 * 
	 * @param charset
	 */
	public void setEncodeCharset(String charset) {
		this.encoderHandler.setCharset(charset);
	}

	/**
	 * 设置解码格式，如 UTF-8/GBK/GB2312
	 * 
	 * @param charset
	 */
	public void setDecodeCharset(String charset) {
		this.decoderHandler.setCharset(charset);
	}

	/**
	 * 收到消息触发的动作
	 * 
	 * @param lis
	 */
	public void addReceiveListener(ReceiveListener lis) {

		receivedHandler.addReceiveListener(lis);
	}

	/**
	 * With this constructor the private receivedHandler, encoderHandler and decoderHandler fields
	 * are not in the pipeline. So setEncodeCharset, setDecodeCharset and addReceiveListener do not
	 * affect traffic, and the manager receives only connect events.
	 */
	public SocketNettyClient(String serverName, int port,
			Map<String, ChannelHandler> channelHandlers) {
		this.serverName = serverName;
		this.serverPort = port;
		this.channelHandlers = channelHandlers;
		// Every ReceivedHandler found in the map gets the manager as a connect listener.
		for (ChannelHandler handler : channelHandlers.values()) {
			if (handler instanceof ReceivedHandler) {
				((ReceivedHandler) handler).addConnectListener(sendReceiveManager);
			}
		}
	}

	/**
	 * 连接服务器
	 */
	public final void connectServer() {

		// Each call creates fresh cached thread pools for boss and worker threads, which
		// releaseExternalResources later shuts down.
		bootstrap = new ClientBootstrap(new NioClientSocketChannelFactory(
				Executors.newCachedThreadPool(),
				Executors.newCachedThreadPool()));

		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			// Runs once per new channel and adds the same handler instances to each pipeline.
			public ChannelPipeline getPipeline() throws Exception {
				ChannelPipeline pipeline = Channels.pipeline();
				for (Map.Entry<String, ChannelHandler> entry : channelHandlers
						.entrySet())
					pipeline.addLast(entry.getKey(), entry.getValue());
				return pipeline;
			}
		});
		bootstrap.setOption("tcpNoDelay", true);
		bootstrap.setOption("keepAlive", true);
		// connect is asynchronous. The channel is handed over before the connection completes, so
		// send returns false until onConnected sets connected.
		ChannelFuture clientFuture = bootstrap.connect(new InetSocketAddress(
				serverName, serverPort));
		// setChannel is synchronized with send, so a send never sees a half-updated channel.
		sendReceiveManager.setChannel(clientFuture.getChannel());
	}
	
	public SendReceiveManager getSendReceiveManager() {
		return sendReceiveManager;
	}

	/**
	 * 重连服务器
	 */
	public final void reconnectServer() {
		try {
			// A failure while releasing is logged, and reconnecting proceeds anyway.
			releaseExternalResources();
		} catch (Exception e) {
			logger.warn(null, e);
		}
		connectServer();
	}

	/**
	 * 关闭socket连接
	 */
	private void releaseExternalResources() {
		if (bootstrap != null) {
			// Shuts down the thread pools behind the channel factory.
			bootstrap.releaseExternalResources();
		}
		// Clearing the field makes a repeated close, or a close before connecting, do nothing.
		bootstrap = null;
	}

	/**
	 * 提供给外部调用关闭连接方法
	 */
	public void close() {
		releaseExternalResources();
	}
}
