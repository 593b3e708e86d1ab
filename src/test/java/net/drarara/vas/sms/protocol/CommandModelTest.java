/*
 * Checks the command model without any network. Every request command type is written to JSON,
 * read back through the CommandFactory singleton and written again; this must give the same string
 * and an object that passes verify. Other tests pin the factory, parsing and verify error
 * messages, the shape of generated command IDs, and how MessageUtils sorts parsed JSON into
 * requests and replies.
 */
package net.drarara.vas.sms.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;

import net.drarara.vas.sms.protocol.command.ActivityCommand;
import net.drarara.vas.sms.protocol.command.CxyeCommand;
import net.drarara.vas.sms.protocol.command.MoCommand;
import net.drarara.vas.sms.protocol.command.MtCommand;
import net.drarara.vas.sms.protocol.command.ProductCommand;
import net.drarara.vas.sms.protocol.command.ReportCommand;
import net.drarara.vas.sms.protocol.command.ReportGetterCommand;
import net.drarara.vas.sms.protocol.command.ResponseCommand;
import net.drarara.vas.sms.protocol.command.Transpond2AppCommand;
import net.drarara.vas.sms.protocol.command.Transpond2VasCommand;
import net.drarara.vas.sms.protocol.command.UploadDataCommand;
import net.drarara.vas.sms.protocol.command.body.CxyeCommandBody;
import net.drarara.vas.sms.protocol.command.body.MoCommandBody;
import net.drarara.vas.sms.protocol.command.body.MtCommandBody;
import net.drarara.vas.sms.protocol.command.body.ProductCommandBody;
import net.drarara.vas.sms.protocol.command.body.ReportCommandBody;
import net.drarara.vas.sms.protocol.command.body.Transpond2AppCommandBody;
import net.drarara.vas.sms.protocol.command.body.Transpond2VasCommandBody;
import net.drarara.vas.sms.protocol.command.body.UploadDataCommandBody;

import org.junit.Test;

public class CommandModelTest {

	/**
	 * Sets the shared credential fields, then compares the re-serialised string rather than single
	 * fields, so a field lost, renamed or reordered between toJsonString and the factory fails.
	 * assertSame on the class proves the factory chose the type from the JSON alone.
	 */
	private static void assertRoundTrip(BaseRequestCommand command) {
		command.setUsername("user");
		command.setPassword("digest");
		command.setNonce("abc");
		String json = command.toJsonString();
		ICommand parsed = CommandFactory.getInstance().createCommandByJson(json);
		assertSame(command.getClass(), parsed.getClass());
		assertEquals(json, ((BaseRequestCommand) parsed).toJsonString());
		parsed.verify();
	}

	@Test
	public void everyRequestCommandComesBackThroughTheFactory() {
		MtCommandBody mt = new MtCommandBody();
		mt.setMobiles(new String[] { "13800000000", "13900000000" });
		mt.setContent("你好");
		MtCommand mtCommand = MtCommand.createMessage("10.1.2.3");
		mtCommand.setBody(mt);
		assertRoundTrip(mtCommand);
		// createMessage stores its argument as requestIp, which the JSON carries under that key.
		assertTrue(mtCommand.toJsonString().contains("\"requestIp\":\"10.1.2.3\""));

		MoCommandBody mo = new MoCommandBody();
		mo.setMobile("13800000000");
		mo.setContent("TD");
		assertRoundTrip(MoCommand.createMessage(mo));

		ReportCommandBody report = new ReportCommandBody();
		report.setMessageId("m1");
		report.setMobile("13800000000");
		report.setStatus("DELIVRD");
		assertRoundTrip(ReportCommand.createMessage(report));

		CxyeCommandBody cxye = new CxyeCommandBody();
		cxye.setMobile("13800000000");
		CxyeCommand cxyeCommand = CxyeCommand.createMessage();
		cxyeCommand.setBody(cxye);
		assertRoundTrip(cxyeCommand);

		Transpond2AppCommandBody toApp = new Transpond2AppCommandBody();
		toApp.setAppId("app");
		toApp.setMobile("13800000000");
		toApp.setContent("x");
		Transpond2AppCommand toAppCommand = Transpond2AppCommand.createMessage();
		toAppCommand.setBody(toApp);
		assertRoundTrip(toAppCommand);

		Transpond2VasCommandBody toVas = new Transpond2VasCommandBody();
		toVas.setMobile("13800000000");
		toVas.setContent("y");
		Transpond2VasCommand toVasCommand = Transpond2VasCommand.createMessage();
		toVasCommand.setBody(toVas);
		assertRoundTrip(toVasCommand);

		UploadDataCommandBody upload = new UploadDataCommandBody();
		upload.setMobile("13800000000");
		upload.setContent("z");
		UploadDataCommandBody another = new UploadDataCommandBody();
		another.setMobile("13900000000");
		UploadDataCommand uploadCommand = UploadDataCommand.createMessage();
		// The second record has no content, so a null field must also survive the round trip
		// unchanged.
		uploadCommand.setBody(Arrays.asList(upload, another));
		assertRoundTrip(uploadCommand);

		ProductCommandBody product = new ProductCommandBody();
		product.setCommand("nav");
		product.setMobile("13800000000");
		product.setParamerters(Collections.<String, Object>singletonMap("k", "v"));
		product.setUseTemplate(true);
		product.seteId(7);
		ProductCommand productCommand = ProductCommand.createMessage();
		productCommand.setBody(product);
		assertRoundTrip(productCommand);

		// Round-tripped with nothing but the credentials set.
		assertRoundTrip(ActivityCommand.createMessage());

		// Built with the constructor rather than a factory method, so the commandId must be set by
		// hand; a bare constructor leaves it null and verify rejects that, as
		// factoryAndParsingErrors shows.
		ReportGetterCommand getter = new ReportGetterCommand();
		getter.setCommandId(CommandIdGenerator.nextValue());
		getter.setMobiles(new String[] { "13800000000" });
		assertRoundTrip(getter);
	}

	@Test
	public void factoryAndParsingErrors() {
		// The three inputs are a blank string, JSON without a command key, and an unknown command
		// name.
		for (String json : new String[] { " ", "{\"commandId\":\"1\"}", "{\"command\":\"nope\"}" }) {
			try {
				CommandFactory.getInstance().createCommandByJson(json);
				fail(json);
			} catch (RuntimeException e) {
				// Each failure must carry one of the three factory messages; the pattern holds all
				// three, so one assertion serves every input.
				assertTrue(e.getMessage(), e.getMessage().matches("jsonData is null\\.|command is null\\.|command not found:nope"));
			}
		}
		try {
			// Truncated JSON fails with a RuntimeException whose message begins with the offending
			// text.
			MtCommand.createFromJson("{\"body\":");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().startsWith("{\"body\":"));
		}
		try {
			// A bare constructor leaves commandId null; verify reports it as an
			// IllegalArgumentException naming that property.
			new MtCommand().verify();
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("properties 'commandId' is null.", e.getMessage());
		}
	}

	@Test
	public void commandIdsAreTimestampThenHexCounter() {
		String first = CommandIdGenerator.nextValue();
		String second = CommandIdGenerator.nextValue();
		// An ID is twelve decimal digits followed by eight lowercase hex digits. Two calls in a
		// row must differ, and the prefixed form puts the prefix before the same twenty
		// characters.
		assertTrue(first, first.matches("\\d{12}[0-9a-f]{8}"));
		assertNotEquals(first, second);
		assertTrue(CommandIdGenerator.nextValue("vas").matches("vas\\d{12}[0-9a-f]{8}"));
	}

	@Test
	public void messageUtilsTellsRequestsFromReplies() {
		JSONObject request = MessageUtils.createJsonObject("{\"command\":\"mo\",\"commandId\":\"1\",\"body\":{\"mobiles\":[\"138\"]}}");
		// This reply says messageType REQUEST yet has no command key, so the assertions below show
		// that isRequestMessage does not go by that field.
		JSONObject reply = MessageUtils.createJsonObject("{\"commandId\":\"1\",\"code\":12,\"messageType\":\"REQUEST\"}");
		assertTrue(MessageUtils.isRequestMessage(request));
		assertFalse(MessageUtils.isRequestMessage(reply));

		// createResponseMessage sets RESPONSE whatever messageType the JSON holds, and code 12
		// reads back as VasErrorCode.PASSWORD_ERROR.
		ResponseCommand response = MessageUtils.createResponseMessage(reply, "10.0.0.1");
		assertEquals(ICommand.MessageType.RESPONSE, response.getMessageType());
		assertEquals(VasErrorCode.PASSWORD_ERROR, response.getCode());

		// The second argument becomes requestIp, and the JSON mobiles array is read into the typed
		// body.
		MtCommand mt = MessageUtils.createRequestMessage(request, "10.0.0.1");
		assertEquals("10.0.0.1", mt.getRequestIp());
		assertEquals("138", mt.getBody().getMobiles()[0]);
	}
}
