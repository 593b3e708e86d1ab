/*
 * Netty 3 frame decoder that splits the inbound byte stream into messages, each a 4-byte length
 * read with readInt followed by that many payload bytes, and turns each payload into a String in a
 * configurable charset. FrameDecoder calls decode again as bytes arrive, and a null return means
 * wait for more.
 */
package net.drarara.vas.sms.socket.netty;

import java.nio.charset.Charset;

import org.apache.commons.lang3.StringUtils;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.CorruptedFrameException;
import org.jboss.netty.handler.codec.frame.FrameDecoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PackageDecoder extends FrameDecoder {

	protected final transient Logger logger = LoggerFactory.getLogger(this
			.getClass());

	private Charset charset = Charset.defaultCharset();

	@Override
	protected Object decode(ChannelHandlerContext ctx, Channel channel,
			ChannelBuffer buf) throws Exception {
		if (buf.readableBytes() < 4) {
			return null;
		}
		// Marks the position before the prefix so a partial frame can be rewound and read again
		// later.
		buf.markReaderIndex();

		int length = buf.readInt();
		if (length < 0) {
			// A negative length cannot be resynchronized, so every buffered byte is dropped before
			// throwing.
			buf.skipBytes(buf.readableBytes());
			throw new CorruptedFrameException("数据包长度无效：" + length);
		}
		// Example: prefix 10 with only 6 payload bytes buffered rewinds to the mark and waits.
		if (buf.readableBytes() < length) {
			buf.resetReaderIndex(); // 重置数据包位置
			return null;
		}
		byte[] resultByte = new byte[length];
		buf.readBytes(resultByte);
		String requestMessage = new String(resultByte, charset);
		logger.debug("接收到消息：" + requestMessage);
		return requestMessage;
	}

	/**
	 * 设置编码格式，如 UTF-8/GBK/GB2312
	 * 
	 * @param charset
	 */
	public void setCharset(String charset) {
		if (StringUtils.isNotBlank(charset)) {
			// Charset.forName throws for an unknown name, and a blank name falls back to the
			// platform default.
			this.charset = Charset.forName(charset);
		} else {
			this.charset = Charset.defaultCharset();
		}
	}
}
