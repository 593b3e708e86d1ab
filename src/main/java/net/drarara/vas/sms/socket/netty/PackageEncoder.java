/*
 * Netty 3 encoder that writes the framing PackageDecoder reads: each outgoing String or
 * ChannelBuffer becomes a 4-byte big-endian length followed by the payload bytes. Strings are
 * encoded in the configured charset, which defaults to the platform charset until setCharset is
 * called.
 */
package net.drarara.vas.sms.socket.netty;

import java.nio.charset.Charset;

import org.apache.commons.lang3.StringUtils;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PackageEncoder extends OneToOneEncoder {

    protected final transient Logger logger = LoggerFactory.getLogger(this.getClass());

    private Charset charset = Charset.defaultCharset();

    /**
     * 设置编码格式，如 UTF-8/GBK/GB2312/GB18030
     * 
     * @param charset
     */
    public void setCharset(String charset) {
        if (StringUtils.isNotBlank(charset)) {
            this.charset = Charset.forName(charset);
        } else {
            this.charset = Charset.defaultCharset();
        }
    }

    @Override
    protected Object encode(ChannelHandlerContext ctx, Channel channel, Object msg) throws Exception {
        byte[] msgByte = null;
        if (msg instanceof String) {
            msgByte = ((String) msg).getBytes(charset);
        } else if (msg instanceof ChannelBuffer) {
            ChannelBuffer msgBuffer = (ChannelBuffer) msg;
            msgByte = new byte[msgBuffer.readableBytes()];
            // Reading copies the buffer's readable bytes and advances its reader index, consuming
            // them.
            msgBuffer.readBytes(msgByte);
        } else {
            logger.warn("未知消息，无法编码：{}", msg);
            // Other message types are logged and not encoded.
            return null;
        }
        // The prefix counts bytes, not characters: "短信" in UTF-8 is 6 bytes, so the prefix is 6.
        int msgLength = msgByte.length;
        logger.debug("发送给{}的消息(长度＝{})", channel.getRemoteAddress(), msgLength);

        byte[] lengthByte = int2byte(msgLength);
        // The buffer is sized for the 4-byte prefix plus the payload.
        ChannelBuffer cb = channel.getConfig().getBufferFactory().getBuffer(msgLength + 4);
        cb.writeBytes(lengthByte);
        cb.writeBytes(msgByte);
        return cb;
    }

    /**
     * Splits x most significant byte first. Example: 300 becomes {0, 0, 1, 44}, because 300 =
     * 1*256 + 44.
     */
    public static byte[] int2byte(int x) {
        byte[] by = new byte[4];

        by[0] = (byte) (x >> 24);
        by[1] = (byte) (x >> 16);
        by[2] = (byte) (x >> 8);
        by[3] = (byte) (x >> 0);
        return by;
    }
}
