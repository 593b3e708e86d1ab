/*
 * Exercises HttpPostTools against a fresh VasPlatformStub for each test, holding account demo with
 * password secret. A correctly signed command must succeed whichever way it is posted, and a
 * wrongly signed one must get PASSWORD_ERROR. A post to a port with nothing listening must either
 * throw or, once told not to, return a reply with UNKOW_ERROR.
 */
package net.drarara.vas.sms.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.ServerSocket;

import net.drarara.vas.sms.protocol.MessageUtils;
import net.drarara.vas.sms.protocol.VasErrorCode;
import net.drarara.vas.sms.protocol.command.MtCommand;
import net.drarara.vas.sms.protocol.command.ResponseCommand;
import net.drarara.vas.sms.protocol.command.body.MtCommandBody;
import net.drarara.vas.sms.protocol.iface.HttpPostService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vasplatform.VasPlatformStub;

public class HttpPostToolsTest {

	private VasPlatformStub platform;
	private String url;

	@Before
	public void startPlatform() throws Exception {
		platform = new VasPlatformStub("demo", "secret", 0, 0);
		url = "http://127.0.0.1:" + platform.getHttpPort() + "/";
	}

	@After
	public void stopPlatform() throws Exception {
		platform.stop();
	}

	/**
	 * Shared with SocketNettyClientTest. The digest uses the nonce and createTime already on the
	 * command, so the platform can recompute it from the JSON; any password but "secret" gives a
	 * digest VasPlatformStub rejects.
	 */
	public static MtCommand signedCommand(String password) {
		MtCommandBody body = new MtCommandBody();
		body.setMobiles(new String[] { "13800000000" });
		body.setContent("验证码 1234");
		MtCommand command = MtCommand.createMessage(null);
		command.setBody(body);
		command.setUsername("demo");
		command.setNonce(WSSEUtils.radomNonce(16));
		command.setPassword(WSSEUtils.createPasswordDigest(password, command.getNonce(), command.getCreateTime()));
		return command;
	}

	/**
	 * The reply text becomes the assertion message, and the commandId must be echoed from the
	 * request.
	 */
	private static void assertReply(int code, MtCommand command, String reply) {
		ResponseCommand response = MessageUtils.createResponseMessage(MessageUtils.createJsonObject(reply), null);
		assertEquals(reply, code, response.getCode());
		assertEquals(command.getCommandId(), response.getCommandId());
	}

	@Test
	public void postsSignedCommandsAsBodyOrFormFields() {
		HttpPostTools tools = new HttpPostTools();
		MtCommand command = signedCommand("secret");
		// Both values of the third argument must succeed, since VasPlatformStub accepts a JSON
		// body and form-encoded fields alike.
		assertReply(VasErrorCode.SUCCESS, command, tools.submitJsonData(command.toJsonString(), url, false));
		assertReply(VasErrorCode.SUCCESS, command, tools.submitJsonData(command.toJsonString(), url, true));
		MtCommand wrong = signedCommand("guess");
		assertReply(VasErrorCode.PASSWORD_ERROR, wrong, tools.submitJsonData(wrong.toJsonString(), url, true));

		tools.setReqUrl(url);
		HttpPostService service = tools;
		assertReply(VasErrorCode.SUCCESS, command, service.submitJsonData(command));
	}

	@Test
	public void failedPostThrowsOrRepliesCode99() throws Exception {
		int closedPort;
		// Binding port 0 and closing at once gives a port that very likely has no listener when
		// the post is made.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		HttpPostTools tools = new HttpPostTools();
		tools.setReqUrl("http://127.0.0.1:" + closedPort + "/");
		MtCommand command = signedCommand("secret");
		try {
			tools.submitJsonData(command);
			fail();
		} catch (RuntimeException e) {
			// default: the IOException is rethrown
		}
		tools.setThrowExceptionWhenFailed(false);
		String reply = tools.submitJsonData(command);
		assertEquals(VasErrorCode.UNKOW_ERROR, MessageUtils.createResponseMessage(MessageUtils.createJsonObject(reply), null).getCode());
	}
}
