/*
 * Builds one MtCommand from the arguments, signs it, and delivers it twice to the same host. The
 * first delivery is an HTTP POST through the HttpPostService interface, and MessageUtils turns the
 * text reply into a ResponseCommand. The second sends the same object as a framed socket message,
 * so the commandId, nonce, createTime and digest are identical both times.
 */
package example;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.drarara.vas.sms.protocol.MessageUtils;
import net.drarara.vas.sms.protocol.command.MtCommand;
import net.drarara.vas.sms.protocol.command.ResponseCommand;
import net.drarara.vas.sms.protocol.command.body.MtCommandBody;
import net.drarara.vas.sms.protocol.iface.HttpPostService;
import net.drarara.vas.sms.socket.netty.SocketNettyClient;
import net.drarara.vas.sms.tools.HttpPostTools;
import net.drarara.vas.sms.tools.WSSEUtils;

/**
 * Sends one signed SMS request to a VAS platform over HTTP, then over the TCP socket client.
 * Arguments: host httpPort tcpPort username password content mobile...
 */
public class SendMtExample {

	public static void main(String[] args) throws Exception {
		String host = args[0];
		MtCommandBody body = new MtCommandBody();
		body.setContent(args[5]);
		// Every argument from index 6 on is a recipient; with only six arguments the array is
		// empty.
		body.setMobiles(Arrays.copyOfRange(args, 6, args.length));
		MtCommand command = MtCommand.createMessage(null);
		command.setBody(body);
		command.setUsername(args[3]);
		command.setNonce(WSSEUtils.radomNonce(16));
		// The digest covers the nonce and createTime already on the command, so it must come after
		// setNonce.
		command.setPassword(WSSEUtils.createPasswordDigest(args[4], command.getNonce(), command.getCreateTime()));

		HttpPostTools tools = new HttpPostTools();
		tools.setReqUrl("http://" + host + ":" + args[1] + "/");
		HttpPostService service = tools;
		String reply = service.submitJsonData(command);
		ResponseCommand response = MessageUtils.createResponseMessage(MessageUtils.createJsonObject(reply), host);
		System.out.println("http reply: code " + response.getCode() + ", " + response.getMessage() + ", commandId "
				+ response.getCommandId());

		SocketNettyClient client = new SocketNettyClient(host, Integer.parseInt(args[2]));
		client.setEncodeCharset("UTF-8");
		client.setDecodeCharset("UTF-8");
		CountDownLatch received = new CountDownLatch(1);
		client.addReceiveListener((ctx, message) -> {
			System.out.println("socket reply: " + message);
			received.countDown();
		});
		client.connectServer();
		long deadline = System.currentTimeMillis() + 5000;
		// send returns false until the client is connected, so it is retried every 50 ms for at
		// most five seconds.
		while (!client.getSendReceiveManager().send(command.toJsonString()) && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		received.await(5, TimeUnit.SECONDS);
		client.close();
	}
}
