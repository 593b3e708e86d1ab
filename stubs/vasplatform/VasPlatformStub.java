/*
 * Stand-in for the VAS platform server, which is not part of this project and cannot be had here.
 * It serves one account on loopback only, over TCP (each message a 4-byte big-endian length, then
 * UTF-8 text) and over HTTP POST (a JSON body, or its top-level keys as form fields), and answers
 * every request with one JSON reply: its commandId, code 0 when the username matches and the
 * password is the MD5 hex of the account password + nonce + createTime, 11 for another username,
 * 12 otherwise. It uses the JDK, fastjson and commons-codec alone, not the library's own classes.
 */
package vasplatform;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

public class VasPlatformStub {

	private final String username;
	private final String password;
	private final ServerSocket socketServer;
	private final HttpServer httpServer;

	/**
	 * Listens on loopback; a port of 0 takes a free one.
	 */
	public VasPlatformStub(String username, String password, int tcpPort, int httpPort) throws IOException {
		this.username = username;
		this.password = password;
		InetAddress loopback = InetAddress.getLoopbackAddress();
		socketServer = new ServerSocket(tcpPort, 50, loopback);
		httpServer = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
		httpServer.createContext("/", this::handleHttp);
		httpServer.start();
		Thread acceptor = new Thread(this::acceptLoop, "stub-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getTcpPort() {
		return socketServer.getLocalPort();
	}

	public int getHttpPort() {
		return httpServer.getAddress().getPort();
	}

	public void stop() throws IOException {
		httpServer.stop(0);
		socketServer.close();
	}

	/**
	 * The reply to one request, as one line of JSON.
	 */
	String answer(JSONObject request) {
		int code;
		if (!username.equals(request.getString("username"))) {
			code = 11;
		} else if (DigestUtils.md5Hex(password + request.getString("nonce") + request.getString("createTime"))
				.equals(request.getString("password"))) {
			code = 0;
		} else {
			code = 12;
		}
		JSONObject reply = new JSONObject();
		reply.put("commandId", request.getString("commandId"));
		reply.put("code", code);
		reply.put("message", code == 0 ? "ok" : code == 11 ? "username not found" : "password error");
		reply.put("createTime", System.currentTimeMillis());
		return reply.toJSONString();
	}

	private void acceptLoop() {
		while (!socketServer.isClosed()) {
			try {
				Socket socket = socketServer.accept();
				Thread reader = new Thread(() -> serve(socket), "stub-tcp");
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	private void serve(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			while (true) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				String text = new String(frame, StandardCharsets.UTF_8);
				System.out.println("tcp request: " + text);
				byte[] reply = answer(JSONObject.parseObject(text)).getBytes(StandardCharsets.UTF_8);
				out.writeInt(reply.length);
				out.write(reply);
				out.flush();
			}
		} catch (IOException e) {
			// the client closed the connection
		}
	}

	private void handleHttp(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		String text = new String(body.toByteArray(), StandardCharsets.UTF_8).trim();
		System.out.println("http request: " + text);
		JSONObject request;
		if (text.startsWith("{")) {
			request = JSONObject.parseObject(text);
		} else {
			request = new JSONObject();
			for (String pair : text.split("&")) {
				String[] kv = pair.split("=", 2);
				request.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		byte[] reply = (answer(request) + "\n").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	/**
	 * Arguments: username password tcpPort httpPort.
	 */
	public static void main(String[] args) throws IOException {
		VasPlatformStub stub = new VasPlatformStub(args[0], args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3]));
		System.out.println("VAS platform stand-in on 127.0.0.1, tcp port " + stub.getTcpPort() + ", http port "
				+ stub.getHttpPort() + ", account " + args[0]);
	}
}
