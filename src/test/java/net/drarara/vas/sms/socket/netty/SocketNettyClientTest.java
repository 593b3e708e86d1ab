/*
 * Runs SocketNettyClient against a VasPlatformStub on loopback. One test configures the client
 * with charset setters and another with a caller-built handler map. Either way, a signed command
 * sent after connecting must come back with its commandId and code 0. A third test pins the frame
 * format, a 4-byte length followed by the text, through Netty's embedders without any socket.
 */
package net.drarara.vas.sms.socket.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.drarara.vas.sms.protocol.CommandIdGenerator;
import net.drarara.vas.sms.protocol.command.MtCommand;
import net.drarara.vas.sms.tools.HttpPostToolsTest;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.handler.codec.embedder.CodecEmbedderException;
import org.jboss.netty.handler.codec.embedder.DecoderEmbedder;
import org.jboss.netty.handler.codec.embedder.EncoderEmbedder;
import org.jboss.netty.handler.codec.frame.CorruptedFrameException;
import org.junit.Test;

import vasplatform.VasPlatformStub;

public class SocketNettyClientTest {

	@Test
	public void sendsOnceConnectedAndHandsRepliesToListeners() throws Exception {
		VasPlatformStub platform = new VasPlatformStub("demo", "secret", 0, 0);
		SocketNettyClient client = new SocketNettyClient("127.0.0.1", platform.getTcpPort());
		client.setEncodeCharset("UTF-8");
		client.setDecodeCharset("UTF-8");
		BlockingQueue<String> replies = new LinkedBlockingQueue<String>();
		// The listener only queues each reply; the test thread takes it with a timed poll.
		client.addReceiveListener((ctx, message) -> replies.add(message));
		sendAndAwaitReply(platform, client, replies);
	}

	@Test
	public void handlerMapClientSendsOnceConnected() throws Exception {
		VasPlatformStub platform = new VasPlatformStub("demo", "secret", 0, 0);
		BlockingQueue<String> replies = new LinkedBlockingQueue<String>();
		ReceivedHandler receivedHandler = new ReceivedHandler();
		receivedHandler.addReceiveListener((ctx, message) -> replies.add(message));
		PackageDecoder utf8Decoder = new PackageDecoder();
		utf8Decoder.setCharset("UTF-8");
		PackageEncoder utf8Encoder = new PackageEncoder();
		utf8Encoder.setCharset("UTF-8");
		// LinkedHashMap keeps insertion order: encoder, decoder, then received. This map takes the
		// place of the charset setters, so each codec gets UTF-8 directly.
		Map<String, ChannelHandler> handlers = new LinkedHashMap<String, ChannelHandler>();
		handlers.put("encoder", utf8Encoder);
		handlers.put("decoder", utf8Decoder);
		handlers.put("received", receivedHandler);
		sendAndAwaitReply(platform, new SocketNettyClient("127.0.0.1", platform.getTcpPort(), handlers), replies);
	}

	private static void sendAndAwaitReply(VasPlatformStub platform, SocketNettyClient client,
			BlockingQueue<String> replies) throws Exception {
		// A Chinese commandId comes back in the reply, so it crosses UTF-8 both ways.
		MtCommand command = HttpPostToolsTest.signedCommand("secret");
		command.setCommandId(CommandIdGenerator.nextValue("短信"));
		try {
			// Before connectServer, send returns false rather than throwing.
			assertFalse(client.getSendReceiveManager().send(command.toJsonString()));
			client.connectServer();
			long deadline = System.currentTimeMillis() + 5000;
			// connectServer can return before the client is connected, so send is retried every 20
			// ms until it returns true; the test fails after five seconds.
			while (!client.getSendReceiveManager().send(command.toJsonString())) {
				assertTrue("not connected", System.currentTimeMillis() < deadline);
				Thread.sleep(20);
			}
			// Waits at most five seconds for the reply. VasPlatformStub echoes the commandId and
			// answers code 0 only for a digest made with the right password.
			JSONObject reply = JSONObject.parseObject(replies.poll(5, TimeUnit.SECONDS));
			assertEquals(command.getCommandId(), reply.getString("commandId"));
			assertEquals(0, reply.getIntValue("code"));
		} finally {
			client.close();
			platform.stop();
		}
	}

	@Test
	public void framesAreLengthThenText() {
		EncoderEmbedder<ChannelBuffer> encoder = new EncoderEmbedder<ChannelBuffer>(new PackageEncoder());
		PackageDecoder utf8Decoder = new PackageDecoder();
		utf8Decoder.setCharset("UTF-8");
		DecoderEmbedder<String> decoder = new DecoderEmbedder<String>(utf8Decoder);
		byte[] text = "回执 ok".getBytes(StandardCharsets.UTF_8);
		ChannelBuffer frame = ChannelBuffers.buffer(4 + text.length);
		frame.writeInt(text.length);
		frame.writeBytes(text);

		// "回执 ok" is 9 UTF-8 bytes (3 + 3 + 1 + 1 + 1), so the frame is 13 bytes. The first 6
		// bytes hold the length and only 2 text bytes, so the decoder must wait and yield nothing.
		decoder.offer(frame.slice(0, 6));
		assertNull(decoder.poll());
		decoder.offer(frame.slice(6, frame.readableBytes() - 6));
		assertEquals("回执 ok", decoder.poll());
		// an empty frame decodes to "" and does not hold up the frame after it
		decoder.offer(ChannelBuffers.wrappedBuffer(ChannelBuffers.wrappedBuffer(new byte[4]), frame));
		assertEquals("", decoder.poll());
		assertEquals("回执 ok", decoder.poll());

		encoder.offer("ok");
		ChannelBuffer encoded = encoder.poll();
		// readInt consumes the length prefix, 2 for the two bytes of "ok", so toString sees only
		// the text.
		assertEquals(2, encoded.readInt());
		assertEquals("ok", encoded.toString(StandardCharsets.UTF_8));

		try {
			// The first four bytes read as a signed big-endian int give -2, a negative length,
			// which the decoder rejects; the embedder wraps that CorruptedFrameException in a
			// CodecEmbedderException.
			decoder.offer(ChannelBuffers.wrappedBuffer(new byte[] { -1, -1, -1, -2, 'x' }));
			fail();
		} catch (CodecEmbedderException e) {
			assertTrue(e.getCause() instanceof CorruptedFrameException);
		}
	}
}
